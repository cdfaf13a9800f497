/*
 * Shows a full-screen PopupWindow of stock badges from a data-bound layout, with each badge's
 * visibility and caption decided by FlagData and its ItemReport. The constructor inflates and
 * binds the layout, builds the window, then runs bindStockFlags, setupButtons and initViews.
 * Depending on config flags, setupButtons wires the market-level row to onBuyClick and the
 * rlAhStock row to onDetailClick. Each click routes by market or status index to a detail, H5 or
 * trade-login screen and then closes the popup. Every dismissal also unbinds the binding, and
 * showAtAnchor places the window just below a source view.
 */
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

public class StockFlagPopup implements View.OnClickListener {

    /**
     * Generated binding for the popup layout; bindStockFlags, setupButtons and bindBuyButtons
     * reach every badge view through it.
     */
    public final StockPopFlagIconLayoutBinding binding;

    public Context         context;
    public LayoutInflater  inflater;
    /**
     * Built in the constructor at full width and full window height; showAtAnchor resets the width
     * before each show.
     */
    public PopupWindow     popupWindow;
    public final View      rootView;
    public final String    stockCode;

    /**
     * Caller-filled input. report drives most badges, while isKcb, jnzType, isUSOption,
     * isAHStockShown and ahStockInfo decide the rest and the click routing.
     */
    public static class FlagData {
        public boolean    isAHStockShown;
        public FlagNotice ahStockInfo;
        public ItemReport report;

        /**
         * statusIndex selects the onDetailClick route (1–2, 3–6 or 7) and hides the second arrow
         * at 404. stockCode and stockName identify the target, while displayName and statusText
         * fill the row's texts.
         */
        public static class FlagNotice {
            public int statusIndex;
            public String stockCode;
            public String stockName;
            public String displayName;
            public String statusText;
        }

        public int jnzType;
        public boolean isUSOption;
        public int anchorY;
        public boolean isKcb;
    }

