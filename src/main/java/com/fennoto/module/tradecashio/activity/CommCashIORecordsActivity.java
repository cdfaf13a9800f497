/*
 * Shows a table of cash in/out records for the "Type" extra on the intent, with a horizontally
 * scrolling header kept in step with the rows. onCreate runs three steps in order. setView reads
 * the type, passes it to the presenter, builds the shared scroll sync and sets section visibility.
 * setListener needs that scroll sync. initData then picks a date range, sends the first request
 * and creates the adapter. Records come back through showRecords, and each date-filter change
 * sends a new request for the chosen range.
 */
package com.fennoto.module.tradecashio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.adapter.CashIORecordsAdapter;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashioRecordsActivityBinding;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;

import java.util.Calendar;
import java.util.List;

import unnamed.AppLogger;
import unnamed.BaseTableFragment;
import unnamed.CashIoConfig;
import unnamed.CashIoPresenterFactory;
import unnamed.CashIoView;
import unnamed.DateFormatUtil;
import unnamed.RecyclerConfig;
import unnamed.ThemeManager;

public class CommCashIORecordsActivity extends TradeBaseActivity implements CashIoView {

    private BaseTableFragment presenter;

    private CashIORecordsAdapter adapter;

    private RecyclerConfig scrollSync;

    private BtradeCommCashioRecordsActivityBinding binding;

    private String type = "";

    private String endDate;

    private String startDate;

    private void setListener() {

        // Each new range from the filter view goes to onDateRangeChanged, which formats it and
        // requests again.
        binding.dateFilterView.setListener((start, end) -> onDateRangeChanged(start, end));

        binding.tvColumnMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClick(v);
            }
        });

        // scrollSync is created by setupHeaderScroll during setView, so this must run after
        // setView or it would bind a null sync.
        presenter.bindScrollListener(binding.recyclerView, scrollSync);

        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the progress layout; it does not touch the request.
                binding.progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setDateFilterVisibility(int visibility) {
        binding.dateFilterView.setVisibility(visibility);
    }

    public void setTableVisibility(int visibility) {
        binding.llHeader.setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        binding.tvColumnRight.setVisibility(visibility);
    }

    @Override
    public void setDateText(String date) {
        binding.tvColumnMiddle.setText(date);
    }

    public void setupHeaderScroll() {
        scrollSync = new RecyclerConfig();
        BaseHorizontalScrollView headScrollView = binding.recordsHeader.headScrollView;
        scrollSync.addScrollView(headScrollView);
        // The header scroll view both joins the sync and reports its scrolling to it, so header
        // and rows can follow each other.
        headScrollView.setScrollViewObserver(scrollSync);
        AppLogger.log("headScrollView: child count = " + headScrollView.getChildCount());
        LinearLayout headerContainer = binding.recordsHeader.headerContainer;
        // getTitles must return at least one entry. The first one labels the header text, and
        // addHeader fills the header container.
        String first = presenter.getTitles()[0];
        binding.recordsHeader.headerText.setText(first);
        presenter.addHeader(headerContainer);
    }

    private void initData() {
        // "Today" titles the bar with the selected currency and hides the date filter. "History"
        // titles it with the selected type. An empty config value leaves the existing title
        // unchanged.
        if (TextUtils.equals("Today", type)) {
            if (!TextUtils.isEmpty(CashIoConfig.getInstance().selectedCurrency)) {
                setTitle(CashIoConfig.getInstance().selectedCurrency);
            }
            binding.dateFilterView.setVisibility(View.GONE);
        } else if (TextUtils.equals("History", type)) {
            if (!TextUtils.isEmpty(CashIoConfig.getInstance().selectedType)) {
                setTitle(CashIoConfig.getInstance().selectedType);
            }
        }
        // With the filter visible, the presenter's two-calendar range sets both the filter view
        // and the request. With it hidden, as for "Today", start and end are both the current day.
        // Both dates are formatted as yyyy/MM/dd.
        if (binding.dateFilterView.getVisibility() == View.VISIBLE) {
            Calendar[] range = presenter.getDateRange();
            startDate = DateFormatUtil.formatCalendar(range[0], "yyyy/MM/dd");
            endDate = DateFormatUtil.formatDateGmt8(range[1].getTime(), "yyyy/MM/dd");
            binding.dateFilterView.setStartDate(range[0]);
            binding.dateFilterView.setEndDate(range[1]);
        } else {
            startDate = DateFormatUtil.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
            endDate = DateFormatUtil.formatDateGmt8(Calendar.getInstance().getTime(), "yyyy/MM/dd");
        }
        // The first load passes true, false, whereas a date change passes true, true.
        presenter.requestData(true, false, startDate, endDate, type);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the header's scrollSync and takes the column count from the number of
        // titles, so rows line up with and scroll alongside the header.
        adapter = new CashIORecordsAdapter(context, null, scrollSync, presenter.getTitles().length);
        binding.recyclerView.setAdapter(adapter);
        binding.tvColumnRight.setText(CashIoConfig.getInstance().queryWarmText);
    }

    @Override
    public void showRecords(List items) {
        adapter.updateData(items);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            binding.progressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        mTvTitleBarTitle.setText(title);
    }

    private void onDateRangeChanged(Calendar startCal, Calendar endCal) {
        // Reformats the new range the same way as initData and keeps the current type for the
        // request.
        startDate = DateFormatUtil.formatCalendar(startCal, "yyyy/MM/dd");
        endDate = DateFormatUtil.formatDateGmt8(endCal.getTime(), "yyyy/MM/dd");
        presenter.requestData(true, true, startDate, endDate, type);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    private void setView() {
        setStatusBarDrawable(CashIoConfig.getInstance().cashFlowText);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so type may be null here. The
            // TextUtils.equals checks in initData accept null.
            type = getIntent().getStringExtra("Type");
        }
        presenter.onSelected(type);
        setupHeaderScroll();
        // Presenter counts are passed straight to setVisibility, so each must be one of
        // View.VISIBLE, INVISIBLE or GONE.
        setDateFilterVisibility(presenter.getColumnCount());
        setTableVisibility(presenter.getHeaderCount());
        setTitleVisibility(presenter.getFixedColumnCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_cashio_records_activity);
        binding.setIsNight(ThemeManager.isNightMode());
        presenter = CashIoPresenterFactory.createCashIo(this);
        setView();
        setListener();
        initData();
    }

    @Override
    public void showEmptyView() {
        binding.loadingLayout.showEmpty();
    }

    @Override
    public void showSuccessView() {
        binding.loadingLayout.showSuccess();
    }
}
