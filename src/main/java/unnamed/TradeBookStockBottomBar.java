/*
 * Builds and drives the bottom action bar of a stock detail page. The constructor inflates
 * market_stock_bottom_layout into the page. initViews then looks up views, records the enterprise
 * lookup, registers click handling and calls bindItemInfo, which sets each entry's visibility from
 * the stock's market type and the build configuration. Report, kline and skin callbacks later
 * refresh the trade entry, the lazily created history panel and the style text. The extras map and
 * the showTrade and hasEnterprise fields are shared state handed to the more window when it opens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.trade.utils.BaseTradeUtils;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.ScreenUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.newstockService.response.EnterpriseListBean;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketStockBottomLayoutBinding;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;

import java.util.HashMap;
import java.util.List;

public class TradeBookStockBottomBar extends BaseStockBottomViewHolder implements View.OnClickListener {

    public ImageView styleIcon;
    public RelativeLayout tradeLayout;
    public RelativeLayout moreLayout;
    public TextView commentText;
    public TextView noticeText;
    public TextView stockSettingText;
    public TextView addMyStockText;
    public TextView deleteText;
    public TextView aStockTradeView;

    /**
     * Set only by loadEnterpriseInfo, and false when the is_show_qiyehao resource is off.
     * initViews, bindItemInfo, updateRedDot, the enterprise click and the more window all read it,
     * so the lookup must run before them.
     */
    public boolean hasEnterprise;
    public String enterpriseCode;
    public TextView enterpriseText;
    public TextView shareText;
    public RelativeLayout shareLayout;
    public RelativeLayout enterpriseLayout;
    public RelativeLayout bottomShareTradeLayout;

    /**
     * The stub is inflated at most once, on the first switch to history mode; historyView and
     * historyHelper stay null until then.
     */
    public ViewStub historyStub;
    public View historyView;
    public HistoryFsPanel historyHelper;

    public MarketStockBottomLayoutBinding binding;
    /**
     * Market and stock type code from MarketsConstants, recomputed on every bindItemInfo call and
     * passed to the trade view check and the more window.
     */
    public int stockType;

    public TextView styleRemindView;
    /**
     * Kept so updateSkinColors can repaint the bar background.
     */
    public View rootView3;

    @Override
    public void initViews(View rootView) {
        // DataBindingUtil.bind returns null for a view that is not a data binding layout, and the
        // bound fields below are then left unset.
        binding = DataBindingUtil.bind(rootView);
        // Must exist before the enterprise block and bindItemInfo write into it; each initViews
        // call starts with a new map and drops earlier flags.
        extras = new HashMap<>();

        if (binding != null) {
            binding.setViewModel(this);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            rootView3 = rootView;

            tradeLayout = binding.rlTrade;
            styleIcon = binding.redDotIv;
            styleRemindView = binding.tvRemind;
            deleteText = binding.tvDeleteStock;
            aStockTradeView = binding.tvTrade;
            noticeText = binding.tvAlertNotice;
            container = binding.bottomLl;
        }

        commentText = (TextView) rootView.findViewById(R.id.tv_comment);
        moreLayout = (RelativeLayout) rootView.findViewById(R.id.rl_more);
        historyStub = (ViewStub) rootView.findViewById(R.id.viewstub_histroy);
        stockSettingText = (TextView) rootView.findViewById(R.id.tv_stock_setting);
        addMyStockText = (TextView) rootView.findViewById(R.id.tv_mystock_add);
        enterpriseText = (TextView) rootView.findViewById(R.id.tvqiyehao);
        shareText = (TextView) rootView.findViewById(R.id.tvshare);
        bottomShareTradeLayout = rootView.findViewById(R.id.bottomShareTradeLayout);

        shareLayout = (RelativeLayout) rootView.findViewById(R.id.rl_share);
        enterpriseLayout = (RelativeLayout) rootView.findViewById(R.id.rl_qiyehao);

        // With the enterprise feature on, the bar shows exactly one of share or enterprise, and
        // extras stores true for whichever of the two the bar hides.
        if (context.getResources().getBoolean(com.evdevan.versionb.R.bool.is_show_qiyehao)) {
            loadEnterpriseInfo();
            if (hasEnterprise) {
                shareLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.VISIBLE);
                extras.put("qiyehao", false);
                extras.put("share", true);
            } else {
                shareLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
                extras.put("qiyehao", true);
                extras.put("share", false);
            }
        } else {
            // Only the enterprise flag is written here; the share flag may be written later by
            // bindItemInfo.
            extras.put("qiyehao", false);
        }

        addMyStockText.setOnClickListener(this);
        stockSettingText.setOnClickListener(this);
        enterpriseText.setOnClickListener(this);
        shareText.setOnClickListener(this);

        noticeText.setOnClickListener(this);
        binding.styleRemindLayout.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        binding.tvRemindNotice.setOnClickListener(this);

        // Runs after every lookup above because bindItemInfo reads the trade, notice, remind and
        // setting views as well as the enterprise result.
        bindItemInfo(itemInfo);
        // Applies the startup switch list, which can change showTrade for the more window.
        handleSwitch(FlashStartupHelper.getUiSwitch());

        applyPadding(bottomShareTradeLayout);
    }

    public TradeBookStockBottomBar(Context context, final ItemBaseInfo itemInfo, LinearLayout stockPage) {
        super(context, itemInfo, View.inflate(context, R.layout.market_stock_bottom_layout, null));
        // Only the child at index 0 is removed before appending, so a page holding two children
        // keeps the second and gets this bar after it.
        if (stockPage != null && stockPage.getChildCount() != 0) {
            stockPage.removeViewAt(0);
        }
        if (stockPage != null) {
            stockPage.addView(getRootView());
        }
    }

    @Override
    public void onReportLoaded(ResponseReportAndOL data) {
        super.onReportLoaded(data);
        // Runs after the base handling so the A-share trade view check sees the loaded report;
        // this bar is passed along as well.
        StockMainPageHelper.INSTANCE.isShowTradeViewByAStock(aStockTradeView, itemInfo.m_itemcode, data, this);
    }

    @Override
    public void onKlineUpdate(ItemBaseInfo itemInfo, KLine_Unit myKlineRaw, boolean isHK) {
        // Kline updates are dropped until onKlineShowChanged(true) has created the history panel.
        if (historyHelper != null) {
            historyHelper.loadData(itemInfo, myKlineRaw, isHK);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.tv_mystock_add == id) {
            addToWatchList(false);
        } else if (R.id.tv_stock_setting == id) {
            // The red dot on the setting entry is hidden only if showMoreWindow returns without
            // throwing; any exception is printed and the dot stays.
            try {
                showMoreWindow();
                styleIcon.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (R.id.tv_comment == id) {
            showMoreWindow();
        } else if (R.id.tvshare == id) {
            showShareDialog();
        } else if (R.id.style_remind_layout == id) {
            toggleChartStyle(styleRemindView);
        } else if (R.id.tv_notice == id || R.id.tv_prvateNotice == id) {
            handleTradeAction();
        } else if (R.id.tv_delete_mystock == id) {
            removeFromWatchList();
        } else if (R.id.tvqiyehao == id) {
            // Without an enterprise the click does nothing. Otherwise the seen flag is stored
            // first so updateRedDot hides the dot, and then the enterprise web page opens with the
            // code and stock name.
            if (hasEnterprise) {
                JPreferences.getInstance(context).setBoolean("stock_qiyehao_red_dot", true);
                updateRedDot();
                BaseRouteConfig.gotoWebEnterprisePage(enterpriseCode, itemInfo.m_name);
            }

        }
    }

    @Override
    public void onReportUpdate(ItemReport report, int styleMode) {
        // Both fields are stored before updateTradeView because it reads styleMode.
        this.report = report;
        this.styleMode = styleMode;
        updateTradeView();
    }

    @Override
    public void clearData() {
        tradeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onKlineShowChanged(boolean isHistory) {
        // A ViewStub can be inflated only once, so inflation happens on the first history request
        // and the view is reused afterwards. A false request before any inflation changes nothing.
        if (isHistory && historyView == null) {
            historyView = historyStub.inflate();
            historyHelper = new HistoryFsPanel(context, historyView);
        }
        if (historyHelper != null) {
            // History panel and bottom entry row are shown alternately: history mode hides
            // bottomLl, and normal mode hides the panel.
            historyView.setVisibility(isHistory ? View.VISIBLE : View.GONE);
            binding.bottomLl.setVisibility(isHistory ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onAnPanChanged(boolean isFullScreen) {
        if (historyHelper != null) {
            historyHelper.updateAnpanImage(isFullScreen);
        }
    }

    @Override
    public void updateWatchState(boolean needRefresh) {
        if (itemInfo != null) {
            // US options are checked against the watchlist for their own stock type. Exactly one
            // of add or delete ends up visible, and with no itemInfo neither changes.
            boolean isUSOPtion = ReportBase.isUSOption(itemInfo);
            List<String> myStockList = WatchListBaseUtils.INSTANCE.getMyStockListByStockType(isUSOPtion);
            String m_itemcode = itemInfo.m_itemcode;
            if (myStockList.contains(m_itemcode)) {
                LogUtils.d("updateMyStock 自选股里有 datachange" + m_itemcode);
                addMyStockText.setVisibility(View.GONE);
                deleteText.setVisibility(View.VISIBLE);
            } else {
                addMyStockText.setVisibility(View.VISIBLE);
                deleteText.setVisibility(View.GONE);
            }
        }
    }

    public void updateTradeView() {
        // styleMode 1 is passed on as true; any other mode gives false.
        StockMainPageHelper.INSTANCE.isShowTradeView(context, tradeLayout, itemInfo.m_itemcode, stockType, styleMode == 1, this);
    }

    public void updateRedDot() {
        if (hasEnterprise) {
            // The preference defaults to false, so the dot shows until the enterprise entry has
            // been clicked once; without an enterprise the dot is always hidden.
            boolean hasShow = JPreferences.getInstance(context).getBoolean("stock_qiyehao_red_dot", false);
            if (!hasShow) {
                binding.reddotqiyehao.setVisibility(View.VISIBLE);
            } else {
                binding.reddotqiyehao.setVisibility(View.GONE);
            }
        } else {
            binding.reddotqiyehao.setVisibility(View.GONE);
        }

    }

    @Override
    public void refresh() {
        updateStyleChangeText(styleRemindView);
    }

    private void showShareDialog() {
        // Trade book builds share only a QR code with a 51 dp height converted to pixels. Other
        // builds share a title of name plus code in parentheses and a quote summary.
        if (BaseApplication.isTradeBook()) {
            ShareParam shareParam = new ShareParam();
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setHeight(ScreenUtils.dip2px(51));
            shareParam.setNight(MarketTabConfig.isNightSkin);
            // The cast requires the constructor's context to be an Activity; any other Context
            // throws ClassCastException here.
            BaseRouteService.showBottomQRcodeShareDialog((Activity) context, shareParam, null);
        } else {
            String code = StockUtil.getStockCode(itemInfo.m_itemcode);
            String shareCode = itemInfo.m_name + "(" + code + ")";
            String shareName = itemInfo.m_name;
            // Stays empty when no report has arrived yet, and the dialog then carries only the
            // title.
            String shareContent = "";
            ItemReport report = this.report;
            if (report != null) {
                // The report's time and date are formatted separately and joined as date, space,
                // time on the last line.
                String convertedTime = JDate.getFormatTime(report.m_time, "HH:mm:ss");
                String convertedDate = JDate.getFormatDate(report.m_date, "yyyy-MM-dd");
                String ratio = JNumber.formatFloat(report.m_chgPer, "0.00");
                String quot = ReportBase.formatPrice(itemInfo.m_itemcode, report.m_chg);
                shareContent = "最新价:" + report.m_nominal
                        + "\n涨跌幅：" + ratio + "%"
                        + "\n涨跌额：" + quot
                        + "\n日期时间：" + convertedDate + " " + convertedTime;
            }
            ShareParam shareParam = new ShareParam();
            shareParam.setShareText(shareContent);
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setTitleText(shareCode);
            shareParam.setNight(MarketTabConfig.isNightSkin);
            shareParam.setHeight(ScreenUtils.dip2px(51));
            shareParam.setIsneedQRCode(false);
            BaseRouteService.showBrokerBottomQRcodeShareDialog((Activity) context, shareParam, null);
        }
    }

    /**
     * True when either report flag equals exactly 1; for example m_sgt 0 and m_hgt 1 give true.
     * Without a report both stay false.
     */
    public boolean isSgtOrHgt() {
        boolean isSgt = false;
        boolean isHgt = false;
        if (report != null) {
            isSgt = report.m_sgt == 1;
            isHgt = report.m_hgt == 1;
            LogUtils.d("sgt" + isSgt + "hgt" + isHgt);
        }
        return isSgt || isHgt;
    }

    public void loadEnterpriseInfo() {

        // A cache miss clears both fields, so a later call for another stock keeps no stale
        // enterprise code.
        EnterpriseListBean.DataBean bean = MarketSpreadCache.findEnterpriseByStockCode(itemInfo.m_itemcode);
        if (bean != null) {
            hasEnterprise = true;
            enterpriseCode = bean.enterpriseCode;
        } else {
            hasEnterprise = false;
            enterpriseCode = "";
        }
    }

    private void showMoreWindow() {
        // Nothing opens while moreWindowHolder is null. The share argument tells whether the bar
        // itself currently shows the share entry.
        if (moreWindowHolder != null) {
            moreWindowHolder.setConfigData(context, shareLayout.getVisibility() == View.VISIBLE, isSgtOrHgt(), showTrade, hasEnterprise, stockType, itemInfo, extras);
            // Fills an empty report stock code from itemInfo before the popup gets the report;
            // gotoTrade also reads this field.
            if (report != null && TextUtils.isEmpty(report.stockCode)) {
                report.stockCode = itemInfo.m_itemcode;
            }
            moreWindowHolder.showAddSuccessPop(report, new MoreWindowListener() {
                @Override
                public void onShareClick() {
                    doShare(TradeBookStockBottomBar.this);
                }

                @Override
                public void onRemindClick() {
                    handleTradeAction();
                }

                @Override
                public void onGgzdClick() {
                    MarketActivityStartUtils.gotoGGZD(context, BaseConfig.GGZD_URL, itemInfo.m_itemcode);
                }

                @Override
                public void onCommentClick() {
                    openDiscuss();
                }

                @Override
                public void onRiskClick() {
                    // Opening the risk view needs a login. When the user is not logged in, the
                    // login screen starts and the view opens only after a successful result; a
                    // false result does nothing.
                    if (AccountUtils.isLogin(context)) {
                        MarketQuoteHelper.openRiskMagnifier(context, itemInfo);
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean success) {
                                if (success) {
                                    MarketQuoteHelper.openRiskMagnifier(context, itemInfo);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    private void updateSkinColors() {
        // US options get a disabled notice entry in a grey chosen by skin, while other stocks use
        // the shared skin color helper.
        if (itemInfo != null && ReportBase.isUSOption(itemInfo)) {
            noticeText.setEnabled(false);
            noticeText.setTextColor(ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_45484E : R.color.jyb_base_color_D0D0D0));
        } else {
            ChangeSkinUtils.setBase666ToCCCColorTG8(noticeText, BaseConfig.IS_NIGHT_SKIN);
        }
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(binding.divide, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(rootView3, MarketTabConfig.isNightSkin);
    }

    public void gotoTrade() {
        // Works on itemInfo.clone() and sets its code from the report when one exists, falling
        // back to itemInfo's own code.
        ItemBaseInfo info = itemInfo.clone();
        if (report != null) {
            info.m_itemcode = report.stockCode;
        } else {
            info.m_itemcode = itemInfo.m_itemcode;
        }
        // IxneLia8 builds route here and return; none of the market-specific checks below apply to
        // them.
        if (BaseConfig.isIxneLia8()) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteService.goToTradeByType(context, 1, "", info, styleMode == 1, isSgtOrHgt());
            } else {
                DialogHelper.gotoBrokerTradeWithCheck(styleMode == 1, context, info, 1);
            }
            return;
        }
        // US options need the IBTradeRouter service from ServiceLocator; without it a toast is
        // shown and nothing routes.
        if (ReportBase.isUSOption(info)) {
            IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
            if (tradeRouter != null) {
                // The last used broker is read per user id and defaults to an empty string.
                String lastBrokerH = JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), "");
                String tradeLoginId = tradeRouter.getTradeLoginId(lastBrokerH);
                // This check uses the login id derived from the stored broker before the
                // empty-broker fallback below is applied; a non-option account ends with a toast.
                boolean tradeOptionAccount = MarketSpreadCache.isTradeOptionAccount(tradeLoginId);
                if (!tradeOptionAccount) {
                    JToast.toast(R.string.meiguqiquanjiaoyikaifazhong);
                    return;
                }
                // An empty stored broker falls back to the last bound broker organisation.
                if (TextUtils.isEmpty(lastBrokerH)) {
                    lastBrokerH = BaseTradeUtils.getLastBindBrokerOrg();
                }
                boolean isSupportOptionTradeTrd = tradeRouter.supportUSAOptionTrade(lastBrokerH);
                // Routing goes ahead when the broker supports US option trade or no broker is
                // known at all; otherwise a dialog offers to switch broker.
                if (isSupportOptionTradeTrd || TextUtils.isEmpty(lastBrokerH)) {
                    BaseRouteService.goToTradeByType(context, 1, "", info, styleMode == 1, isSgtOrHgt());
                } else {
                    DialogUtils.showPushDialog(context, context.getResources().getString(R.string.nonsupport_option_trade_title), context.getResources().getString(R.string.nonsupport_option_trade_content), context.getResources().getString(R.string.cancel),
                            context.getResources().getString(R.string.switching_broker), new DialogUtils.OnDialogListener() {
                                @Override
                                public void confirm() {
                                    // Confirming sets the global TRADE_A_BROKER_CODE to the
                                    // tgm_key string and then routes with that same key; cancel
                                    // does nothing.
                                    BaseApplication.TRADE_A_BROKER_CODE = context.getResources().getString(R.string.tgm_key);
                                    BaseRouteService.goToTradeByType(context, 1, "", context.getResources().getString(R.string.tgm_key), info, styleMode == 1, isSgtOrHgt());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                }

            } else {
                JToast.toast(R.string.meiguqiquanjiaoyikaifazhong);
                return;
            }
        } else {
            String lastBrokerH = JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), "");
            // Uses the stored broker, or the last bound broker organisation when none is stored. A
            // supported broker routes straight to trading, and any other gets the bottom trade
            // dialog.
            boolean isSameH = BaseTradeAgent.isSupportTradeModCode(TextUtils.isEmpty(lastBrokerH) ? BaseTradeUtils.getLastBindBrokerOrg() : lastBrokerH);
            if (isSameH) {
                BaseRouteService.goToTradeByType(context, 1, "", info, styleMode == 1, isSgtOrHgt());
            } else {
                DialogHelper.showBottomTradeDialog(context, info, styleMode == 1, isSgtOrHgt());
            }
        }
    }


    /**
     * Static entry point the more window listener uses to open this bar's share dialog.
     */
    public static void doShare(TradeBookStockBottomBar stockBottomBar) {
        stockBottomBar.showShareDialog();
    }

    public void onTradeClick(View v) {
        // Only trade book builds require a login first. After a successful login gotoTrade runs,
        // and a false login result does nothing.
        if (!BaseApplication.isTradeBook()) {
            gotoTrade();
        } else {
            if (AccountUtils.isLogin(context)) {
                gotoTrade();
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean success) {
                        if (success) {
                            gotoTrade();
                        }
                    }
                });
            }
        }
    }

    /**
     * Set by handleSwitch from switch code 001 and passed to the more window; false until a switch
     * sets it.
     */
    public boolean showTrade;

    public void setShowTrade(boolean showTrade) {
        this.showTrade = showTrade;
    }

    public final Handler handler = new Handler();

    public void handleSwitch(ResponseSwitch switchResponse) {
        // A null or empty response leaves showTrade unchanged.
        if (switchResponse == null || switchResponse.data == null || switchResponse.data.size() == 0) {
            return;
        }
        for (int i = 0; i < switchResponse.data.size(); i++) {

            ResponseSwitch.Data data = switchResponse.data.get(i);
            // A null entry ends the scan, so entries after it are ignored. For code 001 any
            // non-zero flag enables trade and 0 disables it, and with duplicate 001 entries the
            // last one before any null wins. Other codes are ignored.
            if (data != null) {
                String code = data.code;
                int flag = data.flag;
                switch (code) {
                    case "001":
                        setShowTrade(flag != 0);
                        break;
                    default:
                        break;
                }
            } else {
                return;
            }
        }
    }
    public void bindItemInfo(ItemBaseInfo itemBaseInfo) {
        this.itemInfo = itemBaseInfo;
        // stockType is recomputed from the new item before any visibility decision below uses it.
        stockType = MarketsConstants.getStockAndMarketType(itemBaseInfo);
        boolean isIndex = ReportBase.isStockIndex(stockType);
        // Index stocks hide the trade entry fully, while others keep its space as INVISIBLE;
        // updateTradeView runs later in this method.
        if (isIndex) {
            tradeLayout.setVisibility(View.GONE);
        } else {
            tradeLayout.setVisibility(View.INVISIBLE);
        }
        // HK indexes and stock type 11 show the notice entry instead of the remind entry. Other HK
        // stocks show the remind entry and store true for notice in extras. Non-HK stocks hide
        // remind and show the alert notice and its layout.
        if (ReportBase.isHK(itemInfo.m_itemcode)) {
            extras.put("comment", true);
            if (ReportBase.isHKIndex(stockType) || stockType == 11) {
                binding.tvRemind.setVisibility(View.GONE);
                noticeText.setVisibility(View.VISIBLE);
                stockSettingText.setVisibility(View.VISIBLE);
                extras.put("notice", false);
            } else {
                binding.tvRemind.setVisibility(View.VISIBLE);
                noticeText.setVisibility(View.GONE);
                extras.put("notice", true);
                stockSettingText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvRemind.setVisibility(View.GONE);
            binding.tvAlertNotice.setVisibility(View.VISIBLE);
            binding.tixingLayout.setVisibility(View.VISIBLE);
            extras.put("comment", true);
        }


        // These run after the market-specific visibility so the trade, watchlist, style text and
        // skin updates see the new itemInfo and stockType.
        updateTradeView();
        updateWatchState(false);
        updateStyleChangeText(styleRemindView);
        updateSkinColors();
        // Outside trade book builds the configuration may override the visibility set above.
        // noticeText and binding.tvAlertNotice are the same view, so hiding tvAlertNotice here
        // also hides noticeText.
        if (!MarketApplication.isTradeBook()) {
            if (!hasEnterprise) {
                // Without an enterprise, share visibility follows isStockDetailNeedShare, and
                // extras stores the opposite, true when the bar hides share.
                extras.put("share", !VersionBConfig.isStockDetailNeedShare());
                binding.rlShare.setVisibility(VersionBConfig.isStockDetailNeedShare() ? View.VISIBLE : View.GONE);
            }
            // With both remind and comment switched off in the configuration, the alert notice
            // leaves the bar and both extras flags become true.
            if (!VersionBConfig.isShowStockRemind() && !VersionBConfig.isShowStockCommnet()) {
                binding.rlMore.setVisibility(View.VISIBLE);
                binding.tvAlertNotice.setVisibility(View.GONE);
                extras.put("comment", true);
                extras.put("notice", true);
            } else {
                if (ReportBase.isHK(itemInfo.m_itemcode)) {
                    binding.tvAlertNotice.setVisibility(View.GONE);
                    extras.put("comment", true);
                    extras.put("notice", true);
                    binding.rlMore.setVisibility(View.VISIBLE);
                } else {
                    // Non-HK stocks show the alert notice only when remind is configured, and each
                    // extras flag is the inverse of its setting.
                    binding.tvAlertNotice.setVisibility(VersionBConfig.isShowStockRemind() ? View.VISIBLE : View.GONE);
                    extras.put("comment", !VersionBConfig.isShowStockCommnet());
                    extras.put("notice", !VersionBConfig.isShowStockRemind());
                    binding.rlMore.setVisibility(View.VISIBLE);
                }

            }
            // The style remind layout is hidden only when both of its entries, notice and style
            // remind, are gone.
            if (noticeText.getVisibility() == View.GONE && styleRemindView.getVisibility() == View.GONE) {
                binding.styleRemindLayout.setVisibility(View.GONE);
            } else {
                binding.styleRemindLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Trade book builds always show the style remind and more layouts.
            binding.styleRemindLayout.setVisibility(View.VISIBLE);
            binding.rlMore.setVisibility(View.VISIBLE);
        }
    }

}
