/*
 * ThemeConfig.Builder stores only the status bar colour; each other setter drops its arguments and
 * returns the same builder, and nothing sets the other fields. So every built config reports false
 * for a light status bar, -1 for the title layout, 0 for the term index and null for the close
 * button's name. build hands back the builder's one instance each time, so two builds from one
 * builder share a config.
 */
package unnamed;

import android.view.View;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the sign-in page's
 * theme. The service-terms page (WebDialog) reads its status bar colour, light status bar, custom
 * title layout (-1 for none), close button's name and the terms' language index; the page's other
 * settings are the SDK's own and are taken without effect here.
 */
public class ThemeConfig {
    private int statusBarColor;
    private boolean lightStatusBar;
    private int layoutResId = -1;
    private int termIndex;
    private String closeButtonName;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isLightStatusBar() {
        return lightStatusBar;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getTermIndex() {
        return termIndex;
    }

    public String getCloseButtonName() {
        return closeButtonName;
    }

    public static class Builder {
        private final ThemeConfig config = new ThemeConfig();

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setContentView(View v) {
            return this;
        }

        public Builder setOffset(int x, int y) {
            return this;
        }

        public Builder setLogoSize(int w, int h) {
            return this;
        }

        public Builder setLogoTop(int top) {
            return this;
        }

        public Builder setLogoBottom(int bottom) {
            return this;
        }

        public Builder setLogoBackground(int res) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavTextSize(int size) {
            return this;
        }

        public Builder setNavFlag(boolean flag) {
            return this;
        }

        public Builder setBtnLeft(int left) {
            return this;
        }

        public Builder setBtnTop(int top) {
            return this;
        }

        public Builder setPageName(String name) {
            return this;
        }

        public Builder setBtnBounds(int left, int top, int w, int h) {
            return this;
        }

        public Builder setBgRes(int res) {
            return this;
        }

        public Builder setCloseRes(int res) {
            return this;
        }

        public Builder setSloganBounds(int x, int y) {
            return this;
        }

        public Builder setBrandOffset(int x, int y) {
            return this;
        }

        public Builder setActionHandler(JsonActionHandler handler) {
            return this;
        }

        public Builder setCheckImages(String checkName, String uncheckName, int checkRes, int uncheckRes) {
            return this;
        }

        public Builder setCheckboxSize(int size) {
            return this;
        }

        public Builder setPrivacyText(String text) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setTitleLayout(int x, int y, int w, int h, int size, String text, String font, int marginTop, int marginBottom) {
            return this;
        }

        public Builder setPrivacyOffsets(int x, int y, int w, int h, boolean gravityCenter) {
            return this;
        }

        public Builder setPrivacyMargins(int x, int y) {
            return this;
        }

        public Builder setPrivacyPadding(int x, int y) {
            return this;
        }

        public Builder setBtnRadius(int radius) {
            return this;
        }

        public Builder setBtnHeight(int height) {
            return this;
        }

        public Builder setCustomSlogan(String text, String font) {
            return this;
        }

        public Builder setCustomPrivacy(String font, String text) {
            return this;
        }

        public Builder setNavPadding(int x, int y) {
            return this;
        }

        public Builder setThemeIndex(int index) {
            return this;
        }

        public Builder setNavMargin(int x, int y) {
            return this;
        }

        public Builder setDialogMode(float alpha) {
            return this;
        }

        public ThemeConfig build() {
            return config;
        }
    }
}
