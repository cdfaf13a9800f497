/*
 * Drives the bottom action bar of a stock detail page. initViews binds the inflated layout,
 * registers this object as the click listener for each entry, then calls updateItem. updateItem
 * chooses which entries (share, enterprise page, remind, notice, more) show and writes matching
 * boolean flags into extras for the more window. Report and K-line callbacks keep report,
 * styleMode, the trade entry and a lazily inflated history panel current. onClick routes each
 * tapped view by id, while the static gotoTrade and gotoTradeOrder pick a trade route from the
 * broker key and MarketTabConfig.darkMarketType.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.trade.BaseTradeAgent;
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
import com.ixnelia.quotes.databinding.MarketStockBrokersBottomLayoutBinding;
import com.ixnelia.quotes.quotes.activity.StockDiscussActivity;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;
import com.ixnelia.quotes.stock.viewholder.report.StockBottomMoreWindowViewHolder;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 个股详情底部菜单
 */
public class StockBottomBar extends BaseStockBottomViewHolder implements View.OnClickListener {

    /**
     * Set in initViews. updateItem, applySkin and onKlineShowChanged use it without a null check,
     * so they need a successful bind.
     */
    public MarketStockBrokersBottomLayoutBinding binding;

    /**
     * updateItem sets tradeLayout to GONE for indexes and INVISIBLE otherwise, then
     * refreshTradeView hands it to StockMainPageHelper. With the enterprise icon enabled,
     * shareLayout and qiyehaoLayout are switched so that only one of them shows.
     */
    public RelativeLayout tradeLayout, shareLayout, qiyehaoLayout;

    public RelativeLayout moreLayout;

    /**
     * Several fields alias binding views: changeStyleText is binding.tvRemind and noticeText is
     * binding.tvAlertNotice, so setting visibility on one also changes the other.
     */
    public TextView commentText, shareText, settingText, addStockText, deleteText, aStockTradeView, changeStyleText, noticeText,qiyehaoText;
    /**
     * historyView and historyPanel stay null until the first switch to K-line view inflates
     * historyStub in onKlineShowChanged; onKlineUpdate and onAnPanChanged do nothing before that.
     */
    public HistoryFsPanel historyPanel;
    public ViewStub historyStub;
    /**
     * Root view kept for the background colour in applySkin; it is assigned only when the bind
     * succeeds.
     */
    public View rootView2;
    public View historyView;

    public ImageView moreIcon;
    /**
     * Type code from MarketsConstants.getStockAndMarketType, recomputed in updateItem and read by
     * the index checks, refreshTradeView and the more window.
     */
    public int marketType;
    public final Handler handler = new Handler();

    public RelativeLayout bottomTradeLayout;
    /**
     * False until handleSwitch finds the entry with code "001"; it is passed to the more window.
     */
    public boolean switchOn;
    public boolean isEnterprise;  //当前个股是否属于某企业号 true则显示企业号入口
    public String enterpriseCode;  //跳转企业号专辑页面使用参数

    /**
     * Inflates the bar layout with no parent and hands it to the base class. If a container is
     * given, only its child at index 0 is removed before this bar's root is added. With a null
     * container the bar is built but not attached.
     */
    public StockBottomBar(Context context, ItemBaseInfo itemInfo, LinearLayout linearLayout) {
        super(context, itemInfo, View.inflate(context, R.layout.market_stock_brokers_bottom_layout, null));
        if (linearLayout != null && linearLayout.getChildCount() != 0) {
            linearLayout.removeViewAt(0);
        }
        if (linearLayout != null)
            linearLayout.addView(getRootView());

    }
     /**
     * 判断是否为深股通或沪股通标的
     */
    public boolean isTradeSupported() {
        // True when the current report has m_sgt or m_hgt equal to 1. For example, m_sgt 0 with
        // m_hgt 1 gives true. With no report yet, such as before onReportUpdate, it is false.
        if (report != null) {
            boolean isSeatchCon = report.m_sgt == 1;
            boolean isSeatchSell = report.m_hgt == 1;
            LogUtils.d("sgt" + isSeatchCon + "hgt" + isSeatchSell);
            if (isSeatchCon) {  //支持
                return true;
            } else if (isSeatchSell) {  //支持
                return true;
            } else {  //不支持
                return false;
            }
        }

        return false;
    }

