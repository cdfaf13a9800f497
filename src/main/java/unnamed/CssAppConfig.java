package unnamed;

/**
 * The CSS broker's route settings: the common ones (the first commit names no CSS-specific values).
 */
public class CssAppConfig extends AppConfig2 {
}
