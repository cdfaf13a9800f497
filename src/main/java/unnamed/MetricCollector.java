/*
 * Keeps a running average per string key while enabled. Recording under the key __container also
 * passes each registered container to UnimplementedTypeCheck.release.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MetricCollector {
    /**
     * Off by default, so recordValue does nothing until setEnabled(true).
     */
    public boolean enabled = false;
    public final Set containers;
    public final Map values;
    public final Comparator descendingValueComparator;

    public MetricCollector() {
        this.containers = new ArraySet();
        this.values = new HashMap();
        // Orders Pair entries by their Float second value, largest first: entries with 0.2 and 0.5
        // sort as 0.5 then 0.2, and equal values compare as 0. A second value that is not a Float
        // fails the cast.
        this.descendingValueComparator = new Comparator() {
            public int compareByValue(Pair candidate1Entry, Pair candidate2Entry) {
                float ratio1 = (Float) candidate1Entry.second;
                float ratio2 = (Float) candidate2Entry.second;
                if (ratio2 > ratio1) {
                    return 1;
                }
                return ratio1 > ratio2 ? -1 : 0;
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return this.compareByValue((Pair) obj, (Pair) obj2);
            }
        };
    }

    /**
     * A RunningAverage is created the first time a key is seen. Repeated keys fold into that same
     * average.
     */
    public void recordValue(String key, float value) {
        if (this.enabled) {
            RunningAverage runningAverage = (RunningAverage) this.values.get(key);
            if (runningAverage == null) {
                runningAverage = new RunningAverage();
                this.values.put(key, runningAverage);
            }

            runningAverage.add(value);

            if (key.equals("__container")) {
                Iterator containersListeners = this.containers.iterator();
                while (containersListeners.hasNext()) {
                    Object containerResource = containersListeners.next();
                    UnimplementedTypeCheck.release(containerResource);
                }
            }
        }

    }


    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
