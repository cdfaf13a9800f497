/*
 * Shows a ranked stock list in which each row has fixed name and code cells plus a horizontally
 * scrolling strip of value columns, and the first row also carries the header with sortable
 * titles. Pages of a ResponseBlockSortInfo are merged into one fixed-size row list padded with
 * fresh rows, and rows with an empty code are drawn as dashes. Header taps report the toggled
 * direction through OnChangeUpDownListener, but the arrows only move when setSortState is called.
 * Row taps open the stock detail screen with a window of up to 31 neighbouring rows.
 * setScrollBinder must come before rows are inflated, and setOnChangeUpDown before a header is
 * tapped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockRankActivity;
import com.ixnelia.quotes.quotes.view.MyCHScrollView5;

import java.util.ArrayList;
import java.util.Vector;

public class ScrollColumnStockRankAdapter extends BaseAdapter {

    /**
     * Supplies the rise/fall text colour for the change and price cells; mergeSortInfo rebuilds it
     * from the context passed there.
     */
    private StockChgStyle chgStyle;
    /**
     * Size the row list was last padded to; mergeSortInfo rebuilds the padding only when the
     * reported total differs from this value.
     */
    private int totalCount = 0;// 总数
    private StockRankActivity activity;
    private LayoutInflater inflater;
    /**
     * One entry per sortable header, titleLabel2 to titleLabel7. Even means down arrow, odd means
     * up arrow, negative means no arrow, because Java's % keeps the sign (-1 % 2 == -1). Every
     * entry starts at 0, so every header shows a down arrow until setSortState is first called.
     */
    private int[] sortStates = new int[6];
    private OnChangeUpDownListener upDownListener;
    private ScrollBinder scrollBinder;
    /**
     * Skin flag read at construction and refreshed on each mergeSortInfo; the flash overlay colour
     * in getView reads MarketTabConfig.isNightSkin directly instead.
     */
    private boolean nightMode = MarketTabConfig.isNightSkin;
    private String blockType;

    /**
     * Source of the rows and column descriptors; getCount, getItem, getView and both detail-click
     * handlers all read its m_rows.
     */
    private ResponseBlockSortInfo sortInfo;

    /**
     * blockType decides at inflation whether the four extra columns are hidden; sortInfo.m_rows
     * must be non-null once the list asks getCount.
     */
    public ScrollColumnStockRankAdapter(StockRankActivity activity, ResponseBlockSortInfo sortInfo, String blockType) {
        this.activity = activity;
        this.sortInfo = sortInfo;
        this.blockType = blockType;
        this.chgStyle = new StockChgStyle(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Gives the tapped view a short fading flash on flashV, then opens the detail screen with the
     * rows around position; getView calls it for each real row's scroll area.
     */
    public final void bindDetailClick(View convertView, final int position,  final View flashV) {
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fades from 0.8 to 0 alpha over 100 ms; fill-after holds it at 0 until the end
                // listener hides the overlay.
                Animation animation = new AlphaAnimation(0.8f, 0f);
                animation.setDuration(100);
                animation.setInterpolator(new LinearInterpolator());//为动画设置插值器
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the animation and setting GONE leaves the overlay hidden
                        // instead of frozen at zero alpha.
                        flashV.clearAnimation();
                        flashV.setVisibility(View.GONE);
                    }
                });
                flashV.setVisibility(View.VISIBLE);
                flashV.startAnimation(animation);

                // Every row is cast to CommonRankRowUnit, so this handler needs m_rows to hold
                // only that type.
                ArrayList<ItemBaseInfo> data = new ArrayList<ItemBaseInfo>();
                int k = 0;
                for (int i = 0; i < sortInfo.m_rows.size(); i++) {
                    CommonRankRowUnit unit = (CommonRankRowUnit) sortInfo.m_rows.get(i);
                    // Empty-code rows are skipped, so they count neither toward k nor toward data.
                    if ("".equals(unit.m_code)) {
                        continue;
                    }
                    // k counts kept rows strictly before position and within 15 of it, which makes
                    // data.get(k) the tapped row. Example: position 20 with no empty rows keeps
                    // rows 5..35, and rows 5..19 give k = 15; position 3 keeps rows 0..18 with k =
                    // 3.
                    if (position - i < 16 && position - i > 0) {
                        k++;
                    }
                    // |position - i| < 16 keeps rows position-15 through position+15, at most 31
                    // entries.
                    if (Math.abs(position - i) < 16) {
                        data.add(new ItemBaseInfo(unit.m_code, unit.m_name, unit.m_type, unit.m_zdf));
                    }

                }

                // k is the index of the tapped row inside data.
                MarketActivityStartUtils.startStockDetailActivity(activity, k, data);
            }
        });
    }


    /**
     * Caches every view looked up at inflation and is stored as the row's tag, so recycled rows
     * skip findViewById.
     */
    class ViewHolder {
        TextView nameView, codeView, priceView, changeView, intradayChgView, firstDayChgView, listingDateView,
                peRatioView, titleLabel1, titleLabel2, titleLabel3, titleLabel4, titleLabel5, titleLabel6, titleLabel7;
        ImageView marketIcon;
        LinearLayout footerContent,scrollContent,  intradayChgColumn, firstDayChgColumn, listingDateColumn, priceColumn, changeColumn, peColumn,
                intradayChgContent, firstDayChgContent, listingDateContent, priceContent, changeContent, peContent;
        RelativeLayout headerRow, contentRow;
        MyCHScrollView5 titleScroll,contentScroll;
        LinearLayout flashBackground;
    }

    /**
     * Receives both the header and the content scroll view of each newly inflated row; recycled
     * rows are not passed to it again.
     */
    public interface ScrollBinder {
        public void bindScrollView(MyCHScrollView5 sv);
    }

    public void setScrollBinder(ScrollBinder scrollbinder) {
        this.scrollBinder = scrollbinder;
    }

    /**
     * Gives column its state and sets every other entry to -1, which hides their arrows. Example:
     * setSortState(1, 2) yields [-1, -1, 1, -1, -1, -1]. A column outside 0..5 leaves the array
     * unchanged. It does not redraw; the new arrows appear when getView next draws row 0.
     */
    public void setSortState(int state, int column) {

        if (column > -1 && column < sortStates.length)
            for (int i = 0; i < sortStates.length; i++) {
                if (i == column) sortStates[i] = state;
                else sortStates[i] = -1;
            }

    }

    /**
     * After a merge this equals totalCount, with the padded rows included.
     */
    @Override
    public int getCount() {
        return sortInfo.m_rows.size();
    }

    @Override
    public Object getItem(int position) {
        return sortInfo.m_rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates or reuses a row, reapplies the skin, shows the header only on row 0, then fills the
     * cells from a CommonRankRowUnit and attaches the detail-click handlers.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the item layout's root layout parameters are not
            // applied.
            convertView = inflater.inflate(R.layout.market_item_stock_rank, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_stock_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.tv_stock_code);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_title_xian_jia);
            holder.changeView = (TextView) convertView.findViewById(R.id.tv_title_zhang_die);
            holder.headerRow = (RelativeLayout) convertView.findViewById(R.id.rl_title);

            holder.intradayChgView = (TextView) convertView.findViewById(R.id.tv_title_an_pan_zhang_fu);
            holder.firstDayChgView = (TextView) convertView.findViewById(R.id.tv_title_shou_ri_zhang_fu);
            holder.listingDateView = (TextView) convertView.findViewById(R.id.tv_title_shang_shi_ri);
            holder.peRatioView = (TextView) convertView.findViewById(R.id.tv_title_shi_ying_lv);

            holder.titleLabel1 = (TextView) convertView.findViewById(R.id.tv_title_1);
            holder.titleLabel2 = (TextView) convertView.findViewById(R.id.tv_title_2);
            holder.titleLabel3 = (TextView) convertView.findViewById(R.id.tv_title_3);
            holder.titleLabel4 = (TextView) convertView.findViewById(R.id.tv_title_4);
            holder.titleLabel5 = (TextView) convertView.findViewById(R.id.tv_title_5);
            holder.titleLabel6 = (TextView) convertView.findViewById(R.id.tv_title_6);
            holder.titleLabel7 = (TextView) convertView.findViewById(R.id.tv_title_7);
            holder.marketIcon = (ImageView) convertView.findViewById(R.id.iv_market_icon);

            holder.contentRow = (RelativeLayout) convertView.findViewById(R.id.rl_content);

            holder.footerContent = (LinearLayout) convertView.findViewById(R.id.rank_footer_content);
            holder.scrollContent = (LinearLayout) convertView.findViewById(R.id.ll_scrollviewcontent);

            holder.titleScroll = (MyCHScrollView5) convertView.findViewById(R.id.title_scrollview);
            holder.contentScroll = (MyCHScrollView5) convertView.findViewById(R.id.content_scrollview);


            holder.intradayChgColumn = (LinearLayout) convertView.findViewById(R.id.ll_anpanzhangfu);
            holder.firstDayChgColumn = (LinearLayout) convertView.findViewById(R.id.ll_shourizhangfu);
            holder.listingDateColumn = (LinearLayout) convertView.findViewById(R.id.ll_shangshiri);
            holder.priceColumn = (LinearLayout) convertView.findViewById(R.id.ll_xianjia);
            holder.changeColumn = (LinearLayout) convertView.findViewById(R.id.ll_zhangdie);
            holder.peColumn = (LinearLayout) convertView.findViewById(R.id.ll_shiyinglv);

            holder.intradayChgContent = (LinearLayout) convertView.findViewById(R.id.ll_content_anpanzhangfu);
            holder.firstDayChgContent = (LinearLayout) convertView.findViewById(R.id.ll_content_shourizhangfu);
            holder.listingDateContent = (LinearLayout) convertView.findViewById(R.id.ll_content_shangshiri);
            holder.priceContent = (LinearLayout) convertView.findViewById(R.id.ll_content_xianjia);
            holder.changeContent = (LinearLayout) convertView.findViewById(R.id.ll_content_zhangdie);
            holder.peContent = (LinearLayout) convertView.findViewById(R.id.ll_content_shiyinglv);
            holder.flashBackground = (LinearLayout) convertView.findViewById(R.id.ll_background_flashing);

            // For "mkt_hs" the intraday, first-day, listing-date and PE columns are hidden in both
            // the header and the content strip. This runs only at inflation, which stays
            // consistent because blockType never changes.
            if (blockType.equals("mkt_hs")) {
                holder.intradayChgColumn.setVisibility(View.GONE);
                holder.firstDayChgColumn.setVisibility(View.GONE);
                holder.listingDateColumn.setVisibility(View.GONE);
                holder.peColumn.setVisibility(View.GONE);

                holder.intradayChgContent.setVisibility(View.GONE);
                holder.firstDayChgContent.setVisibility(View.GONE);
                holder.listingDateContent.setVisibility(View.GONE);
                holder.peContent.setVisibility(View.GONE);
            }

            // Only new rows reach the binder, which gets the header and content scroll views in
            // that order.
            if (scrollBinder != null) {
                scrollBinder.bindScrollView(holder.titleScroll);
                scrollBinder.bindScrollView(holder.contentScroll);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hides the flash overlay on each bind so a recycled row starts without it; its colour
        // follows the current skin flag.
        holder.flashBackground.setVisibility(View.GONE);//点击进入详情时的闪烁
        if (MarketTabConfig.isNightSkin) {
            holder.flashBackground.setBackgroundColor(activity.getResources().getColor(R.color.night_base_item_click_color));
        } else {
            holder.flashBackground.setBackgroundColor(activity.getResources().getColor(R.color.jyb_base_color_eee));
        }

        //分割线
        View rank_divider1 = convertView.findViewById(R.id.stock_ranck_divider1);
        View rank_divider2 = convertView.findViewById(R.id.stock_ranck_divider2);
        View rank_divider3 = convertView.findViewById(R.id.stock_ranck_divider3);

        // Skin colours are reapplied on every bind from nightMode, so a skin change shows after
        // the next mergeSortInfo redraw.
        ChangeSkinUtils.getInstance(activity).setBaseBarColor(holder.headerRow, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel1, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel2, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel3, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel4, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel5, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel6, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase666Color(holder.titleLabel7, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseListCodeColor(holder.codeView, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseBackgroundItemClickDrawable(holder.contentRow, nightMode);
        ChangeSkinUtils.getInstance(activity).setBase333Color(holder.nameView, nightMode);

        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(rank_divider1, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(rank_divider2, nightMode);
        ChangeSkinUtils.getInstance(activity).setBaseDividerColor(rank_divider3, nightMode);

        // Rows of any other type are returned with only the skin and overlay reset, keeping
        // whatever content the recycled view last showed.
        if (sortInfo.m_rows.get(position) instanceof CommonRankRowUnit) {

            CommonRankRowUnit unit = (CommonRankRowUnit) sortInfo.m_rows.get(position);

            // The header exists only on row 0. Scrolling its title strip to the content strip's X
            // offset keeps the header columns aligned with the values below.
            if (position == 0) {// 初始化标题栏
                holder.headerRow.setVisibility(View.VISIBLE);
                // 标题栏跟随内容滚动位置
                int x = holder.contentScroll.getScrollX();
                holder.titleScroll.scrollTo(x, 0);
                // Arrows and sort handlers are set up only when there are at least three
                // descriptors and descriptor 2 has m_sort == 1; otherwise only titleLabel3 is
                // reset.
                if (sortInfo.m_colsDrscript.size() >= 3) {
                    if (sortInfo.m_colsDrscript.get(2).m_sort == 1) {
                        // 处理排序方向以及当前排序方式
                        if (sortStates[0] % 2 == 0) {
                            holder.titleLabel2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                            holder.titleLabel2.setTextColor(0xff308fff);
                        } else if (sortStates[0] % 2 == 1) {
                            holder.titleLabel2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                            holder.titleLabel2.setTextColor(0xff308fff);
                        } else {
                            holder.titleLabel2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                        if (sortStates[1] % 2 == 0) {
                            holder.titleLabel3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                            holder.titleLabel3.setTextColor(0xff308fff);
                        } else if (sortStates[1] % 2 == 1) {
                            holder.titleLabel3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                            holder.titleLabel3.setTextColor(0xff308fff);
                        } else {
                            holder.titleLabel3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                        if (sortStates[2] % 2 == 0) {
                            holder.titleLabel4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                            holder.titleLabel4.setTextColor(0xff308fff);
                        } else if (sortStates[2] % 2 == 1) {
                            holder.titleLabel4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                            holder.titleLabel4.setTextColor(0xff308fff);
                        } else {
                            holder.titleLabel4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                        if (sortStates[3] % 2 == 0) {
                            holder.titleLabel5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                            holder.titleLabel5.setTextColor(0xff308fff);
                        } else if (sortStates[3] % 2 == 1) {
                            holder.titleLabel5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                            holder.titleLabel5.setTextColor(0xff308fff);
                        } else {
                            holder.titleLabel5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                        if (sortStates[4] % 2 == 0) {
                            holder.titleLabel6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                            holder.titleLabel6.setTextColor(0xff308fff);
                        } else if (sortStates[4] % 2 == 1) {
                            holder.titleLabel6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                            holder.titleLabel6.setTextColor(0xff308fff);
                        } else {
                            holder.titleLabel6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }

                        if (sortStates[5] % 2 == 0) {
                            holder.titleLabel7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_down_arrow, 0);
                            holder.titleLabel7.setTextColor(0xff308fff);
                        } else if (sortStates[5] % 2 == 1) {
                            holder.titleLabel7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_icon_up_arrow, 0);
                            holder.titleLabel7.setTextColor(0xff308fff);
                        } else {
                            holder.titleLabel7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }

                        // Each tap sends (state + 1) % 2 with the column index, so -1 becomes 0, 0
                        // becomes 1 and 1 becomes 0. Nothing here writes sortStates, so the
                        // listener's owner must call setSortState for the arrow to change.
                        holder.titleLabel2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                upDownListener.onUpDown((sortStates[0] + 1) % 2, 0);
                            }
                        });
                        holder.titleLabel3.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                upDownListener.onUpDown((sortStates[1] + 1) % 2, 1);
                            }
                        });

                        holder.titleLabel4.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                upDownListener.onUpDown((sortStates[2] + 1) % 2, 2);
                            }
                        });
                        holder.titleLabel5.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                upDownListener.onUpDown((sortStates[3] + 1) % 2, 3);
                            }
                        });
                        holder.titleLabel6.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                upDownListener.onUpDown((sortStates[4] + 1) % 2, 4);
                            }
                        });
                        holder.titleLabel7.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                upDownListener.onUpDown((sortStates[5] + 1) % 2, 5);
                            }
                        });

                    } else {
                        // When sorting is off, titleLabel3 loses its arrow and gets the skin's
                        // base text colour.
                        holder.titleLabel3.setTextColor(0xff333333);
                        holder.titleLabel3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        ChangeSkinUtils.getInstance(activity).setBase333Color(holder.titleLabel3, nightMode);
                    }
                }
            } else {
                // Rows other than the first hide the header that the shared layout contains.
                holder.headerRow.setVisibility(View.GONE);
            }

            // A row with an empty code shows dashes in every cell. Its click listeners are cleared
            // because a recycled view may still carry those of a real row. The early return skips
            // all the formatting below, which needs a non-empty code.
            if (unit.m_code.length() == 0) {
                holder.headerRow.setVisibility(View.GONE);
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                holder.nameView.setText("--");
                holder.codeView.setText("--");
                holder.changeView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                holder.changeView.setText("--");
                ChangeSkinUtils.getInstance(activity).setBase333Color(holder.changeView, nightMode);
                holder.priceView.setText("--");
                ChangeSkinUtils.getInstance(activity).setBase333Color(holder.priceView, nightMode);
                holder.marketIcon.setVisibility(View.GONE);
                holder.listingDateView.setText("--");
                holder.peRatioView.setText("--");
                holder.intradayChgView.setText("--");
                holder.firstDayChgView.setText("--");
                holder.contentRow.setOnClickListener(null);
                holder.scrollContent.setOnClickListener(null);
                return convertView;
            }

            // Text size is adapted to the name before the name is set.
            StringHelper.setLabelTextSizeForCount(holder.nameView, unit.m_name);
            holder.nameView.setText(unit.m_name);

            holder.codeView.setText(StockUtil.getStockCode(unit.m_code));

            // When descriptor 2 has the code "ze", the change cell shows the unit-formatted m_cje
            // on a transparent background instead of a percentage.
            if (sortInfo.m_colsDrscript.size() >= 3 && "ze".equals(sortInfo.m_colsDrscript.get(2).m_code)) {
                holder.changeView.setBackgroundColor(0x00000000);
                holder.changeView.setText(StockUtil.formatValueWithUnit(unit.m_cje));
                ChangeSkinUtils.getInstance(activity).setBase333Color(holder.changeView, nightMode);
            } else {
                holder.changeView.setGravity(Gravity.CENTER);
                holder.changeView.setTextColor(chgStyle.getColor(unit.m_zdf));
                // A positive value gets a "+" sign; for example, 2.5 shows "+2.5%" and -1.2 shows
                // "-1.2%".
                holder.changeView.setText((unit.m_zdf > 0 ? "+" + unit.m_zdf : "" + unit.m_zdf) + "%");
                // NaN and both infinities are replaced with "--", so no non-numeric text reaches
                // the cell.
                if (TextUtils.equals(unit.m_zdf + "", "NaN")) {
                    holder.changeView.setText("--");
                }
                if (unit.m_zdf == Float.POSITIVE_INFINITY || unit.m_zdf == Float.NEGATIVE_INFINITY) {
                    holder.changeView.setText("--");
                }
            }

            holder.priceView.setTextColor(chgStyle.getColor(unit.m_zdf));

            // Text of eight or more characters drops to 13dip, and shorter text uses 16dip.
            // Example: "+123.45%" has 8 characters and gets 13, while "+2.5%" and "--" get 16.
            // This runs after every replacement above, so it measures the final text.
            if (holder.changeView.getText().toString().length() >= 8) {
                holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            // A zero m_xj replaces the formatted price with "--".
            holder.priceView.setText(ReportBase.formatPrice(unit.m_code, unit.m_xj));
            if (unit.m_xj == 0) {
                holder.priceView.setText("--");
            }
            // An empty date string from JDate shows "--".
            String ssr = JDate.getBackslashedDate(unit.m_ssr);
            if (TextUtils.isEmpty(ssr)) {
                holder.listingDateView.setText("--");
            } else {
                holder.listingDateView.setText(ssr);
            }
            ChangeSkinUtils.getInstance(activity).setBase333Color(holder.listingDateView, nightMode);
            // A zero m_syl is shown as "--"; any other value is shown as its plain string form.
            if (unit.m_syl == 0) {
                holder.peRatioView.setText("--");
            } else {
                holder.peRatioView.setText("" + unit.m_syl);
            }
            ChangeSkinUtils.getInstance(activity).setBase333Color(holder.peRatioView, nightMode);

            // The value is turned into text first, so "--" can be compared directly. "--" is shown
            // as is in the 666 grey; any other value takes its colour from JNumber.getColorByPrice
            // and gets "+" when JNumber.isPriceOverZero reports above zero.
            String apzf = "" + unit.m_apzf;
            if (("--").equals(apzf)) {
                holder.intradayChgView.setText(apzf);
                holder.intradayChgView.setTextColor(activity.getResources().getColor(R.color.jyb_base_color_666));
            } else {
                int colorInt = JNumber.getColorByPrice(apzf, activity);
                String preFix = "";
                if (JNumber.isPriceOverZero(apzf)) {
                    preFix = "+";
                }
                holder.intradayChgView.setText(preFix + apzf + "%");
                holder.intradayChgView.setTextColor(colorInt);
            }

            // The first-day change follows the same "--" and sign rules as the intraday change
            // above.
            String srzf = "" + unit.m_srzf;

            if (("--").equals(srzf)) {
                holder.firstDayChgView.setText(srzf);
                holder.firstDayChgView.setTextColor(activity.getResources().getColor(R.color.jyb_base_color_666));
            } else {
                int colorInt = JNumber.getColorByPrice(srzf, activity);
                String preFix = "";
                if (JNumber.isPriceOverZero(srzf)) {
                    preFix = "+";
                }
                holder.firstDayChgView.setText(preFix + srzf + "%");
                holder.firstDayChgView.setTextColor(colorInt);
            }

            // charAt(0) is safe here because empty codes returned earlier; the first character
            // selects the market branch.
            char marketType = unit.m_code.charAt(0);

            if (ReportBase.TTK_MARKET_TYPE_SZ == marketType || ReportBase.TTK_MARKET_TYPE_SH == marketType) {

                // For SZ and SH codes, when MarketDataAuthorityControl.isNoNeedAStockMarket() is
                // true, the change and price already filled are overwritten with "--".
                if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                    holder.changeView.setText("--");
                    holder.priceView.setText("--");
                }
                holder.marketIcon.setVisibility(View.GONE);

            } else if (ReportBase.TTK_MARKET_TYPE_HK == marketType) {
                holder.marketIcon.setImageResource(R.drawable.base_icon_market_hk);
                holder.marketIcon.setVisibility(View.VISIBLE);
            } else if (ReportBase.TTK_MARKET_TYPE_US == marketType) {
                holder.marketIcon.setImageResource(R.drawable.base_icon_market_us);
                holder.marketIcon.setVisibility(View.VISIBLE);
            } else {
                holder.marketIcon.setVisibility(View.GONE);
            }

            holder.marketIcon.setVisibility(View.GONE);
            // A tap on the fixed part of a row opens detail with the same 31-row window as
            // bindDetailClick, without the flash. Rebinding on every bind keeps the captured
            // position matched to the row now shown.
            holder.contentRow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ArrayList<ItemBaseInfo> data = new ArrayList<ItemBaseInfo>();
                    int k = 0;
                    for (int i = 0; i < sortInfo.m_rows.size(); i++) {
                        CommonRankRowUnit unit = (CommonRankRowUnit) sortInfo.m_rows.get(i);
                        if ("".equals(unit.m_code)) {
                            continue;
                        }
                        if (position - i < 16 && position - i > 0) {
                            k++;
                        }
                        if (Math.abs(position - i) < 16) {
                            data.add(new ItemBaseInfo(unit.m_code, unit.m_name, unit.m_type, unit.m_zdf));
                        }

                    }

                    MarketActivityStartUtils.startStockDetailActivity(activity, k, data);
                }
            });

            // The scrolling strip gets the flash-and-open handler with this row's overlay.
            bindDetailClick(holder.scrollContent, position, holder.flashBackground);

        }
        return convertView;
    }


    /**
     * Writes a page of rows into this adapter's list from dstRowStart_index on, padding the list
     * to the reported total first when that total changed, then redraws.
     */
    public void mergeSortInfo(Context c, ResponseBlockSortInfo sortInfo, int dstRowStart_index) {
        // The skin flag is refreshed here, and every later getView uses it.
        nightMode = MarketTabConfig.isNightSkin;
        // An empty total becomes "9999", and this is written into the incoming object. A
        // non-numeric total makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(sortInfo.m_total)) {
            sortInfo.m_total = "9999";
        }

        // A changed total discards every merged page and refills both lists with totalCount fresh
        // entries. Example: a total of 100 gives 100 rows and 100 descriptors, and getCount
        // returns 100.
        if (totalCount != Integer.valueOf(sortInfo.m_total)) {// 改变了
            this.sortInfo.m_rows.clear();
            this.sortInfo.m_colsDrscript.clear();
            totalCount = Integer.valueOf(sortInfo.m_total);
            for (int i = 0; i < totalCount; i++) {
                CommonRankRowUnit unit = new CommonRankRowUnit();
                ColDescript col = new ColDescript();
                this.sortInfo.m_rows.add(unit);
                this.sortInfo.m_colsDrscript.add(col);
            }

        }
        int index = 0;
        // The incoming descriptors are copied first, so the loop is not disturbed by the edits
        // below even if both objects share one list.
        Vector<ColDescript> cols = new Vector<ColDescript>();
        cols.addAll(sortInfo.m_colsDrscript);
        for (ColDescript col : cols) {
            // A remove followed by an add at the same index replaces one slot and keeps the size
            // at totalCount. Entries that would land at or past totalCount are dropped; for
            // example, start 90 with total 100 and 30 incoming places only 10.
            if (dstRowStart_index + index < totalCount) {
                this.sortInfo.m_colsDrscript.remove(dstRowStart_index + index);
                this.sortInfo.m_colsDrscript.add((dstRowStart_index + index), col);
                index++;
            }


        }

        index = 0;
        // Rows are merged by the same slot replacement; for example, start 20 with 30 incoming
        // rows fills slots 20..49 and leaves the other rows as they were.
        Vector<CommonRow> rows = new Vector<CommonRow>();
        rows.addAll(sortInfo.m_rows);
        for (CommonRow row : rows) {
            if (dstRowStart_index + index < totalCount) {
                this.sortInfo.m_rows.remove(dstRowStart_index + index);
                this.sortInfo.m_rows.add(dstRowStart_index + index, row);
                index++;
            }
        }
        // chgStyle is rebuilt from the given context before the list redraws.
        chgStyle =  new StockChgStyle(c);
        notifyDataSetChanged();
    }

    /**
     * Replaces the data without calling notifyDataSetChanged and leaves totalCount as is, so the
     * next mergeSortInfo compares the new total against the old padding size.
     */
    public void setSortInfo(ResponseBlockSortInfo sortInfo) {
        this.sortInfo = sortInfo;
    }

    /**
     * Header tap handlers call this listener without a null check, so it must be set before the
     * header row can be tapped.
     */
    public void setOnChangeUpDown(OnChangeUpDownListener upDownListener) {
        this.upDownListener = upDownListener;
    }


}
