/*
 * Callback pair reporting when a fragment, identified by its tag string, is shown or hidden.
 */
package unnamed;

public interface FragmentVisibilityListener {
    void onFragmentShow(String fragmentTag);

    void onFragmentHidden(String fragmentTag);
}
