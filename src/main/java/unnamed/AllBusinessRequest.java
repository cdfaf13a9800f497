package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that shows the trade function lists: all functions and the assets page's functions.
 */
public interface AllBusinessRequest extends LoadingToast {

    void upateAllFuncList(List<MultiItemEntity> allFuncList);

    void upateAssetsFuncList(ArrayList newFuncList);
}
