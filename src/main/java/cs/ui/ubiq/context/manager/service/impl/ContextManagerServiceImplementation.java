/*
 * Adapts a single ContextManager to the ContextManagerService interface by forwarding each query
 * and GPS update unchanged. Construction and setAllDependencies share one path: build a fresh
 * manager from the given services, then load its items. Every call to setAllDependencies therefore
 * discards the previous manager together with its session locations and rereads the item file.
 */
package cs.ui.ubiq.context.manager.service.impl;

import cs.ui.ubiq.context.manager.api.ContextManager;
import cs.ui.ubiq.context.manager.impl.ContextManagerImplementation;
import cs.ui.ubiq.context.manager.service.api.ContextManagerService;
import cs.ui.ubiq.gps.authentication.service.api.GPSAuthenticationService;
import cs.ui.ubiq.preference.repository.service.api.PreferenceRepositoryService;
import cs.ui.ubiq.sensor.service.api.SensorService;

import java.io.IOException;
import java.io.UncheckedIOException;

public class ContextManagerServiceImplementation implements ContextManagerService {
	/**
	 * Replaced, not updated, by setAllDependencies; each delegating method reads whichever
	 * instance is current.
	 */
	private ContextManager contextManager;
	
	/**
	 * setAllDependencies creates the manager and loads places.txt into it.
	 */
	public ContextManagerServiceImplementation(SensorService sensor, PreferenceRepositoryService prefRepo, GPSAuthenticationService gpsAuth) throws IOException {
		setAllDependencies(sensor, prefRepo, gpsAuth);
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
		// A new manager starts with no locations; its items are loaded here.
		contextManager = new ContextManagerImplementation(sensor, prefRepo, gpsAuth);
		try {
			// The field is assigned before loading, so if loading fails it still holds the new
			// manager with no items loaded.
			contextManager.loadItemOfInterests();
		} catch (IOException e) {
			// Wrapping the checked exception lets this method keep the interface signature, which
			// declares no checked exceptions.
			throw new UncheckedIOException(e);
		}
	}


}
