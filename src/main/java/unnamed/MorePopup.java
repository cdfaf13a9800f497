package unnamed;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.personalandmessage.R;

/**
 * The "more" drop-down under a list page's title bar button (PersonalStockPriceNoticeActivity):
 * one "clear all" row that hands the clearing to the page and closes.
 */
public class MorePopup extends PopupWindow {

    public interface OnClearListener {
        void onClear();
    }

    public MorePopup(Context context, final OnClearListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.personal_more_popup, null),
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new PaintDrawable(0));
        getContentView().findViewById(R.id.tv_more_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClear();
            }
        });
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
