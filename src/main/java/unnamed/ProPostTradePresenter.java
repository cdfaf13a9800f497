/*
 * Presenter that keeps an AllowType code, a read-only flag and a panQH state, and pushes titles,
 * names, messages and tab choices to an OrderListCallback view. showTradeTypePop builds a
 * two-entry popup. The chosen entry flows through handleTradeTypePop into setAllowType, which also
 * refreshes the view's message. setStockOrderTradeInfo and supportUSProPostTrade reset AllowType
 * from the market code and TradeOrderConfig flags. showUSProPostTimeTips requests session times
 * asynchronously and shows them in a dialog that is also registered with DialogManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

public class ProPostTradePresenter extends BaseProPostTradePresenter {

    protected OrderListCallback mView;

    /**
     * Holds "" for unsupported markets and "Y" by default for supported ones. The reset methods
     * keep "N" always, and keep "NT" only when overnight trading is enabled.
     */
    public String AllowType="";
    public String panQH="";
    /**
     * While true, showTradeTypePop returns without opening anything; clearInfo sets it back to
     * false.
     */
    public boolean isReadOnly;

    public ProPostTradePresenter(OrderListCallback view) {
        this.mView = view;
    }

    public OrderListCallback getView() {
        return mView;
    }

    @Override
    public void onReceiveObjectEvent(ObjectEvent event) {

    }

    @Override
    public void showTradeTypePop(TextView tvTradeType) {
        if(isReadOnly){return;}
        // The label's current text decides which popup entry is highlighted.
        List tradeTypeBeans = getBeanList(tvTradeType.getText().toString());
        CommListPopup typePopup2 = new CommListPopup(tvTradeType.getContext(), tradeTypeBeans,
                (position, mPopWindowsBean) -> {
                    return handleTradeTypePop(tvTradeType, mPopWindowsBean);
                });
        typePopup2.showDropDown(tvTradeType, DisplayMetricsUtils.dpToPx(10), -DisplayMetricsUtils.dpToPx(10), Gravity.END | Gravity.BOTTOM);
    }

    /**
     * Always returns two entries, "Y" then "N". An entry whose name equals checkNmae gets the
     * highlight colour, so a label matching neither leaves both unhighlighted.
     */
    public List getBeanList(String checkNmae) {
        List tradeTypeBeans = new ArrayList();
        PopWindowsBean e = new PopWindowsBean("ProTradeType",ResourceUtils.getString2(R.string.btrade_yunxu),"Y");
        tradeTypeBeans.add(e);
        PopWindowsBean s = new PopWindowsBean("ProTradeType", ResourceUtils.getString2(R.string.btrade_buyunxu), "N");
        tradeTypeBeans.add(s);
        if(TextUtils.equals(checkNmae,e.name)) e.textColor = R.color.broker_blue_308_color;
        if(TextUtils.equals(checkNmae,s.name)) s.textColor = R.color.broker_blue_308_color;
        return tradeTypeBeans;
    }

    /**
     * A null selection leaves AllowType as it was. Otherwise value.value must be a String or the
     * cast throws. The method returns true in both cases.
     */
    public boolean handleTradeTypePop(TextView tvTradeType, PopWindowsBean value) {
        if(value!=null) {
            setAllowType((String) value.value);
            AppLogger.log("下单页面 点击 盘前盘后允许交易 弹窗 选中" + value.value);
        }
        return true;
    }

    /**
     * Only "N" maps to btrade_buyunxu; every other code, including "", "Y" and "NT", maps to
     * btrade_yunxu.
     */
    @Override
    public String getTradingHoursName(String AllowType) {
        if (TextUtils.equals("N", AllowType)) {
            return ResourceUtils.getString2(R.string.btrade_buyunxu);
        } else {
            return ResourceUtils.getString2(R.string.btrade_yunxu);
        }
    }

    @Override
    public String getTradingHoursTitle() {
        return ResourceUtils.getString2(R.string.btrade_panqianpanhou);
    }



    @Override
    public void setProPostTitle() {
        mView.showTitle(getTradingHoursTitle());
    }

    @Override
    public void setProPostTitleTip() {
        mView.setRefreshing(true);
    }

    /**
     * Because setAllowType("") runs, the view also receives the btrade_yunxu name through
     * showMessage.
     */
    @Override
    public void clearInfo() {
        panQH = "";
        setOnlyRead(false);
        setAllowType("");
    }
    /**
     * Needs both the enableExtendedHours flag and marketCode equal to BrokerTradeConfig.marketUsa.
     */
    @Override
    public boolean isSupportUSProPostTrade(String marketCode){
        return TradeOrderConfig.getDefaultInstance().enableExtendedHours && TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa);
    }

    @Override
    public void showTradeTips(Context context) {
        StringBuilder tip = new StringBuilder();
        tip.append(ResourceUtils.getString2(R.string.btrade_usProPostTradeTips));
        String title = ResourceUtils.getString2(R.string.btrade_panqianpanhoujiaoyi);
        CommonDialog dialog = new CommonDialog(context, tip.toString(),title);
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
    }

    public boolean isSupportUSNightTrade(){
        return TradeOrderConfig.getDefaultInstance().enableOvernight;
    }



    @Override
    public String getAllowType() {
        return AllowType;
    }

    /**
     * Every change goes through showMessage. The direct AllowType assignments in
     * setStockOrderTradeInfo and supportUSProPostTrade skip this, so the view is not told.
     */
    @Override
    public void setAllowType(String type) {
        AllowType = type;
        mView.showMessage(getTradingHoursName(type));
    }

    @Override
    public void setPrePostState(String state) {
        panQH = state;
    }

    public boolean isOnlyRead() {
        return isReadOnly;
    }

    @Override
    public void setOnlyRead(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }


    @Override
    public void setStockOrderTradeInfo(OrderTradeInfo tradeInfo) {
        // Options markets are checked first and always get tab 8 and an empty AllowType, whatever
        // the config says.
        if(USAOptionUtils.INSTANCE.isUSAOption(tradeInfo.marketCode)){
            mView.setSelectedTab(8);
            AllowType = "";
            return;
        }
        if(isSupportUSProPostTrade(tradeInfo.marketCode)){
            mView.setSelectedTab(0);
            // && binds tighter than ||, so "N" is always kept and "NT" only with overnight
            // enabled. Any other value, such as "" after clearInfo, or "NT" with overnight off,
            // becomes "Y".
            if (!(TextUtils.equals(AllowType, "N") || isSupportUSNightTrade() && TextUtils.equals(AllowType, "NT"))) {
                AllowType = "Y";
            }
        }else{
            mView.setSelectedTab(8);
            AllowType = "";
        }
    }

    /**
     * Applies the same market-based reset as setStockOrderTradeInfo, but without the
     * options-market check.
     */
    @Override
    public void supportUSProPostTrade(String marketCode, String isOnlyWorkDay, String isOnlyRead) {
        if(isSupportUSProPostTrade(marketCode)){
            mView.setSelectedTab(0);
            if (!(TextUtils.equals(AllowType, "N") || isSupportUSNightTrade() && TextUtils.equals(AllowType, "NT"))) {
                AllowType = "Y";
            }
        }else{
            mView.setSelectedTab(8);
            AllowType = "";
        }
    }

    /**
     * The record is keyed by the title. Supported markets get the name for the order's
     * extended_trading code as orderTitle; other markets are only flagged submitted.
     */
    @Override
    public OrderRecord setUsProPostTrade(OrderInfoResp orderInfo) {
        OrderRecord record = new OrderRecord();
        record.orderKey = getTradingHoursTitle();
        record.orderInfo = orderInfo;
        if(isSupportUSProPostTrade(orderInfo.market_code)){
            record.orderTitle = getTradingHoursName(orderInfo.extended_trading);
        }else{
            record.submitted = true;
        }
        return record;
    }

    @Override
    public void showUSProPostTimeTips(Context context) {
        // The reply arrives later in onCallBack. data is cast to List, so a non-list reply throws
        // ClassCastException.
        StockServiceProxy.getInstance().requestUpdate(new DataCallBack() {
            @Override
            public void onCallBack(Object data) {
                handleList((List) data);
            }

            // The defaults stay unless at least three entries arrive. With four or more entries,
            // entry 0 is split at the first hyphen or en dash into the two night values, and pre
            // and post shift by one. For example, [night, pre, x, post] reads pre from 1 and post
            // from 3; a three-entry list reads pre from 0 and post from 2.
            public void handleList(List list) {
                String title = ResourceUtils.getString2(R.string.btrade_us_pre_post_night_title);
                String preCover = "04:00-09:30";
                String postCover = "16:00-20:00";
                String nightUse = "21:00";
                String nightCover = "04:00";
                boolean hasNight = false;
                if(list!=null&&list.size()>=3){
                    if(list.size()>=4){
                        hasNight = true;
                    }
                    if(hasNight){
                        if(!TextUtils.isEmpty((CharSequence) list.get(0)) ) {
                            // The limit of 2 keeps any further dashes in the second half. A value
                            // with no dash gives one element, so the night defaults stay.
                            String[] split2 = ((String) list.get(0)).split("[-–]", 2);
                            if(split2.length == 2) {
                                nightUse = split2[0];
                                nightCover = split2[1];
                            }
                        }
                    }
                    int add = hasNight?1:0;
                    if(!TextUtils.isEmpty((CharSequence) list.get(add))){
                        preCover = (String) list.get(add);
                    }
                    if(!TextUtils.isEmpty((CharSequence) list.get(add+2))){
                        postCover = (String) list.get(add+2);
                    }
                }

                // The argument order is pre, post, then the two night halves, and it must match
                // the placeholders of the format string.
                String nightUseString = ResourceUtils.getFormattedString(R.string.btrade_usPrePostNightTime,preCover,postCover,nightUse,nightCover);
                showUSProPostTimeTips(context, title, nightUseString);
            }
        });
    }

    /**
     * Unlike showTradeTips, this dialog is also added to DialogManager after it is shown.
     */
    public void showUSProPostTimeTips(Context context, String title, String content) {
        CommonDialog dialog = new CommonDialog(context, content,title);
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
        DialogManager.getInstance().addDialog(dialog);
    }
}
