package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The header row of a group in a grouped function list (view type 6). */
public class GroupHeader implements MultiItemEntity {
    public String title;

    public GroupHeader(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
