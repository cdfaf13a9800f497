/*
 * Builds the personal-center list of device permissions this app currently holds, plus a shortcut
 * to its system settings page. Prebuilt items sit in itemMap under fixed Chinese keys;
 * buildPermissionItems checks each permission and adds the matching item to a new list, and
 * applyItemColors then styles the items for the current skin. What happens on an item click is
 * left to subclasses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PermissionItemProvider extends ResponseHandler {
    /**
     * Keys are the notification, calendar, camera, album and microphone labels, and callers must
     * pass exactly these strings. Each item is created once per instance, and the same objects go
     * into every built list.
     */
    public Map<String, BrokerPersonalCenterItem> itemMap;
    public PersonalCenterView presenter;

    public PermissionItemProvider(PersonalCenterView presenter) {
        this.itemMap = new HashMap<String, BrokerPersonalCenterItem>() {
            {
                // All five items use item type 2 and 0 as the third builder argument.
                put("通知", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_tongzhi), ResourceUtils.getString2(R.string.btrade_tongzhi_desc), 0).setItemType(2).build());
                put("日历", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_rili), ResourceUtils.getString2(R.string.btrade_rili_desc), 0).setItemType(2).build());
                put("相机权限", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_xiangjiquanxian), ResourceUtils.getString2(R.string.btrade_xiangjiquanxian_desc), 0).setItemType(2).build());
                put("相册权限", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_xiangcequanxian), ResourceUtils.getString2(R.string.btrade_xiangcequanxian_desc), 0).setItemType(2).build());
                put("麦克风权限", new BrokerPersonalCenterItem.Builder(ResourceUtils.getString2(R.string.btrade_maikefengquanxian), ResourceUtils.getString2(R.string.btrade_maikefengquanxian_desc), 0).setItemType(2).build());
            }
        };
        this.presenter = presenter;
    }

    /**
     * Returns whether list.add accepted the shared item, or false without changing the list when
     * the key is unknown.
     */
    public boolean addItemIfPresent(String str, List<BrokerPersonalCenterItem> list) {
        if (this.itemMap.containsKey(str)) {
            return list.add(this.itemMap.get(str));
        }
        return false;
    }

    /**
     * Mutates the items in place, which also restyles the entries held in itemMap because they are
     * the same objects. Logout items keep their text colors but still get the skin background.
     */
    public void applyItemColors(List<BrokerPersonalCenterItem> list) {
        for (BrokerPersonalCenterItem brokerPersonalCenterItem : list) {
            brokerPersonalCenterItem.itemBackground = BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_listview_item_click_bg : R.drawable.base_item_white_bg;
            if (!brokerPersonalCenterItem.isLogout) {
                brokerPersonalCenterItem.itemNameTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333;
                brokerPersonalCenterItem.itemTipsTextColor = BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999;
            }
        }
    }

    public boolean hasPermission(Context context, String str) {
        // Checked for this app's own package.
        return context.getPackageManager().checkPermission(str, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public List<BrokerPersonalCenterItem> buildPermissionItems(Context context) {
        // Items are added in a fixed order: notification, calendar, camera, album, microphone. The
        // list is empty when none apply.
        ArrayList arrayList = new ArrayList();
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            addItemIfPresent("通知", arrayList);
        }
        // Either read or write access is enough for the calendar entry.
        if (hasPermission(context, "android.permission.READ_CALENDAR") || hasPermission(context, "android.permission.WRITE_CALENDAR")) {
            addItemIfPresent("日历", arrayList);
        }
        if (hasPermission(context, "android.permission.CAMERA")) {
            addItemIfPresent("相机权限", arrayList);
        }
        // Any one of the three media or storage permissions counts, which covers both the newer
        // per-media permissions and the older storage permission.
        if (hasPermission(context, "android.permission.READ_MEDIA_IMAGES") || hasPermission(context, "android.permission.READ_MEDIA_VIDEO") || hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            addItemIfPresent("相册权限", arrayList);
        }
        if (hasPermission(context, "android.permission.RECORD_AUDIO")) {
            addItemIfPresent("麦克风权限", arrayList);
        }
        return arrayList;
    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        // Opens the system app-details settings screen for this app, identified by a package: URI.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public abstract void onItemAction(Context context, String str);

    public abstract void onItemClick(Context context, int i, View view, BrokerPersonalCenterItem brokerPersonalCenterItem);
}
