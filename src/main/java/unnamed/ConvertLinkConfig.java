package unnamed;

/**
 * Whether the K-line trade-signal box leaves out its "view stock list" link row even where the app
 * has a convert link (BaseConfig.IsConvertURLexist); shown unless set.
 */
public class ConvertLinkConfig {
    public static boolean disabled;
}
