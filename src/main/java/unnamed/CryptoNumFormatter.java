/*
 * NumberFormatter that formats values through CryptoNumUtil.changeCryptoNum, falling back to
 * JNumber when a price comes out as zero.
 */
package unnamed;

import com.evdevan.comm.utils.JNumber;
import com.solvanix.crypto.core.utils.CryptoNumUtil;

public class CryptoNumFormatter implements NumberFormatter {

    @Override
    public String formatPrice(double val, String signalStr, boolean t3Digit) {

        String res = CryptoNumUtil.INSTANCE.changeCryptoNum(signalStr, val, t3Digit, false);
        // When the formatted text parses to zero by JNumber.getFloat, the value is cast to float
        // and passed as text to JNumber.getALLNum along with that first result.
        if (JNumber.getFloat(res) != 0) {
            return res;
        } else {
            return JNumber.getALLNum((float) val + "", res);
        }
    }

    @Override
    public String formatPriceWithSign(double val, String signalStr, boolean showZero, boolean forceSymbol) {
        return CryptoNumUtil.INSTANCE.changeCryptoNum(signalStr, val, showZero, forceSymbol);
    }

}
