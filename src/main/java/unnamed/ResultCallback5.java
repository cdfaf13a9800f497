package unnamed;

/**
 * Callback that gets one result, typed only as Object.
 */
public interface ResultCallback5 {

    void onResult(Object result);
}
