/*
 * Shows a stock's issuer list with a total-holdings header and per-row expand state. start keeps
 * its arguments in static fields and launches the screen. onCreate binds the layout, builds the
 * adapter over an empty list in initView, then loadPromoterData fetches data through NewStockApi
 * while a loading dialog is shown. On success the list is replaced, every row is collapsed and the
 * list goes to the adapter. A header toggle expands or collapses all rows, and a row tap flips one
 * row; both change isExpand on the shared list before redrawing.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.PromoterInfo;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewStockPromoterAdapter;
import com.ixnelia.module_newstock.databinding.NewstockDetailPromoterBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.NewStockApi;

/**
 * 新股发行人详情
 */
public class NewStockPromoterListActivity extends MarketBaseActivity implements NewStockPromoterAdapter.PromoterClickListener {
    public NewstockDetailPromoterBinding binding;

    /**
     * Static and not carried in the Intent, so each start call overwrites them for every instance
     * of this screen, and initView and loadPromoterData read whatever the last call set.
     */
    public static String stockCode, title, market;

    public NewStockPromoterAdapter adapter;

    public List<PromoterInfo.Databean.Data> promoters = new ArrayList<>();

    /**
     * False means the next header tap expands every row and switches to closeIconRes and the close
     * text.
     */
    public boolean expandAll = false;//是否已展开全部

    public int openIconRes;

    public int closeIconRes;

    public LoadingDialog loadingDialog;

    /**
     * ipoId is stored as stockCode, which loadPromoterData sends as the stock argument of the
     * request.
     */
    public static void start(Context context, String ipoId, String title, String market) {
        stockCode = ipoId;
        NewStockPromoterListActivity.title = title;
        NewStockPromoterListActivity.market = market;
        context.startActivity(new Intent(context, NewStockPromoterListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_detail_promoter);
        binding.setIsNight(AppConfig.isNightSkin);
        setTitleBackPress();
        setStatusBarTheme();
        // initView must run before loadPromoterData, which shows the loadingDialog and feeds the
        // adapter that initView creates.
        initView();
        setListeners();
        loadPromoterData();
    }

    private void loadPromoterData() {
        loadingDialog.show();
        NewStockApi.getInstance12().getPromoterInfo(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<PromoterInfo>() {
            @Override
            public void onSuccess(PromoterInfo info) {
                // If info or its data is null, promoters keeps its previous contents and the
                // header text is left unset.
                if (info != null && info.data != null) {
                    String ratio = ReportBase.FormatBigNumKeepTwo(StringHelper.getValueNotNullReturnGG(info.data.shareholdingRatioTotal), context);
                    String str1 = context.getResources().getString(R.string.faqirenguzhanfaxingzongshu, "  " + ratio);
                    binding.hold.setText(StringHelper.getBeanStringSpecification(str1, "%"));

                    // This swaps in the server's list, or an empty one when it is null. The adapter
                    // still holds the initial empty list until updateData hands it this one.
                    promoters = info.data.data != null ? info.data.data : new ArrayList<PromoterInfo.Databean.Data>();
                }
                // Rows are collapsed before the adapter gets them, so each load starts folded; an
                // empty result leaves the adapter on its earlier list.
                if (promoters != null && !promoters.isEmpty()) {
                    for(PromoterInfo.Databean.Data p : promoters) {
                        p.isExpand = false;
                    }
                    adapter.updateData(promoters, false);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int code, String message, String e) {
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        boolean night = AppConfig.isNightSkin;
        // The icons are picked once, from the night-skin flag at creation.
        openIconRes = night ? R.drawable.newstock_open_analyse_night : R.drawable.newstock_open_analyse;
        closeIconRes = night ? R.drawable.newstock_close_analyse_night : R.drawable.newstock_close_analyse;

        loadingDialog = new LoadingDialog(this);
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setTitle(title);
        }

        // The adapter starts on the still-empty promoters list, so no rows show until a successful
        // load calls updateData.
        adapter = new NewStockPromoterAdapter(this, promoters);
        adapter.setOnItemClickListener(this);
        binding.listView.setAdapter(adapter);
    }

    private void setListeners() {
        binding.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches set every row's isExpand to the new expandAll value and pass that
                // value to updateData, so the row flags and the header agree after each tap.
                if (expandAll) {
                    binding.expandIcon.setImageResource(openIconRes);
                    binding.expandText.setText(context.getResources().getString(R.string.open_analyse));
                    expandAll = false;
                    for (PromoterInfo.Databean.Data p : promoters) {
                        p.isExpand = false;
                    }
                    adapter.updateData(promoters, expandAll);
                } else {
                    binding.expandText.setText(context.getResources().getString(R.string.close_analyse));
                    binding.expandIcon.setImageResource(closeIconRes);
                    expandAll = true;
                    for (PromoterInfo.Databean.Data p : promoters) {
                        p.isExpand = true;
                    }

                    adapter.updateData(promoters, expandAll);
                }
            }
        });
    }

    @Override
    public void onPromoterClick(int position, PromoterInfo.Databean.Data data, View view) {
        if (promoters == null || promoters.isEmpty()) {
            return;
        }
        // The row at position is set to the opposite of data.isExpand, then notifyDataSetChanged
        // redraws the whole list rather than one row.
        boolean expand = data.isExpand;
        if (expand) {
            promoters.get(position).isExpand = false;
        } else {
            promoters.get(position).isExpand = true;
        }
        adapter.notifyDataSetChanged();
    }
}
