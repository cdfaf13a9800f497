/*
 * Shows the user's saved price alerts as a selectable list and deletes the chosen ones through a
 * server request. The list comes from the AlertDataManager singleton, and TipAdapter keeps a
 * reference to that same list object, so removals made on the manager's list are what the rows
 * show. Row taps and the select-all button flip each BeanAlert's isChooseDelete flag and keep
 * selectedCount in step, then refresh the delete label, the select-all icon and the rows. The
 * delete button sends the codes of flagged alerts, and only a reply with result 1 removes them
 * locally and clears the selection. The bottom bar is hidden whenever the manager's list is null
 * or empty.
 */
package com.ixnelia.personalandmessage.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalEditPriceListActivityBinding;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.configService.RequestDeletePriceTip;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.service.MarketBaseService;
import com.ixnelia.personalandmessage.bean.BeanAlert;

import java.util.List;

import unnamed.AlertDataManager;

public class PersonEditPriceListActivity extends BasePersonalActivity {
    /**
     * Data binding for the layout; initView reads the list, buttons and bottom bar from it, while
     * the empty view and dividers are looked up by id.
     */
    public PersonalEditPriceListActivityBinding binding;
    public ListView listView;
    public TextView selectAllButton;
    public TextView deleteButton;
    public TextView divider, horizontalDivider;
    public TipAdapter adapter;
    public LinearLayout bottomBar;
    /**
     * These stay null until the end of onCreate; the drawable setters skip null, so icon updates
     * made earlier leave the buttons unchanged.
     */
    public Drawable selectedIcon, unselectedIcon, deleteIcon, deleteIconDisabled;
    /**
     * Meant to equal the number of items whose isChooseDelete is true; row taps, select-all and a
     * successful delete are the places that keep it so, and it starts at 0 because setupListView
     * clears every flag.
     */
    public int selectedCount = 0;
    public View emptyView;
    public TextView blankText;
    public ImageView failIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personal_edit_price_list_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        initView();
        setTitleBackPress();
        setStatusBarTheme();
        initBlankView();
        updateBottomBarVisibility();
        changeViewSkin();
        // The icons are loaded after this point, so nothing above may depend on them being set.
        setupListView();

