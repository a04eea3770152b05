package cs.ui.ubiq.context.manager.service.impl;

import cs.ui.ubiq.context.manager.api.ContextManager;
import cs.ui.ubiq.context.manager.impl.ContextManagerImplementation;
import cs.ui.ubiq.context.manager.service.api.ContextManagerService;
import cs.ui.ubiq.gps.authentication.service.api.GPSAuthenticationService;
import cs.ui.ubiq.preference.repository.service.api.PreferenceRepositoryService;
import cs.ui.ubiq.sensor.service.api.SensorService;

import java.io.IOException;

public class ContextManagerServiceImplementation implements ContextManagerService {
	private ContextManager contextManager;
	
	/**
	 * Dependencies must be set before loading, since loadItemOfInterests needs the created
	 * manager.
	 */
	public ContextManagerServiceImplementation(SensorService sensor, PreferenceRepositoryService prefRepo, GPSAuthenticationService gpsAuth) throws IOException {
		setAllDependencies(sensor, prefRepo, gpsAuth);
		contextManager.loadItemOfInterests();
	}
	
	@Override
	public String getCurrentItemOfInterests(int session) {
		return contextManager.getCurrentItemOfInterests(session);
	}

	@Override
	public String getItemOfInterestInformation(int index) {
		return contextManager.getItemOfInterestInformation(index);
	}

	@Override
	public String getDirectionItemOfInterest(int session) {
		return contextManager.getDirectionItemOfInterest(session);
	}

	@Override
	public void updateGPSLocation(int session, String currentLocation) {
		contextManager.updateGPSLocation(session, currentLocation);	
	}

	@Override
	public String getAllItemOfInterests() {
		return contextManager.getAllItemOfInterests();
	}

	@Override
	public void setAllDependencies(SensorService sensor, PreferenceRepositoryService prefRepo,
			GPSAuthenticationService gpsAuth) {
		// A new manager starts with no items or locations; calling this after construction leaves
		// it unloaded until loadItemOfInterests runs.
		contextManager = new ContextManagerImplementation(sensor, prefRepo, gpsAuth);
	}


}
