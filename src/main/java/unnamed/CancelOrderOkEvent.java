/*
 * Holds two strings set by the constructor and a public boolean flag that starts false.
 */
package unnamed;

public class CancelOrderOkEvent {
    public boolean flag;
    public String first;
    public String second;

    public CancelOrderOkEvent(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
