package unnamed;

/** Told when a touch on the chart turns into a vertical move (the page scrolls) and when it ends. */
public interface KlineTouchListener {
    void onChanged(boolean isMove);
}
