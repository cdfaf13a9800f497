/*
 * Supplies fixed defaults for IBaseTableViewWithIconOrTextItemEntity items: no child list, no
 * payload, item type -1, empty text, and zero colour, icon and flag, with the item enabled. Every
 * method ignores its argument. Each Copy variant only forwards to its plain counterpart, so
 * changing a default in the plain method changes both.
 */
package unnamed;

import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity;

import java.util.ArrayList;

public abstract class IconTextTableItemDefaults {

    public static ArrayList getChildListCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getChildList(obj);
    }

    public static ArrayList getChildList(IBaseTableViewWithIconOrTextItemEntity obj) {
        return null;
    }

    public static Object getPayloadCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getPayload(obj);
    }

    public static Object getPayload(IBaseTableViewWithIconOrTextItemEntity obj) {
        return null;
    }


    public static int getItemTypeCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getItemType(obj);
    }

    public static int getItemType(IBaseTableViewWithIconOrTextItemEntity obj) {
        // -1 is returned for every item, so no non-negative type ever comes from here.
        return -1;
    }


    public static String getItemTextCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getItemText(obj);
    }

    public static String getItemText(IBaseTableViewWithIconOrTextItemEntity obj) {
        // Returns an empty string rather than null, so the text can be used without a null check.
        return "";
    }


    public static int getItemColorCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getItemColor(obj);
    }

    public static int getItemColor(IBaseTableViewWithIconOrTextItemEntity obj) {
        // Zero is returned for colour, icon and flag alike.
        return 0;
    }


    public static int getItemIconResCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getItemIconRes(obj);
    }

    public static int getItemIconRes(IBaseTableViewWithIconOrTextItemEntity obj) {
        return 0;
    }


    public static int getItemFlagCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return getItemFlag(obj);
    }

    public static int getItemFlag(IBaseTableViewWithIconOrTextItemEntity obj) {
        return 0;
    }


    public static boolean isItemEnabledCopy(IBaseTableViewWithIconOrTextItemEntity obj) {
        return isItemEnabled(obj);
    }

    public static boolean isItemEnabled(IBaseTableViewWithIconOrTextItemEntity obj) {
        // Every item is reported as enabled.
        return true;
    }

}
