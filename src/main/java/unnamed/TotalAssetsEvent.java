package unnamed;

/**
 * Asks a visible assets page to recompute its total assets.
 */
public class TotalAssetsEvent {
}
