package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that shows the trade function lists: all functions and the assets page's functions.
 */
public interface AllBusinessRequest extends LoadingToast {

    void upateAllFuncList(List allFuncList);

    void upateAssetsFuncList(ArrayList newFuncList);
}
