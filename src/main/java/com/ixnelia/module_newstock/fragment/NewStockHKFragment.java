/*
 * Hosts two pages, IPO and SPAC, in a ViewPager whose selection is kept in step with a two-button
 * RadioGroup, and may show an advertisement banner above them. onCreateView reads the arguments
 * set by newInstance and registers with EventBus. It builds the child fragments before the adapter
 * that reads them, applies the day or night skin, then loads the banner when VersionBConfig allows
 * it. The advertisement callback writes shared static state in MarketTabConfig and
 * NewStockViewUtils. EventBus events switch to the SPAC page or refresh the holiday notice, and
 * registration is undone in onDestroyView.
 */
package com.ixnelia.module_newstock.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.event.NewStockChangeSpacEvent;
import com.evdevan.comm.event.NoticeDataSuccessEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.notices.HolidayNoticeHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.service.home.HomeService;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockHkFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketTabConfig;
import unnamed.NewStockViewUtils;

public class NewStockHKFragment extends BaseNewLazyFragment {
    public NewstockHkFragmentBinding binding;
    /**
     * Page titles; the adapter's page count is this array's length, so it must match the size of
     * fragments.
     */
    public String[] titles;
    /**
     * Child fragments by position, IPO at 0 and SPAC at 1, filled by initFragments before the
     * adapter is created.
     */
    public List fragments;

    public static String IS_FROM_PUSH = "isfrompush";
    public boolean isFromPush;
    /**
     * Created only when the context is an Activity, so each use checks it for null.
     */
    public HolidayNoticeHelper holidayNoticeHelper;
    public static String IS_SPAC = "isSpac";
    /**
     * Set once any advertisement response has data and never cleared, so a later failure or null
     * response keeps the banner visible.
     */
    public boolean hasAdvertisement = false;
    public boolean isSpac = false;

