/*
 * Supplies the default for the second argument of KeylineListScope.add: when mask bit 2 is set it
 * becomes false; a non-null extra argument fails through Unsupported.fail.
 */
package unnamed;

import androidx.compose.material3.carousel.KeylineListScope;

public abstract class KeylineListDefaults {

    public static void addWithDefaults(KeylineListScope keylineListScope, float f, boolean z, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                z = false;
            }
            keylineListScope.add(f, z);
            return;
        }
        Unsupported.fail("Super calls with default arguments not supported in this target, function: add");
    }
}
