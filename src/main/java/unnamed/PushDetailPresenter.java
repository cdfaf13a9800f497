package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The broker push-message detail page's presenter (in no file of the first commit; written from the
 * page's calls): hands the message that the list put in the intent to the page.
 */
public class PushDetailPresenter {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    public final StatusListener view;

    public PushDetailPresenter(StatusListener view) {
        this.view = view;
    }

    public void handleIntent(Context context, Intent intent) {
        view.onStatusChanged(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
    }
}
