/*
 * Singleton that answers an integer key with the simplified name held by BrokerNameRegistry.
 */
package unnamed;

public class MessageTextHelper {
    public final static MessageTextHelper instance = new MessageTextHelper();

    public static MessageTextHelper getInstance(){
        return instance;
    }
    public String getMessage(Integer key){
        return BrokerNameRegistry.getInstance().getSimplifiedName(key);
    }

}
