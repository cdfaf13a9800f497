/*
 * Shows a vertical list of transfer-detail rows that a presenter supplies. onCreate inflates the
 * data-bound layout and builds the presenter with this activity as its callback. It then wires an
 * adapter that starts with no data, and last hands the presenter the "data" bundle from the
 * launching intent. Rows arrive later through onListLoaded, which replaces the adapter's contents.
 */
package com.fennoto.module.tradecashio.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.adapter.BSTDetailAdapter;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstDetailActivityBinding;

import java.util.List;

import unnamed.CashIoConfig;
import unnamed.CashIoPresenterFactory;
import unnamed.ContextualBase;
import unnamed.ServiceLocator;
import unnamed.TransferDetailCallback;
import unnamed.ThemeManager;

public class CommBSTDetailActivity extends TradeBaseActivity implements TransferDetailCallback {

    private ContextualBase presenter;

    private Bundle dataBundle;

    private BtradeCommBstDetailActivityBinding binding;

    private BSTDetailAdapter adapter;

    private void setViews() {
        setStatusBarDrawable(CashIoConfig.getInstance().detailStrings.detailTitle);

        // The adapter starts with null data and gets rows only through onListLoaded.
        adapter = new BSTDetailAdapter(context, null);

        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    private void setListeners() {

    }

    @Override
    public void onListLoaded(List list) {
        // Relies on setViews having created the adapter. onCreate guarantees this by running
        // setViews before handleBundle.
        adapter.updateData(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_bst_detail_activity);
        binding.setIsNight(ThemeManager.isNightMode());
        // The presenter exists before setViews runs, and handleBundle is the last step, so any
        // onListLoaded call made from handleBundle finds the adapter already created.
        presenter = CashIoPresenterFactory.createDetail(this, this);
        setViews();
        setListeners();
        // The locator's injection fills no field here (dataBundle carries no @Autowired in any
        // file), so the "data" extra is read either way.
        if (ServiceLocator.isReady()) {
            ServiceLocator.getInstance().register(this);
        }
        dataBundle = getIntent().getBundleExtra("data");
        presenter.handleBundle(dataBundle);
    }
}
