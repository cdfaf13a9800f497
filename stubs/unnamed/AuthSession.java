package unnamed;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): one carrier lookup, its listener,
 * the SIM's operator code and its options; release drops them when the options ask for it.
 */
public class AuthSession {
    public interface Listener {
        void onSuccess(String opCode, String carrier);

        void onFailure(String error);
    }

    public Listener listener;
    public String operatorType;
    public UiConfig options;

    public void release() {
        listener = null;
        options = null;
    }
}
