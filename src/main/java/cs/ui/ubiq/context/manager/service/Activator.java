/*
 * Bundle activator that, on start, fetches the sensor, preference repository and GPS
 * authentication services from the OSGi registry, builds the context manager service with them and
 * registers it under the ContextManagerService name with no properties. The fetched service
 * objects are handed over once and held by the manager afterwards.
 */
package cs.ui.ubiq.context.manager.service;

import cs.ui.ubiq.context.manager.service.api.ContextManagerService;
import cs.ui.ubiq.context.manager.service.impl.ContextManagerServiceImplementation;
import cs.ui.ubiq.gps.authentication.service.api.GPSAuthenticationService;
import cs.ui.ubiq.preference.repository.service.api.PreferenceRepositoryService;
import cs.ui.ubiq.sensor.service.api.SensorService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	@Override
	public void start(BundleContext context) throws Exception {
		// Lookups use the interface class name as the registry key, so each dependency must
		// already be registered under exactly that name when this bundle starts.
		SensorService sensor = (SensorService) context.getService(context.getServiceReference(SensorService.class.getName()));
		PreferenceRepositoryService prefRepo = (PreferenceRepositoryService) context.getService(context.getServiceReference(PreferenceRepositoryService.class.getName()));
		GPSAuthenticationService gpsAuth = (GPSAuthenticationService) context.getService(context.getServiceReference(GPSAuthenticationService.class.getName()));
		// Construction loads places.txt, so a missing file fails start with an UncheckedIOException
		// and the service is not registered.
		context.registerService(ContextManagerService.class.getName(), new ContextManagerServiceImplementation(sensor, prefRepo, gpsAuth), null);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		context.getServiceReference(ContextManagerService.class.getName());
	}

}
