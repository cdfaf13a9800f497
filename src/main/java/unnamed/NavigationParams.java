/*
 * Holds a navigation route with a title, a source and extra arguments; the constructor stores the
 * remark as source, starts extras as an empty Bundle and leaves tag null.
 */
package unnamed;

import android.os.Bundle;

public class NavigationParams {

    public String route;
    public Bundle extras;
    public String title;
    public String source;

    public String tag;

    public NavigationParams(String route, String title, String remark) {
        this.route = route;
        this.title = title;
        this.source = remark;
        this.extras = new Bundle();
    }
}
