package unnamed;

/**
 * Declares no members and only combines Observable2 with ResultObserver.
 */
public abstract class AbstractTeletextBase extends Observable2 implements ResultObserver {

}
