/*
 * Drives one 13F holdings-change panel for a single stock through a data-binding layout. The
 * constructor sets the night flag, then initViews fills labels and selects the 3M tab, then
 * bindListeners wires expand, tips, share, view-more and period tabs. setData stores one
 * ChartColorBlockBean per period and shows either the empty layout or the chart for selectedIndex.
 * Later tab changes re-render that same list at the new index. bindHoldInfo fills the header and
 * the count rows from a response object. As the colour block's item listener, the panel opens
 * stock details on tap and toggles chart versus empty layouts when told whether data exists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.activity.US13FHoldChangeDetailsActivity;
import com.ixnelia.quotes.US13F.activity.US13FMainActivity;
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean;
import com.ixnelia.quotes.ark.view.ChartColorBlock;
import com.ixnelia.quotes.databinding.F13ColorBlockLayoutBinding;
import com.ixnelia.quotes.stock.bean.ResponseHKShareHolderPageInfo;

import java.util.List;

/**
 * 美股 13F 的个股持仓变动
 */
public class US13FHoldChangeView implements ChartColorBlock.OnItemListener {

    public US13FMainActivity activity;
    public Context context;
    public F13ColorBlockLayoutBinding binding;
    public StockChgStyle stockChgStyle;

    /**
     * Both icons are set to the night variants in the constructor whatever the skin, and the
     * expand toggle swaps between them.
     */
    public int pullUpIconRes;
    public int pullDownIconRes;

    public boolean isExpand = false;
    /**
     * Index of the selected period tab: 0 is 3M, 1 is 6M, 2 is 9M and 3 is 12M. It indexes
     * chartDataList directly, so that list needs at least selectedIndex + 1 entries.
     */
    public int selectedIndex = 0;

    public List<ChartColorBlockBean> chartDataList; //图表数据
    public String selectedDuration; //选中的日期

    public int stockId;
    public String stockName;

    /**
     * Fields are assigned before initViews and bindListeners because both read context, binding
     * and the stock fields.
     */
    public US13FHoldChangeView(US13FMainActivity activity, Context context, F13ColorBlockLayoutBinding binding, int stockId, String stockName) {
        this.activity = activity;
        this.context = context;
        this.binding = binding;
        this.stockId = stockId;
        this.stockName = stockName;

        binding.setIsNight(MarketTabConfig.isNightSkin);

        pullUpIconRes = R.drawable.icon_brief_pull_up_night;
        pullDownIconRes = R.drawable.icon_brief_pull_down_night;

        initViews();
        bindListeners();
    }

