/*
 * A Kotlin property reference for a property read with no arguments. It resolves its reflected
 * form through ClassKeys.reflect. Requests for the delegate and the getter are answered by that
 * reflected KProperty0. invoke simply returns get(), which subclasses supply.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectiveProperty0 extends PropertyReference implements KProperty0 {
    public ReflectiveProperty0() {
    }

    public ReflectiveProperty0(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        return ClassKeys.reflect(this);
    }

    @Override
    public Object getDelegate() {
        return ((KProperty0) getReflected()).getDelegate();
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KProperty0) getReflected()).getGetter();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
