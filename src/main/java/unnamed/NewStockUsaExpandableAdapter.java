/*
 * Expandable list adapter over NewStockUSAHomeInfo groups. Each group's getFlag() value (0, 3, 4
 * or 5) selects its header layout. Child rows come from the group's getStocksList(), except in
 * flag 5 groups, whose rows come from applicationListing.data.list. View holders cache the
 * looked-up views of recycled rows, and each bind resets visibility and reapplies ChangeSkinUtils
 * colours from nightMode, which is captured at construction. The applicationListing also decides
 * whether groups past the second are counted at all.
 */
package unnamed;

import com.ixnelia.module_newstock.activity.NewStockTableUSAActivity;
import com.ixnelia.module_newstock.activity.NewStockUSAStockListMarketActivity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.module.newstock.model.NewStockUSAHomeInfo;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseUSApplicationListingList;

import java.util.ArrayList;
import java.util.List;

public class NewStockUsaExpandableAdapter extends BaseExpandableListAdapter {

    public final Context context;
    /**
     * Every accessor casts elements to NewStockUSAHomeInfo, so any other element type throws
     * ClassCastException when a row or header is bound.
     */
    public List groups;
    public final LayoutInflater inflater;
    public final String marketType;
    /**
     * Snapshot of MarketTabConfig.isNightSkin taken once in the constructor. Most skin calls use
     * it, but feeText colouring and the more-button icon read MarketTabConfig.isNightSkin live, so
     * the two can differ if the skin changes while this adapter exists.
     */
    public final boolean nightMode;
    /**
     * May be null; getChildrenCount and getGroupCount check it, its data and its list for null
     * before use, and it supplies rows only for flag 5 groups.
     */
    public final ResponseUSApplicationListingList applicationListing;

    /**
     * setGroups runs last, after the inflater and nightMode are set; a null groups list throws
     * NullPointerException there because setGroups calls size().
     */
    public NewStockUsaExpandableAdapter(Context mContext, ArrayList groups, String mMarketType,
                                        ResponseUSApplicationListingList applicationListing) {
        context = mContext;
        marketType = mMarketType;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        nightMode = MarketTabConfig.isNightSkin;
        this.applicationListing = applicationListing;
        setGroups(groups);
    }

