package unnamed;

/**
 * A request frame for the crypto (CDS) socket: an RDS-style frame that also names the CDS server
 * it goes to and, for subscriptions, the code it is about and its push form.
 */
public abstract class BaseProtocol extends com.evdevan.comm.rds.BaseProtocol {

    /** The CDS server (exchange) type the frame is for. */
    public int cdsServerType;

    public BaseProtocol() {
    }

    public BaseProtocol(String stockCode) {
        this.stockCode = stockCode;
    }

    /** The whole frame of a subscription; requests have none. */
    public byte[] getContentBytesPush() {
        return new byte[0];
    }
}
