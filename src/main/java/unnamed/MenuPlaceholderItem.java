package unnamed;

import com.evdevan.comm.bean.BaseMultiItemEntity;

/**
 * The first row of the all-menus list: an empty whole-width row (view type 2) that keeps the
 * list's top clear of the "my apps" bar above it.
 */
public class MenuPlaceholderItem extends BaseMultiItemEntity {

    public MenuPlaceholderItem(String title) {
        super(title);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
