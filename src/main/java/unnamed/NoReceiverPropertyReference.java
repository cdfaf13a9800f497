package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference1;

/**
 * Property reference built with CallableReference.NO_RECEIVER, so get and set take the target
 * object as an argument.
 */
public class NoReceiverPropertyReference extends MutablePropertyReference1 {
    public NoReceiverPropertyReference(Class ownerClass, String getterMethodName, String setterMethodDesc, int jvmRepresentation) {
        super(CallableReference.NO_RECEIVER, ownerClass, getterMethodName, setterMethodDesc, jvmRepresentation);
    }

    @Override
    public Object get(Object obj) {
        return getGetter().call(obj);
    }

    @Override
    public void set(Object obj, Object value) {
        getSetter().call(obj, value);
    }
}
