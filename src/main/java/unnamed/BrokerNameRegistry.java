package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.db.bean.AnpanBrokerageEntity;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broker names by broker number, from the broker-seat list the market socket keeps in the local
 * database (StockBrokerageSeatDBService); read once it holds rows, in the app's language.
 */
public class BrokerNameRegistry {

    private static final BrokerNameRegistry INSTANCE = new BrokerNameRegistry();

    private final Map<Integer, MoneyBrokerList> brokers = new HashMap<>();

    /** Names the teletext broker queue carries, for numbers the seat list lacks. */
    private final Map<Integer, String> queueNames = new HashMap<>();

    public static BrokerNameRegistry getInstance() {
        return INSTANCE;
    }

    /** The broker's name, or null when the number is unknown (or null). */
    public synchronized String getSimplifiedName(Integer brokerNo) {
        if (brokerNo == null) {
            return null;
        }
        if (brokers.isEmpty()) {
            load();
        }
        MoneyBrokerList broker = brokers.get(brokerNo);
        return broker == null ? queueNames.get(brokerNo) : BrokerSeatSubscribeUtils.INSTANCE.getBrokerName(broker);
    }

    /** Keeps the name the teletext broker queue gives the number. */
    public synchronized void putName(int brokerNo, String name) {
        queueNames.put(brokerNo, name);
    }

    /** The broker's name among the grey-market (anpan) brokers when anPan, else among the seats. */
    public synchronized String getName(int brokerNo, boolean anPan) {
        if (!anPan) {
            return getSimplifiedName(brokerNo);
        }
        for (AnpanBrokerageEntity broker : StockBrokerageSeatDBService.getAnpanBrokerageListBySortCode()) {
            if (String.valueOf(brokerNo).equals(broker.getCode())) {
                return broker.getTraditonName();
            }
        }
        return null;
    }

    private void load() {
        List<MoneyBrokerList> list = StockBrokerageSeatDBService.getAllData_bySort_code();
        for (MoneyBrokerList broker : list) {
            if (!TextUtils.isEmpty(broker.getCode()) && TextUtils.isDigitsOnly(broker.getCode())) {
                brokers.put(Integer.parseInt(broker.getCode()), broker);
            }
        }
    }
}
