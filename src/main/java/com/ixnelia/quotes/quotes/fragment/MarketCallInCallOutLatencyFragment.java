/*
 * Shows a list of pool-potential entries fetched from NorthSouthService, with a layout and request
 * path chosen by the integer "type" argument. onCreateView binds the layout, reads the type, and
 * then runs initView, initListeners and refreshSortIcon in that order. The first fetch waits for
 * onFirstUserVisible, and later fetches come from pull-to-refresh, the radio group and the sort
 * toggle. poolCode and sortToggle are the request parameters shared by all fetch paths.
 * poolPotential keeps the last response so the share handler can decide what to capture.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.service.market.request.RequestNorthSouthPool;
import com.velverio.market.service.market.response.ResponseGetNorthSouthPoolPotential;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.DialogKt;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.FragmentCallInCallOutLatencyBinding;
import com.ixnelia.quotes.quotes.adapter.MarketCallInCallOutLatencyAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NorthSouthService;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MarketCallInCallOutLatencyFragment extends BaseAndroidXLazyFragment {

    public FragmentCallInCallOutLatencyBinding binding;
    public int type;
    public static String DEFAULT_POOL_TYPE = "2";
    public static String ALT_POOL_TYPE = "5";
    /**
     * Only sent to the server when type is 1; initView overwrites this default before any fetch
     * can run.
     */
    public String poolCode = DEFAULT_POOL_TYPE;
    public MarketCallInCallOutLatencyAdapter adapter;
    public LinearLayoutManager layoutManager;
    // Sort direction: even = descending, odd = ascending
    public int sortToggle = 2;
    /**
     * Set to whatever the last fetch returned, including null on failure, and read only by the
     * share click handler.
     */
    public ResponseGetNorthSouthPoolPotential poolPotential;
    /**
     * Starts at 0, so the first code click always passes the one-second check.
     */
    public long lastClickTime = 0L;

    /**
     * The type goes into the arguments Bundle so onCreateView can read it back; a fragment created
     * without it reads 0, because that is Bundle.getInt's default.
     */
    public static MarketCallInCallOutLatencyFragment newInstance(int type) {
        Bundle args = new Bundle();
        MarketCallInCallOutLatencyFragment fragment = new MarketCallInCallOutLatencyFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initListeners() {

        // Picks the pool code for the checked button and refetches right away; for any type other
        // than 1, getHttpData ignores poolCode.
        binding.a.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.m.getId()) {
                if (type == 0) {
                    poolCode = RequestNorthSouthPool.HKHU;
                } else {
                    poolCode = RequestNorthSouthPool.CNHU;
                }

            } else if (checkedId == binding.n.getId()) {
                if (type == 0) {
                    poolCode = RequestNorthSouthPool.HKSHEN;
                } else {
                    poolCode =  RequestNorthSouthPool.CNSHEN;
                }
            }
            getHttpData();
        });

        // Builds one tall image from stacked captures: binding.u first, then either the first rows
        // of binding.w or a capture of binding.l.
        binding.c.setOnClickListener(v -> {
            try {
                ShareParam shareParam = new ShareParam();
                List<Bitmap> bitmaps = new ArrayList<>();
                // Hide the share button while taking the screenshot
                binding.c.setVisibility(View.GONE);
                bitmaps.add(JImageUtil.getCanvasShotView(binding.u));
                binding.c.setVisibility(View.VISIBLE);
                // With 25 entries, count becomes 10 and ten rows are rendered; with 4 entries,
                // count becomes 4. With no entries, binding.l is captured instead.
                if (poolPotential != null && poolPotential.data != null && poolPotential.data.northSouthPoolPotentialVo3s != null && poolPotential.data.northSouthPoolPotentialVo3s.size() > 0) {
                    int count = 10;
                    if (count > poolPotential.data.northSouthPoolPotentialVo3s.size()) {
                        count = poolPotential.data.northSouthPoolPotentialVo3s.size();
                    }
                    Bitmap bmp = JImageUtil.recycler2Bitmap(binding.w, count);
                    if (bmp != null) {
                        bitmaps.add(bmp);
                    }
                } else {
                    bitmaps.add(JImageUtil.getCanvasShotView(binding.l));
                }
                shareParam.setOrgBitmap(JImageUtil.getBigBitmap(bitmaps));
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setNeedMZSMInFoot(true);
                if (MarketTabConfig.isNightSkin) {
                    shareParam.setNight(true);
                } else {
                    shareParam.setNight(false);
                }
                // The title is a string resource plus "-" plus a suffix; type 0 always uses
                // market_ggts, and other types choose by poolCode.
                String title = context.getResources().getString(R.string.qianzaitiaorutiaochu) + "-";
                if (type == 0) {
                    title = title + context.getResources().getString(R.string.market_ggts);
                } else {
                    if (poolCode == RequestNorthSouthPool.CNHU) {
                        title = title + context.getResources().getString(R.string.hu_gu_tong);
                    } else {
                        title = title + context.getResources().getString(R.string.shen_gu_tong);
                    }
                }
                shareParam.setTitleText(title);
                shareParam.setNeedTitleDate(false);
                BaseRouteService.showTOPQRcodeShareDialog((Activity) context, shareParam, null);
            } catch (Exception e) {
                // If anything above throws after binding.c was set to GONE, its visibility is
                // restored here.
                binding.c.setVisibility(View.VISIBLE);
            }
        } );


        binding.p.setOnClickListener(this::onSortClick);
    }

    /**
     * Called with a prefix-stripped code from the adapter's click listener, which already called
     * showLoading on binding.b.
     */
    public final void requestDetail(String stockCode) {
        NorthSouthService.getInstance().requestPoolPotentialDetail(stockCode, new BaseCacheCallBack<ResponseGetNorthSouthPoolPotential.ResponsePoolPotentialDetail>(){

            @Override
            public void onFinish(ResponseGetNorthSouthPoolPotential.ResponsePoolPotentialDetail result, boolean isCache) {
                // showSuccess runs before the empty-data return, so the loading state started by
                // the click is cleared even when no dialog appears.
                binding.b.showSuccess();
                if (result.data == null || result.data.isEmpty()) {
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                // Every line gets a trailing newline, so ["a","b"] becomes "a\nb\n".
                for (String str : result.data) {
                    stringBuffer.append(str + "\n");
                }
                DialogKt.INSTANCE.showBigContentTipsDialog(context, CommUtilsKtKt.toStr(R.string.tiao_zheng_xiang_qing), stringBuffer.toString(), 0, null);



            }

            @Override
            public void onFailure(String errorMsg) {
                // Clears the loading state on failure as well; nothing is shown to the user.
                binding.b.showSuccess();
            }
        });
    }

    public final void onSortClick(View view) {
        toggleSort();
    }

    /**
     * Even parity picks a down icon and odd parity an up icon, each with a night variant. The list
     * is then scrolled back to position 0, including on the first call from onCreateView.
     */
    public final void applySortIcon(ImageView view) {
        if (sortToggle % 2 == 0) {
            if (MarketTabConfig.isNightSkin) {
                view.setBackgroundResource(R.drawable.icon_paixu_down_night);
            } else {
                view.setBackgroundResource(R.drawable.icon_paixu_down);
            }

        } else if (sortToggle % 2 == 1) {
            if (MarketTabConfig.isNightSkin) {
                view.setBackgroundResource(R.drawable.icon_paixu_up_night);
            } else {
                view.setBackgroundResource(R.drawable.icon_paixu_up);
            }
        }
        // layoutManager is created in initView, which onCreateView runs before refreshSortIcon, so
        // this check only matters if the method is called earlier.
        if (layoutManager != null) {

            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Starting from 2, one tap gives 3: odd parity, the up icon, and a request sent with sort
     * value 1.
     */
    public final void toggleSort() {
        sortToggle++;
        refreshSortIcon();
        getHttpData();
    }

    private void refreshSortIcon() {
        // Only type 1 gets a sort icon; binding.p, which triggers the toggle, is made visible only
        // for that type in initView.
        if (type == 1) {
            applySortIcon(binding.d);
        }
    }

    @Override
    public void initView() {
        if (type == 1) {
            binding.m.setText(context.getResources().getString(R.string.hu_gu_tong));
            binding.n.setText(context.getResources().getString(R.string.shen_gu_tong));
            binding.p.setVisibility(View.VISIBLE);
            binding.q.setVisibility(View.GONE);
            // Type 1 uses this code until a radio button is checked; the radio listener then
            // replaces it with the HU or SHEN constant.
            poolCode = ALT_POOL_TYPE;

        } else {
            binding.a.setVisibility(View.GONE);
            binding.p.setVisibility(View.GONE);
            binding.q.setVisibility(View.VISIBLE);
            binding.B.setText(CommUtilsKtKt.toStr(R.string.tiao_zheng_yuan_ying));
            poolCode = DEFAULT_POOL_TYPE;
        }
        SmartRefreshHeaderView refreshHeaderView = new SmartRefreshHeaderView(context);
        binding.x.setRefreshHeader(refreshHeaderView);
        binding.x.setRefreshFooter(new ClassicsFooter(context));
        // Pull-to-refresh reloads the whole list through getHttpData, and load-more is disabled
        // because there is no paging.
        binding.x.setEnableLoadMore(false);
        binding.x.setEnableRefresh(true);
        binding.x.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHttpData();
            }
        });

        // The adapter starts with null data and is filled later by setData in getHttpData's
        // success callback.
        adapter = new MarketCallInCallOutLatencyAdapter(context, type, null);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.w.setLayoutManager(layoutManager);
        binding.w.setAdapter(adapter);

        adapter.setOnCodeClickListener(new MarketCallInCallOutLatencyAdapter.CodeClickListener() {
            @Override
            public void onCodeClick(String stockCode) {

                // Ignore clicks within one second of the previous one
                long cur = System.currentTimeMillis();
                long diff = cur - lastClickTime;
                if (diff < 1000) {
                    return;
                }

                lastClickTime = cur;
                binding.b.showLoading();
                requestDetail(StockUtil.getStockCodeNoPrefix(stockCode));
            }
        });
        applySkin();
    }

    private void applySkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.s, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.l, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.u, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.t, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.k, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.a, MarketTabConfig.isNightSkin);

        // Only the night branch sets the radio text colors and the no-data image; in day skin
        // these stay as the layout defines them.
        if (MarketTabConfig.isNightSkin) {
            binding.m.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            binding.n.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            ColorStateList colorStateList = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);

            binding.m.setTextColor(colorStateList);
            binding.n.setTextColor(colorStateList);

            binding.h.setImageResource(R.drawable.ic_stock_track_no_data_black);

        } else {
            binding.m.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            binding.n.setBackgroundResource(R.drawable.arkclloement_radio_bg);
        }
    }

    private void getHttpData() {
        BaseCacheCallBack<ResponseGetNorthSouthPoolPotential> baseCacheCallBack = new BaseCacheCallBack<ResponseGetNorthSouthPoolPotential>() {

            @Override
            public void onFinish(ResponseGetNorthSouthPoolPotential result, boolean isCache) {

                // Both refresh states are finished before any data check, so the pull gesture ends
                // whether the data is usable or not.
                binding.x.finishRefresh();
                binding.x.finishLoadMore();
                poolPotential = result;
                // When data is missing, binding.l is shown and the adapter keeps its previous
                // rows. poolPotential still holds this result, so sharing falls back to capturing
                // binding.l.
                if (result == null || result.data == null || result.data.northSouthPoolPotentialVo3s == null) {
                    binding.l.setVisibility(View.VISIBLE);
                    return;
                }

                if (adapter != null) {
                    adapter.setData(result);
                }

                String updateDate = result.data.updateDate;
                // An empty date is shown as "--" between the two string resources.
                if (TextUtils.isEmpty(updateDate)) {
                    updateDate = "--";
                }
                binding.A.setText(context.getResources().getString(R.string.geng_xin) + updateDate + context.getResources().getString(R.string.jiaoyisuoshujuTrijiesuan));

                binding.z.setText(result.data.notice);
                // An empty but non-null list still reaches setData, and binding.l is shown only
                // because the size is zero.
                if (result.data.northSouthPoolPotentialVo3s.size() > 0) {
                    binding.l.setVisibility(View.GONE);
                } else {
                    binding.l.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                binding.x.finishRefresh();
                binding.x.finishLoadMore();
                // On failure the adapter keeps the old rows, but sharing will capture binding.l,
                // because poolPotential is cleared.
                poolPotential = null;
            }
        };
        // Type 1 sends an empty first argument, the pool code and the sort parity (0 or 1). Every
        // other type calls a separate request without parameters.
        if (type ==1) {
            NorthSouthService.getInstance().requestPoolPotential("", poolCode, sortToggle % 2, baseCacheCallBack);
        }else{
            NorthSouthService.getInstance().requestPoolPotentialNew(baseCacheCallBack);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_in_call_out_latency, null);
        binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
        // Type must be read before initView, which branches on it to choose the layout and the
        // initial poolCode.
        type = getArguments().getInt("type");
        initView();
        initListeners();
        refreshSortIcon();
        // Runs last, after initListeners has already attached the click handler to binding.c.
        VersionConfigUtils.setShareNeedVisibility(binding.c);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        // The first network request is deferred until the lazy base fragment reports that the
        // fragment is first visible to the user, not made at view creation.
        getHttpData();
    }
}
