/*
 * Backs the home-menu edit grid, one list that holds six item types: a move header (1), a my-apps
 * header (2), my-apps entries (3), group suggestion entries (4), recently used entries (5) and
 * group titles (6). convert binds each type and wires taps, so that tapping a my-apps entry calls
 * removeMenuItem and tapping a suggestion or recent entry calls addMenuItem. Each of those
 * computes a target index from the find/compute helpers that scan mData, may start a fly animation
 * toward the target cell, and then hands the actual list changes to the OnChannelDragListener. The
 * RecyclerView captured in onCreateViewHolder is shared state that both tap handlers need, and its
 * layout manager must be a GridLayoutManager.
 */
package com.ixnelia.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.bean.BaseMultiItemEntity;
import com.evdevan.comm.bean.HomeMenuMultiItemEntity;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.home.utils.HomeViewUtils;
import com.ixnelia.module_home.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.MenuEntityComparator;
import unnamed.MenuTitleItem;
import unnamed.OnChannelDragListener;

public class HomeMenuEditAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Captured lazily in onCreateViewHolder, so it is null until the first view holder has been
     * created.
     */
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Receives every structural change (drag start, add, remove, move, exchange); when it is null,
     * taps only retag or animate items and never reorder the list.
     */
    public OnChannelDragListener dragListener;

    public HomeMenuEditAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.home_item_menu_title_move);
        addItemType(2, R.layout.home_item_menu_title_myapp);
        addItemType(3, R.layout.home_item_editmenu);
        addItemType(4, R.layout.home_item_editmenu);
        addItemType(5, R.layout.home_item_editmenu);
        addItemType(6, R.layout.home_item_menu_title_group);
    }

    /**
     * Every type binds the text colour from BaseConfig.IS_NIGHT_SKIN on each bind, so a skin
     * change shows up after a rebind such as notifyDataSetChanged.
     */
    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 6:
                MenuTitleItem titleItem = (MenuTitleItem) item;
                holder.setText(R.id.tv_grouptitle, titleItem.title);
                holder.setTextColor(R.id.tv_grouptitle, context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
                break;
            case 1:
                holder.setTextColor(R.id.tv_move, context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
                break;
            case 2:
                holder.setTextColor(R.id.tv_myapp, context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
                holder.setBackgroundColor(R.id.spaceView, context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_nigh_space_bg : R.color.color_F9F9F9));
                break;
            case 3: //我的应用
                final HomeMenuMultiItemEntity menuEntity = (HomeMenuMultiItemEntity) item;
                // Default entries are fixed in my apps, so they show no delete badge, cannot be
                // dragged, and are ignored by removeMenuItem.
                boolean isDelIconVisible = !menuEntity.isDefault;
                holder.setVisible(R.id.iv_addordelete, isDelIconVisible);
                bindItemView(holder, menuEntity);
                holder.setImageResource(R.id.iv_addordelete, BaseConfig.IS_NIGHT_SKIN ? R.drawable.home_menu_delete_icon_night : R.drawable.home_menu_delete_icon_day)
                        .setOnLongClickListener(R.id.menu_container, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                int position = holder.getAdapterPosition();
                                if (!menuEntity.isDefault && dragListener != null) {
                                    dragListener.onStartDrag(holder);
                                }
                                // Returning true consumes the long press, so the click listener
                                // that removes the entry does not also fire when a drag starts.
                                return true;
                            }
                        }).setOnClickListener(R.id.menu_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeMenuItem(holder, menuEntity);
                    }
                });
                break;
            case 4: //分组推荐
            case 5://最近使用
                final HomeMenuMultiItemEntity menuEntity2 = (HomeMenuMultiItemEntity) item;
                bindItemView(holder, menuEntity2);
                holder.setImageResource(R.id.iv_addordelete, R.drawable.home_menu_add_icon)
                        .setOnClickListener(R.id.menu_container, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addMenuItem(holder, menuEntity2);
                            }
                        });
                break;

        }

    }

    /**
     * Linear scans of this kind return the first matching index, or -1 when nothing matches,
     * including on an empty list.
     */
    public final int findRecentItemIndex(String iconNo) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            int itemType = multiItemEntity.getItemType();
            if (5 == itemType) {
                HomeMenuMultiItemEntity menuItemEntity = (HomeMenuMultiItemEntity) multiItemEntity;
                if (TextUtils.equals(menuItemEntity.IconNo, iconNo)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A group title counts as the recent header only when its text equals the recently used
     * string, so a locale change is applied through the same resource lookup.
     */
    public final int findRecentTitleIndex() {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            int itemType = multiItemEntity.getItemType();
            if (6 == itemType) {
                MenuTitleItem menuItemEntity = (MenuTitleItem) multiItemEntity;
                if (TextUtils.equals(menuItemEntity.title, context.getString(R.string.zuijinshiyong))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Picks the last title equal to the recently used string and returns the index just after it.
     * Example: a header at 7 gives 8; with no such header groupIndex stays 0 and the result is 1.
     */
    public final int getRecentInsertIndex(HomeMenuMultiItemEntity item) {
        List<HomeMenuMultiItemEntity> list = new ArrayList();
        ResponseHomeIconList.DataBean.ListBean listBean = item.listBean;
        int groupIndex = 0;
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            if (multiItemEntity instanceof MenuTitleItem) {
                MenuTitleItem menuItemEntity = (MenuTitleItem) multiItemEntity;
                if (menuItemEntity.title.equals(context.getString(R.string.zuijinshiyong))) {
                    groupIndex = i;
                }
            }
        }

        return groupIndex + 1;
    }

    public final int findSuggestItemIndex(String iconNo) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            int itemType = multiItemEntity.getItemType();
            if (4 == itemType) {
                HomeMenuMultiItemEntity menuItemEntity = (HomeMenuMultiItemEntity) multiItemEntity;
                if (TextUtils.equals(menuItemEntity.IconNo, iconNo)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns only type-3 entries, in display order, so it gives the current my-apps order after
     * drags.
     */
    public ArrayList getMyAppItems() {
        ArrayList myAppItems = new ArrayList();
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            int itemType = multiItemEntity.getItemType();
            if (3 == itemType) {
                HomeMenuMultiItemEntity menuItemEntity = (HomeMenuMultiItemEntity) multiItemEntity;
                myAppItems.add(menuItemEntity);
            }
        }
        return myAppItems;
    }

    public int getMyAppCount() {
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            int itemType = multiItemEntity.getItemType();
            if (3 == itemType) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counting depends on entity.title: for the recent title it counts type-5 entries that carry
     * that title; for the my-apps title it counts every type-3 entry; otherwise it counts entries
     * of any type whose title matches. Every entry in mData must be a BaseMultiItemEntity, or the
     * cast throws.
     */
    public int countSameGroupItems(BaseMultiItemEntity entity) {
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            BaseMultiItemEntity multiItemEntity = (BaseMultiItemEntity) mData.get(i);
            if (multiItemEntity instanceof HomeMenuMultiItemEntity) {
                if (TextUtils.equals(entity.title, context.getString(R.string.zuijinshiyong))) {  //最近使用
                    if (5 == multiItemEntity.getItemType() && TextUtils.equals(multiItemEntity.title, entity.title)) {
                        count++;
                    }
                } else if (TextUtils.equals(entity.title, context.getString(R.string.myapp))) { //我的应用
                    if (3 == multiItemEntity.getItemType()) {
                        count++;
                    }
                } else {
                    if (TextUtils.equals(multiItemEntity.title, entity.title)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public final int findLastMyAppIndex() {
        // Scans backwards so that the first hit is the last my-apps entry, which addMenuItem uses
        // as the anchor for appending.
        for (int i = mData.size() - 1; i > -1; i--) {
            MultiItemEntity multiItemEntity = mData.get(i);
            int itemType = multiItemEntity.getItemType();
            if (3 == itemType) {
                return i;
            }
        }
        return -1;
    }

    //去掉菜单
    public final void removeMenuItem(final BaseViewHolder holder, HomeMenuMultiItemEntity item) {
        // A repeat tap, as judged by isFastDoubleClick on the container id, is dropped so that one
        // entry is not moved twice.
        if (CommViewUtils.isFastDoubleClick(R.id.menu_container, 300)) {
            return;
        }
        boolean isRecentGroup = false;
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        final int position = holder.getAdapterPosition();
        if (!item.isDefault) {
            // An entry that started in my apps has no home section, so it becomes a suggestion (4)
            // for good; others go back to their original type 4 or 5.
            if (item.originalItemType == 3) {
                item.setItemType(4);
                item.originalItemType = 4;
            } else {
                item.setItemType(item.originalItemType);
            }
            int targetIndex = -1;
            // A recent entry's destination is the recent header, and the listener is asked to
            // place a copy among the group suggestions, one past the slot ranked by
            // computeInsertPosition.
            if (TextUtils.equals(item.title, context.getString(R.string.zuijinshiyong))) {//最近使用
                targetIndex = findRecentTitleIndex();
                int suggestIndex = computeInsertPosition(item, isRecentGroup);
                if (dragListener != null) {
                    dragListener.onItemAdd(position, suggestIndex + 1);
                }
            } else {
                // For a group entry, the target is its ranked slot within its group. If the
                // listener reports that it also added an entry at the recent section, targetIndex
                // moves up by one to allow for the entry added ahead of it.
                targetIndex = computeInsertPosition(item, isRecentGroup);
                int recentIndex = getRecentInsertIndex(item);
                if (dragListener != null && dragListener.onItemAdd(position, recentIndex)) {
                    isRecentGroup = true;
                    targetIndex++;
                }
            }
            // The cell that currently shows the destination slot is the fly-to point; outside the
            // recent case it is one past targetIndex.
            View targetView = mLayoutManager.findViewByPosition(isRecentGroup ? targetIndex : targetIndex + 1);
            View itemView = mLayoutManager.findViewByPosition(position);
            if (recyclerView.indexOfChild(targetView) >= 0 && targetIndex != -1) {
                int startX = targetView.getLeft();
                int startY = targetView.getTop();
                int spanCount = ((GridLayoutManager) mLayoutManager).getSpanCount();
                // When the count leaves a remainder of 1, the item being removed is alone on the
                // last my-apps row, so that row collapses and everything below moves up one cell
                // height. Example: spanCount 4 and 5 entries gives 5 % 4 = 1.
                if (getMyAppCount() % spanCount == 1) {  //我的应用数余1时，目标位置上移一行
                    startY = startY - targetView.getHeight();
                }
                CommViewUtils.getInstance().startAnimation(true, recyclerView, itemView, startX, startY);
            } else {
                // With no destination found and no visible cell, the entry is sent to the end of
                // the list.
                if (targetIndex == -1) {
                    targetIndex = mData.size();
                }
            }

            if (dragListener != null) {
                dragListener.onItemMove(position, targetIndex);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself; caching it gives the tap handlers
        // access to the layout manager for cell positions.
        this.recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    //添加新项目
    public final void addMenuItem(BaseViewHolder holder, HomeMenuMultiItemEntity item) {
        if (CommViewUtils.isFastDoubleClick(R.id.menu_container, 300)) {
            return;
        }
        int myAppCount = getMyAppCount();
        int maxShowNum = HomeViewUtils.INSTANCE.getHomeMaxShowNum();
        // Example: with a cap of 9 and 9 entries already in my apps, the toast shows the cap and
        // nothing moves.
        if (myAppCount >= maxShowNum) {
            JToast.toastCenter(context.getString(R.string.zuiduo9ge_tip, maxShowNum));
            return;
        }
        int position = holder.getAdapterPosition();
        int insertPosition = 0;
        int lastIndex = findLastMyAppIndex();
        View targetView = recyclerView.getLayoutManager().findViewByPosition(lastIndex);
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (recyclerView.indexOfChild(targetView) >= 0 && lastIndex != -1) {
            // The default fly-to point is the bottom-right corner of the last my-apps cell, that
            // is, the slot just after it on the same row.
            int startX = targetView.getLeft() + targetView.getWidth();
            int startY = targetView.getBottom();
            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            // The last row is full, so the animation aims at the first cell of the next row.
            // Stepping back spanCount - 1 cells reaches the first cell of the last row.
            if (myAppCount % spanCount == 0) { //当前行已满，目标为下一行首位
                View targetView1 = recyclerView.getLayoutManager().findViewByPosition(findLastMyAppIndex() - (spanCount - 1));
                if (targetView1 != null) {
                    startX = targetView1.getLeft();
                    startY = targetView1.getBottom() + targetView1.getHeight();
                }
            }
            // The new entry goes right after the last my-apps entry; when there are none,
            // insertPosition stays 0 and the exchange below targets index 1.
            insertPosition = lastIndex;
            CommViewUtils.getInstance().startAnimation(false, recyclerView, itemView, startX, startY);
        } else {
            if (lastIndex != -1) {
                insertPosition = lastIndex;
            }
        }

        String IconNo = item.IconNo;
        int sourceIndex = findSuggestItemIndex(IconNo);
        // The same icon can appear both as a suggestion and as a recent entry. Adding one removes
        // its twin from the other section: a recent tap removes the suggestion copy, and any other
        // tap removes the recent copy.
        if (item.itemType == 5) {
            sourceIndex = findSuggestItemIndex(IconNo);
            if (dragListener != null && sourceIndex != -1) {
                dragListener.onItemRemove(sourceIndex);
            }
        } else {
            sourceIndex = findRecentItemIndex(IconNo);
            if (dragListener != null && sourceIndex != -1) {
                dragListener.onItemRemove(sourceIndex);
                // The decrement keeps position pointing at the tapped entry when the removed
                // recent copy sits ahead of it in mData.
                position--;
            }
        }

        // The type changes before the exchange, so that the rebind after the move goes through the
        // my-apps branch of convert and wires the delete behaviour.
        item.setItemType(3);
        if (dragListener != null) {
            dragListener.onItemExchange(position, insertPosition + 1);
        }
    }

    public final void bindItemView(BaseViewHolder holder, HomeMenuMultiItemEntity item) {
        ResponseHomeIconList.DataBean.ListBean borderSettingBean = item.listBean;
        ImageView imageView = holder.getView(R.id.imageView);
        // With no listBean, the icon and name are left as they are, while the name colour is still
        // updated.
        if (borderSettingBean != null) {
            ImageLoaderUtil.displayImage(context, borderSettingBean.MenuIconNew, imageView);
            String title = EmptyViewHelper.getInstance().getDisplayName(borderSettingBean);
            holder.setText(R.id.tv_name, title);
            setNameTextSize(holder, title);
        }
        holder.setTextColor(R.id.tv_name, context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
    }

    public final void setNameTextSize(BaseViewHolder holder, String title) {
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        // Longer names get a smaller font to fit the cell. Example: a 6-character name is shown at
        // 9dip, and a 5-character name at 13dip.
        if (title.length() >= 6) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
    }

    // 计算item插入的位置
    public final int computeInsertPosition(HomeMenuMultiItemEntity item, boolean isRecentGroup) {
        List<HomeMenuMultiItemEntity> list = new ArrayList();
        ResponseHomeIconList.DataBean.ListBean listBean = item.listBean;
        int groupIndex = 0;
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity multiItemEntity = mData.get(i);
            if (6 == multiItemEntity.getItemType()) {
                MenuTitleItem menuItemEntity = (MenuTitleItem) multiItemEntity;
                if (TextUtils.equals(menuItemEntity.title, listBean.groupName)) {
                    groupIndex = i;
                }
            }

            if (isRecentGroup) {
                if (5 == multiItemEntity.getItemType()) {
                    HomeMenuMultiItemEntity menuItemEntity = (HomeMenuMultiItemEntity) multiItemEntity;
                    if (TextUtils.equals(menuItemEntity.listBean.groupName, listBean.groupName)) {
                        list.add(menuItemEntity);
                    }
                }
            } else {
                if (4 == multiItemEntity.getItemType()) {
                    HomeMenuMultiItemEntity menuItemEntity = (HomeMenuMultiItemEntity) multiItemEntity;
                    if (TextUtils.equals(menuItemEntity.listBean.groupName, listBean.groupName)) {
                        list.add(menuItemEntity);
                    }
                }
            }
        }
        list.add(item);
        Collections.sort(list, new MenuEntityComparator());
        int position = list.indexOf(item);
        LogUtils.d("groupIndex  " + groupIndex + " position  " + position);
        groupIndex += position;
        return groupIndex;
    }

    public void setOnChannelDragListener(OnChannelDragListener dragListener) {
        this.dragListener = dragListener;
    }
}
