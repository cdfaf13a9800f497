/*
 * Stand-in for alibaba vlayout (com.alibaba.android:vlayout), which Maven Central does not serve.
 * Written from the app's calls: one RecyclerView adapter made of section adapters, shown one after
 * the other (setAdapters sets the sections). View types of the sections are kept apart, and a
 * change in any section refreshes the whole list.
 */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section: an ordinary adapter that also names its layout helper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter<RecyclerView.ViewHolder>> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    // global view type -> {section index, section's own view type}
    private final List<int[]> viewTypes = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
    }

    /** With hasConsistItemType (sections sharing view types); this stand-in keeps them apart either way. */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    /** Sets the sections. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapters(List<? extends Adapter> sections) {
        for (Adapter<RecyclerView.ViewHolder> a : adapters) {
            a.unregisterAdapterDataObserver(observer);
        }
        adapters.clear();
        helpers.clear();
        if (sections != null) {
            for (Adapter<?> a : sections) {
                Adapter<RecyclerView.ViewHolder> section = (Adapter<RecyclerView.ViewHolder>) a;
                adapters.add(section);
                helpers.add(section.onCreateLayoutHelper());
                section.registerAdapterDataObserver(observer);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    private void updateRanges() {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            LayoutHelper helper = helpers.get(i);
            if (helper != null) {
                helper.setItemCount(count);
                helper.setRange(start, start + count - 1);
            }
            start += count;
        }
    }

    /** {section index, position inside the section} of a list position. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter<RecyclerView.ViewHolder> a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        int own = adapters.get(at[0]).getItemViewType(at[1]);
        for (int t = 0; t < viewTypes.size(); t++) {
            int[] v = viewTypes.get(t);
            if (v[0] == at[0] && v[1] == own) {
                return t;
            }
        }
        viewTypes.add(new int[]{at[0], own});
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] v = viewTypes.get(viewType);
        return adapters.get(v[0]).onCreateViewHolder(parent, v[1]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1], payloads);
    }
}
