package unnamed;

import android.view.View;

import com.ixnelia.quotes.stock.viewholder.StockScrollingBindingViewHolder;

/**
 * The default bodies of StockScrollingBindingViewHolder.OnItemClickListener: a long click that the
 * listener does not handle does nothing.
 */
public final class OnItemClickListenerDefaults {

    private OnItemClickListenerDefaults() {
    }

    public static void onItemLongClick(StockScrollingBindingViewHolder.OnItemClickListener listener, int position, View view) {
    }
}
