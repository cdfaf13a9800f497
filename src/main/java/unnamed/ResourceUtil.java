/*
 * Looks up resource IDs by name in the app's own package through Resources.getIdentifier, which
 * returns 0 when nothing matches. getResourceId passes that 0 back to the caller. The id, drawable
 * and anim helpers turn it into a Resources.NotFoundException carrying the missing name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceUtil {

    public static int getId(Context context, String idName) {
        int id = getResourceId(context, idName, "id");
        if (id == 0) {
            throw new Resources.NotFoundException(idName);
        } else {
            return id;
        }
    }

    public static int getResourceId(Context context, String name, String defType) {
        Resources resources = context.getResources();
        String pkgName = context.getPackageName();
        // defType is the resource type, such as "id", "drawable" or "anim".
        return resources.getIdentifier(name, defType, pkgName);
    }

    public static int getDrawableId(Context context, String name) {
        int id = getResourceId(context, name, "drawable");
        if (id == 0) {
            throw new Resources.NotFoundException(name);
        } else {
            return id;
        }
    }

    public static int getAnimId(Context context, String name) {
        int id = getResourceId(context, name, "anim");
        if (id == 0) {
            throw new Resources.NotFoundException(name);
        } else {
            return id;
        }
    }
}
