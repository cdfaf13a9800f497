/*
 * Handles taps on the floating trade notice bar. It reads the manager's floatNotice at tap time
 * and, if one is set, opens a NoticeDialog with its content and title and with the navigation
 * buttons hidden. Confirming that dialog is handled by TradeNoticeConfirmListener, which gets this
 * listener and the tapped view.
 */
package unnamed;

import android.view.View;

public class TradeNoticeClickListener implements View.OnClickListener {
    public final TradeNoticeManager manager;

    public TradeNoticeClickListener(TradeNoticeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        if (manager.floatNotice != null) {
            NoticeDialog dialog = new NoticeDialog(view.getContext(), manager.floatNotice.content, manager.floatNotice.title);
            dialog.setButtonsVisibility(View.GONE);
            dialog.setCallback(new TradeNoticeConfirmListener(this, view));
            dialog.show();
        }
    }
}
