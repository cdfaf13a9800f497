package unnamed;

/**
 * Callback base whose subclasses do their single piece of work in execute().
 */
public abstract class BaseAction extends BaseCallbacks {

    public abstract void execute();
}