    /**
     * Reads by position from the group's getStocksList() only.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((NewStockUSAHomeInfo) groups.get(groupPosition)).getStocksList().get(childPosition);
    }

    /**
     * The position serves as the id; hasStableIds returns false, so the list does not expect ids
     * to follow items.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one child row into one of three layouts: itemRel for rows whose getFlag2() is 0 or 3,
     * itemRel2 for 4, and dibiaoRel for every row of a flag 5 group. In a non-5 group, a row whose
     * getFlag2() is none of 0, 3 or 4 changes no text or visibility apart from hiding dibiaoRel.
     * It then shows whatever the recycled view last held.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder childViewHolder;
        // Views are looked up only when a row is inflated; the holder kept in the tag spares the
        // findViewById calls on recycled rows. Inflating with a null parent ignores layout params
        // on the root of the inflated layout.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.usa_newstock_child_item, null);
            childViewHolder.itemRel = (RelativeLayout) convertView.findViewById(R.id.childr_item_rel);
            childViewHolder.itemRel2 = (RelativeLayout) convertView.findViewById(R.id.childr_item_rel2);
            childViewHolder.dayText = (TextView) convertView.findViewById(R.id.newstock_childer_day);
            childViewHolder.codeText = (TextView) convertView.findViewById(R.id.newstock_childer_code);
            childViewHolder.nameText = (TextView) convertView.findViewById(R.id.newstock_childer_name);
            childViewHolder.code2Text = (TextView) convertView.findViewById(R.id.newstock_childer_code2);
            childViewHolder.name2Text = (TextView) convertView.findViewById(R.id.newstock_childer_name2);
            childViewHolder.priceText = (TextView) convertView.findViewById(R.id.newstock_childer_purchase_price);
            childViewHolder.feeText = (TextView) convertView.findViewById(R.id.newstock_childer_entrance_fee);
            childViewHolder.timeText = (TextView) convertView.findViewById(R.id.newstock_childer_time);
            childViewHolder.listDataText = (TextView) convertView.findViewById(R.id.newstock_childer_listdata);
            childViewHolder.faxingjia2Text = (TextView) convertView.findViewById(R.id.newstock_childer_faxingjia2);
            childViewHolder.divider1 = convertView.findViewById(R.id.viewz);
            childViewHolder.divider2 = convertView.findViewById(R.id.viewz2);
            childViewHolder.divider3 = convertView.findViewById(R.id.viewz3);
            childViewHolder.faxingliangRel = (RelativeLayout) convertView.findViewById(R.id.rl_faxingliang);

            childViewHolder.dibiaoRel = (RelativeLayout) convertView.findViewById(R.id.rl_dibiao);
            childViewHolder.nameUsaText = (TextView) convertView.findViewById(R.id.name);
            childViewHolder.codeUsaText = (TextView) convertView.findViewById(R.id.code);
            childViewHolder.dateText = (TextView) convertView.findViewById(R.id.date);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Hidden on every bind because a recycled view may have last shown a flag 5 row; only the
        // flag 5 branch below shows it again.
        childViewHolder.dibiaoRel.setVisibility(View.GONE);
        // The group's flag, not the row, picks the data source: flag 5 reads applicationListing,
        // and every other flag reads the group's stock list.
        if (((NewStockUSAHomeInfo) groups.get(groupPosition)).getFlag() != 5) {
            NewStockUSAHomeInfo.DataBean layzData = ((NewStockUSAHomeInfo) groups.get(groupPosition))
                    .getStocksList().get(childPosition);
            if (layzData.getFlag2() == 0) {
                // The left-days number sits inside a font colour tag and a big tag between two
                // string resources. For example, leftdays 3 gives the R.string.sheng text, an
                // enlarged coloured 3, then the R.string.base_simple_today text.
                childViewHolder.dayText.setText(Html.fromHtml(context.getResources().getString(R.string.sheng)
                        + "<font color='#ff0000'><big>" + layzData.getLeftdays() + "</big></font>"
                        + context.getResources().getString(R.string.base_simple_today)));
                // The length is measured on the rendered text, after the markup is dropped; more
                // than 10 characters shrinks the size from 11 to 10 dip.
                if (childViewHolder.dayText.getText().toString().length() > 10) {
                    childViewHolder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                } else {
                    childViewHolder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                }
                childViewHolder.dayText.setVisibility(View.VISIBLE);
                childViewHolder.itemRel.setVisibility(View.VISIBLE);
                childViewHolder.itemRel2.setVisibility(View.GONE);
                String str = StockUtil.getStockCode(layzData.getCode());
                childViewHolder.codeText.setText(str);
                childViewHolder.faxingliangRel.setVisibility(View.VISIBLE);
                // Names longer than 6 characters get 13 dip instead of 16; the flag2 3 branch uses
                // 12 or 16 and the flag2 4 branch 14 or 15.
                if (layzData.getName().length() > 6) {
                    childViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    childViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                childViewHolder.nameText.setText(layzData.getName());
                // With no issue price the cell shows ceiling, a dash, then floor; for example,
                // ceiling 12.00 and floor 10.00 give "12.00-10.00". The flag2 3 branch shows
                // getIssueprice() even when it is empty.
                if (TextUtils.isEmpty(layzData.getIssueprice())) {
                    childViewHolder.priceText.setText(layzData.getCeiling() + "-" + layzData.getFloor());
                } else {
                    childViewHolder.priceText.setText(layzData.getIssueprice());
                }
                childViewHolder.feeText.setText(layzData.getIssueNum());
                ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.feeText,
                        MarketTabConfig.isNightSkin);
                // A null list date or the "--" placeholder goes to the view unchanged; any other
                // value is reformatted by JDate.getBackslashedDate. The other two branches follow
                // the same rule.
                if (layzData.getListdate() != null && !"--".equals(layzData.getListdate())) {
                    childViewHolder.timeText.setText(JDate.getBackslashedDate(layzData
                            .getListdate()));
                } else {
                    childViewHolder.timeText.setText(layzData.getListdate());
                }
            } else if (layzData.getFlag2() == 3) {
                childViewHolder.dayText.setVisibility(View.GONE);
                childViewHolder.itemRel.setVisibility(View.VISIBLE);
                childViewHolder.itemRel2.setVisibility(View.GONE);
                String str = StockUtil.getStockCode(layzData.getCode());
                childViewHolder.codeText.setText(str);
                childViewHolder.faxingliangRel.setVisibility(View.VISIBLE);

                if (layzData.getName().length() > 6) {
                    childViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                } else {
                    childViewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                childViewHolder.nameText.setText(layzData.getName());
                childViewHolder.priceText.setText(layzData.getIssueprice());
                childViewHolder.feeText.setText(layzData.getIssueNum());
                ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.feeText,
                        MarketTabConfig.isNightSkin);
                if (layzData.getListdate() != null && !"--".equals(layzData.getListdate())){
                    childViewHolder.timeText.setText(JDate.getBackslashedDate(layzData
                            .getListdate()));
                } else{
                    childViewHolder.timeText.setText(layzData.getListdate());
                }
            } else if (layzData.getFlag2() == 4) {
                childViewHolder.dayText.setVisibility(View.GONE);
                childViewHolder.faxingliangRel.setVisibility(View.GONE);
                childViewHolder.itemRel.setVisibility(View.GONE);
                childViewHolder.itemRel2.setVisibility(View.VISIBLE);
                childViewHolder.code2Text.setText(StockUtil.getStockCode(layzData.getCode()));
                if (layzData.getName().length() > 6) {
                    childViewHolder.name2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    childViewHolder.name2Text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
                childViewHolder.name2Text.setText(layzData.getName());
                childViewHolder.listDataText.setText(layzData.getIssueprice());
                if (layzData.getListdate() != null && !"--".equals(layzData
                        .getListdate())){
                    childViewHolder.faxingjia2Text.setText(JDate.getBackslashedDate(layzData
                            .getListdate()));
                } else{
                    childViewHolder.faxingjia2Text.setText(layzData.getListdate());
                }
            }
        } else {
            // Hides both stock layouts and fills dibiaoRel from the application listing at the
            // same child position. getChildrenCount sizes these rows from that list only when the
            // group's stock list is null.
            childViewHolder.itemRel.setVisibility(View.GONE);
            childViewHolder.itemRel2.setVisibility(View.GONE);
            childViewHolder.dibiaoRel.setVisibility(View.VISIBLE);

            ResponseUSApplicationListingList.ApplicationListingList listingList =
                    applicationListing.data.list.get(childPosition);
            childViewHolder.nameUsaText.setText(listingList.InstitutionName);
            // A null or empty Symbol shows "--" instead of being passed to StockUtil.getStockCode.
            if (TextUtils.isEmpty(listingList.Symbol)){
                childViewHolder.codeUsaText.setText("--");
            } else {
                childViewHolder.codeUsaText.setText(StockUtil.getStockCode(listingList.Symbol));
            }
            childViewHolder.dateText.setText(JDate.getBackslashedDate(listingList.ApplicationDate));
        }
        // Skin colours are reapplied to all holder views on every bind, including views hidden in
        // the current layout. A later bind that switches the recycled row to another layout then
        // finds them already coloured.
        ChangeSkinUtils.getInstance(context).setBaseBackgroundItemClickDrawable(
                childViewHolder.itemRel, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(childViewHolder.codeText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(childViewHolder.code2Text, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.nameText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.name2Text, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.priceText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.faxingjia2Text,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.timeText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.listDataText,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(childViewHolder.divider1, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(childViewHolder.divider2, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(childViewHolder.divider3, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.dayText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.nameUsaText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase333Color(childViewHolder.dateText, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(childViewHolder.codeUsaText, nightMode);

        // Dividers are hidden under the last row of each group. For example, with 4 children,
        // position 3 hides all three and positions 0 to 2 show them. Both states are set because a
        // recycled view may have been a last row before.
        if (getChildrenCount(groupPosition) - 1 == childPosition) {// 最后一个
            childViewHolder.divider1.setVisibility(View.GONE);
            childViewHolder.divider2.setVisibility(View.GONE);
            childViewHolder.divider3.setVisibility(View.GONE);
        } else {
            childViewHolder.divider1.setVisibility(View.VISIBLE);
            childViewHolder.divider2.setVisibility(View.VISIBLE);
            childViewHolder.divider3.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * A non-null stock list always decides the count, even in a flag 5 group. Only when it is null
     * does a flag 5 group take its count from applicationListing.data.list, with each link checked
     * for null. Any other group with a null list has 0 children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (((NewStockUSAHomeInfo) groups.get(groupPosition)).getStocksList() != null) {
            return ((NewStockUSAHomeInfo) groups.get(groupPosition)).getStocksList().size();
        } else {
            if (((NewStockUSAHomeInfo) groups.get(groupPosition)).getFlag() == 5 && applicationListing != null &&
                    applicationListing.data != null && applicationListing.data.list != null){
                return applicationListing.data.list.size();
            }
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Null or empty groups give 0, and up to two groups are always counted in full. With more than
     * two, all are counted only if applicationListing has a non-empty list; otherwise the count is
     * capped at 2. For example, 4 groups and an empty listing show only groups 0 and 1, whatever
     * the flags of groups 2 and 3.
     */
    @Override
    public int getGroupCount() {
        if (groups == null || groups.size() <= 0){
            return 0;
        }
        if (groups.size() > 2) {
            if (applicationListing == null || applicationListing.data == null ||
                    applicationListing.data.list == null || applicationListing.data.list.size() == 0){
                return 2;
            } else {
                return groups.size();
            }
        } else {
            return groups.size();
        }
    }

