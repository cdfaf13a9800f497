package unnamed;

/** Event listener callback. */
public interface EventListener2 extends ServiceCallback {
    /**
     * @param event The name of the event.
     */
    void onEvent(String event);
}
