/*
 * Callback that receives the int position of a clicked item.
 */
package unnamed;

public interface OnItemClickListener {
    void onItemClick(int i);
}
