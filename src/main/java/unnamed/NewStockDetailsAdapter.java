/*
 * Feeds an expandable list in which each group is one investor row built from a
 * ResponseNewStockIntroduceList.DataBean, with exactly one child showing the first manager's
 * profile. A group row shows shares, percentage, unlock date and amount. It can also show a
 * related party with up to four subsidiary labels, and it expands or collapses according to each
 * bean's touch flag. A tap on the name area goes to a GroupActionListener, which also receives
 * every newly inflated horizontal scroll view. Other taps launch
 * NewStockHistorySponsorProjectActivity. Row views are recycled through holder objects kept in
 * each view's tag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceChilderItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsInvestorListItemBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockIntroduceList;
import com.ixnelia.module_newstock.view.MyCHScrollView6;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class NewStockDetailsAdapter extends BaseExpandableListAdapter {

    public LayoutInflater inflater;
    /**
     * setData replaces this with the caller's list itself, so later edits to that list are read by
     * the next bind.
     */
    public List<ResponseNewStockIntroduceList.DataBean> dataList = new ArrayList<>();
    public Context context;
    /**
     * Optional; without it, name taps do nothing and scroll views are not reported.
     */
    public GroupActionListener expandListener;
    public MyCHScrollView6 headerScrollView;
    public final boolean touchEnabled = true;

    /**
     * Parses with the default locale's NumberFormat, then regroups with no decimals. Under a
     * locale using '.' as the decimal separator, "1234567.8" becomes "1,234,568". Empty, null or
     * unparsable input gives "", the last after printing the stack trace.
     */
    public static String formatNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            NumberFormat nf = NumberFormat.getInstance();
            try {
                return new DecimalFormat("#,###").format(nf.parse(number));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public NewStockDetailsAdapter(Context context, List<ResponseNewStockIntroduceList.DataBean> dataList) {
        this.context = context;
        // The inflater comes from the context given here; setData can later swap the context used
        // for launching activities, but not this inflater.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setData(context, dataList);
    }

    /**
     * Replaces the context and the list only; no redraw is requested here.
     */
    public void setData(Context context, List<ResponseNewStockIntroduceList.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each group has one child, so childPosition is 0 and picks the first entry of the manager
        // list.
        return this.dataList.get(groupPosition).getResponseNewStockDetailsManagers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Passes each touch to headerScrollView and returns false, so the touched view still handles
     * the event itself.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            headerScrollView.onTouchEvent(event);
            return false;
        }
    };

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; otherwise the holder is
        // recovered from the view's tag.
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters from the list are not applied at
            // inflate time.
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_introduce_childer_item, null);
            viewHolder = new ChildViewHolder(convertView); //创建一个新的
            viewHolder.synopsisView = (TextView) convertView.findViewById(R.id.admin_childer_item_synopsis);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();

        }

        // Cleared first so that a recycled row shows no earlier profile when this group has no
        // manager data.
        viewHolder.synopsisView.setText("");
        if (dataList != null) {
            List<ResponseNewStockDetailsManager> resList = dataList.get(groupPosition).getResponseNewStockDetailsManagers();

            if (resList != null) {
                ResponseNewStockDetailsManager.DataBean manager = resList.get(childPosition).getData();
                if (!"".equals(resList.get(childPosition))) {
                    if (manager != null) {
                        viewHolder.synopsisView.setText(manager.getProfile());
                    }
                }
            }

        }

        return convertView;
    }


    /**
     * Every group has exactly one child, the profile row, whatever its manager list holds; a group
     * whose list is null still gets an empty child row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return dataList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newstock_details_investor_list_item, null);
            viewHolder = new GroupViewHolder(convertView);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.admin_item_name);
            viewHolder.sharesView = (TextView) convertView.findViewById(R.id.tv_rengoushu);
            viewHolder.percentageView = (TextView) convertView.findViewById(R.id.tv_rengouzhanbi);
            viewHolder.unlockDateView = (TextView) convertView.findViewById(R.id.tv_jiejinri);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_rengou_amount);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.admin_item_sanjiao);
            viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.image_vieww);
            viewHolder.nameLayout = (LinearLayout) convertView.findViewById(R.id.ll_name);
            viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.ll_scroll_headTits);
            viewHolder.scrollView = (MyCHScrollView6) convertView.findViewById(R.id.newstock_chide_item_CHScroll);
            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            viewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
            viewHolder.synopsisView = (TextView) convertView.findViewById(R.id.admin_childer_item_synopsis);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.img_right);
            viewHolder.relatedPartyView = (TextView) convertView.findViewById(R.id.tv_guanlianfang1);
            viewHolder.subsidiaryView1 = (TextView) convertView.findViewById(R.id.tv_guanlianfang2);
            viewHolder.subsidiaryView2 = (TextView) convertView.findViewById(R.id.tv_guanlianfang3);
            viewHolder.subsidiaryView3 = (TextView) convertView.findViewById(R.id.tv_guanlianfang4);
            viewHolder.subsidiaryView4 = (TextView) convertView.findViewById(R.id.tv_guanlianfang5);
            viewHolder.subsidiaryIcon1 = (ImageView) convertView.findViewById(R.id.img_guanlianfang2);
            viewHolder.subsidiaryIcon2 = (ImageView) convertView.findViewById(R.id.img_guanlianfang3);
            viewHolder.subsidiaryIcon3 = (ImageView) convertView.findViewById(R.id.img_guanlianfang4);
            viewHolder.subsidiaryIcon4 = (ImageView) convertView.findViewById(R.id.img_guanlianfang5);
            viewHolder.relatedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_guanlianfang);
            // The listener learns of each scroll view only when its row is first inflated, not
            // when the row is reused for another group.
            if (expandListener != null) {
                expandListener.onScrollBound(viewHolder.scrollView);
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The four numeric cells are overwritten on every bind, so recycled rows never keep old
        // values.
        viewHolder.unlockDateView.setText(JDate.getBackslashedDate(dataList.get(groupPosition).getUnlockDate()));
        viewHolder.sharesView.setText(JNumber.removeDecimals(dataList.get(groupPosition).getShareholding()));
        viewHolder.percentageView.setText(dataList.get(groupPosition).getPercentage() + "%");
        viewHolder.amountView.setText(formatNumber(dataList.get(groupPosition).getInvestmentAmount()));

        List<ResponseNewStockDetailsManager> resList = dataList.get(groupPosition).getResponseNewStockDetailsManagers();
        if (resList != null) {
            // The group row shows the profile of the first manager entry, which must exist
            // whenever the list is non-null.
            ResponseNewStockDetailsManager.DataBean managers = resList.get(0).getData();
            if (!"".equals(resList.get(0))) {
                if (managers != null) {
                    viewHolder.synopsisView.setText(managers.getProfile());
                }

            }
        }
        if (dataList != null) {
            ResponseNewStockIntroduceList.DataBean bean = dataList.get(groupPosition);
            // An empty or null related party hides the whole related-party layout.
            if (TextUtils.isEmpty(bean.getRelatedparty())) {
                viewHolder.relatedLayout.setVisibility(View.GONE);
                viewHolder.subsidiaryView1.setTag(false);
                viewHolder.subsidiaryView2.setTag(false);
            } else {
                viewHolder.relatedLayout.setVisibility(View.VISIBLE);

                viewHolder.relatedPartyView.setText(bean.getRelatedparty());
                // All four tags are reset before filling, because a recycled row carries the tags
                // of the group it showed before; true marks a slot that received a name.
                viewHolder.subsidiaryView1.setTag(false);
                viewHolder.subsidiaryView2.setTag(false);
                viewHolder.subsidiaryView3.setTag(false);
                viewHolder.subsidiaryView4.setTag(false);
                if (bean.getSubsidiary() != null && bean.getSubsidiary().size() > 0) {
                    // Only the first four subsidiaries get a slot, and further entries are
                    // ignored. With two entries, slots 1 and 2 are filled and tagged true while 3
                    // and 4 stay false.
                    for (int i = 0; i < bean.getSubsidiary().size(); i++) {
                        if (i == 0) {
                            viewHolder.subsidiaryView1.setText(bean.getSubsidiary().get(i));
                            viewHolder.subsidiaryView1.setTag(true);
                        } else if (i == 1) {
                            viewHolder.subsidiaryView2.setText(bean.getSubsidiary().get(i));
                            viewHolder.subsidiaryView2.setTag(true);
                        } else if (i == 2) {
                            viewHolder.subsidiaryView3.setText(bean.getSubsidiary().get(i));
                            viewHolder.subsidiaryView3.setTag(true);
                        } else if (i == 3) {
                            viewHolder.subsidiaryView4.setText(bean.getSubsidiary().get(i));
                            viewHolder.subsidiaryView4.setTag(true);
                        }
                    }
                    // When the bean asks to show subsidiaries, each filled slot and its icon
                    // become visible and each empty one is hidden; two entries show only slots 1
                    // and 2.
                    if (bean.ismIsShowSubsidiary()) {
                        if ((boolean) viewHolder.subsidiaryView1.getTag()) {
                            viewHolder.subsidiaryView1.setVisibility(View.VISIBLE);
                            viewHolder.subsidiaryIcon1.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.subsidiaryView1.setVisibility(View.GONE);
                            viewHolder.subsidiaryIcon1.setVisibility(View.GONE);
                        }
                        if ((boolean) viewHolder.subsidiaryView2.getTag()) {
                            viewHolder.subsidiaryView2.setVisibility(View.VISIBLE);
                            viewHolder.subsidiaryIcon2.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.subsidiaryView2.setVisibility(View.GONE);
                            viewHolder.subsidiaryIcon2.setVisibility(View.GONE);
                        }
                        if ((boolean) viewHolder.subsidiaryView3.getTag()) {
                            viewHolder.subsidiaryView3.setVisibility(View.VISIBLE);
                            viewHolder.subsidiaryIcon3.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.subsidiaryView3.setVisibility(View.GONE);
                            viewHolder.subsidiaryIcon3.setVisibility(View.GONE);
                        }
                        if ((boolean) viewHolder.subsidiaryView4.getTag()) {
                            viewHolder.subsidiaryView4.setVisibility(View.VISIBLE);
                            viewHolder.subsidiaryIcon4.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.subsidiaryView4.setVisibility(View.GONE);
                            viewHolder.subsidiaryIcon4.setVisibility(View.GONE);
                        }
                    } else {
                        // Subsidiaries exist but are not to be shown, so all four slots and icons
                        // are hidden.
                        viewHolder.subsidiaryView1.setVisibility(View.GONE);
                        viewHolder.subsidiaryView2.setVisibility(View.GONE);
                        viewHolder.subsidiaryView3.setVisibility(View.GONE);
                        viewHolder.subsidiaryView4.setVisibility(View.GONE);
                        viewHolder.subsidiaryIcon1.setVisibility(View.GONE);
                        viewHolder.subsidiaryIcon2.setVisibility(View.GONE);
                        viewHolder.subsidiaryIcon3.setVisibility(View.GONE);
                        viewHolder.subsidiaryIcon4.setVisibility(View.GONE);
                    }
                } else {
                    // There are no subsidiaries at all, so every slot and icon is hidden.
                    viewHolder.subsidiaryView1.setVisibility(View.GONE);
                    viewHolder.subsidiaryView2.setVisibility(View.GONE);
                    viewHolder.subsidiaryView3.setVisibility(View.GONE);
                    viewHolder.subsidiaryView4.setVisibility(View.GONE);
                    viewHolder.subsidiaryIcon1.setVisibility(View.GONE);
                    viewHolder.subsidiaryIcon2.setVisibility(View.GONE);
                    viewHolder.subsidiaryIcon3.setVisibility(View.GONE);
                    viewHolder.subsidiaryIcon4.setVisibility(View.GONE);
                }
            }
            // Opens the history screen with the shown related-party text and the bean's investor
            // type, using code 6. The listener is set even when the layout is hidden.
            viewHolder.relatedPartyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewStockHistorySponsorProjectActivity.launchWithInvestorType(context, "mkt_hk", ((TextView) view).getText().toString(), bean.getInverstorType(), 6);
                }
            });
            //关联方点击
            viewHolder.subsidiaryView1.setOnClickListener(new SubsidiaryClickListener(groupPosition));
            // The group position passed here is stored on the listener, while the tap itself opens
            // the history screen with the tapped label's text.
            viewHolder.subsidiaryView2.setOnClickListener(new SubsidiaryClickListener(groupPosition));
            viewHolder.subsidiaryView3.setOnClickListener(new SubsidiaryClickListener(groupPosition));
            viewHolder.subsidiaryView4.setOnClickListener(new SubsidiaryClickListener(groupPosition));
        }

        // The bean's touch flag alone sets the expanded look: a down arrow, a visible detail area
        // and a hidden bottom line, or the reverse when the flag is false.
        if (dataList.get(groupPosition).isTouch()) {
            viewHolder.arrowIcon.setBackgroundResource(R.drawable.new_stock_down_arrow);
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.arrowIcon.setBackgroundResource(R.drawable.new_stock_up_arrow);
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        // Read once per bind and captured by both lambdas; the list icon and the header area open
        // the same screen with the show flag on and code 4.
        String institutionname = dataList.get(groupPosition).getInstitutionname();
        viewHolder.rightImage.setOnClickListener(v -> openSponsorList(institutionname, v));
        viewHolder.headerLayout.setOnClickListener(v -> openSponsorDetail(institutionname, v));

        if (institutionname != null && institutionname.length() != 0) {
            // Names longer than ten characters get 12dip text and others get 14dip, so an
            // 11-character name is shown at 12dip. A null or empty name leaves the view's text and
            // size unchanged.
            if (institutionname.length() > 10) {
                viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            viewHolder.nameView.setText(institutionname);
        }

        viewHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandListener != null) {
                    // The listener receives only the position, with null views, and it is called
                    // before the other groups are collapsed.
                    expandListener.onGroupAction(null, groupPosition, null);

                    //展开的时候其它的收起
                    for (int i = 0; i < dataList.size(); i++) {
                        // Every other group's touch flag is cleared, leaving the clicked group's
                        // flag to the listener; the rows change their look on the next bind.
                        if (i != groupPosition) {
                            dataList.get(i).setTouch(false);
                        }
                    }
                }
            }
        });


        return convertView;
    }

    /**
     * Ids are plain positions, as getGroupId and getChildId return them, so they do not follow
     * items across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Must be set before rows are inflated for those rows' scroll views to be reported.
     */
    public void setExpandListener(GroupActionListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Launches the history screen for the given name with the show flag true and code 4, exactly
     * as openSponsorDetail does.
     */
    public final void openSponsorList(String name, View view){
        NewStockHistorySponsorProjectActivity.launchWithShowFlag(context, "mkt_hk", name, true, 4);
    }

    public final void openSponsorDetail(String name, View view){
        NewStockHistorySponsorProjectActivity.launchWithShowFlag(context, "mkt_hk", name, true, 4);
    }

    /**
     * Implemented by the host: onGroupAction is called on a name tap with null views, and
     * onScrollBound is called once per newly inflated group row.
     */
    public interface GroupActionListener {
        void onGroupAction(View nameLayout, int groupPosition, View content);

        void onScrollBound(MyCHScrollView6 header);
    }

    /**
     * Holds a group row's views. The constructor also binds the row for data binding and applies
     * the night-skin flag read at creation, so a recycled row keeps the value it was created with.
     */
    public class GroupViewHolder{
        public TextView nameView;
        public TextView sharesView;
        public TextView percentageView;
        public TextView unlockDateView;
        public TextView amountView;
        public ImageView arrowImage;
        public ImageView arrowIcon;
        public LinearLayout nameLayout;
        public LinearLayout headerLayout;
        public MyCHScrollView6 scrollView;
        public LinearLayout detailLayout;
        public View bottomLine;
        public TextView synopsisView;
        public ImageView rightImage;
        public TextView relatedPartyView;
        public TextView subsidiaryView1;
        public TextView subsidiaryView2;
        public TextView subsidiaryView3;
        public TextView subsidiaryView4;
        public RelativeLayout relatedLayout;
        public ImageView subsidiaryIcon1;
        public ImageView subsidiaryIcon2;
        public ImageView subsidiaryIcon3;
        public ImageView subsidiaryIcon4;
        public NewstockDetailsInvestorListItemBinding binding;
        public GroupViewHolder(View convertView) {
            this.binding = (NewstockDetailsInvestorListItemBinding) DataBindingUtil.bind(convertView);
            binding.setIsNight(AppConfig.isNightSkin);
        }
    }
    /**
     * Same pattern for the child row, whose only looked-up view is the profile text.
     */
    public class ChildViewHolder{
        public TextView synopsisView;
        public NewstockDetailsBriefAdminIntroduceChilderItemBinding binding;
        public ChildViewHolder(View convertView) {
            this.binding = (NewstockDetailsBriefAdminIntroduceChilderItemBinding)DataBindingUtil.bind(convertView);
            binding.setIsNight(AppConfig.isNightSkin);
        }
    }
    /**
     * Launches the history screen with the tapped view's text and code 4; the view must be a
     * TextView, as the cast requires.
     */
    public class SubsidiaryClickListener implements View.OnClickListener{
        public int position;
        public SubsidiaryClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", ((TextView) view).getText().toString(), 4);
        }
    }
}
