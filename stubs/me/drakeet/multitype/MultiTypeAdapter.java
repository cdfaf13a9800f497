package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MultiTypeItemBinder;

/**
 * Stand-in for drakeet's MultiType adapter (me.drakeet.multitype, not served by Maven Central): a
 * RecyclerView adapter whose rows are made and bound by the binder registered for the item's
 * class (the first registered class the item is an instance of; an item of no registered class
 * fails). register(class, binder) registers, setItems(items) sets the items. Only what the app
 * calls.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Class<?>> types = new ArrayList<>();
    private final List<MultiTypeItemBinder> binders = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    /** Rows of items of the class are made and bound by the binder. */
    public <T> void register(@NonNull Class<? extends T> type, @NonNull MultiTypeItemBinder binder) {
        types.add(type);
        binders.add(binder);
        binder.adapter = this;
    }

    /** The list the rows show (kept, not copied: later changes show after a notify). */
    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("no binder registered for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).bind(holder, items.get(position));
    }
}
