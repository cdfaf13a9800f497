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
}
