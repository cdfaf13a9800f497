/*
 * Shows a flat list of RightsIssueItem rows, each with a title, value, hint, an optional note and,
 * for highlighted items, an action label. Taps on that label go to a single BaseItemClickListener.
 * The list is supplied through setData after construction; until then the item count is zero and
 * nothing is bound. Each holder binds its layout through data binding and records the night-skin
 * flag when it is created.
 */
package com.fennoto.module.tradefunction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueListBaseItemBinding;

import java.util.List;

import unnamed.TradeFunctionConfig;
import unnamed.RightsIssueItem;

public class CommRightsIssueListBaseItemAdapter extends RecyclerView.Adapter<CommRightsIssueListBaseItemAdapter.BaseItemViewHolder> {
    /**
     * Held by reference, not copied; null means an empty list.
     */
    public List<RightsIssueItem> items;
    /**
     * May stay null; the action click checks for it before calling.
     */
    public BaseItemClickListener listener;
    public Context context;

    public CommRightsIssueListBaseItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder baseItemViewHolder, int i) {
        RightsIssueItem item = items.get(i);

        baseItemViewHolder.binding.tvTitle.setText(item.title);
        baseItemViewHolder.binding.tvValue.setText(item.value);
        baseItemViewHolder.binding.tvHint.setText(item.hint);
        // Highlighted items swap the hint and note for the action label and use one title colour.
        // Other items show the hint and note, hide the action and use another title colour; both
        // colours depend on the night-skin flag.
        if (item.highlight) {
            baseItemViewHolder.binding.tvHint.setVisibility(View.GONE);
            baseItemViewHolder.binding.tvNote.setVisibility(View.GONE);
            baseItemViewHolder.binding.tvAction.setText(TradeFunctionConfig.getInstance().rightsIssue.actionText);
            baseItemViewHolder.binding.tvAction.setVisibility(View.VISIBLE);
            ChangeSkinUtils.getInstance().set333ToCCCColor(baseItemViewHolder.binding.tvTitle,BaseConfig.IS_NIGHT_SKIN);
            // A new listener is attached on each highlighted bind; it reports only the tapped
            // view, not the item or its position.
            baseItemViewHolder.binding.tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(listener != null) listener.onClick3(v);
                }
            });
        } else {
            ChangeSkinUtils.getInstance().setBase666To858B96Color(baseItemViewHolder.binding.tvTitle,BaseConfig.IS_NIGHT_SKIN);
            baseItemViewHolder.binding.tvAction.setVisibility(View.GONE);
            baseItemViewHolder.binding.tvHint.setVisibility(View.VISIBLE);
            baseItemViewHolder.binding.tvNote.setVisibility(View.VISIBLE);
        }

        // This runs after the highlight branch, so it decides the note last: a highlighted item
        // with a non-empty note still shows it, and any item with an empty or null note hides it.
        if (!TextUtils.isEmpty(item.note)) {
            baseItemViewHolder.binding.tvNote.setText(item.note);
            baseItemViewHolder.binding.tvNote.setVisibility(View.VISIBLE);
        } else {
            baseItemViewHolder.binding.tvNote.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.btrade_rights_issue_list_base_item, viewGroup, false);
        return new BaseItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Items are null before the first setData, or after setData(null).
        if(items == null) return 0;
        return items.size();
    }

    public void setData(List<RightsIssueItem> items) {
        this.items = items;
        // Every row is rebound, since no per-item change is known.
        notifyDataSetChanged();
    }

    public void setOnClickListener(BaseItemClickListener listener) {
        this.listener = listener;
    }

    public interface BaseItemClickListener{
        void onClick3(View v);
    }

    public static class BaseItemViewHolder extends RecyclerView.ViewHolder {

        public BtradeRightsIssueListBaseItemBinding binding;

        public BaseItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // setIsNight is called only here, when the holder is created, while the title colour
            // in onBindViewHolder reads the flag on every bind.
            binding = DataBindingUtil.bind(itemView);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
    }

}
