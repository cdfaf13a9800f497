/*
 * Looks up a volume for the start unit's date and the item's time, rounds it to a whole share
 * count, and writes it into startUnit.m_shares. Both fill methods run the same steps, and endUnit
 * is only checked for null.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.velverio.market.util.MarketDataUtils;

public abstract class VolumeShares {

    /**
     * 按分钟时间查询成交量，取整后填充到 startUnit 的 m_shares
     */
    public static void fillSharesFromVolume(OL_Unit startUnit , OL_Unit endUnit , ItemReport item){
        // Any null argument leaves startUnit unchanged.
        if(startUnit == null || endUnit == null || item == null){
            return;
        }
        Double volume = MarketDataUtils.INSTANCE.getVolByMinuteTime(item.stockCode , startUnit.m_date , item.m_time);
        // A null result from the lookup leaves the existing m_shares value in place.
        if(volume != null){
            startUnit.m_shares = toShareCount(volume);
        }
    }

    /**
     * Runs the same checks, lookup and rounding as fillSharesFromVolume.
     */
    public static void fillSharesFromVolumeAlt(OL_Unit startUnit , OL_Unit endUnit , ItemReport item){
        if(startUnit == null || endUnit == null || item == null){
            return;
        }
        Double volume = MarketDataUtils.INSTANCE.getVolByMinuteTime(item.stockCode , startUnit.m_date , item.m_time);
        if(volume != null){
            startUnit.m_shares = toShareCount(volume);
        }
    }

    /**
     * Rounds half up for positive volumes, so 12.5 becomes 13 and 12.4 becomes 12. Zero, negative
     * values and NaN all fail the test and give 0.
     */
    public static int toShareCount(double volume){
        if(volume > 0){
            return (int)Math.round(volume);
        }
        return 0;
    }

}
