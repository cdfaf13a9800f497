package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Reads an F10 name table: a string-array of "key|name" entries, as a key-to-name map.
 */
public final class F10ConfigLoader {
    private F10ConfigLoader() {
    }

    public static HashMap<String, String> loadStringMap(Context context, int arrayResId) {
        String[] entries = context.getResources().getStringArray(arrayResId);
        HashMap<String, String> map = new HashMap<>();
        for (String entry : entries) {
            String[] parts = entry.split("\\|", 2);
            if (parts.length == 2) {
                map.put(parts[0], parts[1]);
            }
        }
        return map;
    }
}
