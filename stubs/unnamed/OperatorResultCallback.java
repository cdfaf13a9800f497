package unnamed;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the SIM's carrier as the SDK
 * resolved it, or why it could not.
 */
public interface OperatorResultCallback {
    void onSimOperatorResolved(String opCode);

    void onSimOperatorError(String error);
}
