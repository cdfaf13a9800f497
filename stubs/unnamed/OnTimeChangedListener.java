package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library (see CustomTimeLayout): told the date the user settled on.
 */
public interface OnTimeChangedListener {
    void onTimeSelected(Date date, View v);
}
