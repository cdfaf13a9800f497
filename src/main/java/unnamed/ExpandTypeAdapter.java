/*
 * Backs an expandable list with a list of group beans: each group row shows one bean and, when the
 * bean has child data, exactly one child row shows its details. Both row kinds use the view-holder
 * pattern, where an inflated layout keeps its data-binding object in the view tag, so recycled
 * views skip inflation but must have every field reset on each bind. Group rows bind the bean
 * through data binding, then set the VR icon, heat icons and filing-status icon by hand. Child
 * rows fill sponsor tags, business text and prospectus and VR links. Taps open a PDF screen, a web
 * view or a sponsor-history screen.
 */
package unnamed;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.versionb.common.VersionBConfig;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListExpandTypeChildItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListExpandTypeGroupItemBinding;
import com.ixnelia.module_newstock.response.NewStockHKSPACKExpandTypeGroupBean;

import java.util.List;

public class ExpandTypeAdapter extends BaseExpandableListAdapter {
    /**
     * Raw list whose elements are cast to NewStockHKSPACKExpandTypeGroupBean at every access; a
     * group position indexes it directly, and a null list reports zero groups.
     */
    public List dataList;
    /**
     * Used to inflate rows, read strings and launch screens from the click handlers.
     */
    public Context context;

