/*
 * Abstract view contract that binds a string into a View and supplies start and end dates.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public abstract class DateView {

    public abstract void bindText(View view, String str);

    public abstract Date getEndDate();

    public abstract Date getStartDate();
}
