/*
 * A trade-order widget that holds the chosen market code, trade type and stock code, and feeds
 * titles, icons, hints and tab styles to the inherited presenter. onShow opens a drop-down of
 * markets; picking one runs setMarketCode and then routes to the order screen with that code.
 * onHide opens a grouped popup of trade types built from the current marketCode;
 * onTradeTypeSelected checks the pick against per-market lists before storing it and posting a
 * ConditionChangedEvent. Grey-market questions go to anPanPresenter, and setSelected with
 * updateAnPanTabs switches between the normal tabs and three grey-market tabs. The market code
 * should be set before the trade-type popup opens, because every list and check reads it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderTypeSelector extends BaseTradeWidget {
    /**
     * Shared state read by nearly every method; set by setMarketCode or a pick in the market
     * popup. A code that matches no branch falls to the oversea arrays in getSupportTradeType and
     * to defaultTypes in onTradeTypeSelected.
     */
    public String marketCode;
    /**
     * The accepted trade type; only onTradeTypeSelected and setTradeType write it, and onHide
     * passes it to TradeTypePopup.
     */
    public String tradeType;
    /**
     * Written by setTitle only; getTitle does not return this field.
     */
    public String stockNameHint;
    /**
     * Written by setSubtitle and returned by getTitle; bindData and the grey-stock check in
     * setSelected depend on it.
     */
    public String stockCode;

    /**
     * Answers all grey-market questions: whether that market is shown or tradable, which types it
     * supports and which grey tabs apply.
     */
    public BaseAnPanPresenter anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();

    public OrderTypeSelector(ParamSetter setter) {
        super(setter);
    }

    @Override
    public String getTitle() {
        // Returns the stock code, not the value passed to setTitle.
        return stockCode;
    }

    @Override
    public void setTitle(String title) {
        stockNameHint = title;
    }

    @Override
    public void setSubtitle(String price) {
        // The argument is stored as the stock code, so getTitle returns it afterwards.
        stockCode = price;
    }

    @Override
    public void bindData(OrderTradeInfo info) {
        // With no stock code the presenter title is left as it was.
        if (TextUtils.isEmpty(stockCode)) {
            return;
        }
        String stockName = info.quotation.stockName;

        // Example: name "ABC" with code "00700" gives "ABC 00700"; in a US option market the name
        // stays "ABC"; an empty name gives just "00700".
        if (TextUtils.isEmpty(stockName)) {
            stockName = stockCode;
        } else {
            if (!USAOptionUtils.INSTANCE.isUSAOption(info.marketCode)) {
                stockName = stockName + " " + stockCode;
            }
        }
        presenter.setTitle(stockName);
    }

    @Override
    public void onShow(Context context, View source) {
        // The market list is read from the config's hkTradeTypes array; each entry is used as a
        // market code.
        String[] marketCodes = TradeOrderConfig.getDefaultInstance().hkTradeTypes;
        List<PopWindowsBean> items = new ArrayList<>();
        // items is new and empty here, which buildMarketItems relies on when it looks items up by
        // loop index.
        buildMarketItems(marketCodes, items);

        CommListPopup commListPopup = new CommListPopup(context, items, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int pos, PopWindowsBean item) {
                if (item != null) {
                    // Only items typed "MarketType" react, which covers every entry
                    // buildMarketItems creates, including the appended grey-market one.
                    if (TextUtils.equals("MarketType", item.type)) {
                        marketCode = (String) item.value;
                        // The icon and hint are updated before navigating, so this widget already
                        // shows the new market.
                        setMarketCode(marketCode);

                        Bundle bundle = new Bundle();
                        bundle.putString("marketCode", marketCode);
                        bundle.putString("from", "SelectMarketPop" + marketCode);
                        // The bundle carries the code twice: plainly and inside "from", e.g. code
                        // X gives "SelectMarketPop" followed by X.
                        RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", bundle);
                    }
                }
                // Returns true for every item, including null and non-market items.
                return true;
            }
        });
        commListPopup.setLeftMargin(DisplayMetricsUtils.dpToPx(10.0F));
        // The popup sits 10dp in from the left and 20dp higher than a plain drop-down below
        // source.
        commListPopup.showDropDown(source, 0, -DisplayMetricsUtils.dpToPx(20.0F), Gravity.BOTTOM);

    }

    @Override
    public String getMarketCode() {
        return marketCode;
    }

    /**
     * Returns a two-row array, row 0 for base order types and row 1 for condition order types,
     * chosen by marketCode; buildTradeTypeGroups reads both rows by index.
     */
    public String[][] getSupportTradeType() {
        //jiben,tiaojian
        String[] baseTradeTypeKeys;
        String[] conditionTradeTypeKeys;
        if (TextUtils.equals(BrokerTradeConfig.marketHk, marketCode)) {
            baseTradeTypeKeys = TradeOrderConfig.getDefaultInstance().hkBaseTradeTypeNames;
            conditionTradeTypeKeys = TradeOrderConfig.getDefaultInstance().hkConditionTradeTypeNames;
        } else if (MarketCodeUtils.isUsMarket(marketCode)) {
            baseTradeTypeKeys = TradeOrderConfig.getDefaultInstance().usBaseTradeTypeNames;
            conditionTradeTypeKeys = TradeOrderConfig.getDefaultInstance().usConditionTradeTypeNames;
        } else if (TextUtils.equals(BrokerTradeConfig.marketSgt, marketCode) || TextUtils.equals(BrokerTradeConfig.marketHgt, marketCode)) {
            baseTradeTypeKeys = TradeOrderConfig.getDefaultInstance().zhtBaseTradeTypeNames;
            conditionTradeTypeKeys = TradeOrderConfig.getDefaultInstance().zhtConditionTradeTypeNames;
        } else if (TextUtils.equals(MarketConstants.greyMarket, marketCode)) {
            // The grey market returns the presenter's array unchanged, so it must also have at
            // least two rows.
            return anPanPresenter.getSupportTradeType();
        } else {
            baseTradeTypeKeys = TradeOrderConfig.getDefaultInstance().overseaBaseTradeTypeNames;
            conditionTradeTypeKeys = TradeOrderConfig.getDefaultInstance().overseaConditionTradeTypeNames;
        }
        return new String[][]{baseTradeTypeKeys, conditionTradeTypeKeys};
    }

    @Override
    public String getTradeType() {
        return tradeType;
    }

    @Override
    public void onHide(Context context, View source) {
        // Groups are rebuilt on each call, so they follow the marketCode current at that moment.
        List<TradeTypeGroup> groups = buildTradeTypeGroups();
        new TradeTypePopup(context, tradeType, groups, new TradeTypePopup.OnItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean item) {
                // Returns false when the picked type is not allowed for the current market; that
                // result is handed back to the popup.
                return onTradeTypeSelected(context, item);
            }
        }).show(source);
    }

    /**
     * Appends one "MarketType" item per code, then the grey market if it is enabled. The current
     * market is highlighted; a US option market highlights the US entry instead.
     */
    public void buildMarketItems(String[] marketCodes, List<PopWindowsBean> list) {
        for (int i = 0; i < marketCodes.length; i++) {
            String value = marketCodes[i];
            String label = MarketCodeUtils.getCodeMarketValue(value);
            PopWindowsBean popBean = new PopWindowsBean("MarketType", label, value);

            if (TextUtils.equals(marketCode, value)) {
                popBean.textColor = R.color.broker_blue_308_color;
            } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsaOption) && TextUtils.equals(value, BrokerTradeConfig.marketUsa)) {
                popBean.textColor = R.color.broker_blue_308_color;
            }
            list.add(popBean);

            //当前为暗盘但暗盘市场不展示时，高亮港股
            if (TextUtils.equals(marketCode, MarketConstants.greyMarket) && !anPanPresenter.showAnPanMarket()) {
                PopWindowsBean bean = list.get(i);
                if (TextUtils.equals(bean.value.toString(), BrokerTradeConfig.marketHk)) {
                    bean.textColor = R.color.broker_blue_308_color;
                }
            }
        }
        // The grey market is always appended last, and only when it is both tradable and shown.
        if (anPanPresenter.isSupportAnPanTrade() && anPanPresenter.showAnPanMarket()) {
            String value = MarketConstants.greyMarket;
            String label = MarketCodeUtils.getCodeMarketValue(value);
            PopWindowsBean bean = new PopWindowsBean("MarketType", label, value);
            if (TextUtils.equals(marketCode, value)) {
                bean.textColor = R.color.broker_blue_308_color;
            }
            list.add(bean);
        }
    }

    /**
     * Checks whether tradeType is in the list for the given market; grey markets ask the presenter
     * and any unmatched market returns false. Fund markets are checked after Australia, so a code
     * matching an earlier branch never reaches the fund list.
     */
    public boolean isSupportTradeType(String marketCode, String tradeType) {
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) { //香港
            List<String> typeList = Arrays.asList(TradeOrderConfig.getDefaultInstance().hkTradeTypes);
            return typeList.contains(tradeType);
        } else if (MarketCodeUtils.isUsMarket(marketCode)) {//美股
            List<String> typeList = Arrays.asList(TradeOrderConfig.getDefaultInstance().hkConditionTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) { //沪港通，深港通
            List<String> typeList = Arrays.asList(TradeOrderConfig.getDefaultInstance().usConditionTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.greyMarket)) { //DarkPool 暗盘
            return anPanPresenter.isSupportTradeType(marketCode, tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.sgMarket)) {//新加坡
            List<String> typeList = Arrays.asList(MarketConstants.sgTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.twMarket)) {//台湾
            List<String> typeList = Arrays.asList(MarketConstants.twTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.auMarket)) { //澳洲
            List<String> typeList = Arrays.asList(MarketConstants.auTypes);
            return typeList.contains(tradeType);
        } else if (MarketCodeUtils.isFundMarket(marketCode)) {
            List<String> typeList = Arrays.asList(MarketConstants.shSzbTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.jpMarket)) { //日本
            List<String> typeList = Arrays.asList(MarketConstants.jpTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.ukMarket)) { //英国
            List<String> typeList = Arrays.asList(MarketConstants.ukTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.deMarket)) { //德国
            List<String> typeList = Arrays.asList(MarketConstants.deTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.frMarket)) { //法国
            List<String> typeList = Arrays.asList(MarketConstants.frTypes);
            return typeList.contains(tradeType);
        } else if (TextUtils.equals(marketCode, MarketConstants.asMarket)) { //荷兰
            List<String> typeList = Arrays.asList(MarketConstants.asTypes);
            return typeList.contains(tradeType);
        } else {
            return false;
        }
    }

    /**
     * The grey market icon depends on whether that market is shown; when it is hidden, the HK icon
     * stands in.
     */
    public int getMarketIconRes() {
        if (anPanPresenter.showAnPanMarket()) {
            return R.drawable.tradecomm_market_anpan;
        } else {
            return R.drawable.tradecomm_market_hk;
        }
    }

    /**
     * Every type gets an item with a display label; types not allowed for marketCode are greyed
     * but still listed, so onTradeTypeSelected must still reject them.
     */
    public List buildTradeTypeItems(String[] tradeTypes) {
        List<PopWindowsBean> list = new ArrayList<>();
        for (int i = 0; i < tradeTypes.length; i++) {
            String value = tradeTypes[i];
            String label = MarketCodeUtils.getSettingByKey(value);
            PopWindowsBean bean = new PopWindowsBean("TradeType", label, value);

            boolean supportTradeType = isSupportTradeType(marketCode, value);
            if (!supportTradeType) {
                bean.textColor = ThemeManager.getInstance().getGreyColor();
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * The base group is always added, even when empty. The condition group is added only when
     * enableBuyButton is on and it has entries, so a zero-length condition array yields a single
     * group.
     */
    public List buildTradeTypeGroups() {
        List<TradeTypeGroup> groups = new ArrayList<>();

        String[][] types = getSupportTradeType();
        String[] baseTradeTypes = types[0];
        String[] conditionTradeTypes = types[1];


        List<PopWindowsBean> baseItems = buildTradeTypeItems(baseTradeTypes);
        TradeTypeGroup base = new TradeTypeGroup(ResourceUtils.getString2(R.string.btrade_jichu_dingdan), baseItems);
        groups.add(base);

        List<PopWindowsBean> conditionItems = buildTradeTypeItems(conditionTradeTypes);
        TradeTypeGroup condition = new TradeTypeGroup(ResourceUtils.getString2(R.string.btrade_tiaojian_dingdan), conditionItems);
        if (TradeOrderConfig.getDefaultInstance().enableBuyButton && conditionTradeTypes.length > 0) {
            groups.add(condition);
        }
        return groups;
    }

    /**
     * Repeats the per-market check on the picked value and only commits a supported type. A null
     * item returns true and changes nothing.
     */
    public boolean onTradeTypeSelected(Context context, PopWindowsBean item) {
        if (item != null) {
            String tradeCode = (String) item.value;
            boolean isSupportTradeType = false;
            if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) { //香港
                String[] hkTradeTypes = TradeOrderConfig.getDefaultInstance().hkTradeTypes;
                isSupportTradeType = Arrays.asList(hkTradeTypes).contains(tradeCode);
            } else if (MarketCodeUtils.isUsMarket(marketCode)) { //美股
                String[] usConditionTypes = TradeOrderConfig.getDefaultInstance().hkConditionTypes;
                isSupportTradeType = Arrays.asList(usConditionTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) { //沪港通，深港通
                String[] conditionTypes = TradeOrderConfig.getDefaultInstance().usConditionTypes;
                isSupportTradeType = Arrays.asList(conditionTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.greyMarket)) { //DarkPool 暗盘
                isSupportTradeType = anPanPresenter.isSupportTradeType(marketCode, tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.sgMarket)) {//新加坡
                isSupportTradeType = Arrays.asList(MarketConstants.sgTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.twMarket)) {//台湾
                isSupportTradeType = Arrays.asList(MarketConstants.twTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.jpMarket)) { //日本
                isSupportTradeType = Arrays.asList(MarketConstants.jpTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.auMarket)) { //澳洲
                isSupportTradeType = Arrays.asList(MarketConstants.auTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.ukMarket)) { //英国
                isSupportTradeType = Arrays.asList(MarketConstants.ukTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.deMarket)) { //德国
                isSupportTradeType = Arrays.asList(MarketConstants.deTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.frMarket)) { //法国
                isSupportTradeType = Arrays.asList(MarketConstants.frTypes).contains(tradeCode);
            } else if (TextUtils.equals(marketCode, MarketConstants.asMarket)) { //荷兰
                isSupportTradeType = Arrays.asList(MarketConstants.asTypes).contains(tradeCode);
            } else {
                // Unlike isSupportTradeType, an unmatched market here is checked against
                // defaultTypes rather than refused.
                isSupportTradeType = Arrays.asList(MarketConstants.defaultTypes).contains(tradeCode);
            }

            if (isSupportTradeType) {
                // Order matters: tradeType is stored first, setMarketCode re-applies the icon and
                // hint, setTradeType shows the type label, then listeners get the new type.
                tradeType = (String) item.value;
                setMarketCode(marketCode);
                setTradeType(tradeType);
                EventBus.getDefault().post(new ConditionChangedEvent(tradeType));
                return true;
            } else {
                // The toast appears only when enableDefaultQty is on; the pick is refused either
                // way.
                if (TradeOrderConfig.getDefaultInstance().enableDefaultQty) {
                    String toast = ResourceUtils.getString2(R.string.btrade_guitaibuzhichi);
                    JToast.toast(context, toast);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Styles the FuTu tab as unselected and puts the config's futuanpanText into slot 0.
     */
    public void selectFuTu() {
        applyTabStyle("FuTu");
        presenter.setStringValue(0, TradeOrderConfig.getDefaultInstance().futuanpanText);
    }

    /**
     * Styles the HuiLi tab as unselected and sets its text in slot 0.
     */
    public void selectHuiLi() {
        applyTabStyle("HuiLi");
        String text = ResourceUtils.getString2(R.string.btrade_huilianpan);
        presenter.setTaggedString(0, text);
    }

    /**
     * Sets the TGM text in slot 0, then styles that tab as unselected.
     */
    public void selectTgm() {
        String text = ResourceUtils.getString2(R.string.btrade_tgmanpan);
        presenter.setNamedString(0, text);
        applyTabStyle("TGM");
    }

    /**
     * Styles one of the TGM and HuiLi tabs as selected and the other as unselected. In both
     * branches the TGM text is the literal "TGM" and HuiLi uses btrade_huili.
     */
    public void selectTgmOrHuiLi(boolean select) {
        if (select) {
            applySelectedTabStyle("TGM");
            presenter.setNamedString(0, "TGM");
            applyTabStyle("HuiLi");
            String text = ResourceUtils.getString2(R.string.btrade_huili);
            presenter.setTaggedString(0, text);
        } else {
            applySelectedTabStyle("HuiLi");
            String text = ResourceUtils.getString2(R.string.btrade_huili);
            presenter.setTaggedString(0, text);
            applyTabStyle("TGM");
            presenter.setNamedString(0, "TGM");
        }
    }

    /**
     * Applies the unselected style, with background and text resources chosen for night or day
     * mode. Each tab name maps to its own presenter setter: TGM to setIntRange, HuiLi to
     * setIntPair, FuTu to setPair. Any other string does nothing.
     */
    public final void applyTabStyle(String type) {
        int bgRes = ThemeManager.isNightMode() ? R.drawable.tradecomm_shape_rect_rad5_2332 : R.drawable.tradecomm_shape_rect_rad4_f9f9;
        int textRes = ThemeManager.isNightMode() ? R.color.color_CCCCCC : R.color.jyb_base_color_333;
        if (TextUtils.equals(type, "TGM")) {
            presenter.setIntRange(bgRes, textRes);
        } else if (TextUtils.equals(type, "HuiLi")) {
            presenter.setIntPair(bgRes, textRes);
        } else if (TextUtils.equals(type, "FuTu")) {
            presenter.setPair(bgRes, textRes);
        }
    }

    /**
     * Same mapping as applyTabStyle, but with the fixed selected background and white text in
     * every theme.
     */
    public final void applySelectedTabStyle(String type) {
        int bgRes = R.drawable.tradecomm_select_rect_rad4_308;
        int textRes = R.color.color_white;
        if (TextUtils.equals(type, "TGM")) {
            presenter.setIntRange(bgRes, textRes);
        } else if (TextUtils.equals(type, "HuiLi")) {
            presenter.setIntPair(bgRes, textRes);
        } else if (TextUtils.equals(type, "FuTu")) {
            presenter.setPair(bgRes, textRes);
        }
    }

    @Override
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;

        String hint;
        int iconRes = R.drawable.tradecomm_market_hk;
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            iconRes = R.drawable.tradecomm_market_hk;
        } else if (MarketCodeUtils.isUsMarket(marketCode)) {
            iconRes = R.drawable.tradecomm_market_usa;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) { //沪港通，深港通
            iconRes = R.drawable.tradecomm_market_hs;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketSha)) { //沪A
            iconRes = R.drawable.tradecomm_market_ha;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketSza)) { //深A
            iconRes = R.drawable.tradecomm_market_sa;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketShb)) { //沪B
            iconRes = R.drawable.tradecomm_market_hb;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketSzb)) { //深B
            iconRes = R.drawable.tradecomm_market_sb;
        } else if (TextUtils.equals(marketCode, MarketConstants.sgMarket)) {//新加坡
            iconRes = R.drawable.tradecomm_market_sin;
        } else if (TextUtils.equals(marketCode, MarketConstants.jpMarket)) { //日本
            iconRes = R.drawable.tradecomm_market_jp;
        } else if (TextUtils.equals(marketCode, MarketConstants.caMarket)) { //加拿大
            iconRes = R.drawable.tradecomm_market_can;
        } else if (TextUtils.equals(marketCode, MarketConstants.auMarket)) { //澳洲
            iconRes = R.drawable.tradecomm_market_as;
        } else if (TextUtils.equals(marketCode, MarketConstants.ukMarket)) { //英国
            iconRes = R.drawable.tradecomm_market_uk;
        } else if (TextUtils.equals(marketCode, MarketConstants.twMarket)) {//台湾
            iconRes = R.drawable.tradecomm_market_tw;
        } else if (TextUtils.equals(marketCode, MarketConstants.deMarket)) { //德国
            iconRes = R.drawable.tradecomm_market_ger;
        } else if (TextUtils.equals(marketCode, MarketConstants.frMarket)) { //法国
            iconRes = R.drawable.tradecomm_market_fra;
        } else if (TextUtils.equals(marketCode, MarketConstants.asMarket)) { //荷兰
            iconRes = R.drawable.tradecomm_market_ned;
        } else if (TextUtils.equals(marketCode, MarketConstants.greyMarket)) { //暗盘
            // The grey market icon itself depends on whether that market is shown.
            iconRes = getMarketIconRes();
        }
        presenter.setBoolFlag(iconRes);
        // The label is cleared first; the final hint below always overwrites it.
        presenter.setLabel("");
        hint = ResourceUtils.getString2(R.string.btrade_shuru_gupiao_daima);
        // Market-specific hints apply only when showPriceHint is on. Example: an unlisted market
        // gets its display name formatted into btrade_shuru_gupiao_daima_market.
        if (TradeOrderConfig.getDefaultInstance().showPriceHint) {
            if (TextUtils.equals(BrokerTradeConfig.marketHk, marketCode)) {
                hint = ResourceUtils.getString2(R.string.btrade_shuru_gupiao_daima_hk);
            } else if (MarketCodeUtils.isUsMarket(marketCode)) {
                hint = ResourceUtils.getString2(R.string.btrade_shuru_gupiao_daima_us);
            } else {
                String label = MarketCodeUtils.getCodeMarketValue(marketCode);
                hint = String.format(ResourceUtils.getString2(R.string.btrade_shuru_gupiao_daima_market), label);
            }
        }
        // The grey market always gets the generic hint, whatever showPriceHint says.
        if (TextUtils.equals(MarketConstants.greyMarket, marketCode)) { //暗盘
            hint = ResourceUtils.getString2(R.string.btrade_shuru_gupiao_daima);
        }
        presenter.setLabel(hint);
    }

    @Override
    public void setTradeType(String tradeType) {
        // Stores the type and shows its display label, looked up by key, as the presenter hint.
        this.tradeType = tradeType;
        String label = MarketCodeUtils.getSettingByKey(tradeType);
        presenter.setHint(label);
    }

    @Override
    public void setSelected(boolean selected) {
        // A grey market that is not shown gets the normal values (8, 0), like any ordinary market.
        if (TextUtils.equals(getMarketCode(), MarketConstants.greyMarket) && !anPanPresenter.showAnPanMarket()) {
            presenter.setCount(8);
            presenter.setIndex(0);
        } else if (anPanPresenter.isAnPanStock(getTitle(), getMarketCode()) || TextUtils.equals(getMarketCode(), MarketConstants.greyMarket)) {
            presenter.setCount(0);
            presenter.setIndex(8);
            updateAnPanTabs(selected);
        } else {
            presenter.setCount(8);
            presenter.setIndex(0);
        }
    }

    /**
     * Writes the TGM, HuiLi and FuTu texts into slot 8, then styles the tabs. If the grey market
     * stands alone, selection picks TGM; otherwise HuiLi is preferred over FuTu. With neither
     * supported, no tab is styled.
     */
    public final void updateAnPanTabs(boolean select) {
        String tgm = ResourceUtils.getString2(R.string.btrade_tgmanpan);
        presenter.setNamedString(8, tgm);
        String huili = ResourceUtils.getString2(R.string.btrade_huilianpan);
        presenter.setTaggedString(8, huili);
        String futu = ResourceUtils.getString2(R.string.btrade_futuanpan);
        presenter.setStringValue(8, futu);

        if (anPanPresenter.isAloneAnPan()) {
            if (select) {
                selectTgm();
            } else {
                if (anPanPresenter.isSupportHuiLiTrade()) {
                    selectHuiLi();
                } else if (anPanPresenter.isSupportFuTuTrade()) {
                    selectFuTu();
                }
            }
        } else {
            // When not standing alone, TGM and HuiLi are styled as a pair, with exactly one
            // selected.
            selectTgmOrHuiLi(select);
        }
    }

    @Override
    public void refresh() {
        // A call throttled as a repeat returns without posting anything.
        if (Throttle.isRepeatDefault()) {
            return;
        }
        // Posts the current market code, which may be null if none has been set.
        EventBus.getDefault().post(new MarketCodeEvent(marketCode));
    }
}
