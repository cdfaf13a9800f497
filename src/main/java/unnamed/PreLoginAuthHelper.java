/*
 * Runs a two-step authentication flow through a provider fetched from ConfigProvider. preLogin
 * sends the app id and secret and maps the JSON resultCode to success or failure on the
 * AuthCallback. initAuthPage initializes the provider, builds a ThemeConfig from UiConfig options
 * and starts login. Both methods replace the shared provider field, return early when callback is
 * null, and pass 2 as the second argument of every callback that takes one.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class PreLoginAuthHelper {

    /**
     * volatile lets getInstance's first, unlocked check see a fully built instance once another
     * thread has set it.
     */
    public static volatile PreLoginAuthHelper instance;
    public ConfigProvider provider;

    /**
     * Double-checked locking: once set, the lock is skipped, and the second null check stops two
     * threads that both saw null from creating two instances.
     */
    public static PreLoginAuthHelper getInstance() {
        if (instance == null) {
            synchronized (PreLoginAuthHelper.class) {
                if (instance == null) {
                    instance = new PreLoginAuthHelper();
                }
            }
        }
        return instance;
    }

    public void preLogin(final Context context, final AuthCallback callback, InitBean.Info info) {
        if (callback == null) {
            return;
        }
        provider = ConfigProvider.getProvider(context.getApplicationContext());
        // Only 103000 counts as success. 200005 also requests READ_PHONE_STATE with request code
        // 1010, which needs context to be an Activity or the cast throws ClassCastException.
        // 200022 and any other code report failure, the latter using resultDesc as the message.
        provider.preLogin(info.appId, info.appSecret, new AuthResultListener() {
            @Override
            public void onResult(int requestCode, JSONObject result) {
                if (result != null) {
                    int resultCode = result.optInt("resultCode");
                    if (resultCode == 103000) {
                        callback.onPreLoginSuccess(result.toString(), 2);
                    } else if (resultCode == 200005) {
                        ActivityCompat.requestPermissions(((Activity) context), permissions, 1010);
                        callback.onPreLoginFailure(ErrorFactory.create(resultCode, "用户未授权（READ_PHONE_STATE）"), 2);
                    } else if (resultCode == 200022) {
                        callback.onPreLoginFailure(ErrorFactory.create(resultCode, "无网络"), 2);
                    } else {
                        String desc = result.optString("resultDesc");
                        callback.onPreLoginFailure(ErrorFactory.create(resultCode, desc), 2);
                    }

                } else {
                    // A null result is reported as a failure with the fixed code 0xd900.
                    callback.onPreLoginFailure(ErrorFactory.create(0xd900, "移动预登陆接口json为空"), 2);
                }
            }
        }, 8000);
    }

    /**
     * Null options fall back to a default-built UiConfig. The init listener only logs whether code
     * equals "200087"; the login call below does not depend on its result.
     */
    public void initAuthPage(final Context context, final AuthCallback callback, InitBean.Info info, UiConfig mOptions) {
        if (callback == null) {
            return;
        }
        if (mOptions == null) {
            mOptions = new UiConfig.Builder().build();
        }

        provider = ConfigProvider.getProvider(context.getApplicationContext());

        provider.initSdk(new JsonResultListener() {

            @Override
            public void onResult(String code, JSONObject result) {
                if (code.equals("200087")) {
                    AuthLogger.info("initSDK", "page in---------------");
                } else {
                    AuthLogger.info("initSDK", "移动未进入授权页面");

                }
            }
        });

        // init ui
        String pageName = context.getResources().getResourceEntryName(mOptions.getRootResId());
        View customView = mOptions.getContentView();
        SoftReference<View> softReferenceCustom = new SoftReference<View>(customView);
        customView = softReferenceCustom.get();

        ThemeConfig.Builder builder = new ThemeConfig.Builder()
                .setContentView(customView)
                .setOffset(mOptions.getOffsetX(), mOptions.getOffsetY())
                .setLogoSize(mOptions.getLogoWidth(), mOptions.getLogoHeight())
                .setLogoTop(mOptions.getLogoTop())
                .setLogoBottom(mOptions.getLogoBottom())
                .setLogoBackground(mOptions.getLogoBackground());

        // For these options, -1 means unset: the builder setter is skipped and the builder keeps
        // its own value. The same rule applies to the background, close, radius and height
        // overrides below.
        if (mOptions.getStatusBarColor() != -1) {
            builder.setStatusBarColor(mOptions.getStatusBarColor());
        }
        if (mOptions.getNavColor() != -1) {
            builder.setNavColor(mOptions.getNavColor());
        }
        builder.setNavTextColor(mOptions.getNavTextColor());
        builder.setNavTextSize(mOptions.getNavTextSize());

        builder.setNavFlag(mOptions.getNavFlag());

        builder.setBtnLeft(mOptions.getBtnLeft());
        builder.setBtnTop(mOptions.getBtnTop());

        builder.setPageName(pageName);
        builder.setBtnBounds(mOptions.getBtnLeft(), mOptions.getBtnTop(), mOptions.getBtnWidth(), mOptions
                .getBtnHeight());
        if (mOptions.getBgRes() != -1) {
            builder.setBgRes(mOptions.getBgRes());
        }
        if (mOptions.getCloseRes() != -1) {
            builder.setCloseRes(mOptions.getCloseRes());
        }

        builder.setSloganBounds(mOptions.getSloganX(), mOptions.getSloganY())
                .setBrandOffset(mOptions.getBrandX(), mOptions.getBrandY())
                .setActionHandler(new JsonActionHandler() {
                    @Override
                    public void handle(Context context, JSONObject data) {
                    }

                    @Override
                    public void process(Context context, JSONObject data) {
                    }
                })
                .setCheckImages("umcsdk_check_image", "umcsdk_uncheck_image", mOptions
                        .getCheckImage(), mOptions.getUncheckImage())
                .setCheckboxSize(mOptions.getCheckboxSize())
                .setPrivacyText("请勾选同意服务条款")
                .setPrivacyTextSize(mOptions.getPrivacyColor());

        builder.setTitleLayout(mOptions.getTitleX(), mOptions.getTitleY(), mOptions
                .getTitleWidth(), mOptions.getTitleHeight(), mOptions.getTitleSize(), null, null, mOptions
                .getTitleMarginTop(), mOptions.getTitleMarginBottom());
        builder.setPrivacyOffsets(mOptions.getPrivacyX(), mOptions.getPrivacyY(), mOptions
                .getPrivacyW(), mOptions.getPrivacyH(), false);
        builder.setPrivacyMargins(mOptions.getPrivacyMarginX(), mOptions.getPrivacyMarginY());
        builder.setPrivacyPadding(mOptions.getPrivacyPadX(), mOptions.getPrivacyPadY());
        if (mOptions.getBtnRadius() != -1) {
            builder.setBtnRadius(mOptions.getBtnRadius());
        }
        if (mOptions.getBtnHeightOverride() != -1) {
            builder.setBtnHeight(mOptions.getBtnHeightOverride());
        }
        // A custom slogan or privacy text is applied only when both its text and its font are
        // non-empty; setCustomPrivacy takes the font first.
        if (!TextUtils.isEmpty(mOptions.getSloganText()) && !TextUtils.isEmpty(mOptions.getSloganFont())) {
            builder.setCustomSlogan(mOptions.getSloganText(), mOptions.getSloganFont());
        }

        if (!TextUtils.isEmpty(mOptions.getPrivacyText()) && !TextUtils.isEmpty(mOptions.getPrivacyFont())) {
            builder.setCustomPrivacy(mOptions.getPrivacyFont(), mOptions.getPrivacyText());
        }

        // Zero padding and theme index -1 are set first; a custom nav then replaces them and also
        // sets margin and dialog mode.
        builder.setNavPadding(0, 0);
        builder.setThemeIndex(-1);

        if (mOptions.isCustomNav()) {
            builder.setNavPadding(mOptions.getCustomX(), mOptions.getCustomY());
            builder.setNavMargin(mOptions.getCustomW(), mOptions.getCustomH());
            builder.setThemeIndex(mOptions.getCustomZ());
            builder.setDialogMode(mOptions.getCustomAlpha());
        }

        ThemeConfig config = builder.build();
        final SoftReference<ThemeConfig> softReference = new SoftReference<ThemeConfig>(config);
        config = softReference.get();
        provider.setThemeConfig(config);

        // 103000 goes to onSuccess with the JSON text, 200020 to onCancel, and any other code to
        // onFailure with resultDesc. A null result goes to onFailure with 0xd900.
        provider.login(info.appId, info.appSecret, new AuthResultListener() {
            @Override
            public void onResult(int requestCode, JSONObject result) {
                if (result == null) {
                    callback.onFailure(ErrorFactory.create(0xd900, "移动登录接口json为空"), 2);
                    return;
                }
                AuthLogger.debug(result.toString());
                int resultCode = result.optInt("resultCode");

                if (resultCode == 103000) {
                    callback.onSuccess(result.toString(), 2);
                } else if (resultCode == 200020) {
                    callback.onCancel();
                } else {
                    String desc = result.optString("resultDesc");
                    callback.onFailure(ErrorFactory.create(resultCode, desc), 2);

                }
            }
        });


    }

    /**
     * Permissions requested when pre-login returns 200005.
     */
    public static final String[] permissions = {Manifest.permission.READ_PHONE_STATE};
}
