/*
 * Named key that also carries a label, passed through TextResolverRegistry once at construction;
 * toLabelString wraps the base string, a prefix and the quoted label in brackets.
 */
package unnamed;

public abstract class LabeledItem extends BaseKey {
    public final String label;

    public LabeledItem(String name, String label) {
        super(name);
        this.label = TextResolverRegistry.resolve(label);
    }

    public String getLabel() {
        return label;
    }

    public String toLabelString(String prefix) {
        return new StringBuffer("[").append(super.toString()).append(prefix)
                .append("'").append(label).append("']").toString();
    }
}
