package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The US market page's header (MarketListUSFragment1): the market's paged icon menu, as the Hong
 * Kong page's hot panel has it (MenuPageController over market_hk_menu_layout), its icons from the
 * home icon list of the US market page. The page type 4 is inferred: the Hong Kong page asks for 3,
 * the A-share page for 5.
 */
public class HeaderPresenter {

    /** the icon list's page type for the US market page (inferred) */
    public static final int US_MENU_PAGE_TYPE = 4;

    public Context context;
    public String market;
    public MenuPageController menu;

    public HeaderPresenter(Context context, String market) {
        this.context = context;
        this.market = market;
    }

    public void bindView(View view) {
        menu = new MenuPageController(context, market, 10, "");
        menu.bindViews(view);
    }

    /** Loads the menu's icons again. */
    public void refresh() {
        if (menu != null) {
            menu.loadIcons(US_MENU_PAGE_TYPE);
        }
    }

    public void applySkin() {
        if (menu != null) {
            menu.refreshSkin();
        }
    }
}
