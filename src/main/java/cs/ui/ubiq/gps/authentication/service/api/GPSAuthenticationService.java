package cs.ui.ubiq.gps.authentication.service.api;

import java.util.Map;

/**
 * API of the GPS authentication bundle, which is not part of this bundle; it is imported, not
 * embedded.
 */
public interface GPSAuthenticationService {
	/** Session number to the name of the user logged in on it. */
	public Map<Integer, String> getAuthenticationData();
}