    public void refreshTradeView() {
        // Passes the current code, market type and "styleMode is 1" to StockMainPageHelper, which
        // receives tradeLayout. Called from updateItem and from every onReportUpdate, so a mode
        // change is reflected.
        StockMainPageHelper.INSTANCE.isShowTradeView(context, tradeLayout, itemInfo.m_itemcode, marketType, styleMode == 1, this);
    }

    public void onTradeClick(View v) {
        // Broker keys that support the trade module go to the order screen, and all others go
        // through the generic broker route. In both cases styleMode 1 is passed as the buy flag.
        if (BaseTradeAgent.isSupportTradeModCode(AccountUtils.getBrokerKey())) {
            this.gotoTradeOrder(styleMode == 1, context, itemInfo);
        } else {
            this.gotoTrade(styleMode == 1, context, itemInfo);
        }
    }

    public static void gotoTrade(final boolean isBuy, final Context context, final ItemBaseInfo itemInfo) {
        // Only a buy goes through the configuration branches. A sell goes straight to the broker
        // trade with the same arguments the buy paths use.
        if (isBuy) {
            if (DarkMarketConfigManager.getInstance().isCFlagsEnabled()) {
                BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
            } else {
                // darkMarketType "0" or "1" consults isCFirstFlag, and "2" consults isCSecondFlag.
                // When that flag is false, a selection dialog appears and the trade opens only on
                // confirm. Any other darkMarketType value opens nothing when isCFlagsEnabled is
                // false.
                if ("1".equals(MarketTabConfig.darkMarketType) || "0".equals(MarketTabConfig.darkMarketType)) {

                    if (!DarkMarketConfigManager.getInstance().isCFirstFlag()) {
                        DarkMarketConfigManager.getInstance().showSelectDialog(context, context.getString(com.velverio.market.R.string.zanbuzhichi_huili_gotofutu), new DialogUtils.OnConfirmDialogListener() {
                            @Override
                            public void confirm() {
                                BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
                            }
                        });
                    } else {
                        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
                    }

                } else if ("2".equals(MarketTabConfig.darkMarketType)) {

                    if (!DarkMarketConfigManager.getInstance().isCSecondFlag()) {
                        DarkMarketConfigManager.getInstance().showSelectDialog(context, context.getString(com.velverio.market.R.string.zanbuzhichi_futu_gotohuili), new DialogUtils.OnConfirmDialogListener() {
                            @Override
                            public void confirm() {
                                BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
                            }
                        });
                    } else {
                        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
                    }

                }
            }
        } else {
            BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
        }
    }

