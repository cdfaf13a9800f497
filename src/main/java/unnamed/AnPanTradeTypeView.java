/*
 * Drives the order page header row: it binds the stock name, trade type, market icon and three
 * dark-pool broker labels from a host view. Market code, stock code, trade type and TGM selection
 * live in a widget that TradePresenterFactory builds from this object. Because this object is also
 * the ParamSetter, each setter writes straight to one bound view. Clicks open search, market or
 * trade type choices on the widget, or switch broker by setting the ServerConfig override URL;
 * unless the presenter reports a standalone dark pool, the order activity is then reopened for the
 * same stock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradeorder.R;

public class AnPanTradeTypeView implements View.OnClickListener, ParamSetter {
    /**
     * 股票名称与盘型的容器
     */
    public LinearLayout containerLayout;
    /**
     * 股票名称
     */
    public TextView stockCodeView;
    /**
     * 盘型
     */
    public TextView tradeTypeView;

    /**
     * 暗盘类型的容器
     */
    public LinearLayout tradeTypeContainer;
    /**
     * TGM 暗盘
     */
    public TextView tgmTradeTypeView;
    /**
     * HuiLi 暗盘
     */
    public TextView huiLiTradeTypeView;
    /**
     * FuTu 暗盘
     */
    public TextView futuTradeTypeView;


    /**
     * 市场图标
     */
    public ImageView marketIconView;

    /**
     * 分割线
     */
    public TextView columnLine;

    /**
     * Replaced by a fresh instance in resetState; setConfig also binds the new value into the
     * widget.
     */
    public OrderTradeInfo config = new OrderTradeInfo();

    /**
     * Created last in the constructor; the broker branches of onClick ask it whether to reopen the
     * order activity.
     */
    public BaseAnPanPresenter presenter;

    /**
     * 为 true 时不响应点击
     */
    public boolean disabled;


    /**
     * Passed to the widget as its title during construction.
     */
    public String pageType;

    /**
     * Used for resource colours in setReadOnly and passed to the widget's onShow and onHide.
     */
    public Context context;

    /**
     * Holds the market code, stock code and trade type; getMarketCode, getStockCode, getTradeType,
     * setCurrentAnPan and setConfig call it without a null check, so they need it set.
     */
    public BaseTradeWidget anPanView;

    /**
     * The views must be bound before the widget is built and before listeners and styles are
     * applied, since all of these touch them; the widget title is set only once the widget exists.
     */
    public AnPanTradeTypeView(Context context, View hostView, String type) {
        this.context = context;
        this.pageType = type;
        this.bindViews(hostView);

        this.anPanView = TradePresenterFactory.createMarketTypePresenter(this);
        this.setClickListeners();
        this.applyThemeStyles();
        this.anPanView.setTitle(this.pageType);
        presenter = TradeBasePresenterFactory.createAnPanPresenter();
    }

    public final void applyThemeStyles() {
        // The stock name view gets both the text style and the edit text style.
        ThemeManager.getInstance().applyTextStyle(this.stockCodeView);
        ThemeManager.getInstance().applyEditTextStyle(this.stockCodeView);
        ThemeManager.getInstance().applyBackground(this.containerLayout);
        ThemeManager.getInstance().applyDivider(this.columnLine);
        ThemeManager.getInstance().applyTextStyle(this.tradeTypeView);
    }

    /**
     * 清空股票数据，重置市场代码、股票名称和盘型
     */
    public void resetState() {
        // A fresh config replaces the old one so that no field of the previous stock survives.
        this.config = new OrderTradeInfo();
        this.anPanView.setSubtitle("");
        // Switches to the HK market and re-syncs the TGM selection from the current server URL.
        this.setMarketCodeAndSync(BrokerTradeConfig.marketHk);
        this.setTitle("");

        ISettingsModConfigProvider settingsProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(
                TradeSettingsConfig.getInstance().commConfigPath);
        String override;
        String trimmed;
        // The equals call compares the HK market code with itself, so the choice rests on the
        // provider alone: its default account when it is found, otherwise the first field of the
        // HK market field list.
        if (settingsProvider != null && TextUtils.equals(override = BrokerTradeConfig.marketHk, override)) {
            trimmed = settingsProvider.getDefaultAccount();
        } else {
            trimmed = MarketCodeUtils.getMarketFieldList(BrokerTradeConfig.marketHk)[0];
        }
        setTradeType(trimmed);
    }

    /**
     * Returns the server URL only in the grey market, and there only when the market is
     * initialised with trading enabled or the current user's special tags equal productPreIpoAll;
     * every other case, including a missing user, gives an empty string.
     */
    public String getUserTag() {
        if (!TextUtils.equals(getMarketCode(), MarketConstants.greyMarket)) {
            return "";
        }
        if (MarketStatus.isInitialized() && MarketStatus.isTradeEnabled()) {
            return ServerConfig.getInstance().getUrl();
        }
        TradeUserInfo userInfo = TradeUserSession.getCurrent().getUserInfo();
        if (userInfo != null && TextUtils.equals(userInfo.special_tags, BrokerTradeConfig.productPreIpoAll)) {
            return ServerConfig.getInstance().getUrl();
        }
        return "";
    }

    /**
     * Every branch is ignored while disabled. Market and trade type clicks also pass through
     * Throttle, so rapid repeats are dropped; the stock search click is not throttled.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if ((R.id.tv_stock_code_name == id) && !disabled) {
            if (anPanView != null) {
                AppLogger.log("下单页面 点击股票搜索");
                anPanView.refresh();
            }
        } else if ((R.id.iv_market_icon == id) && !disabled) {
            if (!Throttle.isRepeatDefault() && anPanView != null) {
                AppLogger.log("下单页面 点击市场切换");
                anPanView.onShow(context, marketIconView);
            }
        } else if ((R.id.tv_tradeType == id) && !disabled) {
            if (!Throttle.isRepeatDefault() && anPanView != null) {
                AppLogger.log("下单页面 点击盘型切换");
                anPanView.onHide(context, tradeTypeView);
            }
        } else if ((R.id.tvTGMTradeType == id) && !disabled) {
            AppLogger.log("下单页面 点击暗盘切换 TGM");
            // Only the TGM option marks the widget selected; HuiLi and FuTu both clear the
            // selection.
            ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerTgm);
            setCurrentAnPan(true);
            // When not standalone, the order activity is reopened for the same stock:
            // stockCode_jyb holds the code combined with the market, stockCode_cms holds the bare
            // code, and From marks the switch.
            if (!presenter.isAloneAnPan()) {
                Bundle args = new Bundle();
                args.putString("stockCode_jyb", MarketCodeUtils.buildFullCode(getStockCode(), getMarketCode()));
                args.putString("stockCode_cms", getStockCode());
                args.putString("marketCode", getMarketCode());
                args.putString("anPanType", "TGM");
                args.putString("From", "ChangeAnPan");
                RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", args);
            }
        } else if ((R.id.tvHuiLiTradeType == id) && !disabled) {
            AppLogger.log("下单页面 点击暗盘切换 HuiLi");
            ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerVc);
            setCurrentAnPan(false);
            if (!presenter.isAloneAnPan()) {
                Bundle args = new Bundle();
                args.putString("stockCode_jyb", MarketCodeUtils.buildFullCode(getStockCode(), getMarketCode()));
                args.putString("stockCode_cms", getStockCode());
                args.putString("marketCode", getMarketCode());
                args.putString("anPanType", "HuiLi");
                args.putString("From", "ChangeAnPan");
                RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", args);
            }
        } else if (R.id.tvFuTuTradeType == id && !disabled) {
            AppLogger.log("下单页面 点击暗盘切换 FuTu");
            ServerConfig.getInstance().setOverrideUrl(BrokerTradeConfig.brokerFutu);
            setCurrentAnPan(false);
            if (!presenter.isAloneAnPan()) {
                Bundle args = new Bundle();
                args.putString("stockCode_jyb", MarketCodeUtils.buildFullCode(getStockCode(), getMarketCode()));
                args.putString("stockCode_cms", getStockCode());
                args.putString("marketCode", getMarketCode());
                args.putString("anPanType", "FuTu");
                args.putString("From", "ChangeAnPan");
                RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", args);
            }
        }
    }

    //********************************************** 输入框数据操作 **********************************************

    /**
     * 市场代码
     *
     * @return
     */
    public String getMarketCode() {
        return anPanView.getMarketCode();
    }


    /**
     * 股票代码
     *
     * @return
     */
    public String getStockCode() {
        return anPanView.getTitle();
    }

    public String getTradeType() {
        return anPanView.getTradeType();
    }

    public final void bindViews(View hostView) {
        // 股票名称与盘型的容器
        containerLayout = (LinearLayout) hostView.findViewById(R.id.ll_stock_name_trade_type_container);
        // 股票名称
        stockCodeView = (TextView) hostView.findViewById(R.id.tv_stock_code_name);
        // 交易类型
        tradeTypeView = (TextView) hostView.findViewById(R.id.tv_tradeType);

        marketIconView = (ImageView) hostView.findViewById(R.id.iv_market_icon);

        columnLine = (TextView) hostView.findViewById(R.id.column_line);

        tradeTypeContainer = (LinearLayout) hostView.findViewById(R.id.llAnPanTradeType);

        tgmTradeTypeView = (TextView) hostView.findViewById(R.id.tvTGMTradeType);

        huiLiTradeTypeView = (TextView) hostView.findViewById(R.id.tvHuiLiTradeType);

        futuTradeTypeView = (TextView) hostView.findViewById(R.id.tvFuTuTradeType);
    }


    /**
     * 根据当前暗盘类型同步 TGM 选中状态
     */
    public void syncTradeType() {
        // Selection is on only when the server URL equals the TGM broker, ignoring case; getUrl
        // must return a non-null value here.
        setCurrentAnPan(ServerConfig.getInstance().getUrl().equalsIgnoreCase(BrokerTradeConfig.brokerTgm));
    }

    /**
     * Does nothing when there is no widget.
     */
    public void setTradeType(String tradeType) {
        if (anPanView != null) {
            anPanView.setTradeType(tradeType);
        }
    }

    /**
     * 设置是否选中 TGM 暗盘
     *
     * @param isOK
     */
    public void setCurrentAnPan(boolean isOK) {
        anPanView.setSelected(isOK);
    }


    public final void setClickListeners() {
        stockCodeView.setOnClickListener(this);// 股票名称
        tradeTypeView.setOnClickListener(this);

        marketIconView.setOnClickListener(this);

        tgmTradeTypeView.setOnClickListener(this);

        huiLiTradeTypeView.setOnClickListener(this);

        futuTradeTypeView.setOnClickListener(this);
    }


    /**
     * 设置市场代码
     *
     * @param marketCode
     */
    public void setMarketCodeAndSync(String marketCode) {
        // Re-syncs the TGM selection after every market change.
        if (anPanView != null) {
            anPanView.setMarketCode(marketCode);
        }
        syncTradeType();
    }

    /**
     * 设置只读状态，只读时不响应点击并将盘型文字置为不可用颜色
     *
     * @param disabled
     */
    public void setReadOnly(boolean disabled) {
        // Re-enabling reapplies the theme text style rather than restoring an earlier colour.
        this.disabled = disabled;
        if (disabled) {
            int colorId = ThemeManager.getInstance().getGreyColor();
            tradeTypeView.setTextColor(context.getResources().getColor(colorId));
        } else {
            ThemeManager.getInstance().applyTextStyle(tradeTypeView);
        }
    }


    /**
     * 更新股票相关信息
     * @param cmsByJyb
     */
    public void updateStock(String cmsByJyb) {
        // The reset clears the subtitle, so the new stock's subtitle must be set after it.
        this.resetState();
        anPanView.setSubtitle(cmsByJyb);
        this.syncTradeType();
    }

    /**
     * Each ParamSetter setter maps to one view; this one sets the FuTu label's visibility and
     * text.
     */
    @Override
    public void setStringValue(int visibility, String text) {
        this.futuTradeTypeView.setVisibility(visibility);
        this.futuTradeTypeView.setText(text);
    }

    /**
     * Sets the market icon image.
     */
    @Override
    public void setBoolFlag(int resId) {
        marketIconView.setImageResource(resId);
    }

    /**
     * Sets the HuiLi colours, resolving the colour resource against the application context rather
     * than the host context.
     */
    @Override
    public void setIntPair(int backgroundRes, int colorRes) {
        this.huiLiTradeTypeView.setBackgroundResource(backgroundRes);
        this.huiLiTradeTypeView.setTextColor(ContextCompat.getColor(BaseApplication.baseContext, colorRes));
    }

    /**
     * Sets the TGM label's visibility and text.
     */
    @Override
    public void setNamedString(int visibility, String text) {
        this.tgmTradeTypeView.setVisibility(visibility);
        this.tgmTradeTypeView.setText(text);
    }

    /**
     * Sets the TGM background and text colour.
     */
    @Override
    public void setIntRange(int backgroundRes, int colorRes) {
        this.tgmTradeTypeView.setBackgroundResource(backgroundRes);
        this.tgmTradeTypeView.setTextColor(ContextCompat.getColor(BaseApplication.baseContext, colorRes));
    }

    /**
     * A null or empty hint becomes an empty string.
     */
    @Override
    public void setLabel(String hint) {
        if (TextUtils.isEmpty(hint)) {
            hint = "";
        }
        this.stockCodeView.setHint(hint);
    }

    /**
     * The trade type label and its divider are shown or hidden together.
     */
    @Override
    public void setIndex(int visibility) {
        this.tradeTypeView.setVisibility(visibility);
        this.columnLine.setVisibility(visibility);
    }

    /**
     * Sets the HuiLi label's visibility and text.
     */
    @Override
    public void setTaggedString(int visibility, String text) {
        this.huiLiTradeTypeView.setVisibility(visibility);
        this.huiLiTradeTypeView.setText(text);
    }

    /**
     * A null or empty title is shown as blank text.
     */
    @Override
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        this.stockCodeView.setText(title);
    }

    /**
     * Sets the FuTu background and text colour.
     */
    @Override
    public void setPair(int backgroundRes, int colorRes) {
        this.futuTradeTypeView.setBackgroundResource(backgroundRes);
        this.futuTradeTypeView.setTextColor(ContextCompat.getColor(BaseApplication.baseContext, colorRes));
    }

    /**
     * Shows or hides the whole broker row.
     */
    @Override
    public void setCount(int visibility) {
        this.tradeTypeContainer.setVisibility(visibility);
    }

    /**
     * Sets the trade type label's text, not its hint.
     */
    @Override
    public void setHint(String text) {
        this.tradeTypeView.setText(text);
    }

    /**
     * Stores the config, then passes it to the widget to render.
     */
    public void setConfig(OrderTradeInfo config) {
        this.config = config;
        this.anPanView.bindData(config);
    }
}
