/*
 * Always throws Fragment.InstantiationException, wrapping the cause, with a message that joins
 * name and param with no separator.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentHelper {

    public static void throwFragmentInstantiation(Object name,Object param,Exception cause)
    {
        throw new Fragment.InstantiationException("Unable to instantiate fragment " + name
                + param, cause);
    }
}
