package unnamed;

import java.util.HashSet;

/**
 * The change-account page as its action sees it: it is given the accounts to choose from.
 */
public interface AccountSelectionView {

    void updateSelection(HashSet selections);
}
