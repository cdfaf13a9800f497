/*
 * Loads two kinds of transfer record for the date range held in beginDate/endDate: history
 * transfers and scheduled transfers. It turns them into detail items and keeps only those matching
 * selectedType. It groups them under month headers, newest first, and hands the flat header list
 * to the view. The date option Runnables and the business option selection change shared state,
 * then call queryRecords again. The constructor runs the 7-day range first, so the first query
 * always has dates. onItemClick reads expandableItems, so it only works after a successful
 * buildGroupedList.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.utils.JDate;
import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryHisTransferParams;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.dataservice.socket.response.QueryHisTransferResponse;
import com.fennoto.module.tradecashio.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferQueryPresenter extends BaseRecordListPresenter {
    /**
     * Written as yyyy/MM/dd strings by the setRange methods and read later by process(). The same
     * pair goes into both requests.
     */
    public String beginDate;
    public String endDate;
    /**
     * Keyed by option text. onDateRangeSelected looks up the exact chosen string, so a month
     * option not among these keys re-queries with the previous range unchanged.
     */
    public Map<String, Runnable> dateRangeActions = new HashMap<>();
    /**
     * While this is non-null and not disposed, queryRecords drops new calls, so only one query is
     * in flight at a time.
     */
    public Disposable queryDisposable;
    /**
     * Compared with getTransferTypeLabel output in buildGroupedList. The btrade_quanbuyewu label,
     * which also heads getBusinessTypes, lets every record through.
     */
    public String selectedType = ResourceUtils.getString2(R.string.btrade_quanbuyewu);
    /**
     * Position of the current choice in getMonthOptions, passed back to showStockList to mark it.
     */
    public int selectedDateIndex;
    /**
     * Position in getBusinessTypes, where index 0 is always the btrade_quanbuyewu entry.
     */
    public int selectedTypeIndex;
    /**
     * Month key (yyyy/MM) to that month's detail items, rebuilt on each non-empty result.
     */
    public HashMap<String, List<TransferDetailItem>> groupedRecords;
    /**
     * Flat list given to showStocks; onItemClick indexes it by position.
     */
    public ArrayList<MultiItemEntity> expandableItems;

    public TransferQueryPresenter(Context context, MarketListView view) {
        super(context, view);
        dateRangeActions.put(ResourceUtils.getString2(R.string.btrade_jinyizhou), () -> setRangeLastWeek());
        dateRangeActions.put(ResourceUtils.getString2(R.string.btrade_nearly_a_month), () -> setRangeLastMonth());
        dateRangeActions.put(ResourceUtils.getString2(R.string.btrade_nearly_three_months), () -> setRangeLastThreeMonths());
        dateRangeActions.put(ResourceUtils.getString2(R.string.btrade_nearly_half_a_year), () -> setRangeLastHalfYear());
        dateRangeActions.put(ResourceUtils.getString2(R.string.btrade_nearly_a_year), () -> setRangeLastYear());
        // Running setRangeLastWeek here sets a range ending today and starting 7 days back, before
        // any query.
        Runnable defaultAction = dateRangeActions.get(ResourceUtils.getString2(R.string.btrade_jinyizhou));
        if (defaultAction != null) {
            defaultAction.run();
        }
    }

    /**
     * 创建比较器用于排序
     */
    public Comparator<? super MultiItemEntity> createDateComparator() {
        // Orders newest first: headers are parsed as yyyy/MM and details by their time field as
        // yyyy/MM/dd HH:mm, and date2.compareTo(date1) reverses natural order, so a later month
        // sorts before an earlier one. Pairs of mixed types return 0.
        return (o1, o2) -> {
            try {
                if (o1 instanceof DateGroupHeader && o2 instanceof DateGroupHeader) {
                    DateGroupHeader group1 = (DateGroupHeader) o1;
                    DateGroupHeader group2 = (DateGroupHeader) o2;
                    Date date1 = JDate.getFormatDate(group1.headerTxt, "yyyy/MM");
                    Date date2 = JDate.getFormatDate(group2.headerTxt, "yyyy/MM");
                    return date2.compareTo(date1);
                } else if (o1 instanceof TransferDetailItem && o2 instanceof TransferDetailItem) {
                    TransferDetailItem result1 = (TransferDetailItem) o1;
                    TransferDetailItem result2 = (TransferDetailItem) o2;
                    Date date1 = JDate.getFormatDate(result1.time, "yyyy/MM/dd HH:mm");
                    Date date2 = JDate.getFormatDate(result2.time, "yyyy/MM/dd HH:mm");
                    return date2.compareTo(date1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        };
    }

    @Override
    public void queryRecords(boolean hasloading) {
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            Logger4.log("execReqRecordQuery,拦截重复请求");
            return;
        }
        // The dialog is optional here, but handleResult dismisses it on every result.
        if (hasloading) {
            view.showLoadingDialog();
        }

        // process sends both requests and packs their rows or error results into one QueryResult;
        // onResult passes it to handleResult, which builds the list or clears it.
        queryDisposable = RxTaskUtils.subscribeLatest(new AsyncCallback<Object, QueryResult>(null) {
            @Override
            public void onResult(QueryResult data) {
                handleResult(data);
            }

            public void handleResult(QueryResult result) {
                view.dismissLoadingDialog();
                if (result.isSuccess()) {
                    buildGroupedList(result);
                } else {
                    view.dismissList();
                }
            }

            @Override
            public QueryResult process(Object targetObj) {
                QueryResult result = new QueryResult();
                // 历史转账记录查询
                QueryHisTransferParams params = new QueryHisTransferParams();
                params.business = "1";
                params.begin_date = beginDate;
                params.end_date = endDate;
                QueryHisTransferResponse response3 = TradeServiceRouter.getInstance().queryHisTransfer(params);

                // 预约转账记录查询
                QueryExRequestParams paramsytqhls = new QueryExRequestParams();
                // The request type is the upper-cased broker key followed by a fixed suffix.
                paramsytqhls.type = BrokerAccountSession.getBrokerKey().toUpperCase() + "_transfer_schedule_query";
                paramsytqhls.begin_date = beginDate;
                paramsytqhls.end_date = endDate;
                QueryExRequestParams.Extra extra = new QueryExRequestParams.Extra();
                extra.begdate = beginDate;
                extra.enddate = endDate;
                paramsytqhls.extra = extra;
                QueryExResponse response4 = TradeServiceRouter.getInstance().queryEx(paramsytqhls);

                // Each response is checked on its own. A failure in one source stores its result
                // but keeps the other's rows, so partial data can still be shown.
                if (ResponseHandler.handleRespone(response3) && QueryHisTransferResponse.isNotNull(response3)) {
                    result.hisTransferRows = response3.records.row;
                } else {
                    result.hisTransferResult = response3.result;
                }
                if (ResponseHandler.handleRespone(response4) && QueryExResponse.isNotNull(response4)) {
                    result.scheduleRows = response4.records.row;
                } else {
                    result.scheduleResult = response4.result;
                }
                return result;
            }
        });
    }

    @Override
    public void onOptionSelected(List list, int index) {
        // The business list is checked first, so a string that appears in both lists is treated as
        // a business type and never changes the date range.
        String selectedValue = (String) list.get(index);
        List<String> businessTypes = getBusinessTypes();
        // Choosing a type re-queries instead of refiltering the rows already held.
        if (businessTypes.contains(selectedValue)) {
            this.selectedTypeIndex = index;
            this.selectedType = selectedValue;
            view.showMessage(selectedValue, "business");
            queryRecords(true);
        } else {
            List<String> monthOptions = getMonthOptions();
            if (monthOptions.contains(selectedValue)) {
                selectedDateIndex = index;
                view.showMessage(selectedValue, "date");
                onDateRangeSelected(selectedValue);
            }
        }
    }

    @Override
    public void showDateOptions() {
        view.showStockList(context, getMonthOptions(), selectedDateIndex);
    }

    @Override
    public void showBusinessOptions() {
        view.showStockList(context, getBusinessTypes(), selectedTypeIndex);
    }

    @Override
    public void onItemClick(int position) {
        // position must point at a TransferDetailItem; a DateGroupHeader at that index would fail
        // this cast.
        TransferDetailItem detailItem = (TransferDetailItem) expandableItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean", detailItem);
        RouterUtils.navigateWithBundle("/tradeCashIO/TransferDetailActivity", "data", bundle);
    }

    /**
     * History rows come first, then scheduled rows. The list is raw but holds only TransferRecord.
     * History timestamps join date and time: an 8-digit transfer_date plus a 6-digit transfer_time
     * gives 14 characters, which formatDate reads as yyyyMMddHHmmss.
     */
    public List buildTransferItems(QueryResult result) {
        List transferItems = new ArrayList();
        List<QueryHisTransferResponse.Records.RowItem> tradeRecords = result.hisTransferRows;
        if (null != tradeRecords && tradeRecords.size() > 0) {
            for (QueryHisTransferResponse.Records.RowItem record : tradeRecords) {
                QueryResult.TransferRecord item = new QueryResult.TransferRecord();
                item.date = record.transfer_date;
                item.recordType = item.transferType = record.transfer_type;
                item.amount = record.amount;
                item.serialNo = record.serial_no;
                item.currency = record.ccy_code;
                item.bankName = record.bank_name;
                item.bankAccount = record.bank_account;
                item.bankId = record.bank_id;
                item.originalAmount = record.amount;
                item.status = record.bktrans_status;
                item.timestamp = record.transfer_date + record.transfer_time;
                item.remark = record.remark;
                transferItems.add(item);
            }
        }
        List<QueryExResponse.Records.RowItem> bkRecords = result.scheduleRows;
        if (null != bkRecords && bkRecords.size() > 0) {
            for (QueryExResponse.Records.RowItem record : bkRecords) {
                QueryResult.TransferRecord ytqh = new QueryResult.TransferRecord();
                ytqh.date = record.req_date;
                ytqh.deadline = record.deadline;
                // Scheduled rows are forced to code "3". getTransferTypeLabel maps that to the
                // btrade_yuyueqvkuan label, and toDetailItem gives it a minus sign.
                ytqh.transferType = "3";
                ytqh.recordType = "3";
                ytqh.amount = record.amount;
                ytqh.currency = record.currency;
                ytqh.bankName = record.bank_name;
                ytqh.bankAccount = record.account_num;
                ytqh.originalAmount = record.amount;
                ytqh.status = record.state_detail;
                ytqh.entrustWay = record.op_entrust_way;
                ytqh.timestamp = record.zttimestamp;
                transferItems.add(ytqh);
            }
        }
        return transferItems;
    }

    /**
     * Copies a record into a display item. The amount is formatted with 2 decimals, then signed:
     * "+" only for transfer type "1", and "-" for every other code, including "2" and "3". A null
     * deadline, as on history rows, becomes "" because formatDate returns early on empty input.
     */
    public TransferDetailItem toDetailItem(QueryResult.TransferRecord item) {
        TransferDetailItem result = new TransferDetailItem(1);
        result.amount = TradeNumberFormatUtils.formatNumber(item.originalAmount, 2, true);
        result.date = formatDate(item.date, "yyyy/MM/dd");
        result.typeLabel = getTransferTypeLabel(item.transferType);
        result.recordType = item.recordType;
        if ("1".equals(item.transferType)) {
            result.amount = "+" + result.amount;
        } else {
            result.amount = "-" + result.amount;
        }
        result.deadline = formatDate(item.deadline, "yyyy/MM/dd");
        result.serialNo = item.serialNo;
        result.currency = item.currency;
        result.bankName = item.bankName;
        result.bankAccount = item.bankAccount;
        result.bankId = item.bankId;
        result.originalAmount = item.originalAmount;
        result.status = item.status;
        result.entrustWay = item.entrustWay;
        // This formatted time is what createDateComparator parses to order items within a month.
        result.time = formatDate(item.timestamp, "yyyy/MM/dd HH:mm");
        result.remark = item.remark;
        return result;
    }

    /**
     * An unknown text leaves beginDate and endDate as they were, but still triggers a fresh query.
     */
    public void onDateRangeSelected(String text) {
        Runnable variableAction = dateRangeActions.get(text);
        if (variableAction != null) {
            variableAction.run();
        }
        queryRecords(true);
    }

    /**
     * Copies the configured transfer modes and inserts the btrade_quanbuyewu label at index 0, so
     * the list is one longer than the configured array.
     */
    public List<String> getBusinessTypes() {
        String[] arr = CashIoConfig.getInstance().transferQueryStrings.transferModes;
        ArrayList list = new ArrayList(arr.length);
        Collections.addAll(list, arr);
        list.add(0, ResourceUtils.getString2(R.string.btrade_quanbuyewu));
        return list;
    }

    /**
     * Options come from the btrade_bst_month array. They only take effect through dateRangeActions
     * when the text matches a key there.
     */
    public List<String> getMonthOptions() {
        String[] arr = ResourceUtils.getStringArray2(R.array.btrade_bst_month);
        ArrayList list = new ArrayList(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Filters by selectedType and buckets by month. Each group is re-sorted after every add, so it
     * stays newest first. Then one header is made per month with its items as sub-items. If
     * records arrive but none pass the filter, the list is dismissed, just as for an empty result.
     */
    public void buildGroupedList(QueryResult result) {
        List<QueryResult.TransferRecord> transferRecords = buildTransferItems(result);
        if (transferRecords.size() > 0) {
            groupedRecords = new HashMap<>();
            expandableItems = new ArrayList<>();
            for (QueryResult.TransferRecord tempDetailGroup : transferRecords) {
                // Records with an empty date all map to the "" key, since formatDate returns ""
                // for empty input.
                String date = formatDate(tempDetailGroup.date, "yyyy/MM");
                if (TextUtils.equals(selectedType, getTransferTypeLabel(tempDetailGroup.transferType)) || TextUtils.equals(selectedType, ResourceUtils.getString2(R.string.btrade_quanbuyewu))) {
                    if (groupedRecords.containsKey(date)) {
                        List<TransferDetailItem> recordBeans = groupedRecords.get(date);
                        if (null != recordBeans) {
                            recordBeans.add(toDetailItem(tempDetailGroup));
                            Collections.sort(recordBeans, createDateComparator());
                        }
                        groupedRecords.put(date, recordBeans);
                    } else {
                        List<TransferDetailItem> recordBeans = new ArrayList<>();
                        recordBeans.add(toDetailItem(tempDetailGroup));
                        groupedRecords.put(date, recordBeans);
                    }
                }
            }
            if (groupedRecords.isEmpty()) {
                view.dismissList();
                return;
            }
            // HashMap key order is unspecified, so headers are appended in arbitrary order and put
            // in order by the sort below.
            for (String key : groupedRecords.keySet()) {
                DateGroupHeader expandGroup = new DateGroupHeader(key, 0);
                expandableItems.add(expandGroup);
                List<TransferDetailItem> recordBeans = groupedRecords.get(key);
                if (null != recordBeans && recordBeans.size() > 0) {
                    for (MultiItemEntity detailItem : recordBeans) {
                        expandGroup.addSubItem((TransferDetailItem) detailItem);
                    }
                }
            }
            // Only headers sit at the top level here, so this sort orders months newest first;
            // sub-items were already ordered per group.
            Collections.sort(expandableItems, createDateComparator());
            view.showStocks(expandableItems);
        } else {
            view.dismissList();
        }
    }

    /**
     * Picks the source pattern from length and separators. Up to 8 characters means yyyyMMdd, and
     * longer ones mean yyyyMMddHHmmss. With "/" the choice is yyyy/MM/dd up to 10 characters, else
     * yyyy/MM/dd HH:mm. A "-" check runs last and overrides both, choosing yyyy-MM-dd or
     * yyyy-MM-dd HH:mm:ss. Null or empty input returns "".
     */
    public String formatDate(String date, String formatDate) {
        if (TextUtils.isEmpty(date)) return "";
        String sourceFormat = date.length() <= 8 ? "yyyyMMdd" : "yyyyMMddHHmmss";
        if (date.contains("/")) {
            sourceFormat = date.length() <= 10 ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm";
        }
        if (date.contains("-")) {
            sourceFormat = date.length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        }
        return DateFormatUtil.reformatDate(date, sourceFormat, formatDate);
    }

    /**
     * Codes "1", "2" and "3" map to string resources. Any other code comes back unchanged, so the
     * type filter compares it as raw text.
     */
    public String getTransferTypeLabel(String transferType) {
        if (TextUtils.equals(transferType, "1")) {
            return ResourceUtils.getString2(R.string.btrade_bankTransferIn);
        } else if (TextUtils.equals(transferType, "2")) {
            return ResourceUtils.getString2(R.string.btrade_bankTransferOut);
        } else if (TextUtils.equals(transferType, "3")) {
            return ResourceUtils.getString2(R.string.btrade_yuyueqvkuan);
        }
        return transferType;
    }

    /**
     * Each setRange method formats today's end date first, then moves the same Calendar back and
     * formats the begin date. The order matters, because add mutates the Calendar.
     */
    public final void setRangeLastWeek() {
        Calendar calendar = Calendar.getInstance();
        endDate = DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
        calendar.add(Calendar.DATE, -7);
        beginDate = DateFormatUtil.formatCalendar(calendar, "yyyy/MM/dd");
    }

    public final void setRangeLastMonth() {
        Calendar calendar = Calendar.getInstance();
        endDate = DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
        // Calendar.add clamps the day: stepping back from the 31st into a shorter month lands on
        // that month's last day.
        calendar.add(Calendar.MONTH, -1);
        beginDate = DateFormatUtil.formatCalendar(calendar, "yyyy/MM/dd");
    }

    public final void setRangeLastThreeMonths() {
        Calendar calendar = Calendar.getInstance();
        endDate = DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
        calendar.add(Calendar.MONTH, -3);
        beginDate = DateFormatUtil.formatCalendar(calendar, "yyyy/MM/dd");
    }

    public final void setRangeLastHalfYear() {
        Calendar calendar = Calendar.getInstance();
        endDate = DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
        calendar.add(Calendar.MONTH, -6);
        beginDate = DateFormatUtil.formatCalendar(calendar, "yyyy/MM/dd");
    }

    public final void setRangeLastYear() {
        Calendar calendar = Calendar.getInstance();
        endDate = DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
        // Stepping back a year from February 29 lands on February 28.
        calendar.add(Calendar.YEAR, -1);
        beginDate = DateFormatUtil.formatCalendar(calendar, "yyyy/MM/dd");
    }
}
