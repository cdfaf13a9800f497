package unnamed;

/** A device id as DeviceIdStore keeps it. */
public class DeviceIdInfo {
    private final String deviceId;

    public DeviceIdInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
