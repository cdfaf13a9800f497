package unnamed;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the answer of a token exchange.
 */
public interface TokenCallback {
    void onSuccess(String token);

    void onError(String error);
}
