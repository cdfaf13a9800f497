package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.event.HasNewMessageEvent;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The assets page's presenter (the page is an ActivityHost): a broker's presenter fills the
 * account bar, the summary cards and the total assets; this base answers the page's own calls
 * (account bar, reloads after a quote or trade reconnect, the message centre, the share).
 */
public abstract class BaseAssetsPresenter extends ResponseHandler {
    public ActivityHost host;
    public String brokerKey;

    public BaseAssetsPresenter(String brokerKey, ActivityHost host) {
        this.brokerKey = brokerKey;
        this.host = host;
    }

    public abstract boolean isEnabled();

    public abstract void setMktType(String mktType);

    public abstract void onPageLoad(PageLoadingBean from);

    public abstract void onPageRefresh(PageLoadingBean from);

    public abstract void requestAssets(PageLoadingBean from);

    public abstract void requestAccountList(PageLoadingBean from);

    public abstract List createItemList();

    public abstract void refreshAssetValues();

    public abstract void refreshTotalAssets(String fromSource);

    public abstract void onHoldStockEvent(HoldUpdateEvent event);

    public abstract void reciveRDSLastPrice(String stockCode, float lastPrice);

    public abstract void onUsAfterHoursEvent(StockSocketUSAfterEvent event);

    public abstract void toggleEyeVisibility();

    public abstract void onItemToggle(ListViewItemBean itemBean, int position);

    public abstract void showCurrencyPicker(TextView titleView);

    public abstract void onPopItemSelected(Context context, int index, PopWindowsBean bean);

    public abstract void setupLayout(LinearLayout layout, Context context);

    public abstract void setupTitle(TextView title);

    public abstract void setupEmptyView(Context context, StockHoldListView holdListView, LinearLayout emptyLayout);

    public abstract void hideTipLayout(LinearLayout tipLayout);

    public abstract void hideBottomLayout(LinearLayout bottomLayout);

    public abstract void showTips(boolean showInfo, String needShow);

    public abstract boolean canShowAssets(String accountType);

    public abstract void loadFuncGrid();

    public abstract void onViewReady(Context context);

    public abstract void execJYBData(Context context);

    public abstract void onPause();

    public abstract void onDestroyView();

    /**
     * The page is loaded only while its presenter is enabled.
     */
    public boolean isPageVisible(String from) {
        return isEnabled();
    }

    /**
     * The account bar: the session's account list is asked for again (after a log-in or an
     * account change); accountId "-1" keeps the selected account.
     */
    public void loadAccountBar(boolean accountChanged, String accountId) {
        if (accountChanged && !"-1".equals(accountId)) {
            TradeUserSession.getByBroker(brokerKey).setAccountNo(accountId);
        }
        requestAccountList(new PageLoadingBean(false, "loadAccountBar", null, brokerKey));
    }

    /**
     * After the quote server's log-in (or a trade reconnect) the page is loaded again.
     */
    public void reconnectRDS(PageLoadingBean data) {
        onPageRefresh(data);
    }

    public void reconnectTrade(Context context) {
        TradeUserSession.getByBroker(brokerKey).setReconnecting(true);
        onPageRefresh(new PageLoadingBean(false, "reconnectTrade", null, brokerKey));
    }

    /**
     * A pull-to-refresh: the page's refresh ends when the reload it starts is answered.
     */
    public void resetRefresh() {
        host.onRefreshFinished();
    }

    public void initBanner(LinearLayout bannerView) {
        bannerView.setVisibility(View.GONE);
    }

    public void initTabTop(LinearLayout tabTopLayout) {
        tabTopLayout.setVisibility(View.GONE);
    }

    public void initBottomPlaceholder(FrameLayout placeholder, Activity activity, LayoutInflater inflater) {
        placeholder.setVisibility(View.GONE);
    }

    public boolean isExpandVisible() {
        return true;
    }

    public void onRightExpandClick() {
        onItemToggle(null, -1);
    }

    public void onViewPagerSelected(int position) {
        if (position == 0) {
            refreshTotalAssets("onViewPagerSelected");
        }
    }

    public void updateOrderTab(NavigationParams params) {
        AppLogger.info(brokerKey + "," + params.tag + " order tab " + params.route + ": " + params.title);
    }

    public void showTitleMenu(TextView titleView) {
        showCurrencyPicker(titleView);
    }

    /**
     * The message centre's state as it stands (the sticky HasNewMessageEvent; its bell is the
     * page's).
     */
    public boolean checkNewMessage(Context context) {
        HasNewMessageEvent event = EventBus.getDefault().getStickyEvent(HasNewMessageEvent.class);
        return event != null && event.addNewMessage;
    }

    public void openMessageCenter(Context context) {
        RouterUtils.navigate("/user/MessageNoticeCenterActivity");
    }

    /**
     * Shares a picture of the page with the trade watermark.
     */
    public void share() {
        Activity activity = host.getHostActivity();
        View root = activity.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        new WatermarkShareHandler(activity, null).onCaptured(activity, screenshot);
    }
}
