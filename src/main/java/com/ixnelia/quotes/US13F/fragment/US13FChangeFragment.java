/*
 * Shows one institution's holding changes as a paged, sortable table for a chosen quarter, using
 * the institution id and market flag passed in as fragment arguments. initView builds the table,
 * its header-sort callback and its row binder. onFirstUserVisible sends the first request and then
 * attaches the listeners. Sorting, quarter switching and load-more all change the shared fields
 * pageNo, isReset, holdingQuarter, sortType and sortDir, then call requestData. Each response
 * appends rows to itemList, or replaces them when isReset is set, and refreshes the max/min bounds
 * that bindItemView uses to scale each row's bar. The US flag selects the endpoint, the tab labels
 * and an extra month column.
 */
package com.ixnelia.quotes.US13F.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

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
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity;
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.bean.US13FChangeItemEntity;
import com.ixnelia.quotes.US13F.bean.US13FHoldHeadEntity;
import com.ixnelia.quotes.databinding.F13ChangeFragmentLayoutBinding;
import com.ixnelia.quotes.databinding.F13ChangeItemBinding;
import com.ixnelia.quotes.institution.service.request.Request13FPageData;
import com.ixnelia.quotes.institution.service.response.Response13FChangeData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ArkDataCache;
import unnamed.InstitutionHoldingService;
import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class US13FChangeFragment extends LazyFragment {

    /**
     * Inflated and bound in initView(Bundle), before any other method touches views; every later
     * view access goes through it.
     */
    public F13ChangeFragmentLayoutBinding binding;

    /**
     * Created in initView(); it turns a signed number into a rise/fall text color for the
     * cumulative-change and share-change columns.
     */
    public StockChgStyle stockChgStyle;

    /**
     * The same view as binding.tableviewF13Change; the code reaches the table through both
     * references.
     */
    public BaseTableWithIconOrTextRecycleView tableView;

    /**
     * 1 to 4, set from the four quarter radio buttons rb_yr, rb_wr, rb_ysr and rb_esr in that
     * order, and sent as the request's holdingQuarter. The default of 1 matches rb_yr, which
     * initView checks.
     */
    public int holdingQuarter = 1;
    /**
     * Rows gathered across every loaded page; the full list is handed to the table after each
     * successful response, so pages append rather than replace unless isReset is set.
     */
    public ArrayList itemList = new ArrayList();

    /**
     * Set when a sort or quarter change restarts at page 1. It makes the next request show the
     * loading dialog and the next response clear itemList. sortAndUpdate clears it only after a
     * non-empty list is shown, so an empty result leaves it set.
     */
    public boolean isReset = false;
    /**
     * Lets the table's own loading state appear only for the very first request, whichever
     * endpoint is used.
     */
    public boolean isFirstLoad = true;
    /**
     * Read from the "fundId" argument and sent as institutionId in each request.
     */
    public int institutionId = 0;
    /**
     * Page numbers start at 1. Load-more increments it, a reset sets it back to 1, and a failed
     * request steps it back by one when above 1 so the same page is asked for again.
     */
    public int pageNo = 1;
    /**
     * Also the end-of-data threshold: a response with fewer rows than this turns off load-more.
     */
    public int pageSize = 20;
    /**
     * Taken from the response summary. A positive row change is divided by this, for example 2.5 /
     * 5 = 0.5, giving bar progress 50.
     */
    public Float maxChangePercent = 0f;
    /**
     * Negative or zero row changes are divided by this and made absolute, for example -1 / -4 =
     * 0.25, giving progress 25.
     */
    public Float minChangePercent = 0f;

    /**
     * Sent as the request's sortType: 0 when the ratio-change header was tapped, 1 when the
     * share-change header was tapped.
     */
    public int sortType = 0;//排序的列
    /**
     * The header's current direction, copied as is into the request's sort field.
     */
    public int sortDir = 0;

    /**
     * Chooses the endpoint, the tab labels, whether the month column and quarter label appear, and
     * the hk_type used when opening a stock.
     */
    public boolean isUs = true;

    /**
     * Stores both values under "fundId" and "isUS", the same keys initView(Bundle) reads back.
     */
    public static US13FChangeFragment newInstance (int fundId , boolean isUS) {
        US13FChangeFragment myFragment13f = new US13FChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fundId",fundId);
        bundle.putBoolean("isUS",isUS);
        myFragment13f.setArguments(bundle);
        return myFragment13f;
    }


    /**
     * Arguments are read before initView() runs, because initView() and the header builder branch
     * on isUs; setContentView comes last, once the views are configured.
     */
    @Override
    public void initView(Bundle state) {
        View root = LayoutInflater.from(context).inflate(R.layout.f13_change_fragment_layout, null);
        binding = DataBindingUtil.bind(root);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        institutionId = getArguments().getInt("fundId");
        isUs = getArguments().getBoolean("isUS");
        initView();
        setContentView(root);
    }

    /**
     * The first request is sent before the listeners are attached, and the first quarter tab is
     * highlighted to match the rb_yr check made in initView.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
        changeSkin();
        updateHeaderColors(0);
        initListener();
    }

    /**
     * For the non-US market, the four tabs are relabelled with the jin_3m to jin_12m strings and
     * layoutTextZl is hidden.
     */
    private void initView() {
        stockChgStyle = new StockChgStyle(context);
        if (!isUs) {
            binding.tvYr.setText(R.string.jin_3m);
            binding.tvWr.setText(R.string.jin_6m);
            binding.tvYsr.setText(R.string.jin_9m);
            binding.tvEsr.setText(R.string.jin_12m);
            binding.layoutTextZl.setVisibility(View.GONE);
        }

        tableView = binding.tableviewF13Change;
        // Only load-more is used; the refresh callback passed in initListener does nothing.
        tableView.setCanRefresh(false);//关闭下拉刷新
        // This runs before initListener attaches the checked-change listener, so it does not fire
        // an extra request.
        binding.rgChange.check(R.id.rb_yr);

        // Header tap: header sort type 1 maps to request sortType 0 and header sort type 2 maps to
        // 1. Any other value keeps the previous sortType but still takes the new direction and
        // refetches from page 1.
        tableView.addMoveItemLayout(R.layout.f13_change_item)
                .setHeaderTitles(buildHeadEntities(), new Function1<IBaseTableViewHeaderItemEntity, Unit>() {
            @Override
            public Unit invoke(IBaseTableViewHeaderItemEntity iBaseTableViewHeaderItemEntity) {

                int mSortType = iBaseTableViewHeaderItemEntity.getSortType();
                sortDir = iBaseTableViewHeaderItemEntity.getSortDir();
                if (mSortType == 1) { // 比例变化列
                    sortType = 0;
                } else if (mSortType == 2) { // 股数变动列
                    sortType = 1;
                }
                isReset = true;
                pageNo = 1;//重置为第一页

                requestData();
                return null;
            }
        });
        // The quarter label is shown only for non-US rows, where the cumulative-change text also
        // has its padding removed to make room.
        tableView.onBind(new Function3<Integer, US13FChangeItemEntity, F13ChangeItemBinding, Unit>() {
            @Override
            public Unit invoke(Integer pos, US13FChangeItemEntity item, F13ChangeItemBinding binding) {
                if (isUs) {
                    binding.tvQuarter.setVisibility(View.GONE);
                } else {
                    binding.tvUpsAndDownsSoFar.setPadding(0,0,0,0);
                    binding.tvQuarter.setVisibility(View.VISIBLE);
                }
                bindItemView(pos,item,binding);
                return null;
            }
        });
    }

    /**
     * Fills one row. The first three texts are the change in institution share, the previous share
     * and the current share. Then come the bar sized against the page bounds, the cumulative
     * change, the change-type badge with an optional percentage, the share-count change and the
     * month label.
     */
    public final void bindItemView(final Integer index, final US13FChangeItemEntity item, final F13ChangeItemBinding binding) {

        String changePercentInstitute = item.getChangePercentInstitute();
        // An empty value becomes "0.00" so the parseFloat calls below do not throw. Only values
        // above zero get a "+" prefix; zero and negative values are shown as the formatter returns
        // them.
        if (TextUtils.isEmpty(changePercentInstitute)) {//占比变动
            changePercentInstitute = "0.00";
        }
        String fChangePercentInstitute = ReportBase.FormatBigNumKeepTwo(changePercentInstitute, false, "",context);
        if (Float.parseFloat(changePercentInstitute) > 0) {
            fChangePercentInstitute = "+" + fChangePercentInstitute;
        }
        fChangePercentInstitute += "%";

        binding.tvFirst.setText(fChangePercentInstitute);

        String prevPercentInstitute = item.getPrevPercentInstitute();//上期占比
        // A missing previous or current share is shown as "0.00%" without going through the
        // formatter.
        if (TextUtils.isEmpty(prevPercentInstitute)) {
            prevPercentInstitute = "0.00";
        } else {
            prevPercentInstitute = ReportBase.FormatBigNumKeepTwo(prevPercentInstitute, false, "",context);
        }
        prevPercentInstitute += "%";
        binding.tvSecond.setText(prevPercentInstitute);

        String percentInstitute = item.getPercentInstitute();//占比
        if (TextUtils.isEmpty(percentInstitute)) {
            percentInstitute = "0.00";
        } else {
            percentInstitute = ReportBase.FormatBigNumKeepTwo(percentInstitute, false, "",context);
        }
        percentInstitute += "%";
        binding.tvThird.setText(percentInstitute);

        //红色 正数
        if (Float.parseFloat(changePercentInstitute) > 0) {
            if(MarketTabConfig.isNightSkin == true){
                binding.progressFirst.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_red_bar_bg_3));
            }else{
                binding.progressFirst.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_red_bar_bg_3));
            }
            double xx = Float.parseFloat(changePercentInstitute) / maxChangePercent;
            binding.progressFirst.setProgress((int) Math.ceil(xx * 100));

        } else {  //蓝色负数
            if(MarketTabConfig.isNightSkin == true){
                binding.progressFirst.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_night_blue_bar_bg_3));
            }else{
                binding.progressFirst.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.stock_track_view_progress_blue_bar_bg_3));
            }

            double xx = Float.parseFloat(changePercentInstitute) / minChangePercent;
            xx = Math.abs(xx);
            binding.progressFirst.setProgress((int) Math.ceil(xx * 100));
        }

        // The number parsed from the helper's result sets the text color. The displayed text
        // instead checks the raw field, so an empty value shows "--" while still being colored
        // from the parsed number.
        float fUpsAndDownsSoFarValue = 0f;
        //累计涨跌幅
        String upsAndDownsSoFar = StringHelper.getValueNotNullReturnZero(item.getUpsAndDownsSoFar());
        fUpsAndDownsSoFarValue = Float.parseFloat(upsAndDownsSoFar);//原始数值
        if (TextUtils.isEmpty(item.getUpsAndDownsSoFar())) {
            binding.tvUpsAndDownsSoFar.setText("--");
        } else {
            String fValue = StockUtil.formatValueWithUnitMarket(fUpsAndDownsSoFarValue);//美股和港股都是用这个
            if (fUpsAndDownsSoFarValue > 0) {
                fValue = "+" + fValue;
            }
            binding.tvUpsAndDownsSoFar.setText(fValue + "%");
        }
        binding.tvUpsAndDownsSoFar.setTextColor(stockChgStyle.getColor(fUpsAndDownsSoFarValue));


        //增减持
        String mChangeType = item.getChangeType();//0:无变化；1:建仓；2:清仓；3:增仓；4:减仓
        String changePercentSingleStock = item.getChangePercentSingleStock();//增减持比例
        changePercentSingleStock = StringHelper.getValueNotNullReturnZero(changePercentSingleStock);
        // Neutral text color and outline, with night variants, used only when the change type is
        // empty.
        int mColor = R.color.jyb_base_color_333;
        if(MarketTabConfig.isNightSkin == true){
            mColor = R.color.jyb_base_color_ccc;
        }
        int mBackgroundRes = R.drawable.base_stroke_1px_radius_333333_2px;
        if(MarketTabConfig.isNightSkin == true){
            mBackgroundRes = R.drawable.base_stroke_1px_radius_cccccc_2px;
        }

        // With no change type, only the R.string.weibian label is shown, vertically centered, with
        // the neutral colors; the percentage line is hidden.
        if (TextUtils.isEmpty(mChangeType)) {
            String fStatus = context.getString(R.string.weibian);
            binding.tvSecondSubSecond.setVisibility(View.GONE);
            binding.layoutSecondSecond.setGravity(Gravity.CENTER_VERTICAL);
            binding.tvSecondSecond.setText(fStatus);
            binding.tvSecondSecond.setBackgroundResource(mBackgroundRes);
            binding.tvSecondSecond.setTextColor(ContextCompat.getColor(context, mColor));
        } else {
            binding.layoutSecondSecond.setGravity(Gravity.BOTTOM);
            binding.tvSecondSubSecond.setVisibility(View.VISIBLE);

            String mChange = ReportBase.FormatBigNumKeepTwo(changePercentSingleStock, false, "",context);
            String fChange = "";
            boolean isRed = true;
            int changeLevel = 1;

            // For types "1" and "2", only the label is shown, centered. Types "3" and "4" also
            // show the percentage on a second line, with "%" appended unless the formatter gave
            // "--". Any other value, "0" included, falls to default with changeLevel 0. isRed is
            // false only for "2" and "4".
            switch (mChangeType) {
                case "1":
                    fChange = context.getString(R.string.ark_jc);
                    if (mChange.equals("--")) {
                        mChange = "--";
                    }
                    binding.tvSecondSubSecond.setVisibility(View.GONE);
                    binding.layoutSecondSecond.setGravity(Gravity.CENTER_VERTICAL);
                    isRed = true;
                    break;
                case "2":
                    isRed = false;//绿
                    fChange = context.getString(R.string.ark_qc);
                    if (mChange.equals("--")) {
                        mChange = "--";
                    }
                    binding.tvSecondSubSecond.setVisibility(View.GONE);
                    binding.layoutSecondSecond.setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case "3":
                    isRed = true;//红
                    fChange = context.getString(R.string.zengchi);
                    if (mChange.equals("--")) {
                        mChange = "--";
                    } else {
                        mChange += "%";
                    }

                    break;
                case "4":
                    isRed = false;//绿
                    fChange = context.getString(R.string.jianchi);
                    if (mChange.equals("--")) {
                        mChange = "--";
                    } else {
                        mChange += "%";
                    }
                    break;
                default:
                    fChange = context.getString(R.string.weibian);
                    binding.tvSecondSubSecond.setVisibility(View.GONE);
                    binding.layoutSecondSecond.setGravity(Gravity.CENTER_VERTICAL);
                    changeLevel = 0;
                    isRed = true;
                    break;
            }

            binding.tvSecondSubSecond.setText(mChange);//第二行百分比

            binding.tvSecondSecond.setText(fChange);//第二行第一个字
            //偏好设置非0时红绿反转
            if (JPreferences.getInstance(context).getInt("hzldfg", 0) != 0) {
                isRed = !isRed;
            }
            // The same helper returns a background resource when the last argument is false. With
            // true, its result is passed straight to setTextColor.
            binding.tvSecondSecond.setBackgroundResource(ArkDataCache.getChangeColorResource(context, isRed, changeLevel, false));
            int mTextColor = ArkDataCache.getChangeColorResource(context, isRed, changeLevel, true);
            binding.tvSecondSecond.setTextColor(mTextColor);
            binding.tvSecondSubSecond.setTextColor(mTextColor);
        }


        //变动
        String changeVolume = item.getChangeVolume();
        changeVolume = StringHelper.getValueNotNull(changeVolume);
        if (TextUtils.isEmpty(changeVolume)) {
            binding.tvFour.setText("--");
            binding.tvFour.setTextColor(stockChgStyle.getColor(0f));
        } else {
            float value = Float.parseFloat(changeVolume);//数值
            String fChangeVolume = ReportBase.formatBigNumKeepTwo(changeVolume, false, "",context);
            if (value == 0f) {
                fChangeVolume = "0";
                binding.tvFour.setText(fChangeVolume);
                binding.tvFour.setTextColor(stockChgStyle.getColor(value));
            } else {
                if (!fChangeVolume.substring(0,1).equals("-")) {
                    fChangeVolume = "+" + fChangeVolume;
                }
                binding.tvFour.setText(fChangeVolume);
                binding.tvFour.setTextColor(stockChgStyle.getColor(value));
            }

        }


        //计算月份
        String jisuanyuefen = item.getJisuanyuefen();
        jisuanyuefen = StringHelper.getValueNotNull(jisuanyuefen);
        jisuanyuefen = JDate.formatDateAddWordM(jisuanyuefen);
        binding.tvQuarter.setText(jisuanyuefen);
    }



    private void initData() {
        requestData();
    }

    /**
     * Both request methods fill the same request fields and handle responses the same way. The US
     * path calls getChanging with an empty holdDate; the other calls getHoldingChangeHK and also
     * keeps each row's publishMonth.
     */
    private void requestData() {
        if (isUs) {
            requestCachedPageData();
        }else {
           requestPageData();
        }

    }

    private void initListener() {
        // Load-more increments pageNo before requesting, without setting isReset, so the response
        // appends. onFailure undoes the increment.
        binding.tableviewF13Change.onRefreshLoadMoreListener(new Function1<RefreshLayout, Unit>() {
            @Override
            public Unit invoke(RefreshLayout refreshLayout) {
                return null;
            }
        }, new Function0() {
            @Override
            public Unit invoke() {
                pageNo++;
                requestData();
                return null;
            }
        });

        //设置item点击监听器
        binding.tableviewF13Change.setOnItemClickListener(new Function2<Integer, IBaseTableViewWithIconOrTextItemEntity, Unit>() {
            @Override
            public Unit invoke(Integer integer, IBaseTableViewWithIconOrTextItemEntity iBaseTableViewWithIconOrTextItemEntity) {
                // The cast relies on the request methods filling the table only with
                // US13FChangeItemEntity rows.
                US13FChangeItemEntity productRankBankItemEntity = (US13FChangeItemEntity) iBaseTableViewWithIconOrTextItemEntity;
                String code = productRankBankItemEntity.getStockCode();
                String stockName = iBaseTableViewWithIconOrTextItemEntity.getFirstItemName();

                // Rows without a stock code only show a toast. Otherwise the first character of
                // the code becomes the market type, and hk_type is 0 for US and 1 for the other
                // market.
                if (TextUtils.isEmpty(code)) {
                    JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
                }else {

                    String market = "N";
                    if (code.length() > 0) {
                        market = code.substring(0,1);
                    }
                    ItemBaseInfo itemInfo = new ItemBaseInfo();//跳转到个股
                    itemInfo.m_itemcode = code;
                    itemInfo.m_name = stockName;
                    itemInfo.m_type = market;
                    int hk_type = 0;//0 美股 1 港股
                    if (!isUs) {
                        hk_type = 1;//港股
                    }

                    MarketActivityStartUtils.startStockDetailActivity(context,context.getString(R.string.fen_xi),itemInfo,hk_type);

                }
                return null;
            }
        });

        //季度切换事件
        binding.rgChange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_yr) {
                    updateHeaderColors(0);
                    holdingQuarter = 1;
                } else if (id == R.id.rb_wr) {
                    updateHeaderColors(1);
                    holdingQuarter = 2;
                } else if (id == R.id.rb_ysr) {
                    updateHeaderColors(2);
                    holdingQuarter = 3;
                } else if (id == R.id.rb_esr) {
                    updateHeaderColors(3);
                    holdingQuarter = 4;
                }
                isReset = true;
                pageNo = 1;//重置为第一页

                requestData();
            }
        });

    }

    /**
     * 更新Tab显示
     */
    private void updateHeaderColors(int mType) {
        // mType 0 to 3 highlights the matching tab and dims the other three; other values leave
        // the colors as they are. In night skin, the highlight color becomes jyb_base_color_ccc.
        int colorHigh = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int colorLow = ContextCompat.getColor(context, R.color.jyb_base_color_999);


        //颜色
        int zero = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        //夜间
        zero =  ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
        if(com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN)
            colorHigh = zero;
        if (mType == 0) {
            binding.tvYr.setTextColor(colorHigh);
            binding.tvWr.setTextColor(colorLow);
            binding.tvYsr.setTextColor(colorLow);
            binding.tvEsr.setTextColor(colorLow);
        } else if (mType == 1) {
            binding.tvYr.setTextColor(colorLow);
            binding.tvWr.setTextColor(colorHigh);
            binding.tvYsr.setTextColor(colorLow);
            binding.tvEsr.setTextColor(colorLow);
        } else if (mType == 2) {
            binding.tvYr.setTextColor(colorLow);
            binding.tvWr.setTextColor(colorLow);
            binding.tvYsr.setTextColor(colorHigh);
            binding.tvEsr.setTextColor(colorLow);
        } else if (mType == 3) {
            binding.tvYr.setTextColor(colorLow);
            binding.tvWr.setTextColor(colorLow);
            binding.tvYsr.setTextColor(colorLow);
            binding.tvEsr.setTextColor(colorHigh);
        }

    }

    /**
     * Builds five columns, or six for the non-US market, where a month column is added to match
     * the tvQuarter label. Its first column is 90 wide with text size 13, or 110 and 11 when
     * BaseConfig.isEn() is true. The ratio-change and share-change columns carry 1 and 2 in the
     * seventh argument, the two values the header callback maps.
     */
    public final ArrayList buildHeadEntities() {
        ArrayList headItemList = new ArrayList();
        int width = 90;
        int textSize = 13;
        if (BaseConfig.isEn()) {
            width = 110;
            textSize = 11;
        }
        headItemList.add(new US13FHoldHeadEntity(context.getString(R.string.ark_bilibianhua), width, textSize, true, 0, true, 1,0));
        headItemList.add(new US13FHoldHeadEntity(context.getString(R.string.bian_dong), 80, 13.0F, false, -1, false, 0, 0));
        headItemList.add(new US13FHoldHeadEntity(context.getString(R.string.gushubiandong), 90, 13.0F, true, -1, false, 2, 0));
        headItemList.add(new US13FHoldHeadEntity(context.getString(R.string.shizhibili), 130, 13.0F, false, -1, false, 0, 0));
        headItemList.add(new US13FHoldHeadEntity(context.getString(R.string.zhi_jing_zhang_die_fu), 100, 13.0F, false, -1, false, 0, 0));
        if (!isUs) {
            headItemList.add(new US13FHoldHeadEntity(context.getString(R.string.ji_suan_yue_fen), 100, 13.0F, false, -1, false, 0, 0));
        }
        return headItemList;
    }

    /**
     * Shows the table's loading state only on the first call, and the loading dialog only on a
     * reset. It then sends a session-stamped request with the current quarter, page, sort column
     * and direction.
     */
    public final void requestCachedPageData() {
        if (isFirstLoad) {
            tableView.showLoading();
            isFirstLoad = false;
        }
        if (isReset) {
            showLoad();
        }

        Request13FPageData request13FPageData = new Request13FPageData();
        request13FPageData = JybApiUtils.putSession(context, request13FPageData);
        request13FPageData.changeType = 0;
        request13FPageData.holdingQuarter = holdingQuarter;
        request13FPageData.institutionId = institutionId;
        request13FPageData.pageNo = pageNo;
        request13FPageData.pageSize = pageSize;
        request13FPageData.holdDate = "";
        request13FPageData.sortType = sortType;
        request13FPageData.sort = sortDir;

        InstitutionHoldingService.getInstance11().getChanging(request13FPageData, new BaseCacheCallBack<Response13FChangeData>() {
            @Override
            public void onFinish(Response13FChangeData data, boolean isCache) {
                // Clearing inside the callback, not before sending, keeps the old rows on screen
                // until the new page arrives.
                if (isReset) {
                    itemList.clear();
                }

                tableView.finishLoadMore();
                tableView.finishRefresh();
                ArrayList itemArr = new ArrayList();
                // A missing body or list adds no rows. The code after the branch then decides
                // between the empty view and the existing rows.
                if (data == null || data.data == null || data.data.list == null) {
                } else {
                    String modifyTimeStr = data.data.modifyTime;
                    binding.tvTimer.setText(JDate.getFormatDate(modifyTimeStr, "yyyy-MM-dd", "yyyy/MM/dd"));
                    List<Response13FChangeData.Databean.Listbean> list = data.data.list;
                    // For example, 20 rows keep load-more on, while 13 rows mean the last page was
                    // reached.
                    if (list.size() < pageSize) {
                        tableView.setNoMoreData(true);
                    } else {
                        tableView.setNoMoreData(false);
                    }

                    Response13FChangeData.Databean.ChangingVoOut2bean changingVoOut2bean = data.data.changingVoOut2;
                    //最大值与最小值要先取  也要重置
                    if (changingVoOut2bean != null) {
                        String maxChangePercent = StringHelper.getValueNotNullReturnZero(changingVoOut2bean.maxChangePercentInstitute);
                        String minChangePercent = StringHelper.getValueNotNullReturnZero(data.data.changingVoOut2.minChangePercentInstitute);
                        US13FChangeFragment.this.maxChangePercent = Float.parseFloat(maxChangePercent);
                        US13FChangeFragment.this.minChangePercent = Float.parseFloat(minChangePercent);
                    }


                    for (int i = 0; i < list.size(); i++) {
                        US13FChangeItemEntity itemEntity = new US13FChangeItemEntity();
                        Response13FChangeData.Databean.Listbean listbean = list.get(i);
                        // The display name prefers getNameCn() and falls back to stockName; the
                        // market code shows "--" when the stock code is empty.
                        String stockName = TextUtils.isEmpty(listbean.getNameCn()) ? listbean.stockName : listbean.getNameCn();
                        itemEntity.setNameCn(stockName);
                        itemEntity.setStockCode(listbean.stockCode);
                        String mstockcode = TextUtils.isEmpty(listbean.stockCode) ? "--" : StockUtil.getStockCode(listbean.stockCode);
                        itemEntity.setMarketCode(mstockcode);
                        itemEntity.setChangeType(listbean.changeType);
                        itemEntity.setChangeVolume(listbean.changeVolume);
                        itemEntity.setChangePercentInstitute(listbean.changePercentInstitute);
                        itemEntity.setChangePercentSingleStock(listbean.changePercentSingleStock);
                        itemEntity.setPercentInstitute(listbean.percentInstitute);
                        itemEntity.setPrevPercentInstitute(listbean.prevPercentInstitute);
                        itemEntity.setUpsAndDownsSoFar(listbean.upsAndDownsSoFar);
                        itemEntity.setPutOrCall(listbean.putOrCall);

                        // The name tag starts in mode 0 with grey colors, or the night variants.
                        // Mode 2 is used with text "CALL" or "PUT" when putOrCall matches either
                        // word in any letter case; any other value goes back to mode 0.
                        itemEntity.setItemNameIconOrText1(0);

                        int bgRes = R.drawable.base_1px_a6a9b6_bg;
                        int textColor = R.color.color_A6A9B6;
                        if(MarketTabConfig.isNightSkin){
                            //夜间模式
                            bgRes = R.drawable.base_1px_666b74_bg;
                            textColor =  R.color.color_666B74;
                        }
                        itemEntity.setFirstItemNameTextBg1(bgRes);
                        itemEntity.setFirstItemNameTextColor1(textColor);
                        if (!TextUtils.isEmpty(listbean.putOrCall)) {
                            itemEntity.setItemNameIconOrText1(2);
                            if (listbean.putOrCall.toLowerCase().equals("call")) {
                                itemEntity.setFirstItemNameText1("CALL");
                            } else if (listbean.putOrCall.toLowerCase().equals("put")) {
                                itemEntity.setFirstItemNameText1("PUT");
                            } else {
                                itemEntity.setItemNameIconOrText1(0);
                            }
                        } else {
                            itemEntity.setItemNameIconOrText1(0);
                        }
                        itemEntity.setType(listbean.type);
                        itemArr.add(itemEntity);
                    }
                }

                // After the merge, an empty list shows the blank page; otherwise the whole
                // accumulated list goes to the table.
                itemList.addAll(itemArr);
                //列表是否有数据 有就去刷新列表 无就提示无数据
                if (itemList == null || itemList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    sortAndUpdate(itemList);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Stops the table's load indicators, steps the page back, and keeps the rows
                // already shown if there are any.
                tableView.finishLoadMore();
                tableView.finishRefresh();
                if (pageNo > 1) {
                    pageNo--;
                }
                if (itemList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                }
            }
        });

    }

    /**
     * Same flow as requestCachedPageData, except for the getHoldingChangeHK endpoint, no holdDate
     * field, and the month copied into each row.
     */
    public final void requestPageData() {
        if (isFirstLoad) {
            tableView.showLoading();
            isFirstLoad = false;
        }
        if (isReset) {
            showLoad();
        }

        Request13FPageData request13FPageData = new Request13FPageData();
        request13FPageData = JybApiUtils.putSession(context, request13FPageData);
        request13FPageData.changeType = 0;
        request13FPageData.holdingQuarter = holdingQuarter;
        request13FPageData.institutionId = institutionId;
        request13FPageData.pageNo = pageNo;
        request13FPageData.pageSize = pageSize;
        request13FPageData.sortType = sortType;
        request13FPageData.sort = sortDir;
        InstitutionHoldingService.getInstance11().getHoldingChangeHK(request13FPageData, new BaseCacheCallBack<Response13FChangeData>() {
            @Override
            public void onFinish(Response13FChangeData data, boolean isCache) {
                if (isReset) {
                    itemList.clear();
                }

                tableView.finishLoadMore();
                tableView.finishRefresh();
                ArrayList itemArr = new ArrayList();
                if (data == null || data.data == null || data.data.list == null) {
                } else {
                    String modifyTimeStr = data.data.modifyTime;
                    binding.tvTimer.setText(JDate.getFormatDate(modifyTimeStr, "yyyy-MM-dd", "yyyy/MM/dd"));
                    List<Response13FChangeData.Databean.Listbean> list = data.data.list;
                    if (list.size() < pageSize) {
                        tableView.setNoMoreData(true);
                    } else {
                        tableView.setNoMoreData(false);
                    }

                    Response13FChangeData.Databean.ChangingVoOut2bean changingVoOut2bean = data.data.changingVoOut2;
                    //最大值与最小值要先取  也要重置
                    if (changingVoOut2bean != null) {
                        String maxChangePercent = StringHelper.getValueNotNullReturnZero(changingVoOut2bean.maxChangePercentInstitute);
                        String minChangePercent = StringHelper.getValueNotNullReturnZero(data.data.changingVoOut2.minChangePercentInstitute);
                        US13FChangeFragment.this.maxChangePercent = Float.parseFloat(maxChangePercent);
                        US13FChangeFragment.this.minChangePercent = Float.parseFloat(minChangePercent);
                    }


                    for (int i = 0; i < list.size(); i++) {
                        US13FChangeItemEntity itemEntity = new US13FChangeItemEntity();
                        Response13FChangeData.Databean.Listbean listbean = list.get(i);
                        String stockName = TextUtils.isEmpty(listbean.getNameCn()) ? listbean.stockName : listbean.getNameCn();
                        itemEntity.setNameCn(stockName);
                        itemEntity.setStockCode(listbean.stockCode);
                        String mstockcode = TextUtils.isEmpty(listbean.stockCode) ? "--" : StockUtil.getStockCode(listbean.stockCode);
                        itemEntity.setMarketCode(mstockcode);
                        itemEntity.setChangeType(listbean.changeType);
                        itemEntity.setChangeVolume(listbean.changeVolume);
                        itemEntity.setChangePercentInstitute(listbean.changePercentInstitute);
                        itemEntity.setChangePercentSingleStock(listbean.changePercentSingleStock);
                        itemEntity.setPercentInstitute(listbean.percentInstitute);
                        itemEntity.setPrevPercentInstitute(listbean.prevPercentInstitute);
                        itemEntity.setUpsAndDownsSoFar(listbean.upsAndDownsSoFar);
                        itemEntity.setPutOrCall(listbean.putOrCall);
                        // Feeds the month column that bindItemView formats with
                        // JDate.formatDateAddWordM.
                        itemEntity.setJisuanyuefen(listbean.publishMonth);//计算月份

                        itemEntity.setItemNameIconOrText1(0);

                        int bgRes = R.drawable.base_1px_a6a9b6_bg;
                        int textColor = R.color.color_A6A9B6;
                        if(MarketTabConfig.isNightSkin){
                            //夜间模式
                            bgRes = R.drawable.base_1px_666b74_bg;
                            textColor =  R.color.color_666B74;
                        }
                        itemEntity.setFirstItemNameTextBg1(bgRes);
                        itemEntity.setFirstItemNameTextColor1(textColor);
                        if (!TextUtils.isEmpty(listbean.putOrCall)) {
                            itemEntity.setItemNameIconOrText1(2);
                            if (listbean.putOrCall.toLowerCase().equals("call")) {
                                itemEntity.setFirstItemNameText1("CALL");
                            } else if (listbean.putOrCall.toLowerCase().equals("put")) {
                                itemEntity.setFirstItemNameText1("PUT");
                            } else {
                                itemEntity.setItemNameIconOrText1(0);
                            }
                        } else {
                            itemEntity.setItemNameIconOrText1(0);
                        }
                        itemEntity.setType(listbean.type);
                        itemArr.add(itemEntity);
                    }
                }

                itemList.addAll(itemArr);
                //列表是否有数据 有就去刷新列表 无就提示无数据
                if (itemList == null || itemList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    sortAndUpdate(itemList);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                tableView.finishLoadMore();
                tableView.finishRefresh();
                if (pageNo > 1) {
                    pageNo--;
                }
                if (itemList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                }
            }
        });

    }



    // 传入List
    public final void sortAndUpdate(final ArrayList list) {
        if (list != null && list.size() > 0) {
            binding.tableviewF13Change.setItemListData(list);
            if (isReset) {
                // After a sort or quarter change, the view returns to the top so page 1 is what
                // the user sees.
                binding.tableviewF13Change.scrollTo(0, 0);
            }
            isReset = false;
        } else {
            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }

    /**
     * Closes any loading dialog, hides the table and clears its data, then shows the blank page
     * with the message.
     */
    private void showEmptyBlankView(String msg) {
        closeLoadingDialog();
        binding.tableviewF13Change.setVisibility(View.GONE);
        binding.tableviewF13Change.setItemListData(new ArrayList());
        binding.tableviewF13Change.setEmptyView();
        binding.blankPage.setVisibility(View.VISIBLE);
        binding.blankPage.showEmpty(msg);
    }


    /**
     * 加载或者重置显示
     */
    private void showLoad() {
        // The blank page is made visible here and hidden again by showSuccess once rows arrive.
        showLoadingDialog(context);
        binding.blankPage.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes both showLoad and showEmptyBlankView: the table is shown and the blank page is
     * hidden.
     */
    private void showSuccess() {
        closeLoadingDialog();
        binding.tableviewF13Change.setSuccess();
        binding.tableviewF13Change.setVisibility(View.VISIBLE);
        binding.blankPage.setVisibility(View.GONE);
        binding.blankPage.showSuccess();
    }

    /**
     * In night skin, the first tab gets the left-night background and the other three get
     * mid-night. In day skin, all four get the midday background.
     */
    private void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            binding.tvYr.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.tvWr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tvYsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tvEsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
        } else {
            binding.tvYr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tvWr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tvYsr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tvEsr.setBackgroundResource(R.drawable.street_goods_midday_bg);
        }

    }


}
