package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.holdsetting.DragSortAdapter;

/**
 * Dragging in the holdings settings page's list of shown columns: rows move up and down, the
 * adapter reorders its list (moveItem, which reports the new order). A drag starts from a row's
 * handle (the adapter asks the page), not from a long press; rows are not swiped away.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final DragSortAdapter adapter;

    public ItemTouchHelperCallback(DragSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
