package unnamed;

/**
 * The broker's after-log-in navigator (the first commit's provider createLoginHandler): the common
 * BrokerLoginNavigator for every broker (the CSS module's AccountSignChecker is not in the build).
 */
public final class HandlerFactory {

    public static LifecycleHandler create(String brokerKey) {
        return new BrokerLoginNavigator();
    }
}
