package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.adapter.CommOrderCostAdapter;

import java.util.List;

/**
 * The order detail page's fees (TitledOption rows) in the fee panel's list, a CommOrderCostAdapter;
 * no fees (null) leaves the list empty.
 */
public class FundListAdapter {
    public RecyclerView listView;
    public CommOrderCostAdapter adapter;

    public FundListAdapter(Context context, View panel) {
        listView = panel.findViewById(R.id.rv_order_cost);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommOrderCostAdapter(context);
        listView.setAdapter(adapter);
    }

    public void setData(List data) {
        adapter.update(data);
    }
}
