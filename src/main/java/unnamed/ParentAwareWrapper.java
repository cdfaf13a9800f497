/*
 * Subclass of BaseItemHolder that adds nothing; both constructors delegate to super.
 */
package unnamed;

public class ParentAwareWrapper extends BaseItemHolder {
    public ParentAwareWrapper()
    {
        super();
    }

    public ParentAwareWrapper(ItemContext payload) {
        super(payload);
    }
}
