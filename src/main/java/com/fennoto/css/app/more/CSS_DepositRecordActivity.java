/*
 * Shows the current day's cash-in/out records in a list with a separate header layout and
 * refreshes them on each resume and whenever the adapter reports a cancel. setViews sizes the list
 * from the measured header row before initData attaches an empty adapter, so loadRecords, started
 * from onResume, always has an adapter to fill.
 */
package com.fennoto.css.app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

public class CSS_DepositRecordActivity extends TradeBaseActivity {

	public CashInOutRecordAdapter adapter;
	public HVListView listView;
	public LinearLayout headItemLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CssDrawingsRecordsActivityBinding binding = DataBindingUtil.setContentView(this,R.layout.css_drawings_records_activity);

		binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
		setViews();
		initData();
		setStatusBarDrawable(ResourceUtils.getString2(R.string.css_deposit_records));
	}

	@Override
	public void onResume() {
		super.onResume();
		loadRecords();
	}

	private void setViews() {
		listView = (HVListView) this.findViewById(R.id.lv_transfer);
		headItemLayout = (LinearLayout) findViewById(R.id.transfer_head_item);
		TextView number = (TextView) findViewById(R.id.tv_number);
		// Measures the unattached header with unspecified specs so that measured sizes are
		// available before layout.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		headItemLayout.measure(w, h);
		int height = headItemLayout.getMeasuredWidth();
		int width = number.getMeasuredWidth();
		// The list's width is the header row's measured width minus the number column's width,
		// which leaves the list to the right of that column.
		LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(height - width, LinearLayout.LayoutParams.MATCH_PARENT);
		listView.setLayoutParams(paramss);
		// Gives the list the header layout that it works with.
		listView.headLayout = (LinearLayout) findViewById(R.id.transfer_head);
	}

	private void initData() {
		// init adapter (first time will be empty)
		adapter = new CashInOutRecordAdapter(this, new ArrayList());
		listView.setAdapter(adapter);

		// 取消后自动刷新
		adapter.setListener(new CashInOutRecordAdapter.CancelListener() {
			@Override
			public void cancel() {
				loadRecords();
			}
		});
	}

	public static void intentMe(Context context){
		Intent intent = new Intent(context, CSS_DepositRecordActivity.class);          
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	/**
	 * 加载存款记录 (当日)
	 */
	private void loadRecords() {
		new AsyncTask<Void, Void, CSS_CashIORecordInfo>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog();
			}

			@Override
			protected CSS_CashIORecordInfo doInBackground(Void... voids) {
				CSS_CashIORequestParams params = new CSS_CashIORequestParams();
				String formatStr = "yyyy/MM/dd";
				// Begin and end are both today in "yyyy/MM/dd", so only the current day's records
				// are requested.
				params.begin_date = DateTimeUtils.formatCalendar(Calendar.getInstance(), formatStr);
				params.end_date = DateTimeUtils.formatCalendar(Calendar.getInstance(), formatStr);
				params.bussiness = "8";
				return CSS_TradeRequestProxy.getInstance().queryCashIORecord(params);
			}

			@Override
			protected void onPostExecute(CSS_CashIORecordInfo result) {
				super.onPostExecute(result);
				dismissLoadingDialog();
				// A null result only closes the loading dialog. Code "1" with no rows shows an
				// empty list, and any other code shows errMsg.
				if (result == null) return;

				if (result.result.equals("1")) {
					if (CSS_CashIORecordInfo.isNotNull(result)) {
						adapter.setRecords(result.records.row);
					} else {
						adapter.setRecords(new ArrayList());
					}
				} else {
					JToast.toast(CSS_DepositRecordActivity.this, result.errMsg);
				}
			}

		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the base back() and is consumed, so the default handling does
		// not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
