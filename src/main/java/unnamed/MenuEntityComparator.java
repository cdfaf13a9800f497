package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.bean.HomeMenuMultiItemEntity;

import java.util.Comparator;

/**
 * Orders the menus of a group by their Sorting number; entries without a menu go last.
 */
public class MenuEntityComparator implements Comparator<MultiItemEntity> {

    private static int sorting(MultiItemEntity entity) {
        if (entity instanceof HomeMenuMultiItemEntity && ((HomeMenuMultiItemEntity) entity).listBean != null) {
            return ((HomeMenuMultiItemEntity) entity).listBean.Sorting;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int compare(MultiItemEntity o1, MultiItemEntity o2) {
        return Integer.compare(sorting(o1), sorting(o2));
    }
}
