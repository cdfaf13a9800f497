/*
 * Parses string-array resources into bean lists. Each entry is split on "|", or on ":" for bank
 * info, and fields are taken by position. Currency, transfer-type and status entries pass the
 * parts in order, while statement-type and statement-day entries pass the second part first. Only
 * parseStatuses catches errors; the other parsers throw on an entry with too few parts.
 */
package unnamed;

import android.content.Context;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_BankInfo;
import com.fennoto.css.app.dataservice.bean.CSS_Status;
import com.fennoto.css.app.dataservice.bean.CurrencyItem;
import com.fennoto.css.app.dataservice.bean.StatementTypeDayItem;
import com.fennoto.css.app.dataservice.bean.StatementTypeItem;
import com.fennoto.css.app.dataservice.bean.TransferTypeItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ResourceListParser {

    /**
     * Re-reads and re-parses the resource on every call. It falls back to the first currency when
     * no code matches, and an empty array throws IndexOutOfBoundsException.
     */
    public static CurrencyItem findCurrencyByCode(Context context, String currencyCode) {
        List<CurrencyItem> allCurrencies = parseCurrencyItems(context, R.array.css_drawing_ccy_list_all);

        for (CurrencyItem item : allCurrencies) {
            if (item.currencyCode.equals(currencyCode)) {
                return item;
            }
        }

        return allCurrencies.get(0);
    }


    public static ArrayList<CurrencyItem> parseCurrencyItems(Context context, int resId) {
        String[] currencyIds = context.getResources().getStringArray(resId);

        ArrayList<CurrencyItem> items = new ArrayList<>();
        CurrencyItem item;
        String[] currencyIdDesList;
        for (int i = 0; i < currencyIds.length; i++) {
            // split takes a regex, so the pipe is escaped; "A|B" gives ["A", "B"], and an entry
            // without a pipe throws at index 1.
            currencyIdDesList = currencyIds[i].split("\\|");

            item = new CurrencyItem(currencyIdDesList[0], currencyIdDesList[1]);

            items.add(item);
        }

        return items;
    }

    public static ArrayList<StatementTypeItem> parseStatementTypes(Context context, int resId) {
        String[] ids = context.getResources().getStringArray(resId);

        ArrayList<StatementTypeItem> items = new ArrayList<>();
        StatementTypeItem item;
        String[] idDesList;
        for (int i = 0; i < ids.length; i++) {
            idDesList = ids[i].split("\\|");

            // Parts are passed swapped: "A|B" calls the constructor with B, then A.
            item = new StatementTypeItem(idDesList[1], idDesList[0]);

            items.add(item);
        }

        return items;
    }

    public static ArrayList<TransferTypeItem> parseTransferTypes(Context context, int resId) {
        String[] ids = context.getResources().getStringArray(resId);

        ArrayList<TransferTypeItem> items = new ArrayList<>();
        TransferTypeItem item;
        String[] idDesList;
        for (int i = 0; i < ids.length; i++) {
            idDesList = ids[i].split("\\|");

            item = new TransferTypeItem(idDesList[0], idDesList[1]);

            items.add(item);
        }

        return items;
    }

    public static ArrayList<StatementTypeDayItem> parseStatementTypeDayItems(Context context, int resId) {
        String[] ids = context.getResources().getStringArray(resId);

        ArrayList<StatementTypeDayItem> items = new ArrayList<>();
        StatementTypeDayItem item;
        String[] idDesList;
        for (int i = 0; i < ids.length; i++) {
            idDesList = ids[i].split("\\|");

            // Swapped in the same way as statement types.
            item = new StatementTypeDayItem(idDesList[1], idDesList[0]);

            items.add(item);
        }

        return items;
    }

    public static ArrayList<CSS_BankInfo.Records.RowItem> parseBankInfo(Context context, int resId) {
        String[] banks = context.getResources().getStringArray(resId);

        ArrayList<CSS_BankInfo.Records.RowItem> items = new ArrayList<>();

        CSS_BankInfo.Records.RowItem item;
        String[] bankSplit;
        for (int i = 0; i < banks.length; i++) {
            // Expects at least four colon-separated parts: name, user id, bank id and currency.
            // Extra parts are ignored and fewer parts throw.
            bankSplit = banks[i].split(":");

            item = new CSS_BankInfo.Records.RowItem();
            item.bank_name = bankSplit[0];
            item.bank_user_id = bankSplit[1];
            item.bank_id = bankSplit[2];
            item.ccy = bankSplit[3];

            items.add(item);
        }

        return items;
    }

    public static List<CSS_Status> parseStatuses(Context context, int resId) {
        String[] statuses = context.getResources().getStringArray(resId);

        List<CSS_Status> statusList = new ArrayList<>();
        // The try wraps the whole loop, so one malformed entry stops parsing and the entries
        // gathered so far are returned.
        try {
            for (String s : statuses) {
                String[] ss = s.split("\\|");
                statusList.add(new CSS_Status(ss[0], ss[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusList;
    }
}
