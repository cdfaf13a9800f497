package unnamed;

/**
 * The CSS broker's staff discount settings: the common ones (the first commit names no CSS-specific values).
 */
public class CssConfigManager2 extends ConfigManager2 {
}
