package unnamed;

/**
 * Posted (sticky) when the trade server pushes the result of an authorisation.
 */
public class AuthResultEvent {
    public String result;
    public String message;

    public AuthResultEvent(String result, String message) {
        this.result = result;
        this.message = message;
    }
}
