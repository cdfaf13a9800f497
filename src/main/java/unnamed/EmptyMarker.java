package unnamed;

/**
 * Marker type of RxPreconditions.EMPTY; declares no members (its only caller implements it empty).
 */
public interface EmptyMarker {
}
