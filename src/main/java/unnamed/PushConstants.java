/*
 * Holds shared string constants: a client id, a fixed array of reserved keywords, and two lists of
 * push type and route type names.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PushConstants {
    public static String clientId = "YOUR_CLIENT_ID";
    public static final String[] reservedKeywords = {"continue", "strength", "proportion", "bear", "stockholder", "normal"};
    public static ArrayList pushTypes = new ArrayList();
    public static ArrayList routeTypes = new ArrayList();

    static {
        // The static initializer fills both lists once, when the class is initialized, so they
        // hold these entries before any other code of this class reads them.
        pushTypes.add("commentreply");
        pushTypes.add("pts");
        pushTypes.add("notice");
        pushTypes.add("rscvideo");
        routeTypes.add("channel");
        routeTypes.add("H5");
        routeTypes.add("informationtopics");
        routeTypes.add("ibroker");
        routeTypes.add("LiveVideo");
        routeTypes.add("longshort");
        routeTypes.add("huodong");
    }
}
