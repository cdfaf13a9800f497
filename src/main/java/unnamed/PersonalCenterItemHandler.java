/*
 * Supplies the personal-center item list and dispatches item clicks. Clicks are routed first by
 * the item's jumpMethod string to inherited navigation methods, then by which view was tapped in
 * the DIY recommendation row. That row's description text opens the algorithm description. Its
 * switch writes the on/off choice to the "tbgexinghua" preference and shows a dialog only when it
 * is switched off.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * description :个人中心事件处理.
 */
public class PersonalCenterItemHandler extends BrokerPersonalCenterPresenter {

    public PersonalCenterItemHandler(PersonalCenterView mView) {
        super(mView);
    }

    /**
     * 获取数据
     */
    @Override
    public List getItems(Context context) {
        // Copies the buildItems result into a new list, so callers can change the returned list
        // without affecting the source.
        List items = new ArrayList();
        items.addAll(buildItems(context));
        return items;
    }

    @Override
    public void onItemClick(Context context, int position, View view, BrokerPersonalCenterItem item) {
        // The jumpMethod matches are tested before the view checks, so an item with one of these
        // six jumpMethods never reaches the description or switch handling. TextUtils.equals
        // treats a null jumpMethod as unequal to each literal.
        if (TextUtils.equals(item.jumpMethod, "toPersonalInfoCollectList")) {
            openPersonalInfoCollectList(context, item);
        } else if (TextUtils.equals(item.jumpMethod, "toPrivacyPolicy")) {
            openPrivacyPolicy(context, item);
        } else if (TextUtils.equals(item.jumpMethod, "toPrivacyPolicySummary")) {
            openPrivacyPolicySummary(context, item);
        } else if (TextUtils.equals(item.jumpMethod, "toUserAgreement")) {
            openUserAgreement(context, item);
        } else if (TextUtils.equals(item.jumpMethod, "toThirdPartyInformationSharingList")) {
            openThirdPartyInfoSharingList(context, item);
        } else if (TextUtils.equals(item.jumpMethod, "toSystemManage")) {
            openSystemManage(context, item);
        } else if (view.getId() == R.id.tv_setting_desc && view instanceof TextView) {
            showAlgorithmDescription(context, position, view, item);
        } else if (view.getId() == R.id.tb_setting_switch && view instanceof ToggleButton) {
            onDiyRecommendToggled(context, position, view, item, ((ToggleButton) view).isChecked());
        }
    }

    public void showAlgorithmDescription(Context context, int position, View view, BrokerPersonalCenterItem item) {
        // Only the DIY recommendation item reacts; a tap on any other item's description does
        // nothing.
        if (TextUtils.equals(item.jumpMethod, "toDiyRecommendManage")) {
            BaseRouteConfig.gotoAlgorithmDescription();
        }
    }

    public void onDiyRecommendToggled(Context context, int position, View view, BrokerPersonalCenterItem item, boolean isChecked) {
        if (TextUtils.equals(item.jumpMethod, "toDiyRecommendManage")) {
            // Switching off shows a dialog and defers the write. confirm() sets the switch back to
            // checked without saving anything, while cancel() stores false. Switching on is saved
            // at once, with no dialog.
            if (!isChecked) {
                DialogUtils.showPushDialog(context, ResourceUtils.getString(R.string.btrade_guanbigexinghuatuijian),
                        ResourceUtils.getString(R.string.btrade_guanbigexinghuatuijianneirong),
                        ResourceUtils.getString(R.string.btrade_querenguanbi),
                        ResourceUtils.getString(R.string.btrade_wozaixiangxiang), new DialogUtils.OnDialogListener() {
                            @Override
                            public void confirm() {
                                ((ToggleButton) view).setChecked(true);
                            }

                            @Override
                            public void cancel() {
                                JPreferences.getInstance(context).setBoolean("tbgexinghua", isChecked);
                            }
                        });
            } else {
                JPreferences.getInstance(context).setBoolean("tbgexinghua", isChecked);
            }
        }
    }
}
