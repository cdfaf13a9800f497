/*
 * Forwards a registerStockInfo call to the repository and replaces requester with an empty string
 * when bit value 8 of flags is set. A non-null object argument is not forwarded and goes to
 * Unsupported.fail instead.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.stock.data.report.IStockReportRepository;

/**
 * registerStockInfo 的默认参数处理：flags 第 4 位置位时 requester 取默认值空串
 */
public abstract class StockReportDefaults {

    public static void registerStockInfoWithDefaults(IStockReportRepository iStockReportRepository,
                                                     LifecycleOwner owner, ItemBaseInfo iteminfo,
                                                     boolean focusObserve, String requester, int flags,
                                                     Object object) {
        if (object == null) {
            // For example, flags 9 (binary 1001) has the 8 bit set, so requester becomes ""; flags
            // 5 (binary 0101) keeps the caller's requester.
            String requesterLevel = (flags & 8) != 0 ? "" : requester;
            iStockReportRepository.registerStockInfo(owner, iteminfo, focusObserve, requesterLevel);
            return;
        }
        Unsupported.fail("Super calls with default arguments not supported in this target, function: registerStockInfo");
    }
}
