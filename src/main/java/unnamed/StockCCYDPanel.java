/*
 * Drives the position change section inside a given root view. The constructor binds the views,
 * attaches click listeners and applies skin colors in that order, because the listener and color
 * steps use fields assigned by bindViews. updatePositionData feeds the adapter and stores the
 * stock info that the "all" link and item clicks later pass on, while showData and showNoData
 * switch between the list and the no-data view. The panel is its adapter's item click listener and
 * opens the broker holding detail for the clicked row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockCCYDActivity;
import com.ixnelia.quotes.quotes.adapter.StockCCYDAdapter;
import com.ixnelia.quotes.quotes.bean.response.MarketGetPositionChangeResonse;
import com.ixnelia.quotes.stock.activity.StockBrokerHoldDetailActivity;

public class StockCCYDPanel implements StockCCYDAdapter.OnItemClickListener {

    public View rootView;
    public Context context;
    public String stockCode;
    public ImageView questionIcon;
    public TextView titleAll;
    public TextView titleView;
    public TextView titleView2;
    public TextView titleView3;
    public ImageView infoIcon;
    public TextView titleTop;
    public View noDataView;
    public RecyclerView recyclerView;
    public StockCCYDAdapter adapter;
    public TextView noDataText;
    public LinearLayout titleLayout;
    /**
     * Null until updatePositionData is first called.
     */
    public ItemBaseInfo stockInfo;

    // 构造函数，初始化必要的上下文、股票代码和视图
    public StockCCYDPanel(final Context context, final String stockCode, final View rootView) {
        // context and stockCode must be set before bindViews, which uses both to create the layout
        // manager and adapter.
        this.context = context;
        this.stockCode = stockCode;
        this.rootView = rootView;
        bindViews();
        bindClickListeners();
        applyTextColors();
    }

    /**
     * Static accessors let the anonymous listeners read the panel's fields through
     * StockCCYDPanel.this.
     */
    public static String getStockCode(StockCCYDPanel panel) {
        return panel.stockCode;
    }

    public static Context getContext(StockCCYDPanel panel) {
        return panel.context;
    }

    public static ItemBaseInfo getStockInfo(StockCCYDPanel panel) {
        return panel.stockInfo;
    }

    // 根据当前皮肤（夜间或日间）应用不同的文本颜色
    private void applyTextColors() {
        // 设置问题图标的背景
        ChangeSkinUtils.getInstance().setQusIconBg(questionIcon, BaseConfig.IS_NIGHT_SKIN);

        // 根据当前是否为夜间皮肤设置文本颜色
        if (MarketTabConfig.isNightSkin) {
            // Text colors follow MarketTabConfig.isNightSkin, while the question icon above uses
            // BaseConfig.IS_NIGHT_SKIN; the two flags are read separately.
            titleAll.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            titleView2.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            titleView3.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            titleTop.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            noDataText.setTextColor(ContextCompat.getColor(context, R.color.color_FF858B96));
        } else {
            titleAll.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            titleView2.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            titleView3.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            titleTop.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            noDataText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_999));
        }
    }

    // 为 UI 元素绑定点击监听器
    private void bindClickListeners() {
        // 信息图标的点击监听器
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 显示占比说明对话框
                DialogHelper.showMultilineDialog(
                    StockCCYDPanel.getContext(StockCCYDPanel.this),
                    StockCCYDPanel.getContext(StockCCYDPanel.this).getString(R.string.zhan_bi_shuo_ming),
                    StockCCYDPanel.getContext(StockCCYDPanel.this).getString(R.string.yi_dong_zhan_bi_shuo_ming),
                    StockCCYDPanel.getContext(StockCCYDPanel.this).getString(R.string.confirm1)
                );
            }
        });

        // 问题图标的点击监听器
        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 显示包含提示信息的对话框
                DialogUtils.showNewstockAnalyseTipsDialog(
                    StockCCYDPanel.getContext(StockCCYDPanel.this),
                    StockCCYDPanel.getContext(StockCCYDPanel.this).getString(R.string.ti_shi_yu),
                    StockCCYDPanel.getContext(StockCCYDPanel.this).getString(R.string.cgyd_content),
                    StockCCYDPanel.getContext(StockCCYDPanel.this).getString(R.string.confirm1),
                    new DialogUtils.OnDialogListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void confirm() {
                        }
                    }
                );
            }
        });

        // 全部标题的点击监听器
        titleAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 启动 StockCCYDActivity 活动
                StockCCYDActivity.launch(
                    StockCCYDPanel.getContext(StockCCYDPanel.this),
                    StockCCYDPanel.getStockInfo(StockCCYDPanel.this),
                    StockCCYDPanel.getStockCode(StockCCYDPanel.this)
                );
            }
        });
    }


    // 绑定视图元素与相应的 UI 组件
    public void bindViews() {
        // Every id must exist in rootView's layout, or the later setup calls hit a null view.
        questionIcon = rootView.findViewById(R.id.iv_cgyd_icon);
        titleAll = rootView.findViewById(R.id.cgyd_tv_all);
        titleTop = rootView.findViewById(R.id.ccyd_tv_title_top);
        titleView = rootView.findViewById(R.id.ccyd_tv_title);
        titleView2 = rootView.findViewById(R.id.ccyd_tv_title2);
        titleView3 = rootView.findViewById(R.id.ccyd_tv_title3);
        infoIcon = rootView.findViewById(R.id.iv_icon);
        noDataView = rootView.findViewById(R.id.view_isNoData);
        // tv_content is looked up inside the no-data view, not the whole root.
        noDataText = noDataView.findViewById(R.id.tv_content);
        titleLayout = rootView.findViewById(R.id.ll_ccyd_title);
        recyclerView = rootView.findViewById(R.id.cgyd_recyclerView);

        // 设置 UI 组件的初始配置
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list scrolls with its parent container instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StockCCYDAdapter(context, stockCode);
        // Item clicks come back to onItemClick on this panel.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Hidden at start; only showData makes the "all" link visible.
        titleAll.setVisibility(View.GONE);
    }

    // 使用新数据更新 RecyclerView 适配器
    public void updatePositionData(final MarketGetPositionChangeResonse.Databean data, final ItemBaseInfo stockInfo) {
        // Stored before the adapter update so later clicks use this stock info.
        this.stockInfo = stockInfo; // 更新 stockInfo
        if (adapter != null) {
            adapter.setData(data, false);
        }
    }

    // 隐藏数据并显示“无数据”视图
    public void showNoData(final String message) {
        // The title row, the "all" link and the list are all hidden while the no-data message
        // shows.
        titleAll.setVisibility(View.GONE);
        noDataText.setText(message);
        noDataView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    // 显示数据并隐藏“无数据”视图
    public void showData() {
        // Exact inverse of showNoData; the no-data message text is left as it was.
        titleAll.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    // 处理特定位置 RecyclerView 项目的点击事件
    @Override
    public void onItemClick(final View view, final int position, final String id, final String name) {
        // 启动经纪人持有详情活动
        StockBrokerHoldDetailActivity.Companion.intentMe(this.context, this.stockInfo, id, name);
    }
}
