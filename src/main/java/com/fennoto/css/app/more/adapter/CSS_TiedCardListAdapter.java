/*
 * Shows tied bank cards in a RecyclerView. The list passed to the constructor or to setNewData is
 * held as is, and null becomes an empty list. Each bound row fills four texts from its RowItem. A
 * tap on a row reports the row's current adapter position to the listener set through
 * setOnItemClickListener.
 */
package com.fennoto.css.app.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_TiedCardResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The tied bank cards (CSS_TiedCardListActivity): each row the account's name, bank, number and
 * currency; a tap reports the row's position.
 */
public class CSS_TiedCardListAdapter extends RecyclerView.Adapter<CSS_TiedCardListAdapter.Holder> {
    public final Context context;
    /**
     * Holds the caller's list itself. The raw List parameters are cast unchecked, so a list
     * holding anything but RowItem fails only when a row is bound.
     */
    public List<CSS_TiedCardResult.Records.RowItem> data;
    public OnItemClickListener listener;

    @SuppressWarnings("unchecked")
    public CSS_TiedCardListAdapter(Context context, List data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    @SuppressWarnings("unchecked")
    public void setNewData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Refreshes every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.css_tiedcard_add_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CSS_TiedCardResult.Records.RowItem row = data.get(position);
        holder.name.setText(row.bank_acc_name);
        // Falls back to the bank id when the bank name is null, so the cell shows one or the
        // other.
        holder.bank.setText(row.bank_name != null ? row.bank_name : row.bank_id);
        holder.account.setText(row.bank_user_id);
        holder.ccy.setText(row.ccy);
        // The listener is read at tap time, so one set after binding still gets the click.
        // getAdapterPosition gives the row's position at that moment, which is
        // RecyclerView.NO_POSITION while the adapter has pending changes.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView bank;
        final TextView account;
        final TextView ccy;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_account_name);
            bank = view.findViewById(R.id.tv_bank_name);
            account = view.findViewById(R.id.tv_bank_account);
            ccy = view.findViewById(R.id.tv_ccy);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
