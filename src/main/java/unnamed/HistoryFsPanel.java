/*
 * Drives a panel that shows one day's intraday (time-share) chart for a stock picked from a
 * K-line. The constructor binds the views, starts the loading animation, puts the chart in history
 * mode and applies night colors. loadData shows the loading state and fills the date, volume and
 * average price. It then asks the RDS service for today's data or for a past day's data, depending
 * on whether the K-line date equals today. Each callback parses into olResponse and klineResponse
 * and ends in showChart. The close, previous-day and next-day buttons only post
 * KlineHistoryFSVisibleEvent on the EventBus.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.module.base.event.KlineHistoryFSVisibleEvent;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSOlHistoryTimeResponse;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;
import com.velverio.market.view.kline.MyCandleChart;
import com.ixnelia.quotes.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史分时面板
 *
 */
public class HistoryFsPanel implements View.OnClickListener {
    // 内容视图
    public View rootView;
    // 时间日期
    public TextView historyDate;
    // 均价标题
    public TextView junJiaTitle;
    // 均价
    public TextView junJia;
    // 分隔线
    public View diveLine;
    // 成交量标题
    public TextView cjlTitle;
    // 成交量
    public TextView chengjialiang;
    // 关闭按钮
    public ImageView closeHistoryView;
    // 历史分时图
    public MyCandleChart historyFSView;
    // 前一天
    public TextView dayBefore;
    // 后一天
    public TextView dayAfter;
    // 暗盘标识
    public ImageView anpanImage;
    // 加载中图标
    public ImageView loadingImage;
    // 加载失败提示
    public TextView errorText;

    /**
     * context supplies resource colors and formatting. view is the layout root passed to
     * bindViews, and its background follows the night flag.
     */
    public Context context;
    public View view;
    // 股票代码
    public String itemCode;

    // 分时数据
    public ResponseReportAndOL olResponse;
    // 历史数据
    public ResponseReportAndKLine klineResponse;

    /**
     * Binding happens in the constructor. The layout must hold every id bindViews looks up, and
     * the loading image must carry an AnimationDrawable.
     */
    public HistoryFsPanel(Context context, View view) {
        this.context = context;
        this.view = view;
        bindViews(view);
    }

