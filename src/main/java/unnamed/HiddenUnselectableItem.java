/*
 * Base for edit items that start out hidden and not selectable.
 */
package unnamed;

public abstract class HiddenUnselectableItem extends FlexibleEditItem implements FlexibleSectionHeader {

    public HiddenUnselectableItem() {
        setHidden(true);
        setSelectable(false);
    }

}
