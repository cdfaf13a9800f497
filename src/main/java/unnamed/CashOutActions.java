/*
 * Abstract contract, layered on ResponseHandler, for the handler behind a cash-out screen:
 * subclasses react to view taps, bind the amount text, ask for a password, send a
 * CashOutRequestParams request and toggle a loading state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.request.CashOutRequestParams;

public abstract class CashOutActions extends ResponseHandler {
    public abstract void onBankCardClick(View view);

    public abstract void onCashOutClick(View view);

    public abstract void bindAmountText(TextView amountText);

    public abstract void onHelpClick(View view);

    public abstract void showPasswordDialog(Context context);

    public abstract void requestCashOut(Context context, CashOutRequestParams params);

    public abstract void showLoading();

    public abstract void hideLoading();
}
