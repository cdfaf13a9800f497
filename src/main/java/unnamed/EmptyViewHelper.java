package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velverio.market.R;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.utils.language.LanguageUtil;

/**
 * Market codes used by the market pages.
 */
public final class EmptyViewHelper {
    /** US stock options. */
    public static final String marketUsOption = "option_us";
    /** Shanghai/Shenzhen A shares. */
    public static final String marketHs = "mkt_hs";
    /** Stock Connect (Shanghai/Shenzhen to Hong Kong). */
    public static final String marketZht = "mkt_zht";

    /**
     * Block types that the block screens take in place of a market: featured (特色) blocks are
     * block type 1, concept (概念) blocks block type 2. Both show as lists (no grid) and open a
     * block's stocks in the concept list.
     */
    public static final String TYPE_1 = "block_type_1";
    public static final String TYPE_2 = "block_type_2";
    public static final String firstMarket = TYPE_1;
    public static final String secondMarket = TYPE_2;
    public static final String marketOne = TYPE_1;
    public static final String marketTwo = TYPE_2;
    public static final String TESE_BLOCK_MARKET_ONE = TYPE_1;
    public static final String TESE_BLOCK_MARKET_TWO = TYPE_2;
    public static final String firstGaiNianMarket = TYPE_1;
    public static final String secondGaiNianMarket = TYPE_2;
    /** The market whose featured/concept blocks are ranked when none is given (Hong Kong). */
    public static final String DEFAULT_MARKET_PARAM = "mkt_hk";
    /** The US concept blocks' market, shown like the US market (real figures only with US rights). */
    public static final String marketUs = "mkt_us_concept";
    public static final String usCategory = marketUs;
    public static final String US_MARKET_ALIAS = marketUs;
    /** The US page's concept blocks: block type 2 of the US concept market. */
    public static final String CONCEPT_BLOCK_TYPE = TYPE_2;
    public static final String CONCEPT_BLOCK_CODE = marketUs;
    /** The featured (characteristic) block tab. */
    public static final String TAB_CHARACTERISTIC = TYPE_1;
    /** The market whose featured and concept blocks the Hong Kong page ranks. */
    public static final String marketCode = DEFAULT_MARKET_PARAM;
    /** A stock's concept blocks (StockSSGLItemAdapter): the two block markets that open in the concept
     *  list, and the list's market parameter for an HK or a US stock. */
    public static final String MARKET_SECTOR_A = firstGaiNianMarket;
    public static final String MARKET_SECTOR_B = secondGaiNianMarket;
    public static final String GAI_NIAN_HK = DEFAULT_MARKET_PARAM;
    public static final String GAI_NIAN_US = marketUs;
    /** A depth news row's industry and concept tags (DepthListAdapter): the two block markets that
     *  open in the concept list, and the list's market parameter (Hong Kong). */
    public static final String conceptMarketFirst = firstGaiNianMarket;
    public static final String conceptMarketSecond = secondGaiNianMarket;
    public static final String conceptListSource = GAI_NIAN_HK;

    private static final EmptyViewHelper instance = new EmptyViewHelper();

    private EmptyViewHelper() {
    }

    /** The shared helper for the compound drawables of list texts (sort arrows, icons). */
    public static EmptyViewHelper getInstance() {
        return instance;
    }

    /**
     * A sector card on a narrow screen (under 360 dp): its sector and stock names get smaller
     * text so they fit the card, and the card's shadow is redrawn.
     */
    public void applyStyle(Context context, int screenWidthDp, com.velverio.market.view.shadow.ShadowLayout card,
                           TextView blockName, TextView stockName) {
        boolean narrow = screenWidthDp > 0 && screenWidthDp < 360;
        blockName.setTextSize(narrow ? 13 : 15);
        stockName.setTextSize(narrow ? 11 : 12);
        if (card != null) {
            card.refreshShadow();
        }
    }

    /** Whether a block tab is one of the featured/concept tabs, which open the concept list. */
    public boolean isConceptTab(String tabType) {
        return TYPE_1.equals(tabType) || TYPE_2.equals(tabType);
    }

