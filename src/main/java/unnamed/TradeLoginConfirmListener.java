/*
 * Disclaimer-confirm callback that opens trade log-in under "HG", reading context and code from
 * the owning listener when confirm runs.
 */
package unnamed;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.DialogUtils;

public class TradeLoginConfirmListener implements DialogUtils.OnConfirmDialogListener {
    public final TradeDisclaimerLoginListener outer;

    public TradeLoginConfirmListener(TradeDisclaimerLoginListener outer) {
        this.outer = outer;
    }

    @Override
    public void confirm() {
        BaseRouteService.goToTradeLoginActivityByOrgIsLogin(outer.context, outer.code, "", "HG");
    }
}
