package unnamed;

import java.util.Date;

/**
 * Stand-in for the picker library (see CustomTimeLayout): told each date the wheels turn to.
 */
public interface DataAdapter {
    void onTimeChanged(Date date);
}