    /**
     * data.report must not be null: stockCode is read from it here, before bindStockFlags
     * checks it.
     */
    public StockFlagPopup(Context context, FlagData data) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, no parent layout params apply to the root; the PopupWindow gives it
        // its size instead.
        rootView = inflater.inflate(R.layout.stock_pop_flag_icon_layout, null);
        binding = DataBindingUtil.bind(rootView);
        // The night-skin and English flags reach the binding before any badge is set.
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.setIsEnglish(BaseConfig.isEn());
        }
        stockCode = data.report.stockCode;
        // The window is as tall as the device window, so the root covers the screen and a tap on
        // empty space reaches onRootClick.
        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getWindowsHeight(context));
        // With clipping off, the window may extend past the screen edge when showAtAnchor pushes
        // it down by the anchor's offset.
        popupWindow.setClippingEnabled(false);
        // Focusable together with outside-touchable lets a tap outside the window or the back key
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Colour 0 makes the background fully transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        // bindStockFlags reads context and binding, so it must run after both are set above.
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

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * Dismissing also fires the listener from setupButtons, which unbinds the binding.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public final void initViews() {
    }

    /**
     * Both lambdas capture the same FlagData reference, so changes made to it after construction
     * are seen at click time.
     */
    public final void bindBuyButtons(final FlagData data) {
        binding.rlMarketLevel.setOnClickListener((view) -> onBuyClick(data, view));
        binding.rlAhStock.setOnClickListener((view) -> onDetailClick(data, view));
    }

    /**
     * Nothing is bound when report is null, so every badge keeps its layout default.
     */
    public final void bindStockFlags(Context context, View sourceView, FlagData data) {
        // us_tv is looked up on the passed view rather than through the binding, so sourceView
        // must be the inflated root; the constructor passes rootView.
        TextView tvCaption = sourceView.findViewById(R.id.us_tv);
        ItemReport itemReport = data.report;
        if (itemReport != null) {
            // MarketQuoteHelper fills the market-level row, icon and caption for this code, and is
            // also told isUSOption.
            MarketQuoteHelper.getInstance().showMarketLevelFlag(context, itemReport.stockCode, binding.rlMarketLevel, binding.ivMarketLevel, binding.tvCaption, data.isUSOption);
            binding.llKcb.setVisibility(data.isKcb ? View.VISIBLE : View.GONE);
            binding.ivKcbTip.setVisibility(data.isKcb ? View.VISIBLE : View.GONE);
            // m_hgt must be exactly 1; any other value hides both the row and its tip.
            binding.llHgt.setVisibility(itemReport.m_hgt == 1 ? View.VISIBLE : View.GONE);
            binding.ivHgtTip.setVisibility(itemReport.m_hgt == 1 ? View.VISIBLE : View.GONE);
            // An empty or "0" exchangetype hides the country icon and llUs. Any other value shows
            // them, even one outside "1" to "5".
            if (TextUtils.isEmpty(itemReport.exchangetype) || TextUtils.equals(itemReport.exchangetype, "0")) {
                binding.ivMarketCountry.setVisibility(View.GONE);
                binding.llUs.setVisibility(View.GONE);
            } else {
                binding.ivMarketCountry.setVisibility(View.VISIBLE);
                binding.llUs.setVisibility(View.VISIBLE);
            }
            // The caption defaults to stock_meigu and is replaced only for "1" to "5". For
            // example, "3" gives market_us_mjs, while "9" keeps the default.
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

            // isUSOption replaces the exchange-based caption entirely.
            if (data.isUSOption) {
                tvCaption.setText(context.getString(R.string.meiguqiquan));
            } else {
                // The chosen caption becomes the format argument of us_market_explain.
                tvCaption.setText(context.getString(R.string.us_market_explain, caption));
            }
            // Only m_sgt values 1 and 2 show the row and tip; 0, 3 or any other value hides them.
            if (itemReport.m_sgt == 1 || itemReport.m_sgt == 2) {
                binding.llSgt.setVisibility(View.VISIBLE);
                binding.ivSgtTip.setVisibility(View.VISIBLE);
            } else {
                binding.llSgt.setVisibility(View.GONE);
                binding.ivSgtTip.setVisibility(View.GONE);
            }
            // Shown when either m_rzrq is 1 or isKcb is set.
            if (itemReport.m_rzrq != 1 && !data.isKcb) {
                binding.llRongZi.setVisibility(View.GONE);
                binding.ivRongTip.setVisibility(View.GONE);
            } else {
                binding.llRongZi.setVisibility(View.VISIBLE);
                binding.ivRongTip.setVisibility(View.VISIBLE);
            }
            // The dual-counter row needs all three: ReportBase.isHK on the code, codermb equal to
            // stockCode, and VersionBConfig.isNeedHKDualCounter. An HK code whose codermb differs
            // stays hidden.
            if (ReportBase.isHK(itemReport.stockCode)
                    && TextUtils.equals(itemReport.codermb, itemReport.stockCode) && VersionBConfig.isNeedHKDualCounter()) {
                binding.llHkDualCounter.setVisibility(View.VISIBLE);
            } else {
                binding.llHkDualCounter.setVisibility(View.GONE);
            }
            // m_gk must be exactly 1 to show the row and its tip.
            if (itemReport.m_gk == 1){
                binding.llGukong.setVisibility(View.VISIBLE);
                binding.ivGuTip.setVisibility(View.VISIBLE);
            } else {
                binding.llGukong.setVisibility(View.GONE);
                binding.ivGuTip.setVisibility(View.GONE);
            }

            // A jnzType other than 1 or 2 hides both limits rows.
            if (data.jnzType == 1) {
                binding.llJnzJn.setVisibility(View.VISIBLE);
                binding.llJnzJw.setVisibility(View.GONE);
            } else if (data.jnzType == 2) {
                binding.llJnzJn.setVisibility(View.GONE);
                binding.llJnzJw.setVisibility(View.VISIBLE);
            } else {
                binding.llJnzJn.setVisibility(View.GONE);
                binding.llJnzJw.setVisibility(View.GONE);
            }

            // If isAHStockShown is set but ahStockInfo is null, the layout shows its default texts.
            // statusIndex 404 hides the arrow.
            if (data.isAHStockShown) {
                binding.rlAhStock.setVisibility(View.VISIBLE);
                if (data.ahStockInfo != null) {
                    binding.tvName.setText(data.ahStockInfo.displayName);
                    binding.tvValue.setText(data.ahStockInfo.statusText);
                    if (data.ahStockInfo.statusIndex == 404) {
                        binding.ivArrowSecond.setVisibility(View.GONE);
                    } else {
                        binding.ivArrowSecond.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.rlAhStock.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the home-icon page for the two types at once when MarketApplication.isTradeBook holds
     * or a trade session is alive for the broker key. Otherwise it only opens that broker's trade
     * login, and the requested page is not opened.
     */
    public final void openTradeOrH5Page(String firstType, String urlType) {
        if (MarketApplication.isTradeBook()) {
            ResourceLinkRouter.handleHomeIconDefault(context, firstType, urlType, "");
            return;
        }
        final String brokerKey = context.getResources().getString(com.evdevan.comm.R.string.broker_key);
        if (BaseTradeAgent.isTradeAlive(brokerKey)) {
            ResourceLinkRouter.handleHomeIconDefault(context, firstType, urlType, "");
            return;
        }
        BaseTradeAgent.getLoginTradeActivity(brokerKey, context,
                false, "");
    }

    /**
     * Branches on the stockCode captured in the constructor, not on a later data.report. A code
     * that is neither HK nor US opens nothing, but the popup is still dismissed.
     */
    public final void onBuyClick(FlagData data, View v) {
        // For an HK code, full-tick users see the full-tick intro and users whose getHkPT is 1 get
        // the open-full-tick service page. Everyone else goes through openTradeOrH5Page with the
        // new-stock subscription module.
        if (ReportBase.isHK(stockCode)) {
            if (FullTickConfig.isFullTick()) {
                MarketActivityStartUtils.startFullStickIntroduce(context);
            } else if (AccountUtils.getHkPT(context) == 1){
                BaseRouteService.MyAddValueServiceActivityStartOpenFullTickActivity(context);
            } else {
                openTradeOrH5Page(TradeTabConstants.NORMAL_INDEX_1, TradeTabConstants.MODULE_NEW_STOCK_SUBSCRIPTION);
            }
        } else if (ReportBase.isUS(stockCode)) {
            // For a US code, options go to PurchaseDetail and real-time US users go to the US info
            // H5 page. Others go through openTradeOrH5Page with the US special module.
            if (data.isUSOption) {
                ResourceLinkRouter.handleHomeIconDefault(context, "PurchaseDetail", "", "");
            } else if (MarketDataAuthorityControl.isRealTimeUS(context)) {
                MarketActivityStartUtils.gotoUSInfoH5Activity(context);
            } else {
                openTradeOrH5Page(TradeTabConstants.MEIGU_INDEX_1, TradeTabConstants.MODULE_US_STOCK_SPECIAL);
            }
        }
        dismiss();
    }

    /**
     * The popup always closes, even when ahStockInfo is null or the code is not 1 to 7.
     */
    public final void onDetailClick(FlagData data, View v) {
        if (data.ahStockInfo != null) {
            switch (data.ahStockInfo.statusIndex) {
                // Indexes 1 and 2 build a fresh ItemBaseInfo of type "E" with zdf 0 and open the
                // detail activity under the faxing title.
                case 1:
                case 2:
                    ItemBaseInfo info = new ItemBaseInfo();
                    info.m_name = data.ahStockInfo.stockName;
                    info.m_itemcode = data.ahStockInfo.stockCode;
                    info.m_type = "E";
                    info.zdf = 0;
                    MarketActivityStartUtils.startStockDetailActivity(context, context.getString(com.velverio.market.R.string.faxing), info, 0);
                    break;
                // Indexes 3 to 6 open the new stock details page.
                case 3:
                case 4:
                case 5:
                case 6:
                    // The page opens only after login when both conditions hold: the user is not
                    // logged in and isTradeBook is true. StockDetailLoginCallback then repeats the
                    // same call with the popup's context.
                    if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()){
                        LoginNavigator.runAfterLogin(context, new StockDetailLoginCallback(StockFlagPopup.this,
                                data.ahStockInfo.stockCode, data.ahStockInfo.stockName));
                    } else {
                        BaseRouteService.startNewStockDetailsActivity(context, data.ahStockInfo.stockCode, data.ahStockInfo.stockName, false, false, true, false, 0);
                    }
                    break;
                // Index 7 opens the detail activity by name and code with type "E".
                case 7:
                    MarketActivityStartUtils.startStockDetailActivity(context,
                            data.ahStockInfo.stockName, data.ahStockInfo.stockCode, "E");
                    break;
            }
        }
        dismiss();
    }

    /**
     * Taps on the root, and on child views that have no click listener of their own, close the
     * popup.
     */
    public final void onRootClick(View view) {
        dismiss();
    }

    public final void setupButtons(final FlagData data) {
        rootView.setOnClickListener(this::onRootClick);
        // binding::unbind runs on every dismissal, whether it comes from an outside tap, the back
        // key or dismiss().
        popupWindow.setOnDismissListener(binding::unbind);
        // Listeners are attached when isNeedStockOnlineBuy is true, or when it is false but
        // STOCK_BUY_VISIBLE is set. In the remaining case the first arrow is hidden and neither
        // rlMarketLevel nor rlAhStock gets a listener here.
        if (!VersionBConfig.isNeedStockOnlineBuy()) {
            if (TradeTabConstants.STOCK_BUY_VISIBLE) {
                binding.ivArrowFirst.setVisibility(View.VISIBLE);
                bindBuyButtons(data);
            } else {
                binding.ivArrowFirst.setVisibility(View.GONE);
            }
        } else {
            binding.ivArrowFirst.setVisibility(View.VISIBLE);
            bindBuyButtons(data);
        }
    }


    public void setOnClickOkListener(ClickOkListener listener) {
    }

    /**
     * The y offset is yOffset plus the source's height from the window top. With yOffset 100 and a
     * 48-pixel source, the popup's top sits at 148 pixels.
     */
    public void showAtAnchor(Context context, View source, int yOffset) {
        popupWindow.setWidth(DensityUtil.getWindowsWidth(context));
        DensityUtil.getWindowsHeight(context);
        popupWindow.showAtLocation(source, Gravity.TOP, 0,
                yOffset + source.getHeight());
    }
}
