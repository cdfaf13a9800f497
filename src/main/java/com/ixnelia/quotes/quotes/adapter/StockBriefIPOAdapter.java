/*
 * Renders one list row on a stock brief page that shows or hides two groups of bound views based
 * on flags in the loaded company introduction, and wires their clicks to navigation. The caller
 * assigns context, stockName, stockCode and briefCompany as public fields. onCreateViewHolder
 * inflates the layout into an IpoViewHolder, and onBindViewHolder then reads those fields to set
 * visibility and click handlers. One group leads to the new-stock details screen behind a login
 * check; the other opens the placing-result screen without one.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockbriefIpoAdapterBinding;

import unnamed.LoginNavigator;

public class StockBriefIPOAdapter extends BaseDelegateAdapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate the row and to start every navigation, so it must be set before the
     * adapter creates or binds views.
     */
    public Context context;
    public String stockName;
    /**
     * Passed with stockName to each navigation call; the click handlers read these fields when a
     * click fires, not when the row is bound.
     */
    public String stockCode;
    /**详情*/
    public GetBriefCompanyIntroductionBean briefCompany;

    @Override
    public int getItemCount() {
        // This adapter always contributes exactly one row, and binding ignores the position it is
        // given.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With no introduction loaded, visibility stays as inflated, but the click listeners below
        // are still attached.
        if(briefCompany != null){
            // isIssuanceInfo decides a, e and c together: VISIBLE when true, GONE when false so
            // they take no space.
            if (briefCompany.data.isIssuanceInfo()){
                ((IpoViewHolder)holder).binding.a.setVisibility(View.VISIBLE);
                ((IpoViewHolder)holder).binding.e.setVisibility(View.VISIBLE);
                ((IpoViewHolder)holder).binding.c.setVisibility(View.VISIBLE);
            }else{
                ((IpoViewHolder)holder).binding.a.setVisibility(View.GONE);
                ((IpoViewHolder)holder).binding.e.setVisibility(View.GONE);
                ((IpoViewHolder)holder).binding.c.setVisibility(View.GONE);
            }

            // isPlacingResult controls b, g and d as a second group, independent of the first
            // flag.
            if(briefCompany.data.isPlacingResult()){
                ((IpoViewHolder)holder).binding.b.setVisibility(View.VISIBLE);
                ((IpoViewHolder)holder).binding.g.setVisibility(View.VISIBLE);
                ((IpoViewHolder)holder).binding.d.setVisibility(View.VISIBLE);
            }else{
                ((IpoViewHolder)holder).binding.b.setVisibility(View.GONE);
                ((IpoViewHolder)holder).binding.g.setVisibility(View.GONE);
                ((IpoViewHolder)holder).binding.d.setVisibility(View.GONE);
            }
        }
        ((IpoViewHolder)holder).binding.a.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A logged-in user goes straight to the details screen. Otherwise login is
                // started, and the details screen opens only if the listener reports success, so a
                // cancelled or failed login leaves the user where they were.
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.startNewStockDetailsActivityByPush2(context, stockCode, stockName, false, true);
                }else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isSuccess) {
                                    if (isSuccess) {
                                        BaseRouteService.startNewStockDetailsActivityByPush2(context, stockCode, stockName, false, true);
                                    }
                                }
                            });
                }
            }
        });
        ((IpoViewHolder)holder).binding.e.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Same login-gated navigation as the click on a.
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.startNewStockDetailsActivityByPush2(context, stockCode, stockName, false, true);
                }else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isSuccess) {
                                    if (isSuccess) {
                                        BaseRouteService.startNewStockDetailsActivityByPush2(context, stockCode, stockName, false, true);
                                    }
                                }
                            });
                }
            }
        });

        ((IpoViewHolder)holder).binding.b.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Placing results open with no login check, from both b and g.
                NewStockUtils.gotoPlacingResult(context,stockName,stockCode);
            }
        });
        ((IpoViewHolder)holder).binding.g.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                NewStockUtils.gotoPlacingResult(context,stockName,stockCode);
            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.stockbrief_ipo_adapter,viewGroup, false);
        return new IpoViewHolder(view);
    }

    public static class IpoViewHolder extends RecyclerView.ViewHolder {
        public StockbriefIpoAdapterBinding binding;
        public IpoViewHolder(View view) {
            super(view);
            // Attaches the generated binding to the inflated view and reads the night-skin flag
            // once, when the holder is created.
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }
}
