package unnamed;

/**
 * Property reference built with NoReceiverObject.NO_RECEIVER, so get and set take the target
 * object as an argument.
 */
public class NoReceiverPropertyReference extends PropertyReferenceBase {
    public NoReceiverPropertyReference(Class ownerClass, String getterMethodName, String setterMethodDesc, int jvmRepresentation) {
        super(NoReceiverObject.NO_RECEIVER, ownerClass, getterMethodName, setterMethodDesc, jvmRepresentation);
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
