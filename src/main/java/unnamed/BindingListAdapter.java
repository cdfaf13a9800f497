/*
 * List adapter that leaves row creation to subclasses through createViewHolder and reuses each
 * row's BindingHolder through the view's tag. getView then hands that holder the position and item
 * to bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BindingListAdapter extends BaseAdapter {

    public Context context;
    public List items;

    public BindingListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public abstract BindingHolder createViewHolder(Context context, ViewGroup parent);

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BindingHolder holder;
        // A new row stores its holder in the root view's tag and a recycled row reads it back, so
        // every view passed in must have been made by this adapter.
        if (view == null) {
            holder = createViewHolder(context, parent);
            view = holder.binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (BindingHolder) view.getTag();
        }
        holder.bind(position, getItem(position));
        return view;
    }
}
