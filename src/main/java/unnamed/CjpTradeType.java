/*
 * Sets the labelTradeTypeTbxjp label of the inherited labels object to a string resource as soon
 * as an instance is built.
 */
package unnamed;

import com.fennoto.css.R;

public class CjpTradeType extends BrokerTradeConfig {

    public CjpTradeType() {
        labels.labelTradeTypeTbxjp = ResourceUtils.getString2(R.string.css_cmsp_trade_type_cjp_name);
    }

}