    public ExpandTypeAdapter(List list, Context context) {
        dataList = list;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the position itself rather than a data object; the child's data is reached
        // through the group bean in getChildView.
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder stored in the tag; otherwise the holder created earlier for that view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_hkspack_list_expand_type_child_item, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final NewStockHKSPACKExpandTypeGroupBean item = (NewStockHKSPACKExpandTypeGroupBean) dataList.get(groupPosition);
        // Recycled rows still hold the previous group's sponsor tags, so they are cleared before
        // new ones are added; without this, tags from several groups would pile up in one row.
        holder.binding.llSponsors.removeAllViews();
        // 创建 赞助商icon
        addSponsorTags(item.getChildItemData().getSponsors(), holder);
        ChangeSkinUtils.getInstance(holder.binding.getRoot().getContext()).setBase666To858B96Color(holder.binding.tvBusinessContent, BaseConfig.IS_NIGHT_SKIN);
        holder.binding.tvBusinessLabel.setText(context.getString(R.string.zhu_yao_ye_wu));
        // Label, text and prospectus icon are reset to defaults first so a recycled row never
        // shows a previous group's values; when neither getMajorBusiness nor getFaQiRen is
        // non-empty, the row shows the business label with "--".
        holder.binding.tvBusinessContent.setText("--");
        holder.binding.ivProspectus.setVisibility(View.GONE);
        // Major business takes priority: only when it is empty does the label switch to the
        // faqiren string. The prospectus icon appears only in the major-business case and only
        // with a non-empty application link.
        if (!TextUtils.isEmpty(item.getChildItemData().getMajorBusiness())) {
            holder.binding.tvBusinessLabel.setText(context.getString(R.string.zhu_yao_ye_wu));
            holder.binding.tvBusinessContent.setText(item.getChildItemData().getMajorBusiness());
            if (!TextUtils.isEmpty(item.getChildItemData().getApplicationLink())) {
                holder.binding.ivProspectus.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(item.getChildItemData().getFaQiRen())) {
            holder.binding.tvBusinessLabel.setText(context.getString(R.string.faqiren));
            holder.binding.tvBusinessContent.setText(item.getChildItemData().getFaQiRen());
            holder.binding.ivProspectus.setVisibility(View.GONE);
        }

        // The whole llProspectus container accepts taps even while the icon is hidden, so the link
        // is checked again here and an empty link makes the tap do nothing.
        holder.binding.llProspectus.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(item.getChildItemData().getApplicationLink())) {
                BaseRouteConfig.startPDFDownActivity(item.getInstitutionName(), context.getString(R.string.zhao_gu_shu), item.getChildItemData().getApplicationLink());
            }
        });


        // The VR entry is shown only for a non-empty getVrUrl, while its click listener is
        // attached either way; a GONE view receives no taps.
        if (TextUtils.isEmpty(item.getVrUrl())) {
            holder.binding.tvVr.setVisibility(View.GONE);
        } else {
            holder.binding.tvVr.setVisibility(View.VISIBLE);
        }
        holder.binding.tvVr.setOnClickListener(view -> BaseRouteConfig.startWebViewActivity(item.getVrUrl(), item.getInstitutionName()));

        // Pushes pending binding updates onto the views now, so the row is complete before the
        // list measures and draws it.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /**
     * Splits the comma-separated string into one inflated TextView per piece inside llSponsors;
     * for example "A,B" yields two tags, "A" and "B". String.split keeps empty pieces between
     * commas as blank tags but drops trailing empty pieces. An empty or null string adds nothing,
     * leaving the container empty after the earlier removeAllViews.
     */
    public final void addSponsorTags(String sponsors, ChildViewHolder holder) {
        if (TextUtils.isEmpty(sponsors)) {
            return;
        }
        String[] sponsorArr = sponsors.split(",");
        for (int i = 0; i < sponsorArr.length; i++) {
            // Inflated with the container as parent but attachToRoot false, so the LinearLayout's
            // layout params apply and the view is attached by addView below.
            TextView tagTv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_text, holder.binding.llSponsors, false);
            ChangeSkinUtils.getInstance(holder.binding.getRoot().getContext()).setBase666To858B96Color(tagTv, BaseConfig.IS_NIGHT_SKIN);
            tagTv.setText(sponsorArr[i]);
            tagTv.setTextColor(Color.parseColor("#2F8FFF"));
            // The lambda needs an effectively final copy of the loop index; each tag keeps its own
            // index into sponsorArr.
            int finalI = i;
            tagTv.setOnClickListener(view -> onSponsorClick(sponsorArr, finalI, view));

            holder.binding.llSponsors.addView(tagTv);
        }
    }

    public final void onSponsorClick(String[] sponsorArr, int i, View view) {
        // Opens the project-history screen for the tapped piece, passing the fixed string "mkt_hk"
        // and 0 as the other arguments.
        NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", sponsorArr[i], 0);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group has one child row exactly when its bean carries child data and none otherwise,
        // so getChildView is only asked for groups whose getChildItemData is non-null.
        if (((NewStockHKSPACKExpandTypeGroupBean) dataList.get(groupPosition)).getChildItemData() != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newstock_hkspack_list_expand_type_group_item, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final NewStockHKSPACKExpandTypeGroupBean item = (NewStockHKSPACKExpandTypeGroupBean) dataList.get(groupPosition);
        // The bean's date is overwritten in place with the result of JDate.getBackslashedDate
        // before setBean, so data binding reads that result and the bean keeps it afterwards.
        item.setDate(JDate.getBackslashedDate(item.getDate()));
        holder.binding.setBean(item);
        // A non-empty VR URL puts the vricon drawable in the right-hand slot of the institution
        // name, otherwise all slots are cleared; the touch listener below tests that right-hand
        // slot.
        if (TextUtils.isEmpty(item.getVrUrl())) {
            holder.binding.tvInstitutionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.binding.tvInstitutionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vricon, 0);
        }

        // 热度判断
        if (VersionBConfig.isNeedNewStockMainHkHeXinJianYao()) {
            // Heat icons are drawn only when VersionBConfig.isNeedNewStockMainHkHeXinJianYao
            // returns true; otherwise the whole llHeat row is hidden.
            updateHeatIcons(holder, item);
        } else {
            holder.binding.llHeat.setVisibility(View.GONE);
        }

        // 申请材料状态--- 国内
        if (!TextUtils.isEmpty(item.filingStatus) && "1".equals(item.filingStatus)) {   //1.已申请
            // Only the string "1" shows the icon, picking the night or day drawable from
            // BaseConfig.IS_NIGHT_SKIN; any other value, empty or null hides it, so a recycled row
            // does not keep it.
            holder.binding.ivFilingStatus.setVisibility(View.VISIBLE);
            if (BaseConfig.IS_NIGHT_SKIN) {
                holder.binding.ivFilingStatus.setBackgroundResource(R.drawable.icon_domestic_filing_night);
            } else {
                holder.binding.ivFilingStatus.setBackgroundResource(R.drawable.icon_domestic_filing_day);
            }
        } else {
            holder.binding.ivFilingStatus.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind, so the captured holder and item
        // always belong to the group being shown.
        holder.binding.tvInstitutionName.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; it is null for
                // groups without a VR URL, and then the touch falls through to normal handling.
                Drawable drawable = holder.binding.tvInstitutionName.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                // Only ACTION_DOWN is examined; every other event of the gesture returns false
                // here.
                if (event.getAction() != MotionEvent.ACTION_DOWN)
                    return false;
                // 点击右侧 vr 图标
                if (event.getX() > holder.binding.tvInstitutionName.getWidth()
                        - holder.binding.tvInstitutionName.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // The hit zone is the strip right of width minus right padding minus icon
                    // width: for a 400 px wide view with 10 px padding and a 40 px icon, touches
                    // with x above 350 count. Returning true consumes the touch event.
                    JToast.toast(context, "vr");
                    BaseRouteConfig.startWebViewActivity(item.getVrUrl(), item.getInstitutionName());
                    return true;
                }
                return false;

            }
        });

        // Applies setBean and the other binding changes immediately so the returned row is already
        // up to date.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /**
     * Maps heat 0 to 10 onto five fire icons in half steps: heat n shows (n + 1) / 2 icons by
     * integer division, all full except the last, which is half when n is odd. For heat 7 that
     * gives four icons, three full and the fourth half. Unused icons are set GONE in each case so
     * recycled rows show no leftovers; a value outside 0 to 10 matches no case and leaves the
     * icons as they were.
     */
    public final void updateHeatIcons(GroupViewHolder holder, NewStockHKSPACKExpandTypeGroupBean item) {
        switch (item.heat) {
            case 0:
                holder.binding.ivFire1.setVisibility(View.GONE);
                holder.binding.ivFire2.setVisibility(View.GONE);
                holder.binding.ivFire3.setVisibility(View.GONE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);
                break;
            case 1:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.GONE);
                holder.binding.ivFire3.setVisibility(View.GONE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);
                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire_half);
                break;
            case 2:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.GONE);
                holder.binding.ivFire3.setVisibility(View.GONE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);
                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                break;
            case 3:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.GONE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire_half);
                break;
            case 4:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.GONE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                break;
            case 5:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.VISIBLE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire3.setBackgroundResource(R.drawable.newstocktable_fire_half);
                break;
            case 6:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.VISIBLE);
                holder.binding.ivFire4.setVisibility(View.GONE);
                holder.binding.ivFire5.setVisibility(View.GONE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire3.setBackgroundResource(R.drawable.newstocktable_fire);
                break;
            case 7:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.VISIBLE);
                holder.binding.ivFire4.setVisibility(View.VISIBLE);
                holder.binding.ivFire5.setVisibility(View.GONE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire3.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire4.setBackgroundResource(R.drawable.newstocktable_fire_half);
                break;
            case 8:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.VISIBLE);
                holder.binding.ivFire4.setVisibility(View.VISIBLE);
                holder.binding.ivFire5.setVisibility(View.GONE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire3.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire4.setBackgroundResource(R.drawable.newstocktable_fire);
                break;
            case 9:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.VISIBLE);
                holder.binding.ivFire4.setVisibility(View.VISIBLE);
                holder.binding.ivFire5.setVisibility(View.VISIBLE);

                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire3.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire4.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire5.setBackgroundResource(R.drawable.newstocktable_fire_half);
                break;
            case 10:
                holder.binding.ivFire1.setVisibility(View.VISIBLE);
                holder.binding.ivFire2.setVisibility(View.VISIBLE);
                holder.binding.ivFire3.setVisibility(View.VISIBLE);
                holder.binding.ivFire4.setVisibility(View.VISIBLE);
                holder.binding.ivFire5.setVisibility(View.VISIBLE);
                holder.binding.ivFire1.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire2.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire3.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire4.setBackgroundResource(R.drawable.newstocktable_fire);
                holder.binding.ivFire5.setBackgroundResource(R.drawable.newstocktable_fire);
                break;
        }
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the raw positions from getGroupId and getChildId; with stable ids declared, the
        // list ties state such as expansion to these values, so that state stays with a position
        // when dataList changes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so the list delivers child click events for it.
        return true;
    }

    /**
     * Inner holder keeping the data-binding object of a group row; it lives in the row view's tag
     * between binds.
     */
    public class GroupViewHolder {
        public NewstockHkspackListExpandTypeGroupItemBinding binding;

        public GroupViewHolder(View view) {
            // DataBindingUtil.bind attaches a binding to the already inflated view, which must
            // come from the group item layout for this binding type to match.
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Same holder role for the single child row layout.
     */
    public class ChildViewHolder {
        public NewstockHkspackListExpandTypeChildItemBinding binding;

        public ChildViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }
    }
}
