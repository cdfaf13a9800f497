package unnamed;

import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.dataservice.socket.response.QueryHisTransferResponse;

import java.util.List;

/**
 * The two answers of a transfer records query (TransferQueryPresenter): the transfers' rows and the
 * scheduled withdrawals' rows, or, where a query failed, its result code.
 */
public class QueryResult {
    public List<QueryHisTransferResponse.Records.RowItem> hisTransferRows;
    public List<QueryExResponse.Records.RowItem> scheduleRows;
    public String hisTransferResult;
    public String scheduleResult;

    /** At least one of the two queries answered (its rows are kept; the other's failure is not shown). */
    public boolean isSuccess() {
        return hisTransferRows != null || scheduleRows != null;
    }

    /** One transfer or scheduled withdrawal, from either answer. */
    public static class TransferRecord {
        public String date;
        public String deadline;
        public String recordType;
        public String transferType;
        public String amount;
        public String serialNo;
        public String currency;
        public String bankName;
        public String bankAccount;
        public String bankId;
        public String originalAmount;
        public String status;
        public String entrustWay;
        public String timestamp;
        public String remark;
    }
}
