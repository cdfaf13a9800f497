/*
 * Casts an object to the platform's accessibility-services state-change listener type, throwing
 * ClassCastException on mismatch.
 */
package unnamed;

public abstract class AccessibilityListenerCast
{

    public static android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener cast(Object obj)
    {
        return (android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener)obj;
    }
}