    /**
     * Stores the given list reference as is and does not notify the list view; a null argument
     * throws NullPointerException at size().
     */
    public void setGroups(List groups) {
        this.groups = groups;
        int count = groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds a group header by the group's flag. Flags 0 and 3 share column labels and differ in
     * title and deadline-tip visibility; 4 shows listedLayout and the more button with text3
     * hidden; 5 hides text2 and text3 and shows the more button. Any other flag leaves the
     * recycled view as last configured, apart from the skin colours and icon applied below.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.newstock_group_usa_item, null);
            groupViewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.newstock_group_item_text);
            groupViewHolder.arrowImage = (ImageView) convertView
                    .findViewById(R.id.newstock_group_item_imageview);
            groupViewHolder.moreButton = (ImageButton) convertView
                    .findViewById(R.id.newstock_group_item_more);
            groupViewHolder.headerRel = (RelativeLayout) convertView
                    .findViewById(R.id.newstock_a_group_rel);
            groupViewHolder.contentLayout = (LinearLayout) convertView
                    .findViewById(R.id.newstock_a_group_rel1);
            groupViewHolder.subHeaderRel = (RelativeLayout) convertView
                    .findViewById(R.id.newstock_a_group_rel2);
            groupViewHolder.contentText = (TextView) convertView
                    .findViewById(R.id.newstock_a_group_content);
            groupViewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.newstock_a_group_text1);
            groupViewHolder.text2 = (TextView) convertView
                    .findViewById(R.id.newstock_a_group_text2);
            groupViewHolder.text3 = (TextView) convertView
                    .findViewById(R.id.newstock_a_group_text3);
            groupViewHolder.text4 = (TextView) convertView
                    .findViewById(R.id.newstock_a_group_text4);

            groupViewHolder.listedText1 = (TextView) convertView.findViewById(R.id.tv_listed_1);
            groupViewHolder.listedText2 = (TextView) convertView.findViewById(R.id.tv_listed_2);
            groupViewHolder.listedText3 = (TextView) convertView.findViewById(R.id.tv_listed_3);
            groupViewHolder.applyDeadlineTips = (TextView) convertView
                    .findViewById(R.id.tv_apply_deadline_tips);
            groupViewHolder.listedLayout = (LinearLayout) convertView
                    .findViewById(R.id.newstock_a_group_listed);
            groupViewHolder.header1Layout = (LinearLayout) convertView
                    .findViewById(R.id.newstock_a_group_header1);
            groupViewHolder.divider1 = convertView
                    .findViewById(R.id.a_stock_divider1);
            groupViewHolder.divider2 = convertView
                    .findViewById(R.id.a_stock_divider2);
            groupViewHolder.divider3 = convertView
                    .findViewById(R.id.a_stock_divider3);
            groupViewHolder.newStockDivider = convertView
                    .findViewById(R.id.new_stock_divider);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below can capture it. Each bind installs a fresh
        // listener, so a recycled header responds for its current flag.
        final int flag = ((NewStockUSAHomeInfo) groups.get(groupPosition)).getFlag();
        if (flag == 0) {
            groupViewHolder.listedLayout.setVisibility(View.GONE);
            groupViewHolder.contentLayout.setVisibility(View.VISIBLE);
            groupViewHolder.subHeaderRel.setVisibility(View.GONE);
            groupViewHolder.applyDeadlineTips.setVisibility(View.VISIBLE);
            groupViewHolder.header1Layout.setVisibility(View.VISIBLE);
            groupViewHolder.titleText.setText(R.string.jin_ri_sheng_gou);
            groupViewHolder.moreButton.setVisibility(View.GONE);
            groupViewHolder.arrowImage.setVisibility(View.GONE);
            groupViewHolder.text1.setText(R.string.trade_mingcheng);
            groupViewHolder.text2.setText(R.string.fa_xing_jia);
            groupViewHolder.text2.setVisibility(View.VISIBLE);
            groupViewHolder.text3.setText(R.string.fa_xing_liang);
            groupViewHolder.text3.setVisibility(View.VISIBLE);
            groupViewHolder.text4.setText(R.string.yujishangshiri);
        } else if (flag == 3) {// 即将挂牌
            groupViewHolder.listedLayout.setVisibility(View.GONE);
            groupViewHolder.contentLayout.setVisibility(View.VISIBLE);
            groupViewHolder.subHeaderRel.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space that the tip takes under flag 0 in the
            // layout.
            groupViewHolder.applyDeadlineTips.setVisibility(View.INVISIBLE);
            groupViewHolder.header1Layout.setVisibility(View.VISIBLE);
            groupViewHolder.titleText.setText(R.string.dai_shang_shi);
            groupViewHolder.moreButton.setVisibility(View.GONE);
            groupViewHolder.arrowImage.setVisibility(View.GONE);
            groupViewHolder.text1.setText(R.string.trade_mingcheng);
            groupViewHolder.text2.setText(R.string.fa_xing_jia);
            groupViewHolder.text2.setVisibility(View.VISIBLE);
            groupViewHolder.text3.setText(R.string.fa_xing_liang);
            groupViewHolder.text3.setVisibility(View.VISIBLE);
            groupViewHolder.text4.setText(R.string.yujishangshiri);
        } else if (flag == 4) {// 已挂牌
            groupViewHolder.header1Layout.setVisibility(View.GONE);
            groupViewHolder.listedLayout.setVisibility(View.VISIBLE);
            groupViewHolder.contentLayout.setVisibility(View.VISIBLE);
            groupViewHolder.subHeaderRel.setVisibility(View.GONE);
            groupViewHolder.applyDeadlineTips.setVisibility(View.INVISIBLE);
            groupViewHolder.titleText.setText(R.string.alreadt_listed);
            groupViewHolder.moreButton.setVisibility(View.VISIBLE);
            groupViewHolder.arrowImage.setVisibility(View.GONE);
            groupViewHolder.text1.setText(R.string.trade_mingcheng);
            groupViewHolder.text2.setText(R.string.fa_xing_jia);
            groupViewHolder.text2.setVisibility(View.VISIBLE);
            groupViewHolder.text3.setText(context.getResources().getString(R.string.lei_ji_zhang_die_fu));
            groupViewHolder.text3.setVisibility(View.GONE);
            groupViewHolder.text4.setText(R.string.news_list_day);
        } else if (flag == 5) { // 5 for 最新递表
            groupViewHolder.listedLayout.setVisibility(View.GONE);
            groupViewHolder.header1Layout.setVisibility(View.VISIBLE);
            groupViewHolder.text1.setText(R.string.trade_mingcheng);
            groupViewHolder.text2.setVisibility(View.GONE);
            groupViewHolder.text3.setVisibility(View.GONE);
            groupViewHolder.titleText.setText(R.string.zui_xin_di_biao);
            groupViewHolder.arrowImage.setVisibility(View.GONE);

            groupViewHolder.applyDeadlineTips.setVisibility(View.INVISIBLE);
            groupViewHolder.moreButton.setVisibility(View.VISIBLE);
            groupViewHolder.text4.setText(R.string.dibiaoshijian);
        }

        // Only flags 4 and 5 act on a click; for 0 and 3 the button is GONE and the listener does
        // nothing. Flag 4 launches the market list with this adapter's marketType, and flag 5
        // starts NewStockTableUSAActivity from context.
        groupViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag == 4) {
                    NewStockUSAStockListMarketActivity.launch(context, marketType);
                } else if (flag == 5) {
                    Intent intent = new Intent(context, NewStockTableUSAActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        ChangeSkinUtils.getInstance(context).setBaseBarColorFF141926(
                groupViewHolder.headerRel, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(
                groupViewHolder.contentLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(
                groupViewHolder.subHeaderRel, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(
                groupViewHolder.divider1, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(
                groupViewHolder.divider2, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(
                groupViewHolder.divider3, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(
                groupViewHolder.newStockDivider, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.text1,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.text2,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.text3,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.text4,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.listedText1,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.listedText2,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.listedText3,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.contentText,
                nightMode);
        ChangeSkinUtils.getInstance(context).setBase333ToCCC(groupViewHolder.titleText,
                nightMode);

        ChangeSkinUtils.getInstance(context).setBase666Color(groupViewHolder.applyDeadlineTips,
                nightMode);
        // Picks the day or night icon from the live MarketTabConfig.isNightSkin rather than from
        // nightMode.
        if (MarketTabConfig.isNightSkin) {
            groupViewHolder.moreButton
                    .setImageResource(com.velverio.market.R.drawable.market_more_bt_night);

        } else {
            groupViewHolder.moreButton.setImageResource(com.velverio.market.R.drawable.market_more_bt_day);
        }

        return convertView;
    }

    /**
     * Static accessor equal to reading adapter.context directly; a null adapter throws
     * NullPointerException.
     */
    public static Context getContext(NewStockUsaExpandableAdapter adapter){
        return adapter.context;
    }

    /**
     * Static accessor equal to reading adapter.marketType directly; a null adapter throws
     * NullPointerException.
     */
    public static String getMarketType(NewStockUsaExpandableAdapter adapter){
        return adapter.marketType;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; it is stored as the
     * group view's tag.
     */
    public class GroupViewHolder {
        public TextView titleText;
        public ImageView arrowImage;
        public ImageButton moreButton;
        public RelativeLayout headerRel;
        public LinearLayout contentLayout;
        public RelativeLayout subHeaderRel;
        public TextView contentText;
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView text4;
        public TextView listedText1;
        public TextView listedText2;
        public TextView listedText3;
        public TextView applyDeadlineTips;
        public LinearLayout listedLayout;
        public LinearLayout header1Layout;
        public View divider1;
        public View divider2;
        public View divider3;
        public View newStockDivider;
    }

    /**
     * Stored as the child view's tag. It holds the views of all three row layouts because one
     * recycled view can switch between them from bind to bind.
     */
    public static class ChildViewHolder {
        public TextView dayText;
        public TextView codeText;
        public TextView nameText;
        public TextView code2Text;
        public TextView name2Text;
        public TextView priceText;
        public TextView feeText;
        public TextView timeText;
        public TextView listDataText;
        public TextView faxingjia2Text;
        public RelativeLayout itemRel;
        public RelativeLayout itemRel2;
        public RelativeLayout faxingliangRel;
        public View divider1;
        public View divider2;
        public View divider3;

        // 最新递表
        public RelativeLayout dibiaoRel;
        public TextView nameUsaText;
        public TextView codeUsaText;
        public TextView dateText;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child reports as selectable, so a child click listener on the list receives clicks on
     * every row, flag 5 rows included.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
