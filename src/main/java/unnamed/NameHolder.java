/*
 * Mutable holder for one name string, set at construction and writable through the public field.
 */
package unnamed;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
