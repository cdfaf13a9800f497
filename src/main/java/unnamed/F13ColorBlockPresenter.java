/*
 * Drives a 13F holdings panel for one stock. It fills header figures from a home-page response,
 * shows per-quarter color-block chart data, and handles the expand, tips, share, view-more and
 * quarter-tab clicks. The constructor sets the night flag on the binding, then runs initUi, which
 * creates colorStyle for bindHomePage to use later, and then wires the listeners. setData stores
 * the quarter list in dataList and draws the entry at selectedIndex; a quarter radio change
 * updates selectedIndex and redraws from that same stored list. The chart reports back through
 * onItemListener and onisNullData, which open stock details or switch between the empty and chart
 * layouts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.market.response.ResponseGetF13HomePage;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.activity.US13FHoldChangeDetailsActivity;
import com.ixnelia.quotes.US13F.activity.US13FMainActivity;
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean;
import com.ixnelia.quotes.ark.view.ChartColorBlock;
import com.ixnelia.quotes.databinding.F13ColorBlockLayoutBinding;

import java.util.List;

/**
 * us 13F对于色块控件的操作
 */
public class F13ColorBlockPresenter implements ChartColorBlock.OnItemListener {
    public US13FMainActivity activity;
    public Context context;
    public F13ColorBlockLayoutBinding binding;
    public int stockType;//市场
    public String stockCode;//代码

    /**
     * Heading for the selected quarter, built from a format string with "1Q" to "4Q"; initUi
     * starts it at "1Q".
     */
    public String quarterTitle;
    /**
     * Index into dataList of the shown quarter, 0 to 3, set by the quarter radio group; setData
     * reads the element at this index.
     */
    public int selectedIndex = 0;
    /**
     * True while the explanation list is visible; only the expand row's click handler flips it.
     */
    public boolean expanded = false; // 展开状态
    public StockChgStyle colorStyle;
    /**
     * Raw list whose elements setData casts to ChartColorBlockBean, one per quarter; it is kept so
     * quarter switches can redraw without new data.
     */
    public List dataList; // 色块数据
    public int collapseIconRes; // 收起图标
    public int expandIconRes; // 展开图标

    public F13ColorBlockPresenter(US13FMainActivity activity, Context context, F13ColorBlockLayoutBinding binding, int stockType , String stockCode) {
        this.activity = activity;
        this.context = context;
        this.binding = binding;
        this.stockType = stockType;
        this.stockCode = stockCode;

        // 初始化皮肤状态
        boolean isNight = MarketTabConfig.isNightSkin;
        binding.setIsNight(isNight); // 设置初始皮肤
        // Both icons use the night variants whatever the skin; the expand icon shows while the
        // list is open, the collapse icon while it is closed.
        this.expandIconRes = R.drawable.icon_brief_pull_up_night; // 展开图标
        this.collapseIconRes = R.drawable.icon_brief_pull_down_night; // 收起图标

        initUi();
        bindListeners();
    }

    /**
     * Gives all four quarter tabs the same background, night or day per
     * MarketTabConfig.isNightSkin; it runs only from initUi, so a later skin change does not reach
     * these tabs.
     */
    private void applyBlockBackground() {
        boolean isNight = MarketTabConfig.isNightSkin;
        if (isNight) {
            // 夜间模式背景
            binding.tabQuarter1.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabQuarter2.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabQuarter3.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabQuarter4.setBackgroundResource(R.drawable.street_goods_midnight_bg);
        } else {
            // 白天模式背景
            binding.tabQuarter1.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabQuarter2.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabQuarter3.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabQuarter4.setBackgroundResource(R.drawable.street_goods_midday_bg);
        }
    }