    /** Puts the drawable (at its own size) left of the text; null removes it. */
    public void applyLeftDrawable(TextView textView, Drawable drawable) {
        bounds(drawable);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** Puts the drawable (at its own size) right of the text; null removes it. */
    public void applyRightDrawable(TextView textView, Drawable drawable) {
        bounds(drawable);
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /** Sort arrow of a column: 1 ascending, 0 descending, anything else (e.g. -1) none. */
    public Drawable getSortDrawable(int sort, Context context) {
        if (sort == 1) {
            return ContextCompat.getDrawable(context, R.drawable.market_sort_up_arrow);
        }
        if (sort == 0) {
            return ContextCompat.getDrawable(context, R.drawable.market_sort_down_arrow);
        }
        return null;
    }

    /** Shows a sortable column's arrow for sortDir (1 ascending, 0 descending, -1 none) right of its title. */
    public void updateSortIcon(TextView textView, int sortDir, Context context) {
        applyRightDrawable(textView, getSortDrawable(sortDir, context));
    }

    /** The next sort direction on a tap of a column title: descending first, then it turns over. */
    public int nextSortDir(int sortDir) {
        return sortDir == 0 ? 1 : 0;
    }

    /** A change percent as the rank rows show it: signed, two decimals and "%" ("--" for NaN). */
    public static void setZdfText(float zdf, TextView textView) {
        textView.setText(com.evdevan.comm.utils.StockUtil.formatValueZDF(zdf));
    }

    /** Puts the drawable (an arrow) right of the text. */
    public void setDrawable(TextView textView, Drawable drawable) {
        applyRightDrawable(textView, drawable);
    }

    /** Shows the menu's name in the app's language (3 traditional, 1 English), else its icon name. */
    public void bindMenuItem(TextView textView, ResponseHomeIconList.DataBean.ListBean item) {
        textView.setText(getDisplayName(item));
    }

    /** The menu's name in the app's language (3 traditional, 1 English), else its icon name. */
    public String getDisplayName(ResponseHomeIconList.DataBean.ListBean item) {
        int language = LanguageUtil.getInstance().getLanguageType();
        String name = language == 3 ? item.ChtName : language == 1 ? item.EName : item.ChsName;
        return TextUtils.isEmpty(name) ? item.IconName : name;
    }

    /** The next sort state of a column click: unsorted (0) goes to descending (-1), then it alternates with ascending (1). */
    public int nextSortState(int state) {
        return state == -1 ? 1 : -1;
    }

    /** Shows a column's sort arrow right of its title: 1 ascending, -1 descending, 0 none. */
    public void setSortIcon(TextView textView, int state, Context context) {
        applyRightDrawable(textView, state == 1 ? getSortDrawable(1, context) : state == -1 ? getSortDrawable(0, context) : null);
    }

    /** Puts the drawable (at its own size) right of the text. */
    public void setRightDrawable(TextView textView, Drawable drawable) {
        applyRightDrawable(textView, drawable);
    }

    private static void bounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /** Shows a home menu's name under its icon. */
    public void bindLabel(TextView label, com.evdevan.comm.bean.ResponseHomeIconList.DataBean.ListBean bean) {
        label.setText(bean.IconName);
    }

    /** Where a home menu click is counted: the menu's number, else its type. */
    public String resolveBuryingPointPlace(com.evdevan.comm.bean.ResponseHomeIconList.DataBean.ListBean bean) {
        return "Home_Menu_" + (bean.IconNo != null ? bean.IconNo : bean.ResourceType);
    }

    /**
     * Shows the text in one line, taking the text size down (1sp at a time, to 10sp at least) until
     * it fits the view's width; before the view is laid out the size stays.
     */
    public void fitText(TextView view, String text) {
        view.setSingleLine(true);
        view.setText(text);
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0 || text == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().scaledDensity;
        float sizeSp = view.getTextSize() / density;
        android.graphics.Paint paint = new android.graphics.Paint(view.getPaint());
        while (sizeSp > 10 && paint.measureText(text) > width) {
            sizeSp -= 1;
            paint.setTextSize(sizeSp * density);
        }
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * Puts the empty view (a base_request_blank_layout) in the content's place: the no-data picture
     * (iconRes) for MarketQuoteHelper.stockStyleMode, the failure picture for loadCount, and the
     * message under it when there is one.
     */
    public static void showEmptyView(int tag, View content, String message, View emptyView, int iconRes) {
        content.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        ImageView blank = emptyView.findViewById(R.id.iv_blank);
        ImageView fail = emptyView.findViewById(R.id.iv_fail);
        blank.setImageResource(iconRes);
        blank.setVisibility(tag == MarketQuoteHelper.loadCount ? View.GONE : View.VISIBLE);
        fail.setVisibility(tag == MarketQuoteHelper.loadCount ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(message);
        }
    }

    /** showEmptyView under the name the stock notice list calls. */
    public static void showEmpty(int tag, View content, String message, View emptyView, int iconRes) {
        showEmptyView(tag, content, message, emptyView, iconRes);
    }

    /**
     * The names in a list text (a SPAC's sponsors), split at commas, ideographic commas and
     * semicolons, each trimmed; blank pieces are dropped.
     */
    public java.util.ArrayList<String> toValueList(String text) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        for (String piece : text.split("[,\uFF0C\u3001;\uFF1B\n]")) {
            if (!piece.trim().isEmpty()) {
                list.add(piece.trim());
            }
        }
        return list;
    }

    /** A row of a value list (a SPAC's sponsors): the text at 14sp, topPaddingDp above it. */
    public TextView createTextView(Context context, String text, int topPaddingDp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(0, (int) (topPaddingDp * context.getResources().getDisplayMetrics().density), 0, 0);
        return tv;
    }

    /** Sets the view's accessibility text (its content description). */
    public void setAccessibilityText(android.view.View view, String text) {
        view.setContentDescription(text);
    }
}
