/*
 * Base for a cash transfer screen with three modes: bank to broker, broker to bank, and
 * reservation. transferKind holds the current mode as a CashIoConfig label and starts at
 * bank2BrokerLabel. selectType maps a displayed string to a label and switches the bound layout,
 * and getTypeLabel maps a label back to display text. Subclasses supply data loading, input
 * handling and submission through the abstract methods.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstIoActivityBinding;
import com.fennoto.module.tradecomm.view.dialog.CommCalendarDialog;

import java.util.List;

public abstract class BankTransferBase extends ResponseHandler { // BaseCallbacks = ResponseHandler (the presenters' base with handleRespone)
    //入金：银行转证券； 出金：证券转银行； 预约取款
    public String transferKind = CashIoConfig.bank2BrokerLabel;   //转账方式
    /**
     * This class never writes it, so it stays 0 unless a subclass or caller sets it; getCounters
     * reports it.
     */
    public int transferType = 0;
    public MessageView callback;
    public Context context;
    public int maxCount;
    public int maxIndex;
    /**
     * Set it through setBinding before calling selectType or any show*View method, because those
     * methods dereference it.
     */
    public BtradeCommBstIoActivityBinding binding;

    public BankTransferBase(Context context, MessageView callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Maps an internal label to its localized text. Any other value, null included, yields an
     * empty string, since TextUtils.equals accepts null.
     */
    public String getTypeLabel(String type) {
        if (TextUtils.equals(type, CashIoConfig.bank2BrokerLabel)) {
            return ResourceUtils.getString2(R.string.btrade_bankTransferIn);
        }
        if (TextUtils.equals(type, CashIoConfig.broker2BankLabel)) {
            return ResourceUtils.getString2(R.string.btrade_bankTransferOut);
        }
        if (TextUtils.equals(type, CashIoConfig.reserveLabel)) {
            return ResourceUtils.getString2(R.string.btrade_yuyueqvkuan);
        }
        return "";
    }

    /**
     * The slot order is fixed as maxCount, transferType, maxIndex, so callers read the values by
     * position.
     */
    public int[] getCounters(){
        return new int[]{maxCount, transferType, maxIndex};
    }

    public boolean isBankTransferIn() {
        return TextUtils.equals(transferKind, CashIoConfig.bank2BrokerLabel);
    }

    public boolean isBankTransferOut() {
        return TextUtils.equals(transferKind, CashIoConfig.broker2BankLabel);
    }

    public boolean isReservationTransfer() {
        return TextUtils.equals(transferKind, CashIoConfig.reserveLabel);
    }

    public void setBinding(BtradeCommBstIoActivityBinding binding) {
        this.binding = binding;
    }

    /**
     * Works the other way from getTypeLabel: it compares against localized text, not labels.
     * Passing the bankTransferOut string sets broker2BankLabel and shows the out layout. Text that
     * matches none of the three leaves both the mode and the layout unchanged.
     */
    public void selectType(String type) {
        if (TextUtils.equals(type, ResourceUtils.getString2(R.string.btrade_bankTransferIn))) {
            transferKind = CashIoConfig.bank2BrokerLabel;
            showBankInView();
        } else if (TextUtils.equals(type, ResourceUtils.getString2(R.string.btrade_bankTransferOut))) {
            transferKind = CashIoConfig.broker2BankLabel;
            showBankOutView();
        } else if (TextUtils.equals(type, ResourceUtils.getString2(R.string.btrade_yuyueqvkuan))) {
            transferKind = CashIoConfig.reserveLabel;
            showReservationView();
            // Only the reservation mode calls this subclass hook, and it runs after the shared
            // layout switch.
            showReservationExtra();
        }
    }

    /**
     * Each show*View method clears the amount and sets its own tip. This one also clears the
     * bank-in field and leaves only the bank-in layout visible.
     */
    public void showBankInView() {
        binding.amountField.setText("");
        binding.bankOutLayout.setVisibility(View.GONE);
        binding.bankOutExtraLayout.setVisibility(View.GONE);
        binding.reserveLayout.setVisibility(View.GONE);
        binding.bankInLayout.setVisibility(View.VISIBLE);
        binding.tipText.setText(CashIoConfig.getInstance().transferStrings.firstInTips);
        binding.bankInField.setText("");
    }

    public void showBankOutView() {
        binding.amountField.setText("");
        // Both out layouts are visible in this mode; the other two modes hide both.
        binding.bankOutLayout.setVisibility(View.VISIBLE);
        binding.bankOutExtraLayout.setVisibility(View.VISIBLE);
        binding.reserveLayout.setVisibility(View.GONE);
        binding.tipText.setText(CashIoConfig.getInstance().transferStrings.firstOutTips);
        binding.bankOutField.setText("");
        binding.bankInLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike the other two modes, this one does not clear the bank-in or bank-out fields.
     */
    public void showReservationView() {
        binding.amountField.setText("");
        binding.tipText.setText(CashIoConfig.getInstance().transferStrings.appointmentTips);
        binding.bankOutLayout.setVisibility(View.GONE);
        binding.bankOutExtraLayout.setVisibility(View.GONE);
        binding.reserveLayout.setVisibility(View.VISIBLE);
        binding.bankInLayout.setVisibility(View.GONE);
    }

    /**
     * Of the abstract methods, this class itself calls only showReservationExtra; the rest are for
     * callers and subclasses.
     */
    public abstract void reset();

    public abstract void refreshData();

    public abstract void clearInputs();

    public abstract List getItems();

    public abstract List getAccounts();

    public abstract void onAmountChanged(Editable s);

    public abstract CommCalendarDialog.Listener getDateSelector();

    public abstract void setCalendarDialog(CommCalendarDialog calendarDialog);

    public abstract List getRecords();

    public abstract void setSpinnerData(List labels, int index);

    public abstract void submitTransfer(String amountStr, String password, String accountLabel, boolean openDateDialog);

    public abstract void setRange(String start, String end);

    public abstract void showReservationExtra();
}
