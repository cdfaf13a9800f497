package unnamed;

/**
 * Callback of a CDS socket request whose reply is read as T, the name some crypto view models use
 * for it (the same as ResponseCallback).
 */
public abstract class SocketCallback<T> extends RDSCallBack<T> {
}
