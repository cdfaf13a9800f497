package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.HSBaseScrollviewBindingFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.quotes.bean.WarrantItemBean;
import com.ixnelia.quotes.databinding.WarrantItemLayoutBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The warrants tab's list (WarrantDataBindingFragment). Stands in no first-commit file; written
 * from the tab's use: rows of the given layout, bound through WarrantItemLayoutBinding, with the
 * name and code fixed on the left and the
 * sixteen columns of the header (price, change rate, turnover, volume, change, amplitude, strike,
 * street ratio, premium, delta, implied volatility, effective gearing, break-even, conversion
 * ratio, listing time, expiry) and the issuer in the row's scroller, which the tab
 * keeps in step with the header; price, change rate and change in the colour of the change, the
 * rest as the binding colours them by skin. A row tap goes to the tab's itemOnClick.
 */
public class WarrantListAdapter extends BaseAdapter {

    private ArrayList list;
    private final HSBaseScrollviewBindingFragment fragment;
    private final int layoutId;
    private final Context context;
    private final StockChgStyle chgStyle;
    private HSBaseScrollviewBindingFragment callback;

    public WarrantListAdapter(ArrayList list, HSBaseScrollviewBindingFragment fragment, int scrollViewId, int layoutId, Context context) {
        this.list = list;
        this.fragment = fragment;
        this.layoutId = layoutId;
        this.context = context;
        this.chgStyle = new StockChgStyle(context);
    }

    public void setreturnCallback(HSBaseScrollviewBindingFragment callback) {
        this.callback = callback;
    }

    public void updata(ArrayList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            WarrantItemLayoutBinding created = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
            fragment.addHViews(created.moveScrollView);
            convertView = created.getRoot();
        }
        WarrantItemLayoutBinding binding = DataBindingUtil.getBinding(convertView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.executePendingBindings();
        WarrantItemBean item = (WarrantItemBean) list.get(position);
        binding.stockNameText.setText(item.getM_ItemName());
        binding.textView2.setText(StockUtil.getStockCode(item.getM_ItemCode()));
        TextView[] values = binding.moveLayout.columns;
        int color = chgStyle.getColor(item.getM_ChgPer());
        String[] texts = {
                fixed(item.getM_Nominal(), 3),
                (item.getM_ChgPer() > 0 ? "+" : "") + fixed(item.getM_ChgPer(), 2) + "%",
                StockUtil.formatValueWithUnit(item.getM_Turnover()),
                StockUtil.formatValueWithUnit(item.getM_Shares()),
                (item.getM_Chg() > 0 ? "+" : "") + fixed(item.getM_Chg(), 3),
                fixed(item.getM_zf(), 2) + "%",
                fixed(item.getM_Strike(), 3),
                fixed(item.getM_ShrInMarkPerc(), 2) + "%",
                fixed(item.getM_PremiumPerc(), 2) + "%",
                fixed(item.getM_Delta(), 3),
                fixed(item.getM_ImplVol(), 2) + "%",
                fixed(item.getM_EffGearRatio(), 2),
                fixed(item.getM_BreakEven(), 3),
                fixed(item.getM_ConvRatio(), 2),
                String.valueOf(item.getM_marketTime()),
                String.valueOf(item.getM_ExpiryDate()),
                item.getM_Issue(),
        };
        for (int i = 0; i < texts.length && i < values.length; i++) {
            TextView text = values[i];
            text.setText(texts[i]);
            if (i < 2 || i == 4) {
                text.setTextColor(color);
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.itemOnClick(position);
                }
            }
        });
        return convertView;
    }

    private static String fixed(float value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
