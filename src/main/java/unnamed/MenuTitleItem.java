package unnamed;

import com.evdevan.comm.bean.BaseMultiItemEntity;

/**
 * A group's title row in the all-menus lists (view type 6, a whole grid row).
 */
public class MenuTitleItem extends BaseMultiItemEntity {

    public MenuTitleItem(String title) {
        super(title);
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
