/*
 * A multi-item list entry built from a string, whose item type is always 1.
 */
package unnamed;

import com.evdevan.comm.bean.BaseMultiItemEntity;

public class MultiItemTextEntity extends BaseMultiItemEntity {
    public MultiItemTextEntity(String value) {
        super(value);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
