package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the answer of a pre-login or
 * log-in step, a JSON object with resultCode and resultDesc.
 */
public interface AuthResultListener {
    void onResult(int requestCode, JSONObject result);
}
