/*
 * Casts an object to WindowInsetsAnimationControlListener; a wrong type throws ClassCastException,
 * and null passes through.
 */
package unnamed;

import android.view.WindowInsetsAnimationControlListener;

public abstract class InsetsAnimationCasts {
    public static WindowInsetsAnimationControlListener asAnimationListener(Object o){
        return (WindowInsetsAnimationControlListener)o;
    }
}
