/*
 * createViewHolder gives an empty frame. bind fills it by calling PersonalReplyAdapter.getView
 * with a one-item list, and passes the frame's current child as the view to reuse, so the reply
 * layout comes from that adapter alone.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.account.MyPoint;

import java.util.ArrayList;

/**
 * A reply to the user (MyPoint) as a row of the replies page's multi-type list: the reply row of
 * the reply list (PersonalReplyAdapter); a long press hands the row and its position to the
 * listener.
 */
public class ReplyMeItemViewBinder extends MultiTypeItemBinder<MyPoint, RecyclerView.ViewHolder> {
    private final Context context;
    private OnItemLongClickListener onItemLongClick;

    public ReplyMeItemViewBinder(Context context) {
        this.context = context;
    }

    public void setOnItemLongClick(OnItemLongClickListener listener) {
        this.onItemLongClick = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Full width and wrapping height; its content is added only at bind.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void bind(final RecyclerView.ViewHolder holder, MyPoint item) {
        ArrayList<MyPoint> one = new ArrayList<>();
        one.add(item);
        FrameLayout frame = (FrameLayout) holder.itemView;
        View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        // A fresh adapter is made per bind, and position 0 is the one item.
        View row = new PersonalReplyAdapter(context, one).getView(0, old, frame);
        // The frame's child is replaced only when the adapter did not reuse the old view.
        if (row != old) {
            frame.removeAllViews();
            frame.addView(row);
        }
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClick != null) {
                    // The position is read at press time, not bind time, so it reflects later
                    // moves; RecyclerView gives NO_POSITION (-1) while the row has no place in the
                    // adapter.
                    onItemLongClick.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returns true, so the long press counts as handled even with no listener set.
                return true;
            }
        });
    }
}
