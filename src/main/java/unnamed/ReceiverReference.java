/*
 * Kotlin function reference whose two constructors forward arity, owner, name, signature and flags
 * to FunctionReference, differing only in whether a receiver is supplied.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public class ReceiverReference extends FunctionReference
{
    /**
     * Passes the CallableReference.NO_RECEIVER sentinel where a receiver would go.
     */
    public ReceiverReference(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * Forwards the given receiver unchanged alongside the other arguments.
     */
    public ReceiverReference(int arity, Object receiver, Class owner, String name, String signature, int flags)
    {
        super(arity, receiver, owner, name, signature, flags);
    }
}
