/*
 * Abstract adapter contract for a multi-item list: subclasses create item views, configure a
 * BaseScrollRecyclerView, toggle edit mode, expose the items and bind each ListViewMultiItemBean
 * by position.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

import java.util.List;

public abstract class MultiItemListAdapter extends ResponseHandler {
   /**
    * Set once in the constructor and never reassigned.
    */
   public final DividendListQuery owner;

   public abstract void createItemView(ViewGroup parent);

   public abstract void setupRecyclerView(BaseScrollRecyclerView recyclerView, RecyclerConfig config);

   public abstract void setEditMode(boolean editMode);

   public abstract List getItems();

   public abstract void bindItem(Context context, ListViewMultiItemBean item, int position);

   public MultiItemListAdapter(DividendListQuery owner) {
      this.owner = owner;
   }
}
