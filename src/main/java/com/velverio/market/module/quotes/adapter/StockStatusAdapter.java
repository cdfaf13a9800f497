/*
 * Shows each step name from the stock_status_steps array as a centred TextView cell, colouring the
 * steps before nowIndex blue and the rest grey. The constructor loads the names once and takes the
 * first status through update. update can be called again with a new reply and redraws every cell.
 * With a null reply, null data or a null stockStatus, nowIndex is 0 and no step is marked.
 */
package com.velverio.market.module.quotes.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.R;
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean;

/**
 * The steps a new stock goes through on its way to trading (one cell each, seven in a row); the
 * steps up to the stock's current one (stockStatus.nowIndex, counted from 1) are marked.
 */
public class StockStatusAdapter extends RecyclerView.Adapter<StockStatusAdapter.StepHolder> {

    private final String[] steps;
    private int nowIndex;

    public StockStatusAdapter(Context context, ResponseStockStatusBean response) {
        steps = context.getResources().getStringArray(R.array.stock_status_steps);
        update(response);
    }

    public void update(ResponseStockStatusBean response) {
        nowIndex = response == null || response.data == null || response.data.stockStatus == null
                ? 0 : response.data.stockStatus.nowIndex;
        notifyDataSetChanged();
    }

    @Override
    public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(11);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StepHolder(text);
    }

    @Override
    public void onBindViewHolder(StepHolder holder, int position) {
        holder.text.setText(steps[position]);
        // Example: nowIndex 3 marks positions 0, 1 and 2, which are the first three steps; a
        // nowIndex at or past the array's length marks every step.
        holder.text.setTextColor(position < nowIndex ? Color.parseColor("#308FFF") : Color.parseColor("#999999"));
    }

    @Override
    public int getItemCount() {
        // The count follows the string array, not the reply, so the number of cells stays the same
        // whatever nowIndex is.
        return steps.length;
    }

    static class StepHolder extends RecyclerView.ViewHolder {
        final TextView text;

        StepHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
