package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.dataservice.socket.request.ModifyAccRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryAccRequestParams;
import com.fennoto.module.dataservice.socket.response.ModifyAccDetailResponse;
import com.fennoto.module.dataservice.socket.response.QueryAccDetailResponse;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommSignHkidrActivity;

/**
 * The presenter of a protocol-signing page (the HK investor identification regime, HKIDR): the
 * page and its context, started and stopped with the page. The account's signing status is read
 * from and the consent sent to the trade server off the main thread.
 */
public abstract class ProtocolSignPresenter extends ResponseHandler {
    public final BaseTradeContract rootView;
    public final Context context;

    public ProtocolSignPresenter(BaseTradeContract rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
    }

    public abstract void onStart();

    public abstract void onStop();

    /** Reads the account's HKIDR status into the page; the signed row shows only when it is "Y". */
    public void querySignStatus() {
        new AsyncTask<Void, Void, QueryAccDetailResponse>() {
            @Override
            public QueryAccDetailResponse doInBackground(Void... voids) {
                return TradeServiceRouter.getInstance().getQueryAccDetail("", new QueryAccRequestParams());
            }

            @Override
            public void onPostExecute(QueryAccDetailResponse response) {
                if (response == null || !"1".equals(response.result) || !(rootView instanceof CommSignHkidrActivity)) {
                    return;
                }
                CommSignHkidrActivity page = (CommSignHkidrActivity) rootView;
                page.signStatus = response.signed;
                page.dateLayout.setVisibility(TextUtils.equals(response.signed, "Y") ? View.VISIBLE : View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the signed flag "Y". Success (result "1" and success "Y") closes the page; else the
     * server's errMsg, or the generic failure text, is shown.
     */
    public void sign() {
        rootView.showLoadingDialog();
        new AsyncTask<Void, Void, ModifyAccDetailResponse>() {
            @Override
            public ModifyAccDetailResponse doInBackground(Void... voids) {
                ModifyAccRequestParams params = new ModifyAccRequestParams();
                params.signed = "Y";
                return TradeServiceRouter.getInstance().getModifyAccDetail("", params);
            }

            @Override
            public void onPostExecute(ModifyAccDetailResponse response) {
                rootView.dismissLoadingDialog();
                if (response != null && "1".equals(response.result) && "Y".equals(response.success)) {
                    rootView.showToastString(context.getString(R.string.css_sign_hkidr_success));
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else if (response == null || TextUtils.isEmpty(response.errMsg)) {
                    rootView.showToastString(context.getString(R.string.css_sign_hkidr_failed));
                } else {
                    rootView.showToastString(response.errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
