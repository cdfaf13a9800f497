/*
 * Builds a padded white text view holding the AppConfigManager confirm message and wraps it in a
 * content-sized popup; show() centres it in the anchor's window.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Trade-book builds' hint over the log-in page: the configured confirm message in the middle of
 * the page; a tap closes it.
 */
public class BrokerHintPopup extends PopupWindow {

    private final View anchor;

    public BrokerHintPopup(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
        TextView text = new TextView(anchor.getContext());
        text.setText(AppConfigManager.getInstance().confirmDialog.message);
        text.setBackgroundColor(Color.WHITE);
        // Sixteen density-independent pixels in device pixels: density 2.0 gives 32 px on each
        // side.
        int pad = (int) (16 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the popup also closes it.
        setOutsideTouchable(true);
    }

    public void show() {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
