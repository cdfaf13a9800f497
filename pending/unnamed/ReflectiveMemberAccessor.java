package unnamed;

/**
 * Abstract; only forwards every constructor argument unchanged to BaseReflectionHolder.
 */
public abstract class ReflectiveMemberAccessor extends BaseReflectionHolder {
  public ReflectiveMemberAccessor(Object object, Class<?> clazz, String javaClazzName, String javaFieldName,
                           int obfuscationValue) {
    super(object, clazz, javaClazzName, javaFieldName, obfuscationValue);
  }
}
