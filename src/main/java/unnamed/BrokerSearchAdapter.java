/*
 * ListView adapter for broker search results: each row shows the broker's code or a
 * language-specific name with the search text highlighted, and reports row taps to an optional
 * listener. The list, search mode and query are replaced together through updateData, which
 * triggers a redraw, and getView then reads them for each row. getView stores the current row's
 * holder in a shared field before calling applyItemBackground, which relies on it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.ixnelia.quotes.R;

import java.util.List;

public class BrokerSearchAdapter extends BaseAdapter {
    public Context context;
    /**
     * Holder of the row most recently bound in getView; applyItemBackground reads it, so it is
     * only meaningful right after getView sets it.
     */
    public ViewHolder holder;
    public String highlightColor;
    /**
     * Read once in the constructor: 2 selects the simple name, 1 the English name, and any other
     * value the traditional name.
     */
    public final int languageType;
    public List<MoneyBrokerList> list;
    public OnBrokerClickListener listener;
    public String searchContent;
    /**
     * Compared with BrokerSearchWindow.MODE_CODE and MODE_NAME; it stays 0 until updateData sets
     * it.
     */
    public int searchModel;
    public int textColor;

    public static class ViewHolder {
        public LinearLayout layout;
        public TextView lineView;
        public TextView nameView;
    }

    public interface OnBrokerClickListener {
        void onBrokerClick(MoneyBrokerList brokerList);
    }

    public BrokerSearchAdapter(Context context, List<MoneyBrokerList> list) {
        this.context = context;
        this.list = list;
        this.languageType = LanguageUtil.getInstance().getLanguageType();
        if (BaseConfig.IS_NIGHT_SKIN) {
            this.highlightColor = "#308fff";
            this.textColor = context.getResources().getColor(R.color.jyb_base_white);
            return;
        }
        this.highlightColor = "#308fff";
        this.textColor = context.getResources().getColor(R.color.skin_base_text_color_333);
    }

    /**
     * The night skin sets both the divider color and the row background, while the day skin
     * changes only the row background.
     */
    public final void applyItemBackground() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            this.holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.night_base_item_divide_color));
            this.holder.layout.setBackgroundResource(R.drawable.night_listview_item_click_bg);
            return;
        }
        this.holder.layout.setBackgroundResource(R.drawable.search_listview_item_selector);
    }

    @Override // android.widget.Adapter
    public MoneyBrokerList getItem(int i) {
        return this.list.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getCount() {
        return this.list.size();
    }

    /**
     * Returns the index of the first item whose first character equals str, or -1 if none matches;
     * when English is active and the English name is non-empty, that name replaces the start word.
     * For start words A, B, C and str B the result is 1. An empty start word makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public int findPositionByPrefix(String str) {
        for (int i = 0; i < getCount(); i++) {
            String startWord = getItem(i).getStartWord();
            if (BaseConfig.isEn() && !TextUtils.isEmpty(getItem(i).getEnName())) {
                startWord = getItem(i).getEnName();
            }
            if (startWord.substring(0, 1).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    public void updateData(List<MoneyBrokerList> list, int i, String str) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear on the next redraw.
        this.list = list;
        this.searchModel = i;
        this.searchContent = str;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnBrokerClickListener onBrokerClickListener) {
        this.listener = onBrokerClickListener;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent, and the holder is stored as the tag so recycled views
            // skip the findViewById lookups.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.bw_name_search_item, (ViewGroup) null);
            this.holder = new ViewHolder();
            this.holder.layout = (LinearLayout) view.findViewById(R.id.ll);
            this.holder.nameView = (TextView) view.findViewById(R.id.text_view);
            this.holder.lineView = (TextView) view.findViewById(R.id.search_item_line);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        this.holder.nameView.setTextColor(this.textColor);
        final MoneyBrokerList moneyBrokerList = this.list.get(i);
        // Code mode highlights the broker code; name mode and every other mode pick the name by
        // languageType in the same way.
        if (this.searchModel == BrokerSearchWindow.MODE_CODE) {
            this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getCode(), this.searchContent, this.highlightColor));
        } else {
            int mode = this.searchModel;
            int nameMode = BrokerSearchWindow.MODE_NAME;
            int language = this.languageType;
            if (mode == nameMode) {
                if (language == 2) {
                    this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getSimpleName(), this.searchContent, this.highlightColor));
                } else if (language == 1) {
                    this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getEnName(), this.searchContent, this.highlightColor));
                } else {
                    this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getTraditonName(), this.searchContent, this.highlightColor));
                }
            } else if (language == 2) {
                this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getSimpleName(), this.searchContent, this.highlightColor));
            } else if (language == 1) {
                this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getEnName(), this.searchContent, this.highlightColor));
            } else {
                this.holder.nameView.setText(StringHelper.highlight(moneyBrokerList.getTraditonName(), this.searchContent, this.highlightColor));
            }
        }
        // A new listener is set on each bind so a recycled row reports the item now at this
        // position; the listener field is read at click time, so a listener set later still
        // receives taps.
        this.holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View clickedView) {
                if (BrokerSearchAdapter.this.listener != null) {
                    BrokerSearchAdapter.this.listener.onBrokerClick(moneyBrokerList);
                }
            }
        });
        applyItemBackground();
        return view;
    }
}
