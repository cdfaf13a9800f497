package com.ixnelia.newsandlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.NewsChannelAdapter;

/**
 * The grid of the user's channels: as tall as all its rows; a long press picks a channel up and
 * the cell where the finger is lifted is where it moves to (NewsChannelAdapter.moveItem).
 */
public class DragGridView extends OtherGridView {

    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            int target = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (ev.getAction() == MotionEvent.ACTION_UP && target != INVALID_POSITION && target != dragPosition
                    && getAdapter() instanceof NewsChannelAdapter) {
                ((NewsChannelAdapter) getAdapter()).moveItem(dragPosition, target);
            }
            dragPosition = INVALID_POSITION;
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
