package unnamed;

/**
 * Faults of the device-ID service connections.
 */
public abstract class DeviceIdErrors {
    /** A connection hands its binder out once; a second take is a caller's fault. */
    public static void onBinderAlreadyTaken() {
        throw new IllegalStateException("The service binder was already taken");
    }
}
