package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.request.CashInRequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash-in page's presenter as the page sees it (the broker's cash in/out provider makes it;
 * CashInPresenter is the common one).
 */
public abstract class BaseCashInPresenter {

    /** Asks the trade server for the client's bank accounts. */
    public abstract void loadBankList();

    public abstract void showCcyPopup(View anchor);

    public abstract void showBankNamePopup(TextView bankNameText);

    public abstract void showBankIdPopup(TextView bankIdText);

    public abstract void showCashInTypePopup(TextView accessTypeText);

    /** The deposit-slip pictures chosen so far. */
    public abstract ArrayList getPhotos();

    public abstract void removePhoto(int index);

    public abstract void handleSelectPhotos(String requestCode, ArrayList photos);

    public abstract void handlePhotoUriResult(Context activity, List photosUri);

    /** Asks for the trade password before a cash in, where the account wants it. */
    public abstract void verifyLogin(Context context);

    public abstract void submitCashIn(Context activity, CashInRequestParams params);
}
