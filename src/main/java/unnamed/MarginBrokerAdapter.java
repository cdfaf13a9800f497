/*
 * Adapts a list of broker margin entries to list rows: each row shows the broker name, margin
 * amount, rate and change, plus a bar whose width is scaled against the first row's amount, and
 * either an expandable list of other brokers or a history chart. getView recycles a ViewHolder and
 * hands each item to bindRow, which picks the row's mode by whether the item has a non-empty name
 * and a non-empty sub-list, then calls bindExpandedBrokers or bindHistoryChart. Expansion state
 * lives on each item's extend flag, while selectedIndex, baseMargin and maxBarWidth are shared by
 * all rows. baseMargin and maxBarWidth are set only when row 0 binds, so the bars of other rows
 * depend on row 0 having been bound. formatAmount turns amounts into display strings for both the
 * English and the default layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;
import com.velverio.market.view.RoundProgressView;
import com.velverio.market.view.chart.margin.pietable.Pie;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockHistoryMarginBrokerActivity;
import com.ixnelia.module_newstock.databinding.NewstockItemMarginDataBinding;
import com.ixnelia.module_newstock.databinding.NewstockItemMarginDataEnBinding;
import com.ixnelia.module_newstock.databinding.NewstockItemMarginDataOtherChildBinding;
import com.ixnelia.module_newstock.view.MyMarginChart;
import com.ixnelia.module_newstock.view.MyMarginItemChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 券商保证金适配器
 */
