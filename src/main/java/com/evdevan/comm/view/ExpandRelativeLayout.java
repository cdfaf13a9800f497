package com.evdevan.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A section that opens and closes under its switch (the move radar settings' threshold rows):
 * open it shows its content, closed it takes no room.
 */
public class ExpandRelativeLayout extends RelativeLayout {

    public ExpandRelativeLayout(Context context) {
        super(context);
    }

    public ExpandRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpand(boolean expand) {
        setVisibility(expand ? VISIBLE : GONE);
    }
}