    /**
     * 加载新股广告
     */
    private void loadAdvertisement() {
        // The callback handles both a failed and a finished request; onFinish gets an isCache flag
        // that this code does not read, so cached and fresh data take the same path.
        HomeService.getInstance().queryAdvertisementListWithCache(context, AccountUtils.getRequestSmart(context), 16, "", JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {

            @Override
            public void onFailure(String errorCode) {
                // A failure clears the IPO URL settings shared through MarketTabConfig.
                MarketTabConfig.newStockUrl = "";
                MarketTabConfig.newStockResourceUrl = "";
                if (!hasAdvertisement) {
                    binding.adLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish(ResponseAdlist data, boolean isCache) {
                if (data != null) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        hasAdvertisement = true;
                        binding.adLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.adLayout.setVisibility(View.GONE);
                    }

                    // The list is stored in the static NewStockViewUtils.cachedList even when null
                    // or empty, replacing any earlier list.
                    NewStockViewUtils.cachedList = data.getData();
                    // An empty list clears the URLs and returns before the banner is built; the ad
                    // layout was already hidden just above.
                    if (null == NewStockViewUtils.cachedList || NewStockViewUtils.cachedList.isEmpty()) {
                        MarketTabConfig.newStockUrl = "";
                        MarketTabConfig.newStockResourceUrl = "";
                        return;
                    }
                    for (int i = 0; i < NewStockViewUtils.cachedList.size(); i++) {
                        ResponseAdlist.DataBean bean = (ResponseAdlist.DataBean) NewStockViewUtils.cachedList.get(i);
                        String title = bean.getTitle();
                        // The marker "newstockRediret#" is 16 characters, so the code is the
                        // trimmed text after it, e.g. title "Go newstockRediret# ABC " stores the
                        // bean under "ABC" in NewStockViewUtils.cache.
                        if (!TextUtils.isEmpty(title) && title.contains("newstockRediret#")) {
                            String code = title.substring(title.indexOf("newstockRediret#") + 16);
                            NewStockViewUtils.cache.put(code.trim(), bean);
                        }

                        // When several beans have resource type "newstock" the last one sets the
                        // URLs; if none has it, the URL values from before stay in place.
                        if (TextUtils.equals(bean.getResourcetype(), "newstock")) {
                            //服务端控制 IPO
                            MarketTabConfig.newStockUrl = bean.getUrl();
                            MarketTabConfig.newStockResourceUrl = bean.getResourceurl();
                        }
                    }
                    NewStockViewUtils.setupBanner(context, binding.adLayout, binding.rootLayout, NewStockViewUtils.cachedList, true);
                } else {
                    // 请求返回数据为空
                    if (!hasAdvertisement) {
                        binding.adLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Both flags are read back in onCreateView; isNewSpac opens the SPAC page first and isFromPush
     * is passed on to the SPAC child fragment.
     */
    public static NewStockHKFragment newInstance(boolean isNewSpac, boolean isFromPush) {
        NewStockHKFragment newStockHKFragment = new NewStockHKFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_PUSH, isFromPush);
        bundle.putBoolean(IS_SPAC, isNewSpac);
        newStockHKFragment.setArguments(bundle);
        return newStockHKFragment;
    }


    /**
     * 换肤
     */
    private void changeSkin() {
        // The skin is read from BaseConfig.IS_NIGHT_SKIN once per view creation; the root
        // background, the group background and both buttons' text colours and backgrounds change
        // together.
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.rootLayout, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            ColorStateList csl_night = context.getResources().getColorStateList(com.velverio.market.R.color.new_stock_radio_btn_text_color_night);
            binding.rbIpo.setTextColor(csl_night);
            binding.rbSpac.setTextColor(csl_night);
            binding.radioGroup.setBackgroundResource(R.drawable.base_radius_3dp_1d2332_bg);
            binding.rbIpo.setBackgroundResource(R.drawable.newstock_radius_button_bg_night);
            binding.rbSpac.setBackgroundResource(R.drawable.newstock_radius_button_bg_night);

        } else {
            ColorStateList csl_day = context.getResources().getColorStateList(com.velverio.market.R.color.new_stock_radio_btn_text_color);
            binding.rbIpo.setTextColor(csl_day);
            binding.rbSpac.setTextColor(csl_day);
            binding.radioGroup.setBackgroundResource(R.drawable.base_radius_3dp_f9f9f9_bg);
            binding.rbIpo.setBackgroundResource(R.drawable.newstock_radius_button_bg_day);
            binding.rbSpac.setBackgroundResource(R.drawable.newstock_radius_button_bg_day);
        }


    }


    /**
     * The banner is requested only when VersionBConfig.isNeedNewStockSubscribe() is true;
     * otherwise the ad area stays hidden.
     */
    private void getHttpData() {
        if (VersionBConfig.isNeedNewStockSubscribe()) {
            loadAdvertisement();
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // titles is filled before the adapter is set because getCount reads its length.
        titles = new String[2];
        titles[0] = "IPO";
        titles[1] = "SPAC";
        NewStockHKFragmentAdapter adapter = new NewStockHKFragmentAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);

        // The radio listener is attached later, so checking rbSpac here does not fire it; the bold
        // typeface is therefore set by hand.
        if (isSpac) {
            binding.viewPager.setCurrentItem(1);
            binding.rbSpac.setChecked(true);
            binding.rbIpo.setTypeface(Typeface.DEFAULT);
            binding.rbSpac.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
        // kept.
        binding.viewPager.setOffscreenPageLimit(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping checks the matching button, and the radio listener then sets the
                // typefaces.
                if (i == 0) {
                    binding.rbIpo.setChecked(true);
                } else {
                    binding.rbSpac.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than rbIpo, including -1 for a cleared selection, selects the SPAC
                // page.
                if (i == binding.rbIpo.getId()) {
                    binding.viewPager.setCurrentItem(0);
                    binding.rbIpo.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.rbSpac.setTypeface(Typeface.DEFAULT);
                } else {
                    binding.viewPager.setCurrentItem(1);
                    binding.rbIpo.setTypeface(Typeface.DEFAULT);
                    binding.rbSpac.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        });
    }

    private void initFragments() {
        // Order must match titles, IPO at 0 and SPAC at 1; isFromPush must already be read, which
        // onCreateView does before calling this.
        fragments = new ArrayList();
        NewStockFragmentKT newStockFragment = NewStockFragmentKT.Companion.newInstance();
        NewStockSPACFragment2 newStockSPACFragment = NewStockSPACFragment2.newInstance(this.isFromPush, true);
        fragments.add(newStockFragment);
        fragments.add(newStockSPACFragment);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newstock_hk_fragment, null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // getArguments() is dereferenced directly, so the arguments set by newInstance are
        // required.
        isFromPush = getArguments().getBoolean(IS_FROM_PUSH, false);
        isSpac = getArguments().getBoolean(IS_SPAC, false);

        if (context instanceof Activity)
            holidayNoticeHelper = new HolidayNoticeHelper((Activity) context, view);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //创建子页面
        initFragments();
        //初始化适配器
        initAdapter();
        //换肤
        changeSkin();
        //获取数据网络请求数据
        getHttpData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events reaching a fragment whose view is gone; onCreateView
        // registers again.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewStockChangeSpacEvent(NewStockChangeSpacEvent e) {
        // The listener is attached by now, so setChecked also runs it; the explicit page and
        // typeface calls set the same state.
        if (null != e && null != binding) {
            binding.viewPager.setCurrentItem(1);
            binding.rbSpac.setChecked(true);
            binding.rbIpo.setTypeface(Typeface.DEFAULT);
            binding.rbSpac.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeDataSuccessEvent(NoticeDataSuccessEvent e) {
        // Both a notice-data event and onResume refresh the holiday notice for the new-stock type.
        if (holidayNoticeHelper != null)
            holidayNoticeHelper.dealResume(HolidayNoticeHelper.NEWSTOCK_TYPE);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (holidayNoticeHelper != null)
            holidayNoticeHelper.dealResume(HolidayNoticeHelper.NEWSTOCK_TYPE);
    }

    public class NewStockHKFragmentAdapter extends FragmentPagerAdapter {
        public NewStockHKFragmentAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page's fragment reaches
            // RESUMED; the others stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance kept in fragments rather than a new one; the cast is needed
            // because the list is raw.
            return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
