/*
 * Drives an expandable list from NewStockAHomeInfo groups, each holding a stock list that is shown
 * as child rows. A group header takes its title, column labels and optional empty-state message
 * from the group's getFlag (0–4). A child row takes the fields for its price, fee and time columns
 * from its own getFlag2, which uses the same 0–4 numbering. Both view types reuse recycled rows
 * through holders stored as view tags, so each bind sets again the text and visibility it depends
 * on. The more button on flag-4 headers opens the listed-market screen with the stored market
 * code.
 */
package unnamed;

import com.ixnelia.module_newstock.activity.NewStockAStockListedMarketActivity;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.newstock.model.NewStockAHomeInfo;
import com.ixnelia.module_newstock.R;

import java.util.ArrayList;
import java.util.List;

public class NewStockAHomeExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Raw list whose elements are cast to NewStockAHomeInfo on every access; any other element
     * type fails with ClassCastException.
     */
    public List data;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Night-mode flag read once at construction; lines that read MarketTabConfig.isNightSkin
     * directly follow the current value instead, so the two can differ after a skin change.
     */
    public boolean nightMode;
    /**
     * Read by the more-button listener when it is clicked, not when it is bound, so a later change
     * to this field reaches buttons that are already bound.
     */
    public String marketCode;

    public NewStockAHomeExpandableAdapter(Context context , ArrayList list ,String marketCode) {
        this.context =context;
        this.marketCode = marketCode;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        nightMode = MarketTabConfig.isNightSkin;
        setData(list);
    }


    /**
     * Keeps the caller's list reference without notifying observers. The discarded size() call
     * makes a null list fail here with NullPointerException.
     */
    public void setData(List data) {
        this.data = data;
        data.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns the DataBean at childPosition in the group's stock list; positions out of range
        // throw from the list.
        return ((NewStockAHomeInfo) data.get(groupPosition)).getStocksList().get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds reports false, so the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View view = null;
        final ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            // Inflated without a parent, so the row root gets no layout params from the list at
            // inflate time.
            view = inflater.inflate(R.layout.a_newstock_childer_item, null);
            holder.itemRoot = (RelativeLayout) view.findViewById(R.id.childr_item_rel);
            holder.codeText = (TextView) view.findViewById(R.id.newstock_childer_code);
            holder.nameText = (TextView) view.findViewById(R.id.newstock_childer_name);
            holder.priceText = (TextView) view.findViewById(R.id.newstock_childer_purchase_price);
            holder.feeText = (TextView) view.findViewById(R.id.newstock_childer_entrance_fee);
            holder.timeText = (TextView) view.findViewById(R.id.newstock_childer_time);
            holder.itemDivider = view.findViewById(R.id.viewz);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        // Reset first because the flag2 0 and 1 branches can hide a row, and a recycled hidden row
        // would otherwise stay hidden for a row that should show.
        holder.itemRoot.setVisibility(View.VISIBLE);
        //组主要部分数据处理
        NewStockAHomeInfo.DataBean newStockAHomeInfo = ((NewStockAHomeInfo) data.get(groupPosition)).getStocksList().get(childPosition);
        // Flag2 0 (today's subscriptions): code, name, issue price, PE and purchase limit, and the
        // row is shown only when getTodayIsData2 is non-zero.
        if (newStockAHomeInfo.getFlag2() == 0) {
            //当日申购
            if (newStockAHomeInfo.getTodayIsData2() != 0) {
                String code = newStockAHomeInfo.getCode();
                String Code = StockUtil.getStockCode(code);
                holder.codeText.setText(Code);
                int nameLength = newStockAHomeInfo.getName().length();
                // Long names get a smaller font: for example a 7-character name gets 14dp here,
                // while a 6-character one gets 16dp. The other branches use 13dp and 15dp.
                if (nameLength > 6) {
                    holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else {
                    holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                }
                holder.nameText.setText(newStockAHomeInfo.getName());
                holder.priceText.setText(newStockAHomeInfo.getIssueprice());
                holder.feeText.setText(newStockAHomeInfo.getPe());
                // This colour call reads the live night flag rather than the nightMode snapshot.
                ChangeSkinUtils.getInstance(context).setBase333Color(holder.feeText, MarketTabConfig.isNightSkin);
                holder.timeText.setText(newStockAHomeInfo.getPurchaselimit());
            } else {
                holder.itemRoot.setVisibility(View.GONE);
            }

        } else if (newStockAHomeInfo.getFlag2() == 1) {
            //当日上市
            if (newStockAHomeInfo.getTodayListingIsData2() != 0) {
                String code = newStockAHomeInfo.getCode();
                String Code = StockUtil.getStockCode(code);
                holder.codeText.setText(Code);
                int nameLength = newStockAHomeInfo.getName().length();
                if (nameLength > 6) {
                    holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                } else {
                    holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                }
                holder.nameText.setText(newStockAHomeInfo.getName());
                holder.priceText.setText(newStockAHomeInfo.getIssueprice());
                holder.feeText.setText(newStockAHomeInfo.getPe());
                ChangeSkinUtils.getInstance(context).setBase333Color(holder.feeText, MarketTabConfig.isNightSkin);
                boolean empty = "--".equals(newStockAHomeInfo.getAllocationrate());//数据为“--”，不需要转换
                if (empty) {
                    holder.timeText.setText(newStockAHomeInfo.getAllocationrate());
                } else {
                    // A full-width percent sign is appended here, unlike the ASCII "%" in the
                    // flag2 3 branch; for example "0.05" becomes "0.05％".
                    holder.timeText.setText(newStockAHomeInfo.getAllocationrate() + "\uff05");
                }
            } else {
                holder.itemRoot.setVisibility(View.GONE);
            }

        } else if (newStockAHomeInfo.getFlag2() == 2) {
            //即将发行
            holder.itemRoot.setVisibility(View.VISIBLE);
            String code = newStockAHomeInfo.getCode();
            String Code = StockUtil.getStockCode(code);
            holder.codeText.setText(Code);
            int nameLength = newStockAHomeInfo.getName().length();
            if (nameLength > 6) {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            } else {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }
            holder.nameText.setText(newStockAHomeInfo.getName());
            holder.priceText.setText(newStockAHomeInfo.getIssueprice());
            holder.feeText.setText(newStockAHomeInfo.getPe());
            ChangeSkinUtils.getInstance(context).setBase333Color(holder.feeText, MarketTabConfig.isNightSkin);
            // A null or "--" date is set unchanged, and null gives an empty TextView. Any other
            // value is reformatted by JDate.getBackslashedDate.
            if (newStockAHomeInfo.getPurchasedate() == null || "--".equals(newStockAHomeInfo.getPurchasedate())) {
                holder.timeText.setText(newStockAHomeInfo.getPurchasedate());
            } else {
                holder.timeText.setText(JDate.getBackslashedDate(newStockAHomeInfo.getPurchasedate()));
            }
        } else if (newStockAHomeInfo.getFlag2() == 3) {
            //待上市
            holder.itemRoot.setVisibility(View.VISIBLE);
            String code = newStockAHomeInfo.getCode();
            String Code = StockUtil.getStockCode(code);
            holder.codeText.setText(Code);
            int nameLength = newStockAHomeInfo.getName().length();
            if (nameLength > 6) {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            } else {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }
            holder.nameText.setText(newStockAHomeInfo.getName());
            holder.priceText.setText(newStockAHomeInfo.getIssueprice());
            boolean empty = "--".equals(newStockAHomeInfo.getAllocationrate());//数据为“--”，不需要转换
            if (empty) {
                holder.feeText.setText(newStockAHomeInfo.getAllocationrate());
            } else {
                // For example "0.05" becomes "0.05%", while "--" stays as it is.
                holder.feeText.setText(newStockAHomeInfo.getAllocationrate() + "%");
            }
            ChangeSkinUtils.getInstance(context).setBase333Color(holder.feeText, MarketTabConfig.isNightSkin);
            if (newStockAHomeInfo.getListdate() == null || "--".equals(newStockAHomeInfo.getListdate())) {
                holder.timeText.setText(newStockAHomeInfo.getListdate());
            } else {
                holder.timeText.setText(JDate.getBackslashedDate(newStockAHomeInfo.getListdate()));
            }
        } else if (newStockAHomeInfo.getFlag2() == 4) {
            //已上市
            holder.itemRoot.setVisibility(View.VISIBLE);
            String code = newStockAHomeInfo.getCode();
            String Code = StockUtil.getStockCode(code);
            holder.codeText.setText(Code);
            int nameLength = newStockAHomeInfo.getName().length();
            if (nameLength > 6) {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            } else {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }
            holder.nameText.setText(newStockAHomeInfo.getName());
            // When isNoNeedAStockMarket is true the price is masked as "--". Otherwise the last
            // price is set and then passed to NewStockViewUtils.setPriceText with the code and
            // previous close.
            boolean close = MarketDataAuthorityControl.isNoNeedAStockMarket();
            if (close) {
                holder.priceText.setText("--");
            } else {
                holder.priceText.setText(newStockAHomeInfo.getLastprice());
                NewStockViewUtils.setPriceText(holder.priceText, newStockAHomeInfo.getCode(), newStockAHomeInfo.getLastprice(), newStockAHomeInfo.getPrevclose());
            }

            if (newStockAHomeInfo.getListdate() == null || "--".equals(newStockAHomeInfo.getListdate())) {
                holder.timeText.setText(newStockAHomeInfo.getListdate());
            } else {
                holder.timeText.setText(JDate.getBackslashedDate(newStockAHomeInfo.getListdate()));
            }
            // "--" is shown as it is in the secondary colour. A null value skips this branch and
            // fails at substring with NullPointerException.
            if ("--".equals(newStockAHomeInfo.getCumulativechg())) {
                holder.feeText.setText(newStockAHomeInfo.getCumulativechg());
                ChangeSkinUtils.getInstance(context).setBase666Color(holder.feeText, MarketTabConfig.isNightSkin);
            } else {
                // The colour comes from the value without its last character; for example "12.34%"
                // is compared as "12.34". An empty string fails here because substring(0, -1)
                // throws.
                int nowUpder = JNumber.getColorByPrice(newStockAHomeInfo.getCumulativechg().substring(0, newStockAHomeInfo.getCumulativechg().length() - 1), context);
                // The text is whatever JNumber.isAddJiaTag returns for the full string, followed
                // by "%".
                holder.feeText.setText(JNumber.isAddJiaTag(newStockAHomeInfo.getCumulativechg()) + "%");
                holder.feeText.setTextColor(nowUpder);

            }
            // These checks read what was actually rendered, after setPriceText and isAddJiaTag
            // have run, so they catch the final strings rather than the raw data.
            String priceVaule = holder.priceText.getText().toString();
            String feeVaule = holder.feeText.getText().toString();
            // A rendered price of exactly "0.00" is replaced by "--"; other zero formats such as
            // "0" pass through.
            if (TextUtils.equals(priceVaule, "0.00")) {
                holder.priceText.setText("--");
            }
            // An exact "-100.00%" is shown as "--" in the primary colour, replacing the rise/fall
            // colour set above.
            if (TextUtils.equals(feeVaule, "-100.00%")) {
                ChangeSkinUtils.getInstance(context).setBase333Color(holder.feeText, nightMode);
                holder.feeText.setText("--");
            }
        }
        //普通切换
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(holder.itemRoot, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.codeText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.nameText, nightMode);
        // Flag2 4 rows keep the colour that the price formatting gave them, so the neutral colour
        // is applied only to the other flags.
        if (newStockAHomeInfo.getFlag2() != 4) {
            ChangeSkinUtils.getInstance(context).setBase333Color(holder.priceText, nightMode);
        }
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.timeText, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.itemDivider, nightMode);
        // The position is compared with the full child count, and rows hidden with GONE still
        // count. If the last child is hidden, the visible row before it keeps its divider.
        if (getChildrenCount(groupPosition) - 1 == childPosition) {//最后一项不显示分割线
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            holder.itemDivider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Cache of the child row's views, stored as the row tag so findViewById runs only when a row
     * is first inflated.
     */
    public class ChildViewHolder {
        public RelativeLayout itemRoot;
        public TextView nameText;
        public TextView codeText;
        public TextView priceText;
        public TextView feeText;
        public TextView timeText;
        public View itemDivider;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts every entry in the group's stock list, including entries that getChildView will
        // hide.
        return ((NewStockAHomeInfo) data.get(groupPosition)).getStocksList().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses convertView through its GroupViewHolder tag in the same way as the child rows.
        final GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.newstock_group_a_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.newstock_group_item_text);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.newstock_group_item_imageview);
            holder.moreButton = (ImageButton) convertView.findViewById(R.id.newstock_group_item_more);
            holder.headerRel = (RelativeLayout) convertView.findViewById(R.id.newstock_a_group_rel);
            holder.headerRel1 = (RelativeLayout) convertView.findViewById(R.id.newstock_a_group_rel1);
            holder.headerRel2 = (RelativeLayout) convertView.findViewById(R.id.newstock_a_group_rel2);
            holder.contentText = (TextView) convertView.findViewById(R.id.newstock_a_group_content);
            holder.text1 = (TextView) convertView.findViewById(R.id.newstock_a_group_text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.newstock_a_group_text2);
            holder.text3 = (TextView) convertView.findViewById(R.id.newstock_a_group_text3);
            holder.text4 = (TextView) convertView.findViewById(R.id.newstock_a_group_text4);
            holder.divider1 = convertView.findViewById(R.id.a_stock_divider1);
            holder.divider2 = convertView.findViewById(R.id.a_stock_divider2);
            holder.divider3 = convertView.findViewById(R.id.a_stock_divider3);
            holder.newStockDivider = convertView.findViewById(R.id.new_stock_divider);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Group headers switch on getFlag, while child rows switch on getFlag2. A value outside
        // 0–4 leaves the recycled header's texts and visibility as they were.
        int state = ((NewStockAHomeInfo) data.get(groupPosition)).getFlag();
        // For flag 0, when getTodayIsData is 0, the second header row shows the "no subscriptions
        // today" message in place of rows.
        if (state == 0) {//当日申购数据
            holder.title.setText(R.string.jin_ri_sheng_gou);
            holder.moreButton.setVisibility(View.GONE);
            holder.headerRel1.setVisibility(View.VISIBLE);
            if (((NewStockAHomeInfo) data.get(groupPosition)).getTodayIsData() == 0) {//没有新股
                holder.arrowImage.setVisibility(View.GONE);
                holder.headerRel1.setVisibility(View.VISIBLE);
                holder.headerRel2.setVisibility(View.VISIBLE);
                holder.contentText.setText(context.getResources().getString(R.string.dang_ri_my_newstock_shenggou));
            } else {//有新股
                holder.headerRel1.setVisibility(View.VISIBLE);
                holder.headerRel2.setVisibility(View.GONE);
                holder.arrowImage.setVisibility(View.GONE);
            }
            holder.text1.setText(R.string.mingcheng);
            holder.text2.setText(R.string.fa_xing_jia);
            holder.text3.setText(R.string.fa_xing_shi_ying_lv);
            holder.text4.setText(context.getResources().getString(R.string.shenggou_shangxian));
        } else if (state == 1) {
            holder.title.setText(context.getResources().getString(R.string.jin_ri_shangshi));
            holder.moreButton.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.GONE);
            int todayLisinsD = ((NewStockAHomeInfo) data.get(groupPosition)).getTodayListingIsData();
            if (todayLisinsD == 0) {//没有新股
                holder.headerRel1.setVisibility(View.VISIBLE);
                holder.headerRel2.setVisibility(View.VISIBLE);
                holder.contentText.setText(context.getResources().getString(R.string.dangri_my_newstock_shangshi));
            } else {//有新股
                holder.headerRel1.setVisibility(View.VISIBLE);
                holder.headerRel2.setVisibility(View.GONE);
            }
            holder.text1.setText(R.string.mingcheng);
            holder.text2.setText(R.string.fa_xing_jia);
            holder.text3.setText(R.string.fa_xing_shi_ying_lv);
            holder.text4.setText(R.string.zhong_qian_lv_2);
        } else if (state == 2) {
            holder.headerRel1.setVisibility(View.VISIBLE);
            holder.headerRel2.setVisibility(View.GONE);
            holder.title.setText(context.getResources().getString(R.string.ji_jiang_fa_xing));
            holder.moreButton.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.text1.setText(R.string.mingcheng);
            holder.text2.setText(R.string.fa_xing_jia);
            holder.text3.setText(R.string.fa_xing_shi_ying_lv);
            holder.text4.setText(context.getResources().getString(R.string.shen_gou_ri));
        } else if (state == 3) {
            holder.headerRel1.setVisibility(View.VISIBLE);
            holder.headerRel2.setVisibility(View.GONE);
            holder.title.setText(R.string.dai_shang_shi);
            holder.moreButton.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.text1.setText(R.string.mingcheng);
            holder.text2.setText(R.string.fa_xing_jia);
            holder.text3.setText(R.string.zhong_qian_lv_2);
            holder.text4.setText(R.string.news_list_day);
        } else if (state == 4) {
            holder.headerRel1.setVisibility(View.VISIBLE);
            holder.headerRel2.setVisibility(View.GONE);
            holder.title.setText(R.string.alreadt_listed);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.text1.setText(R.string.mingcheng);
            holder.text2.setText(R.string.stock_xj);
            holder.text3.setText(context.getResources().getString(R.string.lei_ji_zhang_die_fu));
            holder.text4.setText(R.string.news_list_day);
        }
        //点击事件 跳转到更多
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStockAStockListedMarketActivity.launch(context, marketCode);
            }
        });
        // Header and divider colours are applied after the state branches so that every state gets
        // them on each bind.
        ChangeSkinUtils.getInstance(context).setBaseBarColorFF141926(holder.headerRel, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(holder.headerRel1, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(holder.headerRel2, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.divider1, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.divider2, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.divider3, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.newStockDivider, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.text1, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.text2, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.text3, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.text4, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(holder.contentText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333ToCCC(holder.title, nightMode);
        //更多点击样式
        if (MarketTabConfig.isNightSkin){
            holder.moreButton.setImageResource(com.velverio.market.R.drawable.market_more_bt_night);
        }else {
            holder.moreButton.setImageResource(com.velverio.market.R.drawable.market_more_bt_day);
        }
        return convertView;
    }

    public class GroupViewHolder {
        public TextView title;
        public ImageButton moreButton;
        public ImageView arrowImage;
        public RelativeLayout headerRel;
        public RelativeLayout headerRel1;
        public RelativeLayout headerRel2;
        public TextView contentText;
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView text4;
        public View divider1;
        public View divider2;
        public View divider3;
        public View newStockDivider;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, including rows collapsed to GONE.
        return true;
    }

}
