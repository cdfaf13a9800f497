package unnamed;

public abstract class BaseResult2 {
    /**
     * A new result starts not cancelled, with an empty message rather than null.
     */
    public boolean cancelled = false;
    public String message = "";
}
