package unnamed;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockPopFlagIconLayoutBinding;

/**
 * Full-window popup explaining a stock's flag badges. Each badge's layout and icon are always
 * shown or hidden together.
 */
public class StockFlagPopup implements View.OnClickListener {

    public final StockPopFlagIconLayoutBinding binding;

    public Context         context;
    public LayoutInflater  inflater;
    public PopupWindow     popupWindow;
    public final View      rootView;
    public final String    stockCode;

    public static class FlagData {
        public boolean    hasNotice;
        public FlagNotice notice;
        public ItemReport stockItem;

        public static class FlagNotice {
            public int errorCode;
            public String itemCode;
            public String itemName;
            public String title;
            public String subtitle;
        }

        public int flagType;
        public boolean isUsFlag;
        public int flagValue;
        public boolean showMargin;
    }

    /**
     * data.stockItem must not be null: stockCode is read from it here, before bindStockFlags
     * checks it.
     */
    public StockFlagPopup(Context context, FlagData data) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so the popup, not a container, sizes the view.
        rootView = inflater.inflate(R.layout.stock_pop_flag_icon_layout, null);
        binding = DataBindingUtil.bind(rootView);
        // Only the theme flags are guarded. The later steps use binding directly, so the layout
        // must be a data-binding layout.
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.setIsEn(BaseConfig.isEn());
        }
        stockCode = data.stockItem.stockCode;
        // The height is fixed to the window height; showAtAnchor resets the width each time it
        // shows the popup.
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getWindowsHeight(context));
        // Lets the popup extend past the screen bounds instead of being pushed back inside them.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // A background is set so outside touches and Back can dismiss the popup; colour 0 keeps it
        // transparent.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        // Badges are bound before the buy row, and both run after binding exists.
        bindStockFlags(context, rootView, data);
        setupButtons(data);
        initViews();
    }

    // Lets the login callback reach the popup's context.
    public static Context getContext(StockFlagPopup popup) {
        return popup.context;
    }

    public interface ClickOkListener {
    }

    /**
     * No ids are handled here; clicks are wired through lambdas in setupButtons and
     * bindBuyButtons.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public final void initViews() {
    }

    /**
     * Both rows dismiss the popup after routing: the market-level row through onBuyClick, the
     * notice row through onDetailClick.
     */
    public final void bindBuyButtons(final FlagData data) {
        binding.marketLevelLayout.setOnClickListener((view) -> onBuyClick(data, view));
        binding.noticeLayout.setOnClickListener((view) -> onDetailClick(data, view));
    }

    /**
     * Nothing is bound when stockItem is null, so every badge keeps its layout default.
     */
    public final void bindStockFlags(Context context, View sourceView, FlagData data) {
        TextView tvCaption = sourceView.findViewById(R.id.us_tv);
        ItemReport itemReport = data.stockItem;
        if (itemReport != null) {
            MarketQuoteHelper.getInstance().showMarketLevelFlag(context, itemReport.stockCode, binding.marketLevelLayout, binding.marketLevelIcon, binding.marketLevelText, data.isUsFlag);
            binding.marginFlagLayout.setVisibility(data.showMargin ? View.VISIBLE : View.GONE);
            binding.marginFlagIcon.setVisibility(data.showMargin ? View.VISIBLE : View.GONE);
            binding.hgtLayout.setVisibility(itemReport.m_hgt == 1 ? View.VISIBLE : View.GONE);
            binding.hgtIcon.setVisibility(itemReport.m_hgt == 1 ? View.VISIBLE : View.GONE);
            // An empty, null or "0" exchangetype hides the US badge.
            if (TextUtils.isEmpty(itemReport.exchangetype) || TextUtils.equals(itemReport.exchangetype, "0")) {
                binding.usIcon.setVisibility(View.GONE);
                binding.usLayout.setVisibility(View.GONE);
            } else {
                binding.usIcon.setVisibility(View.VISIBLE);
                binding.usLayout.setVisibility(View.VISIBLE);
            }
            // Codes 1 to 5 pick a specific caption; any other value keeps the stock_meigu default.
            String caption = context.getString(R.string.stock_meigu);
            if (TextUtils.equals(itemReport.exchangetype, "1")) {
                caption = context.getString(R.string.market_us_nasidake);
            } else if (TextUtils.equals(itemReport.exchangetype, "2")) {
                caption = context.getString(R.string.market_us_njs);
            } else if (TextUtils.equals(itemReport.exchangetype, "3")) {
                caption = context.getString(R.string.market_us_mjs);
            } else if (TextUtils.equals(itemReport.exchangetype, "4")) {
                caption = context.getString(R.string.market_us_bats);
            } else if (TextUtils.equals(itemReport.exchangetype, "5")) {
                caption = context.getString(R.string.market_us_otc);
            }

            // isUsFlag replaces the exchange-based caption entirely.
            if (data.isUsFlag) {
                tvCaption.setText(context.getString(R.string.meiguqiquan));
            } else {
                tvCaption.setText(context.getString(R.string.us_market_explain, caption));
            }
            if (itemReport.m_sgt == 1 || itemReport.m_sgt == 2) {
                binding.sgtLayout.setVisibility(View.VISIBLE);
                binding.sgtIcon.setVisibility(View.VISIBLE);
            } else {
                binding.sgtLayout.setVisibility(View.GONE);
                binding.sgtIcon.setVisibility(View.GONE);
            }
            // Shown when either m_rzrq is 1 or showMargin is set.
            if (itemReport.m_rzrq != 1 && !data.showMargin) {
                binding.rzrqLayout.setVisibility(View.GONE);
                binding.rzrqIcon.setVisibility(View.GONE);
            } else {
                binding.rzrqLayout.setVisibility(View.VISIBLE);
                binding.rzrqIcon.setVisibility(View.VISIBLE);
            }
            // Shown only for an HK stock whose codermb equals its own code, and only when the
            // dual-counter config is on.
            if (ReportBase.isHK(itemReport.stockCode)
                    && TextUtils.equals(itemReport.codermb, itemReport.stockCode) && VersionBConfig.isNeedHKDualCounter()) {
                binding.dualCounterLayout.setVisibility(View.VISIBLE);
            } else {
                binding.dualCounterLayout.setVisibility(View.GONE);
            }
            if (itemReport.m_gk == 1){
                binding.gkLayout.setVisibility(View.VISIBLE);
                binding.gkIcon.setVisibility(View.VISIBLE);
            } else {
                binding.gkLayout.setVisibility(View.GONE);
                binding.gkIcon.setVisibility(View.GONE);
            }

            // A flagType other than 1 or 2 hides both type badges.
            if (data.flagType == 1) {
                binding.flagTypeOneLayout.setVisibility(View.VISIBLE);
                binding.flagTypeTwoLayout.setVisibility(View.GONE);
                binding.flagTypeOneIcon.setVisibility(View.VISIBLE);
                binding.flagTypeTwoIcon.setVisibility(View.GONE);
            } else if (data.flagType == 2) {
                binding.flagTypeOneLayout.setVisibility(View.GONE);
                binding.flagTypeTwoLayout.setVisibility(View.VISIBLE);
                binding.flagTypeOneIcon.setVisibility(View.GONE);
                binding.flagTypeTwoIcon.setVisibility(View.VISIBLE);
            } else {
                binding.flagTypeOneLayout.setVisibility(View.GONE);
                binding.flagTypeTwoLayout.setVisibility(View.GONE);
                binding.flagTypeOneIcon.setVisibility(View.GONE);
                binding.flagTypeTwoIcon.setVisibility(View.GONE);
            }

            // If hasNotice is set but notice is null, the layout shows its default texts.
            // errorCode 404 hides the arrow.
            if (data.hasNotice) {
                binding.noticeLayout.setVisibility(View.VISIBLE);
                if (data.notice != null) {
                    binding.noticeTitle.setText(data.notice.title);
                    binding.noticeSubtitle.setText(data.notice.subtitle);
                    if (data.notice.errorCode == 404) {
                        binding.noticeArrow.setVisibility(View.GONE);
                    } else {
                        binding.noticeArrow.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.noticeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes straight away for trade-book builds or an active trade session; otherwise it only
     * opens the broker login.
     */
    public final void openTradeOrH5Page(String firstType, String urlType) {
        if (MarketApplication.isTradeBook()) {
            HomeIconRouter2.handleHomeIconDefault(context, firstType, urlType, "");
            return;
        }
        final String brokerKey = context.getResources().getString(com.evdevan.comm.R.string.broker_key);
        if (BaseTradeAgent.isTradeAlive(brokerKey)) {
            HomeIconRouter2.handleHomeIconDefault(context, firstType, urlType, "");
            return;
        }
        BaseTradeAgent.getLoginTradeActivity(brokerKey, context,
                false, "");
    }

    /**
     * Stocks that are neither HK nor US just close the popup.
     */
    public final void onBuyClick(FlagData data, View v) {
        if (ReportBase.isHK(stockCode)) {
            if (FullTickConfig.isFullTick()) {
                MarketActivityStartUtils.startFullStickIntroduce(context);
            } else if (AccountUtils.getHkPT(context) == 1){
                BaseRouteService.MyAddValueServiceActivityStartOpenFullTickActivity(context);
            } else {
                openTradeOrH5Page(TradeTabConstants.NORMAL_INDEX_1, TradeTabConstants.MODULE_NEW_STOCK_SUBSCRIPTION);
            }
        } else if (ReportBase.isUS(stockCode)) {
            if (data.isUsFlag) {
                HomeIconRouter2.handleHomeIconDefault(context, "PurchaseDetail", "", "");
            } else if (MarketDataAuthorityControl.isRealTimeUS(context)) {
                MarketActivityStartUtils.gotoUSInfoH5Activity(context);
            } else {
                openTradeOrH5Page(TradeTabConstants.MEIGU_INDEX_1, TradeTabConstants.MODULE_US_STOCK_SPECIAL);
            }
        }
        dismiss();
    }

    /**
     * The popup always closes, even when notice is null or the code is not 1 to 7.
     */
    public final void onDetailClick(FlagData data, View v) {
        if (data.notice != null) {
            switch (data.notice.errorCode) {
                case 1:
                case 2:
                    ItemBaseInfo info = new ItemBaseInfo();
                    info.m_name = data.notice.itemName;
                    info.m_itemcode = data.notice.itemCode;
                    info.m_type = "E";
                    info.zdf = 0;
                    MarketActivityStartUtils.startStockDetailActivity(context, context.getString(com.velverio.market.R.string.faxing), info, 0);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // Logged-out trade-book users log in first. The callback keeps the popup so it
                    // can reach its context afterwards.
                    if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()){
                        LoginNavigator.runAfterLogin(context, new StockDetailLoginCallback(StockFlagPopup.this,
                                data.notice.itemCode, data.notice.itemName));
                    } else {
                        BaseRouteService.startNewStockDetailsActivity(context, data.notice.itemCode, data.notice.itemName, false, false, true, false, 0);
                    }
                    break;
                case 7:
                    MarketActivityStartUtils.startStockDetailActivity(context,
                            data.notice.itemName, data.notice.itemCode, "E");
                    break;
            }
        }
        dismiss();
    }

    public final void onRootClick(View view) {
        dismiss();
    }

    public final void setupButtons(final FlagData data) {
        // A tap on the background, outside any child with its own listener, closes the popup.
        rootView.setOnClickListener(this::onRootClick);
        // The binding is released on every dismissal, including those started by the click
        // handlers.
        popupWindow.setOnDismissListener(binding::unbind);
        // Listeners are attached only when the buy row is visible: always when online buy is
        // needed, otherwise only if STOCK_BUY_VISIBLE.
        if (!VersionBConfig.isNeedStockOnlineBuy()) {
            if (TradeTabConstants.STOCK_BUY_VISIBLE) {
                binding.buyLayout.setVisibility(View.VISIBLE);
                bindBuyButtons(data);
            } else {
                binding.buyLayout.setVisibility(View.GONE);
            }
        } else {
            binding.buyLayout.setVisibility(View.VISIBLE);
            bindBuyButtons(data);
        }
    }


    public void setOnClickOkListener(ClickOkListener listener) {
    }

    /**
     * The popup's top edge sits yOffset + source height from the window top, at x = 0.
     */
    public void showAtAnchor(Context context, View source, int yOffset) {
        popupWindow.setWidth(DensityUtil.getWindowsWidth(context));
        DensityUtil.getWindowsHeight(context);
        popupWindow.showAtLocation(source, Gravity.TOP, 0,
                yOffset + source.getHeight());
    }
}
