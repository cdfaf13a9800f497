/*
 * Builds a personal-center menu and acts on item binds. The list is made by joining the user, main
 * and setting item groups from the presenter base. On bind, the item's jumpMethod string selects
 * an inherited helper that opens a screen, or asks the view to log out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterMenu extends PersonalCenterPresenter {

    public PersonalCenterMenu(PersonalCenterView v) {
        super(v);
    }

    @Override
    public List getItems(Context context) {
        // The order of addition sets the menu order: user items first, then main, then settings.
        List items = new ArrayList();
        items.addAll(getUserItems(context));
        items.addAll(getMainItems(context));
        items.addAll(getSettingItems(context));

        return items;
    }

    @Override
    public void bindItemView(Context context, int position, View contentView, int itemViewType, BrokerPersonalCenterItem itemBean) {
        // TextUtils.equals treats a null jumpMethod as unequal to every literal. A null or unknown
        // value therefore matches no branch, and the bind does nothing.
        if (TextUtils.equals(itemBean.jumpMethod, "toUserInfo")) {
            startPersonData(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toOpenAccount")) {
            // Only the item's remark is forwarded for account opening.
            startOpenAccount(context, itemBean.remark);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toMyFollowing")) {
            startFollowing(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toMyCollection")) {
            startNewsCollection(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toPersonalInfoCollectList")) {
            // The whole item bean is passed, so the helper can read any of its fields.
            startPersonalInfoCollect(context, itemBean);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toPrivacyPolicy")) {
            startPrivacyPolicy(context, itemBean);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toKehuXuzhi")) {
            startCustomerNotice(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toRiskStatement")) {
            startRiskStatement(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toMarketService")) {
            startAddValueService(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toAlertNews")) {
            startMessageNoticeCenter(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toFeedback")) {
            startFeedback(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toContactUs")) {
            startContactUs(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toDisclaimer")) {
            // The disclaimer is shown through the generic titled web view, built from the item.
            startTitleWebView(context, itemBean);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toSetting")) {
            startSettings(context);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toPrivacyGate")) {
            startPrivacyGate(context, itemBean);
        } else if (TextUtils.equals(itemBean.jumpMethod, "toLogout")) {
            // Logout is handed to the view instead of starting a screen from the presenter.
            view.logout();
        } else if (TextUtils.equals(itemBean.jumpMethod, "toNetworkDiagnostic")) {
            startNetworkDiagnostic(context);
        }
    }
}
