// Stand-in for the K-line chart library's date formatter (not in the first commit, served by no
// registry): formats a bar's time for the chart's axis.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KLineDateTimeFormatter {
    public String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
