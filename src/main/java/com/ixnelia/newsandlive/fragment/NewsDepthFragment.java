/*
 * Builds the depth home screen: a tab strip bound to a ViewPager whose pages come from a list of
 * depth categories. On creation the tabs are filled at once from titles cached by NewsLogic, then
 * loadDepthTitles requests the categories for code "shendu" and parent "1", puts a fixed first tab
 * in front of them, saves the result and rebuilds the tabs. While no titles are known after a load
 * or a failure, a reload layout replaces the pager, and tapping it runs the request again. Tab
 * colours follow the night-skin flag on creation, on resume and on every ChangeSkinEvent received
 * through EventBus.
 */
package com.ixnelia.newsandlive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.module.news.bean.ResponseDepthParentList;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsDepthFragmentBinding;
import com.ixnelia.newsandlive.adapter.NewsDepthFragmentPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NewsRequestService;

/**
 * 类描述：Depth 主页
 */

public class NewsDepthFragment extends LazyFragment {

    public NewsDepthFragmentBinding binding;
    public ArrayList<ResponseDepthParentList.Databean.CategoryListbean> mTitles = new ArrayList<>();
    public ArrayList<ResponseDepthParentList.Databean.CategoryListbean> depthTitles = new ArrayList<>();
    public NewsDepthFragmentPagerAdapter adapter;
    public LoadingDialog loadingDialog;
    public NewsLogic newsLogic;
    public FragmentManager fm;

    public static NewsDepthFragment newInstance() {
        NewsDepthFragment llf = new NewsDepthFragment();
        Bundle args = new Bundle();
        llf.setArguments(args);
        return llf;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated with no parent; the finished view is handed to setContentView only after the
        // setup steps below.
        View cnt = LayoutInflater.from(context).inflate(R.layout.news_depth_fragment, null);
        binding = DataBindingUtil.bind(cnt);
        // The night flag on the binding is set only here; changeSkin in this class updates the
        // divider and tab colours but not this variable.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        // Must be created before initData, because loadDepthTitles shows this dialog straight
        // away.
        loadingDialog = new LoadingDialog(context);
        // The order matters: initView creates newsLogic and the adapter, which the callback of the
        // request started by initData relies on.
        initView();
        initRefreshView();
        initListener();
        initData();
        changeSkin();
        setContentView(cnt);
    }


    private void initView() {
        newsLogic = NewsLogic.getInstance(context);
        fm = getChildFragmentManager();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt on
        // every swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);

        // The IndexCallback passed to the adapter has an empty body, so any getIndex call from it
        // does nothing.
        adapter = new NewsDepthFragmentPagerAdapter(context, fm,
                new IndexCallback() {
                    @Override
                    public void getIndex() {
                    }
                });
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setSnapOnTabClick(true);
        // Marks the first tab as selected before any swipe has happened.
        binding.tabLayout.onPageSelected(0);
        // 获取本地title 缓存（如果有）
        depthTitles = newsLogic.getDepthTitleList();
        // Shows the cached titles before the network answers; if the cache is empty, the tabs stay
        // empty until the request returns.
        adapter.setCategories(depthTitles);
        binding.tabLayout.notifyDataSetChanged();
    }


    private void initRefreshView() {
    }

    private void initListener() {
        binding.reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDepthTitles();
            }
        });
    }

    private void initData() {
        loadDepthTitles();
    }


    /**
     * 类目
     */
    public final void loadDepthTitles() {
        loadingDialog.show();
        // isCache is never read, so a cached reply and a fresh reply are handled in the same way.
        NewsRequestService.getInstance().loadCategories("shendu", "1", new BaseCacheCallBack<ResponseDepthParentList>() {
            @Override
            public void onFinish(ResponseDepthParentList response, boolean isCache) {
                if (null != response) {
                    ResponseDepthParentList.Databean databean = response.data;
                    if (null != databean) {
                        ArrayList<ResponseDepthParentList.Databean.CategoryListbean> mCategoryTitles = databean.categoryList;
                        if (null != mCategoryTitles) {
                            binding.reloadLayout.setVisibility(View.GONE);
                            binding.viewPager.setVisibility(View.VISIBLE);
                            // depthTitles now points at the list from the response itself, and the
                            // extra tab is inserted into that list.
                            depthTitles = mCategoryTitles;
                            // Example: a reply with 3 categories gives 4 tabs, with the tab titled
                            // by R.string.guanzhu at index 0 and the server categories at 1 to 3.
                            depthTitles.add(0, new ResponseDepthParentList.Databean.CategoryListbean("", "", "", context.getString(R.string.guanzhu)));
                            // The list saved under getUseId() already contains the prepended tab,
                            // so the next cached load starts with it too.
                            newsLogic.saveDepthTitleList(getUseId(), depthTitles);
                            adapter.setCategories(depthTitles);
                            binding.tabLayout.notifyDataSetChanged();
                            // Opens index 1, the first server category, without animation, so the
                            // prepended tab is not the page shown first.
                            binding.viewPager.setCurrentItem(1, false);
                        } else if (depthTitles.isEmpty()) {
                            binding.reloadLayout.setVisibility(View.VISIBLE);
                            binding.viewPager.setVisibility(View.GONE);
                        }
                    }
                }
                // Catches a null response or null data: the reload layout appears only when no
                // cached or earlier titles exist, otherwise the old tabs stay visible.
                if (depthTitles.isEmpty()) {
                    binding.reloadLayout.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.GONE);
                }
                // Dismissed on every onFinish path, as in onFailure, so the dialog opened at the
                // start of the request never stays up.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (depthTitles.isEmpty()) {
                    binding.reloadLayout.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 换肤
     */
    public void changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.dividerLine.setVisibility(View.GONE);
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.color_BBB));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tabLayout.setUnderlineColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            binding.tabLayout.setBackgroundColor(context.getResources().getColor(R.color.night_base_bg));
        } else {
            binding.dividerLine.setVisibility(View.VISIBLE);
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.tabLayout.setUnderlineColor(context.getResources().getColor(R.color.jyb_base_color_e5e5));
            binding.tabLayout.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_white));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent changeSkinEvent) {
        changeSkin();
    }


    @Override
    public void onResume() {
        super.onResume();
        changeSkin();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the isRegistered-guarded register call in initView.
        EventBus.getDefault().unregister(this); // 解除注册
    }


    /**
     * Callback type handed to NewsDepthFragmentPagerAdapter when it is built.
     */
    public interface IndexCallback {
        void getIndex();
    }

}
