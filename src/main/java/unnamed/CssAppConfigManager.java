package unnamed;

/**
 * The CSS broker's trade parameters (log-in page, routes, prompts): the common ones (the first commit names no CSS-specific values).
 */
public class CssAppConfigManager extends AppConfigManager {
}
