/*
 * Throws an IllegalStateException whose message is the given prefix, then the fragment's toString,
 * then an already-attached notice.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachGuard {

    public static void throwAlreadyAttached(String str, Fragment fragment) {
        throw new IllegalStateException(new StringBuilder(str).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

}
