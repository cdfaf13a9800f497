/*
 * Fills the inherited broker session fields from Android resources at construction, so each value
 * comes from the build's resource files. Both the UAT and production values are loaded, and the
 * isUat and useLocalServer flags are stored for the code that reads this session to choose between
 * them.
 */
package unnamed;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.css.R;

public class BrokerConfig extends BrokerAccountSession {

    public BrokerConfig() {
        brokerKey = ResourceUtils.getString2(R.string.css_broker_key);
        brokerName = ResourceUtils.getString2(R.string.css_broker_name);
        // The broker name, display name and label all read the same string resource, so the three
        // fields always start equal.
        brokerDisplayName = ResourceUtils.getString2(R.string.css_broker_name);
        brokerLabel = ResourceUtils.getString2(R.string.css_broker_name);
        loginPhoneNum = ResourceUtils.getString2(R.string.css_login_phone_num);
        privacyPolicyLink = ResourceUtils.getString2(R.string.css_first_open_apk_privacy_policy_link);

        isUat = ResourceUtils.getBoolean2(R.bool.privateTrade_is_UAT);
        useLocalServer = ResourceUtils.getBoolean2(R.bool.useLocalServer);
        serverUpdateUrlUat = ResourceUtils.getString2(R.string.css_trade_server_update_url_uat);
        serverUpdateUrl = ResourceUtils.getString2(R.string.css_trade_server_update_url);
        // The server lists are string arrays read through TradeTypeUtils with
        // BaseApplication.baseContext, so that context must already be set when this constructor
        // runs.
        serverListUat = TradeTypeUtils.getStringArray(BaseApplication.baseContext, R.array.css_server_list_uat);
        serverList = TradeTypeUtils.getStringArray(BaseApplication.baseContext, R.array.css_server_list);

        tradebookOpenAccount = ResourceUtils.getString2(R.string.css_is_tradebook_open_account);
        defaultOpenAccountUrl = ResourceUtils.getString2(R.string.css_default_open_account_url);
        disclaimerAddress = ResourceUtils.getString2(R.string.css_disclaimer_address);
        eipoSubscribeStatement = ResourceUtils.getString2(R.string.css_eipo_subscribe_statement);
        eipoQuerenshuUrl = ResourceUtils.getString2(R.string.css_eipo_querenshu_url);
        // The privacy page's web pages (templates: the URL parameters, then the dark flag), at this machine.
        personalInfoListUrl = personalInfoListTestUrl = ResourceUtils.getString2(R.string.css_personal_info_list_url);
        // The production and test fields of each pair receive the same string, so switching
        // between them changes nothing unless one is reassigned later.
        userAgreementUrlProd = userAgreementUrlTest = ResourceUtils.getString2(R.string.css_user_agreement_url);
        privacySummaryUrlProd = privacySummaryUrlTest = ResourceUtils.getString2(R.string.css_privacy_summary_url);
        thirdPartyUrlProd = thirdPartyUrlTest = ResourceUtils.getString2(R.string.css_third_party_url);
    }


}
