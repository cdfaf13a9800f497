/*
 * Shared base for the bottom bar of a stock quote screen. Subclasses build the views in initViews
 * and react to report, K-line, watch-state and night-session changes. The shared code adds or
 * removes the current item from the watch list behind a loading dialog and turns failed results
 * into dialogs or toasts. It also switches the chart style through MarketQuoteHelper and an
 * EventBus post, and routes the trade button to a price-alert page, an add-to-watch-list prompt or
 * a trade login. The constructor runs initViews before it creates bottomComposeHolder and
 * moreWindowHolder, so those two are still null inside initViews.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.event.KlineHistoryFSVisibleEvent;
import com.velverio.market.module.base.event.StockChangeStyleEvent;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.EnViewUtilsKt;
import com.ixnelia.compose.ui.view.ReportBottomComposeViewHolder;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockDiscussActivity;
import com.ixnelia.quotes.stock.viewholder.report.StockBottomMoreWindowViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses own the view fields and watch-state display. This class supplies the network calls,
 * dialogs and navigation that use itemInfo and report.
 */
public abstract class BaseStockBottomViewHolder {

    public Context context;
    public ItemBaseInfo itemInfo;
    public LoadingDialog loadingDialog;
    public final View rootView;
    /**
     * May stay null, since nothing here assigns it. addToWatchList then falls back to itemInfo for
     * the name and to an empty expiration.
     */
    public ItemReport report;
    /**
     * Optional. setContainerVisible checks it for null before toggling it.
     */
    public View container;
    public HashMap extras = new HashMap();
    public ReportBottomComposeViewHolder bottomComposeHolder;
    public StockBottomMoreWindowViewHolder moreWindowHolder;
    public int styleMode;

    public BaseStockBottomViewHolder(Context context ,ItemBaseInfo itemInfo, View v) {
        this.context = context;
        this.itemInfo = itemInfo;
        this.loadingDialog = new LoadingDialog(context);
        this.rootView = v;
        // Runs inside the superclass constructor, before subclass field initializers. A subclass
        // field that has an initializer would overwrite whatever initViews stored in it.
        initViews(v);
        // The inflated layout must contain ll_stock_bottom_container as a RelativeLayout,
        // otherwise the cast or the holder setup fails here.
        bottomComposeHolder = new ReportBottomComposeViewHolder(context,(RelativeLayout) v.findViewById(R.id.ll_stock_bottom_container), false);
        moreWindowHolder = new StockBottomMoreWindowViewHolder(context,v);

    }

    public abstract void initViews(View v);

    public abstract void onReportUpdate(ItemReport report, int picType);

    public abstract void onKlineUpdate(ItemBaseInfo info, KLine_Unit kLine, boolean isAnPan);

    /**
     * Optional hook with an empty default, so subclasses override it only when they need the full
     * report response.
     */
    public void onReportLoaded(ResponseReportAndOL mResponseReport){

    }

    /**
     * Called with true after a successful add or delete and with false from setContainerVisible.
     */
    public abstract void updateWatchState(boolean b);

    public abstract void refresh();

    public abstract void onKlineShowChanged(boolean isVisible);

    public abstract void onAnPanChanged(boolean isAng);

    public abstract void clearData();

    /**
     * Static entry point that forwards to handleResult, used by the failure callback of
     * addToWatchList.
     */
    public static void dispatchResponse(BaseStockBottomViewHolder mIOptionBottomViewHolder, Response response) {
        mIOptionBottomViewHolder.handleResult(response);
    }

