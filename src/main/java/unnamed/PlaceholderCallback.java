/*
 * A BaseCallback with no members of its own and only a no-argument constructor.
 */
package unnamed;

/**
 * 占位回调类，用于占位使用。
 */
public class PlaceholderCallback implements BaseCallback {

    public PlaceholderCallback(){}
}
