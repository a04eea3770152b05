/*
 * Holds one place's name, location, description and service names, set only by the constructor and
 * read through getters; the services list is kept and returned as passed, without a copy.
 */
package cs.ui.ubiq.context.manager.impl;

import java.util.List;

public class ItemOfInterest {
	private String name;
	private String location;
	private String information;
	private List<String> services;

	public ItemOfInterest(String name, String location, String information, List<String> services) {
		this.name = name;
		this.location = location;
		this.information = information;
		this.services = services;
	}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	public String getInformation() {
		return information;
	}

	public List<String> getServices() {
		return services;
	}
}
