package unnamed;

/**
 * The CSS broker's trade settings: the common ones (the first commit names no CSS-specific values).
 */
public class CssBrokerAppConfig extends AppConfig {
}
