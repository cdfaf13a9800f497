/*
 * Item holder that only passes its ItemContext to BaseItemHolder.
 */
package unnamed;

public class SpecialItemAdapter extends BaseItemHolder {

    public SpecialItemAdapter(ItemContext itemContext) {
        super(itemContext);
    }
}