    public static void gotoTradeOrder(final boolean isBuy, final Context context, final ItemBaseInfo itemInfo) {
        // mrketCode holds the broker key; the separate marketCode below is the first character of
        // the stock code. The router calls take the broker key, and accountSupportMarket also
        // takes the market letter.
        String mrketCode = AccountUtils.getBrokerKey();
        if (BaseTradeAgent.isSupportTradeModCode(mrketCode)) {

            IBTradeRouter brokerRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
            // With no IBTradeRouter service registered, the call returns without doing anything.
            if (brokerRouter != null) {

                // Checked before substring(0, 1) below, which needs a non-null code.
                if (itemInfo.m_itemcode == null) {
                    JToast.toastCenter(context, R.string.trade_gupiaodaimaweikong);
                    return;
                }
                String marketCode = itemInfo.m_itemcode.substring(0, 1);
                // For codes starting with "T", the order is blocked with a toast only when
                // isTradeAlive is true and accountSupportMarket is false. If the trade is not
                // alive, the market check is skipped.
                if (TextUtils.equals("T", marketCode) && brokerRouter.isTradeAlive(mrketCode, "") && !brokerRouter.accountSupportMarket(mrketCode, "", marketCode)) {
                    String securityName = context.getString(com.velverio.market.R.string.buzhichizhengquanjiaoyi);
                    JToast.toastCenter(context, securityName);
                    return;
                }
                // Items of type "P" need supportUSAOptionTrade for this broker key; otherwise a
                // toast ends the call.
                if (TextUtils.equals("P", itemInfo.m_type)) {
                    if (!brokerRouter.supportUSAOptionTrade(mrketCode)) {
                        String contentStr = context.getString(R.string.nonsupport_option_trade_content_broker);
                        JToast.toastCenter(context, contentStr);
                        return;
                    }
                }
                // These keys go to startOrderActivity, so their names and values must match what
                // that router reads; fromPage is always "12".
                Bundle config = new Bundle();
                config.putString("stockCode_jyb", itemInfo.m_itemcode);
                config.putString("stockName", itemInfo.m_name);
                config.putString("fromPage", "12");
                config.putString("itemType", itemInfo.m_type);
                // anPanType is added only for buys, and only when darkMarketType is "1", "3" or
                // "2". Other values, and all sells, send no anPanType.
                if (isBuy) {
                    if ("1".equals(MarketTabConfig.darkMarketType)) {
                        config.putString("anPanType", "HuiLi");
                    } else if ("3".equals(MarketTabConfig.darkMarketType)) {
                        config.putString("anPanType", "TGM");
                    } else if ("2".equals(MarketTabConfig.darkMarketType)) {
                        config.putString("anPanType", "FuTu");
                    }
                }

                brokerRouter.startOrderActivity(mrketCode, config);
            }
        } else {
            // Broker keys without trade-module support fall back to the generic broker trade
            // route.
            BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(com.velverio.market.R.string.broker_key), 1, "", itemInfo);
        }
    }

    /**
     * In trade-book builds, only a QR-code share dialog is shown. Otherwise the title is the name
     * plus the code from StockUtil.getStockCode, e.g. name ABC and code 123 give "ABC(123)". The
     * text comes from report, and stays empty when no report has arrived yet.
     */
    public final void share() {
        if (BaseApplication.isTradeBook()) {
            ShareParam shareParam = new ShareParam();
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setHeight(ScreenUtils.dip2px(51));

            // context is cast to Activity here and below, so share needs the bar to be built with
            // an Activity context.
            BaseRouteService.showBottomQRcodeShareDialog((Activity) context, shareParam, null);
            return;
        }
        String code = StockUtil.getStockCode(itemInfo.m_itemcode);
        String title = itemInfo.m_name + "(" + code + ")";
        String time = "";
        String date = "";
        String zhangdiefu = "";
        String zhangdiee = "";
        String desc = "";
        if (report != null) {
            // The names are crossed: date holds the HH:mm:ss time and time holds the yyyy-MM-dd
            // date, so the last line prints the date first and then the time.
            date = JDate.getFormatTime(report.m_time, "HH:mm:ss");
            time = JDate.getFormatDate(report.m_date, "yyyy-MM-dd");
            // The change percent uses the pattern "0.00", and the price change uses the
            // code-specific price formatter.
            zhangdiefu = JNumber.formatFloat(report.m_chgPer, "0.00");
            zhangdiee = ReportBase.formatPrice(itemInfo.m_itemcode, report.m_chg);
            desc = "最新价:" + report.m_nominal + "\n" +
                    "涨跌幅：" + zhangdiefu + "%" + "\n" +
                    "涨跌额：" + zhangdiee + "\n" +
                    "日期时间：" + time + " " + date;
        }

        ShareParam shareParam = new ShareParam();
        shareParam.setShareText(desc);
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setTitleText(title);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        shareParam.setHeight(ScreenUtils.dip2px(51));
        shareParam.setIsneedQRCode(false);

        BaseRouteService.showBrokerBottomQRcodeShareDialog((Activity) context, shareParam, null);


    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    /**
     * Does nothing when moreWindowHolder is null. Otherwise it pushes the current state first:
     * whether share is visible in the bar, isTradeSupported, switchOn, isEnterprise, marketType,
     * the item and extras. The popup therefore reflects the last updateItem and the last report.
     */
    public final void showMoreWindow() {

        if (moreWindowHolder != null) {
            moreWindowHolder.setConfigData(context, shareLayout.getVisibility() == View.VISIBLE, isTradeSupported(), switchOn, isEnterprise, marketType, itemInfo, extras);
            // Popup callbacks route back into this bar, so the popup's remind, comment and share
            // behave like the matching bar entries.
            moreWindowHolder.showAddSuccessPop(report, new MoreWindowListener() {
                @Override
                public void onRemindClick() {
                    handleTradeAction();
                }

                @Override
                public void onRiskClick() {
                    // When not logged in, login starts with request code 4, and the risk view
                    // opens only if the login listener reports success.
                    if (AccountUtils.isLogin(context)) {
                        MarketQuoteHelper.openRiskMagnifier(context, itemInfo);
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(final boolean success) {
                                if (success) {
                                    MarketQuoteHelper.openRiskMagnifier(context, itemInfo);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onCommentClick() {  //讨论
                    StockDiscussActivity.launch(context, itemInfo);
                }

                @Override
                public void onGgzdClick() {
                    MarketActivityStartUtils.gotoGGZD(context, BaseConfig.GGZD_URL, itemInfo.m_itemcode);
                }

                @Override
                public void onShareClick() {  //分享
                    share();
                }

            });
        }

    }

    /**
     * Replaces itemInfo and recomputes the visibility of every bar entry and the extras flags that
     * the more window receives.
     */
    public void updateItem(ItemBaseInfo itemInfo) {
        this.itemInfo = itemInfo;
        // 获取开关配置 判断是否显示企业号图标
        if (VersionBConfig.isShowStockQYHIcon()) {
            checkEnterprise();
            if (isEnterprise) {
                shareLayout.setVisibility(View.GONE);
                qiyehaoLayout.setVisibility(View.VISIBLE);
                extras.put("qiyehao", false);
                extras.put("share", true);
            } else {
                shareLayout.setVisibility(View.VISIBLE);
                qiyehaoLayout.setVisibility(View.GONE);
                extras.put("qiyehao", true);
                extras.put("share", false);
            }
        } else {
            // With the icon disabled, checkEnterprise is not run, so isEnterprise and
            // enterpriseCode keep whatever values they held before.
            extras.put("qiyehao", false);
        }
        // marketType must be recomputed after itemInfo changes, because the index and HK branches
        // below read it.
        this.itemInfo = itemInfo;
        marketType = MarketsConstants.getStockAndMarketType(itemInfo);

        // Indexes lose the trade entry entirely. Other items start INVISIBLE, which keeps their
        // space, until refreshTradeView and the report callbacks decide.
        if (ReportBase.isStockIndex(marketType)) {
            tradeLayout.setVisibility(View.GONE);
        } else {
            tradeLayout.setVisibility(View.INVISIBLE);
        }

        // binding.tvRemind is the chart-style toggle. HK indexes and market type 11 hide it and
        // show notice; other HK items show it and hide notice. Non-HK items show the alert notice
        // and its tixing container.
        if (ReportBase.isHK(this.itemInfo.m_itemcode)) {
            extras.put("comment", true);
            if (ReportBase.isHKIndex(marketType) || marketType == 11) {
                binding.tvRemind.setVisibility(View.GONE);
                noticeText.setVisibility(View.VISIBLE);
                settingText.setVisibility(View.VISIBLE);
                extras.put("notice", false);
            } else {
                binding.tvRemind.setVisibility(View.VISIBLE);
                noticeText.setVisibility(View.GONE);
                extras.put("notice", true);
                settingText.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvRemind.setVisibility(View.GONE);
            binding.tvAlertNotice.setVisibility(View.VISIBLE);
            binding.tixingLayout.setVisibility(View.VISIBLE);
            extras.put("comment", true);
        }
        refreshTradeView();

        updateWatchState(false);

        updateStyleChangeText(changeStyleText);
        applySkin();

        // In trade-book builds the config checks below are skipped, and the style row and more
        // entry are forced visible.
        if (!MarketApplication.isTradeBook()) {
            boolean needShow = false;

            // Enterprise stocks keep the share entry hidden as set above; only other stocks follow
            // isStockDetailNeedShare.
            if (!isEnterprise) {
                needShow = VersionBConfig.isStockDetailNeedShare();
                binding.rlShare.setVisibility(needShow ? View.VISIBLE : View.GONE);
                extras.put("share", VersionBConfig.isStockDetailNeedShare());
            }
                // When remind or comment config is on, HK items that are enterprise, shareable or
                // remind-enabled hide the alert notice and set both flags true. Other items store
                // the negation of each config flag, e.g. comment shown in config gives comment
                // false.
                if (VersionBConfig.isShowStockRemind() || VersionBConfig.isShowStockCommnet()) {
                    if (ReportBase.isHK(this.itemInfo.m_itemcode)
                            && (isEnterprise || VersionBConfig.isStockDetailNeedShare() || VersionBConfig.isShowStockRemind())) {
                        binding.tvAlertNotice.setVisibility(View.GONE);
                        extras.put("comment", true);
                        extras.put("notice", true);
                        binding.rlMore.setVisibility(View.VISIBLE);
                    } else {
                        extras.put("comment", !VersionBConfig.isShowStockCommnet());
                        extras.put("notice", !VersionBConfig.isShowStockRemind());
                        binding.rlMore.setVisibility(View.VISIBLE);
                        binding.tvAlertNotice.setVisibility(VersionBConfig.isShowStockRemind() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // Both remind and comment config are off in this branch, so comment and notice
                    // are both stored as false, and share copies isStockDetailNeedShare.
                    binding.rlMore.setVisibility(View.VISIBLE);
                    extras.put("comment", VersionBConfig.isShowStockCommnet());
                    extras.put("notice", VersionBConfig.isShowStockRemind());
                    extras.put("share", VersionBConfig.isStockDetailNeedShare());
                    binding.tvAlertNotice.setVisibility(View.GONE);
                }

            // Must follow the branches above because it reads the visibilities they set;
            // noticeText is the same view as binding.tvAlertNotice. The row hides only when both notice
            // and style toggle are gone.
            if (noticeText.getVisibility() == View.GONE && changeStyleText.getVisibility() == View.GONE) {
                binding.styleRemindLayout.setVisibility(View.GONE);
            } else {
                binding.styleRemindLayout.setVisibility(View.VISIBLE);
            }

        } else {
            binding.styleRemindLayout.setVisibility(View.VISIBLE);
            binding.rlMore.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the chart-style label is refreshed; visibility and extras stay as updateItem left them.
     */
    @Override
    public void refresh() {
        updateStyleChangeText(changeStyleText);
    }

    @Override
    public void initViews(View rootView) {
        // The fields derived from binding are set only when the bind succeeds, but the listener
        // registrations below use noticeText, changeStyleText, deleteText and binding
        // unconditionally, so the layout must bind.
        binding = DataBindingUtil.bind(rootView);
        // A new extras map is created on each initViews; updateItem fills it and showMoreWindow
        // passes it on.
        extras = new HashMap<>();
        if (binding != null) {
            binding.setViewModel(this);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            this.rootView2 = rootView;
            this.tradeLayout = binding.rlTrade;
            this.moreIcon = binding.redDotIv;
            changeStyleText = binding.tvRemind;
            this.deleteText = binding.tvDeleteStock;
            this.aStockTradeView = binding.tvTrade;
            noticeText = binding.tvAlertNotice;
        }

        this.commentText = rootView.findViewById(R.id.tv_comment);
        this.moreLayout = rootView.findViewById(R.id.rl_more);
        historyStub = rootView.findViewById(R.id.viewstub_histroy);
        settingText = rootView.findViewById(R.id.tv_stock_setting);
        addStockText = rootView.findViewById(R.id.tv_mystock_add);
        shareText = rootView.findViewById(R.id.tv_share);
        bottomTradeLayout = rootView.findViewById(R.id.bottomShareTradeLayout);
        qiyehaoText  = rootView.findViewById(R.id.tvqiyehao);
        shareLayout = rootView.findViewById(R.id.rl_share);
        qiyehaoLayout = rootView.findViewById(R.id.rl_qiyehao);
        // Every clickable view shares onClick, which dispatches by view id.
        addStockText.setOnClickListener(this);
        settingText.setOnClickListener(this);
        commentText.setOnClickListener(this);
        qiyehaoText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        noticeText.setOnClickListener(this);
        changeStyleText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        binding.tvRemindNotice.setOnClickListener(this);
        //应用到控件
        updateItem(itemInfo);

        // Applied after updateItem. switchOn only takes effect when the more window is opened
        // later.
        handleSwitch(FlashStartupHelper.getUiSwitch());

        applyPadding(bottomTradeLayout);
    }

    @Override
    public void onReportLoaded(ResponseReportAndOL data) {
        // Base handling runs first, then StockMainPageHelper decides aStockTradeView from the
        // loaded data.
        super.onReportLoaded(data);
        StockMainPageHelper.INSTANCE.isShowTradeViewByAStock(aStockTradeView, itemInfo.m_itemcode, data, this);
    }


    @Override
    public void onKlineUpdate(ItemBaseInfo itemInfo, KLine_Unit unit, boolean isRealtime) {
        // Forwards data only once the history panel exists, that is, after K-line view has been
        // shown at least once.
        if (historyPanel != null) {
            historyPanel.loadData(itemInfo, unit, isRealtime);
        }

    }

    @Override
    public void onClick(View v) {
        // For tv_stock_setting, an exception from showMoreWindow is printed, and the red dot icon
        // stays visible because it is hidden only after the window opens.
        int id = v.getId();
        // 添加自选
        if (R.id.tv_mystock_add == id) {
            addToWatchList(false);
            // 设置
        } else if (R.id.tv_stock_setting == id) {

            // 点击更多
            try {
                showMoreWindow();
                moreIcon.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (R.id.tv_comment == id) {  //评论
            openDiscuss();
        } else if (R.id.tv_share == id) {  //分享
            share();
        } else if (R.id.tv_change_style == id) {  //分时K线切换
            toggleChartStyle(changeStyleText);

        } else if (R.id.tv_notice == id || R.id.tv_prvateNotice == id) {
            // Both notice views go to handleTradeAction, as does the popup's remind callback.
            handleTradeAction();
        } else if (R.id.tv_delete_mystock == id) {
            removeFromWatchList();

        } else if (R.id.tvqiyehao == id) {  //企业号
            // The enterprise entry needs login; a logged-in tap on a non-enterprise stock does
            // nothing. A tap stores stock_qiyehao_red_dot as true so that updateQiyehaoDot hides
            // the dot, then opens the page with enterpriseCode.
            if (LoginNavigator.isLoggedIn()) {
                if (isEnterprise) {
                    //记录已查看企业号，隐藏红点
                    JPreferences.getInstance(context).setBoolean("stock_qiyehao_red_dot",true);
                    updateQiyehaoDot();
                    BaseRouteConfig.gotoWebEnterprisePage(enterpriseCode,itemInfo.m_name);
                }
            } else {
                LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            }
        }
    }

    @Override
    public void onReportUpdate(ItemReport report, int mode) {
        // Stores the latest report and mode, which share, isTradeSupported and onTradeClick read
        // later; styleMode 1 is passed as the buy flag.
        this.report = report;
        this.styleMode = mode;
        refreshTradeView();
    }

    @Override
    public void clearData() {
        // Only the trade entry is hidden; the other entries keep their state.
        tradeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onKlineShowChanged(boolean isKline) {

        // A ViewStub can inflate only once, and the historyView null check ensures it is inflated
        // just on the first switch to K-line. Switching back hides the history view and shows the
        // bottom row again.
        if (isKline && historyView == null) {
            historyView = historyStub.inflate();
            historyPanel = new HistoryFsPanel(context, historyView);
        }
        if (historyPanel != null) {
            historyView.setVisibility(isKline ? View.VISIBLE : View.GONE);
            binding.bottomLl.setVisibility(isKline ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onAnPanChanged(boolean show) {
        // Does nothing before the history panel exists.
        if (historyPanel != null) {
            historyPanel.updateAnpanImage(show);
        }
    }

    @Override
    public void updateWatchState(boolean isForce) {
        // A null itemInfo leaves the add and delete buttons unchanged.
        if (itemInfo != null) {
            // myStock is copy-on-write, so contains reads a snapshot without locking.
            CopyOnWriteArrayList<String> stocks = PortfolioLogic.getInstance(context).myStock;

            String stockCode;
            String itemcode_sz;
            if (isForce && AccountUtils.isLogin(context)) {
                stockCode = itemInfo.m_itemcode;
            } else {
                if (ReportBase.isUSOption(itemInfo)) {
                    itemcode_sz = itemInfo.m_itemcode + ReportBase.TTK_MARKET_TYPE_SZ;
                } else {
                    itemcode_sz = itemInfo.m_itemcode;
                }

                stockCode = itemInfo.m_itemcode;
            }


            // Matches itemInfo.m_itemcode against myStock and shows exactly one of the add and
            // delete entries.
            if (stocks.contains(stockCode) || stocks.contains(itemInfo.m_itemcode)) {
                LogUtils.d("updateMyStock 自选股里有 datachange" + itemInfo.m_itemcode);
                addStockText.setVisibility(View.GONE);
                deleteText.setVisibility(View.VISIBLE);
            } else {
                addStockText.setVisibility(View.VISIBLE);
                deleteText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Divider and background colours follow MarketTabConfig.isNightSkin. Icons are replaced only
     * for night skin; in day skin the compound drawables are left untouched.
     */
    public final void applySkin() {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(binding.divide, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(rootView2, MarketTabConfig.isNightSkin);

        if (MarketTabConfig.isNightSkin) {
            Drawable dis = context.getResources().getDrawable(R.drawable.night_stock_comment_icon);
            Drawable add = context.getResources().getDrawable(R.drawable.night_stock_addstock_icon);
            Drawable setting = context.getResources().getDrawable(R.drawable.night_stock_more_icon);
            Drawable delete = context.getResources().getDrawable(R.drawable.delete_mystock_icon_night);
            Drawable notice = context.getResources().getDrawable(R.drawable.stockmain_bottom_notice_icon_night);

            // setCompoundDrawables does not size drawables itself, so each one gets bounds from
            // its minimum width and height before being attached.
            dis.setBounds(0, 0, dis.getMinimumWidth(), dis.getMinimumHeight());
            add.setBounds(0, 0, add.getMinimumWidth(), add.getMinimumHeight());
            notice.setBounds(0, 0, notice.getMinimumWidth(), notice.getMinimumHeight());
            delete.setBounds(0, 0, delete.getMinimumWidth(), delete.getMinimumHeight());
            setting.setBounds(0, 0, setting.getMinimumWidth(), setting.getMinimumHeight());

            commentText.setCompoundDrawables(null, dis, null, null);
            addStockText.setCompoundDrawables(null, add, null, null);
            settingText.setCompoundDrawables(null, setting, null, null);
            deleteText.setCompoundDrawables(null, delete, null, null);
            noticeText.setCompoundDrawables(null, notice, null, null);

        }
    }


    /**
     * Looks up the enterprise for the current code in MarketSpreadCache. A miss clears the flag
     * and sets enterpriseCode to the empty string, so a code from the previous stock is not kept.
     */
    public void checkEnterprise(){
        //根据当前个股代码查找所属企业号
        EnterpriseListBean.DataBean dataBean = MarketSpreadCache.findEnterpriseByStockCode(itemInfo.m_itemcode);
        if (dataBean != null){
            isEnterprise = true;
            enterpriseCode = dataBean.enterpriseCode;

        } else {  //不在里面
            isEnterprise = false;
            enterpriseCode = "";
        }
    }

    /**
     * The red dot shows only for an enterprise stock whose stock_qiyehao_red_dot preference is
     * still false, which is the default when it is absent. Once a tap has set it to true, this
     * call hides the dot.
     */
    public void updateQiyehaoDot() {
        if (isEnterprise) {
            boolean qiyehaoDot = JPreferences.getInstance(context).getBoolean("stock_qiyehao_red_dot",false);
            if (!qiyehaoDot) {
                binding.reddotqiyehao.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.reddotqiyehao.setVisibility(View.GONE);
    }


    /**
     * Applies the entry with code "001" to switchOn, where any nonzero flag means on (flag 2 gives
     * true). Null or empty data returns at once. A null entry stops the scan, so entries after it
     * are not applied. A later "001" entry overrides an earlier one.
     */
    public void handleSwitch(ResponseSwitch switchData) {
        if (switchData == null || switchData.data == null || switchData.data.size() == 0) {
            return;
        }
        for (int i = 0; i < switchData.data.size(); i++) {
            ResponseSwitch.Data data = switchData.data.get(i);
            if (data == null) {
                return;
            }
            String code = data.code;
            int flag = data.flag;
            if (code.equals("001")) {
                setSwitchOn(flag != 0);
            }
        }
    }


}
