/*
 * Builds a plain text popup in code, a padded, centred, black-on-white TextView, and shows it
 * centred on the activity's decor view. show picks the message by type and defers the display to
 * the decor view's message queue.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velverio.market.R;

/**
 * Centered award notice over the activity; a touch outside closes it. Type 11 is the award for a
 * first visit as a guest.
 */
public class AwardPopupWindow extends PopupWindow {
    public static final int TYPE_GUEST_FIRST_VISIT = 11;

    private final Activity activity;
    private final TextView textView;

    public AwardPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        textView = new TextView(activity);
        // This is 24 dp converted to pixels by screen density, e.g. 72 px at density 3.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        // Tapping the text also closes the popup.
        textView.setOnClickListener(v -> dismiss());
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is transparent, so only the TextView's white shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(int type) {
        // A second show while one is up is skipped, and so is any show on a finishing activity.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        textView.setText(type == TYPE_GUEST_FIRST_VISIT ? R.string.award_guest_first_visit : R.string.award_default);
        // The post defers display until after the current work. The finishing check is repeated
        // because the activity may finish before the posted code runs.
        activity.getWindow().getDecorView().post(() -> {
            if (!activity.isFinishing()) {
                showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }
}