    /**
     * 夜间模式下颜色切换
     */
    public final void applyNightTheme() {
        // Text colors change only when MarketTabConfig.isNightSkin is set. There is no day branch,
        // so day colors come from the layout.
        if (MarketTabConfig.isNightSkin) {
            int white = context.getResources().getColor(R.color.jyb_base_white);
            historyDate.setTextColor(white);
            junJiaTitle.setTextColor(white);
            junJia.setTextColor(white);
            cjlTitle.setTextColor(white);
            diveLine.setBackgroundColor(context.getResources().getColor(R.color.night_base_deep_bg));
            chengjialiang.setTextColor(white);
            dayBefore.setTextColor(white);
            dayAfter.setTextColor(white);
            closeHistoryView.setImageResource(R.drawable.night_stock_close_icon);
        }

        // This line runs in both modes and follows BaseConfig.IS_NIGHT_SKIN, which is a separate
        // flag from the one tested above.
        ChangeSkinUtils.setBaseBackgroundCl(view, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Passes true to both chart setters. bindViews calls this before theming.
     */
    public final void configureChart(MyCandleChart chart) {
        chart.setHistoryMode(true);
        chart.setCanSwitchBotoomView(true);
    }

    /**
     * 初始化视图
     */
    public final void bindViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        historyDate =  view.findViewById(R.id.historyDate);
        junJiaTitle =  view.findViewById(R.id.junJiaTilte);
        junJia = view.findViewById(R.id.junJia);
        diveLine = view.findViewById(R.id.diveLine);
        cjlTitle = view.findViewById(R.id.cjlTitle);
        chengjialiang = view.findViewById(R.id.chengjialiang);

        closeHistoryView = view.findViewById(R.id.closeHistoryView);
        anpanImage =  view.findViewById(R.id.anpan_image);
        loadingImage =  view.findViewById(R.id.iv_kline_loading);
        // The cast fails unless the loading image's drawable is an AnimationDrawable. The
        // animation starts once here, and later only the image's visibility is toggled.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
        drawable.start();
        errorText =  view.findViewById(R.id.tv_kline_error);
        historyFSView =  view.findViewById(R.id.historyFSView);
        dayBefore = view.findViewById(R.id.dayBefore);
        dayAfter =  view.findViewById(R.id.dayAfter);

        // All three clicks go to onClick, which dispatches by view id.
        closeHistoryView.setOnClickListener(this);
        dayBefore.setOnClickListener(this);
        dayAfter.setOnClickListener(this);

        // 配置历史分时图
        configureChart(historyFSView);
        // 夜间模式
        applyNightTheme();

        // The English locale shrinks the header and volume texts to 11, in setTextSize's default
        // sp unit.
        if (BaseConfig.isEn()) {
            float textSize = 11;
            historyDate.setTextSize(textSize);
            junJiaTitle.setTextSize(textSize);
            junJia.setTextSize(textSize);

            cjlTitle.setTextSize(textSize);
            chengjialiang.setTextSize(textSize);
        }
    }

    /**
     * 加载曲线数据
     */
    public void loadData(ItemBaseInfo codeDiField, KLine_Unit klineUnit, boolean isClick) {
        // The loading state comes first, so invalid input also passes through it before showError
        // replaces it.
        showLoading();
        // Requires a non-empty item code and a K-line unit. Otherwise no request is sent and the
        // panel goes straight to the error state.
        if (codeDiField != null && !TextUtils.isEmpty(codeDiField.m_itemcode) && klineUnit != null) {
            itemCode = codeDiField.m_itemcode;

            // The date becomes text here and is later compared with JDate.getTodayDate(), so both
            // must use the same text format.
            String dateStr = klineUnit.m_date + "";
            historyDate.setText(dateStr);

            // 成交量
            String formatAmount = MyStockUtils.formatBigNum(context, klineUnit.m_shares + "", true, itemCode);

            chengjialiang.setText(formatAmount);

            // 初始化存储数据的实体
            olResponse = new ResponseReportAndOL();
            klineResponse = new ResponseReportAndKLine();
            final ResponseReportAndOL requestOl = olResponse;

            // Type "I" skips the average price, and junJia keeps whatever text it showed before.
            if (!"I".equals(codeDiField.m_type)) {
                // 均价
                if (klineUnit.m_shares != 0) {
                    // The average is turnover divided by shares; for example, turnover 1500 and
                    // shares 100 give 15 before keepThreeDecimal formats it. A zero volume shows
                    // "--" instead of a quotient.
                    String junJiaTemp = klineUnit.m_turnover / klineUnit.m_shares + "";
                    String formatJunJia = JNumber.keepThreeDecimal(junJiaTemp);
                    junJia.setText(formatJunJia);
                } else {
                    junJia.setText("--");
                }
            }

            // 是否是今天
            if (dateStr.equals(JDate.getTodayDate())) {
                // Today's date greys out the next-day button. Past dates restore its normal color.
                updateNextDayColor(true);
                // 请求今天的分时
                RDSRequestUtils.getInstance().requestOlDataByRDS(itemCode, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        // Drops a stale result after a newer loadData call has replaced
                        // olResponse.
                        if (requestOl != olResponse) {
                            return;
                        }
                        RDSOlTimeResponse olTimeResponse = (RDSOlTimeResponse) response;
                        // The parser fills olResponse in place, and the previous close comes from
                        // its own m_report.
                        RDSSocketParser.getInstance().parseRDSOlTime(olResponse, olTimeResponse);
                        // 展示分时图
                        showChart(itemCode, olResponse.m_ol, olResponse.m_report.m_prevclose);
                    }
                });
            } else { // 不是今日
                updateNextDayColor(false);
                // The mode is "0" for a load that is not a click and "2" when isClick is true.
                // Both cases pass "2" as the second argument.
                String model = "0";
                if (isClick) {
                    model = "2";
                }
                // 请求除去今日的历史分时
                RDSRequestUtils.getInstance().requestOlHistoryDataByRDS(itemCode, "2", dateStr, model, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        if (requestOl != olResponse) {
                            return;
                        }
                        RDSOlHistoryTimeResponse olHistoryResponse = (RDSOlHistoryTimeResponse) response;
                        // Parsing runs before the result check and fills both responses. For past
                        // days, the previous close comes from the K-line response.
                        RDSSocketParser.getInstance().parseRDSOlHistoryTime(olResponse, klineResponse, olHistoryResponse);

                        // 返回结果正常
                        if (olHistoryResponse != null && olHistoryResponse.getStext() != null && olHistoryResponse.getStext().getResult() == 1) {
                            // 展示分时图
                            showChart(itemCode, olResponse.m_ol, klineResponse.m_report.m_prevclose);
                        } else {
                            showChart(itemCode, new ResponseReportAndOL().m_ol, 0);
                        }

                    }
                });
            }
        } else {
            showError();
        }
    }

    /**
     * 分时图展示数据
     */
    public void showChart(String itemCode, OL_Data olData, float prevClose) {
        // One or more units show the plain chart, while null or empty data shows the error text.
        // The data is passed to the chart in both cases.
        if (olData != null && olData.m_units.size() > 0) {
            showChartOnly();
        } else {
            showError();
        }

        historyFSView.loadOlData(itemCode, olData, prevClose);
    }

    /**
     * 展示加载失败
     */
    public void showError() {
        // In all three states the chart stays visible; only the loading image and the error text
        // switch.
        loadingImage.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        historyFSView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示加载
     */
    public void showLoading() {
        historyFSView.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * 仅展示图表，加载成功
     */
    public void showChartOnly() {
        historyFSView.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * 是否展示暗盘标识
     */
    public void updateAnpanImage(boolean shouldShow) {
        // The marker's drawable follows BaseConfig.IS_NIGHT_SKIN at the time of the call.
        if (!shouldShow) {
            anpanImage.setVisibility(View.GONE);
        } else {
            anpanImage.setVisibility(View.VISIBLE);
            if (BaseConfig.IS_NIGHT_SKIN) {
                anpanImage.setImageResource(R.drawable.anpan_night);
            } else {
                anpanImage.setImageResource(R.drawable.anpan_day);
            }
        }
    }

    /**
     * 后一天按钮是否置灰
     */
    public void updateNextDayColor(boolean isGray) {
        // Grey uses color_999. Otherwise the button is white when MarketTabConfig.isNightSkin is
        // set and color_333 by day.
        if (isGray) {
            dayAfter.setTextColor(context.getResources().getColor(R.color.jyb_base_color_999));
        } else {
            if (MarketTabConfig.isNightSkin) {
                dayAfter.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                dayAfter.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The buttons only post events: close posts visible=false, and the day buttons post
        // visible=true with an offset of -1 or +1. Any reload is left to the event's subscriber.
        int id = v.getId();
        // 关闭浮层
        if (R.id.closeHistoryView == id) {
            EventBus.getDefault().post(new KlineHistoryFSVisibleEvent(false));
        } else if (R.id.dayBefore == id) {
            EventBus.getDefault().post(new KlineHistoryFSVisibleEvent(true, -1));
        } else if (R.id.dayAfter == id) {
            EventBus.getDefault().post(new KlineHistoryFSVisibleEvent(true, 1));
        }
    }
}
