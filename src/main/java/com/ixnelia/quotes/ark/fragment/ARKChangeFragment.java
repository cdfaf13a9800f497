/*
 * Loads a fund's holding-change rows for a chosen day window and shows them in a sortable table,
 * one formatted row per returned entry. On first visibility the fragment fetches data, applies
 * skin drawables, highlights the first day tab and attaches its listeners. The day radio group and
 * refreshFundCode both lead into fetchHoldChanges, which lets one request run at a time and
 * replays the latest extra call when the running one ends. A finished response refills the shared
 * items list and recomputes maxChange and minChange, which scale each row's progress bar.
 * sortAndUpdate then orders items by the header-chosen sortType and sortDir before the table binds
 * each row through bindItemView.
 */
package com.ixnelia.quotes.ark.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity;
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.bean.US13FHoldHeadEntity;
import com.ixnelia.quotes.ark.bean.ARKChangeItemEntity;
import com.ixnelia.quotes.ark.bean.ResponseHoldChangeList;
import com.ixnelia.quotes.databinding.ArkChangeFragmentLayoutBinding;
import com.ixnelia.quotes.databinding.ArkChangeItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ArkDataCache;
import unnamed.AppConfig;
import unnamed.ArkTrackingApi;

public class ARKChangeFragment extends LazyFragment {

    public ArkChangeFragmentLayoutBinding binding;
    public BaseTableCustomRecycleView table;
    public StockChgStyle chgStyle;
    /**
     * Day window sent with every request. The radio listener sets it to 1, 5, 10, 20 or 60, and it
     * starts at 1 to match the rb_yr tab checked in initView.
     */
    public int dayRange = 1;
    /**
     * Shared list of ARKChangeItemEntity rows. The response handler clears and refills it, header
     * clicks re-sort it in place, and refreshFundCode checks its size before scrolling.
     */
    public ArrayList items;
    /**
     * Direction from the last header click. The comparator keeps ascending order for 1, returns 0
     * for -1 so the order is left as it is, and reverses for any other value, including the
     * starting 0.
     */
    public int sortDir = 0;
    /**
     * Field picked by compareByField: 1 percent change, 2 value change, 3 change quantity, 4 total
     * price change. Any other value, including the starting 0, makes every pair compare equal, so
     * the response order stays.
     */
    public int sortType = 0;
    /**
     * Largest and smallest percent change of the last response that had rows. These are the
     * denominators for bar lengths in bindItemView, and an empty response leaves the previous
     * values in place.
     */
    public Float maxChange;
    public Float minChange;
    /**
     * Code given to the last refreshFundCode call. The day tabs and initData reuse it, so requests
     * send an empty code until refreshFundCode is called.
     */
    public String fundCode = "";

