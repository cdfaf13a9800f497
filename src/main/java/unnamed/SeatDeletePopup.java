/*
 * Shows a bottom popup that asks the user to confirm deleting a seat number. The constructor
 * inflates the layout into a full-width PopupWindow and makes this object the click handler of
 * both buttons. show anchors the popup to the bottom of the anchor view's window. Each click is
 * forwarded to the listener when one is set. Neither click dismisses the popup; the caller does
 * that through dismiss.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixnelia.quotes.R;

public class SeatDeletePopup implements View.OnClickListener {

    public Context context;
    public LayoutInflater inflater;
    public PopupWindow popupWindow;

    public Button confirmButton;//确定删除
    public Button cancelButton;//取消

    public SeatDeleteListener listener;
    public View anchorView;

    public SeatDeletePopup(Context context, View anchorView) {
        super();
        this.context = context;
        this.anchorView = anchorView;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // initPopup must come first because it assigns the buttons that bindClickListeners uses.
        initPopup();
        bindClickListeners();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();

        }
    }

    public interface SeatDeleteListener {

        public abstract void onConfirmClick();

        public abstract void onCancelClick();

    }

    public final void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void setListener(SeatDeleteListener listener) {
        this.listener = listener;
    }

    public final void initPopup() {
        View view = inflater.inflate(R.layout.ensure_delete_seat_number_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a transparent background set, lets a touch
        // outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.trade_comm_pop_window_animation);

        confirmButton = view.findViewById(R.id.confirm_delete);
        cancelButton = view.findViewById(R.id.cancle);
    }

    public void show() {
        if (popupWindow != null) {
            // Gravity.BOTTOM with zero offsets places the popup at the bottom edge of the anchor's
            // window.
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Without a listener, a click does nothing.
        int i = view.getId();
        if (i == R.id.cancle) {
            if (listener != null) {
                listener.onCancelClick();
            }
        } else if (i == R.id.confirm_delete) {
            if (listener != null) {
                listener.onConfirmClick();
            }
        }
    }
}
