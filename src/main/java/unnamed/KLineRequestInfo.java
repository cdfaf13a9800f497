package unnamed;

/**
 * What a crypto K-line request asks for, and where its paging stands. Its callers name some fields
 * twice: the bar length period/interval (minutes; 0 is one second), the chart kind
 * klineType/type/chartType ("fs" and "min" are minute bars, "day", "3day", "week", "month" day
 * bars), and the page cursor pageCursor/cursor with its time pageTime/cursorTime. lastDate is the
 * earliest date (yyyyMMdd) of the day bars shown so far and requestTime the earliest minute bar's
 * time (seconds); both empty/0 ask for the newest page of count bars.
 */
public class KLineRequestInfo {

    private int period;
    private String type = "";
    private String lastDate = "";
    private int count = 300;
    private long requestTime;
    private String pageCursor = "";
    private long pageTime;

    public int getPeriod() { return period; }
    public void setPeriod(int period) { this.period = period; }
    public int getInterval() { return period; }
    public void setInterval(int interval) { this.period = interval; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getKlineType() { return type; }
    public void setKlineType(String klineType) { this.type = klineType; }
    public String getChartType() { return type; }
    public void setChartType(String chartType) { this.type = chartType; }

    public String getLastDate() { return lastDate; }
    public void setLastDate(String lastDate) { this.lastDate = lastDate; }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }

    public long getRequestTime() { return requestTime; }
    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }

    public String getPageCursor() { return pageCursor; }
    public void setPageCursor(String pageCursor) { this.pageCursor = pageCursor; }
    public String getCursor() { return pageCursor; }
    public void setCursor(String cursor) { this.pageCursor = cursor; }

    public long getPageTime() { return pageTime; }
    public void setPageTime(long pageTime) { this.pageTime = pageTime; }
    public long getCursorTime() { return pageTime; }
    public void setCursorTime(long cursorTime) { this.pageTime = cursorTime; }
}
