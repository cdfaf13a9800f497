/*
 * Provides an abstract lazy-loading fragment that reuses the pull-to-refresh list layout and hides
 * its title bar. initView inflates the layout, binds views and listeners through setViews, and
 * then calls the initViews hook. initData is delayed until onFirstUserVisible. A pull-down gesture
 * calls pullToRefresh and a pull-up gesture calls pullToLoadMore, both through one two-way
 * listener. The showBlankView variants install a fresh empty view whose icons follow the
 * night-skin flag in MarketTabConfig.
 */
package com.velverio.market.module.base.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.databinding.BaseActivityPulllistBinding;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import unnamed.MarketTabConfig;

public abstract class BasePullListFragment extends BaseLazyLoadFragment{

    protected static final int FAILURE = 0;
    protected static final int NODATA = 1;

    /**
     * These fields are static and not final, so every instance of every subclass shares one value,
     * and a change made by one instance affects all of them.
     */
    public static int PAGE_NUM = 20;
    public static int NUM = 1;
    protected TopTitleView topTitleview;
    protected ListView refreshableListView;
    protected PullToRefreshListView basePtr;
    private TextView TvMessage;
    public View blankView;
    private ImageView failImage;
    private ImageView blankImage;
    private LayoutInflater inflater;
    private ImageView ivLoading;
    private BaseActivityPulllistBinding binding;
    public RelativeLayout base_pulllist_parent;
    public RelativeLayout rl_margin_ad;
    public LinearLayout lladdshequn;
    public ImageView img_margin;
    public ImageView imgc;
    public View quotesheader;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity_pulllist);
        // Views are bound from mContentView right after setContentView, so initViews overrides can
        // use every bound field.
        setViews( mContentView);
        initViews();
    }

    /**
     * This is an empty hook that subclasses may override. It runs after all views are bound and
     * the listener is attached.
     */
    public void initViews(){

    }

    @Override
    public void onFirstUserVisible() {
        // Data loading waits until the fragment is first visible to the user, instead of running
        // when the view is created.
        initData();
    }

    private void setViews(View view) {
        topTitleview = (TopTitleView) view.findViewById(R.id.top_titleview);
        img_margin = (ImageView) view.findViewById(R.id.img_margin);
        imgc = (ImageView) view.findViewById(R.id.imgc);
        rl_margin_ad = (RelativeLayout) view.findViewById(R.id.rl_margin_ad);
        lladdshequn = (LinearLayout) view.findViewById(R.id.lljrsq);
        base_pulllist_parent = (RelativeLayout) view.findViewById(R.id.base_pulllist_parent);
        // The shared layout's title bar is always hidden in this fragment, although setTitle can
        // still change its text.
        topTitleview.setVisibility(View.GONE);
        basePtr = (PullToRefreshListView) view.findViewById(R.id.base_ptr);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refreshableListView = basePtr.getRefreshableView();
        quotesheader = view.findViewById(R.id.quotesheader);
        // One two-way listener routes pull-down to pullToRefresh and pull-up to pullToLoadMore. No
        // footer view is involved, unlike the activity version.
        basePtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToLoadMore(refreshView);
            }
        });
        // Skin colours are applied once here, when the views are bound.
        changeSkin();
    }

    public void setTitle(String title) {
        topTitleview.setTitle(title);
    }


    /**
     * 请求blank页面
     * @param type
     * @param msg
     * @param defaultResIcon
     */
    public void showBlankView(int type, String msg, int defaultResIcon) {
        // Inflation uses the fragment's context field, and each call replaces blankView with a new
        // instance.
        blankView = View.inflate(context, R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        TvMessage = (TextView) blankView.findViewById(R.id.tv_content);
        basePtr.setEmptyView(blankView);

        // The icon is swapped to the variant that matches the current skin. For example,
        // base_empty_nodata_light becomes base_empty_nodata_dark in night mode. Any other resource
        // is passed through unchanged.
        if (MarketTabConfig.isNightSkin) {
            if (defaultResIcon == R.drawable.base_empty_nodata_light) {
                defaultResIcon = R.drawable.base_empty_nodata_dark;
            }
            if (defaultResIcon == R.drawable.base_error_no_signal_light) {
                defaultResIcon = R.drawable.base_error_no_signal_dark;
            }
        } else {
            if (defaultResIcon == R.drawable.base_empty_nodata_dark) {
                defaultResIcon = R.drawable.base_empty_nodata_light;
            }
            if (defaultResIcon == R.drawable.base_error_no_signal_dark) {
                defaultResIcon = R.drawable.base_error_no_signal_light;
            }
        }


        // For FAILURE, msg is ignored and the shared network-error string is shown instead.
        if (type == NODATA) {
            blankImage.setVisibility(View.VISIBLE);
            blankImage.setImageResource(defaultResIcon);
            failImage.setVisibility(View.GONE);
            TvMessage.setVisibility(View.VISIBLE);
            TvMessage.setText(msg);
        } else if (type == FAILURE) {
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            failImage.setImageResource(defaultResIcon);
            TvMessage.setVisibility(View.VISIBLE);
            TvMessage.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
        }

    }

    public abstract void pullToLoadMore(PullToRefreshBase<ListView> refreshView);
    public abstract void pullToRefresh(PullToRefreshBase<ListView> refreshView);
    public abstract void initData();

    public void showLoading() {
        ivLoading.setVisibility(View.VISIBLE);
        AnimationDrawable anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
    }

    @Override
    public void endLoading() {
        ivLoading.setVisibility(View.GONE);
    }

    private void changeSkin(){
        // The list, the parent layout and the pull header are all given the background for
        // MarketTabConfig.isNightSkin.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(basePtr, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(base_pulllist_parent, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(basePtr.getHeaderView(), MarketTabConfig.isNightSkin);
    }


    /**
     * 请求blank页面
     * @param type
     * @param msg
     */
    public void showBlankView(int type, String msg) {
        blankView = View.inflate(context, R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        TvMessage = (TextView) blankView.findViewById(R.id.tv_content);
        basePtr.setEmptyView(blankView);

        // Both icons are set from the skin flag before the type branch, so whichever one the
        // branch reveals already matches the skin.
        if (MarketTabConfig.isNightSkin) {
            blankImage.setImageResource(R.drawable.base_empty_nodata_dark);
            failImage.setImageResource(R.drawable.base_error_no_signal_dark);
        } else {
            blankImage.setImageResource(R.drawable.base_empty_nodata_light);
            failImage.setImageResource(R.drawable.base_error_no_signal_light);
        }

        if (type == NODATA) {
            blankImage.setVisibility(View.VISIBLE);
            failImage.setVisibility(View.GONE);
            TvMessage.setVisibility(View.VISIBLE);
            TvMessage.setText(msg);
        } else if (type == FAILURE) {
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.VISIBLE);
            TvMessage.setVisibility(View.VISIBLE);
            TvMessage.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
        }

    }


}