    /**
     * Maps a failed response's m_result to user feedback. Only -177, -30 and -666 are handled, and
     * any other code is ignored silently.
     */
    public final void handleResult(Response response) {
        int result = response.m_result;
        if (result == -177){
            showRulesDialog();
        }else if (result == -30){
            if (!AccountUtils.isVIP(context)){
                // Every listener callback is empty, so closing or confirming this dialog triggers
                // nothing further from here.
                VipDialogUtils.showCleanCacheDialog(context, new VipDialogUtils.VipDialogListener() {
                    @Override
                    public void BackKeyDown() {

                    }

                    @Override
                    public void Close() {

                    }

                    @Override
                    public void Comfin() {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            } else if (AccountUtils.isLogin(context)){
                JToast.toast(context,context.getResources().getString(R.string.zi_xuan_gu_yi_da_dao_zui_da_xian_zhi));
            }else {
                DialogUtils.clickQuestion(context,context.getResources().getString(R.string.weidenglutianjiagupiaoxianzhi));
            }
        }else if (result == -666){
            if (AccountUtils.isLogin(context)){
                String msg = response.m_msg;
                if (!TextUtils.isEmpty(msg)){
                    DialogUtils.clickQuestion(context,msg);
                    return;
                }
            }else {
                DialogUtils.clickQuestion(context,context.getResources().getString(R.string.weidenglutianjiagupiaoxianzhi));
            }
        }
    }
    /**
     * Builds a one-item request for the current item and sends it through WatchListRouterUtils. On
     * success it updates the watch state and shows the add-success popup; on failure it hands the
     * response to handleResult.
     */
    public void addToWatchList(boolean isShowSuccess) {
        ArrayList<StockInList> requestList = new ArrayList<>();
        StockInList item = new StockInList();
        final String code = itemInfo.m_itemcode;
        item.m_code = code;
        // Shown before the request is built. Both callbacks dismiss it, so each path out of the
        // request must keep that dismiss.
        loadingDialog.show();
        boolean isUSOption = ReportBase.isUSOption(itemInfo);
        // With report null, the expiration is "" and the name comes from itemInfo.m_name. With a
        // report, both come from the report.
        String optionExpirationTime = (report != null ? report.optionExpirationTime : "");
        item.m_name = (report != null? report.stockName: itemInfo.m_name);
        item.isUSOption = isUSOption;
        item.option_expiration = optionExpirationTime;
        item.m_type = itemInfo.m_type;
        requestList.add(item);
        ArrayList<String> suffixList = new ArrayList<>();
        // Holds one entry, matching requestList, and is passed to the success popup together with
        // the JSON of that list.
        suffixList.add(optionExpirationTime);
        WatchListRouterUtils.INSTANCE.addMyStockListRequestApi(requestList, null, false, isUSOption, optionExpirationTime, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                updateWatchState(true);
                // The popup receives the request list serialized to JSON, for example a
                // one-element array with this item's code, name, type and option fields.
                String addStockCodes = (new Gson()).toJson(requestList);
                bottomComposeHolder.showAddSuccessPop(addStockCodes, suffixList);
                // promptAddSelfStock passes true, so after a confirmed add the user continues to
                // the price-alert page with the formatted latest price and zdf.
                if (isShowSuccess) {
                    BaseRouteService.StockPriceAlertActivityIntentMe(
                            context,
                            itemInfo.m_name, code,
                            String.valueOf(ReportBase.formatPrice(code, itemInfo.m_zxj)),
                            String.valueOf(itemInfo.zdf),
                            BaseStockBottomViewHolder.class.getSimpleName());
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                dispatchResponse(BaseStockBottomViewHolder.this,response);
            }
        });
    }

    /**
     * Asks for confirmation first, then adds with isShowSuccess true. handleTradeAction uses it
     * when the item is not yet in the watch list.
     */
    public final void promptAddSelfStock(){
        DialogUtils.addSelfStockDialog(context, new DialogUtils.OnConfirmDialogListener() {
            @Override
            public void confirm() {
                addToWatchList(true);
            }
        });
    }

    /**
     * Style 1 picks the dalishi icon and the level label; any other stored value picks the tubiao
     * icon and the baojia label. Each of the two has a night-skin drawable variant.
     */
    public void updateStyleChangeText(TextView changeStyle){
        Drawable drawable;
        if (MarketQuoteHelper.initUserStockStyle(context) == 1){
            if (BaseConfig.IS_NIGHT_SKIN){
                drawable =  ContextCompat.getDrawable(context, R.drawable.stockmain_bottom_dalishiiconnight);
            }else {
                drawable =  ContextCompat.getDrawable(context, R.drawable.stockmain_bottom_dalishiicon);
            }
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so they must be
                // set first or the icon has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                changeStyle.setCompoundDrawables(null, drawable, null, null);
            }
            changeStyle.setText(R.string.stock_style_change_level);
        }else {
            if (BaseConfig.IS_NIGHT_SKIN){
                drawable =  ContextCompat.getDrawable(context, R.drawable.stockmain_bottom_tubiaoicon_night);
            }else {
                drawable =  ContextCompat.getDrawable(context, R.drawable.stockmain_bottom_tubiaoicon);
            }
            changeStyle.setText(R.string.stock_style_change_baojia);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                changeStyle.setCompoundDrawables(null, drawable, null, null);
            }
            changeStyle.setText(R.string.stock_style_change_baojia);
        }
    }

