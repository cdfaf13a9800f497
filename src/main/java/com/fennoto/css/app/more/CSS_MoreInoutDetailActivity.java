/*
 * Lists cash records for a chosen date range and currency, defaulting to today and to the first
 * currency of a resource list. onCreate wires views and listeners, fills the defaults in initData
 * and runs the first query. After that, only a new date range or a currency pick starts
 * queryRecords, because onResume does not reload. Each query captures the shared beginDate,
 * endDate and selectedCurrency when it starts and runs in the background. If it is still the
 * newest query when it finishes, it replaces the adapter's rows.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.fennoto.css.databinding.CssMoreInoutActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.HVListView;
import com.fennoto.module.tradecomm.view.TradeDatePickerView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CashIoRecordAdapter;
import unnamed.CurrencyPickerDialog;
import unnamed.DateTimeUtils;
import unnamed.ResourceListParser;
import unnamed.ResourceUtils;

public class CSS_MoreInoutDetailActivity extends TradeBaseActivity implements View.OnClickListener {

    public HVListView listView;

    public LinearLayout headItem;

    public Button startCcyButton;
    public TradeDatePickerView datePicker;

    public CashIoRecordAdapter adapter;
    /**
     * Filled from a resource array in initData; its first entry is the default selection, and the
     * whole list feeds the picker.
     */
    public ArrayList currencyList;

    public String beginDate;
    public String endDate;
    public CurrencyItem selectedCurrency;
    /**
     * Bumped for each query started; a finished query whose captured number differs from it is
     * outdated, and its result is dropped.
     */
    private int queryGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CssMoreInoutActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.css_more_inout_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setViews();
        setListeners();
        initData();

        setStatusBarDrawable(ResourceUtils.getString(R.string.css_in_and_out_fund_record));

        // The first query runs here because onResume does not load anything.
        queryRecords();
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
        beginDate = DateTimeUtils.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
        endDate = DateTimeUtils.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");

        // The picker starts on today, matching the beginDate and endDate set just above.
        datePicker.setStartDate(Calendar.getInstance());
        datePicker.setEndDate(Calendar.getInstance());

        currencyList = new ArrayList();
        currencyList = ResourceListParser.parseCurrencyItems(this, R.array.css_swap_currency_list);
        // The parsed list must hold at least one item, since its first entry is read without a
        // check.
        selectedCurrency = (CurrencyItem) currencyList.get(0);
        startCcyButton.setText(selectedCurrency.currencyName);

        adapter = new CashIoRecordAdapter(this, new ArrayList());
        listView.setAdapter(adapter);

    }

    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, CSS_MoreInoutDetailActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setViews() {
        listView = findViewById(R.id.lv_transfer);

        headItem = findViewById(R.id.transfer_head_item);
        TextView numView = findViewById(R.id.tv_number);
        startCcyButton = findViewById(R.id.bt_start_ccy);
        datePicker = findViewById(R.id.dateSelcetView);

        // the list spans the header's width minus the fixed number column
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
        // Each new range from the picker is formatted and queried at once.
        datePicker.setListener((startCalendar, endCalendar) -> {
            onDateRangeChanged(startCalendar, endCalendar);
        });
        this.startCcyButton.setOnClickListener(this);
    }

    /**
     * Both bounds use the same yyyy/MM/dd format as the defaults set in initData.
     */
    public final void onDateRangeChanged(Calendar startCalendar, Calendar endCalendar) {
        beginDate = DateTimeUtils.formatCalendar(startCalendar, "yyyy/MM/dd");
        endDate = DateTimeUtils.formatCalendar(endCalendar, "yyyy/MM/dd");

        queryRecords();
    }

    private void queryRecords() {
        // No loading dialog is shown and earlier queries are not cancelled. When several overlap,
        // only the most recently started one fills the list.
        final String begin = beginDate;
        final String end = endDate;
        final String ccy = selectedCurrency.currencyCode;
        // Pre-increment, so the first query gets 1. If query 1 is still running when query 2
        // starts, query 1 later finds queryGeneration at 2 and is ignored, even if it finishes
        // last.
        final int generation = ++queryGeneration;
        new AsyncTask<Void, Void, CSS_CashIORecordInfo>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected CSS_CashIORecordInfo doInBackground(Void... params) {
                CSS_CashIORequestParams requestParams = new CSS_CashIORequestParams();
                // These values are captured when the task is created, not read when it runs.
                requestParams.begin_date = begin;
                requestParams.end_date = end;
                requestParams.ccy_code = ccy;
                // The business code is fixed for this screen, and the currency filter travels in
                // ccy_code.
                requestParams.bussiness = "1";

                return CSS_TradeRequestProxy.getInstance().queryCashIORecord(requestParams);
            }

            @Override
            protected void onPostExecute(CSS_CashIORecordInfo info) {
                super.onPostExecute(info);

                // onPostExecute runs on the main thread. Outdated results are dropped before any
                // other check, so they never replace rows or show a toast.
                if (generation != queryGeneration) {
                    return;
                }

                // A null response leaves the current rows in place and shows no message.
                if (info == null) {
                    return;
                }

                // On "1", the rows are replaced, or cleared when isNotNull rejects the info; any
                // other result shows errMsg and keeps the current rows.
                if (info.result.equals("1")) {
                    if (CSS_CashIORecordInfo.isNotNull(info)) {
                        adapter.setItems(info.records.row);
                    } else {
                        adapter.setItems(new ArrayList());
                    }
                } else {
                    JToast.toast(context, info.errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void showCurrencyPicker() {
        // The picker opens only when at least one currency was parsed.
        if ((this.currencyList != null) && (this.currencyList.size() > 0)) {
            (new CurrencyPickerDialog(this, this.startCcyButton, this.currencyList, new CurrencyPickerDialog.OnCurrencySelectedListener() {
                @Override
                public void onCurrencySelected(int position, CurrencyItem selectedCurrency) {
                    // The pick is stored before queryRecords reads it, so the new query uses the
                    // chosen currency's code with the current dates.
                    CSS_MoreInoutDetailActivity.this.selectedCurrency = selectedCurrency;
                    CSS_MoreInoutDetailActivity.this.startCcyButton.setText(CSS_MoreInoutDetailActivity.this.selectedCurrency.currencyName);

                    CSS_MoreInoutDetailActivity.this.queryRecords();
                }
            })).show(startCcyButton);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the currency button is registered with this listener.
        if (R.id.bt_start_ccy == id) {
            showCurrencyPicker();
        }
    }
}
