/*
 * Loads and shows the user's IPO application list, filtered by a month range and an order status
 * chosen in two pickers. A month choice becomes a begin/end date range for a background request.
 * The returned rows are sorted newest first and stored in the trade user session. Each row then
 * becomes a page bean with a resolved stock name, and the beans are grouped by application month
 * in groupedApplies. filterByStatus flattens those groups into subscribeItems, with a month header
 * before each group's rows, and hands the list to config. onPageSelected reads subscribeItems by
 * position, so it depends on filterByStatus having run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.IPOQueryRequestParams;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.EipoJYBNewStockHomeInfo;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;
import com.fennoto.module.tradeeipo.bean.SubscribeInfoMultiItemEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class EipoMyApplyFilter extends TradeModuleBase {
    /**
     * Marker passed to requestMyApplyList; only a call that carries this exact value goes on to
     * build the displayed list in onApplyListLoaded.
     */
    public final String tag = "me";
    /**
     * Selected position in the status picker; getRequiredPermissions indexes the status labels
     * with it, so it must stay below the label count.
     */
    public int statusIndex = 0;
    /**
     * Selected position in getMonthOptions, set by the month picker and read back by
     * getRequiredPermissions.
     */
    public int monthIndex = 0;
    /**
     * Maps a month key (the formatted apply date, or the raw apply_time when it cannot be parsed)
     * to that month's type-2 entities; rebuilt by buildGroupedList.
     */
    public HashMap groupedApplies;
    /**
     * Flattened display list of type-1 month headers, each followed by its type-2 rows;
     * onPageSelected indexes into it by position.
     */
    public ArrayList subscribeItems;

    public EipoMyApplyFilter(StockListener config) {
        super(config);
    }

    /**
     * Returns a pair of the current month label and the current status label, which
     * buildGroupedList reads back (index 1) as the active status filter.
     */
    @Override
    public String[] getRequiredPermissions() {
        String monthtype = getMonthOptions()[monthIndex];
        ArrayList<String> dropdownStatus = new ArrayList<>(EipoConfig.getInstance().statusLabels.values());
        // With no status labels configured the status falls back to "ALL", which filterByStatus
        // treats as no filtering.
        if (dropdownStatus.isEmpty()) {
            return new String[]{monthtype, "ALL"};
        }
        return new String[]{monthtype, dropdownStatus.get(statusIndex)};
    }

    /**
     * End date is today; the begin date is today moved back by the chosen span, for example the
     * three-month label subtracts 3 from the month field. A label that matches none of the
     * branches leaves begin equal to end.
     */
    @Override
    public void performAction(Context context, String monthtype, boolean showLoadingDialog) {
        Calendar calendar = Calendar.getInstance();
        // Formatted from its own Calendar instance, so the subtraction below changes only the
        // begin date.
        String end_date = DateFormatUtil.formatCalendar(Calendar.getInstance(), "yyyy/MM/dd");
        if (monthtype.equals(ResourceUtils.getString2(R.string.btrade_nearly_a_month))) {
            calendar.add(Calendar.MONTH, -1);
        } else if (monthtype.equals(ResourceUtils.getString2(R.string.btrade_nearly_three_months))) {
            calendar.add(Calendar.MONTH, -3);
        } else if (monthtype.equals(ResourceUtils.getString2(R.string.btrade_nearly_half_a_year))) {
            calendar.add(Calendar.MONTH, -6);
        } else if (monthtype.equals(ResourceUtils.getString2(R.string.btrade_nearly_a_year))) {
            calendar.add(Calendar.YEAR, -1);
        } else if (monthtype.equals(ResourceUtils.getString2(R.string.btrade_suoyouyuefen))) {
            calendar.add(Calendar.MONTH, -4);
        }
        String begin_date = DateFormatUtil.formatCalendar(calendar, "yyyy/MM/dd");
        AppLogger.log("FilterMonthType begin=" + begin_date + "end=" + end_date);
        // The dialog is shown only when the flag is false; the month picker passes false, so a
        // picked month shows it.
        if (!showLoadingDialog) {
            config.showLoadingDialog();
        }
        requestMyApplyList(context, begin_date, end_date, tag);
    }

    /**
     * Reports the visibility value held in the shared EipoConfig to the listener.
     */
    @Override
    public void release() {
        config.onVisibilityChanged(EipoConfig.getInstance().visibility);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Opens the month picker preselected at monthIndex; a pick stores the index, reports the label
     * to config and reloads the list for that range.
     */
    @Override
    public void onCreate(Context context) {
        String[] emptyAdapter = getMonthOptions();

        ArrayList stockstatusList = new ArrayList(emptyAdapter.length);
        Collections.addAll(stockstatusList, emptyAdapter);
        showPicker(context, ResourceUtils.getString2(R.string.btrade_xuanzeyuefen), monthIndex, stockstatusList, new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int options1, int option2, int options3, View group) {
                monthIndex = options1;
                config.onStockName((String) stockstatusList.get(options1));
                performAction(context, (String) stockstatusList.get(options1), false);
            }
        });
    }

    /**
     * Opens the status picker only when status labels exist; a pick re-filters the groups already
     * built instead of issuing a new request.
     */
    @Override
    public void onResume(Context context) {
        EipoConfig config = EipoConfig.getInstance();
        LinkedHashMap<String, String> map = config.statusLabels;
        if (map == null || map.isEmpty()) return;
        ArrayList stockstatusList = new ArrayList(map.values());
        showPicker(context, ResourceUtils.getString2(R.string.btrade_xuanzezhuangtai), statusIndex, stockstatusList, (o1, o2, o3, v) -> onStatusPicked(stockstatusList, config, context, o1, o2, o3, v));
    }

    /**
     * i is a position in subscribeItems and must be in range; only row entries (type 2) open the
     * detail page, so tapping a month header does nothing.
     */
    @Override
    public void onPageSelected(Context context, int i) {
        if (subscribeItems != null && !subscribeItems.isEmpty()) {
            SubscribeInfoMultiItemEntity multiItemEntity = (SubscribeInfoMultiItemEntity) subscribeItems.get(i);
            if (multiItemEntity.itemType == 2) {
                OpenMyApplyPageBean newStockBean = multiItemEntity.bean;
                Bundle bundle = new Bundle();
                bundle.putSerializable("newStockBean", newStockBean);
                RouterUtils.navigateWithBundle("/tradeEIPO/MyApplyDetailActivity", "stockInfo", bundle);
            }
        }
    }

    /**
     * process builds the query and fetches the list; onResult passes the response to
     * handleApplyList.
     */
    public void requestMyApplyList(Context context, String begin_date, String end_date, String param) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Object>(null) {

            @Override
            public void onResult(Object result) {
                handleApplyList((EIPOMyApplyListInfo) result);
            }

            @Override
            public EIPOMyApplyListInfo process(Object param) {
                IPOQueryRequestParams requestParams = buildQueryParams(begin_date, end_date);
                return TradeServiceRouter.getInstance().getMyIpoList(requestParams);
            }

            // On a successful, non-empty response the rows are sorted and stored; otherwise any
            // error message is toasted and an empty list is stored, so the session never keeps
            // stale rows.
            public void handleApplyList(EIPOMyApplyListInfo res) {
                if (ResponseHandler.handleRespone(res) && EIPOMyApplyListInfo.isNotNull(res) && res.records.row.size() > 0) {
                    //将集合按照申请日期进行排序
                    Collections.sort(res.records.row, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            EIPOMyApplyListInfo.Records.RowItem info1 = (EIPOMyApplyListInfo.Records.RowItem) o1;
                            EIPOMyApplyListInfo.Records.RowItem info2 = (EIPOMyApplyListInfo.Records.RowItem) o2;
                            Date date1 = DateFormatUtil.parseDate(info1.apply_time);
                            Date date2 = DateFormatUtil.parseDate(info2.apply_time);
                            try {
                                // Arguments are swapped to sort newest first; if either date
                                // failed to parse, the NullPointerException is caught and the pair
                                // compares equal.
                                return date2.compareTo(date1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return 0;
                            }
                        }
                    });
                    TradeUserSession.getCurrent().setTradeList(res.records.row);
                } else {
                    if (!TextUtils.isEmpty(res.errMsg)) {
                        config.showToastString(res.errMsg);
                    }
                    TradeUserSession.getCurrent().setTradeList(new ArrayList<>());
                }
                // Posted after the session list is replaced, so listeners read the new rows.
                EventBus.getDefault().post(new MyApplyListChangedEvent());
                // Calls made with any other marker stop here after updating the session.
                if (tag.equals(param)) onApplyListLoaded(context, res);
            }
        });
    }

    /**
     * Requests quotes only when at least one code was collected; on success the list is rebuilt,
     * and errors are ignored.
     */
    public void loadQuotesThenRefresh(Context context, List<EIPOMyApplyListInfo.Records.RowItem> trades) {
        ArrayList stockCodes = collectStockCodes(trades);
        if (stockCodes.size() > 0) {
            this.queryMarketStockInfo(stockCodes, new CallBack() {
               public void onLoaded(HashMap res) {
                   // The map argument is unused; buildGroupedList reads
                   // EipoDataCache.quotationMap, which queryMarketStockInfo assigns before calling
                   // back.
                   buildGroupedList(context);
               }

               @Override
               public void onError(String code, String msg) {
               }

               @Override
               public void onSuccess(Object result) {
                   onLoaded((HashMap) result);
               }
            });
        }
    }

    /**
     * Order of this array defines what monthIndex refers to.
     */
    public String[] getMonthOptions() {
        return ResourceUtils.getStringArray2(R.array.btrade_eipo_month);
    }

    /**
     * Keys each fetched quotation by stockCode_cms (a later duplicate code overwrites an earlier
     * one), replaces the whole cached map, then passes the map to the callback; on error the cache
     * is left unchanged.
     */
    public void queryMarketStockInfo(ArrayList codeList, CallBack onLoaded) {
        StockServiceProxy.getInstance().fetchStockList(codeList, new CallBack() {
            public void onLoaded(List result) {
                HashMap<String, StockQuotationInfo> nameMap = new HashMap();

                for(int i = 0; i < result.size(); ++i) {
                    StockQuotationInfo info = (StockQuotationInfo)result.get(i);
                    nameMap.put(info.stockCode_cms, info);
                }

                EipoDataCache.quotationMap = nameMap;
                if (onLoaded != null) {
                    onLoaded.onSuccess(nameMap);
                }

            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onSuccess(Object result) {
                onLoaded((List) result);
            }
        });
    }

    /**
     * The same range is sent both as the request dates and as the extra list-date bounds, and the
     * market is fixed to the HK setting.
     */
    public IPOQueryRequestParams buildQueryParams(String begin_date, String end_date) {
        IPOQueryRequestParams params = new IPOQueryRequestParams();
        params.begin_date = begin_date;
        params.end_date = end_date;
        IPOQueryRequestParams.IPOQueryExtra extra = new IPOQueryRequestParams.IPOQueryExtra();
        extra.list_date_std = begin_date;
        extra.list_date_end = end_date;
        params.market = BrokerTradeConfig.marketHk;
        params.extra = extra;
        return params;
    }

    /**
     * Builds the quote request list as "E" plus the padded code, skipping empty codes and keeping
     * only the first of any duplicates, in row order.
     */
    public ArrayList collectStockCodes(List<EIPOMyApplyListInfo.Records.RowItem> trades) {
        ArrayList codes = new ArrayList<String>();
        if (trades != null) {
            for (EIPOMyApplyListInfo.Records.RowItem item : trades) {
                // Pads with each row's own market_code, whereas buildGroupedList pads with the HK
                // market.
                String padded = StockCodeUtils.padStockCode(item.stock_code, item.market_code);
                if (!TextUtils.isEmpty(padded) && !codes.contains("E" + padded)) {
                    codes.add("E" + padded);
                }
            }
        }
        return codes;
    }

    /**
     * Tries the new-stock-home cache first, then the quotation cache, then the trade's own names;
     * the placeholder name literal is treated the same as an empty name.
     */
    public OpenMyApplyPageBean fillStockName(OpenMyApplyPageBean bean, EIPOMyApplyListInfo.Records.RowItem trade, String stockCode) {
        // Looked up by the "E"-prefixed key, so bean.stockCodeJYB must be set before this call.
        EipoJYBNewStockHomeInfo jybInfo = (EipoJYBNewStockHomeInfo) EipoDataCache.newStockHomeMap.get(bean.stockCodeJYB);

        if (jybInfo == null || TextUtils.isEmpty(jybInfo.stockName) || TextUtils.equals(jybInfo.stockName, "未知股票")) {
            StockQuotationInfo info = (StockQuotationInfo) EipoDataCache.quotationMap.get(StockCodeUtils.padStockCode(stockCode, BrokerTradeConfig.marketHk));
            if (info != null && !TextUtils.equals(info.stockName, "未知股票")) {
                bean.quotationInfo = info;
                bean.stockName = info.stockName;
            }
        } else {
            bean.stockName = jybInfo.stockName;
            bean.stockHomeInfo_jyb = jybInfo;
        }

        int lang = LanguageUtil.getInstance().getLanguageType();
        String name = bean.stockName;

        // For language type 3 the big5 name is preferred when the resolved name is empty, falling
        // back to stock_name.
        if (lang == 3) {
            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(trade.stock_name_big5)) {
                    bean.stockName = trade.stock_name_big5;
                } else {
                    bean.stockName = trade.stock_name;
                }
            }
        } else if (TextUtils.isEmpty(name)) {
            bean.stockName = trade.stock_name;
        }

        // When this flag is set the trade's stock_name overrides every name resolved above.
        if (EipoConfig.getInstance().useTradeStockName) {
            bean.stockName = trade.stock_name;
        }

        return bean;
    }

    /**
     * Makes one bean per stored trade, groups the beans by application month, then applies the
     * currently selected status filter.
     */
    public void buildGroupedList(Context context) {
        ArrayList combinedResult = new ArrayList<OpenMyApplyPageBean>();
        List<EIPOMyApplyListInfo.Records.RowItem> trades = TradeUserSession.getCurrent().getTradeList();

        for (int i = 0; i < trades.size(); i++) {
            OpenMyApplyPageBean bean = new OpenMyApplyPageBean();
            EIPOMyApplyListInfo.Records.RowItem trade = trades.get(i);
            String code = trade.stock_code;
            // Set before fillStockName, which uses it to look up the new-stock-home cache.
            bean.stockCodeJYB = "E" + StockCodeUtils.padStockCode(code, BrokerTradeConfig.marketHk);

            bean = fillStockName(bean, trade, code);

            // Amount is cut to 3 decimals and quantity to whole numbers, both with grouping.
            bean.myapplyStockAmount = TradeNumberFormatUtils.cutDecimalAndGroup(trade.order_amount, 3, true);
            bean.myApplyStockQty = TradeNumberFormatUtils.cutDecimalAndGroup(trade.order_qty, 0, true);
            bean.stockCodeItem = StockCodeUtils.padStockCode(code, BrokerTradeConfig.marketHk) + ".HK";
            bean.stockCode_cms_orgin = trade.stock_code;
            bean.myApplyInfo_cmsp = trade;
            bean.openApplyInfo_cmsp = EipoDataCache.findOpenApply(code);
            bean.isShowEditMenu = true;
            bean.isShowCancelMenu = true;
            combinedResult.add(bean);
        }

        // With no trades the listener is told to refresh and groupedApplies keeps its previous
        // contents.
        if (combinedResult.isEmpty()) {
            config.onRefresh();
        } else {
            // A fresh map drops earlier groups; HashMap order is arbitrary, so month order comes
            // from the sort in filterByStatus.
            groupedApplies = new HashMap();

            for (OpenMyApplyPageBean item : (ArrayList<OpenMyApplyPageBean>) combinedResult) {
                EIPOMyApplyListInfo.Records.RowItem myApply = item.myApplyInfo_cmsp;
                if (myApply == null) continue;

                Date date = DateFormatUtil.parseDate(myApply.apply_time);
                String formattedDate;

                if (date != null) {
                    // Key pattern depends on the current language, and filterByStatus parses
                    // titles with the same choice of pattern.
                    formattedDate = DateFormatUtil.formatDate(date, TextUtils.equals(LanguageUtils.getCurrentLanguage(), LanguageUtils.ENGLISH) ? "yyyy/MM" : "yyyy年MM月");
                } else {
                    // An unparseable apply_time becomes its own key; that title will not parse
                    // later either, so it compares equal to every other title.
                    formattedDate = item.myApplyInfo_cmsp.apply_time;
                }

                if (groupedApplies.containsKey(formattedDate)) {
                    List list = (List) groupedApplies.get(formattedDate);
                    SubscribeInfoMultiItemEntity entity = new SubscribeInfoMultiItemEntity(formattedDate, 2);
                    entity.bean = item;

                    if (list != null) {
                        list.add(entity);

                        // Re-sorting after each insert keeps every month's rows newest first.
                        Collections.sort(list, (o1, o2) -> {
                            SubscribeInfoMultiItemEntity e1 = (SubscribeInfoMultiItemEntity) o1;
                            SubscribeInfoMultiItemEntity e2 = (SubscribeInfoMultiItemEntity) o2;
                            Date d1 = DateFormatUtil.parseDate(e1.bean.myApplyInfo_cmsp.apply_time);
                            Date d2 = DateFormatUtil.parseDate(e2.bean.myApplyInfo_cmsp.apply_time);

                            try {
                                return d2.compareTo(d1);  // 反向排序：最新的日期在前
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                return 0;
                            }
                        });
                    }

                    groupedApplies.put(formattedDate, list);
                } else {
                    ArrayList newList = new ArrayList<>();
                    SubscribeInfoMultiItemEntity entity = new SubscribeInfoMultiItemEntity(formattedDate, 2);
                    entity.bean = item;
                    newList.add(entity);
                    groupedApplies.put(formattedDate, newList);
                }
            }

            // Index 1 is the status label at statusIndex, or "ALL", converted to a status key
            // before filtering.
            filterByStatus(context, EipoConfig.getInstance().findStatusKey(getRequiredPermissions()[1]));
        }
    }

    /**
     * With "ALL" every group is copied under its header; otherwise only rows whose status equals
     * the key are kept, and a header is added only when its month has a match.
     */
    public void filterByStatus(Context context, String status) {
        config.showLoadingDialog();
        this.subscribeItems = new ArrayList();
        if (groupedApplies != null && !groupedApplies.isEmpty()) {
            Set<Map.Entry<Object, Object>> entrySet = groupedApplies.entrySet();
            for (Map.Entry<Object, Object> entry : entrySet) {
                if (TextUtils.equals(status, "ALL")) {
                    SubscribeInfoMultiItemEntity itemEntity = new SubscribeInfoMultiItemEntity((String) entry.getKey(), 1);
                    subscribeItems.add(itemEntity);
                    List<SubscribeInfoMultiItemEntity> filteredEntities = (List<SubscribeInfoMultiItemEntity>) entry.getValue();
                    subscribeItems.addAll(filteredEntities);
                } else {
                    SubscribeInfoMultiItemEntity itemEntity = new SubscribeInfoMultiItemEntity((String) entry.getKey(), 1);
                    List<SubscribeInfoMultiItemEntity> filteredEntities = new ArrayList<>();
                    List<SubscribeInfoMultiItemEntity> entities = (List<SubscribeInfoMultiItemEntity>) entry.getValue();
                    for (SubscribeInfoMultiItemEntity entity : entities) {
                        // useOriginStatus selects which status field of the application is
                        // compared.
                        String orderStatus = EipoConfig.getInstance().useOriginStatus ? entity.bean.myApplyInfo_cmsp.origin_status : entity.bean.myApplyInfo_cmsp.status;
                        // Grouped lists hold only type-2 entities, so every entry here is a row.
                        if (entity.itemType != 1) {
                            if (TextUtils.equals(orderStatus, status)) {
                                filteredEntities.add(entity);
                            }
                        }
                    }
                    if (!filteredEntities.isEmpty()) {
                        subscribeItems.add(itemEntity);
                        subscribeItems.addAll(filteredEntities);
                    }
                }
            }
            // If the filter matches no rows, the listener refreshes instead of receiving an empty
            // list.
            if (subscribeItems.isEmpty()) {
                config.onRefresh();
            } else {
                String titlePattern = TextUtils.equals(LanguageUtils.getCurrentLanguage(), LanguageUtils.ENGLISH) ? "yyyy/MM" : "yyyy年MM月";
                // Headers and their rows share the same title, so they compare equal;
                // Collections.sort is stable, which keeps each header directly before its rows
                // while months go newest first.
                Collections.sort(subscribeItems, (Comparator<SubscribeInfoMultiItemEntity>) (o1, o2) -> {
                    // Titles are parsed with the same pattern used to build the month keys; a pair
                    // that fails to parse compares equal and keeps its order.
                    Date date1 = JDate.getFormatDate(o1.title, titlePattern);
                    Date date2 = JDate.getFormatDate(o2.title, titlePattern);
                    try {
                        return date2.compareTo(date1);   //反向排序
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return 0;
                    }
                });
                config.onListLoaded(subscribeItems);
            }
        } else {
            config.onRefresh();
        }
    }

    /**
     * Builds the list at once from the quotes already cached, then builds it again when fresh
     * quotes arrive via loadQuotesThenRefresh.
     */
    public void onApplyListLoaded(Context context, EIPOMyApplyListInfo res) {
        if (ResponseHandler.handleRespone(res)) {
            if (EIPOMyApplyListInfo.isNotNull(res) && res.records.row.size() > 0) {
                loadQuotesThenRefresh(context, res.records.row);
                buildGroupedList(context);
            } else {
                config.onRefresh();
            }
        } else {
            config.onRefresh();
        }
    }

    /**
     * Forwards picker dismissal to the listener; the dismissed value is ignored.
     */
    private void onPickerDismiss(Object o) {
        config.onDismiss();
    }

    /**
     * The config parameter is the shared EipoConfig and shadows the field, so the listener is
     * reached through this.config.
     */
    private void onStatusPicked(ArrayList stockstatusList, EipoConfig config, Context context, int options1, int option2, int options3, View v) {
        statusIndex = options1;
        String selected = (String) stockstatusList.get(options1);
        this.config.onStockCode(selected);
        filterByStatus(context, config.findStatusKey(selected));
    }

    // 按主题配色弹出选项选择器
    public void showPicker(Context context, String selectText, int curSelect, List stockstatusList, OnDateSelectListener.DialogType customListener) {
        // curSelect preselects the stored index, and the colours switch on night mode for each
        // themed element.
        OnDateSelectListener picker = new OnDateSelectListener.Builder(context, customListener)
                .setTitleText(selectText)
                .setTitleColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.color_CCCCCC : R.color.jyb_base_color_333))
                .setTitleSize(16)
                .setCancelColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.color_FF858B96 : R.color.jyb_base_color_666))
                .setSubmitText(ResourceUtils.getString2(R.string.btrade_wancheng))
                .setSubmitColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
                .setSubmitSize(16)
                .setTitleBgColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.broker_color_1d2332 : R.color.color_F9F9F9))
                .setTextColorCenter(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.color_CCCCCC : R.color.jyb_base_color_333))
                .setTextColorOut(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.color_FF858B96 : R.color.jyb_base_color_666))
                .setBgColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.color_FF141A26 : R.color.color_white))
                .setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ?
                        R.color.color_FF141A26 : R.color.color_white))
                .setCyclic(false)
                .setSelectOptions(curSelect)
                .build();
        picker.setPicker(stockstatusList);
        // Attached after build, so closing the picker reports to config.onDismiss.
        picker.setConsumer((o) -> onPickerDismiss(o));
        picker.show();
    }
}
