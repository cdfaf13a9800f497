package unnamed;

/** Asks the trade page to show the grey-market brokers' notice: the brokers' codes ("1" Huili, "2" TGM). */
public class BrokerPromptEvent {
    public String broker;

    public BrokerPromptEvent(String broker) {
        this.broker = broker;
    }
}
