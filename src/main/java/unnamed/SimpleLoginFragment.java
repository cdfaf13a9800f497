package unnamed;

import android.view.View;

public class SimpleLoginFragment extends BaseFragment {


    public static SimpleLoginFragment create() {
        return new SimpleLoginFragment();
    }

    @Override
    public void bindView(View rootView, BaseFragment activity) {
        // The cast requires the passed fragment to be a SimpleLoginFragment; any other type throws
        // ClassCastException.
        bindViewWith(rootView, (SimpleLoginFragment) activity);
    }

    public void bindViewWith(View rootView, SimpleLoginFragment activity) {

    }


    @Override
    public void onInit() {

    }


}
