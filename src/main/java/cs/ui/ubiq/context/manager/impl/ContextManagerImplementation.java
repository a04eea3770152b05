/*
 * Holds the points of interest parsed from a text file and a per-session map of current locations,
 * and turns them into numbered text listings. loadItemOfInterests must run before any listing
 * method, since the item array stays null until then. updateGPSLocation fills the session map, but
 * only for sessions the GPS authentication service knows. The current-item and direction queries
 * read that map and return "-" when a session has no entry. The current-item query also combines
 * sensor readings, the authenticated user name and the preference repository to filter items by
 * the services they offer.
 */
package cs.ui.ubiq.context.manager.impl;

import cs.ui.ubiq.context.manager.api.ContextManager;
import cs.ui.ubiq.gps.authentication.service.api.GPSAuthenticationService;
import cs.ui.ubiq.preference.repository.service.api.PreferenceRepositoryService;
import cs.ui.ubiq.sensor.service.api.SensorService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ContextManagerImplementation implements ContextManager {
	private SensorService sensor;
	private PreferenceRepositoryService prefRepo;
	private GPSAuthenticationService gpsAuth;
	/**
	 * Kept in file order; getAllItemOfInterests and getItemOfInterestInformation both treat number
	 * n as element n - 1.
	 */
	private ItemOfInterest[] itemOfInterests;
	/**
	 * Maps a session id to its last reported location label, such as "A"; entries exist only for
	 * sessions that were authenticated when updated.
	 */
	HashMap<Integer, String> gpsData;

	public ContextManagerImplementation(SensorService sensor, PreferenceRepositoryService prefRepo,
			GPSAuthenticationService gpsAuth) {
		this.gpsData = new HashMap<>();
		this.sensor = sensor;
		this.prefRepo = prefRepo;
		this.gpsAuth = gpsAuth;
	}

	@Override
	public void loadItemOfInterests() throws IOException {
		// The relative path resolves against the process working directory, and the bytes are
		// decoded with the platform default charset.
		String itemOfInterestsText = new String(Files.readAllBytes(Paths.get("./resources/places.txt")));
		// Records are separated by a blank line, and each record's lines are name, location,
		// information and a comma-plus-space service list; a record with fewer than four lines
		// throws ArrayIndexOutOfBoundsException.
		String[] itemOfInterestsTextSplit = itemOfInterestsText.split("\n\n");
		itemOfInterests = new ItemOfInterest[itemOfInterestsTextSplit.length];
		int i = 0;
		for (String iot : itemOfInterestsTextSplit) {
			String[] temp = iot.split("\n");
			String name = temp[0];
			String location = temp[1];
			String information = temp[2];
			// For example "Wifi, Toilet" becomes the fixed-size list [Wifi, Toilet], whose
			// contains() later matches preferences only on exact, case-sensitive equality.
			String[] servicesSplit = temp[3].split(", ");
			List<String> services = Arrays.asList(servicesSplit);
			itemOfInterests[i] = new ItemOfInterest(name, location, information, services);
			i++;
		}
		System.out.println("Item of interests loaded");
	}

	@Override
	public String getCurrentItemOfInterests(int session) {
		StringBuilder sb = new StringBuilder();
		String currentLocation = gpsData.get(session);
		int c = 1;
		if (currentLocation != null) {
			sb.append("Lokasi Anda sekarang berada di " + currentLocation + "\n");
			// The sensor string must hold at least three lines, read in order as temperature,
			// weather and time.
			String[] sensorData = sensor.getSensorData().split("\n");
			String temp = sensorData[0];
			String weather = sensorData[1];
			String time = sensorData[2];
			// The user name is looked up by session in the authentication map, so it is null for a
			// session that is no longer in it.
			String name = gpsAuth.getAuthenticationData().get(session);
			String[] userPrefs = prefRepo.getUserPreference(name, temp, weather, time, currentLocation);
			// With no preferences nothing is listed and "-" is returned; with preferences but no
			// matching item only the location line is returned.
			if (userPrefs.length > 0) {
				for (int i = 0; i < itemOfInterests.length; i++) {
					if (itemOfInterests[i].getLocation().equals(currentLocation)) {
						ItemOfInterest check = itemOfInterests[i];
						boolean containPref = false;
						for (String pref : userPrefs) {
							if (check.getServices().contains(pref)) {
								containPref = true;
							}
						}
						// An item is listed when any of its services equals any preference, and c
						// counts only listed items: with preferences [Wifi] and two items at the
						// current location offering Wifi and Toilet, the first is listed as 1 and
						// the second is skipped.
						if (containPref) {
							sb.append(c + ". " + itemOfInterests[i].getName() + "\n");
							c++;
						}
					}
				}
				return sb.toString();
			}
		}
		return "-";
	}

	@Override
	public String getItemOfInterestInformation(int index) {
		StringBuilder sb = new StringBuilder();
		// index is one-based: 1 reads element 0, and 0 or a value above the item count throws
		// ArrayIndexOutOfBoundsException.
		sb.append("[" + itemOfInterests[index - 1].getName() + "]" + "\n");
		sb.append("Lokasi di : " + itemOfInterests[index - 1].getLocation() + "\n");
		sb.append("[Informasi]" + "\n");
		sb.append(itemOfInterests[index - 1].getInformation() + "\n");
		return sb.toString();
	}

	@Override
	public String getDirectionItemOfInterest(int session) {
		String currentLocation = gpsData.get(session);
		ArrayList<String> neighbors = new ArrayList<>();
		// neighbors and directions are parallel lists, so the label at position i describes the
		// way to the neighbor at position i; every case must add to both in the same order.
		ArrayList<String> directions = new ArrayList<>();
		if (currentLocation == null) {
			return "-";
		}
		
		switch (currentLocation) {
		case "A":
			neighbors.add("B");
			directions.add("Timur");
			neighbors.add("C");
			directions.add("Barat Daya");
			neighbors.add("D");
			directions.add("Selatan");
			neighbors.add("E");
			directions.add("Tenggara");
			break;
		case "B":
			neighbors.add("A");
			directions.add("Barat");
			neighbors.add("D");
			directions.add("Barat Daya");
			neighbors.add("E");
			directions.add("Tenggara");
			break;
		case "C":
			neighbors.add("A");
			directions.add("Timur Laut");
			neighbors.add("D");
			directions.add("Timur");
			break;
		case "D":
			neighbors.add("A");
			directions.add("Utara");
			neighbors.add("B");
			directions.add("Timur Laut");
			neighbors.add("C");
			directions.add("Barat");
			neighbors.add("E");
			directions.add("Timur");
			break;
		case "E":
			neighbors.add("A");
			directions.add("Barat Laut");
			neighbors.add("B");
			directions.add("Utara");
			neighbors.add("D");
			directions.add("Barat");
			break;
		case "F":
			neighbors.add("D");
			directions.add("Barat Laut");
			neighbors.add("E");
			directions.add("Utara");
			neighbors.add("G");
			directions.add("Timur");
			neighbors.add("I");
			directions.add("Selatan");
			break;
		case "G":
			neighbors.add("E");
			directions.add("Barat Laut");
			neighbors.add("F");
			directions.add("Barat");
			neighbors.add("I");
			directions.add("Barat Daya");
			break;
		case "H":
			neighbors.add("F");
			directions.add("Timur Laut");
			neighbors.add("I");
			directions.add("Timur");
			break;
		case "I":
			neighbors.add("F");
			directions.add("Utara");
			neighbors.add("G");
			directions.add("Timur Laut");
			neighbors.add("H");
			directions.add("Barat");
			break;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("Lokasi sekarang : " + currentLocation + "\n");
		for (int i = 0; i < neighbors.size(); i++) {
			sb.append("Ke " + directions.get(i) + " menuju lokasi " + neighbors.get(i) + "\n");
			sb.append("Tempat Menarik di lokasi " + neighbors.get(i) + "\n");
			// numbers follow the global item index, as used by getItemOfInterestInformation
			int c = 1;
			for (ItemOfInterest it : itemOfInterests) {
				if (it.getLocation().equals(neighbors.get(i))) {					
					sb.append(c + ". " + it.getName() + "\n");
				}
				c++;
			}
			sb.append("\n");
		}
		return sb.toString();
	}

	@Override
	public void updateGPSLocation(int session, String currentLocation) {
		// A session missing from the authentication data has any stored location removed, which
		// makes the session queries return "-" for it.
		if (gpsAuth.getAuthenticationData().containsKey(session)) {
			gpsData.put(session, currentLocation);
		} else {
			gpsData.remove(session);
		}
	}

	@Override
	public String getAllItemOfInterests() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < itemOfInterests.length; i++) {
			// Numbers start at 1 in file order, the same numbering getItemOfInterestInformation
			// accepts.
			sb.append((i+1) + ". " + itemOfInterests[i].getName() + "\n");
		}
		return sb.toString();
	}

}
