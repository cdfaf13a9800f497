/*
 * Empty abstract base that gives its subclasses java.io.Serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
