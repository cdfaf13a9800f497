package unnamed;

/**
 * The callbacks' common type; PlaceholderCallback stands for one that does nothing.
 */
public interface BaseCallback {
}
