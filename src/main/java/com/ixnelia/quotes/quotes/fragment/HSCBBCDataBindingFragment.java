/*
 * Hosts one bound view that shows data for a single code and keeps its price header current from
 * pushed quotes. newInstance packs the code, type and search flag into arguments, and initView
 * reads them back and hands them to the view. The visibility callbacks connect to or refresh the
 * view's channel. The EventBus subscription is registered in initView or onResume and dropped in
 * onStop, so pushes and file-download events arrive only between those calls.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.event.NXZFileDownSuccessEvent;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.HscbbcDbFragmentLayoutBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSCBBCDataBindingFragment extends BaseLazyLoadFragment {

    public String code;
    public String type;
    public boolean openSearch = true;

    public HscbbcDbFragmentLayoutBinding binding;

    public static HSCBBCDataBindingFragment newInstance(String code, String type, boolean openSearch) {
        HSCBBCDataBindingFragment fragment = new HSCBBCDataBindingFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("type", type);
        args.putBoolean("isOpenSearch", openSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses binding, so it works only after initView. It reconnects the quote socket for the new
     * code and resets the view's stock and interval.
     */
    public void setCode(String code){
        this.code = code;
        binding.hscbbcView.connectQuoteSocket(code, openSearch);
        binding.hscbbcView.setStockAndInterval(this.code, "0");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.binding = (HscbbcDbFragmentLayoutBinding) DataBindingUtil.bind(setContentView(R.layout.hscbbc_db_fragment_layout));
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // Without a code argument the fragment falls back to EHSI, and for EHSI the type is forced
        // to "I" whatever was passed.
        code = args.get("code") == null ? "EHSI" : (String) args.get("code");
        type = (code).equals("EHSI") ? "I" : args.getString("type");

        openSearch = args.getBoolean("isOpenSearch");

        binding.hscbbcView.setupWithActivity(getActivity(), code, type, openSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushData(StockInfoSocketReceiveEvent event) {
        // Pushes that arrive while the fragment is hidden are dropped, not queued.
        if (!isVisible()) {
            return;
        }

        // 1000100: pushed single-item quote
        if (event.receiveType == 1000100) {
            ItemReport itemReport = event.itemReport;
            float preclose;
            // A zero previous close in the push falls back to the value the view already holds.
            if (itemReport.m_prevclose == 0) {
                preclose = binding.hscbbcView.getPriceZs();
            } else {
                preclose = itemReport.m_prevclose;
            }
            float lastPrice = itemReport.m_nominal;
            String stockId = itemReport.getStockCode();
            if (lastPrice != 0 && preclose != 0) {
                // Example: last 105 and previous close 100 give chg 5 and chgRate 5 percent. A
                // zero on either side skips the update, which avoids dividing by zero.
                float chgRate = (lastPrice - preclose) / preclose * 100;
                float chg = lastPrice - preclose;
                // The subscription is not filtered by code, so pushes for other codes are ignored
                // here.
                if (stockId.equals(code)) {
                    binding.hscbbcView.updatePriceHeader(itemReport.m_nominal, chgRate, chg, stockId);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Showing the fragment marks the view visible and reconnects its channel; hiding marks it
        // invisible and asks for a channel refresh.
        binding.hscbbcView.setVisible(true);
        binding.hscbbcView.connectAndRequestChannel();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        binding.hscbbcView.setVisible(false);
        binding.hscbbcView.requestChannelRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDownEvent(NXZFileDownSuccessEvent event) {
        // Reloads the current code with the stored search flag once the file download reports
        // success.
        binding.hscbbcView.loadStock(code, openSearch);
    }

}