    // 绑定点击事件监听
    private void bindListeners() {
        // 展开/收起说明列表
        binding.layoutExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View beanStockView) {
                // Toggles the explanation list between shown and hidden, swapping the arrow icon
                // and flipping expanded to match.
                if (expanded) {
                    binding.layoutExplainList.setVisibility(View.GONE);
                    binding.ivExpandArrow.setImageDrawable(ContextCompat.getDrawable(context, collapseIconRes));
                    expanded = false;
                } else {
                    binding.layoutExplainList.setVisibility(View.VISIBLE);
                    binding.ivExpandArrow.setImageDrawable(ContextCompat.getDrawable(context, expandIconRes));
                    expanded = true;
                }
            }
        });

        // 数据来源说明
        binding.ivDataTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View beanStockView) {
                // Both dialog callbacks are empty, so neither button of the tips dialog triggers
                // any extra action here.
                DialogUtils.showNewstockAnalyseTipsDialog(context, context.getString(R.string.shu_ju_ji_suan_shuo_ming), context.getString(R.string.us13f_hold_change_jieshao), context.getString(R.string.iamknow), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {

                    }
                });
            }
        });

        // 分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View beanStockView) {
                // Runs after RxJavaUtils.delayTime(50, ...); the share icon is hidden before
                // layoutShareContent is captured, so it stays out of the bitmap, and is shown
                // again once the dialog call returns.
                RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        ShareParam param = new ShareParam();
                        binding.ivShare.setVisibility(View.GONE);
                        param.setOrgBitmap(JImageUtil.getCanvasShotView(binding.layoutShareContent));
                        param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                        param.setNeedMZSMInFoot(true);
                        param.setNight(MarketTabConfig.isNightSkin);
                        // The share title is the stock code, a dash and the holdings-change label.
                        param.setTitleText(stockCode + "-" + context.getString(R.string.chicangbiandong));
                        BaseRouteService.showTOPQRcodeShareDialog(activity, param, null);
                        binding.ivShare.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // 查看更多
        binding.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View beanStockView) {
                // The market type is passed as a string, e.g. type 1 becomes "1", along with the
                // code and a true flag.
                US13FHoldChangeDetailsActivity.Companion.intentMe(context, stockType + "", stockCode, true);
            }
        });

        // 季度切换，初始值为一季度
        binding.rgQuarter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each known radio ID maps to one quarter: rb_wr to 0/1Q, rb_ysr to 1/2Q, rb_esr
                // to 2/3Q and rb_lsr to 3/4Q; the chart is then redrawn from dataList at that
                // index.
                if (checkedId == R.id.rb_wr) {
                    quarterTitle = context.getString(R.string.wu_chi_cang_biandong_qingkuan,"1Q");
                    selectedIndex = 0;
                    binding.colorBlock.setChartData(selectedIndex, dataList);
                } else if (checkedId == R.id.rb_ysr) {
                    quarterTitle = context.getString(R.string.wu_chi_cang_biandong_qingkuan,"2Q");
                    selectedIndex = 1;
                    binding.colorBlock.setChartData(selectedIndex, dataList);
                } else if (checkedId == R.id.rb_esr) {
                    quarterTitle = context.getString(R.string.wu_chi_cang_biandong_qingkuan,"3Q");
                    selectedIndex = 2;
                    binding.colorBlock.setChartData(selectedIndex, dataList);
                } else if (checkedId == R.id.rb_lsr) {
                    quarterTitle = context.getString(R.string.wu_chi_cang_biandong_qingkuan,"4Q");
                    selectedIndex = 3;
                    binding.colorBlock.setChartData(selectedIndex, dataList);
                }
                // Runs for any checked ID; an unknown ID leaves selectedIndex and quarterTitle as
                // they were, so the same tab colors and title are applied again.
                updateTabColors(selectedIndex);
                binding.tvQuarterTitle.setText(quarterTitle);
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        // 初始化样式（处理涨跌颜色）
        colorStyle = new StockChgStyle(context);

        //初始化色块控件
        binding.header.setIsNight(MarketTabConfig.isNightSkin);
        // The chart's item-click and empty-data callbacks come back to this presenter's
        // onItemListener and onisNullData.
        binding.colorBlock.setOnItemListener(this);
        binding.header.tvHoldDateLabel.setText(context.getString(R.string.pi_lu_date) + ":");

        // 默认显示一季度
        quarterTitle = context.getString(R.string.wu_chi_cang_biandong_qingkuan, "1Q");
        binding.tvQuarterTitle.setText(quarterTitle);
        //设置底部分享图标
        if(!VersionBConfig.isNeedShare()) {
            // When VersionBConfig.isNeedShare() is false the share icon is hidden, so its click
            // handler cannot be triggered.
            binding.ivShare.setVisibility(View.GONE);
        }
        applyBlockBackground();
        // Matches the default first quarter, the initial selectedIndex of 0.
        updateTabColors(0); // 初始选中0
    }

    /**
     * 更新 TabLayout 文字颜色：选中的是深色，未选中的是浅色
     *
     * @param selectedIndex 当前选中的索引
     */
    private void updateTabColors(int selectedIndex) {
        // The selected tab gets the 333 color by day and the ccc color at night; the other tabs
        // always get the 999 color.
        int selectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);   // 深色
        int unselectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_999); // 浅色
        ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int night999 =ContextCompat.getColor(context, R.color.jyb_base_color_ccc);

        // This night check reads BaseConfig.IS_NIGHT_SKIN, while the rest of the class reads
        // MarketTabConfig.isNightSkin.
        if(BaseConfig.IS_NIGHT_SKIN){
            selectedColor =night999;
        }

        // An index outside 0..3 changes no tab colors.
        if (selectedIndex == 0) {
            binding.tabQuarter1.setTextColor(selectedColor);
            binding.tabQuarter2.setTextColor(unselectedColor);
            binding.tabQuarter3.setTextColor(unselectedColor);
            binding.tabQuarter4.setTextColor(unselectedColor);
        } else if (selectedIndex == 1) {
            binding.tabQuarter1.setTextColor(unselectedColor);
            binding.tabQuarter2.setTextColor(selectedColor);
            binding.tabQuarter3.setTextColor(unselectedColor);
            binding.tabQuarter4.setTextColor(unselectedColor);
        } else if (selectedIndex == 2) {
            binding.tabQuarter1.setTextColor(unselectedColor);
            binding.tabQuarter2.setTextColor(unselectedColor);
            binding.tabQuarter3.setTextColor(selectedColor);
            binding.tabQuarter4.setTextColor(unselectedColor);
        } else if (selectedIndex == 3) {
            binding.tabQuarter1.setTextColor(unselectedColor);
            binding.tabQuarter2.setTextColor(unselectedColor);
            binding.tabQuarter3.setTextColor(unselectedColor);
            binding.tabQuarter4.setTextColor(selectedColor);
        }
    }

    /**
     * 色块点击回调 - 点击item页面跳转方法
     */
    @Override
    public void onItemListener(int i, ChartColorBlockBean.DataBean dataBean) {
        // An index of -1 means no item; the method returns before dataBean is touched.
        if (i == -1) return;
        String code = dataBean.code;
        String name = dataBean.name;

        // An item with no code cannot open a detail page, so a toast is shown instead.
        if (TextUtils.isEmpty(code)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        }

        // The item type is the code's first character, e.g. code "X100" gives "X"; it goes with
        // the code and name to the stock detail screen.
        String type = "N";
        if (code.length() > 0) {
            type = code.substring(0, 1);
        }
        ItemBaseInfo baseInfo = new ItemBaseInfo();
        baseInfo.m_itemcode = code;
        baseInfo.m_name = name;
        baseInfo.m_type = type;
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), baseInfo);
    }

    /**
     * 是否为空数据
     */
    @Override
    public void onisNullData(boolean isNullData) {
        // A true argument shows the chart, its header and the color block and hides the empty
        // layout; false does the reverse, leaving the block INVISIBLE so it keeps its layout
        // space.
        if (isNullData) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.VISIBLE);
            binding.layoutChartHeader.setVisibility(View.VISIBLE);
            binding.colorBlock.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.layoutChartHeader.setVisibility(View.GONE); // 隐藏header布局
            binding.colorBlock.setVisibility(View.INVISIBLE);
        }
    }

    public void bindHomePage(ResponseGetF13HomePage.Databean.StarHomePageVoOutbean homePageVo) {
        // A null response leaves every header and count view unchanged.
        if (homePageVo != null) {

            // 披露时间
            String holdDate = JDate.getFormatDate(StringHelper.getValueNotNull(homePageVo.holdDate), "yyyy-MM-dd", "yyyy/MM/dd");
            // The hold date is reformatted from yyyy-MM-dd to yyyy/MM/dd, then passed through
            // getValueNotNullReturnGG before display.
            binding.header.tvHoldDate.setText(StringHelper.getValueNotNullReturnGG(holdDate));

            // 申报时间
            String publishDate = JDate.getFormatDate(StringHelper.getValueNotNull(homePageVo.publishDate), "yyyy-MM-dd", "yyyy/MM/dd");
            // An empty publish date hides the whole publish-date group, though "--" is still set
            // as its text.
            if (TextUtils.isEmpty(publishDate)) {
                publishDate = "--";
                binding.header.publishDateGroup.setVisibility(View.GONE);
            } else {
                binding.header.publishDateGroup.setVisibility(View.VISIBLE);
            }
            binding.header.tvPublishDate.setText(publishDate);

            // 持仓价值
            String value = StringHelper.getValueNotNullReturnGG(homePageVo.value);
            // Only a value other than "--" is parsed, from the raw homePageVo.value: a number is
            // formatted by JNumber.volumeFormatChina, anything else falls back to "--".
            if (!TextUtils.equals("--", value)) {
                try {
                    double valueInt = Double.parseDouble(homePageVo.value);
                    value = JNumber.volumeFormatChina(valueInt, true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    value = "--";
                }
            }
            binding.header.tvValue.setText(value);

            // 持仓总数
            String numberTotal = StringHelper.getValueNotNullReturnGG(homePageVo.numberTotal);
            // The count gets the R.string.jia suffix unless it is "--".
            if (!TextUtils.equals("--", numberTotal)) {
                numberTotal = numberTotal + context.getString(R.string.jia);
            }
            binding.header.tvNumberTotal.setText(numberTotal);

            // 持仓变化
            String valueChange = StringHelper.getValueNotNullReturnZero(homePageVo.valueChange);
            // The normalized string is parsed first to get the sign, while the raw field decides
            // between the formatted number and "--"; a positive value such as 1500 gets a "+"
            // prefix, and the color follows the sign.
            float valueChangeLong = Float.parseFloat(valueChange);
            if (!TextUtils.isEmpty(homePageVo.valueChange)) {
                valueChange = ReportBase.formatBigNumKeepTwo(valueChange, context);
                if (valueChangeLong > 0) {
                    valueChange = "+" + valueChange;
                }
                binding.header.tvValueChange.setText(valueChange);
                binding.header.tvValueChange.setTextColor(colorStyle.getColor(valueChangeLong));
            } else {
                binding.header.tvValueChange.setText("--");
                binding.header.tvValueChange.setTextColor(colorStyle.getColor(0f));
            }

            // 持仓变化百分比
            String valueChangePercent = StringHelper.getValueNotNullReturnGG(homePageVo.valueChangePercent);
            // A percent other than "--" is kept to two decimals by JNumber.keepTwoDecimal,
            // suffixed with "%", prefixed with "+" when above zero and colored by its sign; "--"
            // shows "0.00%" in the zero color.
            if (!TextUtils.equals("--", valueChangePercent)) {
                float percent = Float.parseFloat(valueChangePercent);
                valueChangePercent = JNumber.keepTwoDecimal(valueChangePercent) + "%";
                if (percent > 0) {
                    valueChangePercent = "+" + valueChangePercent;
                }
                binding.header.tvValueChangePercent.setText(valueChangePercent);
                binding.header.tvValueChangePercent.setTextColor(colorStyle.getColor(percent));
            } else {
                binding.header.tvValueChangePercent.setText("0.00%");
                binding.header.tvValueChangePercent.setTextColor(colorStyle.getColor(0f));
            }

            // 加仓
            setQuantityText(homePageVo.increaseQty, context.getString(R.string.jia), binding.tvIncreaseQty);

            // 减仓
            setQuantityText(homePageVo.reduceQty, context.getString(R.string.jia), binding.tvReduceQty);

            // 新进
            setQuantityText(homePageVo.buildQty, context.getString(R.string.jia), binding.tvBuildQty);

            // 清仓
            setQuantityText(homePageVo.clearQty, context.getString(R.string.jia), binding.tvClearQty);

            // 入选
            setQuantityText(homePageVo.entryQty, "", binding.tvEntryQty);
        }
    }

    /**
     * 设置数量文本：不是 "--" 时取整并加上后缀显示，否则直接显示
     */
    public final void setQuantityText(String qty, String suffix, TextView textView) {
        // A value of "--" is shown as it is; any other value is parsed as a number.
        String valueText = StringHelper.getValueNotNullReturnGG(qty);
        if (!"--".equals(valueText)) {
            int intValue;
            // A string with a dot is parsed as a double and cast, which truncates toward zero:
            // "12.9" gives 12 and "-3.7" gives -3; other strings go through Integer.parseInt.
            if (valueText.contains(".")) {
                // 是小数
                double doubleValue = Double.parseDouble(valueText);
                intValue = (int) doubleValue;
            } else {
                // 是整数
                intValue = Integer.parseInt(valueText);
            }
            // The integer and suffix are joined, e.g. 12 and the jia string, then passed through
            // StringHelper.getBeanStringSpecification.
            valueText = StringHelper.getBeanStringSpecification(intValue + suffix);
        }
        textView.setText(valueText);
    }

    /**
     * 设置色块数据
     *
     * @param data 色块数据
     */
    public void setData(List data) {
        // The list is stored before any check, so later quarter switches redraw from whatever was
        // last passed here.
        this.dataList = data;
        //设置标题头
        binding.layoutTitle.setVisibility(View.GONE);
        // The title row is hidden on every call; null or empty data also hides the whole content
        // area and the chart parts and shows the empty layout.
        if(null ==data || data.isEmpty()){
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.layoutChartHeader.setVisibility(View.GONE);
            binding.colorBlock.setVisibility(View.INVISIBLE);
            return;
        }
        binding.layoutContent.setVisibility(View.VISIBLE);

        // The list must hold a ChartColorBlockBean at selectedIndex; after choosing 4Q, for
        // example, index 3 must exist.
        ChartColorBlockBean bean =(ChartColorBlockBean)data.get(selectedIndex);
        // A quarter with an empty beanList shows the empty state but keeps the content area
        // visible.
        if(bean.beanList.isEmpty()){
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.layoutChartHeader.setVisibility(View.GONE);
            binding.colorBlock.setVisibility(View.INVISIBLE);
            return;
        }
        binding.layoutEmpty.setVisibility(View.GONE);
        binding.layoutChart.setVisibility(View.VISIBLE);
        binding.layoutChartHeader.setVisibility(View.VISIBLE);
        binding.colorBlock.setVisibility(View.VISIBLE);
        // The full list and the selected index reach the chart only when the selected quarter has
        // entries.
        binding.colorBlock.setChartData(selectedIndex, data);
    }

}
