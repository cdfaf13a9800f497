/*
 * Reports status 0 for any ui state: getStatus forwards to getDefaultStatus, which ignores its
 * argument.
 */
package unnamed;

import com.ixnelia.compose.ui.state.BaseViewModelUiState;

public abstract class UiStateStatusUtils {
    public static int getDefaultStatus(BaseViewModelUiState baseViewModelUiState) {
        return 0;
    }

    public static int getStatus(BaseViewModelUiState baseViewModelUiState) {
        return getDefaultStatus(baseViewModelUiState);
    }
}
