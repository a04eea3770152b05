/*
 * Tests ContextManagerServiceImplementation built directly from lambdas standing in for the
 * sensor, preference repository and GPS authentication services. Session 1 belongs to "budi", who
 * prefers "Makanan" and "Minuman". The tests cover the numbered place list, details by one-based
 * index, places at the current location filtered by preferences, directions to neighbouring
 * locations, and rewiring through setAllDependencies.
 */
package cs.ui.ubiq.context.manager.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ContextManagerServiceImplementationTest {
	private Map<Integer, String> sessions = new HashMap<>();
	private ContextManagerServiceImplementation service;

	@Before
	public void setUp() throws Exception {
		sessions.put(1, "budi");
		service = new ContextManagerServiceImplementation(() -> "28\nCerah\n10:00",
				(name, temp, weather, time, location) -> name.equals("budi") ? new String[] { "Makanan", "Minuman" }
						: new String[0],
				() -> sessions);
	}

	@Test
	public void listsAllPlacesNumbered() {
		String all = service.getAllItemOfInterests();
		assertTrue(all.startsWith("1. Kantin Pusat\n2. Perpustakaan Pusat\n"));
		assertTrue(all.endsWith("\n10. Museum Sejarah\n"));
	}

	@Test
	public void givesPlaceInformationByOneBasedIndex() {
		assertEquals("[Perpustakaan Pusat]\nLokasi di : A\n[Informasi]\n"
				+ "Perpustakaan dengan koleksi buku dan ruang baca yang tenang.\n",
				service.getItemOfInterestInformation(2));
	}

	@Test
	public void listsPlacesHereThatMatchPreferencesOnce() {
		service.updateGPSLocation(1, "A");
		assertEquals("Lokasi Anda sekarang berada di A\n1. Kantin Pusat\n", service.getCurrentItemOfInterests(1));
		// Session 2 has no user in the map, so its query gives "-" even though its location is
		// set.
		service.updateGPSLocation(2, "A");
		assertEquals("-", service.getCurrentItemOfInterests(2));
		// Once session 1 is removed from the map, the same location also gives "-".
		sessions.remove(1);
		service.updateGPSLocation(1, "A");
		assertEquals("-", service.getCurrentItemOfInterests(1));
	}

	@Test
	public void givesDirectionsWithNeighboursPlacesByGlobalIndex() {
		service.updateGPSLocation(1, "C");
		// Places are numbered by their position in the whole list, 6 and 7 for location D, rather
		// than from 1 within each location.
		assertEquals("Lokasi sekarang : C\n"
				+ "Ke Timur Laut menuju lokasi A\nTempat Menarik di lokasi A\n1. Kantin Pusat\n2. Perpustakaan Pusat\n\n"
				+ "Ke Timur menuju lokasi D\nTempat Menarik di lokasi D\n6. Stadion\n7. Kafe Danau\n\n",
				service.getDirectionItemOfInterest(1));
		assertEquals("-", service.getDirectionItemOfInterest(2));
	}

	@Test
	public void answersFromLoadedPlacesThroughNewServicesAfterSetAllDependencies() {
		Map<Integer, String> newSessions = new HashMap<>();
		newSessions.put(3, "sari");
		service.setAllDependencies(() -> "20\nHujan\n19:00", (name, temp, weather, time, location) -> name.equals("sari")
				? new String[] { "Wifi" } : new String[0], () -> newSessions);
		// The place list survives the rewiring; only the three services are swapped.
		assertTrue(service.getAllItemOfInterests().endsWith("\n10. Museum Sejarah\n"));
		service.updateGPSLocation(3, "D");
		// Numbering restarts at 1 here, unlike the direction listing, and only Kafe Danau at D
		// matches the "Wifi" preference of sari.
		assertEquals("Lokasi Anda sekarang berada di D\n1. Kafe Danau\n", service.getCurrentItemOfInterests(3));
	}
}
