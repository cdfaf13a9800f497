/*
 * Section header item for a FlexibleAdapter list. The adapter inflates mystock_edit_header,
 * creates a HeaderViewHolder and binds the title into it, using the skin's grey text colour for
 * day or night mode. Identity follows the mutable public title, while id keeps the value passed to
 * the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_watchlist.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * The sticky header of a market's section in the watchlist editing list: the market's name.
 * Headers are equal when their titles are.
 */
public class StockGroupHeader extends HiddenUnselectableItem {

    public String title;
    /** What the header was made with (a market name, or the crypto page's section key). */
    private final String id;

    public StockGroupHeader(String title) {
        this.id = title;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    /**
     * Equality and hashCode both use only title, so two headers with the same text count as the
     * same header. Reassigning title after the item is placed in a hashed collection changes its
     * identity there.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof StockGroupHeader && android.text.TextUtils.equals(title, ((StockGroupHeader) o).title);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.mystock_edit_header;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, List payloads) {
        TextView titleView = ((HeaderViewHolder) holder).titleView;
        titleView.setText(title);
        ChangeSkinUtils.getInstance().setBase666Color(titleView, BaseConfig.IS_NIGHT_SKIN);
    }

    public static final class HeaderViewHolder extends FlexibleViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true flag makes this a sticky-header holder in the FlexibleAdapter library.
            super(view, adapter, true);
            titleView = view.findViewById(R.id.tv_group_title);
        }
    }
}
