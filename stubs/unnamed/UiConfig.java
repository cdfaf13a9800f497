/*
 * UiConfig.Builder has no setters, and build returns a new UiConfig each time, so every getter
 * yields its field's initial value. That means the content root id, true for autoRelease, and -1
 * for status bar colour, nav colour, background, close image, button radius and button height
 * override. The content view and the four texts are null, and the remaining numbers and flags are
 * 0 or false.
 */
package unnamed;

import android.view.View;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the look of the
 * one-tap sign-in page as the app asks for it (sizes and positions in dp, colours, resources; -1
 * where the SDK keeps its own), and whether a carrier lookup releases itself when done. The
 * Builder's defaults are the SDK's page as it is.
 */
public class UiConfig {
    /**
     * android.R.id.content is the platform's id for an activity's content frame.
     */
    private int rootResId = android.R.id.content;
    private View contentView;
    private boolean navFlag;
    private boolean customNav;
    private float customAlpha;
    private boolean autoRelease = true;
    private int offsetX;
    private int offsetY;
    private int logoWidth;
    private int logoHeight;
    private int logoTop;
    private int logoBottom;
    private int logoBackground;
    private int navTextColor;
    private int navTextSize;
    private int btnLeft;
    private int btnTop;
    private int btnWidth;
    private int btnHeight;
    private int sloganX;
    private int sloganY;
    private int brandX;
    private int brandY;
    private int checkImage;
    private int uncheckImage;
    private int checkboxSize;
    private int privacyColor;
    private int titleX;
    private int titleY;
    private int titleWidth;
    private int titleHeight;
    private int titleSize;
    private int titleMarginTop;
    private int titleMarginBottom;
    private int privacyX;
    private int privacyY;
    private int privacyW;
    private int privacyH;
    private int privacyMarginX;
    private int privacyMarginY;
    private int privacyPadX;
    private int privacyPadY;
    private int customX;
    private int customY;
    private int customW;
    private int customH;
    private int customZ;
    private int statusBarColor = -1;
    private int navColor = -1;
    private int bgRes = -1;
    private int closeRes = -1;
    private int btnRadius = -1;
    private int btnHeightOverride = -1;
    private String sloganText;
    private String sloganFont;
    private String privacyText;
    private String privacyFont;

    public int getRootResId() {
        return rootResId;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean getNavFlag() {
        return navFlag;
    }

    public boolean isCustomNav() {
        return customNav;
    }

    public float getCustomAlpha() {
        return customAlpha;
    }

    public boolean isAutoRelease() {
        return autoRelease;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoTop() {
        return logoTop;
    }

    public int getLogoBottom() {
        return logoBottom;
    }

    public int getLogoBackground() {
        return logoBackground;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public int getBtnLeft() {
        return btnLeft;
    }

    public int getBtnTop() {
        return btnTop;
    }

    public int getBtnWidth() {
        return btnWidth;
    }

    public int getBtnHeight() {
        return btnHeight;
    }

    public int getSloganX() {
        return sloganX;
    }

    public int getSloganY() {
        return sloganY;
    }

    public int getBrandX() {
        return brandX;
    }

    public int getBrandY() {
        return brandY;
    }

    public int getCheckImage() {
        return checkImage;
    }

    public int getUncheckImage() {
        return uncheckImage;
    }

    public int getCheckboxSize() {
        return checkboxSize;
    }

    public int getPrivacyColor() {
        return privacyColor;
    }

    public int getTitleX() {
        return titleX;
    }

    public int getTitleY() {
        return titleY;
    }

    public int getTitleWidth() {
        return titleWidth;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleMarginTop() {
        return titleMarginTop;
    }

    public int getTitleMarginBottom() {
        return titleMarginBottom;
    }

    public int getPrivacyX() {
        return privacyX;
    }

    public int getPrivacyY() {
        return privacyY;
    }

    public int getPrivacyW() {
        return privacyW;
    }

    public int getPrivacyH() {
        return privacyH;
    }

    public int getPrivacyMarginX() {
        return privacyMarginX;
    }

    public int getPrivacyMarginY() {
        return privacyMarginY;
    }

    public int getPrivacyPadX() {
        return privacyPadX;
    }

    public int getPrivacyPadY() {
        return privacyPadY;
    }

    public int getCustomX() {
        return customX;
    }

    public int getCustomY() {
        return customY;
    }

    public int getCustomW() {
        return customW;
    }

    public int getCustomH() {
        return customH;
    }

    public int getCustomZ() {
        return customZ;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNavColor() {
        return navColor;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getCloseRes() {
        return closeRes;
    }

    public int getBtnRadius() {
        return btnRadius;
    }

    public int getBtnHeightOverride() {
        return btnHeightOverride;
    }

    public String getSloganText() {
        return sloganText;
    }

    public String getSloganFont() {
        return sloganFont;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public String getPrivacyFont() {
        return privacyFont;
    }

    public static class Builder {
        public UiConfig build() {
            return new UiConfig();
        }
    }
}
