package unnamed;

public class ReceiverReference extends FunctionReferenceBase
{
    /**
     * Passes the NoReceiverObject.NO_RECEIVER sentinel where a receiver would go.
     */
    public ReceiverReference(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, NoReceiverObject.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReceiverReference(int arity, Object receiver, Class owner, String name, String signature, int flags)
    {
        super(arity, receiver, owner, name, signature, flags);
    }
}
