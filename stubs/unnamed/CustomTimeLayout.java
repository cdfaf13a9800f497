package unnamed;

import android.view.View;

/**
 * Stand-in for the date/option picker library (Android-PickerView, shrunk into the app under short
 * names; not served by Maven Central): the hook that fills in a picker's own layout (its buttons)
 * once it is inflated.
 */
public interface CustomTimeLayout {
    void customLayout(View view);
}
