package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Makes the change-account page's action: it hands the page the accounts logged in with under the
 * current broker (the history that TradeLoginHandler.onLoginComplete keeps under the broker key).
 */
public class ActionFactory {

    public static BaseAction createAction(final AccountSelectionView view) {
        return new BaseAction() {
            @Override
            public void execute() {
                Set<String> history = PreferenceStore.getInstance().getStringSet(BrokerAccountSession.getCurrentOrg(), new HashSet<>());
                view.updateSelection(new HashSet<>(history));
            }
        };
    }
}
