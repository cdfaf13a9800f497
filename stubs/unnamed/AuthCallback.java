package unnamed;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): what the app hears of a one-tap
 * sign-in; the failures carry ErrorFactory's text, the int the carrier SDK that answered.
 */
public interface AuthCallback {
    void onPreLoginSuccess(String result, int sdkType);

    void onPreLoginFailure(String error, int sdkType);

    void onSuccess(String result, int sdkType);

    void onCancel();

    void onFailure(String error, int sdkType);
}
