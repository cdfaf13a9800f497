package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

/** Kotlin type keys of Java classes, for the typed network requests. */
public final class ClassKeys {
    private ClassKeys() {
    }

    /** The non-null Kotlin type of the class, as typeOf<T>() gives it. */
    public static KType typeOf(Class<?> klass) {
        return Reflection.typeOf(klass);
    }
}
