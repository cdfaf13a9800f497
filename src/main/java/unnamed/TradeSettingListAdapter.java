/*
 * Supplies the trade settings list rows to BindingListAdapter. Each holder is a
 * TradeSettingViewHolder wrapping a newly inflated item binding, which is built with an inflater
 * from the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennoto.module.tradesettings.databinding.TradesettingItemBindListInfoBinding;

import java.util.List;

public class TradeSettingListAdapter extends BindingListAdapter {

    public TradeSettingListAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public BindingHolder createViewHolder(Context ctx, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(ctx)
                ;
        // attachToParent is false because the list attaches the row itself once the holder is
        // returned.
        return new TradeSettingViewHolder(ctx, TradesettingItemBindListInfoBinding.inflate(inflater, parent, false));
    }
}
