/*
 * Declares no members beyond those inherited from RxObserver.
 */
package unnamed;

public interface CommonMarker extends RxObserver {
}
