/*
 * Service-level view of the context manager offered to other bundles: the same query and GPS
 * update calls, plus setAllDependencies, which supplies the sensor, preference and authentication
 * services the queries rely on.
 */
package cs.ui.ubiq.context.manager.service.api;

import cs.ui.ubiq.gps.authentication.service.api.GPSAuthenticationService;
import cs.ui.ubiq.preference.repository.service.api.PreferenceRepositoryService;
import cs.ui.ubiq.sensor.service.api.SensorService;

public interface ContextManagerService {
	public String getCurrentItemOfInterests(int session);
	public String getItemOfInterestInformation(int index);
	public String getDirectionItemOfInterest(int session);
	public String getAllItemOfInterests();
	public void updateGPSLocation(int session,String currentLocation);
	public void setAllDependencies(SensorService sensor, PreferenceRepositoryService prefRepo, GPSAuthenticationService gpsAuth);
}