    /**
     * Sort-arrow icons, assigned by changeSkin to match the current skin.
     */
    public Drawable upDrawable;
    public Drawable downDrawable;
    public Drawable centerDrawable;
    /**
     * Creates the fragment with an empty argument Bundle attached.
     */
    public static ARKChangeFragment newInstance() {
        ARKChangeFragment fragment = new ARKChangeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The boxed Float bounds start at 0 so bindItemView can unbox them before any response has
     * arrived.
     */
    public ARKChangeFragment() {
        super();
        maxChange = 0.0f;
        minChange = 0.0f;
        items = new ArrayList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflates without a parent and binds it; the layout is then handed to the base class
        // through setContentView.
        View layout = LayoutInflater.from(context).inflate(R.layout.ark_change_fragment_layout, null);
        binding = DataBindingUtil.bind(layout);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Exposes this fragment as a binding variable, so layout expressions can call its public
        // members.
        binding.setFragment(this);
        // Runs after bind, because the overload reads binding.tableView and binding.rgDays.
        initView();
        setContentView(layout);
    }

    private void initView() {
        chgStyle = new StockChgStyle(context);
        table = binding.tableView;
        // Pull-to-refresh is off, so new data comes only through fetchHoldChanges.
        table.setCanRefresh(false);
        // Checking the first tab here does not start a fetch, because the change listener is
        // attached later in initListener.
        binding.rgDays.check(R.id.rb_yr);

        // The header callback copies the clicked header's sort type and direction into the fields
        // and re-sorts the current items at once, without a new request.
        table.addMoveItemLayout(R.layout.ark_change_item).setHeaderTitles(buildHeaderTitles(), (Function1<IBaseTableViewHeaderItemEntity, Unit>) header -> {
            // 记录点击表头的排序字段与方向，然后重新排序
            sortType = header.getSortType();
            sortDir = header.getSortDir();
            sortAndUpdate(items);
            return null;
        });
        // Each visible row is filled by bindItemView, using the row layout registered just above.
        table.onBind((Integer pos, ARKChangeItemEntity item, ArkChangeItemBinding bounding) -> {
            bindItemView(pos, item, bounding);
            return null;
        });
    }

    /**
     * Builds five column headers in display order. Only the first column widens from 90 to 110 and
     * shrinks its text from 13 to 11 when BaseConfig.isEn() is true. The other widths are fixed at
     * 80, 90, 130 and 100.
     */
    private ArrayList buildHeaderTitles() {
        ArrayList<IBaseTableViewHeaderItemEntity> imHeaderItemList = new ArrayList<>();
        int st_width = 90;
        int st_text_size = 13;
        if (BaseConfig.isEn()) {
            st_width = 110;
            st_text_size = 11;
        }
        imHeaderItemList.add(new US13FHoldHeadEntity(context.getString(R.string.ark_bilibianhua), st_width, st_text_size, true, 0, true, 1, 0));
        imHeaderItemList.add(new US13FHoldHeadEntity(context.getString(R.string.bian_dong), 80, 13.0F, true, -1, false, 2, 0));
        imHeaderItemList.add(new US13FHoldHeadEntity(context.getString(R.string.gushubiandong), 90, 13.0F, true, -1, false, 3, 0));
        imHeaderItemList.add(new US13FHoldHeadEntity(context.getString(R.string.shizhibili), 130, 13.0F, false, -1, false, 0, 0));
        imHeaderItemList.add(new US13FHoldHeadEntity(context.getString(R.string.zhi_jing_zhang_die_fu), 100, 13.0F, true, -1, false, 4, 0));
        return imHeaderItemList;
    }

    /**
     * Fills one row from the item's string fields. Empty numbers fall back to 0 or "--", signs and
     * colours follow each value, and the last block may return early.
     */
    public final void bindItemView(Integer pos, ARKChangeItemEntity item, ArkChangeItemBinding bounding) {
        bounding.setIsEn(BaseConfig.isEn());
        // An empty percent change counts as "0.00", so the later Float.parseFloat gets a number.
        // Positive values gain a "+", giving for example "+3.46%".
        String percentChangeStr = TextUtils.isEmpty(item.getPercentChange()) ? "0.00" : item.getPercentChange();
        String percentChange = JNumber.keepTwoDecimal(percentChangeStr);
        float percentChangeFloat = Float.parseFloat(percentChangeStr);
        if (percentChangeFloat > 0) {
            percentChange = "+" + percentChange;
        }

        bounding.tvPercentChange.setText(percentChange + "%");

        // A missing last percent or percent shows as "0.00%". Otherwise the two-decimal form of
        // the value is shown.
        String lastPercentStr = item.getLastPercent();
        String lastPercent = "0.00";

        if (!TextUtils.isEmpty(lastPercentStr)) {
            lastPercent = JNumber.keepTwoDecimal(lastPercentStr);
            double lastPercentFloat = Double.parseDouble(lastPercent);
        }

        bounding.tvLastPercent.setText(lastPercent + "%");
        String percentStr = item.getPercent();
        String percent = "0.00";

        if (!TextUtils.isEmpty(percentStr)) {
            percent = JNumber.keepTwoDecimal(percentStr);
            double percentFloat = Double.parseDouble(percent);
        }

        bounding.tvPercent.setText(percent + "%");

        // A positive change gets a red bar sized against maxChange. For example, 2.5 with
        // maxChange 10 gives 0.25, and ceil(25.0) sets progress to 25.
        if (percentChangeFloat > 0) {
            if(AppConfig.isNightSkin) {
                bounding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_red_bar_bg));
            } else {
                bounding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_red_bar_bg));
            }

            double totalWidth = percentChangeFloat / maxChange;
            bounding.progressBar.setProgress((int) Math.ceil(totalWidth * 100));

        } else {
            if(AppConfig.isNightSkin) {
                bounding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg));
            } else {
                bounding.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg));
            }

            double totalWidth = Math.abs(percentChangeFloat / minChange);
            bounding.progressBar.setProgress((int) Math.ceil(totalWidth * 100));
         }

        // The value is parsed with a zero fallback so it can pick a colour, but an empty raw value
        // shows "--" with the zero colour.
        float proportionFloat = Float.parseFloat(StringHelper.getValueNotNullReturnZero(item.getPriceChangePercentTotal()));
        if (TextUtils.isEmpty(item.getPriceChangePercentTotal())) {
            bounding.tvPriceChange.setText("--");
        } else {
            String proportion = StockUtil.formatValueWithUnitMarket(proportionFloat);
            if (proportionFloat > 0) {
                proportion = "+" + proportion;
            }
            bounding.tvPriceChange.setText(proportion + "%");
        }
        bounding.tvPriceChange.setTextColor(chgStyle.getColor(proportionFloat));

        // Share change decides the badge text, badge colours and whether a value sits beside it.
        // The default text colour and outline follow the night skin.
        String changeResult = item.getShareChange();
        String valueChange = StringHelper.getValueNotNullReturnZero(item.getValueChange());
        String changeResultStr = "";

        int textColorValue = AppConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333;
        int textWhiteColor = ContextCompat.getColor(context,textColorValue);
        int resourse = AppConfig.isNightSkin ? R.drawable.base_stroke_1px_radius_cccccc_2px : R.drawable.base_stroke_1px_radius_333333_2px;

        // No share change shows the neutral outlined badge only, with the value hidden and the
        // badge vertically centred.
        if (TextUtils.isEmpty(changeResult)) {
            //为空，显示未变但无颜色
            changeResultStr = context.getString(R.string.weibian);
            bounding.tvChangeValue.setVisibility(View.GONE);

            bounding.changeLayout.setGravity(Gravity.CENTER_VERTICAL);
            bounding.tvChangeType.setText(changeResultStr);

            bounding.tvChangeType.setBackgroundResource(resourse);
            bounding.tvChangeType.setTextColor(textWhiteColor);

        } else {

            // These are the defaults for a known change: value shown, and the layout aligned to
            // the bottom. The build, clear and hold cases switch back to a hidden value and
            // centred layout.
            bounding.changeLayout.setGravity(Gravity.BOTTOM);
            bounding.tvChangeValue.setVisibility(View.VISIBLE);

            String percentValue = JNumber.keepTwoDecimal(valueChange);

            // isGreen and strongLevel pick the colour resources below. An unmatched share change
            // keeps true and 1, leaves the badge text empty and shows the value without a percent
            // sign.
            boolean isGreen = true;
            int strongLevel = 1;
            switch (changeResult) {
                case "add":
                    changeResultStr = context.getString(R.string.zengchi);
                    // For add and reduce, a formatted "--" is kept as it is, and any other value
                    // gets a percent sign.
                    percentValue = percentValue.equals("--") ? "--" : (percentValue + "%");
                    isGreen = true;
                    strongLevel = 1;
                    break;

                case "reduce":
                    changeResultStr = context.getString(R.string.jianchi);
                    percentValue = percentValue.equals("--") ? "--" : (percentValue + "%");
                    isGreen = false;
                    strongLevel = 1;
                    break;

                case "build":
                    changeResultStr = context.getString(R.string.ark_jc);
                    percentValue = percentValue.equals("--") ? "--" : percentValue;
                    bounding.tvChangeValue.setVisibility(View.GONE);
                    bounding.changeLayout.setGravity(Gravity.CENTER_VERTICAL);
                    isGreen = true;
                    strongLevel = 1;
                    break;

                case "clear":
                    changeResultStr = context.getString(R.string.ark_qc);
                    percentValue = percentValue.equals("--") ? "--" : percentValue;
                    bounding.tvChangeValue.setVisibility(View.GONE);
                    bounding.changeLayout.setGravity(Gravity.CENTER_VERTICAL);
                    isGreen = false;
                    strongLevel = 1;
                    break;

                case "hold":
                    changeResultStr = context.getString(R.string.weibian);
                    bounding.tvChangeValue.setVisibility(View.GONE);
                    bounding.changeLayout.setGravity(Gravity.CENTER_VERTICAL);
                    isGreen = true;
                    strongLevel = 0;
                    break;
            }

            bounding.tvChangeValue.setText(percentValue);
            bounding.tvChangeType.setText(changeResultStr);

            // A non-zero int stored under "hzldfg" swaps the colour sense of every badge.
            if(JPreferences.getInstance(context).getInt("hzldfg",0) != 0) {
                isGreen = !isGreen;
            }

            // The same lookup gives the badge background when its last argument is false and the
            // text colour when it is true. That text colour is used for both the badge and the
            // value.
            bounding.tvChangeType.setBackgroundResource(ArkDataCache.getChangeColorResource(context, isGreen, strongLevel, false));
            textWhiteColor = ArkDataCache.getChangeColorResource(context,isGreen, strongLevel, true);
            bounding.tvChangeType.setTextColor(textWhiteColor);
            bounding.tvChangeValue.setTextColor(textWhiteColor);

        }

        // Change quantity: empty shows "--". Zero shows "0" and returns early, which skips nothing
        // because this is the last block. Otherwise the formatted number gets a "+" unless it
        // already starts with "-", and takes its colour from its sign.
        String changeQtyStr = StringHelper.getValueNotNull(item.getChangeQty());
        if (TextUtils.isEmpty(changeQtyStr)) {
            bounding.tvChangeQty.setText("--");
            bounding.tvChangeQty.setTextColor(chgStyle.getColor(0.0F));
        } else {
            float changeQtyFloat = Float.parseFloat(changeQtyStr);
            String changeQty = ReportBase.formatBigNumKeepTwo(changeQtyStr, false, "", context);
            if (changeQtyFloat == 0) {
                bounding.tvChangeQty.setText("0");
                bounding.tvChangeQty.setTextColor(chgStyle.getColor(0.0F));
                return;
            }
            if (!changeQty.substring(0, 1).equals("-")) {
                changeQty = "+" + changeQty;
            }

            bounding.tvChangeQty.setText(changeQty);
            bounding.tvChangeQty.setTextColor(chgStyle.getColor(changeQtyFloat));
        }
    }

    /**
     * Stores the code for later tab switches, then requests data. The request is asynchronous, so
     * the scroll to the top acts on the rows already shown.
     */
    public void refreshFundCode(String fundCode) {
        this.fundCode = fundCode;
        fetchHoldChanges(fundCode, "", dayRange);
        if (items != null && items.size() > 0) {
            binding.tableView.scrollTo(0, 0);
        }
    }

    /**
     * Positions 0 to 4 match the five day tabs in order. The selected tab uses the 333 colour, or
     * ccc in the night skin, and the others use 999.
     */
    private void highlightTab(int position) {
        int colorEc59 = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int colorUnChecked = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int colorChecked = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int textWhiteColor = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
        colorEc59 = BaseConfig.IS_NIGHT_SKIN ? textWhiteColor : colorEc59;

        if (position == 0) {
            binding.rbYr.setTextColor(colorEc59);
            binding.rbWr.setTextColor(colorUnChecked);
            binding.rbYsr.setTextColor(colorUnChecked);
            binding.rbEsr.setTextColor(colorUnChecked);
            binding.rbLsr.setTextColor(colorUnChecked);
        } else if (position == 1) {
            binding.rbYr.setTextColor(colorUnChecked);
            binding.rbWr.setTextColor(colorEc59);
            binding.rbYsr.setTextColor(colorUnChecked);
            binding.rbEsr.setTextColor(colorUnChecked);
            binding.rbLsr.setTextColor(colorUnChecked);
        } else if (position == 2) {
            binding.rbYr.setTextColor(colorUnChecked);
            binding.rbWr.setTextColor(colorUnChecked);
            binding.rbYsr.setTextColor(colorEc59);
            binding.rbEsr.setTextColor(colorUnChecked);
            binding.rbLsr.setTextColor(colorUnChecked);
        } else if (position == 3) {
            binding.rbYr.setTextColor(colorUnChecked);
            binding.rbWr.setTextColor(colorUnChecked);
            binding.rbYsr.setTextColor(colorUnChecked);
            binding.rbEsr.setTextColor(colorEc59);
            binding.rbLsr.setTextColor(colorUnChecked);
        } else if (position == 4) {
            binding.rbYr.setTextColor(colorUnChecked);
            binding.rbWr.setTextColor(colorUnChecked);
            binding.rbYsr.setTextColor(colorUnChecked);
            binding.rbEsr.setTextColor(colorUnChecked);
            binding.rbLsr.setTextColor(colorEc59);
        }
    }

    /**
     * In the night skin the first tab gets its own left-edge background. In the day skin all five
     * tabs share one background. The empty-state image also follows the skin.
     */
    private void changeSkin() {
        int leftBg;
        int midBg;
        if (AppConfig.isNightSkin) {
            leftBg = R.drawable.street_goods_leftnight_bg;
            midBg = R.drawable.street_goods_midnight_bg;
            upDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            leftBg = R.drawable.street_goods_midday_bg;
            midBg = R.drawable.street_goods_midday_bg;
            upDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            downDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            centerDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.stateView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.rbYr.setBackgroundResource(leftBg);
        binding.rbWr.setBackgroundResource(midBg);
        binding.rbYsr.setBackgroundResource(midBg);
        binding.rbEsr.setBackgroundResource(midBg);
        binding.rbLsr.setBackgroundResource(midBg);
    }

    private void initListener() {

        // Tapping a row with an empty code shows a toast. Otherwise the code's first character
        // becomes m_type and the stock detail screen opens with the code and name.
        binding.tableView.setOnItemClickListener((pos, item) -> {
            ARKChangeItemEntity item2 = (ARKChangeItemEntity) item;
            String code = item2.getCode();
            String name = item2.getFirstItemName();
            if (TextUtils.isEmpty(code)) {
                JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            } else {
                String type = code.length() > 0 ? code.substring(0, 1) : "N";
                ItemBaseInfo baseInfo = new ItemBaseInfo();
                baseInfo.m_itemcode = code;
                baseInfo.m_name = name;
                baseInfo.m_type = type;
                MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), baseInfo, 1);
            }
            return null;
        });


        // Each tab highlights itself, sets its day window and refetches for the stored fundCode.
        binding.rgDays.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_yr) {
                highlightTab(0);
                dayRange = 1;
            } else if (checkedId == R.id.rb_wr) {
                highlightTab(1);
                dayRange = 5;
            } else if (checkedId == R.id.rb_ysr) {
                highlightTab(2);
                dayRange = 10;
            } else if (checkedId == R.id.rb_esr) {
                highlightTab(3);
                dayRange = 20;
            } else if (checkedId == R.id.rb_lsr) {
                highlightTab(4);
                dayRange = 60;
            }
            fetchHoldChanges(fundCode, "", dayRange);
        });

    }

    private void initData() {
        fetchHoldChanges(fundCode, "", dayRange);
    }

    /**
     * The fetch is started first, and listeners are attached only now. Tab changes and row clicks
     * therefore do nothing before the fragment is first shown.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
        changeSkin();
        highlightTab(0);
        initListener();
    }

    private void showSuccess(){
        binding.tableView.setSuccess();
        binding.tableView.setVisibility(View.VISIBLE);
        binding.stateView.setVisibility(View.GONE);
        binding.stateView.showSuccess();
    }

    /**
     * The table gets a fresh empty list instead of the shared items, so the items field keeps its
     * contents while the empty state is shown.
     */
    private void showEmptyBlankView(String message){
        binding.tableView.setVisibility(View.GONE);
        ArrayList items = new ArrayList();
        binding.tableView.setItemListData(items);
        binding.tableView.setEmptyView();
        binding.stateView.setVisibility(View.VISIBLE);
        binding.stateView.showEmpty(message);
    }

    private void showLoad(){
        binding.stateView.setVisibility(View.VISIBLE);
        table.showLoading();
    }

    /**
     * Set just before a request starts, and cleared first in both callbacks so that
     * runPendingFetch can start the next request.
     */
    public boolean loading = false;
    /**
     * Holds only the most recent call made during a request. Each new call overwrites these
     * fields, so earlier ones are dropped.
     */
    private boolean pendingFetch = false;
    private String pendingCode;
    private String pendingName;
    private int pendingDayRange;

    /**
     * Returns true when it started a queued request. The caller must then ignore the result it was
     * handling.
     */
    private boolean runPendingFetch() {
        if (!pendingFetch) {
            return false;
        }
        pendingFetch = false;
        fetchHoldChanges(pendingCode, pendingName, pendingDayRange);
        return true;
    }

    /**
     * Only one request runs at a time. The latest call made while one is in flight is queued and
     * runs when that request finishes, replacing its result.
     */
    public final void fetchHoldChanges(String code, String name, int dayRange) {
        if(loading) {
            pendingFetch = true;
            pendingCode = code;
            pendingName = name;
            pendingDayRange = dayRange;
            return;
        }

        // The loading view is shown before the flag is set, and calls that arrive while loading
        // never reach this point.
        showLoad();
        loading = true;
        ArkTrackingApi.getInstance().getArkHoldingList(code, name, dayRange, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseHoldChangeList>() {
            @Override
            public void onFinish(ResponseHoldChangeList response, boolean isFromCache) {
                loading = false;
                // A newer call is waiting, so this response is dropped and the table stays in its
                // loading state until that call finishes.
                if (runPendingFetch()) {
                    return;
                }
                table.finishLoadMore();
                table.finishRefresh();
                // Clearing before the refill means the rows always match the latest response only.
                items.clear();

                List<ResponseHoldChangeList.DataBean.DaySpanBean> daySpan = response.getData().getDaySpan();

                // The update date is converted from yyyyMMdd to yyyy/MM/dd form.
                binding.tvUpdateDate.setText(JDate.getFormatDate(response.getData().getUpdateDate(), "yyyyMMdd", "yyyy/MM/dd"));
                List<Float> itemData = new ArrayList();
                for (int i = 0; i < daySpan.size(); i++) {
                    ARKChangeItemEntity item = new ARKChangeItemEntity();
                    ResponseHoldChangeList.DataBean.DaySpanBean bean = daySpan.get(i);
                    // itemData collects each row's percent change, with empty treated as 0, only
                    // to find the bar bounds.
                    itemData.add(Float.parseFloat(TextUtils.isEmpty(bean.percentChange) ? "0.00" : bean.percentChange));

                    String firstTab = TextUtils.isEmpty(bean.name) ? "--" : bean.name;
                    item.setName(bean.name);
                    item.setCode(bean.code);

                    // An empty code shows "--" as the market code.
                    String secondTab = TextUtils.isEmpty(bean.code) ? "--" : StockUtil.getStockCode(bean.code);
                    item.setMarketCode(secondTab);
                    item.setPercentChange(bean.percentChange);
                    item.setValueChange(bean.valueChange);
                    item.setShareChange(bean.shareChange);
                    item.setPercent(bean.percent);
                    item.setLastPercent(bean.lastPercent);
                    item.setChangeQty(bean.changeQty);
                    item.setPriceChangePercentTotal(bean.priceChangePercentTotal);
                    items.add(item);
                }
                // For example, changes of 3.0, -1.5 and 0.5 give maxChange 3.0 and minChange -1.5.
                // With no rows, the old bounds stay.
                if (!itemData.isEmpty()) {
                    maxChange = Collections.max(itemData);
                    minChange = Collections.min(itemData);
                }

                if (items == null || items.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    sortAndUpdate(items);
                }
            }

            @Override
            public void onFailure(String msg) {
                loading = false;
                if (runPendingFetch()) {
                    return;
                }
                // A failed request with nothing queued clears the table to the no-data state.
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        });
    }

    /**
     * Collections.sort is stable, so rows that compare equal keep their response order. That is
     * why sortType 0 or sortDir -1 leaves the list as received. The sorted list is then handed to
     * the table and scrolled to the top, and an empty list shows the no-data state.
     */
    private void sortAndUpdate(ArrayList items) {
        if (items != null && items.size() > 0) {
            Collections.sort(items, new Comparator() {
                @Override
                public int compare(Object object1, Object object2) {
                    int result = 0;
                    if (sortDir != -1) {
                        IBaseTableViewItemEntity item1 = (IBaseTableViewItemEntity) object1;
                        IBaseTableViewItemEntity item2 = (IBaseTableViewItemEntity) object2;
                        double compare = compareByField(item1, item2);
                        // The double difference is reduced to -1, 0 or 1; for example, 2.5 becomes
                        // 1. The sign is flipped unless sortDir is 1, so the default gives
                        // descending order.
                        result = compare > 0 ? 1 : (compare < 0 ? -1 : 0);
                        if (sortDir != 1) {
                            result = result * -1;
                        }
                    }
                    return result;
                }
            });
            binding.tableView.setItemListData(items);
            binding.tableView.getRecyclerViewItem().scrollToPosition(0);
        } else {
            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }

    /**
     * Subtracts the chosen field of the second item from the first through StringHelper.sub and
     * parses the result. Ties are broken by the difference of the first characters of getZm(), but
     * only when both are non-empty; for example, 'A' minus 'C' gives -2.
     */
    public final double compareByField(IBaseTableViewItemEntity item1, IBaseTableViewItemEntity item2) {
        double compareResult = 0;
        ARKChangeItemEntity changeItem1 = (ARKChangeItemEntity) item1;
        ARKChangeItemEntity changeItem2 = (ARKChangeItemEntity) item2;
        switch (sortType) {
            case 1:
                compareResult = Double.parseDouble(StringHelper.sub(changeItem1.getPercentChange(), changeItem2.getPercentChange()));
                if (compareResult == 0 && !TextUtils.isEmpty(changeItem1.getZm()) && !TextUtils.isEmpty(
                        changeItem2.getZm())) {
                    compareResult = changeItem1.getZm().charAt(0) - changeItem2.getZm().charAt(0);
                }
                break;
            case 2:
                compareResult = Double.parseDouble(StringHelper.sub(changeItem1.getValueChange(), changeItem2.getValueChange()));
                if (compareResult == 0 && !TextUtils.isEmpty(changeItem1.getZm()) && !TextUtils.isEmpty(
                        changeItem2.getZm())) {
                    compareResult = changeItem1.getZm().charAt(0) - changeItem2.getZm().charAt(0);
                }
                break;
            case 3:
                compareResult = Double.parseDouble(StringHelper.sub(changeItem1.getChangeQty(), changeItem2.getChangeQty()));
                if (compareResult == 0 && !TextUtils.isEmpty(changeItem1.getZm()) && !TextUtils.isEmpty(
                        changeItem2.getZm())) {
                    compareResult = changeItem1.getZm().charAt(0) - changeItem2.getZm().charAt(0);
                }
                break;
            case 4:
                compareResult = Double.parseDouble(StringHelper.sub(changeItem1.getPriceChangePercentTotal(), changeItem2.getPriceChangePercentTotal()));
                if (compareResult == 0 && !TextUtils.isEmpty(changeItem1.getZm()) && !TextUtils.isEmpty(
                        changeItem2.getZm())) {
                    compareResult = changeItem1.getZm().charAt(0) - changeItem2.getZm().charAt(0);
                }
            // Case 4 continues into default, which only breaks, so its result is returned
            // unchanged.
            default:
                break;
        }
        return compareResult;
    }
}
