package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small pop-up over a page with the common notice text (AppConfigManager's noticeDialog); a tap
 * closes it.
 */
public class TipPopup extends PopupWindow {
    public View anchor;

    public TipPopup(View anchor) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        TextView text = new TextView(anchor.getContext());
        int padding = (int) (12 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(AppConfigManager.getDefault().noticeDialog.title);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setOutsideTouchable(true);
    }

    /** The order page's tip over an input (its text given at show); see show(Context, View, String). */
    public TipPopup() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the text just above the input. */
    public void show(Context context, View anchor, String text) {
        this.anchor = anchor;
        if (!(getContentView() instanceof TextView)) {
            TextView view = new TextView(context);
            int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            setContentView(view);
        }
        updateText(text);
        showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
    }

    /** The tip's new text while it shows. */
    public void updateText(String text) {
        if (getContentView() instanceof TextView) {
            ((TextView) getContentView()).setText(text);
        }
    }

    public void show() {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
