/*
 * Editable list row for FlexibleAdapter. createViewHolder builds an ItemViewHolder that looks up
 * its child views once and decides whether the drag handle is shown. bindViewHolder casts the
 * holder and delegates to bindItem, which fills the code and name text, wires clicks to
 * deleteListener, picks the checkbox image from selectedState and the skin, and calls applySkin
 * last. The header is stored through setHeader or setHeaderItem.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdevan.comm.adapter.AbstractModelItem;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.module_watchlist.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 自选编辑
 */
public class MyStockEditItem extends AbstractModelItem
        implements IFlexibleItem, ISectionableItem, Serializable {
    private static final long serialVersionUID = -6882745111884490060L;

    public String tagText = "";

    public StockGroupHeader header;
    /**
     * Receives both the select and the move-to-top clicks; while it is null, both clicks are
     * ignored.
     */
    public OnItemActionListener deleteListener;

    public boolean stickTop = false;

    public boolean draggable = false;

    public StockInList stockInfo;

    /**
     * Only the value 1 shows the checked box in bindItem; every other value shows it unchecked.
     */
    public int selectedState;

    public String extraText = "";


    /**
     * Every item is made draggable and swipeable; the header constructor also passes through here.
     */
    public MyStockEditItem(String id) {
        super(id);
        setDraggable(true);
        setSwipeable(true);
    }

    public MyStockEditItem(String id, StockGroupHeader header) {
        this(id);
        this.header = header;
    }

    /**
     * The background follows isStickTop and BaseConfig.IS_NIGHT_SKIN, while the text colours
     * follow MarketTabConfig.isNightSkin; position is not used.
     */
    public final void applySkin(final ItemViewHolder holder, final int position) {
        if (isStickTop()) {

            ChangeSkinUtils.getInstance().setItemClickBGStickTop(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);

        } else {
            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);
        }
        ChangeSkinUtils.getInstance().setBase333Color(holder.nameView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666Color(holder.codeView, MarketTabConfig.isNightSkin);
    }

    public static final class ItemViewHolder extends ExpandableViewHolder {

        public RelativeLayout itemLayout;

        public ImageView selectView, moveToTopView, dragView;
        public TextView codeView, nameView;

        public RelativeLayout dragHandle;

        public Context context;

        public ItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            context = view.getContext();

            nameView = (TextView) view.findViewById(R.id.tv_name);
            codeView = (TextView) view.findViewById(R.id.tv_code);

            selectView = (ImageView) view.findViewById(R.id.iv_select);
            moveToTopView = (ImageView) view.findViewById(R.id.iv_up);
            dragView = (ImageView) view.findViewById(R.id.iv_drag);
            dragHandle = (RelativeLayout) view.findViewById(R.id.drag_handle);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_1);
            // Runs in the constructor, so the handle's visibility is fixed by whether the adapter
            // had handle drag enabled when the holder was created.
            setDragHandleView(dragHandle);

        }


        @Override
        public boolean shouldActivateViewWhileSwiping() {
            return false;
        }

        @Override
        public boolean shouldAddSelectionInActionMode() {
            return false;
        }


        @Override
        public float getActivationElevation() {
            return 0f;
        }


        /**
         * In grid layouts, odd positions animate as selected and even ones as deselected; in other
         * layouts the adapter's selection decides. Example: position 3 in a GridLayoutManager
         * takes animateSelected whatever its selection state.
         */
        @Override
        public void scrollAnimators(List animators, int position, boolean isForward) {
            //Set Grid Layout Items animations
            if (mAdapter.getRecyclerView().getLayoutManager() instanceof GridLayoutManager ||
                    mAdapter.getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager) {
                if (position % 2 != 0) {
                    ItemAnimations.animateSelected(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                    return;
                }
            } else if (mAdapter.isSelected(position)) {

                ItemAnimations.animateSelected(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                return;
            }

            ItemAnimations.animateDeselected(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
        }


        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        @Override
        public boolean onLongClick(View view) {
            return super.onLongClick(view);
        }

        @Override
        public void setDragHandleView(View view) {

            // Only with handle drag enabled is the view passed to the superclass as the drag
            // handle; otherwise it is hidden and never registered.
            if (mAdapter.isHandleDragEnabled()) {
                view.setVisibility(View.VISIBLE);
                super.setDragHandleView(view);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static accessor that the click listeners in bindItem use.
     */
    public static OnItemActionListener getDeleteListener(MyStockEditItem item) {
        return item.deleteListener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (ItemViewHolder) holder, position, payloads);
    }

    public void bindItem(FlexibleAdapter adapter, final ItemViewHolder holder, final int position, List payloads) {
        // Bind code view
        String code = getTitle();
        // An empty title hides the code view instead of showing blank text.
        if (!TextUtil.isEmpty(code)) {
            holder.codeView.setText(code);
            holder.codeView.setVisibility(View.VISIBLE);
        } else {
            holder.codeView.setVisibility(View.GONE);
        }
        // The listeners report the holder's current adapter position, read at click time.
        final int adapterPosition = holder.getAdapterPosition();
        final int flexibleAdapterPosition = holder.getFlexibleAdapterPosition();

        // Report the selected item to the listener
        holder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives the
                // click.
                if (getDeleteListener(MyStockEditItem.this) != null) {
                    getDeleteListener(MyStockEditItem.this).onSelectItem(holder.getAdapterPosition());
                }
            }
        });

        // Handle click on move to top
        holder.moveToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDeleteListener(MyStockEditItem.this) != null) {
                    // The position is read at click time, so it stays correct after the rows above
                    // it move.
                    getDeleteListener(MyStockEditItem.this).onToTopClick(holder.getAdapterPosition());
                }
            }
        });


        // Only night skin replaces the drag icon; day skin leaves the image the layout or an
        // earlier bind set.
        if (MarketTabConfig.isNightSkin) {
            holder.dragView.setImageResource(R.drawable.mystock_edit_drag_night);
        }

        // The checkbox drawables follow BaseConfig.IS_NIGHT_SKIN, while the drag icon above
        // follows MarketTabConfig.isNightSkin.
        int selectRes = BaseConfig.IS_NIGHT_SKIN ? R.drawable.checkbox_night_checked :
                R.drawable.checkbox_day_checked;
        int unSelectRes = BaseConfig.IS_NIGHT_SKIN ? R.drawable.checkbox_night_unchecked :
                R.drawable.checkbox_day_unchecked;
        if (selectedState == 1) {
            holder.selectView.setImageResource(selectRes);
        } else {
            holder.selectView.setImageResource(unSelectRes);
        }

        // Move-to-top visibility is recomputed from isCanShowMoveToTopFlag on every bind.
        CommViewKtKt.setVisible(holder.moveToTopView, isCanShowMoveToTopFlag());
        // Bind Name view
        holder.nameView.setText(getSubtitle());
        applySkin(holder, position);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ItemViewHolder(view, adapter);
    }


    /**
     * Returns false for every constraint, so adapter filtering never matches this item.
     */
    @Override
    public boolean filter(Serializable constraint) {
        return false;
    }


    @Override
    public StockGroupHeader getHeader() {
        return header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.mystock_edit_item;
    }

    /**
     * The cast accepts only StockGroupHeader; any other IHeader type throws ClassCastException.
     */
    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        this.setHeaderItem((StockGroupHeader) header);
    }

    public void setHeaderItem(StockGroupHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "MyStockEditItem[" + super.toString() + "]";
    }

    public void setDeleteListener(OnItemActionListener listener) {
        this.deleteListener = listener;
    }
}
