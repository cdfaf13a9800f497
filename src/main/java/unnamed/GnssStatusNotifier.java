package unnamed;

import android.location.GnssMeasurementsEvent;

/**
 * Forwards a status change to a GNSS measurements callback.
 */
public abstract class GnssStatusNotifier {

  public static void notifyStatusChanged(
      GnssMeasurementsEvent.Callback callback,
      int status
  ) {
    // A null callback throws NullPointerException.
    callback.onStatusChanged(status);
  }
}
