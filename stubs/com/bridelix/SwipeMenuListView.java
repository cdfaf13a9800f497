/*
 * Wraps the page's adapter in MenuAdapter so each row becomes a MenuRow holding the page's row
 * view next to a hidden strip of buttons, and onTouchEvent opens or closes that strip. A gesture
 * is tracked across its events through downX, downY, downPosition and swiping. ACTION_DOWN records
 * where it starts. An ACTION_MOVE that goes sideways more than vertically and past the touch slop
 * sends ListView a cancel and claims the rest of the gesture. ACTION_UP then opens or closes the
 * row under the starting point, depending on direction. Recycled rows come back closed and keep
 * their menu, and the page's adapter gets the previous row view back as its convertView.
 */
package com.bridelix;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

import unnamed.ButtonStyle;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreator;

/**
 * Stand-in for the swipe-menu list view (a third-party ListView whose rows slide aside to show a
 * menu; no registry serves it and the first commit lacks it). It is the list inside the first
 * commit's PullToRefreshSwipeListView. With a menu creator set, each row is shown next to the
 * buttons its SwipeMenu holds (ButtonStyle: text, text size in sp, colours, background; the width
 * is the value the pages pass to setGravity, 90dp at both callers); a swipe to the left opens the
 * row's menu and closes any other, a swipe to the right closes it (no slide animation). A button
 * tap calls the OnMenuItemClickListener with the row's adapter position, the menu and the button's index; the
 * menu closes unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {

    /** The menu-item click listener. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private float downX, downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping && menuCreator != null && downPosition != INVALID_POSITION
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    View row = getChildAt(downPosition - getFirstVisiblePosition());
                    if (row instanceof MenuRow) {
                        boolean open = ev.getX() < downX;
                        if (open) {
                            closeMenus();
                        }
                        ((MenuRow) row).setOpen(open);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void closeMenus() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MenuRow) {
                ((MenuRow) getChildAt(i)).setOpen(false);
            }
        }
    }

    /** One row: the page's row view, then its menu's buttons (shown while the row is open). */
    private final class MenuRow extends LinearLayout {
        final SwipeMenu menu;
        final LinearLayout menuView;
        View content;
        int position;

        MenuRow(SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.menu = menu;
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(HORIZONTAL);
            menuView.setVisibility(GONE);
            List<ButtonStyle> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                ButtonStyle item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.getBackground());
                button.setText(item.getText());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                button.setTextColor(item.getTextColor());
                if (item.getIcon() != null) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = menuItemClickListener != null
                                && menuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index);
                        if (!keepOpen) {
                            setOpen(false);
                        }
                    }
                });
                menuView.addView(button, new LayoutParams(item.getGravity(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, 0, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }

        void setOpen(boolean open) {
            menuView.setVisibility(open ? VISIBLE : GONE);
        }
    }

    /** Puts each row of the page's adapter into a MenuRow while a menu creator is set. */
    private final class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (menuCreator == null) {
                return adapter.getView(position, convertView, parent);
            }
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.setOpen(false);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                menuCreator.create(menu);
                row = new MenuRow(menu);
            }
            row.position = position;
            row.setContent(adapter.getView(position, row.content, row));
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
