package unnamed;

/**
 * The date and time of one K-line bar as the axes label it: the bar's slot on screen, year, month,
 * day and HHmm time (930 is 09:30), from a yyyyMMdd date (20240315) and an HHmm minute.
 * KLineDateDrawer walks the bars with one marker that follows the month: changedAt hands back the
 * month that has just ended, and previous the month the walk ended in once it has changed.
 */
public class KLineBean {
    public int index;
    public int year;
    public int month;
    public int day;
    public int time;
    public boolean changed;

    public static KLineBean of(int index, int date, int minute) {
        KLineBean bean = new KLineBean();
        bean.set(index, date, minute);
        return bean;
    }

    /**
     * When the bar at index opens another month, this marker moves to it and a copy of the month
     * it leaves (from that month's first bar) is returned; null while the month goes on.
     */
    public KLineBean changedAt(int index, int date, int minute) {
        if (date / 10000 == year && date / 100 % 100 == month) {
            return null;
        }
        KLineBean ended = new KLineBean();
        ended.index = this.index;
        ended.year = this.year;
        ended.month = this.month;
        ended.day = this.day;
        ended.time = this.time;
        set(index, date, minute);
        changed = true;
        return ended;
    }

    /** The month the walk is in, from its first bar, once the month has changed at least once. */
    public KLineBean previous() {
        return changed ? this : null;
    }

    private void set(int index, int date, int minute) {
        this.index = index;
        this.year = date / 10000;
        this.month = date / 100 % 100;
        this.day = date % 100;
        this.time = minute;
    }
}
