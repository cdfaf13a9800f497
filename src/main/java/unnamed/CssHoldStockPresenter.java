package unnamed;

import com.fennoto.module.tradeassets.config.HoldStockHeadEnum;

import java.util.ArrayList;

/**
 * The CSS broker's holdings presenter (CSS_AssetsAllPresentProvider makes it): the common
 * holdings rules of HoldStockPresenter, which the CSS module keeps as they are, over the columns
 * the broker offers (getItems): besides the common three, today's profit, holding ratio and
 * currency, which the holdings settings page (CommStockHoldSettingActivity) lets the user hide,
 * add and order, and the eye that hides a row's values. A guess: the first commit holds no list
 * of them; these are the columns the settings page and HoldStockPresenter name.
 */
public class CssHoldStockPresenter extends HoldStockPresenter {

    public CssHoldStockPresenter(String source, String pageTag, StockHoldListView stockHoldListView) {
        super(source, pageTag, stockHoldListView);
    }

    @Override
    public ArrayList getItems() {
        ArrayList headList = super.getItems();
        headList.add(HoldStockHeadEnum.TodayPL.name());
        headList.add(HoldStockHeadEnum.HoldRatio.name());
        headList.add(HoldStockHeadEnum.CCY.name());
        headList.add(HoldStockHeadEnum.OpenEyes.name());
        return headList;
    }
}
