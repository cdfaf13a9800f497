package unnamed;

import java.util.List;

/**
 * The assets overview page as its presenter (CommAssetsOverviewPresenter) sees it: the totals, one
 * row per market, the exchange rates, the tips and the function grid (the page,
 * CommMktAssetsOverviewFragment, is not in the build yet).
 */
public interface AssetsView extends AllBusinessRequest {

    void setEyesIcon(int resId);

    /** The broker's ad banners; null clears them. */
    void showAdList(Object ads);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showTipsText(String tips);

    void showError(String msg);

    /** The user chose another sub-account. */
    void onAccountChanged();

    /** The total profit text and its colour resource. */
    void showTotalProfit(String text, int colorResId);

    void showTotalAssets(String text);

    void setTitle(String title);

    void showExchangeRate(String text);

    /** The market rows (AssetItem) afresh. */
    void refreshAssetItems(List items);

    /** One market row changed. */
    void refreshItemAt(List items, int position);
}
