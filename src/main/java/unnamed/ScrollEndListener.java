package unnamed;

/** The K-line chart was scrolled to its oldest bar, or to (or away from) its newest. */
public abstract class ScrollEndListener {

    public void onScrollLeftEnd() {
    }

    public void onScrollRightEnd(boolean scrollRightEnd) {
    }
}
