package com.velverio.market.module.stockselection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevan.comm.service.stockPickingService.CommentExtInList;

import java.util.Vector;

/**
 * Comments of one subject. Tapping a comment asks the page to reply to it.
 */
public class SubjectCommentAdapter extends BaseAdapter {

    /** Told which comment the user wants to reply to. */
    public interface onSubjectAcitvityClickListener {
        void onClickSubjectAcitvityCallBack(String strValueOf, String strMid, String strUid, String strUNM);
    }

    private final Context context;
    private Vector<CommentExtInList> datas;
    private String subjectId;
    private onSubjectAcitvityClickListener listener;

    public SubjectCommentAdapter(Context context, Vector<CommentExtInList> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(Vector<CommentExtInList> datas) {
        this.datas = datas;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setOnSubjectAcitvityClickListener(onSubjectAcitvityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /** The comment at position, or null when there is none. */
    @Override
    public Object getItem(int position) {
        return datas == null || position >= datas.size() ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return getView(datas.get(position), position, convertView, parent);
    }

    /** The row of one comment, also used for the hot comments shown outside the list. */
    public View getView(final CommentExtInList comment, final int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(comment.m_serialno + "  " + comment.m_hotspots);
        tv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickSubjectAcitvityCallBack(String.valueOf(position), comment.m_serialno, "", "");
            }
        });
        return tv;
    }
}
