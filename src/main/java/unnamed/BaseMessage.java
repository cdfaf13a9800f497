package unnamed;

/**
 * Base of the small EventBus messages the trade pages post.
 */
public abstract class BaseMessage {
}
