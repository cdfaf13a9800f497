/*
 * Lists the user's tied bank cards and lets them delete one. On every resume, loadTiedCards
 * fetches the card records on a background thread, reverses their order and hands the list to the
 * adapter. Tapping a row opens a TiedCardAddDialog filled from that row. Confirming sends an
 * operate request, and on success the list reloads one second later. rowItems holds the last
 * loaded list and is what tap positions index into, and the add button closes this screen before
 * opening CSS_TiedCardActivity.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_BankCardListRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_BankCardOperateRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_CsvBankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardAdd;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardResult;
import com.fennoto.css.app.more.adapter.CSS_TiedCardListAdapter;
import com.fennoto.css.databinding.CssTiedcardListActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CryptoConfig;
import unnamed.ResourceUtils;

public class CSS_TiedCardListActivity extends TradeBaseActivity implements View.OnClickListener{
    /**
     * Created in initData with an empty list and refilled by loadTiedCards through setNewData.
     */
    public CSS_TiedCardListAdapter adapter;

    /**
     * Starts empty, so taps before the first load are ignored. A successful load replaces it with
     * the response's own row list, which is also the list the adapter shows.
     */
    public List rowItems = new ArrayList();
    /**
     * The row last tapped. It is set just before the delete dialog opens for it.
     */
    public CSS_TiedCardResult.Records.RowItem selectedRow = new CSS_TiedCardResult.Records.RowItem();

    /**
     * Last list response. It is written from the background thread in loadTiedCards.
     */
    public CSS_TiedCardResult tiedCardResult;
    /**
     * Last operate response. It is written from the background thread in addOrDeleteTiedCard.
     */
    public CSS_TiedCardAdd tiedCardAdd = new CSS_TiedCardAdd();
    /**
     * The dialog currently or last shown by showDeleteDialog. Its callbacks dismiss it through
     * this field.
     */
    public TiedCardAddDialog tiedCardDialog;

    public RecyclerView recyclerView;

    public TextView addCardView;

    /**
     * Needs recyclerView from setViews, so onCreate calls it after setViews.
     */
    private void initData(){
        adapter = new CSS_TiedCardListAdapter(this, new ArrayList());
        adapter.setOnItemClickListener(new CSS_TiedCardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions are checked against rowItems, not the adapter. For example, a tap at
                // position 2 while rowItems holds two entries is dropped.
                if(position>=0 && position < rowItems.size()){
                    selectedRow = (CSS_TiedCardResult.Records.RowItem) rowItems.get(position);
                    showDeleteDialog(selectedRow);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setViews(){
        addCardView = findViewById(R.id.card_add);

        recyclerView = findViewById(R.id.mRecyclerView);
    }

    private void setListeners(){
        addCardView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Finishing first keeps this list off the back stack, so leaving the add screen does not
        // return here. The finished activity still serves as the context for the launch.
        if(R.id.card_add == id){
            finish();
            CSS_TiedCardActivity.intentMe(this);
        }
    }

    /**
     * ctx must be an Activity, because it is cast to one to set the slide-in animation.
     */
    public static void intentMe(Context ctx){
        Intent intent = new Intent(ctx, CSS_TiedCardListActivity.class);
        ctx.startActivity(intent);
        ((Activity) ctx).overridePendingTransition(R.anim.right_in,
                R.anim.left_out);
    }

    @Override
    public void back() {
        finish();
        this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the exit animation plays. Returning true stops the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Reloading on every resume means the list is refreshed when the user returns from another
        // screen.
        super.onResume();
        loadTiedCards();
    }

    /**
     * Requests the list with business code "3". On the main thread, a null response clears the
     * list. A result of "1" shows the rows. Any other result shows errMsg and leaves the list as
     * it was.
     */
    private void loadTiedCards(){
        AsyncTask<Void, Void, CSS_TiedCardResult> task = new AsyncTask<Void, Void, CSS_TiedCardResult>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected CSS_TiedCardResult doInBackground(Void... params) {
                CSS_BankCardListRequestParams requestParams = new CSS_BankCardListRequestParams();
                requestParams.business = "3";
                tiedCardResult = CSS_TradeRequestProxy.getInstance().tiedCardRecord(requestParams);
                return tiedCardResult;
            }

            @Override
            protected void onPostExecute(final CSS_TiedCardResult result) {
                super.onPostExecute(result);

                if(result == null){
                    adapter.setNewData(new ArrayList());
                    return;
                }

                // Only a result code of "1" updates the list from the response.
                if(result.result.equals("1")){
                    if(CSS_TiedCardResult.isNotNull(result)){
                        rowItems = result.records.row;

                        // Reversed in place, and that same list goes to the adapter, so a tapped
                        // position indexes the displayed order. For example, records A, B, C show
                        // as C, B, A, and tapping position 0 selects C.
                        Collections.reverse(rowItems);
                        adapter.setNewData(rowItems);
                    }else{
                        // When isNotNull rejects the response, the list is shown empty.
                        adapter.setNewData(new ArrayList());
                    }
                }else {
                    JToast.toast(CSS_TiedCardListActivity.this, result.errMsg);
                }

            }
        };
        // Runs on the shared thread pool rather than the serial executor, so it can overlap a
        // pending operate request.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the card operate request with business code "2". The account name, account number,
     * swift code and bank address travel in the extra block.
     */
    public final void addOrDeleteTiedCard(final String ccy, final String bankId, final String accountName, final String bankAccount, final String swift, final String bankAddress){
        AsyncTask<Void, Void, CSS_TiedCardAdd> task = new AsyncTask<Void, Void, CSS_TiedCardAdd>(){
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected CSS_TiedCardAdd doInBackground(Void... params) {
                CSS_BankCardOperateRequestParams requestParams = new CSS_BankCardOperateRequestParams();
                requestParams.business = "2";
                requestParams.ccy_code = ccy;
                requestParams.bank_id = bankId;
                // bank_name is sent with the same value as bank_id.
                requestParams.bank_name = requestParams.bank_id ;

                CSS_BankCardOperateRequestParams.Extra extra = new CSS_BankCardOperateRequestParams.Extra();
                extra.bank_acc_name = accountName;
                extra.bank_acc = bankAccount;
                extra.swift_code = swift;
                extra.bank_address = bankAddress;

                requestParams.extra = extra;

                tiedCardAdd = CSS_TradeRequestProxy.getInstance().tiedCardAddorDelete(requestParams);
                return tiedCardAdd;
            }

            @Override
            protected void onPostExecute(final CSS_TiedCardAdd result) {
                // A null response shows nothing and does not reload.
                if(result == null){
                    return;
                }
                if(result.result.equals("1")){
                    // onPostExecute runs on the main thread, so this Handler posts to the main
                    // looper. The toast shows at once, and the list reloads 1000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadTiedCards();
                        }
                    }, 1000);
                    JToast.toastCenter(context, getString(R.string.css_tied_card_delete_seccess));
                }else {
                    // Any result other than "1" shows the server's errMsg, and the list is not
                    // reloaded.
                    JToast.toastCenter(context, result.errMsg);
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The name shown is looked up in CryptoConfig.bankInfos by bank_id. If several entries match,
     * the last one wins. If none match, the name stays blank.
     */
    public final void showDeleteDialog(final CSS_TiedCardResult.Records.RowItem row){
        // Look up the bank's display name by its id
        String bankName = "";
        ArrayList <CSS_CsvBankInfo> bankInfos = CryptoConfig.bankInfos;
        for (CSS_CsvBankInfo bankInfo : bankInfos){
            if(TextUtils.equals(bankInfo.getBankId(), row.bank_id)){
                bankName = bankInfo.getBankNameCn();
            }
        }

        // The title constructor hides the swift and address rows. The account slot receives
        // row.bank_user_id.
        tiedCardDialog = new TiedCardAddDialog(this, row.bank_acc_name, bankName, row.bank_user_id, row.ccy, getString(R.string.css_tied_card_delete));
        tiedCardDialog.setCallback(new TiedCardAddDialog.ConfirmCallback() {
            @Override
            public void cancel() {
                tiedCardDialog.dismiss();
            }

            @Override
            public void comfirm() {
                // Dismisses before sending, so the dialog is closed while the request runs.
                tiedCardDialog.dismiss();
                // Sends the tapped row's own fields, passing row.bank_user_id as the account
                // number.
                addOrDeleteTiedCard(row.ccy, row.bank_id, row.bank_acc_name, row.bank_user_id, row.swift_code, row.bank_address);
            }
        });
        tiedCardDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night-skin flag is bound before any view is looked up.
        CssTiedcardListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.css_tiedcard_list_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // Order matters: setListeners and initData use the views found here.
        setViews();
        setListeners();
        initData();

        // Sets the screen title through the base class's status bar.
        setStatusBarDrawable(ResourceUtils.getString2(R.string.css_tied_card_manage));
    }
}
