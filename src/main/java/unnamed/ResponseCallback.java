package unnamed;

/**
 * Callback of a CDS socket request whose reply is read as T: the form the crypto screens and the
 * crypto router hand to CDSSocketClientManager.sendRequest.
 */
public abstract class ResponseCallback<T> extends RDSCallBack<T> {
}
