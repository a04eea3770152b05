package cs.ui.ubiq.stubs;

import cs.ui.ubiq.context.manager.service.api.ContextManagerService;
import cs.ui.ubiq.gps.authentication.service.api.GPSAuthenticationService;
import cs.ui.ubiq.preference.repository.service.api.PreferenceRepositoryService;
import cs.ui.ubiq.sensor.service.api.SensorService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Stand-in for the rest of the program, which is not part of this bundle: it starts an embedded
 * Apache Felix framework, registers plain stand-ins for the sensor, preference repository and GPS
 * authentication bundles, starts the bundle jar given as argument and calls ContextManagerService
 * with the commands read from standard input, one a line.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "cs.ui.ubiq.sensor.service.api,"
				+ "cs.ui.ubiq.preference.repository.service.api,cs.ui.ubiq.gps.authentication.service.api,"
				+ "cs.ui.ubiq.context.manager.service.api;version=1.0.0");
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		try {
			BundleContext system = framework.getBundleContext();

			Map<Integer, String> sessions = new HashMap<>();
			Map<String, String[]> preferences = new HashMap<>();
			// Temperature and weather are fixed at 28 and Cerah; only the time line follows the
			// clock, with nanoseconds dropped.
			SensorService sensor = () -> "28\nCerah\n" + LocalTime.now().withNano(0);
			// Every context argument is ignored; the answer is the list stored by the last login
			// for that name, or an empty array.
			PreferenceRepositoryService prefRepo = (name, temp, weather, time, location) -> preferences
					.getOrDefault(name, new String[0]);
			GPSAuthenticationService gpsAuth = () -> sessions;
			system.registerService(SensorService.class, sensor, null);
			system.registerService(PreferenceRepositoryService.class, prefRepo, null);
			system.registerService(GPSAuthenticationService.class, gpsAuth, null);

			Bundle bundle = system.installBundle(new File(args[0]).toURI().toString());
			bundle.start();
			ContextManagerService service = system.getService(system.getServiceReference(ContextManagerService.class));

			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null) {
				String[] words = line.trim().split(" ");
				switch (words[0]) {
				case "login":
					sessions.put(Integer.parseInt(words[1]), words[2]);
					preferences.put(words[2], words[3].split(","));
					break;
				case "gps":
					service.updateGPSLocation(Integer.parseInt(words[1]), words[2]);
					break;
				case "here":
					System.out.println(service.getCurrentItemOfInterests(Integer.parseInt(words[1])));
					break;
				case "all":
					System.out.println(service.getAllItemOfInterests());
					break;
				case "info":
					System.out.println(service.getItemOfInterestInformation(Integer.parseInt(words[1])));
					break;
				case "direction":
					System.out.println(service.getDirectionItemOfInterest(Integer.parseInt(words[1])));
					break;
				case "rewire":
					service.setAllDependencies(sensor, prefRepo, gpsAuth);
					break;
				case "stop":
					bundle.stop();
					boolean registered = system.getServiceReference(ContextManagerService.class) != null;
					System.out.println("ContextManagerService masih terdaftar: " + (registered ? "ya" : "tidak"));
					break;
				default:
					System.out.println("Perintah tidak dikenal: " + line);
				}
			}
		} finally {
			framework.stop();
			framework.waitForStop(0);
		}
	}
}
