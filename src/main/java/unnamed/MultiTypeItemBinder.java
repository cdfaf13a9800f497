/*
 * Base binder for one item type inside a MultiTypeAdapter. Subclasses create a ViewHolder and bind
 * an item to it, and the adapter field links the binder to its adapter. The payload variant falls
 * back to a full bind, the item id defaults to no stable id, and the recycle and attach/detach
 * hooks do nothing unless overridden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** Generic in the item and its holder as the library's ItemViewBinder (PushMessageBinder names both). */
public abstract class MultiTypeItemBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Nothing in this class assigns it; while it is null, getAdapter reports through ErrorReporter
     * and returns null.
     */
    public MultiTypeAdapter adapter;

    public MultiTypeItemBinder() {
    }

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(VH holder, T item);

    /**
     * Payloads are ignored, so a partial update redraws the whole item.
     */
    public void bindWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bind(holder, item);
    }

    @Nullable
    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        ErrorReporter.report("ItemViewBinder ", this,
                " not attached to MultiTypeAdapter. You should not call the method before registering the binder.");
        return null;
    }

    /**
     * Read at call time, so the result follows item moves and can be RecyclerView.NO_POSITION when
     * the holder is not bound to a position.
     */
    public final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public long getItemId(@NonNull Object item) {
        // No stable id.
        return RecyclerView.NO_ID;
    }

    /**
     * Returning false lets RecyclerView drop a holder it failed to recycle instead of reusing it.
     */
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return false;
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }
}
