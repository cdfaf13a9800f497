/*
 * Shows the news-search history list inside MainSearchActivity. onCreateView inflates the layout,
 * and initView finds the views and builds a footer that holds a clear-history control.
 * onActivityCreated then binds the host activity, and initData wires an adapter over an empty
 * Vector. refreshHistoryList pushes new data into that adapter and shows or hides the footer,
 * while setNoDataVisibility and showEmptyView switch between the list and an empty-state view.
 * Colours are applied once, when the views are created, from two separate night-mode flags.
 */
package com.ixnelia.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;
import com.ixnelia.search.activity.MainSearchActivity;

import java.util.Vector;

import unnamed.EmptyViewHelper;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.SearchChannelAdapter;

public class SearchNewsFragment extends BaseFragment {

    public View rootView;
    public Vector historyList;
    public LinearLayout newsLayout;
    public View dividerLine;
    public View blankLayout;
    public ListView newsListView;
    public TextView cleanHistoryText;
    public View footerView;
    public LinearLayout footerLayout;
    public SearchChannelAdapter adapter;
    public LinearLayout noDataLayout;
    public TextView titleText;
    /**
     * Set by attachActivity only when the context is a MainSearchActivity; otherwise it stays
     * null. changeSkin, initView and initData use it without a null check.
     */
    public MainSearchActivity activity;

    /**
     * Static accessor that the anonymous listeners below use to reach the host. It returns null if
     * the host was never bound.
     */
    public static MainSearchActivity getHostActivity(SearchNewsFragment fragment) {
        return fragment.activity;
    }

    /**
     * The base colours follow BaseConfig.IS_NIGHT_SKIN, while the title and divider overrides
     * follow MarketTabConfig.isNightSkin. The two flags are read separately, and in day mode the
     * title and divider keep their layout colours. This needs the views from initView and, in
     * night mode, a non-null activity for its resources.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseDeepBackgroundColor(rootView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(footerView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(noDataLayout, BaseConfig.IS_NIGHT_SKIN);
        if(MarketTabConfig.isNightSkin){
            titleText.setBackgroundColor(activity.getResources().getColor(R.color.night_base_bg));
            titleText.setTextColor(activity.getResources().getColor(R.color.night_teletext_jiacha_color));
            dividerLine.setBackgroundColor(activity.getResources().getColor(R.color.night_base_item_divide_color));
        }
    }

    /**
     * The arguments Bundle is empty; this fragment takes no parameters.
     */
    public static SearchNewsFragment newInstance() {
        Bundle args = new Bundle();
        SearchNewsFragment fragment = new SearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 注入数据
     *
     */
    private void initData() {

        // Starts from an empty Vector, so the list shows nothing until refreshHistoryList supplies
        // data.
        historyList = new Vector();
        adapter = new SearchChannelAdapter(activity, historyList);
        newsListView.setAdapter(adapter);
        newsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only TOUCH_SCROLL (a finger dragging the list) hides the keyboard; flings and
                // idle changes do not. Both host hide methods are called.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    getHostActivity(SearchNewsFragment.this).hindSoftInput();
                    getHostActivity(SearchNewsFragment.this).hideSoftKeyboard();
                }
            }
        });

        cleanHistoryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing the cache key discards the stored news history. Refreshing with an
                // empty Vector then hides the footer (size 0), and the whole news layout is
                // hidden.
                ACache.get(getHostActivity(SearchNewsFragment.this)).remove("beanSearchNewsHistoryArrayList");
                refreshHistoryList(new Vector());
                setNewsLayoutVisibility(View.GONE);
            }
        });
        // The wrapper footerLayout is the list's footer row, and refreshHistoryList toggles only
        // the inner footerView.
        newsListView.addFooterView(footerLayout);
    }

    private void initView(View contentView) {

        //加载UI
        noDataLayout = (LinearLayout) contentView.findViewById(R.id.tv_no);
        blankLayout = contentView.findViewById(R.id.blank_layout);
        titleText = (TextView) contentView.findViewById(R.id.text_title_news_search2);
        newsLayout = (LinearLayout) contentView.findViewById(R.id.ll_news);
        newsListView = (ListView) contentView.findViewById(R.id.lv_news_search);
        dividerLine = contentView.findViewById(R.id.viewLine1);

        // footerView is inflated with no parent and placed inside this LinearLayout. The wrapper
        // is what the ListView receives, and footerView is what gets shown or hidden.
        footerLayout = new LinearLayout(activity);
        footerView = View.inflate(activity, R.layout.portfolio_search_foot_item, null);
        cleanHistoryText = (TextView) footerView.findViewById(R.id.tvCleanHis);
        footerLayout.addView(footerView);
        // Runs last because it needs every view found above.
        changeSkin();
    }

    /**
     * Assigns only when the argument is a MainSearchActivity. The stored value is the base class's
     * context field cast to that type; any other argument leaves activity unchanged.
     */
    public final void attachActivity(Context context) {
        if (context instanceof MainSearchActivity) {
            activity = (MainSearchActivity) this.context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views that initData wires up already exist.
        attachActivity(this.getContext());
        //注入数据
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Binding at attach time lets initView use activity when it builds the footer.
        attachActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachActivity(this.getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the view.
        rootView = inflater.inflate(R.layout.fragment_search_news, container, false);
        initView(rootView);

        return rootView;
    }

    /**
     * The null check lets callers invoke this before the views are created.
     */
    public void setNewsLayoutVisibility(int visibility) {
        if (newsLayout != null) {
            newsLayout.setVisibility(visibility);
        }
    }

    /**
     * Makes blankLayout visible first. The helper then receives the list and a drawable chosen by
     * the night flag; the message string is the same in both branches.
     */
    public void showEmptyView() {
        blankLayout.setVisibility(View.VISIBLE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            EmptyViewHelper.showEmptyView(MarketQuoteHelper.stockStyleMode, newsListView, getResources().getString(R.string.wei_sou_suo_dao_xiang_guan_zixun), blankLayout, R.drawable.base_empty_nodata_dark);
        } else {
            EmptyViewHelper.showEmptyView(MarketQuoteHelper.stockStyleMode, newsListView, getResources().getString(R.string.wei_sou_suo_dao_xiang_guan_zixun), blankLayout, R.drawable.base_empty_nodata_light);
        }
    }

    /**
     * GONE shows the list again; any other value, VISIBLE or INVISIBLE, shows the empty view.
     * newsListView is not null-checked, so onCreateView must already have run.
     */
    public void setNoDataVisibility(int visibility) {
        if (noDataLayout != null) {
            noDataLayout.setVisibility(visibility);
        }
        if (visibility == View.GONE) {
            newsListView.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    /**
     * Does nothing until initData has created the adapter. A list of 3 items shows the footer and
     * an empty one hides it. channellist must not be null.
     */
    public void refreshHistoryList(Vector channellist) {
        if(adapter!=null){
            adapter.updateChannels(channellist);
            if(channellist.size()>0){
                footerView.setVisibility(View.VISIBLE);
            }else{
                footerView.setVisibility(View.GONE);
            }
        }
    }
}
