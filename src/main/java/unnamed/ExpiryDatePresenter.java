/*
 * Drives the expiry-date field of an order panel: expiryDate holds the chosen date, ValidDateView
 * shows its label and a popup lists trade dates. setInfo starts the flow, fetching dates through
 * TradeServiceRouter when none are cached and otherwise selecting the first. loadTradeDates keeps
 * fetched rows both in dateList and in the current TradeUserSession, which attachView reads back
 * when dateList is empty. applySelectedDate turns a picked row into date and label, and readOnly,
 * set by setOnlyRead or setTradeType, keeps the popup closed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fennoto.module.dataservice.socket.request.QueryTradeDateRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.QueryTradeDateResponse;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

public class ExpiryDatePresenter extends BaseOrderPanel {
    public ValidDateView view;
    /**
     * Starts empty; callers treat null and empty alike and refill it, and markSelected recolours
     * its beans in place.
     */
    public List<PopWindowsBean> dateList = new ArrayList<>();
    public String expiryDate;
    public String tradeType;
    public String pageName;
    public String pageFlag;
    public boolean tipsEnabled;
    public boolean readOnly;


    public ExpiryDatePresenter(ValidDateView view) {
        this.view = view;
    }
    @Override
    public String getTradeType() {
        // Returns expiryDate rewritten from the yyyy/MM/dd pattern to yyyy-MM-dd by
        // DateTimeUtils.reformatDate.
        return DateTimeUtils.reformatDate(getExpiryDate(), "yyyy/MM/dd", "yyyy-MM-dd");
    }

    @Override
    public void setInfo(String pageName,String pageFlag){
        this.pageFlag = pageFlag;
        this.pageName = pageName;
        tipsEnabled = false;
        view.setTipsEnabled(false);
        // On the edit-order page nothing is fetched or selected, so expiryDate and the label keep
        // their values.
        if (!TextUtils.equals(pageName, "editOrderPage")){
            if(null == dateList || dateList.size() == 0)
                loadTradeDates(pageFlag);
            else
                applySelectedDate(dateList.get(0));
        }
    }

    @Override
    public void showOrderInfo(OrderInfoResp orderInfo){
        setExpiryDate(orderInfo.order_expiry_date);
        // An order without a date shows the btrade_dangriyouxiao text while expiryDate keeps the
        // empty or null value.
        if(TextUtils.isEmpty(orderInfo.order_expiry_date)){
            view.setValidTimeText(ResourceUtils.getString2(R.string.btrade_dangriyouxiao));
        }else {
            view.setValidTimeText(orderInfo.order_expiry_date);
        }
    }

    @Override
    public void clearInfo() {
        view.setValidTimeText(ResourceUtils.getString2(R.string.btrade_dangriyouxiao));
        expiryDate = null;
        setOnlyRead(false);
    }

    @Override
    public void attachView(View anchorView){
        if(readOnly){
            AppLogger.warn("改单状态 只可读,不显示日期选择");
            return;
        }

        if(null == dateList || dateList.isEmpty()){
            // Falls back to the rows that loadTradeDates cached in the current TradeUserSession.
            dateList = toPopItems(TradeUserSession.getCurrent().getPositionList());
        }

        // With no rows the popup offers only the highlighted btrade_dangriyouxiao placeholder.
        List<PopWindowsBean> popWindowsBeans = markSelected(dateList);

        CommListPopup popWindow = new CommListPopup(anchorView.getContext(), 110, popWindowsBeans, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean item) {
                applySelectedDate(item);
                return true;
            }
        });
        popWindow.showDropDownAdaptive(anchorView, -DisplayMetricsUtils.dpToPx(10.0F), -DisplayMetricsUtils.dpToPx(10.0F), Gravity.BOTTOM | Gravity.END);
    }

    @Override
    public void detachView(View view) {
        // The btrade_vaildTips dialog appears only while tipsEnabled is true.
        if(!tipsEnabled) return;

        CommonDialog dialog = new CommonDialog(view.getContext(), ResourceUtils.getString2(R.string.btrade_vaildTips),
                ResourceUtils.getString2(R.string.btrade_qixian));
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
    }

    /**
     * Makes one bean per row, in order, labelled with the day plus the btrade_ri text and holding
     * the row itself as value, which applySelectedDate and markSelected read back; an empty list
     * gives an empty result.
     */
    public List<PopWindowsBean> toPopItems(List<QueryTradeDateResponse.Records.RowItem> rowItems){
        List<PopWindowsBean> randerList = new ArrayList<>();
        for (int i = 0; i < rowItems.size(); i++) {
            QueryTradeDateResponse.Records.RowItem rowItem = rowItems.get(i);
            PopWindowsBean item = new PopWindowsBean("VailDateType", (rowItem.day) + ResourceUtils.getString2(R.string.btrade_ri), rowItem);
            randerList.add(item);
        }
        return randerList;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void loadTradeDates(String acctsysType) {
        String positionDate = "";
        // The default text shows at once and stays unless the fetch succeeds with rows.
        view.setValidTimeText(ResourceUtils.getString2(R.string.btrade_dangriyouxiao));
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            public void handleResponse(QueryTradeDateResponse res) {
                // When either check fails nothing else changes and dateList keeps its old entries.
                if (ResponseHandler.handleRespone(res) && QueryTradeDateResponse.isNotNull(res)){
                    List<QueryTradeDateResponse.Records.RowItem> tradeDateList = res.trade_list.row;
                    TradeUserSession.getCurrent().setPositionList(tradeDateList);
                    dateList = toPopItems(tradeDateList);
                    if (dateList!=null&&!dateList.isEmpty()){
                        applySelectedDate(dateList.get(0));
                    }
                }
            }

            @Override
            public void onResult(Object cb) {
                handleResponse((QueryTradeDateResponse) cb);
            }

            @Override
            public QueryTradeDateResponse process(Object object) {
                return TradeServiceRouter.getInstance().queryTradeDate(positionDate, new QueryTradeDateRequestParams());
            }
        });
    }

    public void applySelectedDate(PopWindowsBean item) {
        // A null item, or one without a RowItem value such as markSelected's placeholder, falls
        // through to the default label and an empty expiryDate.
        if(null != item && item.value instanceof QueryTradeDateResponse.Records.RowItem){
            QueryTradeDateResponse.Records.RowItem rowItem = (QueryTradeDateResponse.Records.RowItem)item.value;
            String date = rowItem.open_date;
            // An empty open_date gets the default text; otherwise the label is the date, a space
            // and btrade_gejiaoyiri filled with the row's day.
            String title = TextUtils.isEmpty(date) ? ResourceUtils.getString2(R.string.btrade_dangriyouxiao) : date+" " + String.format(ResourceUtils.getString2(R.string.btrade_gejiaoyiri),rowItem.day);
            setExpiryDate(date);
            view.setValidTimeText(title);
            return;
        }
        view.setValidTimeText(ResourceUtils.getString2(R.string.btrade_dangriyouxiao));
        setExpiryDate("");
    }

    public List<PopWindowsBean> markSelected(List<PopWindowsBean> list) {
        // With no rows returns a new one-item list with a highlighted placeholder whose value is
        // null; dateList is not changed.
        if (list == null || list.size() == 0) {
            List<PopWindowsBean> dateList = new ArrayList<>();
            PopWindowsBean popWindowsBean = new PopWindowsBean("VailDateType", ResourceUtils.getString2(R.string.btrade_dangriyouxiao), null);
            popWindowsBean.textColor = R.color.broker_blue_308_color;
            dateList.add(popWindowsBean);
            return dateList;
        }
        PopWindowsBean priceTypeBean = null;
        for (int i = 0; i < list.size(); i++) {
            priceTypeBean = list.get(i);
            if(!(priceTypeBean.value instanceof QueryTradeDateResponse.Records.RowItem)) continue;
            QueryTradeDateResponse.Records.RowItem rowItem = ((QueryTradeDateResponse.Records.RowItem) priceTypeBean.value);
            // Recolours in place on every call, so an old highlight is cleared: the matching row
            // gets the blue colour, the rest 0.
            if (StringBundleUtils.equalsOrBothEmpty(getExpiryDate(), rowItem.open_date)) {
                priceTypeBean.textColor = R.color.broker_blue_308_color;
            } else {
                priceTypeBean.textColor = 0;
            }
        }
        return list;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public void onReceiveObjectEvent(ObjectEvent event) {

    }

    @Override
    public void setOnlyRead(boolean onlyRead) {
        this.readOnly = onlyRead;
        if(onlyRead){
            // Each call repaints the label colour, so leaving read-only both restores the theme
            // text colour and unblocks attachView.
            view.setValidTimeColor(ResourceUtils.getColor2(ThemeManager.getInstance().getGreyColor()));
        }else {
            view.setValidTimeColor(ResourceUtils.getColor2(ThemeManager.getInstance().getTextColorRes()));
        }
    }

    @Override
    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
        // Only BrokerTradeConfig.tradeTypeAp makes the field read-only; any other value, null
        // included, makes it editable again.
        if(TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeAp)){
            setOnlyRead(true);
        }else {
            setOnlyRead(false);
        }
    }
}