public class MarginBrokerAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;
    /**
     * Rows shown by the adapter; setDataList replaces it with the caller's list, which may be
     * null, in which case getCount reports 0.
     */
    private List<ResponseNewStockDetailsMargin.DataBean.MargininfoBean> dataList = new ArrayList<>();
    /**
     * Adapter-wide flag, not per row: once the first expandable row has inflated its other-broker
     * children in bindRow it stays true, so later rows skip that inflation and rely on
     * bindExpandedBrokers to fill their container.
     */
    private boolean otherRowsLoaded = false;
    private List<ResponseNewStockDetailsMargin.DataBean.MargininfoBean.OtherMargininfoBean> extraList = new ArrayList<>();
    /**
     * When true, every expandable row is drawn expanded on each bind, whatever its extend flag
     * says.
     */
    private boolean autoExpand;
    /**
     * Amount of row 0, captured when row 0 binds; each row's bar width is its own amount divided
     * by this value.
     */
    float baseMargin;
    private int selectedPosition = 0;
    /**
     * Widest bar in pixels, computed when row 0 binds; while it is still 0 it falls back to the
     * margin_progress_bar dimension.
     */
    private float maxBarWidth;
    /**
     * Chooses between the progress bar and the small history chart in each row;
     * setShowOtherBrokers changes it and redraws.
     */
    public boolean showOtherBrokers = true;

    /**
     * Ten highlight backgrounds; flashHighlight picks one by position modulo the array length, so
     * position 12 uses margin_bg03.
     */
    public int[] marginBgRes = {
        R.drawable.margin_bg01, R.drawable.margin_bg02, R.drawable.margin_bg03,
        R.drawable.margin_bg04, R.drawable.margin_bg05, R.drawable.margin_bg06,
        R.drawable.margin_bg07, R.drawable.margin_bg08, R.drawable.margin_bg09,
        R.drawable.margin_bg10};
    /**
     * Row that flashes when bound and whose broker name the history entry opens; set by clicks on
     * non-expandable rows and by selectIndex.
     */
    private int selectedIndex;
    private float barScale;
    private float chartScale;
    /**
     * Guide popup built by showGuidePopup; once it is non-null it is only rebuilt when
     * MarketApplication.isTradeBook() returns true.
     */
    private PopupWindow popupWindow;

    /**
     * Callback fired with the row position whenever a row's click area or main row is tapped.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    private ItemSelectListener listener;

    /**
     * The listener may be null; every call site checks it before use.
     */
    public MarginBrokerAdapter(Context context, ItemSelectListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ResponseNewStockDetailsMargin.DataBean.MargininfoBean getItem(int position) {
        // With a null list getCount is 0, so this empty bean is only a fallback for direct calls.
        return dataList != null ? dataList.get(position) : new ResponseNewStockDetailsMargin.DataBean.MargininfoBean();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only for fresh views; the layout is picked by BaseConfig.isEn(), and
        // the ViewHolder is kept as the tag so recycled views reuse their looked-up children.
        if (convertView == null) {
            if (BaseConfig.isEn()) {
                convertView = inflater.inflate(R.layout.newstock_item_margin_data_en, null);
            } else {
                convertView = inflater.inflate(R.layout.newstock_item_margin_data, null);
            }
            convertView.setTag(new ViewHolder(convertView));
        }
        holder = (ViewHolder) convertView.getTag();

        ResponseNewStockDetailsMargin.DataBean.MargininfoBean item = getItem(position);
        bindRow(item, holder, position);  // 传入 position 判断是否第一行
        return convertView;
    }

    /**
     * 展开显示券商列表的逻辑
     */
    private void bindExpandedBrokers(ResponseNewStockDetailsMargin.DataBean.MargininfoBean item, ViewHolder holder) {
        // Rebuilds the child rows from scratch each time: the container is cleared first, so
        // expanding again never stacks duplicate rows.
        if (holder.otherRowContainer != null) {
            holder.otherRowContainer.removeAllViews();
            for (int i = 0; i < item.getList().size(); i++) {
                View row = inflater.inflate(R.layout.newstock_item_margin_data_other_child, null);
                NewstockItemMarginDataOtherChildBinding binding = DataBindingUtil.bind(row);
                binding.setIsNight(MarketTabConfig.isNightSkin);
                TextView tvOtherName = (TextView) row.findViewById(R.id.other_broker_name_tv);
                TextView tvOtherMargin = (TextView) row.findViewById(R.id.other_broker_money_tv);
                TextView tvRate = row.findViewById(R.id.other_tv_broker_rate);
                TextView tvChange = row.findViewById(R.id.other_tv_change);
                ImageView imgChange = row.findViewById(R.id.other_img_change);


                LinearLayout llOther = row.findViewById(R.id.ll_other);
                // Child rows are coloured one by one because they are inflated outside the
                // ViewHolder, which only colours the row's own views.
                ChangeSkinUtils.getInstance().setf9f9f9To1c222eColor(llOther, MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().set333ToCCCColor(tvOtherMargin, MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().setBase666To858B96Color(tvOtherName, MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().setBase666To858B96Color(tvRate, MarketTabConfig.isNightSkin);
                ChangeSkinUtils.getInstance().setBase666To858B96Color(tvChange, MarketTabConfig.isNightSkin);
                ResponseNewStockDetailsMargin.DataBean.MargininfoBean.OtherMargininfoBean otherMargininfoBean = item.getList().get(i);
                // A positive change shows the sell_big drawable, a negative one buy_big, and zero
                // hides both arrow and amount; the text always carries the absolute value, so -0.5
                // and 0.5 print the same.
                float changePercent = JNumber.getFloat(otherMargininfoBean.getChangeMargin());
                tvChange.setText(formatAmount(Math.abs(JNumber.getFloat(item.getList().get(i).getChangeMargin()))));
                if (changePercent > 0) {
                    imgChange.setVisibility(View.VISIBLE);
                    imgChange.setBackgroundResource(R.drawable.trade_detail_sell_big);
                    tvChange.setVisibility(View.VISIBLE);
                } else if (changePercent == 0) {
                    imgChange.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                } else {
                    imgChange.setBackgroundResource(R.drawable.trade_detail_buy_big);
                    imgChange.setVisibility(View.VISIBLE);
                    tvChange.setVisibility(View.VISIBLE);
                }
                tvOtherName.setText(item.getList().get(i).getRatingagency());
                tvOtherMargin.setText(formatAmount(JNumber.getFloat(item.getList().get(i).getLatedmargin())));
                // An empty rate shows a dash placeholder here, while the first inflation in
                // bindRow leaves the same label blank.
                if (TextUtils.isEmpty(item.getList().get(i).getRate())) {
                    tvRate.setText("( -- )");
                } else {
                    tvRate.setText("(" + JNumber.keepTwoDecimal(item.getList().get(i).getRate()) + "%)");
                }
                holder.otherRowContainer.addView(row);
            }
        }
        // After filling, the row switches to its expanded look: container visible, shouqi label
        // and up arrow.
        holder.otherContainer.setVisibility(View.VISIBLE);
        holder.extendTv.setText(context.getResources().getString(R.string.shouqi));
        holder.expandArrow.setBackgroundResource(R.drawable.newstock_admin_up);

    }


    /**
     * Binds one row. A row is expandable when it has a non-empty broker name and a non-empty
     * sub-list; such rows get the other-broker panel, the rest may get the history chart. Steps
     * run in order: name and expand controls, expanded state, amount and change, rate, click
     * handler, bar, highlight and charts.
     */
    private void bindRow(ResponseNewStockDetailsMargin.DataBean.MargininfoBean item, ViewHolder holder, final int position) {
        float latedMargin = JNumber.getFloat(item.getLatedmargin());
        // -1 marks a missing rate, so rateTv is cleared further down instead of printing a
        // percentage.
        float rate = -1.0f;
        if (!TextUtils.isEmpty(item.rate)) {
            rate = JNumber.getFloat(item.rate);
        }
        holder.brokerNameTv.setText(item.getRatingagency());
        // Expand controls appear only for expandable rows; the same three-part test is repeated
        // below to pick the click handler and the chart mode.
        if ((!TextUtils.isEmpty(item.getRatingagency())) && (item.getList() != null) && (item.getList().size() > 0)) {

            holder.expandArrow.setVisibility(View.VISIBLE);
            holder.extendTv.setVisibility(View.VISIBLE);
            // This inflation runs at most once per adapter and appends without clearing the
            // container.
            if (!otherRowsLoaded) {
                for (int i = 0; i < item.getList().size(); i++) {
                    View row2 = inflater.inflate(R.layout.newstock_item_margin_data_other_child, null);
                    NewstockItemMarginDataOtherChildBinding binding = DataBindingUtil.bind(row2);
                    binding.setIsNight(MarketTabConfig.isNightSkin);
                    TextView tvOtherName = (TextView) row2.findViewById(R.id.other_broker_name_tv);
                    TextView tvOtherMargin = (TextView) row2.findViewById(R.id.other_broker_money_tv);
                    TextView tvRate2 = row2.findViewById(R.id.other_tv_broker_rate);
                    TextView tvChange2 = row2.findViewById(R.id.other_tv_change);
                    ImageView imgChange2 = row2.findViewById(R.id.other_img_change);
                    LinearLayout llOther = row2.findViewById(R.id.ll_other);
                    ChangeSkinUtils.getInstance().setf9f9f9To1c222eColor(llOther, MarketTabConfig.isNightSkin);
                    ChangeSkinUtils.getInstance().set333ToCCCColor(tvOtherMargin, MarketTabConfig.isNightSkin);
                    ChangeSkinUtils.getInstance().setBase666To858B96Color(tvOtherName, MarketTabConfig.isNightSkin);
                    ChangeSkinUtils.getInstance().setBase666To858B96Color(tvRate2, MarketTabConfig.isNightSkin);
                    ChangeSkinUtils.getInstance().setBase666To858B96Color(tvChange2, MarketTabConfig.isNightSkin);
                    ResponseNewStockDetailsMargin.DataBean.MargininfoBean.OtherMargininfoBean otherMargininfoBean = item.getList().get(i);
                    float changePercent = JNumber.getFloat(otherMargininfoBean.getChangeMargin());
                    tvChange2.setText(formatAmount(Math.abs(JNumber.getFloat(item.getList().get(i).getChangeMargin()))));
                    if (changePercent > 0) {
                        imgChange2.setVisibility(View.VISIBLE);
                        imgChange2.setBackgroundResource(R.drawable.trade_detail_sell_big);
                        tvChange2.setVisibility(View.VISIBLE);
                    } else if (changePercent == 0) {
                        imgChange2.setVisibility(View.GONE);
                        tvChange2.setVisibility(View.GONE);
                    } else {
                        imgChange2.setBackgroundResource(R.drawable.trade_detail_buy_big);
                        imgChange2.setVisibility(View.VISIBLE);
                        tvChange2.setVisibility(View.VISIBLE);
                    }
                    tvOtherName.setText(item.getList().get(i).getRatingagency());
                    tvOtherMargin.setText(formatAmount(JNumber.getFloat(item.getList().get(i).getLatedmargin())));

                    //如果该券商的利率为空，则显示为空
                    if (TextUtils.isEmpty(item.getList().get(i).getRate())) {
                        tvRate2.setText("");
                    } else {
                        tvRate2.setText("(" + JNumber.keepTwoDecimal(item.getList().get(i).getRate()) + "%)");
                    }

                    holder.otherRowContainer.addView(row2);
                }
                otherRowsLoaded = true;
            }
            // Tapping the main row toggles the sub-list in place without refreshing the list.
            setExpandClickListener(holder.mainRow, item, holder, position);
        } else {

            holder.expandArrow.setVisibility(View.GONE);
            holder.extendTv.setVisibility(View.GONE);

        }
        // Expanded display is decided here from autoExpand alone; the item's extend flag is
        // applied again further down, so either one can open the sub-list.
        if (autoExpand) {

            if ((!TextUtils.isEmpty(item.getRatingagency())) && (item.getList() != null) && (item.getList().size() > 0)) {
                bindExpandedBrokers(item, holder);
            } else {
                holder.otherContainer.setVisibility(View.GONE);
                holder.extendTv.setText(context.getResources().getString(R.string.zhankai));
                holder.expandArrow.setBackgroundResource(R.drawable.newstock_admin_down);

            }
        } else {
            holder.otherContainer.setVisibility(View.GONE);
            holder.extendTv.setText(context.getResources().getString(R.string.zhankai));
            holder.expandArrow.setBackgroundResource(R.drawable.newstock_admin_down);

        }
        // The raw float is printed, so 12.5 shows as 12.5%.
        holder.percentTv.setText(latedMargin + "%");

        float change = JNumber.getFloat(item.getChange());

        holder.changeTv.setText(formatAmount(Math.abs(JNumber.getFloat(item.getChange()))));
        // Change strings longer than six characters drop from 14dip to 12dip so the column keeps
        // fitting.
        if (holder.changeTv.getText().toString().length()>6){
            holder.changeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        }else {
            holder.changeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        }
        if (change > 0) {
            holder.changeArrow.setVisibility(View.VISIBLE);

            holder.changeArrow.setBackgroundResource(R.drawable.trade_detail_sell_big);
            holder.changeTv.setVisibility(View.VISIBLE);

        } else if (change == 0) {
            holder.changeArrow.setVisibility(View.GONE);

            holder.changeTv.setVisibility(View.GONE);
        } else {
            holder.changeArrow.setBackgroundResource(R.drawable.trade_detail_buy_big);
            holder.changeTv.setVisibility(View.VISIBLE);
            holder.changeArrow.setVisibility(View.VISIBLE);
        }
        // Only row 0 with a visible change tries the guide popup; showGuidePopup itself limits how
        // often it appears.
        if (position == 0 && holder.changeTv.getVisibility() == View.VISIBLE) {
            showGuidePopup(holder.changeTv);

        }

        holder.amountTv.setText(formatAmount(latedMargin));

        if (rate == -1) {
            holder.rateTv.setText("");
        } else {
            holder.rateTv.setText("(" + JNumber.keepTwoDecimal(rate + "") + "%)");
        }

        // Expandable rows toggle their sub-list from the click area too; other rows get a handler
        // that makes this row the single open chart.
        if ((!TextUtils.isEmpty(item.getRatingagency())) && (item.getList() != null) && (item.getList().size() > 0)) {
            setExpandClickListener(holder.clickArea, item, holder, position);
        } else {
            holder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this row, closes every other row and makes it the selected row, then
                    // refreshes the whole list so highlights and chart containers are redrawn.
                    item.extend = !item.extend;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i != position) {
                            dataList.get(i).extend = false;
                        }
                    }
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        // The progress bar and the small chart share one slot; the small chart stays visible only
        // if the history-chart step at the end of this method does not hide it.
        if (showOtherBrokers) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.smallChart.setVisibility(View.GONE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
            holder.smallChart.setVisibility(View.VISIBLE);
        }
        // The chart container and bar are reset before state is reapplied, since the view may be
        // recycled from another row.
        holder.chartContainer.setVisibility(View.GONE);
        holder.progressBar.setShowingPercentage(false);
        holder.progressBar.setProgress(0);

        // Rows within the Pie palette get a transparent fill and their slice colour as the bar
        // background, following the pie chart's order; rows beyond it keep the colours the view
        // already had.
        if (Pie.sliceColors.length > position) {
            holder.progressBar.setProgressColor(context.getResources().getColor(R.color.jyb_base_color_transparent));
            holder.progressBar.setProgressBackgroundColor(Pie.sliceColors[position]);
        }


        // Row 0 is the reference: its amount becomes baseMargin and the bar width budget is
        // derived from the screen width.
        if (position == 0) {
            this.baseMargin = latedMargin;

            int screenWidth = DensityUtil.getWindowsWidth(context);

            float leftMargin = (float) DensityUtil.dip2px(context, 3);
            DensityUtil.dip2px(context, 4);
            DensityUtil.dip2px(context, 6);
            float imgSize = (float) DensityUtil.dip2px(context, 10);
            float rightTextMargin = (float) DensityUtil.dip2px(context, 13);
            DensityUtil.dip2px(context, 15);
            float barTextMargin = (float) DensityUtil.dip2px(context, 50);

            float textWidth1 = holder.amountTv.getPaint().measureText("132.13亿");
            float textWidth2 = holder.rateTv.getPaint().measureText("(2.48%)");
            float textWidth3 = holder.changeTv.getPaint().measureText("00.00亿");
            holder.extendTv.getPaint().measureText("展开");

            // Screen width minus fixed margins and the measured widths of sample amount, rate and
            // change strings plus the arrow image, each with a 3dp gap; what remains is the widest
            // bar allowed.
            maxBarWidth = screenWidth - rightTextMargin - barTextMargin - leftMargin
                    - (textWidth1 + leftMargin)
                    - (textWidth2 + leftMargin)
                    - (textWidth3 + leftMargin)
                    - (imgSize + leftMargin)
                    - rightTextMargin;

            holder.progressBar.setMaximumPercentage(maxBarWidth);
        }

        if (maxBarWidth == 0) {
            maxBarWidth = context.getResources().getDimension(R.dimen.margin_progress_bar);
        }


        int speed;

        // Bar width in pixels relative to row 0: with baseMargin 200, latedMargin 50 and
        // maxBarWidth 400 the bar is 100 px; anything under 2 px is raised to 2 so a tiny share
        // stays visible.
        speed = (int) (latedMargin / baseMargin * maxBarWidth);
        if (speed < 2) {
            speed = 2;
        }
        holder.progressBar.setSpeed(speed);

        // The width is applied as layout params with a 10dp height, so the view itself is sized to
        // the bar.
        LinearLayout.LayoutParams layoutParamsProgress = new LinearLayout.LayoutParams(speed, (int) DisplayUtils.dpToPx(context.getResources(), 10));
        layoutParamsProgress.setMargins(0, 0, 0, 0);
        holder.progressBar.setLayoutParams(layoutParamsProgress);

        // 闪烁效果 - 仅当前选中行高亮
        if (selectedIndex == position) {
            flashHighlight(holder.marginBgLayout, position);
        }

        // For expandable rows extend reopens the sub-list; for the others it shows or hides the
        // history chart container.
        if (item.extend) {
            if ((!TextUtils.isEmpty(item.getRatingagency())) && (item.getList() != null) && (item.getList().size() > 0)) {
                bindExpandedBrokers(item, holder);
            } else {
                holder.chartContainer.setVisibility(View.VISIBLE);
            }
        } else {
            holder.chartContainer.setVisibility(View.GONE);
        }
        // Chart style follows the same palette index as the bar colour, and only for positions
        // inside the palette.
        if (position < Pie.sliceColors.length) {
            holder.smallChart.setType(position);
            holder.bigChart.setType(position);
        }

        // The history chart is bound only for non-expandable rows that have history; every other
        // row hides the small chart, overriding the showOtherBrokers choice made above.
        if ((TextUtils.isEmpty(item.getRatingagency()) || item.getList() == null || item.getList().size() <= 0)&&(item.getHistoryList() != null && item.getHistoryList().size() > 0)) {
            bindHistoryChart(item, holder);
        } else {
            holder.smallChart.setVisibility(View.GONE);

        }
    }

    /**
     * Feeds the row's history into the thumbnail chart and the touchable large chart, which share
     * the same points and Y range.
     */
    private void bindHistoryChart(ResponseNewStockDetailsMargin.DataBean.MargininfoBean item, ViewHolder holder) {

        List<MyMarginItemChart.ChartPoint> list = new ArrayList<MyMarginItemChart.ChartPoint>();

        float max = 0;
        float min = 0;
        // With a single history point neither chart draws its first point; with two or more both
        // do.
        if (item.getHistoryList().size()==1){
            MyMarginChart.ChartPoint mChartPoint = new MyMarginChart.ChartPoint();
            mChartPoint.xValue = 0;
            mChartPoint.yValue = 0;
            mChartPoint.data = null;
            max=JNumber.getFloat(item.getHistoryList().get(0).LatedMargin)*2;
            holder.smallChart.setIsDrawFirstPoint(false);
            holder.bigChart.setIsDrawFirstPoint(false);
        }else {
            holder.smallChart.setIsDrawFirstPoint(true);
            holder.bigChart.setIsDrawFirstPoint(true);
        }
        // Each point uses the list index as x and LatedMargin as y, and min and max are tracked
        // starting from the first point; the raw history bean is attached for the touch callback.
        for (int i = 0; i < item.getHistoryList().size(); i++) {
            MyMarginItemChart.ChartPoint mChartPoint = new MyMarginItemChart.ChartPoint();
            mChartPoint.y = JNumber.getFloat(item.getHistoryList().get(i).LatedMargin);
            mChartPoint.data = item.getHistoryList().get(i);
            mChartPoint.x = i;
            if (i == 0) {
                min = mChartPoint.y;
                max = min;
            } else {
                if (mChartPoint.y < min) {
                    min = mChartPoint.y;
                }
                if (mChartPoint.y > max) {
                    max = mChartPoint.y;
                }
            }

            list.add(mChartPoint);
        }

        // Headroom above the highest point: a max of 50 gives 55, and a negative max of -10 gives
        // -9, both slightly above the top value.
        float rangeY = max * (max < 0 ? 0.9f : 1.1f);

        holder.smallChart.setMinY(min);
        holder.smallChart.setMaxY(rangeY);
        // X spans the indexes, so 5 history entries give maxX 4.
        int in = list.size() - 1;
        holder.smallChart.setMaxX(in);
        holder.smallChart.setDate(list);
        holder.smallChart.setDrawPoint(false);//缩略图不用画点
        holder.smallChart.invalidate();

        // Touching the large chart shows the chosen point's ModifyTime and its formatted amount in
        // the detail labels.
        holder.bigChart.setTouchCallBack(new MyMarginItemChart.TouchCallback() {
            @Override
            public void onPointSelected(int index, ResponseNewStockDetailsMargin.DataBean.MargininfoBean.HistoryListBean data) {
                holder.timeTv.setText(data.ModifyTime);
                holder.chartDetailTv.setText(formatAmount(JNumber.getFloat(data.LatedMargin)));

            }
        });
        holder.bigChart.setMinY(min);
        holder.bigChart.setMaxY(rangeY);
        holder.bigChart.setMaxX(in);
        holder.bigChart.setDate(list);
        holder.bigChart.setDrawPoint(true);
        holder.bigChart.invalidate();
    }

    /**
     * Shared by the main row and click area of expandable rows: notifies the listener, then flips
     * extend and updates only this holder's views without refreshing the list, so other rows keep
     * their state.
     */
    private void setExpandClickListener(View clickTarget, final ResponseNewStockDetailsMargin.DataBean.MargininfoBean item, final ViewHolder holder, final int position) {
        clickTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                item.extend = !item.extend;
                if (!item.extend) {
                    holder.otherContainer.setVisibility(View.GONE);
                    holder.extendTv.setText(context.getResources().getString(R.string.zhankai));
                    holder.expandArrow.setBackgroundResource(R.drawable.newstock_admin_down);
                } else {
                    bindExpandedBrokers(item, holder);
                }
            }
        });
    }


    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    /**
     * Moves the highlight and the history target; pass shouldNotify to redraw now, otherwise the
     * change shows on the next bind.
     */
    public void selectIndex(int index, boolean shouldNotify) {
        this.selectedIndex = index;

        if (shouldNotify) {
            notifyDataSetChanged();
        }

    }

    public void setShowOtherBrokers(boolean show) {
        this.showOtherBrokers = show;
        notifyDataSetChanged();
    }

    public void setBarScale(float scale) {
        this.barScale = scale;
    }

    public void setChartScale(float scale) {
        this.chartScale = scale;
    }

    // ViewHolder
    public class ViewHolder {
        public TextView brokerNameTv;
        TextView percentTv;
        RoundProgressView progressBar;
        TextView amountTv;
        TextView rateTv;
        LinearLayout marginBgLayout;
        TextView extendTv;
        ImageView expandArrow;
        LinearLayout otherContainer;
        LinearLayout otherRowContainer;
        RelativeLayout mainRow;
        ImageView changeArrow;
        TextView changeTv;
        LinearLayout progressLayout;
        LinearLayout clickArea;
        MyMarginItemChart smallChart;
        MyMarginItemChart bigChart;
        NewstockItemMarginDataBinding binding;
        NewstockItemMarginDataEnBinding bindingEn;
        RelativeLayout chartContainer;
        RelativeLayout triangleLayout;
        RelativeLayout chartDetailLayout;
        TextView timeTv;
        TextView historyTitleTv;
        TextView chartDetailTv;

        /**
         * Looks up every child once, binds the data-binding class for the layout language, wires
         * the history entry and applies skin colours. Colours are set at creation, so a recycled
         * view keeps the skin that was active when it was inflated.
         */
        public ViewHolder(View view) {
            brokerNameTv = (TextView) view.findViewById(R.id.broker_name_tv);
            percentTv = (TextView) view.findViewById(R.id.broker_per_tv);
            progressBar = (RoundProgressView) view.findViewById(R.id.progressbar);
            amountTv = (TextView) view.findViewById(R.id.broker_money_tv);
            rateTv = (TextView) view.findViewById(R.id.tv_broker_rate);
            marginBgLayout = view.findViewById(R.id.margin_bg_ll);
            extendTv = (TextView) view.findViewById(R.id.tv_extend);
            expandArrow = (ImageView) view.findViewById(R.id.img_extend);
            otherContainer = view.findViewById(R.id.ll_margin_other);
            otherRowContainer = view.findViewById(R.id.ll_other_trader);
            mainRow = view.findViewById(R.id.rl_main);
            changeArrow = view.findViewById(R.id.img_change);
            changeTv = view.findViewById(R.id.tv_change);
            chartContainer = view.findViewById(R.id.llmarginchart);
            triangleLayout = view.findViewById(R.id.rl_sanjiao);
            chartDetailLayout = view.findViewById(R.id.rl_chart_detail);
            timeTv = view.findViewById(R.id.tv_time);
            historyTitleTv = view.findViewById(R.id.tvmazhangzongetitle);
            chartDetailTv = view.findViewById(R.id.tv_chart_mazhanzonge);
            progressLayout = view.findViewById(R.id.llprogressbar);
            clickArea = view.findViewById(R.id.llclick);

            smallChart = view.findViewById(R.id.marginchart);
            bigChart = view.findViewById(R.id.marginBigchart);
            // The default layout opens the history screen for the broker at selectedIndex, read at
            // click time; the English layout passes an empty name.
            if (!BaseConfig.isEn()) {
                binding = DataBindingUtil.bind(view);

                binding.setIsNight(MarketTabConfig.isNightSkin);
                binding.historyEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        NewStockHistoryMarginBrokerActivity.Companion.intentMe(context, getItem(selectedIndex).getRatingagency());
                    }
                });
            } else {
                bindingEn = DataBindingUtil.bind(view);
                bindingEn.setIsNight(MarketTabConfig.isNightSkin);
                bindingEn.historyEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewStockHistoryMarginBrokerActivity.Companion.intentMe(context, "");
                    }
                });
            }
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(marginBgLayout, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(otherContainer, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(chartContainer, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(triangleLayout, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setf9f9f9To1c222eColor(otherRowContainer, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().set333ToCCCColor(brokerNameTv, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().set333ToCCCColor(amountTv, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().set333ToCCCColor(changeTv, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase666To858B96Color(rateTv, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBaseChartDetailBackgroudColor(chartDetailLayout, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBase666To858B96Color(timeTv, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().set333ToCCCColor(historyTitleTv, MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().set333ToCCCColor(chartDetailTv, MarketTabConfig.isNightSkin);
            // This background reads BaseConfig.IS_NIGHT_SKIN, while the colours above read
            // MarketTabConfig.isNightSkin.
            if (BaseConfig.IS_NIGHT_SKIN) {
                progressLayout.setBackgroundColor(0xFF292E3A);
            } else {
                progressLayout.setBackgroundColor(0xFFE8EAEC);
            }
        }
    }

    /**
     * Shows a hint above the change label. The preference flag is written before the popup is
     * shown, so once it is stored the hint is not shown again, even if it was dismissed at once.
     */
    private void showGuidePopup(View anchor) {
        if ((popupWindow == null || MarketApplication.isTradeBook()) && !CommSharedUtil.getInstance(context).getBoolean("hasShowMarginchangePop", false)) {
            View popupView = inflater.inflate(R.layout.newstock_margin_popupwindow, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both views are measured unconstrained to get their natural sizes before layout.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = popupView.getMeasuredHeight();
            int popupWidth = popupView.getMeasuredWidth();
            anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int anchorHeight = anchor.getMeasuredHeight();
            // Tapping the hint closes it; outside touches also close it, since outside-touch is
            // enabled and a background is set.
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            CommSharedUtil.getInstance(context).putBoolean("hasShowMarginchangePop", true);
            // 显示在Change上方
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // showAsDropDown places the popup below the anchor; the y offset lifts it by the
            // anchor and popup heights so it sits above, and the x offset centres it on the
            // anchor's left edge: a 40 px anchor and a 120x60 px popup give offsets -60 and -100.
            popupWindow.showAsDropDown(anchor,
                    0 - popupWidth / 2,
                    0 - anchorHeight - popupHeight);
        }
    }

    // 闪烁效果
    private void flashHighlight(final LinearLayout layout, final int position) {
        // Fades the row from full opacity to 0.1 over 400 ms and back once in reverse, 800 ms in
        // all; the coloured background is set at the turn and removed at the end, which leaves the
        // row with no background.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 1f, 0.1f);
        animator.setDuration(400);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layout.setBackground(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                layout.setBackgroundResource(marginBgRes[position % marginBgRes.length]);
            }
        });
        animator.start();
    }

    /**
     * Keeps the caller's list reference and redraws; null is allowed and shows no rows.
     */
    public void setDataList(List<ResponseNewStockDetailsMargin.DataBean.MargininfoBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the stored extra list and redraws.
     */
    public void setExtraList(List<ResponseNewStockDetailsMargin.DataBean.MargininfoBean.OtherMargininfoBean> list) {
        this.extraList = list;
        notifyDataSetChanged();
    }

    /**
     * 保证金金额格式化
     */
    private String formatAmount(float value) {
        // English builds scale the value by 100000000 before ReportBase formatting; the default
        // path formats it directly with a base_bilion or base_milion suffix.
        if (BaseConfig.isEn()) {

            return ReportBase.FormatBigNumKeepTwo(value * 100000000 + "", context);
        }
        // Magnitudes of at least 1 keep two decimals with the base_bilion suffix; smaller ones are
        // multiplied by 10000 and rounded half up to an integer with base_milion, so 0.25 gives
        // 2500 and -0.00004 gives 0.
        if (value >= 1 || value <= -1) {
            return JNumber.keepTwoDecimal(value) + context.getString(com.ixnelia.module_newstock.R.string.base_bilion);
        }
        return new BigDecimal(value * 10000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + context.getString(com.ixnelia.module_newstock.R.string.base_milion);
    }
}
