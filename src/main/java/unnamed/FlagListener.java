/*
 * A single-method callback that receives one boolean value.
 */
package unnamed;

public interface FlagListener {
    void onChanged(boolean z);
}
