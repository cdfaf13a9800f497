package unnamed;

/**
 * The bars a chart shows: from start (inclusive) to end (exclusive), count of them when the data
 * fills the window.
 */
public class VisibleRange {
    public int start;
    public int end;
    public int count;
}
