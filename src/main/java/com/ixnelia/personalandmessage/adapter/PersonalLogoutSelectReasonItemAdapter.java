/*
 * Keeps the reasons of the account-cancellation page in its own list and shows each as a row with
 * a tick and a selected state. The page fills the list with updateData; when withdrawing a
 * cancellation it then calls k to tick the reasons the server returned. A tap while cancelling
 * flips the row's isSelected and passes the row's position to the listener, who can read the ticks
 * back through d(). When withdrawing, taps do nothing, so the rows only show what was given.
 */
package com.ixnelia.personalandmessage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalandmessage.databinding.PersonalLogoutItemSelectReasonBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.personalandmessage.bean.PersonalLogoutItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons of the account-cancellation page. While cancelling, a tap ticks or unticks a reason
 * and tells the listener; while withdrawing a cancellation (isCancelLogout) the rows only show the
 * reasons the user gave, which are ticked.
 */
public class PersonalLogoutSelectReasonItemAdapter extends RecyclerView.Adapter<PersonalLogoutSelectReasonItemAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fixed at construction; when true, the click handler returns before changing anything, so the
     * rows cannot be edited.
     */
    private final boolean isCancelLogout;
    private final List<PersonalLogoutItemBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public PersonalLogoutSelectReasonItemAdapter(boolean isCancelLogout) {
        this.isCancelLogout = isCancelLogout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The reasons shown. */
    public List<PersonalLogoutItemBean> d() {
        return data;
    }

    public void updateData(List<PersonalLogoutItemBean> reasons) {
        // The reasons are copied into the adapter's own list; a null list leaves the page with no
        // rows.
        data.clear();
        if (reasons != null) {
            data.addAll(reasons);
        }
        notifyDataSetChanged();
    }

    /**
     * Ticks the reasons the server says the user gave (causes). A cause may be in any of the three
     * languages; it ticks the reason at the same place in the list of its language.
     */
    public void k(List<PersonalLogoutItemBean> causes, String[] list, String[] listHk, String[] listEn) {
        if (causes == null) {
            return;
        }
        // Only ticks are set here and none are cleared; a cause found in no array, or whose index
        // is past the end of the rows, is skipped. For example, a cause "B " with the first array
        // ["A","B"] trims to "B", matches index 1, and ticks the second row.
        for (PersonalLogoutItemBean cause : causes) {
            int index = indexOf(list, cause.name);
            if (index < 0) {
                index = indexOf(listHk, cause.name);
            }
            if (index < 0) {
                index = indexOf(listEn, cause.name);
            }
            if (index >= 0 && index < data.size()) {
                data.get(index).isSelected = true;
            }
        }
        notifyDataSetChanged();
    }

    private static int indexOf(String[] names, String name) {
        if (names != null && name != null) {
            for (int i = 0; i < names.length; i++) {
                // Only the cause is trimmed, not the array entry, and the arrays are searched in
                // the order given, so the first array wins when a name appears in more than one.
                if (name.trim().equals(names[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(PersonalLogoutItemSelectReasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PersonalLogoutItemBean item = data.get(position);
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        holder.binding.reasonText.setText(item.name);
        holder.binding.ivSelect.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        holder.binding.rlContainer.setSelected(item.isSelected);
        holder.binding.rlContainer.setOnClickListener(v -> {
            if (isCancelLogout) {
                return;
            }
            // Reads the position at tap time rather than the bound position, which may be stale
            // after rows are changed or rebound.
            int at = holder.getBindingAdapterPosition();
            data.get(at).isSelected = !data.get(at).isSelected;
            notifyItemChanged(at);
            if (listener != null) {
                listener.onItemClick(at);
            }
        });
        // Applies the night flag and texts now, so a recycled row does not draw for one frame with
        // the previous item's state.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final PersonalLogoutItemSelectReasonBinding binding;

        Holder(PersonalLogoutItemSelectReasonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
