/*
 * Adapts an untyped list of new-stock grade entries to a list view, one row per entry showing its
 * name and score; getView casts each element to ResponseNewStockGradeList.DataBean and fills the
 * row's two text views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockGradeList;

import java.util.List;

/**
 * The new-stock grade tab's list (NewstockGradeFragment, the pieces also call it GradeListAdapter):
 * one row per agency grade, the agency and its score; a tap opens the grade's report.
 */
public class NewstockGradeAdapter extends BaseAdapter {
    private final Context context;
    private final List items;

    public NewstockGradeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getItem is never
        // reached with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; a reused row keeps its layout and
            // only its two texts are rewritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_grade_fragment_item, parent, false);
        }
        // Every element must be a DataBean, or this cast throws ClassCastException.
        ResponseNewStockGradeList.DataBean bean = (ResponseNewStockGradeList.DataBean) items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_grade_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_grade_score)).setText(String.valueOf(bean.getScore()));
        return convertView;
    }
}
