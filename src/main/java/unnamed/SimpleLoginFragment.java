package unnamed;

import android.view.View;

import com.zyyoona7.popup.BasePopup;

public class SimpleLoginFragment extends BasePopup {


    public static SimpleLoginFragment create() {
        return new SimpleLoginFragment();
    }

    /** Same as create() (the name the watchlist's pop-ups call). */
    public static SimpleLoginFragment a0() {
        return create();
    }

    /** Inflates the pop-up's layout (inflate, typed as this pop-up). */
    public SimpleLoginFragment Q(android.content.Context context, int layoutId) {
        inflate(context, layoutId);
        return this;
    }

    @Override
    public void initViews(View rootView, BasePopup activity) {
        // The cast requires the passed fragment to be a SimpleLoginFragment; any other type throws
        // ClassCastException.
        bindViewWith(rootView, (SimpleLoginFragment) activity);
    }

    public void bindViewWith(View rootView, SimpleLoginFragment activity) {

    }


    @Override
    public void initAttributes() {

    }


}
