/*
 * Base for Kotlin references to one-argument properties. The reflected KCallable comes from
 * ClassKeys.reflectProperty, getDelegate and getGetter forward to that reflected KProperty1, and
 * invoke forwards to get.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReflectionAdapter extends PropertyReference implements KProperty1 {
    @Override
    public KCallable computeReflected() {
        return ClassKeys.reflectProperty(this);
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((KProperty1) getReflected()).getDelegate(obj);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object obj) {
        // get is not implemented here, so invoke relies on a concrete subclass to supply it.
        return get(obj);
    }

    /**
     * The arguments pass unchanged to PropertyReference: bound receiver, owning class, property
     * name, signature and flags.
     */
    public PropertyReflectionAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

}
