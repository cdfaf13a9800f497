/*
 * Combines DataListener and ItemSource into a single type without adding any members.
 */
package unnamed;

public interface SeriesSource extends DataListener,
		ItemSource {
}
