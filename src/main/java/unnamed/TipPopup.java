package unnamed;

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

    public void show() {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
