/*
 * Returns the same value, 5000, whatever context is passed.
 */
package unnamed;

import android.content.Context;

public abstract class TimeoutConfig {

    public static int getTimeout(Context context) {
        return 5000;
    }

}
