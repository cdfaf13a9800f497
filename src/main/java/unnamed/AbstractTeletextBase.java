package unnamed;

import io.reactivex.*;

/**
 * Declares no members and only combines Observable with ResultObserver.
 */
public abstract class AbstractTeletextBase extends Observable implements ResultObserver {

}
