/*
 * Shows cash records of a fixed business code for the current day only. The list reloads each time
 * the screen resumes and whenever the adapter reports a cancel. onCreate binds the layout, sizes
 * the list in setViews and attaches an empty adapter in initData. onResume then calls loadRecords,
 * which queries in a background task behind a loading dialog and hands the returned rows to the
 * shared adapter. A failed query shows its error message as a toast and leaves the previous rows
 * in place.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JToast;
import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORequestParams;
import com.fennoto.css.databinding.CssDrawingsRecordsActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.HVListView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CashInOutRecordAdapter;
import unnamed.DateTimeUtils;
import unnamed.ResourceUtils;

public class CSS_DrawingsRecordActivity extends TradeBaseActivity {

    public HVListView listView;

    public LinearLayout headItem;
    /**
     * Created once in initData and reused; every load replaces its rows rather than appending to
     * them.
     */
    public CashInOutRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CssDrawingsRecordsActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.css_drawings_records_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setViews();
        // initData must run after setViews because it attaches the adapter to the listView found
        // there.
        initData();

        setStatusBarDrawable(ResourceUtils.getString(R.string.css_drawings_records));
    }


    /**
     * Consumes the back key and routes it to back(); all other keys fall through to the base
     * class.
     */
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

        // Runs on every resume, including the first one right after onCreate, so no separate first
        // query is needed.
        loadRecords();
    }

    private void initData() {
        adapter = new CashInOutRecordAdapter(this, new ArrayList());
        listView.setAdapter(adapter);

        // After the adapter reports a cancel, the whole list is queried again.
        adapter.setListener(new CashInOutRecordAdapter.CancelListener() {
            @Override
            public void cancel() {
                CSS_DrawingsRecordActivity.this.loadRecords();
            }
        });
    }

    /**
     * The context must be an Activity, because it is cast to apply the slide transition; any other
     * context throws after the activity has already been started.
     */
    public static void intentMe(Context context) {
        context.startActivity(new Intent(context, CSS_DrawingsRecordActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    private void setViews() {
        listView = findViewById(R.id.lv_transfer);
        headItem = findViewById(R.id.transfer_head_item);

        TextView numView = findViewById(R.id.tv_number);

        // the list spans the header's width minus the fixed number column
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Size-0 UNSPECIFIED specs let the header take its natural width, not one limited by its
        // parent. For example, a 900px header and a 200px number column give the list 700px.
        headItem.measure(w, h);
        int width = headItem.getMeasuredWidth();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width - numView.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(layoutParams);

        listView.headLayout = findViewById(R.id.transfer_head);
    }

    private void loadRecords() {
        new AsyncTask<Void, Void, CSS_CashIORecordInfo>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            protected CSS_CashIORecordInfo doInBackground(Void... params) {
                CSS_CashIORequestParams requestParams = new CSS_CashIORequestParams();
                // Begin and end are both today's date, so only the current day is requested.
                requestParams.begin_date = DateTimeUtils.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
                requestParams.end_date = DateTimeUtils.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
                requestParams.bussiness = "7";

                return CSS_TradeRequestProxy.getInstance().queryCashIORecord(requestParams);
            }

            @Override
            protected void onPostExecute(CSS_CashIORecordInfo info) {
                super.onPostExecute(info);
                // Dismissed before any check, so the dialog also closes on null results and on
                // errors.
                dismissLoadingDialog();

                // A null response leaves the list unchanged and shows no message.
                if (info == null) {
                    return;
                }

                // Only a result of "1" touches the list; when isNotNull rejects the info, the list
                // is emptied rather than left showing old rows.
                if (info.result.equals("1")) {
                    if (CSS_CashIORecordInfo.isNotNull(info)) {
                        adapter.setRecords(info.records.row);
                    } else {
                        adapter.setRecords(new ArrayList());
                    }
                } else {
                    JToast.toast(CSS_DrawingsRecordActivity.this, info.errMsg);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
