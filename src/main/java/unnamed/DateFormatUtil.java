/*
 * Static helpers that parse, format, compare and measure date strings, Dates and Calendars, plus a
 * lookup from minute counts to labels. Most methods build a fresh SimpleDateFormat on each call.
 * The formatters that borrow the shared defaultFormat lock it and reapply their pattern inside the
 * lock. Most failures are caught, logged or printed, and mapped to a result such as "", null, 0,
 * -2, false or the input string; daysBetween instead throws ParseException. Parsing and formatting
 * use the device's default time zone unless a method sets GMT+8, Asia/Shanghai or
 * America/New_York.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fennoto.module.tradecomm.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 描述： 日期工具类
 */
public  abstract class DateFormatUtil {

    /**
     * Shared, mutable formatter whose pattern is whatever the last caller applied. Every user must
     * therefore hold its lock across applyPattern and format, as reformatDate, formatCalendar and
     * formatDate do. It keeps the default locale and time zone.
     */
    public static final SimpleDateFormat defaultFormat = new SimpleDateFormat();

    /**
     * Compares formatted strings, not dates, so the pattern must sort like time (e.g.
     * yyyyMMddHHmmss). An empty date gives false; a pattern that cannot format gives true.
     * True while date is still after now: the session checks pass an expiry time here.
     */
    public static boolean isBeforeNowBeijing(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        try {
            String now = getNowTimeBeijing(pattern);
            if (TextUtils.isEmpty(now)) {
                return true;
            }
            // Plain string order: with pattern "HHmm", now "0930" against date "1015" gives true.
            return now.compareTo(date) < 0;
        } catch (Exception e) {
            AppLogger.error("beforeDateBeijing 错误  ,pattern=" + pattern + ",date=" + date, e.getMessage());
        }
        return false;
    }

