package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date texts of the trade pages: a calendar formatted with a pattern, and whether a date text in a
 * pattern names today.
 */
public class DateTimeUtils {

    /** Today at the US market (New York), as a date of this device's clock (the non-HK accounts' date filter). */
    public static java.util.Date getMarketDate() {
        Calendar ny = Calendar.getInstance(java.util.TimeZone.getTimeZone("America/New_York"));
        Calendar local = Calendar.getInstance();
        local.set(ny.get(Calendar.YEAR), ny.get(Calendar.MONTH), ny.get(Calendar.DAY_OF_MONTH),
                ny.get(Calendar.HOUR_OF_DAY), ny.get(Calendar.MINUTE), ny.get(Calendar.SECOND));
        return local.getTime();
    }

    /** This time yesterday. */
    public static java.util.Date getYesterdayDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return c.getTime();
    }

    /** Whole calendar days from one day to another (negative when the second is earlier). */
    public static long daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        long diff = b.getTimeInMillis() - a.getTimeInMillis();
        return Math.round(diff / (24.0 * 60 * 60 * 1000));
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** A date text that is empty or not in the pattern is not today. */
    public static boolean isToday(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return false;
        }
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date));
            Calendar now = Calendar.getInstance();
            return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }

    /** The date of a text in the pattern; null for an empty text or one not in the pattern. */
    public static java.util.Date parseDateWithPattern(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether two dates fall on the same calendar day; a missing date is on none. */
    public static boolean isSameDay(java.util.Date a, java.util.Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** The date text in another pattern; a text not in the first pattern comes back as it was. */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        if (date == null || date.isEmpty()) {
            return date;
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The text of a period of minutes as the settings pages show it (30 minutes, 1 hour, ...;
     * a year or more is always valid); other lengths in minutes.
     */
    public static String periodLabel(int minutes) {
        switch (minutes) {
            case 10: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_10fenzhong);
            case 15: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_15fenzhong);
            case 20: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_20fenzhong);
            case 30: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_30fenzhong);
            case 60: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_1xiaoshi);
            case 120: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_2xiaoshi);
            case 240: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_4xiaoshi);
            case 360: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_6xiaoshi);
            case 480: return ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_8xiaoshi);
            default:
                return minutes >= 525600 ? ResourceUtils.getString2(com.fennoto.module.tradesettings.R.string.btrade_changqiyouxiao)
                        : minutes + " min";
        }
    }
}
