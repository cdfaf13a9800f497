package com.ixnelia.personalandmessage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.account.MyPoint;

import java.util.ArrayList;

import unnamed.PersonalReplyAdapter;

/**
 * The replies of one "replies to me" tab (PersonalReplyMeFragment) in a RecyclerView. No file of
 * the first commit holds it; each row is the reply row of the older reply list
 * (PersonalReplyAdapter: the item's tag and title, "name: reply", time, the replier's avatar).
 */
public class PersonalReplyMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final PersonalReplyAdapter rows;

    public PersonalReplyMeAdapter(Context context, ArrayList<MyPoint> items) {
        rows = new PersonalReplyAdapter(context, items);
    }

    public void setData(ArrayList<MyPoint> items) {
        rows.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        View row = rows.getView(position, old, frame);
        if (row != old) {
            frame.removeAllViews();
            frame.addView(row);
        }
    }
}
