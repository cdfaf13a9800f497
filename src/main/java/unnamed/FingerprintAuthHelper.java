/*
 * Unlocks stored trade credentials with biometrics, checks device biometric status, and keeps
 * per-account enablement flags in TradePrefs. Account and password are encrypted with a random
 * per-account seed. Enabling runs enableFingerprint, then authenticateWithCrypto with an encrypt
 * cipher from an AndroidKeyStore key, then encryptCredentials, which also records the enrolled
 * fingerprint count and the cipher IV. Unlocking runs showAuthPrompt, which stops when the count
 * or key no longer match, then decryptCredentials on success. The singleton's accountKey and
 * accountSalt pick the prefs entries and key alias, so set them before these calls.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintAuthHelper {

    /**
     * Shared singleton, written once under the class lock in getInstance; volatile so other
     * threads see the fully built object.
     */
    public static volatile FingerprintAuthHelper instance;
    /**
     * Used for getSystemService in getFingerprintCount; it is the context passed on the first
     * getInstance call.
     */
    public Context appContext;
    /**
     * Account identifier passed to each TradePrefs read and write and used to look up the keystore
     * alias; showAuthPrompt fills it from the current session when empty.
     */
    public String accountKey;
    /**
     * Second half of the TradePrefs lookup pair; setAccountKey fills it with the preferred login
     * name stored for the account.
     */
    public String accountSalt;

    public FingerprintAuthHelper(Context context) {
        this.appContext = context;
    }

    /**
     * Double-checked lazy creation; once the instance exists, later calls ignore their context
     * argument and return it.
     */
    public static FingerprintAuthHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerprintAuthHelper.class) {
                if (instance == null) {
                    instance = new FingerprintAuthHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Reports whether strong biometric authentication can be used, with a message for each status.
     */
    public static void checkBiometricStatus(Context context, ResultCallback cb) {
        BiometricManager biometricManager = BiometricManager.from(context);
        // Asks about the strong biometric class; BIOMETRIC_SUCCESS is the only status passed to
        // the callback as true, every other status gives false with its own message.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                cb.onResult(true, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_success));
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_no_hardware));
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_hw_unavailable));
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_security_update_required));
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_unsupported));
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_unknown));
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_none_enrolled));
                break;
            // Any status not listed above is reported with the unknown-status message.
            default:
                cb.onResult(false, ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_unknown));
                break;
        }
    }

    /**
     * Uses the weak biometric class, while checkBiometricStatus and the prompt ask for strong;
     * checkEnabled and checkLegacyEnabled clear the stored flags when this returns false.
     */
    public static boolean isBiometricAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Returns the shared singleton so calls can be chained.
     */
    public FingerprintAuthHelper setAccountSalt(String accountSalt) {
        this.accountSalt = accountSalt;
        setAccountCredentials(accountKey, accountSalt);
        return instance;
    }

    public FingerprintAuthHelper setAccountKey(String accountKey) {
        this.accountKey = accountKey;
        // The salt is not a parameter here; it is looked up as the preferred login name for the
        // key and replaces any salt set earlier.
        setAccountCredentials(accountKey, TradePrefs.getPreferLoginName(accountKey));
        return instance;
    }

    /**
     * login picks the flag to store: the login-fingerprint flag when true, the trade-fingerprint
     * flag when false, both keyed by the current accountKey and accountSalt.
     */
    public void saveCredentials(boolean login, boolean enabled) {
        String accountKey = this.accountKey;

        if (login) {
            TradePrefs.setLoginFingerprint(accountKey, accountSalt, enabled);
        } else {
            TradePrefs.setTradeFingerprintEnabled(accountKey, accountSalt, enabled);
        }
    }

    public void setAccountCredentials(String accountKey, String accountSalt) {
        this.accountKey = accountKey;
        this.accountSalt = accountSalt;
    }

    /**
     * Shows the biometric prompt and, on success, encrypts the given credentials with the returned cipher.
     */
    public void authenticateWithCrypto(String title, String cancel, final FragmentActivity activity, BiometricPrompt.CryptoObject crypto, String[] values, AuthCallback cb) {
        // prepare
        BiometricPrompt.PromptInfo promptInfo = buildPromptInfo(title, cancel);
        // Callbacks run on the activity's main executor, so AuthCallback methods are called on the
        // main thread.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // error codes 5 and 13 are both reported as a cancelled verification
                if (errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    errString = ResourceUtils.getString2(R.string.btrade_canceledVerification);
                }
                cb.onError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                cb.onFailure();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // When the result carries no cipher, no AuthCallback method is called for this
                // success.
                if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                    Cipher cipher = result.getCryptoObject().getCipher();

                    // values[0] is the account and values[1] the password; encryptCredentials
                    // stores them and passes them back through cb.onSuccess.
                    encryptCredentials(cipher, values, cb);
                }
            }
        });
        // display the message
        prompt.authenticate(promptInfo, crypto);
    }

    /**
     * Prompts for the fingerprint and hands the stored credentials to the callback.
     */
    public void authenticate2(boolean login, String title, String cancel, final FragmentActivity activity, AuthCallback cb) {
        // skipChange is false, so the fingerprint-count check and the decrypt-key check in
        // showAuthPrompt both apply.
        showAuthPrompt(login, false, title, cancel, activity, cb);
    }

    /**
     * login chooses between the login flag and the trade flag, as in saveCredentials; skipChange
     * true bypasses both the count check and the decrypt-cipher check.
     */
    public final void showAuthPrompt(boolean login, boolean skipChange, String title, String cancel, final FragmentActivity activity, final AuthCallback cb) {
        if (TextUtils.isEmpty(accountKey))
            setAccountKey(BrokerAccountSession.getCurrentAccount());

        String accountKey = this.accountKey;
        // checkEnabled and checkLegacyEnabled also clear the stored flag when biometrics are
        // unavailable or the account settings require it, so a stored true can come back false
        // here.
        boolean enabled = login ? checkEnabled(accountKey, accountSalt) : checkLegacyEnabled(accountKey, accountSalt);

        if (!enabled) {
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_comm_fingerprint_please_open));
            return;
        }

        // display the message
        final BiometricPrompt.PromptInfo promptInfo = buildPromptInfo(title, cancel);
        // The prompt is built before the checks below and is shown only if they pass; an early
        // return simply drops it.
        final BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // error codes 5 and 13 are both reported as a cancelled verification
                if (errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    errString = ResourceUtils.getString2(R.string.btrade_canceledVerification);
                }
                cb.onError(errorCode, errString);

                // Each outcome writes a TradeLogInfo entry under apiName authenticate, with the
                // error code and text appended to the message.
                TradeLogInfo ii = new TradeLogInfo();
                ii.apiName = "authenticate";
                ii.errorResult = "1";
                ii.errorMsg = "\u9a8c\u8bc1\u6307\u7eb9\u5931\u8d25\uff08error\uff09 - errorCode\uff1a" + errorCode + " errString\uff1a" + errString;
                AppLogger.logTradeInfo(ii);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                cb.onFailure();

                TradeLogInfo ii = new TradeLogInfo();
                ii.apiName = "authenticate";
                ii.errorResult = "1";
                ii.errorMsg = "\u9a8c\u8bc1\u6307\u7eb9\u5931\u8d25\uff08failed\uff09";
                AppLogger.logTradeInfo(ii);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
                if (crypto != null && crypto.getCipher() != null) {
                    Cipher cipher = crypto.getCipher();

                    decryptCredentials(cipher, cb);
                } else {
                    // A success without a cipher is reported as a failure so the caller still gets
                    // a callback.
                    cb.onFailure();

                    TradeLogInfo ii = new TradeLogInfo();
                    ii.apiName = "authenticate";
                    ii.errorResult = "1";
                    ii.errorMsg = "\u9a8c\u8bc1\u6307\u7eb9\u5931\u8d25\uff08failed\uff09- CryptoObject = null Or Cipher = null";
                    AppLogger.logTradeInfo(ii);
                }
            }
        });

        // the enrolled fingerprints changed since the credentials were stored
        if (!skipChange && hasFingerprintsChanged()) {
            // Callers receive code 1000 both for this count check and for the key check below.
            cb.onError(1000, "fingerprints have changed");
            return;
        }

        // the decrypt cipher cannot be created once the key has been invalidated
        String iv = TradePrefs.getIvKey(accountKey, "");
        // The IV saved by encryptCredentials is read back; decrypt init fails once a new
        // enrollment has invalidated the key, since generateSecretKey sets that flag on API 24 and
        // later, and createCryptoObject then returns null.
        BiometricPrompt.CryptoObject crypto = createCryptoObject(Cipher.DECRYPT_MODE, Base64.decode(iv, Base64.URL_SAFE));
        if (crypto == null && !skipChange) {
            cb.onError(1000, "fingerprints have changed");
            return;
        }

        // drop the old key so a new one is generated for this prompt
        deleteKey(TradePrefs.getFingerprintKey(accountKey));

        // getSecretKey inside createCryptoObject generates a new key under the same alias, and the
        // encrypt cipher on that key is what the prompt unlocks.
        prompt.authenticate(promptInfo, createCryptoObject(Cipher.ENCRYPT_MODE, null));
    }

    public boolean hasFingerprintsChanged() {
        // compares the enrolled fingerprint count with the one stored when the credentials were saved
        int size = getFingerprintCount();

        AppLogger.debug("\u5f53\u524d\u7cfb\u7edf\u6307\u7eb9\u6570\u91cf\uff1a" + size);

        // Stored "2" with 3 fingerprints enrolled compares "2" to "3" and returns true; a count of
        // 0 from a failed reflection call also differs from any nonzero stored count.
        return TextUtils.equals(TradePrefs.getFingerprintSize(accountKey), "" + size) == false;
    }

    /**
     * Title and negative button text come from the caller; the androidx builder requires a
     * negative button text when device credential is not allowed.
     */
    public final BiometricPrompt.PromptInfo buildPromptInfo(String title, String cancel) {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder().setTitle(title)
                .setNegativeButtonText(cancel);
        // setAllowedAuthenticators is applied only on Android 11 and later; older versions keep
        // the builder's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        return builder.build();
    }

    /**
     * Decrypts the stored account and password and hands them to the callback; the cipher is not used.
     */
    public void decryptCredentials(Cipher cipher, AuthCallback cb) {
        try {
            // When the config flag is off, nothing is read or decrypted and onSuccess receives two
            // empty strings.
            if (AppConfigManager.getInstance().shouldEncryptionValid) {
                String account = TradePrefs.getLoginAccount(accountKey, accountSalt, "");
                String password = TradePrefs.getTradePassword(accountKey, accountSalt, "");
                // Same per-account seed that encryptCredentials used, so both must resolve the
                // same accountKey and accountSalt to get the same seed.
                String pairKey = getOrCreateSeed();

                // Stored values are Arrays.toString text turned back into bytes by parseByteArray;
                // the seed string's bytes in the platform charset form the AES key input.
                byte[] bytes1 = AesCipher.decryptWithKey(pairKey.getBytes(), parseByteArray(account));
                byte[] bytes2 = AesCipher.decryptWithKey(pairKey.getBytes(), parseByteArray(password));

                cb.onSuccess(new String(bytes1, StandardCharsets.UTF_8), new String(bytes2, StandardCharsets.UTF_8));
            } else {
                cb.onSuccess(new String(), new String());
            }

            TradeLogInfo ii = new TradeLogInfo();
            ii.apiName = "authenticate";
            ii.errorResult = "1";
            ii.errorMsg = "\u9a8c\u8bc1\u6307\u7eb9\u6210\u529f\uff08decrypt\uff09";
            AppLogger.logTradeInfo(ii);
        } catch (Exception e) {
            TradeLogInfo ii = new TradeLogInfo();
            ii.apiName = "authenticate";
            ii.errorResult = "-1";
            ii.errorMsg = "\u9a8c\u8bc1\u6307\u7eb9\u5931\u8d25\uff08decrypt\uff09\uff1a" + e.getMessage();
            AppLogger.logTradeInfo(ii);

            cb.onFailure();
        }
    }

    /**
     * Loads the AndroidKeyStore and removes the alias; any exception is logged and not rethrown.
     */
    public final void deleteKey(String keystoreAlias) {
        KeyStore mKeyStore;

        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            mKeyStore.load(null);
            mKeyStore.deleteEntry(keystoreAlias);
        } catch (Exception e) {
            AppLogger.error("\u83b7\u53d6AndroidKeyStore\u5931\u8d25:", e.getMessage());
        }
    }

    public void enableFingerprint(boolean login, boolean do_enable, FragmentActivity cx, String[] values, final AuthCallback cb) {
        if (do_enable) {
            // Stops when the encrypted preference store is not available, showing a toast and
            // calling onFailure through showFailure.
            if (!PreferenceStore.getInstance().isAvailable()) {
                AppLogger.error("\u6307\u7eb9\u5f00\u542f\u5931\u8d25\uff1a\u52a0\u5bc6SP\u4e0d\u53ef\u7528");

                showFailure(cb);
                return;
            }

            // get fingerprint crypto object
            BiometricPrompt.CryptoObject crypto = createCryptoObject(Cipher.ENCRYPT_MODE, null);
            // A null here comes from key or cipher init failing; deleting the alias makes
            // getSecretKey generate a new key on the single retry.
            if (crypto == null) {
                deleteKey(TradePrefs.getFingerprintKey(accountKey));
                crypto = createCryptoObject(Cipher.ENCRYPT_MODE, null);
            }
            if (crypto == null) {
                showFailure(cb);
                return;
            }

            // authenticate
            authenticateWithCrypto(AppConfigManager.getInstance().promptConfig.title, AppConfigManager.getInstance().promptConfig.negativeText, cx, crypto, values, cb);
        } else {
            // Disabling touches no keys or prefs and just reports success with empty strings.
            cb.onSuccess("", "");
        }
    }

    /**
     * Expects an initialised encrypt cipher, whose IV is read, and a values array of at least two
     * entries: account at index 0, password at index 1.
     */
    public void encryptCredentials(Cipher cipher, String[] values, AuthCallback cb) {
        AppLogger.debug("\u6307\u7eb9encrypt");

        // IV of the encrypt cipher, stored for the later decrypt cipher
        String iv = Base64.encodeToString(cipher.getIV(), Base64.URL_SAFE);

        if (AppConfigManager.getInstance().shouldEncryptionValid) {
            // encrypt account and password and save them to prefs
            String pairKey = getOrCreateSeed();
            // Empty values are skipped, leaving any previously stored account or password in
            // place.
            if (!TextUtils.isEmpty(values[0])) {
                byte[] bytes = AesCipher.encrypt(pairKey.getBytes(), values[0].getBytes(StandardCharsets.UTF_8));
                // Stored as Arrays.toString text, e.g. bytes {1, -2} become "[1, -2]", which
                // parseByteArray reverses.
                TradePrefs.setLoginAccount(accountKey, accountSalt, Arrays.toString(bytes));
            }

            if (!TextUtils.isEmpty(values[1])) {
                byte[] bytes = AesCipher.encrypt(pairKey.getBytes(), values[1].getBytes(StandardCharsets.UTF_8));
                TradePrefs.setTradePassword(accountKey, accountSalt, Arrays.toString(bytes));
            }

            // onSuccess runs before the fingerprint count and IV are saved below, so code in the
            // callback sees the previous stored values.
            cb.onSuccess(values[0], values[1]);
        } else {
            cb.onSuccess(values[0], values[1]);
        }

        // save the current fingerprint count locally
        int size = getFingerprintCount();
        AppLogger.debug("\u8bb0\u5f55\u5f53\u524d\u7cfb\u7edf\u6307\u7eb9\u6570\u91cf\uff1a" + size);
        // This count is what hasFingerprintsChanged later compares against.
        TradePrefs.setFingerprintSize(accountKey, size);

        // save the cipher IV
        TradePrefs.setIvKey(accountKey, iv);
    }

    /**
     * create an AES key in the AndroidKeyStore that requires user authentication
     *
     * @param key_name the key alias
     */
    public final SecretKey generateSecretKey(String key_name) {
        try {
            // The key is created inside AndroidKeyStore under key_name; any failure is logged and
            // null returned, which makes later cipher init fail and createCryptoObject return
            // null.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // set the properties of the key using a builder
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    key_name, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true);
            // From API 24 the key is permanently invalidated when a new biometric is enrolled;
            // with user authentication required, the cipher works only after a successful prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }
            KeyGenParameterSpec spec = builder.build();

            keyGenerator.init(spec);

            return keyGenerator.generateKey();
        } catch (Exception ex) {
            AppLogger.error("generateSecretKey", ex);

            return null;
        }
    }

    /**
     * AES/CBC/PKCS7Padding matches the block mode and padding the key was generated with; null is
     * returned after logging if the transformation cannot be created.
     */
    public Cipher createCipher() {
        Cipher cipher = null;

        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception ex) {
            AppLogger.error("\u6307\u7eb9\u83b7\u53d6getCipher:", ex.getMessage());
        }

        return cipher;
    }

    /**
     * Only ENCRYPT_MODE and DECRYPT_MODE are handled, any other mode returns null; iv is used only
     * for decrypt, while encrypt init lets the cipher pick a random IV that encryptCredentials
     * later saves.
     */
    public BiometricPrompt.CryptoObject createCryptoObject(int mode, byte[] iv) {
        Cipher cipher = createCipher();

        try {
            SecretKey secret_key;

            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    secret_key = getSecretKey(TradePrefs.getFingerprintKey(accountKey));
                    cipher.init(Cipher.ENCRYPT_MODE, secret_key);
                    break;
                case Cipher.DECRYPT_MODE:
                    secret_key = getSecretKey(TradePrefs.getFingerprintKey(accountKey));
                    cipher.init(Cipher.DECRYPT_MODE, secret_key, new IvParameterSpec(iv));
                    break;
                default:
                    return null;
            }
            return new BiometricPrompt.CryptoObject(cipher);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException ex) {
            AppLogger.error("\u6307\u7eb9\u83b7\u53d6getCryptoObject:", ex.getMessage());

            if (ex instanceof KeyPermanentlyInvalidatedException) {
                AppLogger.error("\u6307\u7eb9", "\u7528\u6237\u53ef\u80fd\u66f4\u6539\u4e86\u8bbe\u5907\u7684\u5b89\u5168\u8bbe\u7f6e\uff0c\u4f8b\u5982\u5220\u9664\u4e86\u6307\u7eb9\u6216\u9762\u5bb9 ID\uff1b\u8bbe\u5907\u7684\u9501\u5c4f\u5bc6\u7801\uff1b\u8bbe\u5907\u5904\u4e8e\u5b89\u5168\u6a21\u5f0f\uff08\u4f8b\u5982\uff0c\u5f00\u53d1\u8005\u6a21\u5f0f\uff09");
            }

            return null;
        }
    }

    /**
     * Calls getEnrolledFingerprints by reflection and returns the list size; returns 0 when the
     * service is missing, the call fails or it returns null.
     */
    public int getFingerprintCount() {
        FingerprintManager fingerprintManager = (FingerprintManager) appContext.getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            Method getEnrolledFingerprints = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            Object object = getEnrolledFingerprints.invoke(fingerprintManager);
            if (object != null) {
                return ((List) object).size();
            }
        } catch (Exception ex) {
            AppLogger.error("getFingerprintSize", ex.getMessage());
        }

        return 0;
    }

    /**
     * Returns the stored seed used to encrypt the credentials, creating one if missing.
     */
    public final String getOrCreateSeed() {
        // Defaults to the session's current account and its preferred login name; the fields
        // override both only when neither is empty.
        String ACCOUNT_KEY = BrokerAccountSession.getCurrentAccount();
        String ACCOUNT_SALT = TradePrefs.getPreferLoginName(ACCOUNT_KEY);

        if (!TextUtils.isEmpty(this.accountKey) && !TextUtils.isEmpty(this.accountSalt)) {
            ACCOUNT_KEY = this.accountKey;
            ACCOUNT_SALT = this.accountSalt;
        }

        String pair_key = TradePrefs.getPairKey(ACCOUNT_KEY, ACCOUNT_SALT);

        if (TextUtils.isEmpty(pair_key)) {
            // 12 random bytes encode to a 16-character URL-safe Base64 string with no padding or
            // newline; that string, not the raw bytes, is stored and returned.
            byte[] seed = new byte[12];
            new SecureRandom().nextBytes(seed);
            StringBuilder sb = new StringBuilder(Base64.encodeToString(seed, Base64.URL_SAFE | Base64.NO_WRAP));
            TradePrefs.setPairKey(ACCOUNT_KEY, ACCOUNT_SALT, sb.toString());

            pair_key = sb.toString();
        }

        return pair_key;
    }

    /**
     * retrieve the secret key from AndroidKeyStore
     */
    public final SecretKey getSecretKey(String key_name) {
        SecretKey secretKey = null;
        KeyStore keyStore;

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // An existing alias is reused; a missing or null entry triggers generation, so this
            // call can create the key as a side effect.
            if (keyStore.isKeyEntry(key_name)) {
                secretKey = (SecretKey) keyStore.getKey(key_name, null);
                if (secretKey == null) {
                    secretKey = generateSecretKey(key_name);
                }
            } else {
                secretKey = generateSecretKey(key_name);
            }
        } catch (Exception ex) {
            // On a keystore failure the error is logged and null returned.
            AppLogger.error("\u6307\u7eb9\u83b7\u53d6\u79d8\u94a5:", ex.getMessage());
        }

        return secretKey;
    }

    /**
     * Reverses Arrays.toString by stripping the brackets and splitting on comma-space, e.g. "[1,
     * -2]" gives {1, -2}; empty input gives an empty array, and a non-numeric part throws
     * NumberFormatException.
     */
    public final byte[] parseByteArray(String str) {
        if (TextUtils.isEmpty(str))
            return new byte[0];

        str = str.substring(1, str.length() - 1);
        String[] parts = str.split(", ");

        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = Byte.parseByte(parts[i]);
        }

        return bytes;
    }

    /**
     * Returns the resetRequired label of the account's settings; when true, checkEnabled and
     * checkLegacyEnabled clear the stored flags.
     */
    public final boolean isFingerprintEnabledFor(String key) {
        TradeSettingsConfig config = TradeSettingsConfig.getInstance(key);

        return config.labels.resetRequired;
    }

    public boolean isEnabledForCurrentUser() {
        String key = BrokerAccountSession.getCurrentAccount();
        String salt = TradePrefs.getPreferLoginName(key);

        return checkEnabled(key, salt);
    }

    public boolean checkEnabled(String key, String salt) {
        // Clears the login flag when biometrics are unavailable or the settings require it, so the
        // stored flag returned below is false in either case.
        if (!FingerprintAuthHelper.isBiometricAvailable(appContext) || isFingerprintEnabledFor(key))
            TradePrefs.setLoginFingerprint(key, salt, false);

        return TradePrefs.isLoginFingerprintEnabled(key, salt);
    }

    public boolean isLegacyEnabledForCurrentUser() {
        String key = BrokerAccountSession.getCurrentAccount();
        String salt = TradePrefs.getPreferLoginName(key);

        return checkLegacyEnabled(key, salt);
    }

    public boolean checkLegacyEnabled(String key, String salt) {
        // Same rule as checkEnabled, applied to the trade flag.
        if (!FingerprintAuthHelper.isBiometricAvailable(appContext) || isFingerprintEnabledFor(key))
            TradePrefs.setTradeFingerprintEnabled(key, salt, false);

        return TradePrefs.isTradeFingerprintEnabled(key, salt);
    }

    /**
     * Reads the stored flags directly, without the availability checks of checkEnabled; true only
     * when both the login and trade flags are off.
     */
    public boolean isFingerprintDisabled() {
        String key = accountKey;
        String salt = accountSalt;

        boolean login = TradePrefs.isLoginFingerprintEnabled(key, salt);
        boolean trade = TradePrefs.isTradeFingerprintEnabled(key, salt);

        return !login && !trade;
    }

    /**
     * Shows a centred toast before the callback, so callers get a user-visible message along with
     * onFailure.
     */
    public final void showFailure(AuthCallback cb) {
        JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_comm_fingerprint_status_fail_2));
        cb.onFailure();
    }

    // region callback interfaces
    public interface AuthCallback {
        /**
         * Receives account and password, or two empty strings on paths that skip encryption or
         * decryption; onError gets BiometricPrompt codes or 1000 from the change checks.
         */
        void onSuccess(String account, String password);

        void onFailure();

        void onError(int code, CharSequence msg);
    }

    public interface ResultCallback {
        /**
         * whether is true only for the strong-biometric success status in checkBiometricStatus.
         */
        void onResult(boolean whether, String message);
    }
    // endregion
}