        // 初始化图标资源
        selectedIcon = getResources().getDrawable(R.drawable.light_seat_delete);
        unselectedIcon = getResources().getDrawable(R.drawable.light_seat_unselected);
        deleteIcon = getResources().getDrawable(R.drawable.lajitonglan);
        deleteIconDisabled = getResources().getDrawable(R.drawable.lajitonghui);
    }

    private void initBlankView() {
        // Text for the empty view that ListView shows when the adapter reports zero rows.
        blankText.setText(context.getResources().getString(R.string.you_have_not_set_any_tip));
        failIcon.setVisibility(View.GONE);
    }

    /**
     * Builds the adapter only once; a later call just reattaches it and the empty view.
     */
    private void setupListView() {
        if (adapter == null) {
            List<BeanAlert> alertList = AlertDataManager.getInstance(this).alertList;
            if (alertList != null) {
                for (BeanAlert alert : alertList) {
                    // The flags live on the shared BeanAlert objects, so selections left from an
                    // earlier visit would otherwise reappear here while selectedCount starts at 0.
                    alert.isChooseDelete = false;
                }
            }
            // The adapter gets the manager's list reference itself, which may be null; getCount
            // treats null as zero rows.
            adapter = new TipAdapter(alertList);
        }
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
    }

    private void initView() {
        listView = binding.listView;
        selectAllButton = binding.selectAll;
        deleteButton = binding.deleteAll;
        bottomBar = binding.bottomBar;
        emptyView = findViewById(R.id.emptyview);
        failIcon = findViewById(R.id.iv_fail);
        blankText = findViewById(R.id.tv_content);
        divider = findViewById(R.id.divider);
        horizontalDivider = findViewById(R.id.horizontal_divider);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped row's flag on the shared object, then moves the counter by
                // one in the same direction.
                adapter.getItems().get(position).isChooseDelete = !adapter.getItems().get(position).isChooseDelete;
                boolean isChooseDelete = adapter.getItems().get(position).isChooseDelete;
                if (isChooseDelete) {
                    selectedCount += 1;
                } else {
                    selectedCount -= 1;
                }
                updateDeleteButton();
                // Select-all shows as checked only when every row is chosen, e.g. with 3 rows and
                // 2 chosen, tapping the third makes the count 3, equal to the size.
                setSelectAllIcon(selectedCount == adapter.getItems().size());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(horizontalDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(bottomBar, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(emptyView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(listView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(selectAllButton, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(deleteButton, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Click handler for the title back button, select-all and delete; the layout reaches it
     * through the activity set on the binding.
     */
    public void onclick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.select_all) {
            // 全选或取消全选
            if (selectedCount < adapter.getItems().size()) {
                selectedCount = adapter.getItems().size();
            } else {
                selectedCount = 0;
            }

            for (int i = 0; i < adapter.getItems().size(); i++) {
                // Every flag is set from the new count, so the flags and selectedCount agree after
                // this loop.
                adapter.getItems().get(i).isChooseDelete = selectedCount != 0;
            }

            adapter.notifyDataSetChanged();
            updateDeleteButton();
            setSelectAllIcon(selectedCount != 0);
        } else if (id == R.id.delete_all) {
            RequestDeletePriceTip requestDeletePriceTip = new RequestDeletePriceTip();
            List<BeanAlert> itemList = adapter.getItems();

            boolean hasItemSelected = false;
            // Only checks whether any row is chosen, stopping at the first hit.
            for (int i = itemList.size() - 1; i >= 0; i--) {
                BeanAlert item = itemList.get(i);
                if (item.isChooseDelete) {
                    hasItemSelected = true;
                    break;
                }
            }
            if (hasItemSelected) {
                deleteSelectedTips();
                // Runs right after the request is handed off, without waiting for its reply;
                // onSuccess calls it again once rows are removed.
                updateBottomBarVisibility();
            } else {
                // Nothing chosen, so no request is sent and the user is told to pick rows.
                JToast.toast(this, this.getResources().getString(R.string.qing_gou_xuan));
            }

        }
    }

    /**
     * Reads the manager's list rather than the adapter's, which hold the same reference after
     * setupListView.
     */
    public final void updateBottomBarVisibility() {
        if (AlertDataManager.getInstance(this).alertList == null || AlertDataManager.getInstance(this).alertList.size() == 0) {
            horizontalDivider.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            horizontalDivider.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the code of each chosen alert into one request, so a single call deletes all of
     * them.
     */
    public final void deleteSelectedTips() {
        RequestDeletePriceTip requestDeletePriceTip = new RequestDeletePriceTip();
        List<BeanAlert> itemList = adapter.getItems();
        // Walks from the end, so codes are added in reverse list order.
        for (int i = itemList.size() - 1; i >= 0; i--) {
            BeanAlert item = itemList.get(i);
            if (item.isChooseDelete)
                requestDeletePriceTip.listCode.add(item.m_code);
        }

        MarketBaseService.getInstance().deletePriceTip(AccountUtils.getRequestSmart(BaseApplication.baseContext), requestDeletePriceTip,
                new BaseCallBack<BaseResponseBean>() {
                    @Override
                    public void onFailure(int code, String message, String detail) {
                        // On failure the local list and selection are left as they were, so the
                        // user can retry with the same rows still chosen.
                        LogUtil.i("delete", detail);
                        JToast.toast(PersonEditPriceListActivity.this, PersonEditPriceListActivity.this.getResources().getString(R.string.delete_fail));
                    }

                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        int res = baseResponseBean.getResult();
                        // Only a result of 1 counts as success; any other result is shown as a
                        // failed delete and changes nothing locally.
                        if (res == 1) {
                            // 移除 选中删除的 数据
                            for (int i = AlertDataManager.getInstance(PersonEditPriceListActivity.this).alertList.size() - 1; i >= 0; i--) {
                                if (AlertDataManager.getInstance(PersonEditPriceListActivity.this).alertList.get(i).isChooseDelete) {
                                    AlertDataManager.getInstance(PersonEditPriceListActivity.this).alertList.remove(i);
                                }
                            }
                            // Points the adapter back at the manager's list, which then shows the
                            // rows that are left.
                            adapter.setItems(AlertDataManager.getInstance(PersonEditPriceListActivity.this).alertList);
                            adapter.notifyDataSetChanged();
                            // All chosen rows are gone, so the counter, delete label and
                            // select-all icon go back to their empty state.
                            selectedCount = 0;
                            updateDeleteButton();
                            setSelectAllIcon(false);
                            updateBottomBarVisibility();
                            JToast.toast(PersonEditPriceListActivity.this, PersonEditPriceListActivity.this.getResources().getString(R.string.delete_success));
                        } else {
                            JToast.toast(PersonEditPriceListActivity.this, PersonEditPriceListActivity.this.getResources().getString(R.string.delete_fail));
                        }
                    }
                });
    }

    /**
     * The label shows the count in brackets, e.g. the delete text followed by (3), and the enabled
     * icon only when at least one row is chosen.
     */
    public final void updateDeleteButton() {
        List<BeanAlert> itemList = adapter.getItems();
        if (itemList == null || itemList.size() == 0) {
            deleteButton.setText(context.getResources().getString(R.string.base_delete));
            setDeleteIcon(false);
        } else {
            if (selectedCount > 0) {
                deleteButton.setText(context.getResources().getString(R.string.base_delete) + "(" + selectedCount + ")");
                setDeleteIcon(true);
            } else {
                deleteButton.setText(context.getResources().getString(R.string.base_delete));
                setDeleteIcon(false);
            }
        }

    }

    /**
     * Chooses between the selected and unselected drawables loaded in onCreate.
     */
    public final void setSelectAllIcon(boolean isSelected) {
        if (isSelected) {
            setSelectAllButtonDrawable(selectedIcon);
        } else {
            setSelectAllButtonDrawable(unselectedIcon);
        }
    }

    /**
     * Chooses the active or greyed trash drawable.
     */
    public final void setDeleteIcon(boolean enable) {
        if (enable) {
            setDeleteButtonDrawable(deleteIcon);
        } else {
            setDeleteButtonDrawable(deleteIconDisabled);
        }
    }

    public final void setSelectAllButtonDrawable(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws a drawable inside its own bounds, so they are set to its
            // minimum size first; with empty bounds no icon would appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Places the icon to the left of the text and clears the other three sides.
            selectAllButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public final void setDeleteButtonDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            deleteButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * List adapter over BeanAlert items; it reads isChooseDelete to draw each row's check icon but
     * does not change the flags itself.
     */
    public class TipAdapter extends BaseAdapter {
        public List<BeanAlert> items;

        public TipAdapter(List<BeanAlert> items) {
            this.items = items;
        }

        public List<BeanAlert> getItems() {
            return items;
        }

        /**
         * Replaces the list and redraws the rows at once.
         */
        public void setItems(List<BeanAlert> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero rows, which makes ListView show its empty view.
            if (this.items != null && this.items.size() > 0) {
                return this.items.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the row position as its id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // Reuses recycled rows and their cached ViewHolder, inflating and tagging a new one
            // only when none is given.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.personal_edit_tips_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The name goes through a helper that sets the text on the view, not a plain setText.
            StringHelper.myStockWidthAdpater(holder.nameText, items.get(i).m_name);

            holder.codeText.setText(StockUtil.getStockCode(items.get(i).m_code));
            // The background is set again on each bind before applyItemSkin restyles the main
            // layout.
            view.setBackgroundResource(R.drawable.base_item_white_bg);
            boolean isChooseDelete = items.get(i).isChooseDelete;
            // Set on every bind because a recycled row still shows the icon of the item it held
            // before.
            if (isChooseDelete) {
                holder.selectIcon.setImageResource(R.drawable.light_seat_delete);
            } else {
                holder.selectIcon.setImageResource(R.drawable.light_seat_unselected);
            }

            applyItemSkin(holder);
            return view;
        }

        /**
         * Applies the day or night colors to a row's texts, click background and two divider
         * views.
         */
        public final void applyItemSkin(ViewHolder holder) {

            ChangeSkinUtils.getInstance().setBase333Color(holder.codeText, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBase333Color(holder.nameText, BaseConfig.IS_NIGHT_SKIN);

            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.mainLayout, BaseConfig.IS_NIGHT_SKIN);

            ChangeSkinUtils.getInstance().setBaseDividerColor(holder.line0Text, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBaseDividerColor(holder.line1, BaseConfig.IS_NIGHT_SKIN);
        }

        // ViewHolder
        public class ViewHolder {
            public ImageView selectIcon;
            public TextView nameText, codeText, line0Text;
            public LinearLayout mainLayout;
            public View line1;

            /**
             * Looks up the row's child views once so later binds do not search the row again.
             */
            public ViewHolder(View itemView) {
                selectIcon = itemView.findViewById(R.id.img_select);
                nameText = itemView.findViewById(R.id.tv_name);
                codeText = itemView.findViewById(R.id.tv_code);
                mainLayout = itemView.findViewById(R.id.ll_main);
                line0Text = itemView.findViewById(R.id.tv_line0);
                line1 = itemView.findViewById(R.id.line1);
            }
        }
    }
}
