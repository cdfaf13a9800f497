/*
 * Sets up a data-bound screen with two vertical lists, each backed by its own MySubAdapter, a
 * title bar with its right button hidden, and a loading dialog shown at creation. A click on the
 * entry button either opens a web page or calls requestData, and the other two texts call
 * requestData. The activity is an EventBus subscriber only between onResume and onStop, and
 * onResume also reapplies the night-skin flag to the binding.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.ActivityMySubscriptionsBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.event.MySubscribeTopicalEvent;
import com.ixnelia.personalandmessage.adapter.MySubAdapter;
import com.ixnelia.personalandmessage.mvvm.MySubscriptionsViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.MarketTabConfig;

public class MySubscriptionsActivity extends BasePersonalActivity {

    private MySubscriptionsViewModel viewModel;
    private ActivityMySubscriptionsBinding binding;

    /**
     * Back firstRecyclerView and secondRecyclerView respectively.
     */
    private MySubAdapter adapter, secondAdapter;
    private AccountManager requestHelper;
    /**
     * Chooses the entry button's action: 0 opens the web page, any other value reloads the data.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_subscriptions);

        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(MySubscriptionsViewModel.class);

        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.setLifecycleOwner(this);

        binding.titleBar.ib_title_right.setVisibility(View.GONE);
        setTopTitleViewStatusBarWithBack();
        initAdapter();
        initListener();

        // The dialog shown here is closed in onStop.
        showLoadingDialog();
        requestHelper = AccountManager.initWithContext(context);
        requestData();
    }

    /**
     * Pushes the current night-skin flag into the layout; it runs on each onResume so a skin
     * change made elsewhere shows on return.
     */
    private void changeViewSkin() {
        binding.setIsNight(MarketTabConfig.isNightSkin);
    }

    private void initAdapter() {
        adapter = new MySubAdapter(this);
        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.firstRecyclerView.setAdapter(adapter);
        secondAdapter = new MySubAdapter(this);
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.secondRecyclerView.setAdapter(secondAdapter);
    }

    private void initListener() {
        // the layout's entry button is buttonText, its retry and reload texts the second and third titles
        binding.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // The server's H5 base plus a fixed path is the default; a non-empty
                    // BaseConfig.BigV_URL replaces it.
                    String webUrl = ServerManager.getInstance().getCouldH5Server() + "/NewSecretary/?hideNavBar=1";
                    if (!TextUtils.isEmpty(BaseConfig.BigV_URL)) {
                        webUrl = BaseConfig.BigV_URL;
                    }
                    BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, webUrl);
                } else {
                    requestData();
                }
            }
        });
        binding.secondTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        binding.thirdTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    private void requestData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(MySubscribeTopicalEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        changeViewSkin();
        // EventBus throws when a subscriber registers twice, so the check lets onResume run again
        // after a pause without an onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        closeLoadingDialog();
        // Pairs with the register in onResume, so MAIN-thread events reach this screen only while
        // it is between onResume and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
