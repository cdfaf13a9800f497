/*
 * Marker interface that adds nothing to BaseEventListener and only gives that listener type its
 * own name.
 */
package unnamed;

public interface ExpandListener extends BaseEventListener {

}
