package unnamed;

/**
 * Settings of the photo picker: the authority of the FileProvider that shares its files (null until
 * the app sets one; FileUriUtils then refuses to make content URIs).
 */
public class Setting {
    public static String fileProviderAuthority;
}
