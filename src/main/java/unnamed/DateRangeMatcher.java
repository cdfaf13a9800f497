/*
 * Parses a "start:end" pair of eight-digit numbers and a fallback number. The matcher is valid
 * only when both range values parse above zero and the fallback equals the end value. mapValue
 * returns the fallback only for that exact (start, end) pair and returns origin for anything else.
 */
package unnamed;

import android.text.TextUtils;

public class DateRangeMatcher {
  public final int rangeStart;
  public final int rangeEnd;
  public final int fallbackDate;
  public final boolean valid;

  public DateRangeMatcher(String range, String fallbackDateStr) {
    int fallback = parseDateInt(fallbackDateStr);
    int start = 0;
    int end = 0;
    boolean isMatch = false;

    if (!TextUtils.isEmpty(range)) {
      String[] parts = range.split(":");
      if (parts.length == 2) {
        start = parseDateInt(parts[0]);
        end = parseDateInt(parts[1]);
        isMatch = (start > 0 && end > 0 && fallback == end);
      }
    }

    this.rangeStart = start;
    this.rangeEnd = end;
    this.fallbackDate = fallback;
    this.valid = isMatch;
  }

  /**
   * Anything null, empty or not exactly eight digits yields 0, which callers treat as "no date".
   * For example, "12345678" gives 12345678, while "1234567" or "1234-567" give 0.
   */
  public static int parseDateInt(String dateStr) {
    if (!TextUtils.isEmpty(dateStr) && dateStr.matches("\\d{8}")) {
      try {
        return Integer.parseInt(dateStr);
      } catch (NumberFormatException e) {
        return 0;
      }
    }
    return 0;
  }

  public boolean isValid() {
    return valid;
  }

  public int mapValue(int date, int origin) {
    if (valid && date == rangeStart && origin == rangeEnd) {
      return fallbackDate;
    }
    return origin;
  }

}
