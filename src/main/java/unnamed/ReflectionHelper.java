/*
 * Checks support for a class and reads a value from an object, which may throw
 * IllegalAccessException.
 */
package unnamed;

public interface ReflectionHelper {
  boolean supportsType(Class type);

  Object readValue(Object view) throws IllegalAccessException;
}
