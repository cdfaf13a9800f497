package unnamed;

/**
 * The date and time of one K-line bar as the time axis labels it: month, day and the HHmm time
 * (930 is 09:30).
 */
public class KLineBean {
    public int month;
    public int day;
    public int time;
}
