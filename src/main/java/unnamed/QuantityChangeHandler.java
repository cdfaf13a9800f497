/*
 * Receives debounced text with commas removed from the stream in bindPriceInput and posts it on
 * EventBus as a TextHolder. Unless the trade type disables price input, it queues one
 * QuantityUpdateTask at a time while the presenter is editing or busy.
 */
package unnamed;

import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托数量变化处理
 */
public class QuantityChangeHandler implements io.reactivex.functions.Consumer<String> {
    public final OrderPricePresenter presenter;
    public final EditText priceEdit;
    public final EditText quantityEdit;

    public QuantityChangeHandler(OrderPricePresenter presenter, EditText priceEdit, EditText quantityEdit) {
        this.presenter = presenter;
        this.priceEdit = priceEdit;
        this.quantityEdit = quantityEdit;
    }

    @Override
    public void accept(String handSize) {
        AppLogger.debug("EditText 每手股数变动:" + handSize);
        TextHolder event = new TextHolder(handSize);
        EventBus.getDefault().post(event);

        boolean isDisableInput = TradeTypeUtils.isPriceInputDisabled(this.presenter.tradeType);
        if (isDisableInput) return;

        if (this.presenter.priceEditing || this.presenter.inputBusy) {
            // Replaces any tip task still queued from an earlier value.
            this.presenter.clearPendingPrice();
            this.presenter.pendingPriceView = priceEdit;
            this.presenter.pendingPriceTask = new QuantityUpdateTask(this, handSize);
            priceEdit.post(this.presenter.pendingPriceTask);
        }
    }
}
