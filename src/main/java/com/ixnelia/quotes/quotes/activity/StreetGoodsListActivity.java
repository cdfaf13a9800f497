/*
 * Shows a list built from a ResponseStreetGoods object passed in the intent, made of a header row
 * and list rows whose horizontal scroll views move together. onCreate binds the layout, registers
 * the header's scroll view, reads the extra and then builds the adapter and title bar, so the
 * adapter only receives the data after initData has run. The adapter reports each row's scroll
 * view through onScrollViewAdded, and onScrollChanged pushes one offset to every registered view.
 * The title bar's right button shares a screenshot of the activity together with a download QR
 * code.
 */
package com.ixnelia.quotes.quotes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.ResponseStreetGoods;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StreetgoodsActivityBinding;
import com.ixnelia.quotes.quotes.view.MyCHScrollView11;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.StreetGoodsAdapter;

public class StreetGoodsListActivity extends MarketBaseActivity implements StreetGoodsAdapter.ScrollSyncListener  {
    public StreetgoodsActivityBinding binding;
    public StreetGoodsAdapter adapter;
    /**
     * Raw list of MyCHScrollView11 kept in registration order: index 0 is the header's view added
     * in onCreate, and later entries come from the adapter. Every entry is cast back to
     * MyCHScrollView11 when read.
     */
    public List scrollViews = new ArrayList<>();
    public ResponseStreetGoods streetGoods;
    /**
     * The one view onScrollChanged leaves alone, matched by reference rather than by equals.
     */
    public HorizontalScrollView headScrollView;


    @Override
    public void onScrollViewAdded(MyCHScrollView11 scrollView) {
        addScrollView(scrollView);
    }

    //将子listView中的横向滚动View添加到列表中
    public final void addScrollView(final MyCHScrollView11 scrollView) {
        // A newly registered row is aligned with the most recently registered view. For example,
        // if the last view sits at scrollX 240, the new one is scrolled to 240. If the offset is 0
        // nothing is posted.
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final int scrollX = ((MyCHScrollView11) scrollViews.get(size - 1)).getScrollX();
            if (scrollX != 0) {
                // The scrollTo is posted to the list's message queue, so it runs later rather than
                // during this call. The view is still added to the list straight away below.
                binding.refreshListView.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(scrollView);
    }


    private void initData() {
        // The extra is cast directly to ResponseStreetGoods. Without it, streetGoods stays null
        // and is handed to the adapter unchanged.
        streetGoods = (ResponseStreetGoods) getIntent().getSerializableExtra("responseStreetGoods");
    }

    private void initView() {
        // Passing this as the ScrollSyncListener is what routes the adapter's callbacks into
        // onScrollViewAdded and onScrollChanged.
        adapter = new StreetGoodsAdapter(context,streetGoods,this);
        binding.refreshListView.getRefreshableView().setAdapter(adapter);
        // Pull-to-refresh is turned off, so the list only ever shows the data that came with the
        // intent.
        binding.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleView.setRightImage_ChangeSkin_Share();
        if (VersionBConfig.isNeedShare()) binding.titleView.ib_title_right.setVisibility(View.VISIBLE);
        else binding.titleView.ib_title_right.setVisibility(View.GONE);
        binding.titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActivity(StreetGoodsListActivity.this);
            }
        });
        changeSkin();
    }

    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.firstDivider,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.secondDivider,BaseConfig.IS_NIGHT_SKIN);
    }

    public static void shareActivity(StreetGoodsListActivity activity){
        activity.showShareDialog();
    }

    private void showShareDialog() {
        ShareParam shareParam = new ShareParam();
        // The image is a capture of the whole activity screen, paired with the download QR link.
        shareParam.setOrgBitmap(JImageUtil.captureActivityScreen(this));
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        BaseRouteService.showBottomQRcodeShareDialog(this, shareParam,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.streetgoods_activity);
        MyCHScrollView11 headView = binding.headLayout.findViewById(R.id.streedgoodslisthead);
        // Registering the header before initView makes it index 0, ahead of any rows the adapter
        // adds.
        scrollViews.add(headView);
        initData();
        initView();
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves every registered view to the reported offsets, header and rows alike, except the
        // one held in headScrollView.
        for (Iterator localIterator = scrollViews.iterator(); localIterator.hasNext(); ) {
            HorizontalScrollView localHorizontalScrollView = (MyCHScrollView11) localIterator.next();
            if (headScrollView != localHorizontalScrollView) {
                localHorizontalScrollView.smoothScrollTo(l, t);
            }
        }
    }
}
