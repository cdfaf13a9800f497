package unnamed;

/**
 * Marker type of Preconditions2.EMPTY; declares no members (its only caller implements it empty).
 */
public interface EmptyMarker {
}
