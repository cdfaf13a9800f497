/*
 * Forwards a GNSS measurements event to the given callback's onGnssMeasurementsReceived on the
 * calling thread; a null listener throws NullPointerException.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

/**
 * Passes a GnssMeasurementsEvent to a GnssMeasurementsEvent.Callback.
 */
public abstract class GnssMeasurementDispatcher {
    public static void dispatchMeasurements(
            final GnssMeasurementsEvent.Callback listener,
            final GnssMeasurementsEvent eventArgs) {
        listener.onGnssMeasurementsReceived(eventArgs);
    }
}
