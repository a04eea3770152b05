/*
 * Declares the operations for loading points of interest and answering session-based queries about
 * nearby items, item details, directions and GPS location updates.
 */
package cs.ui.ubiq.context.manager.api;

import java.io.IOException;

public interface ContextManager {
	public void loadItemOfInterests() throws IOException;
	public String getCurrentItemOfInterests(int session);
	public String getItemOfInterestInformation(int index);
	public String getAllItemOfInterests();
	public String getDirectionItemOfInterest(int session);
	public void updateGPSLocation(int session, String currentLocation);
}
