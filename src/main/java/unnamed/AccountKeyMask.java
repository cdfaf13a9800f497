package unnamed;

/**
 * The prefix of an account's trade settings keys: the account, then the server when one is
 * given, so each account and server keeps its own values.
 */
public class AccountKeyMask {

    public static String build(String account, String servers) {
        return servers == null || servers.isEmpty() ? account : account + "_" + servers;
    }
}
