/*
 * Looks up signing data through PackageManager with GET_SIGNATURES.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageSignatureUtils {
    /**
     * Returns the first signing certificate of this app, only when the given package name is this app's own.
     */
    public static byte[] getSignatureBytes(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // The name match is case-insensitive here but exact at the later check. A name that
        // differs only in case passes this test and still returns null.
        if (context.getPackageName().equalsIgnoreCase(packageName)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                // A lookup failure is printed and reported as null, the same result as a name that
                // is not this app's.
                e.printStackTrace();
                return null;
            }
            if (packageInfo.packageName.equals(packageName)) {
                return packageInfo.signatures[0].toByteArray();
            }
        }
        return null;
    }
}
