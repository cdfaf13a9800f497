package unnamed;

import android.content.Context;

import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.velverio.market.module.stockselection.adapter.SubjectClassicAdapter;

import java.util.Vector;

/**
 * The collected subjects' list (SubjectCollectionActivity): subject rows as the subject list shows
 * them, over the list that setData last handed in.
 */
public class SubjectCollectionAdapter extends SubjectClassicAdapter {
    private Vector<SubjectInList> subjects;

    public SubjectCollectionAdapter(Context context, Vector<SubjectInList> subjects) {
        super(context, subjects);
        this.subjects = subjects;
    }

    public void setData(Vector<SubjectInList> subjects) {
        this.subjects = subjects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subjects != null ? subjects.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return subjects != null ? subjects.get(position) : null;
    }
}
