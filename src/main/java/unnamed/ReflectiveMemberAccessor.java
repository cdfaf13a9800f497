package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Abstract; only forwards every constructor argument unchanged to PropertyReference.
 */
public abstract class ReflectiveMemberAccessor extends PropertyReference {
  public ReflectiveMemberAccessor(Object object, Class<?> clazz, String javaClazzName, String javaFieldName,
                           int obfuscationValue) {
    super(object, clazz, javaClazzName, javaFieldName, obfuscationValue);
  }
}
