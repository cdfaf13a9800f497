/*
 * Splits a query response's rows into master, entitlement and subscription lists by their type
 * field, and rewrites quantity text through StringHelper.cutInteger. It then copies quantities and
 * rights codes between rows that share a trimmed ref_no, changing the rows in place.
 * getFutureSubscriptions takes the groups from splitRecords and keeps master rows that have a
 * matching entitlement and a subscription date that compares later than the current time. It
 * returns them sorted by that date.
 */
package unnamed;

import com.evdevan.comm.utils.StringHelper;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RecordUtils {
    /**
     * Null becomes an empty string, so callers can use isEmpty and equalsIgnoreCase without a null
     * check.
     */
    public static String trimNullSafe(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Same result as trimNullSafe; the sort comparator below uses it.
     */
    public static String trimValue(String value) {
        return trimNullSafe(value);
    }

    /**
     * Passes the value through StringHelper.cutInteger and turns the result back into text with
     * String.valueOf.
     */
    public static String cutIntegerText(String value) {
        return String.valueOf(StringHelper.cutInteger(value));
    }

    public static RecordGroups splitRecords(QueryExResponse response) {
        if (!QueryExResponse.isNotNull(response)) {
            // When the response fails the isNotNull check, three empty, modifiable lists are
            // returned instead of null, so callers can iterate without checks.
            return new RecordGroups(new ArrayList<QueryExResponse.Records.RowItem>(),
                    new ArrayList<QueryExResponse.Records.RowItem>(),
                    new ArrayList<QueryExResponse.Records.RowItem>());
        }
        List<QueryExResponse.Records.RowItem> sourceRows = response.records.row;
        List<QueryExResponse.Records.RowItem> masterList = new ArrayList<QueryExResponse.Records.RowItem>();
        List<QueryExResponse.Records.RowItem> entitlementList = new ArrayList<QueryExResponse.Records.RowItem>();
        List<QueryExResponse.Records.RowItem> subscriptionList = new ArrayList<QueryExResponse.Records.RowItem>();
        // Type matching trims the value and ignores case, and the continue statements put each row
        // in at most one list. Null rows and rows with any other type, including a blank one, are
        // dropped.
        for (QueryExResponse.Records.RowItem row : sourceRows) {
            if (row == null) {
                continue;
            }
            String type = trimNullSafe(row.type);
            if ("master_list".equalsIgnoreCase(type)) {
                masterList.add(row);
                continue;
            }
            if ("entitlement_list".equalsIgnoreCase(type)) {
                entitlementList.add(row);
                continue;
            }
            if ("subscription_list".equalsIgnoreCase(type)) {
                subscriptionList.add(row);
            }
        }

        // The status check runs after cutIntegerText. Any status other than A, including a blank
        // one, keeps its ledger quantity but has both subscription quantities set to "0".
        for (QueryExResponse.Records.RowItem row : subscriptionList) {
            if (row == null) {
                continue;
            }
            row.ledge_quty = cutIntegerText(row.ledge_quty);
            row.subscription_qty = cutIntegerText(row.subscription_qty);
            row.excess_subscription_qty = cutIntegerText(row.excess_subscription_qty);
            String status = trimNullSafe(row.status);
            if (!"A".equalsIgnoreCase(status)) {
                row.subscription_qty = "0";
                row.excess_subscription_qty = "0";
            }
        }

        // Entitlement rows only get their ledger quantity normalised here.
        for (QueryExResponse.Records.RowItem row : entitlementList) {
            if (row == null) {
                continue;
            }
            row.ledge_quty = cutIntegerText(row.ledge_quty);
        }

        for (QueryExResponse.Records.RowItem row : masterList) {
            if (row == null) {
                continue;
            }
            row.ledge_quty = cutIntegerText(row.ledge_quty);
            row.subscription_qty = cutIntegerText(row.subscription_qty);
            row.excess_subscription_qty = cutIntegerText(row.excess_subscription_qty);
        }

        // Each list is indexed by trimmed ref_no, and blank refs are left out. If two rows share a
        // ref, the later row wins because put overwrites the earlier one.
        Map<String, QueryExResponse.Records.RowItem> entitlementByRef =
                new HashMap<String, QueryExResponse.Records.RowItem>();
        for (QueryExResponse.Records.RowItem row : entitlementList) {
            if (row == null) {
                continue;
            }
            String refNo = trimNullSafe(row.ref_no);
            if (!refNo.isEmpty()) {
                entitlementByRef.put(refNo, row);
            }
        }
        Map<String, QueryExResponse.Records.RowItem> subscriptionByRef =
                new HashMap<String, QueryExResponse.Records.RowItem>();
        for (QueryExResponse.Records.RowItem row : subscriptionList) {
            if (row == null) {
                continue;
            }
            String refNo = trimNullSafe(row.ref_no);
            if (!refNo.isEmpty()) {
                subscriptionByRef.put(refNo, row);
            }
        }
        Map<String, QueryExResponse.Records.RowItem> masterByRef =
                new HashMap<String, QueryExResponse.Records.RowItem>();
        for (QueryExResponse.Records.RowItem row : masterList) {
            if (row == null) {
                continue;
            }
            String refNo = trimNullSafe(row.ref_no);
            if (!refNo.isEmpty()) {
                masterByRef.put(refNo, row);
            }
        }

        // Master rows take ledge_quty from the entitlement with the same ref, and both
        // subscription quantities from the matching subscription. Subscriptions were already
        // zeroed above, so a master whose subscription has status X ends with "0" in both fields.
        // A field with no matching row keeps the master's own normalised value.
        for (QueryExResponse.Records.RowItem row : masterList) {
            if (row == null) {
                continue;
            }
            String refNo = trimNullSafe(row.ref_no);
            if (refNo.isEmpty()) {
                continue;
            }
            QueryExResponse.Records.RowItem entitlement = entitlementByRef.get(refNo);
            if (entitlement != null) {
                row.ledge_quty = cutIntegerText(entitlement.ledge_quty);
            }
            QueryExResponse.Records.RowItem subscription = subscriptionByRef.get(refNo);
            if (subscription != null) {
                row.subscription_qty = cutIntegerText(subscription.subscription_qty);
                row.excess_subscription_qty = cutIntegerText(subscription.excess_subscription_qty);
            }
        }

        // Subscription rows take ledge_quty from a matching entitlement, which replaces the value
        // normalised earlier.
        for (QueryExResponse.Records.RowItem row : subscriptionList) {
            if (row == null) {
                continue;
            }
            String refNo = trimNullSafe(row.ref_no);
            if (refNo.isEmpty()) {
                continue;
            }
            QueryExResponse.Records.RowItem entitlement = entitlementByRef.get(refNo);
            if (entitlement != null) {
                row.ledge_quty = cutIntegerText(entitlement.ledge_quty);
                // A non-blank entitlement rights_code wins and skips the master lookup. The
                // master's code is used only when there is no entitlement or its code is blank;
                // for example, a blank entitlement code and a master code of R1 gives R1. If both
                // codes are blank, the row keeps its own rights_code.
                String rightsCode = trimNullSafe(entitlement.rights_code);
                if (!rightsCode.isEmpty()) {
                    row.rights_code = rightsCode;
                    continue;
                }
            }
            QueryExResponse.Records.RowItem master = masterByRef.get(refNo);
            if (master != null) {
                String rightsCode = trimNullSafe(master.rights_code);
                if (!rightsCode.isEmpty()) {
                    row.rights_code = rightsCode;
                }
            }
        }

        // These are the same list instances that were filled and changed above, not copies.
        return new RecordGroups(masterList, entitlementList, subscriptionList);
    }

    /**
     * Returns a raw List of RowItem. It is empty when groups, its master list or its entitlement
     * list is null; subscriptionList is never read.
     */
    public static List getFutureSubscriptions(RecordGroups groups) {
        List futureList = new ArrayList();
        if (groups == null) {
            return futureList;
        }
        List masterList = groups.masterList;
        List entitlementList = groups.entitlementList;
        if (masterList == null || entitlementList == null) {
            return futureList;
        }

        // Only master rows whose trimmed ref_no appears among the entitlement refs can qualify.
        Set entitledRefNos = new HashSet();
        Iterator entIter = entitlementList.iterator();
        while (entIter.hasNext()) {
            QueryExResponse.Records.RowItem entitlement = (QueryExResponse.Records.RowItem) entIter.next();
            if (entitlement == null) {
                continue;
            }
            String refNo = trimNullSafe(entitlement.ref_no);
            if (!refNo.isEmpty()) {
                entitledRefNos.add(refNo);
            }
        }

        // The current time is formatted with the same pattern passed to compareDates for
        // subscription_date. Rows for which compareDates returns a positive value against now are
        // kept.
        SimpleDateFormat rightsSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String nowStr = rightsSdf.format(Calendar.getInstance().getTime());
        Iterator masterIter = masterList.iterator();
        while (masterIter.hasNext()) {
            QueryExResponse.Records.RowItem master = (QueryExResponse.Records.RowItem) masterIter.next();
            if (master == null) {
                continue;
            }
            String refNo = master.ref_no;
            // The ref is trimmed before the lookup to match how the set was built; a null ref is
            // skipped.
            if (refNo == null || !entitledRefNos.contains(refNo.trim())) {
                continue;
            }
            String sd = master.subscription_date;
            if (sd == null || sd.trim().isEmpty()) {
                continue;
            }
            if (DateFormatUtil.compareDates(sd, nowStr, "yyyy/MM/dd HH:mm:ss") > 0) {
                futureList.add(master);
            }
        }

        // Rows that reach futureList are non-null and have a non-blank date, so the null and blank
        // branches of the comparator never fire for them.
        Collections.sort(futureList, new Comparator() {
            public int compareItems(QueryExResponse.Records.RowItem a,
                                    QueryExResponse.Records.RowItem b) {
                String as = RecordUtils.trimValue(a == null ? null : a.subscription_date);
                String bs = RecordUtils.trimValue(b == null ? null : b.subscription_date);
                if (as.isEmpty() && bs.isEmpty()) {
                    return 0;
                }
                // A blank date sorts after a non-blank one: comparing a blank date with X returns
                // 1.
                if (as.isEmpty()) {
                    return 1;
                }
                if (bs.isEmpty()) {
                    return -1;
                }
                return DateFormatUtil.compareDates(as, bs, "yyyy/MM/dd HH:mm:ss");
            }

            // The Comparator is raw, so compare takes Object and casts; an element that is not a
            // RowItem throws ClassCastException.
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareItems((QueryExResponse.Records.RowItem) lhs, (QueryExResponse.Records.RowItem) rhs);
            }
        });
        return futureList;
    }

    /**
     * Holds the three lists built by splitRecords. The fields are final, but the lists themselves
     * stay modifiable and are the same objects the caller passed in.
     */
    public static class RecordGroups {
        public final List masterList;
        public final List entitlementList;
        public final List subscriptionList;

        public RecordGroups(List masterList,
                            List entitlementList,
                            List subscriptionList) {
            this.masterList = masterList;
            this.entitlementList = entitlementList;
            this.subscriptionList = subscriptionList;
        }
    }
}
