package unnamed;

/**
 * Callback of a CDS socket request whose reply is read as T, the name the crypto watchlist's
 * requests use for it (the same as ResponseCallback).
 */
public abstract class CDSRequestCallback<T> extends RDSCallBack<T> {
}
