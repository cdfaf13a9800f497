package com.ixnelia.quotes.quotes.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;

/**
 * The "tick restore" tab of the full-tick trade detail (TradeDetailAndRestoreFragment's second page).
 * It stands nowhere in the first commit; its caller only gives it the stock, previous close, grey
 * flag and lot. Written as an empty page that keeps them: its list (TradeDetailRestoreAdapter) and
 * the full-tick pushes that would fill it are not in the build.
 */
public class TradeDetailRestoreFragment extends BaseLazyLoadFragment {
    public ItemBaseInfo baseInfo;
    public float preClose;
    public int grey;
    public int lot;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            baseInfo = bundle.getParcelable("baseInfo");
            preClose = bundle.getFloat("preclose");
            grey = bundle.getInt("grey");
            lot = bundle.getInt("lot");
        }
        setContentView(new FrameLayout(context));
    }

    @Override
    public void onFirstUserVisible() {
    }
}