    /**
     * Parses both strings with pattern in the default locale and returns -1, 1 or 0 by instant
     * order. Any exception, such as an unparseable string, yields -2, so callers can tell failure
     * apart from equality, unlike with compareDates.
     */
    public static int compareDatesExact(String dateStr1, String dateStr2, String pattern) {
        try {
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(df.parse(dateStr1));
            c2.setTime(df.parse(dateStr2));
            if (c1.before(c2)) {
                return -1;
            } else if (c1.after(c2)) {
                return 1;
            } else if (c1.equals(c2)) {
                return 0;
            }
            // Reached only when the calendars are neither before nor after each other, yet
            // Calendar.equals, which also compares calendar settings besides the instant, reports
            // them different.
            return -2;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * 比较两个日期字符串： 以pattern的格式进行比较
     *
     * @param dateStr1 第一个日期字符串
     * @param dateStr2 第二个日期字符串
     * @return 如果dateStr1大，返回1；如果dateStr2大，返回-1；否则，返回0
     */
    public static int compareDates(String dateStr1, String dateStr2, String pattern) {
        try {
            DateFormat df = new SimpleDateFormat(pattern);
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(df.parse(dateStr1));
            c2.setTime(df.parse(dateStr2));
            return c1.compareTo(c2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so an unparseable input looks the same as equal
        // dates. Other exceptions, such as a malformed pattern, propagate to the caller.
        return 0;
    }

    /**
     * 判断dateTime是否是有效时间
     */
    public static boolean isValidDateTime(String dateTime) {
        // Patterns are tried in order and the first that parses wins. parse(String) needs only a
        // leading match, so trailing text after a valid date is accepted. Default parsing is
        // lenient, so out-of-range fields such as month 13 roll over instead of failing.
        String[] pattern = {"yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        for (String aPattern : pattern) {
            try {
                DateFormat df = new SimpleDateFormat(aPattern, Locale.getDefault());
                df.parse(dateTime);
                return true;
            } catch (Exception ex) {
                AppLogger.warn("getDateFromString 错误  ,dateTimeString=" + dateTime, ex.getMessage());
            }
        }
        AppLogger.debug("没有匹配到日期格式 " + dateTime);
        return false;
    }

    /**
     * 获取两个日期相隔天数
     */
    public static int daysBetween(String smdate, String bdate, String format) throws ParseException {
        // Parse failures reach the caller as ParseException instead of being caught here.
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date d1 = df.parse(smdate);
        Date d2 = df.parse(bdate);
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);
        // Swapping makes cal1 the earlier date, so argument order does not matter and the result
        // is never negative.
        if (cal1.after(cal2)) {
            cal1.setTime(d2);
            cal2.setTime(d1);
        }
        // Starts from the day-of-year difference and adds the length of each year from cal1's year
        // up to cal2's. Example: Dec 31 to Jan 1 of the next year gives year1 = 1 and day1 = 1 -
        // 365 = -364; adding 365 for a non-leap first year gives 1. Time of day is ignored.
        int year1 = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        int day1 = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < year1; i++) {
            day1 += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            cal1.set(Calendar.YEAR, cal1.get(Calendar.YEAR) + 1);
        }
        return day1;
    }

    /**
     * 获得两个日期(日历)间的天数 ,包含start,end
     */
    public static int countDaysInclusive(Calendar start, Calendar end) {

        try {
            // dayOne is a copy of start, while dayTwo is the end object itself, not a copy.
            Calendar dayOne = Calendar.getInstance();

            dayOne.setTime(start.getTime());

            Calendar dayTwo = end;

            if (dayOne.after(dayTwo)) {
                Calendar temp = dayOne;
                dayOne = dayTwo;
                dayTwo = temp;
            }

            // Same year-by-year counting as daysBetween. Start and end on the same day give 0 + 1
            // = 1; the 1st to the 3rd of a month gives 2 + 1 = 3.
            int years = dayTwo.get(Calendar.YEAR) - dayOne.get(Calendar.YEAR);

            int days = dayTwo.get(Calendar.DAY_OF_YEAR) - dayOne.get(Calendar.DAY_OF_YEAR);

            for (int i = 0; i < years; i++) {
                days += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
                dayOne.set(Calendar.YEAR, dayOne.get(Calendar.YEAR) + 1);
            }
            // +1 so that both start and end day are counted
            return days + 1;
        } catch (Exception e) {
            // Any exception, such as a null calendar, returns 0, a value a successful call never
            // produces.
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * 对日期字符串进行解析，进过多种格式进行匹配
     *
     * @param date 日期字符串
     * @return date
     */
    public static Date parseDate(String date) {
        Date time;
        DateFormat df;
        // Order matters: parse(String) accepts a leading match, so each time-bearing pattern must
        // come before its date-only form. Otherwise "yyyy/MM/dd" would consume the date and drop
        // the time. Each miss logs a warning, and null means no pattern matched.
        String[] pattern = {"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd"};

        for (String aPattern : pattern) {
            try {
                df = new SimpleDateFormat(aPattern, Locale.getDefault());
                time = df.parse(date);
                return time;
            } catch (Exception ex) {
                AppLogger.warn("getDateFromString 错误  ,date=" + date, ex.getMessage());
            }
        }
        AppLogger.debug("没有匹配到日期格式 " + date);
        return null;
    }

    /**
     * 对日期字符串进行解析
     *
     * @param date    日期字符串
     * @param pattern pattern
     * @return date
     */
    public static Date parseDateWithPattern(String date, String pattern) {
        // Returns null after logging on any failure, including a null date or a malformed pattern.
        try {
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            return df.parse(date);
        } catch (Exception ex) {
            AppLogger.error("getDateFromString 错误  ,date=" + date + ",format=" + pattern, ex.getMessage());
        }
        return null;
    }

    public static String reformatDate(String date, String patternFrom, String format) {
        // Starts as the input, so any parse or format failure returns date unchanged.
        String dateStr = date;
        try {
            // Parsing uses a private formatter; only the output step borrows defaultFormat under
            // its lock. Example: "0930" read with "HHmm" and written with "HH:mm" gives "09:30".
            SimpleDateFormat df = new SimpleDateFormat(patternFrom);
            Date d = df.parse(dateStr);
            synchronized (defaultFormat) {
                df = defaultFormat;
                df.applyPattern(format);
                dateStr = df.format(d);
            }
        } catch (Exception e) {
        }
        return dateStr;
    }

    /**
     * 格式化日期：将日历转化为指定格式的日期
     */
    public static String formatCalendar(Calendar calendar, String format) {
        try {
            // The lock is held from applyPattern through format, so no other thread can swap the
            // pattern in between. A bad pattern or a null calendar returns "".
            synchronized (defaultFormat) {
                SimpleDateFormat df = defaultFormat;
                df.applyPattern(format);
                return df.format(calendar.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 将date日期转化为指定格式的日期
     *
     * @param date   指定的日期
     * @param format 指定的格式
     * @return 格式化后的日期
     */
    public static String formatDate(Date date, String format) {
        try {
            synchronized (defaultFormat) {
                SimpleDateFormat df = defaultFormat;
                df.applyPattern(format);
                // Passes epoch milliseconds, which DateFormat.format(Object) accepts as a Number.
                return df.format(date.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 将date日期转化为指定格式的日期,时区在北京时区GMT+8
     *
     * @param date   指定的日期
     * @param format 指定的格式
     * @return 格式化后的日期, 时区在北京
     */
    public static String formatDateGmt8(Date date, String format) {
        try {
            // A new formatter per call, so no lock is needed and the GMT+8 zone never reaches
            // defaultFormat.
            SimpleDateFormat df = new SimpleDateFormat();
            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            df.applyPattern(format);
            return df.format(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 将时间日历转化为指定格式的日期,时区在北京时区GMT+8
     *
     * @param calendar 指定的日历
     * @param format   指定的格式
     * @return 格式化后的日期, 时区在北京
     */
    public static String formatCalendarGmt8(Calendar calendar, String format) {
        // calendar.getTime() runs outside any try, so a null calendar throws instead of giving "".
        return formatDateGmt8(calendar.getTime(), format);
    }

    /**
     * 获取当前时间的格式化
     *
     * @param format 日期格式
     * @return 当前时间的格式化
     */
    public static String getNowTime(String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            // Uses the device's default time zone, unlike the GMT+8 and New York variants below.
            return dateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            AppLogger.error("getNowTime 错误 : " + format);
        }
        return "";
    }

    /**
     * 获取当前GMT+8时间的格式化, 当前时间就是北京时间,因此时区为GMT+8
     *
     * @param format 日期格式
     * @return 当前时间的格式化
     */
    public static String getNowTimeBeijing(String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return dateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            AppLogger.error("getNowTimeBeijing 错误" + format, e.getMessage());
        }
        // isBeforeNowBeijing treats this empty result as true.
        return "";
    }

    /**
     * 获取美国纽约时间
     *
     * @param format 日期格式
     * @return 当前时间的格式化
     */
    public static String getNowTimeEst(String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            // America/New_York follows daylight saving, so its offset from GMT+8 changes during
            // the year.
            dateFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            return dateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            AppLogger.error("getNowTimeEST 错误" + format, e.getMessage());
        }
        return "";
    }

    /**
     * 根据日期格式与输入两个日期，返回两个日期相差的时间差(分钟)
     *
     * @param start  开始时间
     * @param end    结束时间
     * @param format 时间格式
     * @return 时间差
     */
    public static long minutesBetween(String start, String end, String format) {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d1 = sdf.parse(end);
            Date d2 = sdf.parse(start);

            if (d1 != null && d2 != null) {
                // Computes end minus start; integer division truncates toward zero. Start "10:00"
                // and end "11:30" give 90, and swapped arguments give -90; leftover seconds are
                // dropped.
                long diff = d1.getTime() - d2.getTime();
                return diff / 1000 / 60;
            }
        } catch (Exception e) {
            AppLogger.error("getTimeDiff 错误 start=" + start + ",end=" + end + ",pattern=" + format, e.getMessage());
        }
        // 0 also covers parse failures, so a failure cannot be told apart from equal times.
        return 0;
    }

    /**
     * 将时间字符串转化给定格式的美国纽约时间
     *
     * @param srcTime GMT+8时间
     * @param format  时间格式
     * @return 格式化的时间
     */
    public static String convertUsaEstTime(String srcTime, String srcFormat, String format) {

        try {
            // srcTime is read as Shanghai wall-clock time, and the same instant is then written as
            // New York time. Locale.US makes any month or day names English.
            TimeZone tokyo = TimeZone.getTimeZone("Asia/Shanghai");
            TimeZone nw3 = TimeZone.getTimeZone("America/New_York");
            SimpleDateFormat df = new SimpleDateFormat(srcFormat);
            df.setTimeZone(tokyo);
            Date d = df.parse(srcTime);
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            // The Shanghai formatting only feeds the console print; the returned string uses the
            // New York zone set below.
            sdf.setTimeZone(tokyo);  //上海时区
            System.out.println("Asia/Shanghai:" + sdf.format(d));   //转换{上海时区}时间
            sdf.setTimeZone(nw3);    //纽约时间
            System.out.println("America/New_York:" + sdf.format(d));  //转换{美国}时间
            return sdf.format(d);
        } catch (Exception e) {
            AppLogger.error("getUSA_EST_Time 错误 srcTime=" + srcTime, e.getMessage());
        }
        // Returns null, not "", on failure.
        return null;
    }

    /**
     * 获取昨天的日期
     *
     * @return yesterday
     */
    public static Date getYesterdayDate() {
        // Steps back one day in the device zone, formats the result in GMT+8, then reparses it
        // with parseDate in the device zone. On a GMT+8 device this only drops milliseconds;
        // elsewhere the result shifts by the gap between GMT+8 and the device offset.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        String date = DateFormatUtil.formatDateGmt8(c.getTime(), "yyyy/MM/dd HH:mm:ss");
        return DateFormatUtil.parseDate(date);
    }

    /**
     * 判断日期是否是同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // Both calendars use the default time zone, so "same day" means the same local calendar
        // date. Zeroing the time fields does not change the year, month or day being compared.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断日期是否是今天
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isToday(String strDateTime, String pattern) {
        try {

            // Today is formatted with the same pattern and reparsed, so the comparison works at
            // the pattern's precision. With yyyyMMdd any time today matches; with seconds in the
            // pattern only the current second does. compareDates returns 0 on a ParseException, so
            // an unparseable strDateTime also yields true.
            String nowDate = new SimpleDateFormat(pattern).format(new Date());
            int c1 = DateFormatUtil.compareDates(strDateTime, nowDate, pattern);
            return c1 == 0;
        } catch (Exception e) {
            AppLogger.error("比较今日出错了" + strDateTime + " " + pattern);
        }
        return false;
    }

    /**
     * 分钟数转换为可读的周期标签
     *
     * @param minutes 分钟数
     * @return 周期标签
     */
    public static String periodLabel(int minutes) {
        // Known minute counts map to localized string resources, and 60 * 24 * 365, one year of
        // minutes, has its own label. Any other value comes back as its digits, e.g. 45 gives
        // "45".
        if (minutes == 10) {
            return ResourceUtils.getString2(R.string.btrade_10fenzhong);
        } else if (minutes == 15) {
            return ResourceUtils.getString2(R.string.btrade_15fenzhong);
        } else if (minutes == 20) {
            return ResourceUtils.getString2(R.string.btrade_20fenzhong);
        } else if (minutes == 30) {
            return ResourceUtils.getString2(R.string.btrade_30fenzhong);
        } else if (minutes == 60) {
            return ResourceUtils.getString2(R.string.btrade_1xiaoshi);
        } else if (minutes == 120) {
            return ResourceUtils.getString2(R.string.btrade_2xiaoshi);
        } else if (minutes == 240) {
            return ResourceUtils.getString2(R.string.btrade_4xiaoshi);
        } else if (minutes == 360) {
            return ResourceUtils.getString2(R.string.btrade_6xiaoshi);
        } else if (minutes == 480) {
            return ResourceUtils.getString2(R.string.btrade_8xiaoshi);
        } else if (minutes == 60 * 24 * 365) {
            return ResourceUtils.getString2(R.string.btrade_changqiyouxiao);
        }

        return minutes + "";
    }
}
