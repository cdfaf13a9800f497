/*
 * Builds the dialog from data-binding layouts. The outer binding holds the title, a RecyclerView
 * and two buttons, and an inline adapter inflates one item layout per ListViewItemBean. Both
 * layouts take the night-skin flag as it stands when the dialog or row is created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashioConfirmDialogBinding;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashioConfirmDialogItemBinding;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.List;

/**
 * The cash in/out pages' confirmation: a title, the request's rows (name and value) and
 * cancel/confirm. Either button closes it and tells the listener.
 */
public class BankSelectDialog extends Dialog {
    /**
     * Public so callers can reach the views after construction.
     */
    public final BtradeCommCashioConfirmDialogBinding binding;

    /** One row: a name and its value. */
    static final class Row extends RecyclerView.ViewHolder {
        /**
         * Holds the row's binding so onBindViewHolder can set its two text views without looking
         * them up.
         */
        final BtradeCommCashioConfirmDialogItemBinding row;

        Row(BtradeCommCashioConfirmDialogItemBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    public interface BankSelectListener {
        void cancel();

        void comfirm();
    }

    public BankSelectDialog(Context context, String title, final List<ListViewItemBean> items, final BankSelectListener listener) {
        super(context, R.style.mydialog);
        binding = BtradeCommCashioConfirmDialogBinding.inflate(LayoutInflater.from(context));
        // The flag is read once, when the dialog is built.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        // A vertical linear list with one row per item.
        binding.rcListItem.setLayoutManager(new LinearLayoutManager(context));
        binding.rcListItem.setAdapter(new RecyclerView.Adapter<Row>() {
            @NonNull
            @Override
            public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row itself; parent only
                // supplies the layout parameters.
                BtradeCommCashioConfirmDialogItemBinding row = BtradeCommCashioConfirmDialogItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                row.setIsNight(BaseConfig.IS_NIGHT_SKIN);
                return new Row(row);
            }

            @Override
            public void onBindViewHolder(@NonNull Row holder, int position) {
                // The caller's list is used as passed, so a row's position is the index into it.
                holder.row.tvTitle.setText(items.get(position).itemName);
                holder.row.tvContent.setText(items.get(position).itemValue);
            }

            @Override
            public int getItemCount() {
                // An empty list gives an empty body, and both buttons still work.
                return items.size();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is told. The listener must not be null,
            // since both handlers call it directly.
            dismiss();
            listener.cancel();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            listener.comfirm();
        });
    }
}
