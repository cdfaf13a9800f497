package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The e-IPO apply page's presenter (IpoApplyPresenter; EipoPresenterFactory.createApplyPresenter):
 * what the page hands it, from the page's start to its taps.
 */
public abstract class BasePresenter {

    /** Reads the offer the page was opened with. */
    public abstract void initData(Intent intent);

    public abstract void hideLayout(LinearLayout contentLayout);

    public abstract void hideOptionalLayout(LinearLayout issuePriceLayout);

    /** Asks to confirm the application before it is sent. */
    public abstract void showConfirmDialog(Context context);

    /** Reads the offer, the account's cash and the margin terms again. */
    public abstract void refreshAll();

    /** The quantities one may apply for. */
    public abstract void showQtyPopup(View anchorView);

    /** The margin rates on offer. */
    public abstract void showMarginPopup(Context context, TextView popupTitle);

    public abstract void onViewClicked(View view);

    /** Cash or margin application. */
    public abstract void onToggle(boolean isChecked);

    /** Opens the new stock's details. */
    public abstract void openStockDetail();
}
