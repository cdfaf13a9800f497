/*
 * Shows transfer records as date groups that expand and collapse over their transfer rows. A tap
 * on a group header toggles it, and the quick-adapter base inserts or removes the child rows. Text
 * colours and the group divider depend on BaseConfig.IS_NIGHT_SKIN, read at bind time. A transfer
 * row's recordType code picks its direction icon.
 */
package com.fennoto.module.tradecashio.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradecashio.R;

import java.util.List;

import unnamed.DateGroupHeader;
import unnamed.ThemeManager;
import unnamed.TransferDetailItem;

/**
 * Describe : 银证转账流水UI适配器
 */

public class BSTRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{


    public BSTRecordAdapter(List<MultiItemEntity> list) {
        super(list);
        // View type 0 is the date group header and 1 is a transfer row; convert branches on the
        // same two numbers, so each entity must report one of them.
        addItemType(0, R.layout.btrade_comm_bst_record_group_item);
        addItemType(1, R.layout.btrade_comm_bst_record_child_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, @Nullable MultiItemEntity item) {
        if (helper.getItemViewType() == 0) {
            // Type 0 items are cast to DateGroupHeader and type 1 items to TransferDetailItem; an
            // entity of another class with a matching type fails this cast.
            DateGroupHeader group = (DateGroupHeader) item;
            helper.setText(R.id.tv_group_name, group.headerTxt);//日期
            helper.setTextColor(R.id.tv_group_name,getPrimaryTextColor());
            // The header text view's visibility follows whether headerTxt is empty.
            helper.setGone(R.id.tv_group_name, !TextUtils.isEmpty(group.headerTxt));
            // The arrow points up while the group is expanded and down while it is collapsed.
            helper.setImageResource(R.id.iv_group_arrow, group.isExpanded() ? R.drawable.tradecomm_arrow_up_day : R.drawable.tradecomm_arrow_down_day);
            ChangeSkinUtils.getInstance().setBaseBigDividerColor(helper.itemView, BaseConfig.IS_NIGHT_SKIN);

            // The listener is replaced on every bind, so a recycled header always toggles the
            // group it currently shows.
            helper.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, because earlier
                // expands or collapses shift the rows below them.
                int pos = helper.getBindingAdapterPosition();
                if (group.isExpanded()){
                    collapse(pos);
                }else {
                    expand(pos);
                }
            });
        } else if (helper.getItemViewType() == 1) {
            TransferDetailItem transferDetailItem = (TransferDetailItem) item;
            helper.setText(R.id.tv_transfer_mode, transferDetailItem.typeLabel);//转账方式
            helper.setTextColor(R.id.tv_transfer_mode,getPrimaryTextColor());
            helper.setText(R.id.tv_transfer_date, transferDetailItem.date);//转账日期
            helper.setTextColor(R.id.tv_transfer_date,getSecondaryTextColor());
            helper.setText(R.id.tv_transfer_money, transferDetailItem.amount);//转账金额
            helper.setTextColor(R.id.tv_transfer_money,getPrimaryTextColor());

            // The icon is chosen from the record's type code, not from its label text.
            setTransferIcon(transferDetailItem.recordType, helper);
            ThemeManager.getInstance().applyBackground(helper.itemView);
        }
    }

    /**
     * Secondary colour for the date line: a grey on night skin, dark grey otherwise.
     */
    public final int getSecondaryTextColor() {
        return BaseConfig.IS_NIGHT_SKIN ? mContext.getResources().getColor(R.color.jyb_base_color_night_858B96) : mContext.getResources().getColor(R.color.skin_base_text_color_666);
    }

    /**
     * Primary colour for titles and amounts: light on night skin, near-black otherwise.
     */
    public final int getPrimaryTextColor() {
        return BaseConfig.IS_NIGHT_SKIN ? mContext.getResources().getColor(R.color.jyb_base_color_ccc) : mContext.getResources().getColor(R.color.jyb_base_color_333);
    }

    /**
     * Starts from the "in" icon, so null, "1" or any code other than "2" or "3" shows it; the
     * codes are distinct, so at most one of the checks changes imgRes.
     */
    public final void setTransferIcon(String statusTtpe, BaseViewHolder helper) {
        int imgRes = R.drawable.tradecash_bst_in;
        if (TextUtils.equals(statusTtpe, "1")) {//银行到券商
            imgRes = R.drawable.tradecash_bst_in;
        }
        if (TextUtils.equals(statusTtpe, "2")) {//证券到银行.
            imgRes = R.drawable.tradecash_bst_out;
        }
        if (TextUtils.equals(statusTtpe, "3")) {//银行账户预约
            imgRes = R.drawable.tradecash_bst_appointment;
        }
        helper.setImageResource(R.id.iv_transfer_icon, imgRes);
    }

}