    /**
     * Flips the stored style and broadcasts it. 1 becomes 2, and any other value (2, 0 or unset)
     * becomes 1, with the matching StockChangeStyleEvent posted after the new value is saved.
     */
    public void toggleChartStyle(TextView changeStyle){
        if (MarketQuoteHelper.initUserStockStyle(context) == 1){
            MarketQuoteHelper.setUserStockStyle(context,2);
            EventBus.getDefault().post(new StockChangeStyleEvent(2));
        }else {
            MarketQuoteHelper.setUserStockStyle(context,1);
            EventBus.getDefault().post(new StockChangeStyleEvent(1));
        }
    }

    /**
     * Shown for result -177. Confirming opens the login screen with mode 4 only when isTradeBook
     * is true; otherwise confirming just closes the dialog.
     */
    public final void showRulesDialog(){
        DialogUtils.showTwoSelectDialog(context, context.getString(R.string.add_stock_25_rules), new DialogUtils.OnConfirmDialogListener() {
            @Override
            public void confirm() {
                if(MarketApplication.isTradeBook()){
                    BaseRouteService.LoginActivityIntentMe(context,4);
                }
            }
        });
    }

    /**
     * Deletes the single current code through WatchListRouterUtils. Success shows the removed
     * toast and calls updateWatchState, and failure shows the delete-failed toast.
     */
    public void removeFromWatchList() {
        loadingDialog.show();
        String code = itemInfo.m_itemcode;
        boolean isUSOption = ReportBase.isUSOption(itemInfo);
        ArrayList<String> deleteCode = new ArrayList();
        deleteCode.add(code);
        WatchListRouterUtils.INSTANCE.deleteMyStockList(deleteCode, null, isUSOption, true, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                JToast.toast(context,R.string.delete_from_my_stock);
                updateWatchState(true);
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                JToast.toast(context,context.getString(R.string.delete_fail));
            }
        });
    }

    public View getRootView(){
        return rootView;
    }

    /**
     * Decides what the trade button does from the trade-book flag, the stored login state and
     * watch-list membership.
     */
    public void handleTradeAction() {
        String code = itemInfo.m_itemcode;
        // Login state is read from the user preferences and defaults to US_UNLOGIN when the key is
        // missing.
        int loginState = (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN));
        String brokerKey = context.getResources().getString(R.string.broker_key);
        boolean isTradeAlive = BaseTradeAgent.isTradeAlive(brokerKey);
        // Trade-book branch: a non-anonymous user goes to the price alert if the code is in
        // myStock and is prompted to add it otherwise. Any other login state opens the login
        // screen with mode 4.
        if (MarketApplication.isTradeBook()){
            if (loginState == JYB_AccountBase.US_NON_ANONYMOUS){
                if (PortfolioLogic.getInstance(context).myStock.contains(code)) {
                    // A price that prints as "0.0", for example a float zero before quotes arrive,
                    // falls back to m_prevclose. Any other price is formatted with
                    // ReportBase.formatPrice.
                    if (!String.valueOf(itemInfo.m_zxj).equals(String.valueOf(0.0f))) {
                        BaseRouteService.StockPriceAlertActivityIntentMe(context, itemInfo.m_name, code,
                                String.valueOf(ReportBase.formatPrice(code, itemInfo.m_zxj)),
                                String.valueOf(itemInfo.zdf),
                                BaseStockBottomViewHolder.class.getSimpleName());

                    } else {
                        BaseRouteService.StockPriceAlertActivityIntentMe(context, itemInfo.m_name, code,
                                String.valueOf(itemInfo.m_prevclose),
                                String.valueOf(itemInfo.zdf),
                                BaseStockBottomViewHolder.class.getSimpleName());
                    }
                }else {
                    promptAddSelfStock();
                }
            }else {
                if (MarketApplication.isTradeBook()) {
                    BaseRouteService.LoginActivityIntentMe(context, 4);
                }
            }
        }else{
            // Outside trade-book mode, a non-anonymous user with a standalone login goes straight
            // to the trade login activity. Other non-anonymous users follow the same
            // alert-or-prompt logic as above.
            if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {
                if (AccountUtils.isAloneLogin(context)) {
                    BaseTradeAgent.getLoginTradeActivity(brokerKey, context,false,"");
                }else {
                    if (PortfolioLogic.getInstance(context).myStock.contains(code)) {
                        if (!String.valueOf(itemInfo.m_zxj).equals(String.valueOf(0.0f))) {
                            BaseRouteService.StockPriceAlertActivityIntentMe(context, itemInfo.m_name, code,
                                    String.valueOf(ReportBase.formatPrice(code, itemInfo.m_zxj)),
                                    String.valueOf(itemInfo.zdf),
                                    BaseStockBottomViewHolder.class.getSimpleName());

                        } else {
                            BaseRouteService.StockPriceAlertActivityIntentMe(context, itemInfo.m_name, code,
                                    String.valueOf(itemInfo.m_prevclose),
                                    String.valueOf(itemInfo.zdf),
                                    BaseStockBottomViewHolder.class.getSimpleName());
                        }
                    }else {
                        promptAddSelfStock();
                    }
                }
            } else {
                // Reached only for users who are not non-anonymous. A live trade session for the
                // broker key gives a centered toast, and with no live session the trade login
                // activity opens.
                if (loginState != JYB_AccountBase.US_NON_ANONYMOUS && isTradeAlive) {
                    JToast.toastCenter(context,context.getResources().getString(R.string.trade_login_market_unlogin2));
                }else {
                    BaseTradeAgent.getLoginTradeActivity(brokerKey, context,false,"");
                }
            }
        }
    }


    /**
     * Calls updateWatchState(false) even when container is null, so subclasses refresh their watch
     * state on every call.
     */
    public void setContainerVisible(boolean visible){
        if (container != null){
            container.setVisibility(visible?View.VISIBLE:View.GONE);
        }
        updateWatchState(false);
    }

    /**
     * Order matters: visibility is applied first, the night-session flag only when the K-line is
     * shown, and the unit update last and only if the event carries a unit.
     */
    public void onKlineVisibleEvent(KlineHistoryFSVisibleEvent event) {
        onKlineShowChanged(event.isShow());
        if (event.isShow()) {
            onAnPanChanged(event.isAnPanDate());
        }
        if (event.getUnit() != null) {
            onKlineUpdate(itemInfo, event.getUnit(), event.isAnPanDate());
        }
    }


    /**
     * Opens the discussion screen for the current itemInfo.
     */
    public void openDiscuss() {
        StockDiscussActivity.launch(context,itemInfo);
    }

    /**
     * English builds pad both sides by 15 converted through getDp. Other builds pass the literal 2
     * with no conversion, and top and bottom padding stay 0.
     */
    public void applyPadding(RelativeLayout rootView) {
        int radius = BaseConfig.isEn()?CommUtilsKtKt.getDp(15):2;
        EnViewUtilsKt.setPadding(rootView,radius,0, radius,0);
    }
}
