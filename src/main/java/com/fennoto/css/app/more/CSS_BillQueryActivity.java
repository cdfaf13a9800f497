/*
 * Lists bill statements filtered by a statement type and a period, and opens a chosen statement
 * for download. onCreate finds and sizes the views, wires the click listeners, then initData fills
 * the type and day pickers from array resources, selects their first entries and starts the first
 * load. Picking a type swaps the day list, and picking a day maps its label to a period code; both
 * reload through loadBillDetails, which sends statementType, period and the session's account type
 * from the thread pool. billRequestSeq lets only the newest response fill the list. Tapping a row
 * starts CSS_BillDownloadActivity with that row's estate_date and the current statementType.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_BillDetail;
import com.fennoto.css.app.dataservice.bean.CSS_EstmtFileListRequestParams;
import com.fennoto.css.app.dataservice.bean.StatementTypeDayItem;
import com.fennoto.css.app.dataservice.bean.StatementTypeItem;
import com.fennoto.css.databinding.CssBillQueryActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.HVListView;

import java.util.ArrayList;

import unnamed.BillDetailAdapter;
import unnamed.DayTypePickerDialog;
import unnamed.ResourceListParser;
import unnamed.ResourceUtils;
import unnamed.StatementTypePickerDialog;
import unnamed.TradeUserSession;

public class CSS_BillQueryActivity extends TradeBaseActivity implements View.OnClickListener {

    public TextView statementTypeText;//账单类型
    public TextView statementDayText;//账单周期
    public LinearLayout transferBillItemLayout;
    public HVListView transferListView;
    public TextView timeText;

    public BillDetailAdapter adapter;

    /**
     * Changed only on the UI thread: loadBillDetails increments it and handleDetail compares
     * against it, so it needs no locking.
     */
    private int billRequestSeq;

    /**
     * Either "D" or "M"; it is sent with the list request and passed to the download screen.
     */
    public String statementType;
    /**
     * Period code sent with the request, one of the ten codes in periodForLabel. initData sets
     * "5C" directly instead of mapping the first day label.
     */
    public String period;

    /**
     * Raw list of StatementTypeItem; elements are cast when read.
     */
    public ArrayList statementTypes;
    /**
     * Raw list of StatementTypeDayItem, replaced whenever the statement type changes.
     */
    public ArrayList dayTypes;
    public StatementTypeItem selectedStatementType;
    public StatementTypeDayItem selectedDayType;

    /**
     * Must run after setViews, because it writes to the text views and sets the list adapter.
     */
    private void initData() {
        statementType = "D";
        period = "5C";

        statementTypes = ResourceListParser.parseStatementTypes(context, R.array.css_bill_query_statement_type);
        selectedStatementType = (StatementTypeItem)statementTypes.get(0);
        statementTypeText.setText(selectedStatementType.statementName);

        // The first statement type's code decides whether the day or the month period list is
        // offered.
        if (selectedStatementType.statementCode.equals("D")) {
            dayTypes = ResourceListParser.parseStatementTypeDayItems(context, R.array.css_bill_query_statement_day_type);
            statementType = "D";
        } else if (selectedStatementType.statementCode.equals("M")) {
            dayTypes = ResourceListParser.parseStatementTypeDayItems(context, R.array.css_bill_query_statement_month_type);
            statementType = "M";
        }
        selectedDayType = (StatementTypeDayItem)dayTypes.get(0);
        statementDayText.setText(selectedDayType.statementDayName);

        // The adapter starts empty; loadBillDetails fills it when the first response arrives.
        adapter = new BillDetailAdapter(context, new ArrayList());
        transferListView.setAdapter(adapter);
    }

    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, CSS_BillQueryActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setListeners() {
        statementTypeText.setOnClickListener(this);
        statementDayText.setOnClickListener(this);

        transferListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CSS_BillDetail.Records.RowItem rowItem = adapter.getItem(position);
                // The row's estate_date becomes the statement date that the download screen
                // requests.
                CSS_BillDownloadActivity.intentMe(context, rowItem.estate_date, statementType);
            }

        });
    }

    private void setViews() {
        statementTypeText = findViewById(R.id.tv_statement);
        statementDayText = findViewById(R.id.tv_statement_num);
        transferListView = findViewById(R.id.lv_transfer);
        transferBillItemLayout = findViewById(R.id.transfer_bill_item);
        timeText = findViewById(R.id.tv_time);

        // Measuring with UNSPECIFIED gives the header row's natural width before layout has run.
        // The list is then sized to that width minus timeText's measured width; for example, 900 -
        // 200 = 700 px.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        transferBillItemLayout.measure(w, h);

        int width = transferBillItemLayout.getMeasuredWidth();

        int measuredWidth = timeText.getMeasuredWidth();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - measuredWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        transferListView.setLayoutParams(layoutParams);

        transferListView.headLayout = findViewById(R.id.transfer_head);
    }

    @Override
    public void back() {
        this.finish();
        this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_statement == id) {//账单类别
            showStatementTypePicker(statementTypes);
        } else if (R.id.tv_statement_num == id) {//账单周期
            showDayTypePicker(dayTypes);
        }
    }

    /**
     * The listener maps the displayed label back to a period code by comparing it with each period
     * string resource. For example, a label equal to css_statement_1W gives "1W". A label that
     * matches none keeps the previous period, and the list reloads in either case.
     */
    public final void showDayTypePicker(ArrayList dayTypes) {
        new DayTypePickerDialog(context, statementDayText, dayTypes, new DayTypePickerDialog.Listener() {

            @Override
            public void onDaySelected(int index, StatementTypeDayItem statementTypeDayItem) {
                selectedDayType = statementTypeDayItem;

                statementDayText.setText(selectedDayType.statementDayName);
                //转换日期请求参数
                if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_5C))){
                    period = "5C";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_3D))){
                    period = "3D";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_1W))){
                    period = "1W";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_2W))){
                    period = "2W";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_1M))){
                    period = "1M";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_2M))){
                    period = "2M";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_3M))){
                    period = "3M";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_6M))){
                    period = "6M";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_12M))){
                    period = "12M";
                }else if(TextUtils.equals(statementDayText.getText().toString(),getResources().getString(R.string.css_statement_3Y))){
                    period = "3Y";
                }
                loadBillDetails();
            }

        }).show(statementDayText);
    }

    /**
     * Even re-picking the current type resets the day selection and triggers a reload.
     */
    public final void showStatementTypePicker(ArrayList statementTypes) {
        new StatementTypePickerDialog(context, statementTypeText, statementTypes, new StatementTypePickerDialog.Listener() {
            @Override
            public void onStatementSelected(int index, StatementTypeItem statementTypeItem) {
                selectedStatementType = statementTypeItem;
                statementTypeText.setText(selectedStatementType.statementName);
                // A type change swaps the day list and resets the day selection, label and period
                // to the list's first entry. A code other than "D" or "M" changes neither dayTypes
                // nor statementType.
                if (selectedStatementType.statementCode.equals("D")) {
                    dayTypes = ResourceListParser.parseStatementTypeDayItems(context, R.array.css_bill_query_statement_day_type);
                    statementType = "D";
                } else if (selectedStatementType.statementCode.equals("M")) {
                    dayTypes = ResourceListParser.parseStatementTypeDayItems(context, R.array.css_bill_query_statement_month_type);
                    statementType = "M";
                }
                selectedDayType = (StatementTypeDayItem)dayTypes.get(0);
                statementDayText.setText(selectedDayType.statementDayName);
                period = periodForLabel(statementDayText.getText().toString());
                loadBillDetails();
            }

        }).show(statementTypeText);
    }

    /**
     * ids and codes are parallel arrays, so entry i of one pairs with entry i of the other, and
     * both must keep the same order. For example, a label equal to getString(css_statement_2W)
     * matches at i = 3 and returns "2W". If nothing matches, the current period is returned
     * unchanged.
     */
    private String periodForLabel(String label) {
        int[] ids = {R.string.css_statement_5C, R.string.css_statement_3D, R.string.css_statement_1W,
                R.string.css_statement_2W, R.string.css_statement_1M, R.string.css_statement_2M,
                R.string.css_statement_3M, R.string.css_statement_6M, R.string.css_statement_12M,
                R.string.css_statement_3Y};
        String[] codes = {"5C", "3D", "1W", "2W", "1M", "2M", "3M", "6M", "12M", "3Y"};
        for (int i = 0; i < ids.length; i++) {
            if (TextUtils.equals(label, getResources().getString(ids[i]))) {
                return codes[i];
            }
        }
        return period;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CssBillQueryActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.css_bill_query_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        setViews();
        setListeners();
        initData();

        setStatusBarDrawable(ResourceUtils.getString(R.string.css_bill_query));
        loadBillDetails();// 加载对账单
    }

    /**
     * Every call shows the dialog and starts a new request; every completion calls dismiss once,
     * whether or not its response is used.
     */
    private void loadBillDetails() {

        showLoadingDialog();
        // Pre-increment, so the first request gets 1; the task captures this value to compare on
        // completion.
        final int seq = ++billRequestSeq;
        // Requests run on the thread pool, so quick successive picks can overlap. Only the most
        // recently started request updates the list.
        new AsyncTask<Void, Void, CSS_BillDetail>() {

            @Override
            protected CSS_BillDetail doInBackground(Void... voids) {
                return requestDetail(voids);
            }

            @Override
            protected void onPostExecute(CSS_BillDetail detail) {
                handleDetail(detail);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            private CSS_BillDetail requestDetail(Void... voids) {
                CSS_EstmtFileListRequestParams requestParams = new CSS_EstmtFileListRequestParams();
                requestParams.extra = new CSS_EstmtFileListRequestParams.Extra();
                requestParams.extra.statement_type = statementType;
                requestParams.extra.period = period;
                // These fields are read when doInBackground runs rather than when loadBillDetails
                // is called, so a pick made before the task starts changes what it sends.
                requestParams.extra.account_type = TradeUserSession.getCurrent().getUserInfo().accountType;
                return CSS_TradeRequestProxy.getInstance().billResult(requestParams);
            }

            private void handleDetail(CSS_BillDetail detail) {
                super.onPostExecute(detail);

                // Dismiss is called before the staleness check, so a superseded response still
                // dismisses the dialog its own call showed.
                dismissLoadingDialog();

                if (seq != billRequestSeq) {
                    return;
                }

                // A null detail or an empty result code leaves the current rows in place and shows
                // no message.
                if (detail != null && !TextUtils.isEmpty(detail.result)) {
                    if (detail.result.equals("1")) {
                        // When isNotNull fails, a successful response clears the list instead of
                        // keeping the old rows.
                        if (CSS_BillDetail.isNotNull(detail)) {
                            adapter.updateItems(detail.records.row);
                        } else {
                            adapter.updateItems(new ArrayList());
                        }
                    } else {
                        //其他错误码统一提示
                        JToast.toast(CSS_BillQueryActivity.this, detail.errMsg);
                    }
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//并发
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
