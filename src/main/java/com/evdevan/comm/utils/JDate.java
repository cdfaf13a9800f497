/*
 * Static helpers that turn dates and times between text, Date, Calendar, epoch milliseconds and
 * packed integers such as yyyyMMdd dates and HHmmss times. They also compute day, minute and month
 * gaps, test whether now falls inside time windows, and build relative display labels. Many
 * parse-and-format methods reuse the single static sDateFormat and apply their own pattern to it
 * just before parsing or formatting. A few other static formatters are created lazily or up front
 * and keep their state between calls, so a setting made by one method is seen by every later one.
 * Many parse failures are caught and turned into a fallback such as null, 0, "" or the input text,
 * so callers test the result instead of catching exceptions.
 */
package com.evdevan.comm.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.language.LanguageTransferUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间工具类
 */
public class JDate {
	/**
	 * SimpleDateFormat patterns used by callers and by the methods below; dateTimeToMillis,
	 * dateRemoveSecond and createTime build their formatters from these constants.
	 */
	public static final String FORMAT_DATE_YYYYMMDD_With_Time = "yyyy/MM/dd HH:mm";
	public static final String FORMATTIMENOSECOND = "yyyy-MM-dd HH:mm";
	public static final String FORMAT_DATE_XieGangYYYYMMDD_With_Time_Second = "yyyy/MM/dd HH:mm:ss";
	public static final String FORMAT_DATE_MMDD_HHMM = "MM-dd HH:mm";
	public static final String FORMAT_DATE_MMDD_HHMM_Second = "MM/dd HH:mm";
	public static final String FORMAT_DATE_XieGangMMDD_With_Time = "MM/dd HH:mm:ss";
	public final static String FORMAT_DATE_YYYYMMDD_With_Time_Second = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Holds the same string as FORMAT_DATE_YYYYMMDD_With_Time_Second; createTime uses this one for
	 * both its strict and its lenient parse.
	 */
	public static final String FORMAT_DATE_YYYYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss";

	public final static String FORMAT_DATE_YYYYMMDD_Gang = "yyyy-MM-dd";

	public static final String FORMAT_DATE_YYYYMMDD_Dot = "yyyy.MM.dd";

	/**
	 * Example:2014/08/01
	 */
	public final static String FORMAT_DATE_YYYYMMDD = "yyyy/MM/dd";

	/**
	 * Eight-digit packed date pattern; getFormatDate(int, String) and getDate pad the integer on
	 * the left to eight digits before parsing with it.
	 */
	public final static String FORMAT_DATE_YYYYMMDD_SOURE = "yyyyMMdd";

	/**
	 * These two patterns begin with a space, so appending one to a date pattern such as
	 * FORMAT_DATE_YYYYMMDD gives a combined pattern like "yyyy/MM/dd HH:mm".
	 */
	public final static String FORMAT_DATE_HHmm = " HH:mm";
	public final static String FORMAT_DATE_MMDD = "MM/dd";
	public final static String FORMAT_DATE_HHmmss = " HH:mm:ss";
	public final static String FORMAT_DATE_HHMMSS = "HH:mm:ss";
	/**
	 * 极光推送使用的时间格式
	 */
	public final static String FORMAT_DATE_JPUSH = "yyyyMMddHHmmss";

	/**
	 * This formatter is shared. Each user applies its own pattern right before parse or format,
	 * because the instance keeps whatever pattern the previous caller left on it.
	 */
	private static SimpleDateFormat sDateFormat = new SimpleDateFormat();
	/**
	 * Created by stringToDateDay on its first call and reused afterwards; because the field is
	 * public, code elsewhere can replace it or reconfigure it.
	 */
	public static SimpleDateFormat simpleYY_MM_DD_DateFormat;

	/**
	 * 时间(HHmmss)加上指定分钟数，小时可超过24
	 * 
	 * @param time
	 *            格式为 HHmmss
	 * @param minutes
	 * @return HHmmss
	 */
	public static int addMinute(int time, int minutes) {
		// Only the minute field takes the added minutes, and the carry goes into the hour, which
		// is not wrapped at 24: 233000 plus 45 gives a total of 75 minutes, so hour 24 and minute
		// 15, and the result is 241500.
		int hour = getHour(time);
		int minute = getMinute(time);
		int second = getSecond(time);
		int totalMinute = minute + minutes;
		return (hour + totalMinute / 60) * 10000 + totalMinute % 60 * 100 + second;
	}

	/**
	 * 时间(HHmmss)加上指定分钟数，秒置为0
	 * 
	 * @param time
	 *            格式为 HHmmss
	 * @param minutes
	 * @return HHmm00
	 */
	public static int addMinute00(int time, int minutes) {
		// Same carry into the hour as addMinute, but the result always ends in 00: 93045 plus 20
		// gives hour 9 and minute 50, so the result is 95000.
		int hour = getHour(time);
		int minute = getMinute(time);
		getSecond(time);
		int totalMinute = minute + minutes;
		return (hour + totalMinute / 60) * 10000 + totalMinute % 60 * 100;
	}

	/**
	 * 时间(HHmmss)加上指定分钟数，结果限制在一天之内
	 * 
	 * @param time
	 *            格式为 HHmmss
	 * @param minutes
	 * @return HHmmss
	 */
	public static int addMinuteInDay(int time, int minutes) {
		int hour = getHour(time);
		int minute = getMinute(time);
		int second = getSecond(time);
		// Counting minutes from midnight modulo 1440 keeps the result within one day. Java's %
		// keeps the sign of the dividend, so a negative total is moved up by 1440: 3000 (00:30:00)
		// minus 45 gives -15, then 1425, which is 23:45, and the result is 234500 with the seconds
		// kept.
		int totalMinute = (hour * 60 + minute + minutes) % 1440;
		if (totalMinute < 0) {
			totalMinute += 1440;
		}
		return totalMinute / 60 * 10000 + totalMinute % 60 * 100 + second;
	}

	/**
	 * Formats the instant in the device time zone as an eight-digit string such as 20130618. A new
	 * formatter per call keeps this method independent of the shared sDateFormat.
	 */
	public static String convertTimeMD(long ms) {
		Date date = new Date(ms);
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}

	/**
	 * Four-digit hour and minute of the instant in the device time zone, e.g. "0905".
	 */
	public static String convertTimehm(long ms) {
		Date date = new Date(ms);
		return new SimpleDateFormat("HHmm").format(date);
	}

