/*
 * Abstract callback base; subclasses must handle every change notice, each delivered as a single
 * int or boolean value.
 */
package unnamed;

public abstract class IndexListener {
    public abstract void onCountChanged(int count);

    public abstract void onEnabledChanged(boolean enabled);

    public abstract void onIndexSelected(int index);

    public abstract void onLevelChanged(int level);

    public abstract void onModeChanged(int mode);

    public abstract void onVisibilityChanged(boolean visible);

    public abstract void onPositionChanged(int position);
}
