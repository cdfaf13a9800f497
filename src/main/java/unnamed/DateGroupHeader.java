package unnamed;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A month's header in the transfer records ("yyyy/MM"), holding that month's transfers as its
 * sub-rows; itemType is the row type the records adapter draws it with (0).
 */
public class DateGroupHeader extends AbstractExpandableItem<TransferDetailItem> implements MultiItemEntity {
    public String headerTxt;
    public int itemType;

    public DateGroupHeader(String headerTxt, int itemType) {
        this.headerTxt = headerTxt;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
