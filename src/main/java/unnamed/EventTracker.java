/*
 * Static trackEvent accepts two strings and returns without doing anything.
 */
package unnamed;

public abstract class EventTracker {

    public static void trackEvent(String umeng, String string) {

    }


}
