/*
 * Gives fixed default values for table view items. Each public getter forwards to a matching
 * default method, which returns a constant whatever the item is. The defaults are item type -1, no
 * extra data, visible, no children and a span size of 0. Changing a default method changes the
 * matching getter as well.
 */
package unnamed;

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity;

import java.util.ArrayList;

public abstract class TableItemDefaults {

    /**
     * 获取itemType
     */
    public static int defaultItemType(IBaseTableViewItemEntity item) {
        return -1 ;
    }

    /**
     * 获取ExtraData
     */
    public static Object defaultExtra(IBaseTableViewItemEntity item) {
        return null;
    }



    /**
     * 是否可见
     */
    public static boolean defaultVisible(IBaseTableViewItemEntity item) {
        return true;
    }

    /**
     * 获取子节点信息
     */
    public static ArrayList defaultChildren(IBaseTableViewItemEntity item) {
        // Returns null rather than an empty list, so callers that loop over children need a null
        // check.
        return null;
    }

    /**
     * 跨行
     */
    public static int defaultSpanSize(IBaseTableViewItemEntity item) {
        // The default span is 0 for every item.
        return 0;
    }



    /**
     * 获取子节点
     */
    public static ArrayList getChildren(IBaseTableViewItemEntity item) {
        // Forwards to defaultChildren, so it returns null as well.
        return defaultChildren(item);
    }

    /**
     * 获取itemType
     */
    public static int getItemType(IBaseTableViewItemEntity item) {
        return defaultItemType(item);
    }


    /**
     * 是否可见
     */
    public static boolean isVisible(IBaseTableViewItemEntity item) {
        return defaultVisible(item);
    }



    /**
     * 跨行
     */
    public static int getSpanSize(IBaseTableViewItemEntity item) {
        return defaultSpanSize(item);
    }

    /**
     * 获取ExtraData
     */
    public static Object getExtra(IBaseTableViewItemEntity item) {
        return defaultExtra(item);
    }
}
