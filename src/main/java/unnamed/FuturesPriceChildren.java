package unnamed;

import com.velverio.market.module.markets.teletext.bean.BasePriceModel;

/**
 * The teletext price data of an HK index (item type "I"): the teletext page and the price view
 * tell index quotes by this type; no field beyond the base is read.
 */
public class FuturesPriceChildren extends BasePriceModel {
}
