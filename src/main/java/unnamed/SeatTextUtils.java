/*
 * Builds display strings for broker seats: zero-padded codes, broker names looked up in
 * BrokerNameRegistry with string-resource fallbacks, and signed delay suffixes. The seat name
 * picks the full or the simplified registry name according to MarketQuoteHelper.isEnabled, and
 * BrokerSeatConfig decides the fallbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;

public abstract class SeatTextUtils {
    /**
     * Left-pads with zeros to four characters: 7 gives "0007", while 12345 is already longer and
     * is returned unchanged.
     */
    public static String parseCode(int code) {
        String num = "" + code;
        int length = num.length();
        for (int i = 0; i < 4 - length; ++i) {
            num = "0" + num;
        }
        return num;
    }

    /** The broker's short name from the name registry, or the fallback name when it has none. */
    public static String getBrokerName(Context context, int brokerCode) {
        String name = BrokerNameRegistry.getInstance().getSimplifiedName(brokerCode);
        return TextUtils.isEmpty(name) ? context.getString(R.string.huili_zhengquan) : name;
    }

    public static String getSeatName(Context context,int position) {
       return getSeatName(context,position, false);
    }

    public static String getSeatLabel(Context context, int position, boolean nightSkin) {
        return getSeatName(context, position, nightSkin);
    }

    /**
     * If isAnPan holds for the empty name and position is below 1, a resource string is returned
     * directly, without the leading space added at the end. Otherwise the registry name is used,
     * falling back to the simplified name and then to a night-only resource, and is returned with
     * a space in front, so an empty name yields " ".
     */
    public static String getSeatName(Context context,int position, boolean nightSkin) {
        String name = "";
        if (BrokerSeatConfig.getInstance().isAnPan(name) && position < 1) {
            if (nightSkin) {
                return context.getString(R.string.futuanpan);
            }else {
                return context.getString(R.string.huili_zhengquan);
            }
        }
        if (MarketQuoteHelper.isEnabled) {
            name = BrokerNameRegistry.getInstance().getName(position,BrokerSeatConfig.getInstance().isAnPan(name));
        } else {
            name = BrokerNameRegistry.getInstance().getSimplifiedName(position);
        }
        if (BrokerSeatConfig.getInstance().isAnPan("") && TextUtils.isEmpty(name)) {
            name = BrokerNameRegistry.getInstance().getSimplifiedName(position);
            if (TextUtils.isEmpty(name)) {
                if (nightSkin) {
                    name = context.getString(R.string.futuanpan);
                }else {
                    name = "";
                }
            }
        }
        return " " + (TextUtils.isEmpty(name) ? "" : name);
    }

    /**
     * Only a negative delay yields a suffix, signed by type: delay -3 gives "-3s" for type 1 and
     * "+3s" for type 2; other types and zero or positive delays give an empty string.
     */
    public static String getDelaySuffix(int type, int delay) {
        if (delay < 0) {
            int abs = Math.abs(delay);
            if (type == 1) {
                return "-" + abs + "s";
            }
            if (type == 2) {
                return "+" + abs + "s";
            }
        }
        return "";
    }
}
