package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdevan.comm.view.LoadingDialog;

/**
 * The trade pages' loading dialog: the spinner with an optional message under it. Setting a
 * message shows the dialog.
 */
public class MessageLoadingDialog extends LoadingDialog {

    private final TextView messageView;

    public MessageLoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setVisibility(TextView.GONE);
        box.addView(messageView);
        setContentView(box);
    }

    /** Shows the dialog with the message (none when empty). */
    public void setMessage(String msg) {
        messageView.setText(msg);
        messageView.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }
}
