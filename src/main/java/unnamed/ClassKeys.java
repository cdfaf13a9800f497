package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KType;

/** Kotlin type keys of Java classes, for the typed network requests. */
public final class ClassKeys {
    private ClassKeys() {
    }

    /** The non-null Kotlin type of the class, as typeOf<T>() gives it. */
    public static KType typeOf(Class<?> klass) {
        return Reflection.typeOf(klass);
    }

    /**
     * The reflected property behind a property reference. Without kotlin-reflect, as Kotlin's own
     * reflection factory, that is the reference itself (its getReflected then reports reflection
     * as not supported).
     */
    public static KCallable reflect(ReflectiveProperty0 property) {
        return property;
    }

    /** As reflect, for a one-receiver property reference. */
    public static KCallable reflectProperty(PropertyReflectionAdapter property) {
        return property;
    }
}
