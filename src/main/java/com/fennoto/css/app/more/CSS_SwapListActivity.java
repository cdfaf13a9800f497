/*
 * Lists cash records of a fixed business code, filtered by a from-currency and a to-currency
 * chosen in two pickers. onCreate binds views, registers both currency labels as click targets and
 * preselects the first parsed currency for both sides. It then runs a first load with empty codes.
 * Picking either currency updates its label and calls loadRecords with both current codes.
 * loadRecords runs one background query at a time behind a loading dialog and replaces the
 * adapter's rows on success.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.css.app.dataservice.bean.CurrencyItem;
import com.fennoto.css.databinding.CssSwapListActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.HVListView;

import java.util.ArrayList;

import unnamed.CurrencyPickerDialog;
import unnamed.ResourceListParser;
import unnamed.ResourceUtils;
import unnamed.SwapRecordAdapter;

public class CSS_SwapListActivity extends TradeBaseActivity implements View.OnClickListener {


    public HVListView listView;

    public LinearLayout headItem;
    public TextView fromCcyView;
    public TextView toCcyView;

    /**
     * The source for both pickers; it must hold at least one item, because initData reads its
     * first entry without a check.
     */
    public ArrayList currencyList;
    public CurrencyItem fromCurrency;
    public CurrencyItem toCurrency;

    public SwapRecordAdapter adapter;

    /**
     * Overwritten with each response from the background task; it starts as an empty instance, so
     * it is not null before the first query.
     */
    public CSS_CashIORecordInfo cashRecordInfo = new CSS_CashIORecordInfo();

    /**
     * The last task started; loadRecords checks its status to keep queries from overlapping.
     */
    public AsyncTask recordsTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CssSwapListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.css_swap_list_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setViews();
        setListeners();
        initData();

        setStatusBarDrawable(ResourceUtils.getString(R.string.css_swap_list));

        // The first load sends empty strings as both codes, not the codes of the items preselected
        // in initData.
        loadRecords("", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {

        currencyList = new ArrayList();
        currencyList = ResourceListParser.parseCurrencyItems(this, R.array.css_swap_currency_list);
        fromCurrency = (CurrencyItem) currencyList.get(0);
        // Both sides start on the same first entry of the list.
        toCurrency = (CurrencyItem) currencyList.get(0);
        fromCcyView.setText(fromCurrency.currencyName);
        toCcyView.setText(toCurrency.currencyName);

        adapter = new SwapRecordAdapter(this, new ArrayList());
        listView.setAdapter(adapter);
    }

    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, CSS_SwapListActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setViews() {
        fromCcyView = findViewById(R.id.tv_from_ccy);
        toCcyView = findViewById(R.id.tv_to_ccy);

        listView = findViewById(R.id.lv_transfer);

        headItem = findViewById(R.id.transfer_head_item);
        TextView numView = findViewById(R.id.tv_swap_reference_number);

        // the list spans the header's width minus the fixed reference number column
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        headItem.measure(w, h);
        int width = headItem.getMeasuredWidth();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - numView.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(layoutParams);

        listView.headLayout = findViewById(R.id.transfer_head);
    }


    private void setListeners() {
        fromCcyView.setOnClickListener(this);
        toCcyView.setOnClickListener(this);
    }

    /**
     * Because a call is skipped while a query runs, a currency picked meanwhile changes its label
     * but starts no query. The list then reflects the earlier codes until the next pick.
     */
    public final void loadRecords(final String fromCcy, final String toCcy) {
        // skip while a previous query is still running
        if (recordsTask != null && recordsTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }

        // executeOnExecutor returns the task itself, and that task is what the status guard above
        // checks on the next call.
        recordsTask = new AsyncTask<Void, Void, CSS_CashIORecordInfo>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            protected CSS_CashIORecordInfo doInBackground(Void... params) {
                CSS_CashIORequestParams requestParams = new CSS_CashIORequestParams();
                // The currency filter goes in the nested extra object rather than in the top-level
                // request fields.
                requestParams.bussiness = "2";

                CSS_CashIORequestParams.Extra extra = new CSS_CashIORequestParams.Extra();
                requestParams.extra = extra;
                extra.from_ccy = fromCcy;
                extra.to_ccy = toCcy;

                // Kept in the field as well as returned, so cashRecordInfo always holds the latest
                // response, null included.
                cashRecordInfo = CSS_TradeRequestProxy.getInstance().queryCashIORecord(requestParams);

                return cashRecordInfo;
            }

            @Override
            protected void onPostExecute(CSS_CashIORecordInfo info) {
                super.onPostExecute(info);
                dismissLoadingDialog();

                // Null or empty results end here silently, after the dialog is closed; this also
                // keeps the equals call below from running on a null result.
                if(info == null || TextUtils.isEmpty(info.result)){
                    return;
                }

                // Only "1" replaces the rows, or clears them when isNotNull rejects the info;
                // other results toast errMsg and keep the current rows.
                if (info.result.equals("1")) {
                    if (CSS_CashIORecordInfo.isNotNull(info)) {
                        adapter.setItems(info.records.row);
                    } else {
                        adapter.setItems(new ArrayList());
                    }
                } else {
                    JToast.toast(CSS_SwapListActivity.this, info.errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showFromCurrencyPicker() {
        if (this.currencyList != null && this.currencyList.size() > 0) {
            (new CurrencyPickerDialog(this, this.fromCcyView, this.currencyList, new CurrencyPickerDialog.OnCurrencySelectedListener() {
                @Override
                public void onCurrencySelected(int position, CurrencyItem selectedCurrency) {
                    // Only the from side changes; the to side keeps its earlier pick, and both
                    // codes are sent.
                    CSS_SwapListActivity.this.fromCurrency = selectedCurrency;
                    CSS_SwapListActivity.this.fromCcyView.setText(CSS_SwapListActivity.this.fromCurrency.currencyName);

                    CSS_SwapListActivity.this.loadRecords(fromCurrency.currencyCode, toCurrency.currencyCode);
                }
            })).show(fromCcyView);
        }
    }

    public final void showToCurrencyPicker() {
        if (this.currencyList != null && this.currencyList.size() > 0) {
            (new CurrencyPickerDialog(this, this.toCcyView, this.currencyList, new CurrencyPickerDialog.OnCurrencySelectedListener() {
                @Override
                public void onCurrencySelected(int position, CurrencyItem selectedCurrency) {
                    // Only the to side changes; the from side keeps its earlier pick, and both
                    // codes are sent.
                    CSS_SwapListActivity.this.toCurrency = selectedCurrency;
                    CSS_SwapListActivity.this.toCcyView.setText(CSS_SwapListActivity.this.toCurrency.currencyName);

                    CSS_SwapListActivity.this.loadRecords(fromCurrency.currencyCode, toCurrency.currencyCode);
                }
            })).show(toCcyView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each label opens its own picker, anchored to that label.
        if (R.id.tv_from_ccy == id) {
            showFromCurrencyPicker();
        } else if (R.id.tv_to_ccy == id) {
            showToCurrencyPicker();
        }
    }
}
