/*
 * Builds a Uri for a File. From API 24 (N) it asks FileProvider for a content URI under
 * Setting.fileProviderAuthority; older versions return a plain file URI from Uri.fromFile.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class FileUriUtils {
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Setting.fileProviderAuthority != null) {
                return FileProvider.getUriForFile(context, Setting.fileProviderAuthority, file);
            } else {
                // A null authority is routed to Preconditions.throwNullPointer; the following
                // return null is reached only if that call returns normally.
                Preconditions.throwNullPointer(
                        "Setting.fileProviderAuthority must not be null.");
                return null;
            }
        } else {
            return Uri.fromFile(file);
        }
    }
}
