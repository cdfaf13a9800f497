/*
 * RecyclerView adapter for the change-account list. setSelection turns a set of accounts into a
 * sorted list of strings, and each bound row shows one account coloured through ThemeManager. A
 * tap hands the row's view, position and account to the listener given to setItemClickListener.
 */
package com.fennoto.loginmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.loginmodule.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.ThemeManager;

/**
 * The change-account page's list: one row per account given (in order), a tap reports the row's
 * account.
 */
public class CommChangeAccountAdapter extends RecyclerView.Adapter<CommChangeAccountAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, String account);
    }

    private final Context context;
    private final List<String> accounts = new ArrayList<>();
    private OnItemClickListener listener;

    public CommChangeAccountAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * HashSet iteration has no order, so the strings are sorted to give a stable list; for example
     * {"8802", "1201"} shows 1201 then 8802. Each element passes through String.valueOf, so a null
     * element becomes the text "null".
     */
    public void setSelection(HashSet selections) {
        accounts.clear();
        for (Object account : selections) {
            accounts.add(String.valueOf(account));
        }
        Collections.sort(accounts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tradelogin_item_change_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String account = accounts.get(position);
        holder.account.setText(account);
        // Colours are reapplied on every bind because a recycled row may still carry an earlier
        // theme.
        ThemeManager.getInstance().applyTextColor(holder.account);
        ThemeManager.getInstance().applyDividerColor(holder.line);
        // The listener is read at tap time, so one set after binding still gets taps. The account
        // is captured at bind, while the position is looked up at tap and can be
        // RecyclerView.NO_POSITION if the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView account;
        final View line;

        Holder(View itemView) {
            super(itemView);
            account = itemView.findViewById(R.id.tv_change_account);
            line = itemView.findViewById(R.id.change_account_line);
        }
    }
}
