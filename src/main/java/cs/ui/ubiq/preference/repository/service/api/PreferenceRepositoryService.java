package cs.ui.ubiq.preference.repository.service.api;

/**
 * API of the preference repository bundle, which is not part of this bundle; it is imported, not
 * embedded.
 */
public interface PreferenceRepositoryService {
	/** The services that this user prefers in this context. */
	public String[] getUserPreference(String name, String temp, String weather, String time, String location);
}
