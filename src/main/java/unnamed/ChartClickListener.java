package unnamed;

import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity;

/**
 * Taps and long presses on the stock chart (MyCandleChart). Every callback does nothing unless
 * overridden.
 */
public abstract class ChartClickListener {

    public void onChartClick() {
    }

    public void onChartDoubleClick() {
    }

    public void onFullScreenClick() {
    }

    /** A long press on a K-line bar (dateStr, time) starts (isSelected) or ends. */
    public void onKlineLongClick(String dateStr, String time, boolean isSelected) {
    }

    /** A long press on the time-sharing line at dateStr (MM/dd HH:mm or HH:mm) starts or ends. */
    public void onOLLongClick(String dateStr, boolean isSelected) {
    }

    /** A tap on a buy/sell dot of the user's orders. */
    public void onChartClickBuySellDot(BrokersBuySellDotListEntity sellDotListEntity) {
    }

    public void olKpiClick() {
    }

    public void onConvertMoreClick() {
    }
}
