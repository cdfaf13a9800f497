package unnamed;

/**
 * Wraps one string in a mutable object; value is public and may be null.
 */
public class TextHolder2 {
    public String value;

    public TextHolder2(String value) {
        this.value = value;
    }
}
