/*
 * Holds a mutable pair of objects that set assigns together; equality and hashing follow the
 * element values.
 */
package unnamed;

import androidx.core.util.Pair;

public class PairHolder {
	
	public Object first;

    /**
     * 第二个元素
     */
    public Object second;

    public void set(Object curTime, Object isPlaying) {
        this.first = curTime;
        this.second = isPlaying;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        // Only androidx Pair instances can compare equal; their elements are matched with
        // objectsEqual, which treats two nulls as equal.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair p = (Pair<?, ?>) o;

        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the two element hashes, with null counted as 0, so two null elements hash to 0.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
