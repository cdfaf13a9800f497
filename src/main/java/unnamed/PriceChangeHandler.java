/*
 * Receives debounced price text from the stream in bindTargetInput. Values for the order box are
 * posted on EventBus as an OrderPriceChangedEvent every time. Only while the presenter is editing
 * or busy does it replace any queued tip with a new PriceUpdateTask posted on the edit text.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托价格变化处理
 */
public class PriceChangeHandler implements io.reactivex.functions.Consumer<String> {
    public final OrderPricePresenter presenter;
    public final String inputType;
    public final EditText priceEdit;

    public PriceChangeHandler(OrderPricePresenter presenter, String inputType, EditText priceEdit) {
        this.presenter = presenter;
        this.inputType = inputType;
        this.priceEdit = priceEdit;
    }

    @Override
    public void accept(String price) {
        if (TextUtils.equals(inputType, "InputPriceType_Order")) {
            OrderPriceChangedEvent event = new OrderPriceChangedEvent(price);
            EventBus.getDefault().post(event);
        }
        if (!this.presenter.priceEditing && !this.presenter.inputBusy) {
            return;
        }
        // Cancelling first keeps at most one price tip queued.
        this.presenter.clearPendingView();
        this.presenter.pendingView = priceEdit;
        this.presenter.pendingViewTask = new PriceUpdateTask(this, price);
        priceEdit.post(this.presenter.pendingViewTask);
    }
}
