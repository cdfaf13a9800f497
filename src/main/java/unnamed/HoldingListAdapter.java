/*
 * Wraps the given RecyclerView in a vertical linear layout with a CommOrderDetailAdapter, and
 * passes each item action from that adapter to an optional bind listener. setData replaces the
 * shown rows through the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.adapter.CommOrderDetailAdapter;

import java.util.List;

/**
 * The order detail page's rows (OrderRecord) in its list: a CommOrderDetailAdapter on the given
 * RecyclerView; a tapped row goes to the bind listener.
 */
public class HoldingListAdapter {
    public RecyclerView listView;
    public CommOrderDetailAdapter adapter;
    public OnViewBindListener listener;

    public HoldingListAdapter(Context context, View listView) {
        // The view passed in must be a RecyclerView, or this cast throws ClassCastException.
        this.listView = (RecyclerView) listView;
        this.listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommOrderDetailAdapter(context);
        adapter.setItemClickListener(new ItemActionClickListener() {
            @Override
            public void onItemAction(View view, int pos, String someStr, Object data) {
                // The listener is read when the tap happens, so it may be set after construction.
                // Taps before it is set are dropped.
                if (listener != null) {
                    listener.bindView(view, data);
                }
            }
        });
        this.listView.setAdapter(adapter);
    }

    public void setOnViewBindListener(OnViewBindListener listener) {
        this.listener = listener;
    }

    public void setData(List data) {
        adapter.update(data);
    }
}