	/***
	 * 将日期, 整数(eg. 20130618)，格式化成指定的模式(eg. 2013/06/18)
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String getFormatDate(int date, String pattern) {
		try {
			// The shared formatter has to be switched to yyyyMMdd here because the previous user
			// may have left another pattern on it; the parse and the later format both run on the
			// same instance.
			sDateFormat.applyPattern(FORMAT_DATE_YYYYMMDD_SOURE);

			String dateStr = String.valueOf(date);
			// Padding restores leading zeros that an int cannot hold, so 10618 becomes "00010618";
			// numbers of more than eight digits pass through unpadded.
			while (dateStr.length() < 8) {
				dateStr = "0" + dateStr;
			}

			Date dt = sDateFormat.parse(dateStr);
			sDateFormat.applyPattern(pattern);
			return sDateFormat.format(dt);
		} catch (Exception e) {
			// Any failure, including a pattern that applyPattern rejects with
			// IllegalArgumentException, returns the plain decimal text of the input, such as
			// "20130618".
			return String.valueOf(date);
		}
	}

	/**
	 * Parses the text in the device time zone and maps Calendar.DAY_OF_WEEK, where 1 is Sunday and
	 * 7 is Saturday, to a string resource. At most one branch matches, so each += appends to an
	 * empty string. A ParseException prints its trace and the method returns "".
	 */
	public static String getWeek(String time, String pattern) {
		String value = "";
		DateFormat strtoDate = new SimpleDateFormat(pattern);
		Calendar cal = Calendar.getInstance();
		int dayOfWeek = 0;
		Date date;
		try {
			date = strtoDate.parse(time);
			cal.setTime(date);
			dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == 1) {
				value = BaseApplication.context_language.getString(R.string.base_sundy) + "";
			}
			if (dayOfWeek == 2) {
				value += BaseApplication.context_language.getString(R.string.base_monday);
			}
			if (dayOfWeek == 3) {
				value += BaseApplication.context_language.getString(R.string.base_tuesday);
			}
			if (dayOfWeek == 4) {
				value += BaseApplication.context_language.getString(R.string.base_wednesday);
			}
			if (dayOfWeek == 5) {
				value += BaseApplication.context_language.getString(R.string.base_tursday);
			}
			if (dayOfWeek == 6) {
				value += BaseApplication.context_language.getString(R.string.base_friday);
			}
			if (dayOfWeek == 7) {
				value += BaseApplication.context_language.getString(R.string.base_saturday);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return value;
	}

	/***
	 * 按指定模式把字符串解析成日期，解析失败返回null
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static Date getFormatDate(String date, String pattern) {
		// Empty or null text returns null without touching the shared formatter. The formatter is
		// lenient by default, and parsing stops once the pattern is matched, so any text after a
		// full match is ignored.
		if (!TextUtils.isEmpty(date)) {
			sDateFormat.applyPattern(pattern);
			Date dt = null;
			try {
				dt = sDateFormat.parse(date);
				return dt;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same lookup as getWeek, but the names come from LanguageTransferUtils: DAY_OF_WEEK 1
	 * (Sunday) maps to BASE_WEEK_7, and 2 through 7 map to BASE_WEEK_1 through BASE_WEEK_6.
	 */
	public static String getWeekChina(String time, String pattern) {
		String value = "";
		DateFormat strtoDate = new SimpleDateFormat(pattern);
		Calendar cal = Calendar.getInstance();
		int dayOfWeek = 0;
		Date date;
		try {
			date = strtoDate.parse(time);
			cal.setTime(date);
			dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == 1) {
				value = LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_7 + "";
			}
			if (dayOfWeek == 2) {
				value += LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_1;
			}
			if (dayOfWeek == 3) {
				value += LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_2;
			}
			if (dayOfWeek == 4) {
				value += LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_3;
			}
			if (dayOfWeek == 5) {
				value += LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_4;
			}
			if (dayOfWeek == 6) {
				value += LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_5;
			}
			if (dayOfWeek == 7) {
				value += LanguageTransferUtils.getInstance(BaseApplication.baseContext).BASE_WEEK_6;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return value;

	}

	/***
	 * 将时间, 整数(eg. 155138)，格式化成指定的模式(eg. 15:51)
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String getFormatTime(int date, String pattern) {
		// Same pad, parse and reformat steps as the int date overload, but on six digits with
		// HHmmss: 93000 becomes "093000", which parses as 09:30:00, and the pattern "HH:mm" then
		// gives "09:30". Any failure returns the decimal input.
		try {
			sDateFormat.applyPattern("HHmmss");

			String dateStr = String.valueOf(date);
			while (dateStr.length() < 6) {
				dateStr = "0" + dateStr;
			}

			Date dt = sDateFormat.parse(dateStr);
			sDateFormat.applyPattern(pattern);
			return sDateFormat.format(dt);
		} catch (Exception e) {
			return String.valueOf(date);
		}
	}

	/***
	 * 将日期字符串从一种格式转换成另一种格式
	 * 
	 * @param date
	 *            日期字符串
	 * @param src
	 *            字符串的时间格式（eg. yyyyMMdd）
	 * @param dest
	 *            字符串的结果时间格式（eg. yyyy/MM/dd）
	 * @return 空时返回""，解析失败返回原字符串
	 */
	public static String getFormatDate(String date, String src, String dest) {
		if (TextUtils.isEmpty(date)) {
			return "";
		}
		try {
			// Fresh formatters are used, so this overload never touches sDateFormat.
			// setLenient(false) makes an out-of-range field such as month 13 throw instead of
			// rolling into the next year. Example: "20130618" with src yyyyMMdd and dest
			// yyyy/MM/dd gives "2013/06/18".
			SimpleDateFormat sdf = new SimpleDateFormat(src);
			sdf.setLenient(false);
			Date mDate = sdf.parse(date);
			sdf = new SimpleDateFormat(dest);
			return sdf.format(mDate);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including an invalid src or dest pattern, returns the input unchanged.
			return date;
		}
	}

	/**
	 * 先按GMT-4解析，再按GMT+8格式化
	 * 
	 * @param date
	 * @param src
	 * @param dest
	 * @return
	 */
	public static String getFormatDateZone4(String date, String src, String dest) {
		try {
			// The text is read as a wall time at GMT-4 and written as a wall time at GMT+8, which
			// moves it twelve hours later: 20:00 becomes 08:00 on the following day.
			sDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-4"));
			sDateFormat.applyPattern(src);
			Date dt = sDateFormat.parse(date);
			// The finally block puts the shared sDateFormat back in the device zone afterwards.
			sDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			sDateFormat.applyPattern(dest);
			return sDateFormat.format(dt);
		} catch (Exception e) {
			// A failure, including null input, returns the input as text; the finally block still
			// restores the device time zone.
			return String.valueOf(date);
		} finally {
			sDateFormat.setTimeZone(TimeZone.getDefault());
		}
	}

	/**
	 * Parses with the shared formatter and the caller's pattern, then wraps the instant in a
	 * Calendar in the default zone; a ParseException prints its trace and gives null.
	 */
	public static Calendar getFormatDateCalendar(String date, String pattern) {
		Calendar mDC = null;
		sDateFormat.applyPattern(pattern);
		try {
			Date dt = sDateFormat.parse(date);
			mDC = Calendar.getInstance();
			mDC.setTime(dt);
			return mDC;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取年
	 * 
	 * @param date
	 *            格式为yyyyMMdd
	 * @return
	 */
	public static int getYear(int date) {
		// Packed yyyyMMdd arithmetic: 20130618 / 10000 is 2013.
		return date / 10000;
	}

	/***
	 * 获取月
	 * 
	 * @param date
	 *            格式为 yyyyMMdd
	 * @return
	 */
	public static int getMonth(int date) {
		// 20130618 % 10000 is 618, and 618 / 100 is 6.
		return (date % 10000) / 100;
	}

	/**
	 * 获取月-日
	 * 
	 * @param date
	 *            格式为 yyyyMMdd
	 * @return
	 */
	public static String getMonthAndDay(int date) {
		// Neither part is padded, so 20130618 gives "6-18".
		return getMonth(date) + "-" + getDay(date);
	}

	/**
	 * 获取日
	 * 
	 * @param date
	 *            格式为yyyyMMdd
	 * @return
	 */
	public static int getDay(int date) {
		// The last two digits: 18 for 20130618.
		return date % 100;
	}

	/**
	 * 用yyyyMMdd格式的整数获取Date.
	 * 
	 * @param date
	 * @return
	 */
	public static Date getDate(int date) {
		// Same eight-digit padding and yyyyMMdd parse on the shared formatter as
		// getFormatDate(int, String), but the Date itself is returned, or null after the stack
		// trace is printed.
		try {
			sDateFormat.applyPattern(FORMAT_DATE_YYYYMMDD_SOURE);

			String dateStr = String.valueOf(date);
			while (dateStr.length() < 8) {
				dateStr = "0" + dateStr;
			}
			return sDateFormat.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 返回当前日期字符串，带年月日单位 **/
	public static String getDateStringCurrent() {
		// Calendar.MONTH is zero-based, so one is added. Month and day are padded to two digits
		// and joined with the year through the BASE_YEAR, BASE_MONTH and BASE_DAY strings.
		Date today = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(today);
		int year = calendar.get(Calendar.YEAR); // 获取年
		int month = calendar.get(Calendar.MONTH); // 获取月
		month += 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);// 获取日
		String monthString, dayString;
		monthString = month < 10 ? "0" + month : "" + month;
		dayString = day < 10 ? "0" + day : "" + day;
		return year + LanguageTransferUtils.getInstance().BASE_YEAR + monthString
				+ LanguageTransferUtils.getInstance().BASE_MONTH + dayString
				+ LanguageTransferUtils.getInstance().BASE_DAY;
	}

	// 算出某个日期距离现在的天数
	public static int getDateSpaceDays(String date) {
		// The gap is taken as an absolute value, so past and future dates both count upward, and
		// the double division is truncated toward zero: 36 hours apart gives 1. A parse failure
		// also returns 0.
		int stace = 0;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		long sum = 0;
		try {
			sum = df.parse(date).getTime();

			long dou = Math.abs(sum - curDate.getTime());
			stace = (int) (dou / 1000.0 / 60 / 60 / 24);
		} catch (Exception e) {
			e.printStackTrace();
			stace = 0;
		}
		return stace;
	}

	// 算出某个日期距离现在的天数
	public static int getDateSpaceDaysFromTodayInt(String date, String TIME_FLAG) {
		// Same computation as getDateSpaceDays, but the date is parsed with the caller's pattern
		// TIME_FLAG.
		int stace = 0;
		SimpleDateFormat df = new SimpleDateFormat(TIME_FLAG);
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		long sum = 0;
		try {
			sum = df.parse(date).getTime();

			long dou = Math.abs(sum - curDate.getTime());
			stace = (int) (dou / 1000.0 / 60 / 60 / 24);
		} catch (Exception e) {
			e.printStackTrace();
			stace = 0;
		}
		return stace;
	}

	/**
	 * Static formatters shared by several methods below. strToYYMMDDFormat and
	 * strToYY_MM_DD_Format call setLenient(false) on yymmddsdf, and that setting stays in place
	 * for every later user of the instance.
	 */
	static SimpleDateFormat yymmddsdf = new SimpleDateFormat("yyyy-MM-dd");
	static SimpleDateFormat yymmddhms = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	/**
	 * @param currentTime
	 *            接口时间
	 * @return true表示为未来还未开始，false为已经开始！
	 */
	public static boolean beforeActivityTimes(Date currentTime) {
		// True only while the given instant is still ahead of the device clock; a null argument
		// gives false.
		boolean isbefore = false;
		Date activitytime = new Date(System.currentTimeMillis());

		if (currentTime != null) {
			isbefore = activitytime.before(currentTime);
		}
		return isbefore;
	}

	/**
	 * 是否在活动有效期之内
	 * 
	 * @param times
	 *            开始时间 yyyy-MM-dd HH:mm
	 * @param currentTime
	 *            结束时间 yyyy-MM-dd HH:mm
	 * @return
	 */
	public static boolean inActivityTimes(String times, String currentTime) {
		// endtime holds the parsed first argument and starttime the parsed second one, so the
		// result is true only when now is strictly after the first and strictly before the second.
		// If either string fails to parse, isreachstart stays false and the method returns false.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date activitytime = new Date(System.currentTimeMillis());
		Date endtime = null;
		Date starttime = null;

		boolean isreachend = true;
		boolean isreachstart = false;
		try {
			endtime = df.parse(times);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			starttime = df.parse(currentTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (endtime != null && starttime != null) {
			isreachend = activitytime.before(starttime);
			isreachstart = activitytime.after(endtime);
		}
		if (isreachend && isreachstart) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断现在是否在有效活动日期有效，还没有开始的，或者已经结束的，返回false
	 * 
	 * @param starttime
	 * @param endtime
	 * @return 是否在这个日期的范围为true，不再的范围为false
	 */
	public static boolean inActivityTimes(Date starttime, Date endtime) {
		// Both bounds are exclusive, so now equal to either bound to the millisecond gives false;
		// a null bound also gives false.
		Date activitytime = new Date(System.currentTimeMillis());
		if (starttime != null && endtime != null) {
			if (activitytime.before(endtime) && activitytime.after(starttime)) {

				return true;
			} else {
				return false;
			}
		}

		return false;

	}

	/**
	 * 现在是否在 [date - startDays天, date - endDays天] 之间（不含两端）
	 * 
	 * @param date
	 * @param startDays
	 * @param endDays
	 * @return
	 */
	public static boolean inActivityTimes(Date date, int startDays, int endDays) {
		// The window runs from date minus endDays days to date minus startDays days, with both
		// ends exclusive, so it is non-empty only when endDays is greater than startDays. With
		// startDays 1 and endDays 3, now must fall between three days and one day before date. A
		// null date gives false.
		Date present = new Date(System.currentTimeMillis());
		if (date != null) {
			Date rangeStart = datePlusByDay(date, endDays * -1);
			if (present.before(datePlusByDay(date, startDays * -1)) && present.after(rangeStart)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 现在是否在每天有效活动时间段，不在返回false；对活动开始时间，结束时间 格式为：(hh:mm) 如12:36
	 * 
	 * @param dayStarttime
	 * @param dayEndtime
	 * @return
	 */
	public static boolean inActivityTimes2(String dayStarttime, String dayEndtime) {
		// Only the device's current hour and minute are compared with start and end given as
		// "H:mm" text. Integer.valueOf throws NumberFormatException for non-numeric parts, and
		// nothing here catches it.
		if (TextUtils.isEmpty(dayStarttime) || TextUtils.isEmpty(dayEndtime)) {
			return false;
		}

		String[] startman = dayStarttime.split(":");
		String[] endman = dayEndtime.split(":");
		if (startman.length >= 2 && endman.length >= 2) {
			int startHour = Integer.valueOf(startman[0]);
			int startminMin = Integer.valueOf(startman[1]);

			int endHour = Integer.valueOf(endman[0]);
			int endminMin = Integer.valueOf(endman[1]);
			java.util.Calendar cal = java.util.Calendar.getInstance();
			int nowhour = cal.get(Calendar.HOUR_OF_DAY);
			int nowminu = cal.get(Calendar.MINUTE);

			// An hour strictly between the two bounds passes whatever its minute. In the start
			// hour the minute must be at or after the start minute, and in the end hour at or
			// before the end minute. With 09:30 to 11:15, 10:05 passes on the hour test, 09:29
			// fails and 11:15 passes.
			if (nowhour > startHour && nowhour < endHour) {
				return true;
			} else {
				if (nowhour == startHour) {
					if (nowminu >= startminMin) {
						return true;
					}
				} else if (nowhour == endHour) {
					if (nowminu <= endminMin) {
						return true;
					}
				}
			}

		}

		return false;

	}

	/**
	 * @return false表示已经时效了，true表示活动还有效
	 */
	public static boolean remainActivityTimes(String ActivityStartTime, int type, int flInt_ActBefStart_Minutes,
			int flInt_ActBefEnd_Minutes, String ActivityfulP1_PerDayStartTime, String ActivityfulP2_PerDayEndTime,
			String ActivityFullP1_EndTime) {

		// First the date part of ActivityFullP1_EndTime is joined with " 23:59" and parsed as
		// yyyy-MM-dd HH:mm, and now must still be before that moment. If it does not parse, the
		// null date makes beforeActivityTimes return false, and so does this method.
		boolean AtivetytimesValide = false;
		boolean pertimesValide = true;
		String completeTime = ActivityFullP1_EndTime + " " + "23:59";
		Date circleCompleteTime = stringToDate(completeTime, FORMATTIMENOSECOND);
		boolean stillremindTimesValide = false;

		stillremindTimesValide = beforeActivityTimes(circleCompleteTime);
		if (!stillremindTimesValide) {
			return false;
		}
		// Type 1 needs both the day-offset window around ActivityStartTime from
		// inActivityTimes(Date, int, int) and the daily window from inActivityTimes2. The two int
		// arguments are passed through as day counts.
		if (type == 1) {
			Date actStartTime = stringToDate(ActivityStartTime, FORMATTIMENOSECOND);
			AtivetytimesValide = inActivityTimes(actStartTime, flInt_ActBefStart_Minutes, flInt_ActBefEnd_Minutes);

			if (AtivetytimesValide) {
				pertimesValide = inActivityTimes2(ActivityfulP1_PerDayStartTime, ActivityfulP2_PerDayEndTime);
			}

			if (AtivetytimesValide && pertimesValide) {

				return true;
			} else {

				return false;
			}
		} else if (type == 2) {
			// Type 2 needs now to be past ActivityStartTime shifted by flInt_ActBefStart_Minutes,
			// which datePlusByDay adds as calendar days, and then inside the daily window from
			// inActivityTimes2.
			Date actStartTime = stringToDate(ActivityStartTime, FORMATTIMENOSECOND);

			Date actEndtime = datePlusByDay(actStartTime, flInt_ActBefStart_Minutes);

			Date present = new Date(System.currentTimeMillis());

			if (present.after(actEndtime)) {
				AtivetytimesValide = true;
			} else {
				AtivetytimesValide = false;
			}

			if (AtivetytimesValide) {
				pertimesValide = inActivityTimes2(ActivityfulP1_PerDayStartTime, ActivityfulP2_PerDayEndTime);
			}

			if (AtivetytimesValide && pertimesValide) {
				return true;
			} else {
				return false;
			}
		}
		// Any type other than 1 or 2 returns false.
		return false;

	}

	// 把yyyy-MM-dd日期转为 X月X日
	public static String toDateDayString(String yymmdd) {
		// Parses with the shared yymmddsdf, which may already be strict after a strToYYMMDDFormat
		// call. The month is moved up from zero-based and nothing is padded, so month 06 and day
		// 08 give 6 + BASE_MONTH + 8 + BASE_DAY.
		DateFormat df = yymmddsdf;
		try {
			if (!TextUtils.isEmpty(yymmdd)) {
				Date date = df.parse(yymmdd);

				java.util.Calendar cal = java.util.Calendar.getInstance();
				cal.setTime(date);
				int month = cal.get(Calendar.MONTH);
				month += 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);

				return month + LanguageTransferUtils.getInstance().BASE_MONTH + day
						+ LanguageTransferUtils.getInstance().BASE_DAY;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 输入时间与现在时间差值
	 * 
	 * @param date
	 *            时间的最后一定是yyyy-年 MM-月 dd-日 hh:mm在那个时间后面没有空格
	 * @return
	 */
	public static String setTime(String date) {
		// Builds a label from the age of the time. Within one minute, including times in the
		// future whose difference is negative, it is GANG_GANG. Up to an hour it is whole minutes
		// followed by FEN_ZHONG_QIAN. Later on the same calendar day it is "HH:mm", in another
		// year "yyyy-MM-dd", and otherwise "MM-dd HH:mm". Example: 150000 ms old gives 150000 /
		// 60000 = 2, so "2" + FEN_ZHONG_QIAN.
		long now = System.currentTimeMillis();

		String name = "";
		long times = dateTimeToMillis(date);
		// dateTimeToMillis returns 0 for empty or unparseable text, and in that case the input
		// itself is shown.
		if(times == 0){
			return date;
		}
		String mTime = JDate.getFormatDate(times, "HH:mm");
		String mTime1 = JDate.getFormatDate(times, "MM-dd HH:mm");
		String mTime2 = JDate.getFormatDate(times, "yyyy-MM-dd");
		long minus = now - times;

		if (minus <= 1000 * 60 * 1) {
			name = LanguageTransferUtils.getInstance().GANG_GANG;// 刚刚
		} else if (minus <= 1000 * 60 * 60 && minus > 1000 * 60 * 1) {
			name = (minus / (1000 * 60)) + LanguageTransferUtils.getInstance().FEN_ZHONG_QIAN;// 分钟前
		} else if (minus > 1000 * 60

				&& getFormatDate(now, "yyyy-MM-dd").equals(getFormatDate(times, "yyyy-MM-dd"))) {
			name = mTime;
		} else if (!getFormatDate(now, "yyyy").equals(getFormatDate(times, "yyyy"))) {
			name = mTime2;
		} else {
			name = mTime1;
		}
		return name;
	}

	/**
	 * 根据时间返回消息详情显示时间
	 * 
	 * @param date
	 * @return
	 */
	public static String getNoticeTime(String date) {
		// Same ladder as setTime, except that the same-year fallback is "MM-dd" without the time.
		long now = System.currentTimeMillis();

		String name = "";
		long times = dateTimeToMillis(date);
		String mTime = JDate.getFormatDate(times, "HH:mm");
		String mTime1 = JDate.getFormatDate(times, "MM-dd");
		String mTime2 = JDate.getFormatDate(times, "yyyy-MM-dd");
		long minus = now - times;

		if (minus <= 1000 * 60 * 1) {
			name = LanguageTransferUtils.getInstance().GANG_GANG;// 刚刚
		} else if (minus <= 1000 * 60 * 60 && minus > 1000 * 60 * 1) {
			name = (minus / (1000 * 60)) + LanguageTransferUtils.getInstance().FEN_ZHONG_QIAN;// 分钟前
		} else if (minus > 1000 * 60 && getFormatDate(now, "yyyy-MM-dd").equals(getFormatDate(times, "yyyy-MM-dd"))) {
			name = mTime;
		} else if (!getFormatDate(now, "yyyy").equals(getFormatDate(times, "yyyy"))) {
			name = mTime2;
		} else {
			name = mTime1;
		}
		return name;
	}

	/**
	 * 根据时间返回消息详情显示时间，美股市场直接返回yyyy-MM-dd
	 * 
	 * @param date
	 * @param market
	 * @return
	 */
	public static String getNoticeTime(String date, String market) {
		long now = System.currentTimeMillis();

		String name = "";
		long times = dateTimeToMillis(date);
		String mTime = JDate.getFormatDate(times, "HH:mm");
		String mTime1 = JDate.getFormatDate(times, "MM-dd");
		String mTime2 = JDate.getFormatDate(times, "yyyy-MM-dd");
		// When ReportBase.isUS(market) holds, the plain yyyy-MM-dd date is returned before any
		// relative label is tried. Otherwise the same-year fallback joins "MM-dd" and "HH:mm" with
		// a space.
		if (ReportBase.isUS(market)) {
			return mTime2;
		}
		long minus = now - times;

		if (minus <= 1000 * 60 * 1) {
			name = LanguageTransferUtils.getInstance().GANG_GANG;// 刚刚
		} else if (minus <= 1000 * 60 * 60 && minus > 1000 * 60 * 1) {
			name = (minus / (1000 * 60)) + LanguageTransferUtils.getInstance().FEN_ZHONG_QIAN;// 分钟前
		} else if (minus > 1000 * 60 && getFormatDate(now, "yyyy-MM-dd").equals(getFormatDate(times, "yyyy-MM-dd"))) {
			name = mTime;
		} else if (!getFormatDate(now, "yyyy").equals(getFormatDate(times, "yyyy"))) {
			name = mTime2;
		} else {
			name = mTime1 + " " + mTime;
		}
		return name;
	}

	/**
	 * Runs the same ladder as setTime but only records whether one of the first three branches was
	 * taken: within a minute, within an hour, or the same calendar day. A time in the future also
	 * counts, because its negative difference falls into the first branch.
	 */
	public static boolean isNewsNoticeToday(String date) {
		boolean isToday = false;
		long now = System.currentTimeMillis();

		String name = "";
		long times = dateTimeToMillis(date);
		String mTime = JDate.getFormatDate(times, "HH:mm");
		String mTime1 = JDate.getFormatDate(times, "MM-dd HH:mm");
		String mTime2 = JDate.getFormatDate(times, "yyyy-MM-dd");
		long minus = now - times;
		if (minus <= 1000 * 60 * 1) {
			name = LanguageTransferUtils.getInstance().GANG_GANG;// 刚刚
			isToday = true;
		} else if (minus <= 1000 * 60 * 60 && minus > 1000 * 60 * 1) {
			name = (minus / (1000 * 60)) + LanguageTransferUtils.getInstance().FEN_ZHONG_QIAN;// 分钟前
			isToday = true;
		} else if (minus > 1000 * 60

				&& getFormatDate(now, "yyyy-MM-dd").equals(getFormatDate(times, "yyyy-MM-dd"))) {
			name = mTime;
			isToday = true;
		} else if (!getFormatDate(now, "yyyy").equals(getFormatDate(times, "yyyy"))) {
			name = mTime2;
		} else {
			name = mTime1;

		}
		return isToday;

	}

	public static String getRefreshTime() {
		// Current device time with the same pattern as FORMAT_DATE_MMDD_HHMM_Second.
		DateFormat df = new SimpleDateFormat("MM/dd HH:mm");
		return df.format(new Date());
	}

	/**
	 * 判断日期是否在有效期内
	 * 
	 * @param endday
	 *            结束日期
	 * @return true 在有效内，false过期
	 */
	public static boolean beforeDate(String endday) {
		// Compares text, not dates: the current "yyyy/MM/dd HH:mm:ss" string from getNowTime2
		// against the date part of endday with dashes turned into slashes. The longer current
		// string shares the date prefix and so sorts after an equal date, which means an endday of
		// today returns false and only a later date returns true. The text order follows the date
		// order only for zero-padded yyyy/MM/dd values.
		if (TextUtils.isEmpty(endday)) {
			return true;
		}
		String todayDate = getNowTime2();

		if (TextUtils.isEmpty(todayDate)) {
			return true;
		}
		String end_formed = getBackslashedDate(endday);

		return todayDate.compareTo(end_formed) < 0;
	}

	// 删除秒的时间显示
	public static String getTimeNoSS(String time) {
		// Cuts at the last colon, so "10:30:15" becomes "10:30" and "10:30" becomes "10". Empty
		// text, or text without any colon, gives "".
		String ss = "";

		int index;
		if (!TextUtils.isEmpty(time)) {
			if (time.contains(":")) {
				index = time.lastIndexOf(":");
				ss = time.substring(0, index);
			}
		}

		return ss;
	}

	/**
	 * 获取两个日期的相差天数
	 * 
	 * @param startDate
	 * @param endDate
	 * @return 任一为null时返回-1
	 */
	public static int getIntervalDays(Date startDate, Date endDate) {
		// Counts whole 24-hour periods, truncated toward zero and negative when endDate is
		// earlier: 47 hours apart gives 1.
		if (startDate == null || endDate == null) {
			return -1;
		}
		return (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
	}

	/**
	 * 获取两个时间的相差天数
	 * 
	 * @param source
	 * @param mDate
	 * @param Pattern
	 * @return
	 */
	public static int getIntervalDays2(String source, String mDate, String Pattern) {

		// Both strings are parsed with Pattern. A ParseException prints its trace and leaves the
		// count at 0; a null argument returns -1.
		if (source == null || mDate == null) {
			return -1;
		}
		long between_days = 0;
		try {
			SimpleDateFormat df = new SimpleDateFormat(Pattern);

			Date begin = df.parse(source);

			Date end = new SimpleDateFormat(Pattern).parse(mDate);
			long between = (end.getTime() - begin.getTime());// 得到两者的毫秒数
			between_days = (between / (1000 * 60 * 60 * 24));

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) (between_days);
	}

	// 获取现在的时间
	public static String getNowTime() {
		// Formats with the shared yymmddsdf as yyyy-MM-dd.
		Date date = new Date(System.currentTimeMillis());
		DateFormat df = yymmddsdf;
		return df.format(date);
	}

	/**
	 * This string is what beforeDate compares against.
	 */
	public static String getNowTime2() {
		Date date = new Date(System.currentTimeMillis());
		DateFormat df = yymmddhms;
		return df.format(date);
	}

	// 把时间字符串中的时分转为int(HHmm)
	public static int subtimeToint(String time) {
		// Reads fixed character positions of a "yyyy-MM-dd HH:mm" layout, with the hour at indexes
		// 11 and 12 and the minutes at 14 and 15: "2013-06-18 09:05" gives "0905", then 905.
		// Strings shorter than 16 characters give 0, and a non-digit in those positions throws
		// NumberFormatException.
		int hhmm = 0;
		if (!TextUtils.isEmpty(time)) {
			if (time.length() >= 16) {
				time = time.substring(11, 13) + time.substring(14, 16);
				hhmm = Integer.valueOf(time);
			}
		}

		return hhmm;
	}

	// 返回当前日期 yyyy-MM-dd
	public static String getCurrentYearDate() {
		Date date = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(date);
	}

	/**
	 * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
	 * which is not caught here.
	 */
	public static String getCurrentDateFormat(String time_formart) {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat(time_formart);
		return df.format(date);
	}

	/**
	 * 当前日期 yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getCurrentDateFormat() {
		Date date = new Date();
		return yymmddsdf.format(date);
	}

	/**
	 * 按格式解析后再按同一格式输出
	 * 
	 * @param time
	 * @return 解析失败返回""
	 */
	public static final String getTimeString(String time, String time_formart) {
		// Round-trips through getTimeLong, so lenient parsing normalizes the text: with
		// "yyyy-MM-dd", a day 30 in February rolls into March. A parse failure yields 0 and thus
		// "".
		DateFormat df = new SimpleDateFormat(time_formart);
		Long times = getTimeLong(time, time_formart);
		if (times == 0) {
			return "";
		}
		return df.format(new Date(times));
	}

	/**
	 * 时间格式化成年和月份
	 * 
	 * @param time
	 * @return 如 2016M1
	 */
	public static final String getTimeStringM(String time, String time_formart) {
		// Calendar.MONTH is zero-based, so one is added, and the month is not padded. When parsing
		// fails, getTimeLong gives 0 and the input text is returned unchanged.
		Long times = getTimeLong(time, time_formart);
		if (times != 0) {
			Date d = new Date(times);
			java.util.Calendar cal = java.util.Calendar.getInstance();
			cal.setTime(d);
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH);
			month += 1;
			if (year != 0 && month != 0) {
				time = year + "M" + month;

			}
		}
		return time;

	}

	/**
	 * 格式化时间为Long
	 * 
	 * @param timePatten
	 *            格式
	 * @return
	 */
	public static Long getTimeLong(String time, String timePatten) {
		// Epoch milliseconds in the device zone; any failure, including null text or an invalid
		// pattern, prints the trace and returns 0.
		Long timelong = 0l;

		try {
			DateFormat dateF = new SimpleDateFormat(timePatten);
			Date date = dateF.parse(time);
			timelong = date.getTime();
		} catch (Exception e) {
			e.printStackTrace();
			timelong = 0l;
		}

		return timelong;
	}

	/**
	 * Calendar.add on DAY_OF_MONTH moves whole calendar days in the default zone, keeping the time
	 * of day and rolling over month and year ends; a negative day moves backwards.
	 */
	public static Date datePlusByDay(Date date, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, day);
		return calendar.getTime();
	}

	/**
	 * 将字符串转位时间格式
	 * 
	 * @param time
	 *            2012-11-01 08:00
	 * @param pattern
	 *            "yyyy-MM-dd HH:mm"
	 */
	public static Date strToDate(String time, String pattern) {
		// The ParsePosition form of parse does not throw ParseException; it returns null when the
		// text does not match.
		DateFormat df = new SimpleDateFormat(pattern);
		return df.parse(time, new ParsePosition(0));
	}

	// 距离现在的天数
	public static int getDiffDays(long targetDate) {
		// Absolute distance from now in whole 24-hour periods, truncated: 2.9 days either way
		// gives 2.
		long diff = System.currentTimeMillis() - targetDate;

		return (int) (Math.abs(diff) / (1000 * 60 * 60 * 24));
	}

	/**
	 * 现在的时间
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentDate() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}

	/**
	 * 现在的时间
	 * 
	 * @return yyyy/MM/dd HH:mm:ss
	 */
	public static String getCurrentDate1() {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return df.format(new Date());
	}

	/**
	 * 现在的时间
	 * 
	 * @return yyyy/MM/dd HH:mm
	 */
	public static String getCurrentDateFormatWithHHMM() {
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		return df.format(new Date());
	}

	/**
	 * 现在的时间
	 * 
	 * @return MM/dd HH:mm
	 */
	public static String getCurrentDateFormatWithMMddHHmm() {
		DateFormat df = new SimpleDateFormat("MM/dd HH:mm");
		return df.format(new Date());
	}

	/**
	 * 现在有的时间格式 yyyyMMdd
	 * 
	 * @return
	 */
	public static String getCurrentDateFormat1() {
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(new Date());
	}

	/**
	 * 现在有的时间格式 yyyy.MM.dd
	 * 
	 * @return
	 */
	public static String getCurrentDateFormat2() {
		DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		return df.format(new Date());
	}

	/**
	 * 现在有的时间格式
	 * 
	 * @return yyyy-MM-dd HH:mm:ss.SSS
	 */
	public static String getCurrentDateFormat3() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return df.format(new Date());
	}

	/**
	 * 现在有的时间格式
	 * 
	 * @return MM-dd-HH:mm:ss.SSS
	 */
	public static String getCurrentDateFormat4() {
		DateFormat df = new SimpleDateFormat("MM-dd-HH:mm:ss.SSS");
		return df.format(new Date());
	}

	/**
	 * 日期相减，返回lateDate与farDate相差的天数
	 * 
	 * @param farDate
	 * @param lateDate
	 * @return
	 */
	public static int differentDays(Date farDate, Date lateDate) {
		// Works from day-of-year numbers rather than milliseconds, so the time of day plays no
		// part. Example across years: day 360 of a non-leap year to day 5 of the next year gives
		// 365 + (5 - 360) = 10.
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(farDate);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(lateDate);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		int day11 = cal1.get(Calendar.YEAR);
		int day22 = cal2.get(Calendar.YEAR);

		// Within one year the result is the plain difference of day-of-year values, negative when
		// lateDate falls earlier in that year.
		if (day11 == day22) {
			System.out.println("判断day2 - day1 : " + (day2 - day1));
			return day2 - day1;
		} else {
			int timeDistance = 0;
			// Adds 365 or 366 for each year from farDate's year up to, but not including,
			// lateDate's year, using the Gregorian rule: divisible by 4 and not by 100, or
			// divisible by 400.
			for (int i = day11; i < day22; i++) {
				if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) // 闰年
				{

					timeDistance += 366;
				} else // 不是闰年
				{

					timeDistance += 365;
				}
			}

			return timeDistance + (day2 - day1);
		}

	}

	// 获取两个日期相差的天数，忽略时分秒
	public static int getGapCount(Date startDate, Date endDate) {
		// Both calendars are cut back to local midnight, so only calendar days are counted: 23:00
		// to 01:00 on the following day gives 1.
		int days = 0;

		// 清空时，分，秒
		java.util.Calendar fromCalendar = java.util.Calendar.getInstance();
		fromCalendar.setTime(startDate);
		fromCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
		fromCalendar.set(java.util.Calendar.MINUTE, 0);
		fromCalendar.set(java.util.Calendar.SECOND, 0);
		fromCalendar.set(java.util.Calendar.MILLISECOND, 0);

		java.util.Calendar toCalendar = java.util.Calendar.getInstance();
		toCalendar.setTime(endDate);
		toCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
		toCalendar.set(java.util.Calendar.MINUTE, 0);
		toCalendar.set(java.util.Calendar.SECOND, 0);
		toCalendar.set(java.util.Calendar.MILLISECOND, 0);

		days = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
		return days;
	}

	// yyyyMMdd 转为 yyyy-MM-dd
	public static String strToDateFormat(String str) {
		// Strict yyyyMMdd parse, then output through the shared yymmddsdf: "20130618" gives
		// "2013-06-18". An invalid day such as 20130231 fails and returns the fixed text
		// "00-00-00".
		DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {

			formatter.setLenient(false);
			Date newDate = formatter.parse(str);

			String timeZone = yymmddsdf.format(newDate);

			return timeZone;
		} catch (ParseException e) {
			e.printStackTrace();
			return "00-00-00";
		}
	}

	
	/**
	 * @param str yyyy-MM-dd
	 * @return yyyyMMdd
	 */
	public static String strToYYMMDDFormat(String str) {
		// setLenient(false) is applied to the shared yymmddsdf itself, so from here on every
		// method that parses with it rejects out-of-range fields too. The local yymmddsdf declared
		// below hides the static field for the rest of the block, and a failure returns "0".
		DateFormat df = yymmddsdf;

		try {

			df.setLenient(false);
			Date newDate = df.parse(str);

			DateFormat yymmddsdf = new SimpleDateFormat("yyyyMMdd");
			String timeZone = yymmddsdf.format(newDate);

			return timeZone;
		} catch (ParseException e) {
			e.printStackTrace();
			return "0";
		}
	}

	/**
	 * @param str  yyyy-MM-dd
	 * @return yyyy-MM-dd
	 */
	public static String strToYY_MM_DD_Format(String str) {
		// Validates strictly and writes back with the same shared formatter, which adds missing
		// zero padding: "2013-6-8" gives "2013-06-08". Text that does not parse gives "".
		DateFormat df = yymmddsdf;

		try {

			df.setLenient(false);
			Date newDate = df.parse(str);

			return yymmddsdf.format(newDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 获取N年前的年份
	 * 
	 * @return
	 */
	public static int getNYearBefore(int N) {
		// Current calendar year minus N; a negative N gives a later year.
		int year;
		java.util.Date today = new java.util.Date();
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(today);
		year = calendar.get(Calendar.YEAR); // 获取年
		year -= N;
		return year;
	}

	/**
	 * 返回指定时间相对现在的显示文字
	 * 
	 * @param date
	 * @param TIME_FLAG
	 * @return
	 */
	public static String getTimeFromCurrentTime(String date, String TIME_FLAG) {
		// Same ladder as setTime, but the time is parsed with TIME_FLAG through
		// dateTimeToMillis(String, String). That method falls back to the current time when
		// parsing fails, so an unreadable value gets the GANG_GANG label.
		String name = "";
		long now = System.currentTimeMillis();
		long times = dateTimeToMillis(date, TIME_FLAG);

		String mTime = JDate.getFormatDate(times, "HH:mm");
		String mTime1 = JDate.getFormatDate(times, "MM-dd HH:mm");
		String mTime2 = JDate.getFormatDate(times, "yyyy-MM-dd");
		long minus = now - times;

		if (minus <= 1000 * 60 * 1) {
			name = LanguageTransferUtils.getInstance().GANG_GANG;// 刚刚
		} else if (minus <= 1000 * 60 * 60 && minus > 1000 * 60 * 1) {
			name = (minus / (1000 * 60)) + LanguageTransferUtils.getInstance().FEN_ZHONG_QIAN;// 分钟前
		} else if (minus > 1000 * 60

				&& getFormatDate(now, "yyyy-MM-dd").equals(getFormatDate(times, "yyyy-MM-dd"))) {
			name = mTime;
		} else if (!getFormatDate(now, "yyyy").equals(getFormatDate(times, "yyyy"))) {
			name = mTime2;
		} else {
			name = mTime1;

		}
		return name;
	}

	/**
	 * 截取年月日，如 2015/08/03 15:16:02,要去掉15:16:02
	 * 
	 * @param dateString
	 * @return 2015/08/03
	 */
	public static String subDateString(String dateString) {
		String datestr = "";
		try {
			// Keeps the text before the first space. Without a space indexOf gives -1 and
			// substring throws; the catch then returns "", as it also does for null input.
			int lastspace = dateString.indexOf(" ");
			datestr = dateString.substring(0, lastspace);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datestr;
	}

	// 1994/1/22 20:00:00 获得1994/1
	public static String getMyMonthTime(String time, String time_formart1, String time_formart2) {

		// Reformats from time_formart1 to time_formart2 through stringToDate, which returns null
		// instead of throwing when nothing matches; in that case the input comes back unchanged.
		// The "--" placeholder and empty text give "--".
		if (TextUtils.isEmpty(time) || time.equals("--")) {
			return "--";
		}
		Date date = stringToDate(time, time_formart1);

		if (date != null) {
			long times = date.getTime();
			DateFormat df = new SimpleDateFormat(time_formart2);
			return df.format(new Date(times));
		} else {
			return time;
		}

	}

	// 判断时间是否在今年
	public static boolean isThisYear(String time, String time_formart2) {
		// Compares the four-digit year of the parsed value with the current year in the device
		// zone; "--", empty text and unparseable text give false.
		if (TextUtils.isEmpty(time) || time.equals("--")) {
			return false;
		}
		Date date = stringToDate(time, time_formart2);

		if (date != null) {
			long times = date.getTime();
			DateFormat df = new SimpleDateFormat("yyyy");
			String year = df.format(new Date(times));

			return year.equals(new SimpleDateFormat("yyyy").format(new Date()));
		} else {
			return false;
		}

	}

	/**
	 * 格式化时间
	 * 
	 * @param time 如 930、2530
	 * @return HH:mm
	 */
	public static String formatTime(int time) {
		// Uses the first two digits as the hour unless they are 24 or more. For a three-digit
		// value such as 930 ("93"), the first digit becomes the hour, giving "09:30". A four-digit
		// value at or above 2400, such as 2530, keeps two digits and subtracts 24, giving "1:30"
		// without padding. Two digits or fewer return "null:null".
		String time2 = time + "";
		String hh = null;
		String mm = null;
		if (time2.length() > 2) {

			hh = time2.substring(0, 2);// 前两位作为小时
			mm = time2.substring(2, Math.min(time2.length(), 4));
			if (Integer.parseInt(hh) >= 24) {// 大于等于24的要减去24
				if (time2.length() < 4) {// 3位时第一位作为小时
					hh = "0" + time2.charAt(0);
					mm = time2.substring(1);
				} else {
					hh = (Integer.parseInt(hh) - 24) + "";
				}
			}
		}
		return hh + ":" + mm;
	}

	/**
	 * 格式化时间
	 * 
	 * @param hmm 如:93000, 101100, 113000
	 * @return 格式化为"09:30", "10:11", "11:30"，不足5位返回"null:null"
	 */
	public static String formatTime3(int hmm) {
		String hh = null;
		String mm = null;
		String time = hmm + "";
		// Hours are not range-checked here, so 253000 gives "25:30", and the seconds are dropped
		// in both branches.
		if (time.length() >= 5) {

			if (time.length() == 5) {
				// Five digits are read as HMMSS, so 93000 gives "09:30" and 13000 gives "01:30". Six
				// digits take the first four, so 101100 gives "10:11".
				hh = "0" + time.substring(0, 1);// 如11941
				mm = time.substring(1, 3);
			} else {
				hh = time.substring(0, 2);// 前两位作为小时
				mm = time.substring(2, 4);
			}
		}
		return hh + ":" + mm;
	}

	/**
	 * 格式化时间
	 * 
	 * @param hmm 如:930, 940, 1011, 1020, 1121, 1130, 1230
	 * @return 格式化为"09:30", "09:40", "10:11", "10:20", "11:21", "11:30",
	 *         "12:30"
	 */
	public static String formatTimeForTong(int hmm) {
		// Two leading digits of 24 or more mark a three-digit H:mm value, so 930 reads "93" and
		// becomes hour "09" and minutes "30"; values from 1000 up keep two hour digits. A
		// three-digit value whose first two digits are below 24, such as 130, reaches substring(2,
		// 4) past the end and throws StringIndexOutOfBoundsException.
		String hh = null;
		String mm = null;
		String thmm = hmm + "";
		if (thmm.length() > 2) {
			hh = thmm.substring(0, 2);
			if (Integer.parseInt(hh) >= 24) {
				hh = "0" + thmm.substring(0, 1);
				mm = thmm.substring(1, 3);
			} else {
				mm = thmm.substring(2, 4);
			}
		}
		return hh + ":" + mm;
	}

	/**
	 * 格式化时间，小时超过23的减去24
	 * 
	 * @param hmm 如:93000, 253000
	 * @return 格式化为"09:30", "01:30"，不足5位返回"null:null"
	 */
	public static String formatTimeFor25Hours(int hmm) {
		// With five digits, the first two digits serve as the hour only when they are below 24;
		// otherwise the first digit is the hour, so 93000 gives "09:30". With six or more digits,
		// an hour of exactly 24 becomes "00" and higher hours drop by 24 and are padded: 253000
		// gives 25 - 24 = 1, so "01:30".
		String hh;
		String mm;
		String thmm = hmm + "";
		if (thmm.length() >= 5) {
			if (thmm.length() == 5) {
				hh = thmm.substring(0, 2);// 前两位作为小时
				if (Integer.parseInt(hh) >= 24) {
					hh = "0" + thmm.substring(0, 1);// 如11941
					mm = thmm.substring(1, 3);
				} else {
					mm = thmm.substring(2, 4);
				}
			} else {
				hh = thmm.substring(0, 2);// 前两位作为小时
				mm = thmm.substring(2, 4);
				if (Integer.parseInt(hh) > 23) {
					if (Integer.parseInt(hh) == 24) {
						hh = "00";
					} else {
						hh = (Integer.parseInt(hh) - 24) + "";
						if (hh.length() < 2) {
							hh = "0" + hh;
						}
					}
				}
			}
		} else {
			hh = null;
			mm = null;
		}
		return hh + ":" + mm;
	}

	/**
	 * 格式化时间，小时超过23的减去24
	 * 
	 * @param hmm
	 * @return HH:mm
	 */
	public static String formatTimeFor25Hours(double hmm) {
		String hh;
		String mm;
		// The cast to long truncates toward zero before the same digit rules as the int overload
		// apply, so 93000.7 is read as 93000.
		String thmm = (long) hmm + "";
		if (thmm.length() >= 5) {
			if (thmm.length() == 5) {
				hh = thmm.substring(0, 2);// 前两位作为小时
				if (Integer.parseInt(hh) >= 24) {
					hh = "0" + thmm.substring(0, 1);
					mm = thmm.substring(1, 3);
				} else {
					mm = thmm.substring(2, 4);
				}
			} else {
				hh = thmm.substring(0, 2);// 前两位作为小时
				mm = thmm.substring(2, 4);
				if (Integer.parseInt(hh) > 23) {
					if (Integer.parseInt(hh) == 24) {
						hh = "00";
					} else {
						hh = (Integer.parseInt(hh) - 24) + "";
						if (hh.length() < 2) {
							hh = "0" + hh;
						}
					}
				}
			}
		} else {
			hh = null;
			mm = null;
		}
		return hh + ":" + mm;
	}

	/**
	 * 格式化时间
	 * 
	 * @param hhmm 如 930
	 * @return 09:30
	 */
	public static String formatTimeHHmm(int hhmm) {
		// 930 splits into hour 9 and minute 30, giving "09:30". The hour is not wrapped, so 2530
		// gives "25:30".
		int hour = hhmm / 100;
		int minute = hhmm % 100;
		String hourStr = "" + hour;
		String minuteStr = "" + minute;
		return (hour < 10 ? "0" + hourStr : hourStr) + ":" + (minute < 10 ? "0" + minuteStr : minuteStr);
	}

	/**
	 * 格式化时间(HHmmss)为一天之内的HH:mm
	 * 
	 * @param time
	 * @return
	 */
	public static String formatTimeNDay(int time) {
		// Seconds are dropped and the minute total is taken modulo 1440: 253000 gives 25 * 60 + 30
		// = 1530, which wraps to 90 and gives "01:30". The negative branch handles negative input.
		int totalMinute = (getHour(time) * 60 + getMinute(time)) % 1440;
		if (totalMinute < 0) {
			totalMinute += 1440;
		}
		int hour = totalMinute / 60;
		int minute = totalMinute % 60;
		return pad2(hour) + ":" + pad2(minute);
	}

	/**
	 * Pads only values below 10, so a negative value such as -5 becomes "0-5".
	 */
	private static String pad2(int value) {
		if (value < 10) {
			return "0" + value;
		}
		return String.valueOf(value);
	}

	/**
	 * 时间(HHmmss)转为整点分钟的HHmm00，分钟为60时进位到下一小时
	 * 
	 * @param hmm
	 * @return
	 */
	public static int getMTime(int hmm) {
		// Reads hour and minute with the same five- and six-digit rules as formatTimeFor25Hours,
		// then carries a minute of 60 into the hour: 96000 is read as hour 9 and minute 60 and
		// returns 100000. Fewer than five digits leave hh null, and Integer.valueOf then throws
		// NumberFormatException.
		String hh = null;
		String mm = null;
		String time = hmm + "";
		if (time.length() >= 5) {
			if (time.length() == 5) {
				hh = time.substring(0, 2);// 前两位作为小时
				if (Integer.parseInt(hh) >= 24) {
					hh = "0" + time.substring(0, 1);
					mm = time.substring(1, 3);
				} else {
					mm = time.substring(2, 4);
				}
			} else {
				hh = time.substring(0, 2);// 前两位作为小时
				mm = time.substring(2, 4);
			}
		}
		int hour = Integer.valueOf(hh);
		if (Integer.valueOf(mm) == 60) {
			if (hour == 9) {
				hour = 10;
			} else {
				hour++;
			}
			mm = "00";
		}
		return Integer.valueOf(hour + mm + "00");
	}

	/**
	 * 时间(HHmmss)的前一分钟
	 * 
	 * @param time
	 * @return HHmmss
	 */
	public static int getPreviousMinute(int time) {
		// Borrows from the hour when the minute is 0 and wraps hour 0 to 23, keeping the seconds:
		// 30 (00:00:30) gives 235930, and 100000 gives 95900.
		int second = time % 100;
		int minute = time / 100 % 100;
		int hour = time / 10000;
		int prevMinute = minute - 1;
		if (prevMinute < 0) {
			hour--;
			prevMinute = 59;
			if (hour < 0) {
				hour = 23;
			}
		}
		return hour * 10000 + prevMinute * 100 + second;
	}

	/**
	 * 时间字符串转为毫秒数
	 * 
	 * @param str HH:mm:ss 或 HH:mm
	 * @return 如 09:30 返回 34200000
	 */
	public static long turnLongTime(String str) {
		// Hours, minutes and seconds are summed in int arithmetic and then widened to long:
		// "09:30" gives 9 * 3600000 + 30 * 60000 = 34200000. Any other count of colon-separated
		// parts returns 0, and a non-numeric part throws NumberFormatException.
		String[] timeltime = str.split(":");

		if (timeltime != null && timeltime.length == 3) {
			int hh = timeltime[0] == null ? 0 : Integer.parseInt(timeltime[0]);
			int mm = timeltime[1] == null ? 0 : Integer.parseInt(timeltime[1]);
			int ss = timeltime[2] == null ? 0 : Integer.parseInt(timeltime[2]);
			return hh * 60 * 60 * 1000 + mm * 60 * 1000 + ss * 1000;
		} else if (timeltime != null && timeltime.length == 2) {
			int hh = timeltime[0] == null ? 0 : Integer.parseInt(timeltime[0]);
			int mm = timeltime[1] == null ? 0 : Integer.parseInt(timeltime[1]);
			return hh * 60 * 60 * 1000 + mm * 60 * 1000;
		}

		return 0;

	}

	/**
	 * Parsing only "HH:mm" leaves the date fields at the formatter's defaults, so the result is
	 * the offset of that time on the epoch day in the device zone; in a zone ahead of UTC an early
	 * time comes out negative. A failure prints the trace and returns 0.
	 */
	public static long getLongTime(String str) {
		long longtime = 0l;
		DateFormat df = new SimpleDateFormat("HH:mm");
		Date date = new Date();
		try {
			Date startDate = df.parse(str);
			longtime = startDate.getTime();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return longtime;

	}

	// 获取指定日期往前或往后若干年、月、日的日期
	public static Date getBeforeDate(Date todaydate, int field, int spanDays) {

		// Only MONTH, DAY_OF_MONTH and YEAR are applied; any other field constant returns
		// todaydate's instant unchanged. Adding months clamps the day, so day 31 plus one month
		// lands on the last day of a 30-day month.
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(todaydate);
		if (field == Calendar.MONTH) {
			calendar.add(Calendar.MONTH, spanDays);
		} else if (field == Calendar.DAY_OF_MONTH) {
			calendar.add(Calendar.DAY_OF_MONTH, spanDays);
		} else if (field == Calendar.YEAR) {
			calendar.add(Calendar.YEAR, spanDays);
		}

		Date datestart = calendar.getTime();

		return datestart;

	}

	// 获取今天往前或往后若干年、月、日的日期，按天时field为Calendar.DAY_OF_WEEK
	public static String getLastYearDate(int field, int spanDays) {

		// In this overload the day shift is chosen by Calendar.DAY_OF_WEEK, while the Date
		// overload below uses DAY_OF_MONTH. The result goes through the shared yymmddsdf as
		// yyyy-MM-dd.
		DateFormat df = yymmddsdf;
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(new Date());
		if (field == Calendar.MONTH) {
			calendar.add(Calendar.MONTH, spanDays);
		} else if (field == Calendar.YEAR) {
			calendar.add(Calendar.YEAR, spanDays);
		} else if (field == Calendar.DAY_OF_WEEK) {
			calendar.add(Calendar.DAY_OF_MONTH, spanDays);
		}

		Date datestart = calendar.getTime();

		return df.format(datestart);

	}

	// 获取指定日期往前或往后若干年、月、日的日期
	public static String getLastYearDate(Date todaydate, int field, int spanDays) {

		// The day shift is chosen by DAY_OF_MONTH here; any unmatched field returns todaydate's
		// own date as yyyy-MM-dd.
		DateFormat df = yymmddsdf;
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(todaydate);
		if (field == Calendar.MONTH) {
			calendar.add(Calendar.MONTH, spanDays);
		} else if (field == Calendar.YEAR) {
			calendar.add(Calendar.YEAR, spanDays);
		} else if (field == Calendar.DAY_OF_MONTH) {
			calendar.add(Calendar.DAY_OF_MONTH, spanDays);
		}

		Date datestart = calendar.getTime();

		return df.format(datestart);

	}

	// 获取今天的时间
	public static String getTodayDate(String Pattern) {

		SimpleDateFormat sdf = new SimpleDateFormat(Pattern);
		Calendar calendar = Calendar.getInstance();

		Date date = calendar.getTime();
		return sdf.format(date);

	}

	// 获取今天的时间
	public static String getTodayDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();

		Date date = calendar.getTime();
		return sdf.format(date);

	}

	// 获取美国的今天的时间
	public static String getTodayUSDate() {

		// The date is formatted at a fixed GMT-4 offset, so near midnight it can be a day behind
		// the device's own date, and the offset does not change with the season.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT-4"));
		Calendar calendar = Calendar.getInstance();

		Date date = calendar.getTime();
		return sdf.format(date);

	}

	// 两个日期(yyyy-MM-dd)相差的月数
	public static int getMonthDiff(String current, String income) {

		// The locals named day* actually hold year, month and day fields. Example: current on day
		// 20 of August and income on day 25 of March two years earlier gives value = 2 and value2
		// = 7 + 12 - 2 - 1 = 16, so the total is 2 * 12 + 16 % 12 = 28 whole months. Because of
		// Math.abs the order of the two arguments does not change the sign of the result.
		Date date1 = stringToDate(current, "yyyy-MM-dd");
		Date date2 = stringToDate(income, "yyyy-MM-dd");

		Calendar currrentC = Calendar.getInstance();
		Calendar incomeC = Calendar.getInstance();

		currrentC.setTime(date1);
		incomeC.setTime(date2);

		int day2 = currrentC.get(Calendar.YEAR);
		int day1 = incomeC.get(Calendar.YEAR);
		int day11 = currrentC.get(Calendar.MONTH);
		int day22 = incomeC.get(Calendar.MONTH);
		int day111 = currrentC.get(Calendar.DAY_OF_MONTH);
		int day222 = incomeC.get(Calendar.DAY_OF_MONTH);

		int value = day2 - day1;
		if (day11 < day22 || (day11 == day22 && day111 < day222)) {// 不足一年减1
			value = value - 1;
		}

		int value2 = day11 + 12 - day22; // 多一年的情况
		if (day111 < day222) {// 不足一个月减1
			value2 = value2 -1;
		}
		int total = value * 12 + value2 % 12;
		return Math.abs(total);
	}

	/**
	 * The first, strict parse only validates and throws on out-of-range fields. The second,
	 * lenient parse gives the Date that is written as a fourteen-digit yyyyMMddHHmmss number, so a
	 * value at 15:51:38 ends in 155138. Empty or invalid text returns 0.
	 */
	public static long createTime(String datestr) {

		try {
			if (!TextUtils.isEmpty(datestr)) {
				DateFormat df = new SimpleDateFormat(FORMAT_DATE_YYYYMMDD_HHMMSS);

				df.setLenient(false);
				df.parse(datestr);

				df = new SimpleDateFormat(FORMAT_DATE_YYYYMMDD_HHMMSS);
				Date newDate = df.parse(datestr);

				df = new SimpleDateFormat(FORMAT_DATE_JPUSH);
				String str = df.format(newDate);
				return Long.parseLong(str);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 根据时间戳获取年月日，即yyyyMMdd
	 * 
	 * @param ms
	 * @return
	 */
	public static String stampToTime(long ms) {
		// The formatter is created on the first call and kept in the static sdf; any exception
		// leaves the result null.
		String date = null;
		try {
			if (sdf == null) {
				sdf = new SimpleDateFormat("yyyyMMdd");
			}
			date = sdf.format(new Date(ms));
		} catch (Exception e) {

		}

		return date;
	}

	/**
	 * 获取指定时间格式的时间
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String getFormatDate(Date date, String pattern) {
		// This uses the shared sDateFormat in the device zone.
		sDateFormat.applyPattern(pattern);
		return sDateFormat.format(date);
	}

	/**
	 * 获取指定时间格式的时间
	 * 
	 * @param ms
	 * @return
	 */
	public static String getFormatDate(Calendar ms, String Pattern) {

		// Same as the Date overload, using the Calendar's instant; the Calendar's own time zone is
		// ignored because the shared formatter formats in its own zone.
		sDateFormat.applyPattern(Pattern);
		return sDateFormat.format(ms.getTime());

	}

	/**
	 * 根据时间戳获取时分秒
	 * 
	 * @param ms
	 * @return HHmmss
	 */
	public static String stampToHMS(long ms) {
		// The HHmmss formatter is created on the first call and kept in hmsSdf, and it formats in
		// the device zone: 15:51:38 gives "155138".
		if (hmsSdf == null) {
			hmsSdf = new SimpleDateFormat("HHmmss");
		}
		String date = null;
		Date mDate = new Date(ms);
		date = hmsSdf.format(mDate);
		return date;
	}

	/**
	 * Created on first use by stampToTime and stampToHMS respectively, and kept for later calls.
	 */
	private static SimpleDateFormat sdf;
	private static SimpleDateFormat hmsSdf;

	// 判断date1是否今天
	public static boolean isDateIsToday(String date1, String pattern) {
		boolean isToday = false;

		try {
			// Today is written with the caller's pattern and parsed back, so only the fields in
			// the pattern count: with "yyyy-MM-dd" the time of day is dropped and any moment of
			// today compares equal. An unparseable date1 becomes null, compareTo then throws, and
			// the catch returns false.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			String nowdayString = sdf.format(new Date());
			Date now = stringToDate(nowdayString, pattern);
			Date daydateString = stringToDate(date1, pattern);

			isToday = now.compareTo(daydateString) == 0;
		} catch (Exception e) {
			e.printStackTrace();
			isToday = false;
		}

		return isToday;
	}

	// 判断date1是否今天：之后返回1，今天返回0，之前返回-1
	public static int isOverToday(String date1, String pattern) {
		int is = 0;

		try {
			// Today is cut down through the pattern in the same way. A later day returns 1 at
			// once; otherwise compareTo gives 0 for today, and any other value, including the 10
			// set on failure, ends as -1.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			String nowdayString = sdf.format(new Date());
			Date now = stringToDate(nowdayString, pattern);
			Date daydateString = stringToDate(date1, pattern);
			if (daydateString.compareTo(now) > 0) {
				return 1;
			}

			is = now.compareTo(daydateString);
		} catch (Exception e) {
			e.printStackTrace();
			is = 10;
		}

		if (is == 0) {
			return 0;
		} else {
			return -1;
		}

	}

	/**
	 * Every failure, including a parse error, is caught and logged here, giving false. Year, month
	 * and day are compared field by field in the device zone.
	 */
	public static boolean isToday(String sdate, String pattern) throws Exception {
		boolean b = false;
		Date time = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

		try {
			time = dateFormat.parse(sdate);
			// 当前日期
			Calendar today = Calendar.getInstance();
			// 指定日期
			Calendar timeDate = Calendar.getInstance();
			timeDate.setTime(time);
			// 年
			int year = timeDate.get(Calendar.YEAR);
			// 月份
			int month = timeDate.get(Calendar.MONTH) + 1;
			// 天数
			int day = timeDate.get(Calendar.DAY_OF_MONTH);
			today.setTime(new Date());
			int year1 = today.get(Calendar.YEAR);
			int month1 = today.get(Calendar.MONTH) + 1;
			int day1 = today.get(Calendar.DAY_OF_MONTH);
			if (year == year1 && month == month1 && day == day1) {
				b = true;
			}
		} catch (Exception e) {
			LogUtils.d("解析日期错误");
		}
		return b;
	}

	// 根据某月1号是星期几，返回该月第二个星期日的日期
	public static int getSecondSunDayDate(int dayType4) {
		// Given the weekday of the 1st of a month, returns the day of the month of its second
		// Sunday: if the 1st is a Tuesday the first Sunday is the 6th and the second is the 13th.
		// A value outside Calendar.SUNDAY to SATURDAY gives -1.
		switch (dayType4) {
		case Calendar.SUNDAY:
			return 8;
		case Calendar.MONDAY:
			return 14;
		case Calendar.TUESDAY:
			return 13;
		case Calendar.WEDNESDAY:
			return 12;
		case Calendar.THURSDAY:
			return 11;
		case Calendar.FRIDAY:
			return 10;
		case Calendar.SATURDAY:
			return 9;
		}

		return -1;

	}

	// 判断现在美国是否是夏令时
	public static boolean isUSAXiaLingTime() {
		// Decides from the device's current month and day. April through October give true; in
		// March the result is true from the second Sunday on, and in November up to and including
		// the first Sunday. Both boundary days are computed in the current year.
		boolean isXiaLing = false;
		Date mdate = Calendar.getInstance().getTime();
		System.out.println(mdate);
		// Date.getDate and Date.getMonth are deprecated java.util.Date accessors; getMonth is
		// zero-based like Calendar.MONTH, hence the +1.
		int date = mdate.getDate();
		int month = mdate.getMonth() + 1;

		Calendar c2 = Calendar.getInstance();
		c2.set(Calendar.MONTH, Calendar.MARCH);
		c2.set(Calendar.DAY_OF_MONTH, 1);
		c2.set(Calendar.DAY_OF_MONTH, getSecondSunDayDate(c2.get(Calendar.DAY_OF_WEEK)));
		Date termsDate = c2.getTime();
		System.out.println(termsDate);

		Calendar c3 = Calendar.getInstance();
		c3.set(Calendar.MONTH, Calendar.NOVEMBER);
		c3.set(Calendar.DAY_OF_MONTH, 1);
		// (SUNDAY - weekday + 7) % 7 + 1 is the day of the first Sunday: if the 1st is a Friday
		// (6), (1 - 6 + 7) % 7 + 1 = 3.
		c3.set(Calendar.DAY_OF_MONTH, (Calendar.SUNDAY - c3.get(Calendar.DAY_OF_WEEK) + 7) % 7 + 1);
		Date frostDate = c3.getTime();
		System.out.println(frostDate);

		if (month >= 4 && month <= 10) {
			isXiaLing = true;
		} else if (month == 3) {
			if (date >= termsDate.getDate()) {
				isXiaLing = true;
			}
		} else if (month == 11) {
			if (date <= frostDate.getDate()) {
				isXiaLing = true;
			}
		}

		return isXiaLing;
	}

	/**
	 * 把上海时间按指定格式转换为纽约时间
	 * 
	 * @param time
	 *            上海时间
	 * @param srcPattern
	 *            输入时间格式
	 * @param destPattern
	 *            输出时间格式
	 * @return 纽约时间，失败返回null
	 */
	public static String getUSA_EST_Time(String time, String srcPattern, String destPattern) {
		try {
			// Reads the text as a wall time in Asia/Shanghai and formats the same instant in
			// America/New_York, whose zone rules apply the seasonal offset; Locale.US fixes the
			// month and weekday names in the output. With a yyyy-MM-dd HH:mm pattern, 21:30
			// becomes 08:30 on a winter day and 09:30 on a summer day. The println lines only echo
			// values, and the last format is the one returned.
			TimeZone chinaZone = TimeZone.getTimeZone("Asia/Shanghai");
			TimeZone usZone = TimeZone.getTimeZone("America/New_York");
			DateFormat df = new SimpleDateFormat(srcPattern);
			df.setTimeZone(chinaZone);
			Date date = df.parse(time);
			DateFormat destDf = new SimpleDateFormat(destPattern, Locale.US);
			destDf.setTimeZone(chinaZone);
			System.out.println("Asia/Shanghai:" + destDf.format(date));
			destDf.setTimeZone(usZone);
			System.out.println("America/New_York:" + destDf.format(date));
			return destDf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/*****************
	 * 获取美国冬夏令时
	 * 
	 * @param time_Current
	 *            yyyy-MM-dd
	 */
	public static String getUSESTOrEDT(String time_Current, String Pattern) {
		// Returns "EDT" when isUSAXiaLingTime(String, String) holds for the given date and "EST"
		// otherwise; a parse failure there falls back to today's answer.
		String EDT = "EST";
		if (isUSAXiaLingTime(time_Current, Pattern)) {
			EDT = "EDT";
		}
		return EDT;
	}

	/*****************
	 * 得到美国的时区，默认是今天的
	 */
	public static String getUSESTOrEDT() {
		// Same choice, made from the device's current date.
		String EDT = "EST";
		if (isUSAXiaLingTime()) {
			EDT = "EDT";
		}
		return EDT;
	}

	/******************
	 * 判断指定日期美国是否是夏令时，解析失败时按今天判断
	 * 
	 * @param mdate
	 *            yyyy-MM-dd
	 * @return
	 */
	public static boolean isUSAXiaLingTime(String mdate, String Pattern) {
		// Month and day come from the parsed date, but the March and November boundary Sundays are
		// built from Calendar.getInstance(), so they belong to the current year rather than to the
		// parsed date's year. Any exception falls back to the no-argument check for today.
		DateFormat df = new SimpleDateFormat(Pattern);
		Date Date2;
		try {
			Date2 = df.parse(mdate);
			boolean isXiaLing = false;

			java.util.Calendar cal = java.util.Calendar.getInstance();
			cal.setTime(Date2);
			int date = cal.get(Calendar.DAY_OF_MONTH);
			int month = cal.get(Calendar.MONTH);
			month += 1;

			Calendar c2 = Calendar.getInstance();
			c2.set(Calendar.MONTH, Calendar.MARCH);
			c2.set(Calendar.DAY_OF_MONTH, 1);
			c2.set(Calendar.DAY_OF_MONTH, getSecondSunDayDate(c2.get(Calendar.DAY_OF_WEEK)));

			Calendar c3 = Calendar.getInstance();
			c3.set(Calendar.MONTH, Calendar.NOVEMBER);
			c3.set(Calendar.DAY_OF_MONTH, 1);
			c3.set(Calendar.DAY_OF_MONTH, (Calendar.SUNDAY - c3.get(Calendar.DAY_OF_WEEK) + 7) % 7 + 1);

			if (month >= 4 && month <= 10) {
				isXiaLing = true;
			} else if (month == 3) {
				if (date >= c2.get(Calendar.DAY_OF_MONTH)) {
					isXiaLing = true;
				}
			} else if (month == 11) {
				if (date <= c3.get(Calendar.DAY_OF_MONTH)) {
					isXiaLing = true;
				}
			}
			return isXiaLing;
		} catch (Exception e) {
			return isUSAXiaLingTime();
		}

	}

	/**
	 * 格式化时间
	 * 
	 * @param timeval1
	 * @return
	 */
	public static String formatTime(Double timeval1) {
		String hh = null;
		String mm = null;
		// Joining a Double to a string always adds a decimal part, as in "930.0". The first two
		// characters "93" are 24 or more, so the hour becomes "09" and the minutes "30"; 1030.0
		// gives "10:30".
		String time = timeval1 + "";
		if (time.length() > 2) {
			hh = time.substring(0, 2);// 前两位作为小时
			if (Integer.parseInt(hh) >= 24) {
				hh = "0" + time.substring(0, 1);
				mm = time.substring(1, 3);
			} else {
				mm = time.substring(2, 4);
			}
		}
		return hh + ":" + mm;
	}

	/*
	 * 时间戳转换.
	 */
	public static String timeMillisFormatDate(long time) {

		// Epoch milliseconds written as yyyy-MM-dd HH:mm:ss in the device zone.
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(time);
		String date_time = sdf.format(date).toString();

		return date_time;

	}

	/**
	 * 两个日期时间字符串按自定义格式转为时间戳后相减
	 * 
	 * @param longTime1
	 * @param longTime2
	 * @param format_dateTime_pattern
	 *            格式 如 yyyy-MM-dd HH:mm:ss
	 * @return 第一个时间-第二个时间的秒数；正表示第一个时间大于，负数为第一个时间小于，任一为空返回Integer.MAX_VALUE
	 */
	public static Integer timestampComparison(String longTime1, String longTime2, String format_dateTime_pattern) {
		// 自定义格式化时间 时间戳
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format_dateTime_pattern);

		// Empty text returns Integer.MAX_VALUE before parsing, but the formatter is already built
		// by then, so an invalid pattern throws IllegalArgumentException even for empty input.
		if (TextUtils.isEmpty(longTime1) || TextUtils.isEmpty(longTime2)) {
			return Integer.MAX_VALUE;
		}

		// LocalDateTime.parse needs both date and time fields in the pattern, and it throws
		// DateTimeParseException on text that does not match; nothing here catches it.
		LocalDateTime localDateTime1 = LocalDateTime.parse(longTime1, formatter);
		LocalDateTime localDateTime2 = LocalDateTime.parse(longTime2, formatter);

		LocalDateTime local1 = localDateTime1;
		LocalDateTime local2 = localDateTime2;

		// Both values are placed in the system default zone and compared in epoch seconds, and the
		// difference is then narrowed to int: 10:00:30 against 10:00:00 on the same day gives 30.
		long timeStamp1 = local1.atZone(ZoneId.systemDefault()).toEpochSecond();
		long timeStamp2 = local2.atZone(ZoneId.systemDefault()).toEpochSecond();

		return (int) (timeStamp1 - timeStamp2);
	}

	/**
	 * 删除秒
	 * 
	 * @param date
	 * @return
	 */
	public static String dateRemoveSecond(String date) {
		// Parses "yyyy-MM-dd HH:mm:ss" and writes "yyyy-MM-dd HH:mm", dropping the seconds without
		// rounding; text that does not parse comes back unchanged.
		DateFormat df0 = new SimpleDateFormat(FORMAT_DATE_YYYYMMDD_With_Time_Second);
		DateFormat sdf = new SimpleDateFormat(FORMATTIMENOSECOND);
		Date df;
		String timenosecond = date;
		try {
			df = df0.parse(date);
			timenosecond = sdf.format(df);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timenosecond;
	}

	/**
	 * 按格式把时间转为时间戳，解析失败返回当前时间
	 * 
	 * @param time
	 * @param timePatten
	 * @return
	 */
	public static long dateTimeToMillis(String time, String timePatten) {
		// The calendar starts at the current instant and is only overwritten by a successful
		// parse, so a ParseException returns the current time rather than 0.
		Calendar calendar = java.util.Calendar.getInstance();

		DateFormat dateF = new SimpleDateFormat(timePatten);
		try {
			Date date = dateF.parse(time);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.getTimeInMillis();
	}

	/**
	 * 将日期转换成毫秒
	 * 
	 * @param dateTime
	 *            支持 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd、yyyy/MM/dd HH:mm:ss 格式
	 * @return 为空或无法解析返回0
	 */
	public static long dateTimeToMillis(String dateTime) {
		// Tries three layouts in turn and returns the first that parses: yyyy-MM-dd HH:mm:ss, then
		// yyyy-MM-dd through the shared yymmddsdf at local midnight, then yyyy/MM/dd HH:mm:ss by
		// reapplying a pattern to the first formatter. Parsing ignores trailing text, so
		// "2013-06-18 10:20" fails the first layout, matches the second and loses its time of day.
		if (TextUtils.isEmpty(dateTime)) {
			return 0l;
		}
		java.util.Calendar calendar = java.util.Calendar.getInstance();

		SimpleDateFormat dateF = new SimpleDateFormat(FORMAT_DATE_YYYYMMDD_With_Time_Second);
		DateFormat dateF2 = yymmddsdf;
		Date date;
		try {
			date = dateF.parse(dateTime);
			calendar.setTime(date);

			return calendar.getTimeInMillis();
		} catch (ParseException e1) {

			try {

				date = dateF2.parse(dateTime);
				calendar.setTime(date);

				return calendar.getTimeInMillis();
			} catch (ParseException e2) {
				try {
					dateF.applyPattern(FORMAT_DATE_XieGangYYYYMMDD_With_Time_Second);
					date = dateF.parse(dateTime);
					calendar.setTime(date);

					return calendar.getTimeInMillis();
				} catch (ParseException e3) {
					return 0l;
				}
			}

		}

	}

	/**
	 * 天数相隔
	 * 
	 * @param date1
	 *            yyyy-MM-dd
	 * @param date2
	 *            yyyy-MM-dd
	 * @param def
	 *            为空或解析失败时的返回值
	 * @return
	 */
	public static int getDateDays(String date1, String date2, int def) {
		// Both dates are parsed with the shared yymmddsdf at local midnight, and the millisecond
		// gap is divided down to days, truncating toward zero: date1 one day after date2 gives 1,
		// one day before gives -1. Any failure returns def.
		if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
			return def;
		}
		try {

			DateFormat df = yymmddsdf;

			Date date1s = df.parse(date1);
			Date date2s = df.parse(date2);
			long sum = date1s.getTime() - date2s.getTime();
			long dou = (sum) / 1000 / 60 / 60 / 24;

			return (int) dou;
		} catch (Exception e) {
			return def;
		}

	}

	public static String getBackslashedDate(String date) {
		try {
			// The "--" placeholder and empty text give "". Otherwise the part before the first
			// space has each "-" replaced by "/", and text without a space is converted whole.
			if ((TextUtils.isEmpty(date)) || date.equals("--")) {
				return "";
			}
			if (!TextUtils.isEmpty(date) && date.contains(" ")) {
				return date.substring(0, date.indexOf(" ")).replace("-", "/");// 格式化日期
			} else {
				return date.replace("-", "/");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getBackPointDate(String date) {
		try {
			if (!TextUtils.isEmpty(date)) {
				// The text needs a space: without one, indexOf returns -1, substring throws and
				// the catch gives "". With one, the date part gets dots, so yyyy-MM-dd HH:mm
				// becomes yyyy.MM.dd.
				return date.substring(0, date.indexOf(" ")).replace("-", ".");// 格式化日期
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getBackPointDate2(String date) {
		try {
			if (!TextUtils.isEmpty(date)) {
				// Same as getBackPointDate, but for slash-separated input, turning yyyy/MM/dd into
				// yyyy.MM.dd.
				return date.substring(0, date.indexOf(" ")).replace("/", ".");// 格式化日期
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 取空格前的日期部分并把"-"换成"/"，如：2012-06-16 10:00 转为 2012/06/16
	 * 
	 * @return 出错时返回原字符串
	 */
	public static String getBackslashedDate2(String date) {
		try {
			// Null input throws inside the try and comes back as null.
			return date.substring(0, date.indexOf(" ")).replace("-", "/");// 格式化日期
		} catch (Exception e) {

			e.printStackTrace();
		}
		return date;

	}

	public static String getBackslashedDate3(String date) {
		/*
		 * 有空格时取空格前的日期部分，再把"-"换成"/"
		 */
		String formaldate = date;
		try {
			// Null input throws inside the try and gives ""; text without a space after trimming
			// is converted whole.
			formaldate = date.trim().contains(" ") ? date.substring(0, date.indexOf(" ")) : date;
			return formaldate.replace("-", "/");// 格式化日期
		} catch (Exception e) {

			e.printStackTrace();
		}
		return "";

	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm
	 * 
	 * @return
	 */
	public static String stringToDatefull() {

		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		Date mDate = new Date(System.currentTimeMillis());
		String times = sdf.format(mDate);

		return times;
	}

	/**
	 * 转为日期:yyyyMMdd 显示为MM-dd
	 * 
	 * @param time
	 * @return
	 */
	public static String stringToDateNoYear(String time) {
		String result = "";
		// Takes the last four characters as month and day, so "20130618" gives "06-18"; any string
		// of eight or more characters is accepted without checking what it contains.
		if (time != null && (time.length() >= 8)) {
			result = time.substring(time.length() - 4, time.length() - 2) + "-"
					+ time.substring(time.length() - 2, time.length());
		}

		return result;
	}

	/**
	 * 取最后5位，如 yyyy-MM-dd 显示为MM-dd
	 * 
	 * @param time
	 * @return
	 */
	public static String stringToDateNoYear2(String time) {
		String result = "";
		if (time != null && (time.length() >= 8)) {
			// The last five characters, "06-18" for "2013-06-18"; anything shorter than eight
			// characters, or null, gives "".
			result = time.substring(time.length() - 5, time.length());
		}

		return result;
	}

	/**
	 * String to Date
	 * 
	 * @param strDate
	 * @return
	 */
	public static Date stringToDate(String strDate) {

		// The ParsePosition overload returns null instead of throwing when the text does not
		// match, and text after the matched pattern is ignored.
		ParsePosition pos = new ParsePosition(0);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date strtodate = formatter.parse(strDate, pos);

		return strtodate;

	}

	/**
	 * String to Date
	 * 
	 * @param strDate
	 * @param pattern
	 * @return
	 */
	public static Date stringToDate(String strDate, String pattern) {

		ParsePosition pos = new ParsePosition(0);
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		Date strtodate = formatter.parse(strDate, pos);

		return strtodate;

	}

	/**
	 * To Date
	 * 
	 * @param strDate
	 * @return
	 */
	public static Date stringToDateDay(String strDate) {
		// Uses the public static simpleYY_MM_DD_DateFormat, created on the first call; a
		// ParseException prints its trace and gives null.
		if (simpleYY_MM_DD_DateFormat == null) {
			simpleYY_MM_DD_DateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		Date strtodate;
		try {
			strtodate = simpleYY_MM_DD_DateFormat.parse(strDate);

			return strtodate;
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return null;

	}

	/**
	 * String to Date
	 * 
	 * @param dateTimeStr
	 * @return
	 */
	public static Date stringToDateFull(String dateTimeStr) {

		// Unlike stringToDate, this calls parse(String), which throws ParseException on failure;
		// the exception is caught here and null is returned.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = sdf.parse(dateTimeStr);
			return date;
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return null;

	}

	public static boolean isUSPanqianSortTime() {
		boolean isPanqian = false;

		// True from 18:29:59 until the end of the local day; the comparison uses full instants, so
		// milliseconds count at the boundary.
		Calendar cal = Calendar.getInstance();
		// Only the time fields are set here, on a calendar for the current date.
		Calendar sortStartTime = Calendar.getInstance();
		sortStartTime.set(Calendar.HOUR_OF_DAY, 18);
		sortStartTime.set(Calendar.MINUTE, 29);
		sortStartTime.set(Calendar.SECOND, 59);
		if (cal.compareTo(sortStartTime) >= 0) {
			isPanqian = true;
		}
		return isPanqian;

	}

	/**
	 * This is the threshold for isAnpanTradeTime. It starts at the class-load instant, and only its
	 * time-of-day fields are changed and compared later.
	 */
	private static Calendar anpanStartTime;
	static {// 查询盘前数据开始时间
		anpanStartTime = Calendar.getInstance();
	}

	/**
	 * 返回现在是否在16:15到18:30之间
	 * 
	 * @return
	 */
	public static boolean isAnpanTime() {
		// Only hour and minute are set on the two bounds, so they keep the current seconds and
		// milliseconds. Between them the start is inclusive and the end exclusive.
		boolean isAnpanTime = false;

		Calendar cal = Calendar.getInstance();
		Calendar anpanend = Calendar.getInstance();
		Calendar anpanstart = Calendar.getInstance();
		anpanstart.set(Calendar.HOUR_OF_DAY, 16);
		anpanstart.set(Calendar.MINUTE, 15);

		anpanend.set(Calendar.HOUR_OF_DAY, 18);
		anpanend.set(Calendar.MINUTE, 30);
		if (cal.compareTo(anpanstart) >= 0 && cal.compareTo(anpanend) < 0) {
			isAnpanTime = true;
		}
		return isAnpanTime;

	}

	/**
	 * 设置开启盘前数据的时间
	 * 
	 * @param hour
	 * @param minte
	 */
	public static void setAnpanTime(int hour, int minte) {

		// Changes the shared threshold read by isAnpanTradeTime and resets its seconds to 0. The
		// lenient Calendar rolls an hour of 25 into the next day, but only the time-of-day fields
		// are read back later.
		anpanStartTime.set(Calendar.HOUR_OF_DAY, hour);
		anpanStartTime.set(Calendar.MINUTE, minte);
		anpanStartTime.set(Calendar.SECOND, 0);

	}

	/**
	 * 判断现在(有服务器时间时用服务器时间)是否已到盘前数据开始时间
	 * 
	 * @return
	 */
	public static boolean isAnpanTradeTime() {
		boolean isAnpan = false;

		Calendar cal = Calendar.getInstance();
		// When BaseRDSConfig.rdsCurrentTime is non-zero it is read as packed HHmmss, so 163005
		// gives 16:30:05, and it replaces the device's time of day on today's date; a value of 0
		// keeps the device clock.
		int rdstime = BaseRDSConfig.rdsCurrentTime;
		if (rdstime != 0) {
			int h = rdstime / 10000;
			int m = (rdstime % 10000) / 100;
			int s = rdstime % 100;
			cal.set(Calendar.HOUR_OF_DAY, h);
			cal.set(Calendar.MINUTE, m);
			cal.set(Calendar.SECOND, s);
		}

		// The threshold's hour, minute and second are copied onto today's date so that only times
		// of day are compared; milliseconds are cleared on neither calendar.
		Calendar startTime = Calendar.getInstance();
		startTime.set(Calendar.HOUR_OF_DAY, anpanStartTime.get(Calendar.HOUR_OF_DAY));
		startTime.set(Calendar.MINUTE, anpanStartTime.get(Calendar.MINUTE));
		startTime.set(Calendar.SECOND, anpanStartTime.get(Calendar.SECOND));
		if (cal.compareTo(startTime) >= 0) {
			isAnpan = true;
		}
		return isAnpan;

	}

	/********************
	 * 把秒数换算成00:00或00:00:00格式，最多99:59:59
	 */
	public static String millisecondToTime(int time) {
		// The input is a count of seconds. Below one hour the result is mm:ss (125 gives "02:05");
		// from one hour on it is hh:mm:ss (3725 gives "01:02:05"); from 100 hours on it is capped
		// at "99:59:59". Zero or a negative value gives "00:00".
		int time1 = time;
		int h1 = 0;
		int m1 = 0;
		int s1 = 0;
		String m11 = "00";
		String s11 = "00";

		if (time1 <= 0) {
			return "00:00";
		}
		// h1 first holds whole minutes and is divided again by 60 only in the branch for an hour
		// or more.
		h1 = time1 / 60;
		if (h1 < 60) {
			s1 = time1 % 60;
			m11 = unitFormat(h1);
			s11 = unitFormat(s1);
			return m11 + ":" + s11;
		} else {
			h1 = h1 / 60;
			m1 = time1 % 3600 / 60;
			s1 = time1 % 60;
			if (h1 <= 99) {
				m11 = unitFormat(m1);
				s11 = unitFormat(s1);
				return unitFormat(h1) + ":" + m11 + ":" + s11;
			} else {
				return "99:59:59";
			}

		}

	}

	/**
	 * Pads 0 to 9 to two digits; negative and larger values are returned unpadded.
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10) {
			retStr = "0" + Integer.toString(i);
		} else {
			retStr = "" + i;
		}
		return retStr;
	}

	/**
	 * 求两个时间之间间隔多少分钟
	 * 
	 * @param start
	 *            HH:mm
	 * @param endTime
	 *            HH:mm
	 * @return
	 */
	public static int getTimeDifference(String start, String endTime) {
		// Both times are parsed on the same epoch day, so the result is end minus start in whole
		// minutes, negative when the end is earlier: "09:30" to "11:15" gives 105. A parse failure
		// prints its trace and leaves 0.
		DateFormat df = new SimpleDateFormat("HH:mm");

		Date starttime = null;
		long min = 0;
		try {
			starttime = df.parse(start);

			Date endtimes;

			endtimes = df.parse(endTime);

			min = endtimes.getTime() - starttime.getTime();
			min = min / (1000 * 60);
		} catch (ParseException e) {

			e.printStackTrace();
		}

		return (int) min;

	}

	/**
	 * 求两个时间(HHmmss)之间相差的分钟数，结束早于开始时按跨天计算
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static int getMinuteDistance3(int startTime, int endTime) {
		int result = 0;
		// Seconds are ignored. When the end's minute of the day is smaller, the span is taken
		// across midnight: 233000 to 11500 gives 1440 - 1410 + 75 = 105.
		int count1 = getHour(startTime) * 60 + getMinute(startTime);
		int count2 = getHour(endTime) * 60 + getMinute(endTime);

		if (count2 < count1) {
			int i = 24 * 60;
			result = i - count1 + count2;
		} else {
			result = count2 - count1;
		}

		return result;
	}

	/**
	 * 求两个时间之间相差的分钟数再加1
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static int getMinuteDistance(int startTime, int endTime) {
		int result = 0;
		// One more than getMinuteDistance3, which counts the minute marks from start to end
		// inclusive: 93000 to 93200 gives 3.
		result = getMinuteDistance3(startTime, endTime) + 1;

		return result;
	}

	/**
	 * 求两个时间之间相差的分钟数
	 * 
	 * @param lastTrandate
	 *            昨天的交易时间
	 * @param endTime
	 *            交易价格时间
	 * @return
	 */
	public static int getMinuteDistance2(int lastTrandate, int endTime) {
		int result = 0;
		// Same value as getMinuteDistance3, including the wrap across midnight.
		result = getMinuteDistance3(lastTrandate, endTime);

		return result;
	}

	/**
	 * 获取小时
	 * 
	 * @param date
	 *            格式为 HHmmss
	 * @return
	 */
	public static int getHour(int date) {
		// For 155138 the three getters give hour 15, minute 51 and second 38; getHour does not
		// reduce hours of 24 or more.
		return (date / 10000);
	}

	/**
	 * 获取分钟
	 * 
	 * @param date
	 *            格式为 HHmmss
	 * @return
	 */
	public static int getMinute(int date) {
		return (date % 10000) / 100;
	}

	/**
	 * 获取秒
	 * 
	 * @param date
	 *            格式为HHmmss
	 * @return 15点30分30秒返回30秒
	 */
	public static int getSecond(int date) {
		return date % 100;
	}

	/**
	 * 求两个时间之间的差，每小时按900计
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static int getMinuteDistance15(int startTime, int endTime) {
		int result = 0;
		// The hour difference is taken as an absolute value and multiplied by 900, while the
		// minute difference keeps its sign: 93000 to 101500 gives 1 * 900 + (15 - 30) = 885.
		int count15Min = 15 * 60;
		int count1 = (Math.abs(getHour(endTime) - getHour(startTime))) * count15Min;
		result = (getMinute(endTime) - getMinute(startTime)) + count1;

		return result;
	}

	/**
	 * 时间戳按指定格式显示
	 * 
	 * @param date
	 *            long型时间
	 * @return
	 */
	public static String getFormatDate(long date, String Pattern) {

		// Builds a new formatter on each call, so unlike the Date and Calendar overloads it leaves
		// sDateFormat's pattern alone; the relative-label methods above use this overload.
		Date mDate = new Date(date);

		SimpleDateFormat sdf = new SimpleDateFormat(Pattern);
		return sdf.format(mDate);
	}

	/**
	 * 判断当前月日是否不早于指定日期的月日
	 * 
	 * @param date
	 *            格式为 yyyyMMdd
	 * @return
	 */
	public static boolean isDateLegal(int date) {
		// Month and day are compared separately, and each must be at least today's; the year is
		// not used.
		int month = getMonth(date);
		int day = getDay(date);
		int nowMonth = new Date().getMonth() + 1;
		int nowDay = new Date().getDate();
		return month >= nowMonth && day >= nowDay;
	}

	// 判断是否超过了一天
	public static boolean isDateOverOneDay(long time) {
		// True only when differentDaysByMillisecond gives 2 or more, which means time is at least
		// 48 hours in the past; a time in the future gives a negative count.
		boolean more = false;
		int days = JDate.differentDaysByMillisecond(System.currentTimeMillis(), time);

		if (days > 1) {
			more = true;
		}
		return more;

	}

	// 两个时间戳相差的整天数
	public static int differentDaysByMillisecond(long today, long lastday) {
		// Integer division truncates toward zero: 47 hours gives 1 and -47 hours gives -1. 1000 *
		// 3600 * 24 is 86,400,000, which fits in an int.
		return (int) ((today - lastday) / (1000 * 3600 * 24));
	}

	/**************
	 * 把yyyyMM格式的日期校验并规范成yyyyMM，无法解析时返回原字符串
	 */
	public static String formatDateAddWordM(String date) {
		// A successful strict conversion from yyyyMM to yyyy/MM, with its slash removed, gives
		// yyyyMM again. On failure getFormatDate(String, String, String) returns the input itself,
		// which has no slash, so the text is returned unchanged.
		if (!TextUtils.isEmpty(date)) {
			String temp = getFormatDate(date, "yyyyMM", "yyyy/MM");
			if (!TextUtils.isEmpty(temp) && temp.indexOf("/") > 0) {
				date = temp.replace("/", "");
			}
		}
		return date;
	}
}
