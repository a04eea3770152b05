package cs.ui.ubiq.sensor.service.api;

/**
 * API of the sensor bundle, which is not part of this bundle; it is imported, not embedded.
 */
public interface SensorService {
	/** Three lines: temperature, weather, time. */
	public String getSensorData();
}
