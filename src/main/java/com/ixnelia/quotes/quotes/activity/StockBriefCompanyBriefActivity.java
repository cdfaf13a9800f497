/*
 * Shows a company profile for one stock through data binding, with a top price bar built from the
 * passed ItemBaseInfo. launch packs the code, the name, an optional already-fetched bean and the
 * base info into extras. onCreate inflates the binding and sets the night flag, then initData
 * reads the extras. A bean passed in the intent is bound at once; otherwise loadBrief fetches one
 * and binds the result, or an empty DataBean on failure. initView then sets the title, the back
 * button and the feedback row.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.service.market.response.GetBriefCompanyIntroductionBean;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefCompanyBriefActivityBinding;

import unnamed.MarketFlowService;

/**
 * 公司简介
 */

public class StockBriefCompanyBriefActivity extends StockBaseTopPriceActivity {

    private GetBriefCompanyIntroductionBean briefBean;
    private StockBriefCompanyBriefActivityBinding binding;
    private ItemBaseInfo baseInfo;
    private boolean isHk;
    private String stockCode;
    private String stockName;


    public static void launch(Context context, String code, String name, GetBriefCompanyIntroductionBean bean, ItemBaseInfo baseInfo) {
        Intent intent = new Intent(context, StockBriefCompanyBriefActivity.class);
        // The Parcelable cast picks the Parcelable putExtra overload, matching getParcelableExtra
        // in initData. The bean goes through the Serializable overload and is read back with
        // getSerializableExtra.
        intent.putExtra("baseinfo", (android.os.Parcelable) baseInfo);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        intent.putExtra("briefBean", bean);
        context.startActivity(intent);
    }

    private void initData() {
        baseInfo = getIntent().getParcelableExtra("baseinfo");
        stockCode = getIntent().getStringExtra("code");
        stockName = getIntent().getStringExtra("name");
        briefBean = (GetBriefCompanyIntroductionBean) getIntent().getSerializableExtra("briefBean");

        isHk = ReportBase.isHK(stockCode);
        binding.setIsChairman(isHk); // the binding names the HK switch isChairman (HK: chairman and the HK rows)
        // Only a missing bean triggers the network request.
        if (briefBean == null) {
            loadBrief();
        } else {
            binding.setBean(briefBean.data);
        }
        initTopPriceView(binding.topPriceLayout, baseInfo);
    }


    private void loadBrief() {
        MarketFlowService.getInstance().getBriefCompanyIntroduction(stockCode, new BaseCacheCallBack<GetBriefCompanyIntroductionBean>() {
            @Override
            public void onFinish(GetBriefCompanyIntroductionBean data, boolean isCache) {
                // Rebinds whenever the result and its data field are non-null, whether or not the
                // result came from cache.
                if (data != null && data.data != null) {
                    binding.setBean(data.data);
                }
            }

            @Override
            public void onFailure(String info) {
                // Binds an empty DataBean so the layout still gets a bean, with blank fields, when
                // the request fails.
                binding.setBean(new GetBriefCompanyIntroductionBean.DataBean());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and initView, because both write to it.
        binding = DataBindingUtil.setContentView(this, R.layout.stock_brief_company_brief_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initData();
        setStatusBarTheme();
        initView();
    }

    @Override
    public void setStatusBarTheme() {
        // Looks up the status bar view by its common-library id and skips the theme change when
        // this layout has no such view.
        TextView tvStatusBarView = (TextView) findViewById(com.evdevan.comm.R.id.tv_status_bar);
        if (tvStatusBarView != null) {
            IBarUtil.changeStatusBarTheme(StockBriefCompanyBriefActivity.this, tvStatusBarView);
        }
    }

    private void initView() {
        binding.titleBar.setTitle(context.getResources().getString(R.string.news_company_survey));
        binding.titleBar.setRightVisibility(View.GONE);
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Hides the feedback row when the is_need_feedback resource is false. The button listener
        // is set either way.
        if (!context.getResources().getBoolean(R.bool.is_need_feedback)) {
            binding.feedbackLayout.setVisibility(View.GONE);
        }
        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRouteConfig.startFeedBackActivity();
            }
        });
    }
}
