/*
 * Provides an abstract activity that shows a pull-to-refresh ListView with a load-more footer, a
 * loading animation and a blank or failure view. onCreate sets the layout, looks up views and adds
 * the footer in initView, then wires the scroll and refresh listeners in initRefreshListView, and
 * only then calls the subclass's initData. Pulling down calls pullToRefresh, and reaching the last
 * item calls pullToLoadMore. The footer views are shared state: the load-more listener shows them,
 * and setDataLoadFinish changes them to the end-of-data state. Subclasses report empty or failed
 * results through showBlankView and remove that view with removeBlankView.
 */
package com.velverio.market.module.base.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;

import unnamed.MarketTabConfig;

public abstract class BasePullListActivity extends MarketBaseActivity{

    /**
     * These are type codes for showBlankView. Any other value still installs the blank view as the
     * empty view, but leaves the visibility and text of its children as the layout defines them.
     */
    protected static final int FAILURE = 0;
    protected static final int NODATA = 1;
    protected static final int PAGE_NUM = 20;
    protected static final int SUMLEN = 30;
    protected int PAGE_INDEX = 1;
    /**
     * This is reset to 0 each time a pull-down refresh starts, before pullToRefresh is called.
     */
    protected int lastId = 0;
    protected TopTitleView topTitleview;
    protected ListView refreshableListView;
    protected View mFooterLayout;
    protected PullToRefreshListView basePtr;
    private TextView TvMessage;
    private View blankView;
    private ImageView failImage;
    private ImageView blankImage;
    private LayoutInflater inflater;
    private ImageView ivLoading;
    private TextView statusBarView;
    protected RelativeLayout base_pulllist_parent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.base_activity_pulllist);
        initView();
        // Listeners are attached after initView, because they use basePtr and mFooterLayout, which
        // initView assigns.
        initRefreshListView();
        // initData runs last, so the subclass finds every view and listener already in place.
        initData();
    }

    private void initView() {
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        topTitleview = (TopTitleView) findViewById(R.id.top_titleview);
        base_pulllist_parent = (RelativeLayout) findViewById(R.id.base_pulllist_parent);
        setTitleBackPress();
        setStatusBarTheme();
        basePtr = (PullToRefreshListView) findViewById(R.id.base_ptr);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refreshableListView = basePtr.getRefreshableView();
        // The footer is inflated with no parent, because ListView adopts it through addFooterView
        // below.
        mFooterLayout = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        pulldown_footer_text = (TextView) mFooterLayout.findViewById(R.id.pull_to_load_footer_hint_textview);
        pulldown_footer_loading = (ProgressBar) mFooterLayout.findViewById(R.id.pull_to_load_footer_progressbar);
        // The footer starts empty with its spinner hidden, and stays so until the last list item
        // first becomes visible.
        pulldown_footer_text.setText("");
        pulldown_footer_loading.setVisibility(View.GONE);
        // The footer is added here, before any subclass code in initData can set an adapter on the
        // list.
        refreshableListView.addFooterView(mFooterLayout);
        setTopTitleViewStatusBar();
    }


    /**
     * 请求blank页面
     *
     * @param type          类型
     * @param msg           提示
     * @param defaultResIcon
     */
    public void showBlankView(int type, String msg, int defaultResIcon) {
        // Each call inflates a new blank view and replaces the reference, so removeBlankView can
        // only detach the most recent one.
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        TvMessage = (TextView) blankView.findViewById(R.id.tv_content);
        basePtr.setEmptyView(blankView);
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
        // The message colour follows MarketTabConfig.isNightSkin whichever type was passed.
        ChangeSkinUtils.getInstance().setBase666Color(TvMessage, MarketTabConfig.isNightSkin);

    }

    /**
     * 请求blank页面
     *
     * @param type
     * @param msg
     */
    public void showBlankView(int type, String msg) {
        // This variant never sets an image resource, so the icons come from the layout and the
        // skin update at the end.
        blankView = inflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        TvMessage = (TextView) blankView.findViewById(R.id.tv_content);
        basePtr.setEmptyView(blankView);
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
        ChangeSkinUtils.getInstance().setBase666Color(TvMessage, MarketTabConfig.isNightSkin);
        // Both icons and the text are passed to the skin helper after the type branch has chosen
        // which one is visible.
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, TvMessage);
    }

    public void removeBlankView() {
        if (blankView != null) {
            // This does nothing until showBlankView has run at least once, since blankView starts
            // as null.
            basePtr.removeViewInLayout(blankView);
        }
    }

    /**
     * The static accessors read one activity's private footer views, and the anonymous listeners
     * below use them through BasePullListActivity.this.
     */
    public static ProgressBar getPulldownFooterLoading(BasePullListActivity base) {
        return base.pulldown_footer_loading;
    }

    private ProgressBar pulldown_footer_loading;
    private TextView pulldown_footer_text;

    public static TextView getPulldownFooterText(BasePullListActivity base) {
        return base.pulldown_footer_text;
    }

    public void setTitle(String title) {
        setTopTitle(title);
    }


    public void showLoading() {
        ivLoading.setVisibility(View.VISIBLE);
        // The iv_loading drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable anim = (AnimationDrawable) ivLoading.getDrawable();
        anim.start();
    }

    public void endLoading() {
        ivLoading.setVisibility(View.GONE);
    }


    private void initRefreshListView() {
        basePtr.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The footer is shown in the loading state (load-more text plus spinner) before
                // pullToLoadMore is asked for the next page.
                getPulldownFooterText(BasePullListActivity.this).setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                mFooterLayout.setVisibility(View.VISIBLE);
                getPulldownFooterLoading(BasePullListActivity.this).setVisibility(View.VISIBLE);
                pullToLoadMore(basePtr);
            }
        });
        basePtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // lastId is reset and the footer hidden first, so a refresh starts from the first
                // page without the load-more footer showing.
                lastId = 0;
                mFooterLayout.setVisibility(View.GONE);
                pullToRefresh(refreshView);
            }

        });
    }

    /**
     * This and addPullDowFootView only act once initView has created mFooterLayout.
     */
    public void setRemovePullDowFootView() {
        if (mFooterLayout != null) {
            refreshableListView.removeFooterView(mFooterLayout);
        }

    }

    public void addPullDowFootView() {
        if (mFooterLayout != null) {
            refreshableListView.addFooterView(mFooterLayout);
        }
    }


    /**
     * Switches the footer to the end-of-data text and hides its spinner. The footer itself stays
     * visible.
     */
    public void setDataLoadFinish() {
        getPulldownFooterText(BasePullListActivity.this).setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        getPulldownFooterLoading(BasePullListActivity.this).setVisibility(View.GONE);
    }


    public void setNightSkin() {
        // setNightSkin reads MarketTabConfig.isNightSkin, while changeBaseSkin below reads
        // BaseConfig.IS_NIGHT_SKIN.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(base_pulllist_parent,MarketTabConfig.isNightSkin);
        // The footer text is re-coloured only once initView has created it.
        if (pulldown_footer_text != null) {
            ChangeSkinUtils.getInstance().setBase666Color(pulldown_footer_text, MarketTabConfig.isNightSkin);
        }
    }

    public void changeBaseSkin(){
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(base_pulllist_parent, BaseConfig.IS_NIGHT_SKIN);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Called when the last list item becomes visible, after the footer has been switched to its
     * loading state.
     */
    public abstract void pullToLoadMore(PullToRefreshBase<ListView> base);

    /**
     * Called on pull-down, after lastId has been reset to 0 and the footer hidden.
     */
    public abstract void pullToRefresh(PullToRefreshBase<ListView> base);

    /**
     * Runs once at the end of onCreate, after all views and listeners are set up.
     */
    public abstract void initData();

}
