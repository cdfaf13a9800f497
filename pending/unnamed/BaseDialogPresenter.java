package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * callback goes to the superclass and is also kept in the public field.
 */
public abstract class BaseDialogPresenter extends TradeLoginHandler {
    public LoginView callback;
    public Disposable disposable;

    public BaseDialogPresenter(final String serviceType, final LoginView callback) {
        super(serviceType, callback);
        this.callback = callback;
    }

    public abstract void showSheet(final String first, final String second, final String third, final FragmentActivity activity);

    public abstract void navigateTo(final String target, final Activity activity);

    public abstract void bindContainer(final LinearLayout container);
}
