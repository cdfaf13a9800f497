package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One item of a grouped function list: its group's name, its view type and span, and its data. */
public class GroupItem<T> implements MultiItemEntity {
    public String group;
    public int itemType;
    public int spanSize;
    public T bean;

    public GroupItem(String group, int itemType, int spanSize) {
        this.group = group;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
