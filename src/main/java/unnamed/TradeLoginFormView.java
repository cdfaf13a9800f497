/*
 * The presenter drives the log-in form through these calls: boolean toggles for its optional links
 * and buttons, setters for field and header texts, and calls to show the confirm dialog, the phone
 * picker or a new server.
 */
package unnamed;

import android.os.Bundle;

import com.fennoto.loginmodule.view.TradePhonePopwindow;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.List;

/**
 * The trade log-in page as its presenter (TradeViewBase) sees it: the account screen contract
 * (ActivityView) and the function-list callbacks (AllBusinessRequest), plus the log-in form's own
 * fields, links and broker header.
 */
public interface TradeLoginFormView extends ActivityView, AllBusinessRequest {

    void setClearPasswordVisible(boolean visible);

    void setForgetPasswordVisible(boolean visible);

    void setOpenAccountVisible(boolean visible);

    void onSwitchLoginMode(String from);

    void loadBrokerLogo(String url);

    void setEmailText(String text);

    void setPhoneArrowVisible(boolean show);

    void setOpenAccountText(CharSequence text);

    void setAgreeText(CharSequence text);

    void setLoginMode(boolean isRealLogin);

    void setWebUrlVisible(boolean visible);

    /**
     * The link's text and its color are set together in one call.
     */
    void setWebUrlText(CharSequence text, int webUrlColor);

    void setInputType(int inputType);

    void setAgreeChecked(boolean checked);

    /**
     * This and setAgreeLinkVisibility take an int visibility value, unlike the boolean toggles
     * above.
     */
    void setAgreeVisibility(int visibility);

    void setCenterCodingText(String text);

    void setAccountText(String text);

    void setPhoneNumberText(CharSequence text);

    void showConfirmDialog();

    void setTipsText(CharSequence text);

    void setAgreeLinkVisibility(int visible);

    void setBrokerName(String name);

    void setRealLoginText(CharSequence text);

    /**
     * The chosen phone is reported back through the listener rather than returned.
     */
    void showPhonePopup(List phoneList, TradePhonePopwindow.OnPhoneSelectListener listener);

    void updateServerInfo(TradeServerInfo server);
}
