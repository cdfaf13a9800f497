/*
 * Casts an object to the platform GNSS measurements callback type, throwing on mismatch.
 */
package unnamed;

public abstract class GnssCallbackCast
{

    public static android.location.GnssMeasurementsEvent.Callback cast(Object obj)
    {
        return (android.location.GnssMeasurementsEvent.Callback)obj;
    }
}