    private void bindListeners() {
        // initLayout runs once, after the first layout pass when the block has real dimensions.
        // The listener then removes itself so later layouts do not re-run it.
        binding.colorBlock.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.colorBlock.initLayout();
                binding.colorBlock.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 展开收缩详情
        binding.layoutExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isExpand mirrors the explanation list's visibility; it starts false, with the
                // list collapsed and the down arrow shown.
                if (isExpand) {
                    binding.layoutExplainList.setVisibility(View.GONE);
                    binding.ivExpandArrow.setImageDrawable(ContextCompat.getDrawable(context, pullDownIconRes));
                    isExpand = false;
                } else {
                    binding.layoutExplainList.setVisibility(View.VISIBLE);
                    binding.ivExpandArrow.setImageDrawable(ContextCompat.getDrawable(context, pullUpIconRes));
                    isExpand = true;
                }
            }
        });
        // 说明弹窗
        binding.ivDataTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showNewstockAnalyseTipsDialog(context, context.getString(R.string.shu_ju_ji_suan_shuo_ming), context.getString(R.string.hk_hold_change_jieshao), context.getString(R.string.confirm1), new DialogUtils.OnDialogListener() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });

        // 分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a 50 ms delay the share icon is hidden, layoutShareContent is captured as
                // a bitmap, and the icon is shown again, so the icon does not appear in the shared
                // image. The title is the stock name, a dash, then the holdings-change string.
                RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
                    @Override
                    public void doNext(long e) {
                        ShareParam shareParam = new ShareParam();
                        binding.ivShare.setVisibility(View.GONE);
                        shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.layoutShareContent));
                        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                        shareParam.setNeedMZSMInFoot(true);
                        shareParam.setNight(MarketTabConfig.isNightSkin);
                        shareParam.setTitleText(stockName+"-"+context.getString(R.string.chicangbiandong));
                        BaseRouteService.showTOPQRcodeShareDialog(activity, shareParam, null);
                        binding.ivShare.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // 其他机构持仓变动
        binding.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stock id is passed as a string; the trailing false is forwarded unchanged to
                // the details screen.
                US13FHoldChangeDetailsActivity.Companion.intentMe(context, stockId + "", stockName,false);
            }
        });

        // tab 切换
        binding.rgQuarter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sets the period text and index and redraws the block from the stored
                // list. An id that matches none keeps the previous index and text, but the tab
                // colours and title are still reapplied below.
                if (checkedId == R.id.rb_wr) {
                    selectedDuration = context.getString(R.string.wu_chi_cang_biandong_qingkuan, "3M");
                    selectedIndex = 0;
                    binding.colorBlock.setChartData(selectedIndex, chartDataList);

                } else if (checkedId == R.id.rb_ysr) {
                    selectedDuration = context.getString(R.string.wu_chi_cang_biandong_qingkuan, "6M");
                    selectedIndex = 1;
                    binding.colorBlock.setChartData(selectedIndex, chartDataList);

                } else if (checkedId == R.id.rb_esr) {
                    selectedDuration = context.getString(R.string.wu_chi_cang_biandong_qingkuan, "9M");
                    selectedIndex = 2;
                    binding.colorBlock.setChartData(selectedIndex, chartDataList);

                } else if (checkedId == R.id.rb_lsr) {
                    selectedDuration = context.getString(R.string.wu_chi_cang_biandong_qingkuan, "12M");
                    selectedIndex = 3;
                    binding.colorBlock.setChartData(selectedIndex, chartDataList);

                }

                updateTabColors(selectedIndex);
                binding.tvQuarterTitle.setText(selectedDuration); //切换文本
            }
        });
    }

    // 白天黑夜切换
    private void applyTabBackgrounds() {
        // The four tabs always share one background, chosen from MarketTabConfig.isNightSkin at
        // the time of the call.
        if (MarketTabConfig.isNightSkin) {
            binding.tabQuarter1.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabQuarter2.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabQuarter3.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.tabQuarter4.setBackgroundResource(R.drawable.street_goods_midnight_bg);
        } else {
            binding.tabQuarter1.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabQuarter2.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabQuarter3.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.tabQuarter4.setBackgroundResource(R.drawable.street_goods_midday_bg);
        }
    }


    // 选中tab颜色
    private void updateTabColors(int enableIndex) {
        // The selected colour is 333 by day and ccc by night and is read from
        // BaseConfig.IS_NIGHT_SKIN, a different flag from the MarketTabConfig one used elsewhere
        // in this class. An index outside 0 to 3 leaves all tab colours unchanged.
        int selectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int unSelectColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int noPermissionColor = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int selectedNightColor = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
        if (BaseConfig.IS_NIGHT_SKIN) {
            selectedColor = selectedNightColor;
        }
        if (enableIndex == 0) {
            binding.tabQuarter1.setTextColor(selectedColor);
            binding.tabQuarter2.setTextColor(unSelectColor);
            binding.tabQuarter3.setTextColor(unSelectColor);
            binding.tabQuarter4.setTextColor(unSelectColor);
        } else if (enableIndex == 1) {
            binding.tabQuarter1.setTextColor(unSelectColor);
            binding.tabQuarter2.setTextColor(selectedColor);
            binding.tabQuarter3.setTextColor(unSelectColor);
            binding.tabQuarter4.setTextColor(unSelectColor);
        } else if (enableIndex == 2) {
            binding.tabQuarter1.setTextColor(unSelectColor);
            binding.tabQuarter2.setTextColor(unSelectColor);
            binding.tabQuarter3.setTextColor(selectedColor);
            binding.tabQuarter4.setTextColor(unSelectColor);
        } else if (enableIndex == 3) {
            binding.tabQuarter1.setTextColor(unSelectColor);
            binding.tabQuarter2.setTextColor(unSelectColor);
            binding.tabQuarter3.setTextColor(unSelectColor);
            binding.tabQuarter4.setTextColor(selectedColor);
        }
    }

    // 初始化
    private void initViews() {
        //基础数据样式
        stockChgStyle = new StockChgStyle(context);

        binding.header.setIsNight(MarketTabConfig.isNightSkin);
        binding.colorBlock.setOnItemListener(this);

        binding.header.tvHoldDateLabel.setText(context.getString(R.string.ji_suan_yue_fen) + ":");
        binding.header.labelText2.setText(context.getString(R.string.xiu_zheng_ri_qi) + ":");

        //隐藏
        ((View) binding.tvEntryQty.getParent()).setVisibility(View.GONE);

        // The default title set below uses "3M" to match the initial selectedIndex of 0 and
        // updateTabColors(0). All three must change together if the default period changes.
        binding.tabQuarter1.setText(R.string.jin_3m);
        binding.tabQuarter2.setText(R.string.jin_6m);
        binding.tabQuarter3.setText(R.string.jin_9m);
        binding.tabQuarter4.setText(R.string.jin_12m);

        // 默认选中最近3M
        selectedDuration = context.getString(R.string.wu_chi_cang_biandong_qingkuan, "3M");
        binding.tvQuarterTitle.setText(selectedDuration);

        applyTabBackgrounds();
        updateTabColors(0);
    }

    @Override
    public void onItemListener(int position, ChartColorBlockBean.DataBean dataBean) {
        // A position of -1 is ignored.
        if (position == -1) {
            return;
        }

        String stockCode = dataBean.code;
        String stockName = dataBean.name;
        String mType = "E";
        // An item without a code cannot be opened, so a toast is shown instead. Otherwise the type
        // is the code's first character; for example, a code "AB12" gives type "A".
        if (TextUtils.isEmpty(stockCode)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        } else if (stockCode.length() > 0) {
            mType = stockCode.substring(0, 1);
        }

        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = stockCode;
        info.m_name = stockName;
        info.m_type = mType;
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), info, 1);
    }

    @Override
    public void onisNullData(boolean isNullData) {
        // Despite the name, true here means data exists: the chart and header are shown and the
        // empty layout is hidden. The block uses INVISIBLE rather than GONE so it keeps its
        // laid-out space.
        if (isNullData) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.layoutChartHeader.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.VISIBLE);
            binding.colorBlock.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.layoutChartHeader.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.colorBlock.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 持股统计信息
     */
    public void bindHoldInfo(ResponseHKShareHolderPageInfo.Data.OutVo outVo) {
        // A null object changes nothing, so the previous header values stay on screen.
        if (outVo != null) {

            // 计算日期
            String publishMonth = StringHelper.getValueNotNull(outVo.getPublishMonth());
            // The month is formatted by formatDateAddWordM and then falls back to "--" when empty,
            // while the modify time below is only reformatted from yyyy-MM-dd to yyyy/MM/dd.
            publishMonth = JDate.formatDateAddWordM(publishMonth);
            publishMonth = StringHelper.getValueNotNullReturnGG(publishMonth);
            //计算月份
            binding.header.tvHoldDate.setText(publishMonth);

            // 修正日期
            String time = StringHelper.getValueNotNull(outVo.getModifyTime());
            time = JDate.getFormatDate(time, "yyyy-MM-dd", "yyyy/MM/dd");
            binding.header.tvPublishDate.setText(time);

            // 市值
            String marketValue = StringHelper.getValueNotNullReturnGG(outVo.getValue());
            // The raw value is parsed again here, not the "--" checked string; unparsable text
            // shows "--" instead of crashing.
            if (!TextUtils.equals("--", marketValue)) {
                try {
                    marketValue = JNumber.volumeFormatChina(Double.parseDouble(outVo.getValue()), true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    marketValue = "--";
                }

            }
            binding.header.tvValue.setText(marketValue);

            // 持有机构
            String numberTotal = StringHelper.getValueNotNullReturnGG(outVo.getNumberTotal());
            if (!TextUtils.equals("--", numberTotal)) {
                // A count other than "--" gets the jia unit string appended; "--" is shown bare.
                numberTotal = numberTotal + context.getString(R.string.jia);
            }
            binding.header.tvNumberTotal.setText(numberTotal);


            //市值变动
            String marketValueChg = StringHelper.getValueNotNullReturnZero(outVo.getValueChange());
            // The parse runs before the empty check and turns empty input into zero first. Any
            // non-empty value must therefore be numeric. Positive values get a leading "+", and
            // the colour follows the sign through stockChgStyle.
            float marketValueChgValue = Float.parseFloat(marketValueChg);
            if (!TextUtils.isEmpty(outVo.getValueChange())) {
                String str = ReportBase.formatBigNumKeepTwo(marketValueChg, context);
                if (marketValueChgValue > 0) {
                    str = "+" + str;
                }
                binding.header.tvValueChange.setText(str);
                binding.header.tvValueChange.setTextColor(stockChgStyle.getColor(marketValueChgValue));
            } else {
                binding.header.tvValueChange.setText("--");
                binding.header.tvValueChange.setTextColor(stockChgStyle.getColor(0f));
            }


            //市值变动比例
            String vlaueChangePercent = outVo.getValueChangePercent();
            // Unlike the other fields, a missing percentage shows "0.00%" in the zero colour
            // rather than "--". A present value is shown with two decimals, a "%" suffix and "+"
            // when positive.
            vlaueChangePercent = StringHelper.getValueNotNullReturnGG(vlaueChangePercent);
            if (!TextUtils.equals("--", vlaueChangePercent)) {
                float vlaueChangePercentValue = Float.parseFloat(vlaueChangePercent);
                String vlaueChangePercentStr = JNumber.keepTwoDecimal(vlaueChangePercent) + "%";
                if (vlaueChangePercentValue > 0) {
                    vlaueChangePercentStr = "+" + vlaueChangePercentStr;
                }
                binding.header.tvValueChangePercent.setText(vlaueChangePercentStr);
                binding.header.tvValueChangePercent.setTextColor(stockChgStyle.getColor(vlaueChangePercentValue));
            } else {
                binding.header.tvValueChangePercent.setText("0.00%");
                binding.header.tvValueChangePercent.setTextColor(stockChgStyle.getColor(0f));
            }


            //增持机构数量
            bindQuantityText(outVo.getIncreaseQty(), context.getString(R.string.jia), binding.tvIncreaseQty);

            //减持机构数量
            bindQuantityText(outVo.getReduceQty(), context.getString(R.string.jia), binding.tvReduceQty);

            //新建仓机构数量
            bindQuantityText(outVo.getBuildQty(), context.getString(R.string.jia), binding.tvBuildQty);

            // 清仓机构数量
            bindQuantityText(outVo.getClearQty(), context.getString(R.string.jia), binding.tvClearQty);

        }
    }

    // 设置Quantity
    private void bindQuantityText(String quantityStr, String quantityUnit, TextView quantityStrTextView) {
        // "--" is shown unchanged. A decimal string is truncated toward zero by the int cast, so
        // "12.7" becomes 12. The unit is then appended and the text passed through
        // getBeanStringSpecification.
        quantityStr = StringHelper.getValueNotNullReturnGG(quantityStr);
        if (!TextUtils.equals("--", quantityStr)) {
            int quantity;
            if (quantityStr.contains(".")) {
                quantity = (int) Double.parseDouble(quantityStr);
            } else {
                quantity = Integer.parseInt(quantityStr);
            }
            String guQuantityDesc = StringHelper.getBeanStringSpecification(quantity + quantityUnit);
            quantityStrTextView.setText(guQuantityDesc);
        } else {
            quantityStrTextView.setText(quantityStr);
        }
    }

    public void setData(List<ChartColorBlockBean> chartDataList) {
        this.chartDataList = chartDataList;
        // 默认不显示展开合并详情文案
        binding.layoutTitle.setVisibility(View.GONE);

        // The title row is hidden on every call. A null or empty list hides the whole content
        // block and shows the empty layout.
        if (chartDataList == null || chartDataList.isEmpty()) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.layoutChartHeader.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.colorBlock.setVisibility(View.INVISIBLE);
        } else {
            binding.layoutContent.setVisibility(View.VISIBLE);

            // This reads the currently selected period, not always the 3M entry, so a reload keeps
            // the user's tab. An empty beanList for that period shows the empty layout and does
            // not redraw the block.
            ChartColorBlockBean bean3M = chartDataList.get(selectedIndex);
            if (bean3M.beanList.isEmpty()) {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
                binding.layoutChartHeader.setVisibility(View.GONE);
                binding.layoutChart.setVisibility(View.GONE);
                binding.colorBlock.setVisibility(View.INVISIBLE);
            } else {
                binding.layoutEmpty.setVisibility(View.GONE);
                binding.layoutChartHeader.setVisibility(View.VISIBLE);
                binding.layoutChart.setVisibility(View.VISIBLE);
                binding.colorBlock.setVisibility(View.VISIBLE);

                binding.colorBlock.setChartData(selectedIndex, chartDataList);
            }
        }
    }

}
