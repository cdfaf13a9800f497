/*
 * Receives the SIM operator lookup result for an AuthSession, forwards it to the session's
 * listener, and releases the session when its options ask for auto-release. On success, an
 * operatorType of "1", "2" or "3" becomes "telecom", "mobile" or "unicom", and any other value
 * becomes "unknown".
 */
package unnamed;

public class SimOperatorCallback implements OperatorResultCallback {
    public final AuthSession state;

    public SimOperatorCallback(AuthSession state) {
        this.state = state;
    }

    @Override
    public void onSimOperatorResolved(String opCode) {
        String ct;

        // operatorType is compared with equals, so it must be non-null whenever a listener is set.
        if (state.listener != null) {
            OperatorTypes.nameOf(state.operatorType);
            if (state.operatorType.equals("1")) {
                ct = "telecom";
            } else if (state.operatorType.equals("2")) {
                ct = "mobile";
            } else if (state.operatorType.equals("3")) {
                ct = "unicom";
            } else {
                ct = "unknown";
            }
            state.listener.onSuccess(opCode, ct);
        }

        // On both paths, release runs after the listener; it is skipped when options is null.
        if (state.options != null && state.options.isAutoRelease()) {
            state.release();
        }
    }

    @Override
    public void onSimOperatorError(String error) {
        if (state.listener != null) {
            state.listener.onFailure(error);
        }

        if (state.options != null && state.options.isAutoRelease()) {
            state.release();
        }
    }
}
