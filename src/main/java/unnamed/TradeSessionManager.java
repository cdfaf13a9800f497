/*
 * An abstract contract, built on ResponseHandler, for broker trade-server sessions.
 * Implementations supply the connection lifecycle (connect, disconnect, isConnected, reset),
 * subscriptions that deliver a TradeServerInfo through a DataCallBack, request sending, and
 * looking up or replacing server info for a broker.
 */
package unnamed;

import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.List;

/**
 * Session manager for broker trade server sessions.
 */
public abstract class TradeSessionManager extends ResponseHandler {

    public abstract void subscribe(String hkex, String fun, DataCallBack<TradeServerInfo> callBack);

    public abstract void sendRequest(String brokerKey, String userId, List list);

    public abstract void connect();

    public abstract void disconnect();

    public abstract TradeServerInfo getServerInfo(
            String brokerId, String brokerName, int brokerPort);

    public abstract TradeServerInfo updateServerInfo(
            String brokerId, String brokerName, TradeServerInfo newServer);

    public abstract boolean isConnected();

    public abstract void reset();
}
