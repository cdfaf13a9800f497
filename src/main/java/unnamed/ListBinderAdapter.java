/*
 * Adapts a list of items to an AdapterView and picks each row's view type through a provider and a
 * class-to-index table. getItemViewType asks viewFactory for a view class per item and maps that
 * class to an index with typeResolver. getView creates a view through the provider only when no
 * recycled view is given, then binds the item to it. setItems replaces the list and notifies
 * observers unless notifyOnChange is false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ListBinderAdapter extends BaseAdapter {
    /**
     * When false, setItems swaps the list without calling notifyDataSetChanged, so the caller must
     * notify.
     */
    public boolean notifyOnChange = true;
    public List items;
    public ClassBindings typeResolver;
    public ItemViewProvider viewFactory;

    public ListBinderAdapter(ClassBindings c, List data,ItemViewProvider provider) {
        this.items = data;
        this.typeResolver = c;
        // A null provider falls back to a new DefaultItemViewProvider.
        if (provider == null) {
            this.viewFactory = createDefaultFactory();
        } else {
            this.viewFactory = provider;
        }
    }

    public static ItemViewProvider createDefaultFactory() {
        return new DefaultItemViewProvider();
    }

    public void onEvent(ViewEventListener h) {

    }

    public void setItems(List items) {
        AdapterGuard.check();
        this.items = items;

        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int p) {
        if (items == null) {
            return 0;
        }

        Object item = getItem(p);
        Class c = viewFactory.getItemViewClass(item, p, typeResolver);

        // BaseAdapter requires this index to lie in 0 to getViewTypeCount()-1, which here is
        // typeResolver.size2().
        return typeResolver.indexOf(c);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The row's view type is passed along, so the created view matches the class chosen in
            // getItemViewType.
            view = viewFactory.createItemView(parent, this.getItemViewType(position), getItem(position), typeResolver);
        }
        if (view != null) {
            // Every created or recycled view must implement BindableItemView. The listener is cleared
            // so a recycled view does not keep the previous listener.
            BindableItemView binder = (BindableItemView) view;
            binder.setViewEventListener(null);
            binder.bind(getItem(position), position);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return typeResolver.size2();
    }
}
