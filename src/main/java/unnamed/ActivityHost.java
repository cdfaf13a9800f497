package unnamed;

import android.app.Activity;

import com.fennoto.module.tradebase.view.TradeAccountListPopWindow;

import java.util.List;

/**
 * The assets page as its presenter (BaseAssetsPresenter) sees it: the account bar, the total
 * assets and their title, the summary cards, the profit row, the eye and expand icons, the market
 * tip and the quote pushes for the order lists; the function grid comes from AllBusinessRequest.
 */
public interface ActivityHost extends AllBusinessRequest {

    void updateAccountBar(AccountBarBean accountBarBean);

    void setAccPopMoreItemClick(TradeAccountListPopWindow.OnMoreClickListener listener);

    void notifyAssetItemChanged(List data, int position);

    void onRefreshFinished();

    void setTotalCash(String value);

    void setTotalCashTitle(String title);

    void setTotalCashLabel(String label);

    void setEyeIcon(int resId);

    void setExpandIcon(int resId);

    void setAllProfitLabel(String label);

    void setAllProfitValue(String value, int colorResId);

    void setAllProfitRateVisible(boolean visible);

    void setAllProfitRate(String value, int colorResId);

    void setProfitVisible(boolean visible);

    /** Whether a tap on the header's expand area reaches the presenter (onItemToggle). */
    void setClickEnabled(boolean enabled);

    void setAssetsList(List list);

    void onRdsQuotePush(String from, String stockCode, float lastPrice);

    void showMarketProvider(boolean visible, String marketProvider);

    Activity getHostActivity();
}
