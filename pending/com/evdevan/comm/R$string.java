/*
 * Holds integer resource IDs for eleven strings as static fields; the private constructor prevents
 * instances, so the class serves only as a namespace of constants.
 */
package com.evdevan.comm;

public final class R$string {
    public static int usr_last_load_time = 2131892644;
    public static int usr_last_refresh_time = 2131892645;
    public static int usr_load_completed = 2131892646;
    public static int usr_loading = 2131892647;
    public static int usr_pull_down_to_refresh = 2131892648;
    public static int usr_pull_up_to_load = 2131892649;
    public static int usr_refresh_completed = 2131892650;
    public static int usr_refreshing = 2131892651;
    public static int usr_release_to_load = 2131892652;
    public static int usr_release_to_refresh = 2131892653;
    public static int usr_time_format_pattern = 2131892654;

    private R$string() {
    }
}
