/*
 * Turns a list of investor records into an expandable list where each investor is a group row with
 * exactly one child row. The group row shows unlock date, percentage, shareholding and institution
 * name. The child row shows a related party, up to four subsidiaries and a synopsis taken from the
 * investor's manager list. Rows are inflated once and reused through view holders kept in the view
 * tag, so every bind must reset whatever state it touches. Name clicks open
 * NewStockHistorySponsorProjectActivity for the "mkt_hk" market, and an institution click also
 * notifies the OnActionListener.
 */
package unnamed;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceChilderItemBinding;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NewStockInvestorAdapter extends BaseExpandableListAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to InvestorinfoBean wherever they are read; the constructor
     * replaces this empty default with the list it is given.
     */
    public List investorList = new ArrayList();
    public OnActionListener listener;
    /**
     * Stays 0 until a child view has been laid out; while it is 0, each child bind posts another
     * measurement.
     */
    public int containerWidth = 0; // 简介文本控件的宽度
    public boolean expanded = false; // 展开状态

    /**
     * The inflater is taken from this first context and kept, even if update later supplies a
     * different context.
     */
    public NewStockInvestorAdapter(Context context, List investorList, OnActionListener listener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        update(context,investorList);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        this.expanded = !this.expanded;
    }

    /**
     * Only swaps the stored references; it neither calls notifyDataSetChanged nor rebuilds the
     * inflater for the new context.
     */
    public void update(Context context, List investorList){
        this.context = context;
        this.investorList = investorList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the investor's manager list by childPosition; because getChildrenCount reports
        // 1, the list view only asks for position 0.
        return ((ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investorList.get(groupPosition)).getResponseNewStockDetailsManager().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    /**
     * Binds the single detail row of a group: related party, up to four subsidiaries and the
     * manager synopsis.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        // A new view gets a holder, which also sets up data binding, and its child views are
        // looked up once; a recycled view reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_introduce_childer_item, null);
            holder = new ChildViewHolder(convertView);
            holder.synopsisView = (TextView) convertView.findViewById(R.id.admin_childer_item_synopsis);
            holder.relatedPartyView = (TextView) convertView.findViewById(R.id.tv_guanlianfang1);
            holder.subsidiaryView1 = (TextView) convertView.findViewById(R.id.tv_guanlianfang2);
            holder.subsidiaryView2 = (TextView) convertView.findViewById(R.id.tv_guanlianfang3);
            holder.subsidiaryView3 = (TextView) convertView.findViewById(R.id.tv_guanlianfang4);
            holder.subsidiaryView4 = (TextView) convertView.findViewById(R.id.tv_guanlianfang5);
            holder.subsidiaryIcon1 = (ImageView) convertView.findViewById(R.id.img_guanlianfang2);
            holder.subsidiaryIcon2 = (ImageView) convertView.findViewById(R.id.img_guanlianfang3);
            holder.subsidiaryIcon3 = (ImageView) convertView.findViewById(R.id.img_guanlianfang4);
            holder.subsidiaryIcon4 = (ImageView) convertView.findViewById(R.id.img_guanlianfang5);
            holder.relatedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_guanlianfang);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 布局完成后记录简介控件的宽度
        if (containerWidth == 0) {
            // post defers the read until after layout, when getWidth reports the real width
            // instead of 0.
            holder.synopsisView.post(new Runnable() {
                @Override
                public void run() {
                    containerWidth = holder.synopsisView.getWidth();
                }
            });
        }

        if (investorList != null) {
            final ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean investor = (ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investorList.get(groupPosition);
            // Without a related party, the whole related block is hidden.
            if (TextUtils.isEmpty(investor.getRelatedparty())) {
                holder.relatedLayout.setVisibility(View.GONE);
                holder.subsidiaryView1.setTag(false);
                holder.subsidiaryView2.setTag(false);
            } else {
                holder.relatedLayout.setVisibility(View.VISIBLE);
                holder.relatedPartyView.setText(investor.getRelatedparty());
                // The tags on the four subsidiary views mark which slots hold data. They are reset
                // to false because a recycled view may still carry true from another investor, and
                // the boolean casts below need every tag set.
                holder.subsidiaryView1.setTag(false);
                holder.subsidiaryView2.setTag(false);
                holder.subsidiaryView3.setTag(false);
                holder.subsidiaryView4.setTag(false);
                // Only the first four subsidiaries get a slot; with six entries, those at index 4
                // and 5 are not shown.
                if (investor.getSubsidiary() != null && investor.getSubsidiary().size() > 0) {
                    // 添加附属下的单位
                    for (int i = 0; i < investor.getSubsidiary().size(); i++) {
                        if (i == 0) {
                            holder.subsidiaryView1.setText( investor.getSubsidiary().get(i) );

                            holder.subsidiaryView1.setTag(true);
                        } else if( i == 1) {
                            holder.subsidiaryView2.setText( investor.getSubsidiary().get(i));

                            holder.subsidiaryView2.setTag(true);
                        } else if( i == 2) {
                            holder.subsidiaryView3.setText( investor.getSubsidiary().get(i));

                            holder.subsidiaryView3.setTag(true);
                        } else if( i == 3) {
                            holder.subsidiaryView4.setText( investor.getSubsidiary().get(i));

                            holder.subsidiaryView4.setTag(true);
                        }
                    }

                    // Filled slots and their icons appear only when the investor's show flag is
                    // set; with three subsidiaries, slots 1 to 3 become visible and slot 4 stays
                    // gone.
                    if (investor.ismIsShowSubsidiary()) {
                        if((boolean)holder.subsidiaryView1.getTag())
                        {
                            holder.subsidiaryView1.setVisibility(View.VISIBLE);

                            holder.subsidiaryIcon1.setVisibility(View.VISIBLE);

                        } else {
                            holder.subsidiaryView1.setVisibility(View.GONE);

                            holder.subsidiaryIcon1.setVisibility(View.GONE);
                        }
                        if((boolean)holder.subsidiaryView2.getTag())
                        {
                            holder.subsidiaryView2.setVisibility(View.VISIBLE);

                            holder.subsidiaryIcon2.setVisibility(View.VISIBLE);
                        } else {
                            holder.subsidiaryView2.setVisibility(View.GONE);

                            holder.subsidiaryIcon2.setVisibility(View.GONE);
                        }
                        if((boolean)holder.subsidiaryView3.getTag())
                        {
                            holder.subsidiaryView3.setVisibility(View.VISIBLE);

                            holder.subsidiaryIcon3.setVisibility(View.VISIBLE);

                        } else {
                            holder.subsidiaryView3.setVisibility(View.GONE);

                            holder.subsidiaryIcon3.setVisibility(View.GONE);
                        }
                        if((boolean)holder.subsidiaryView4.getTag())
                        {
                            holder.subsidiaryView4.setVisibility(View.VISIBLE);

                            holder.subsidiaryIcon4.setVisibility(View.VISIBLE);

                        } else {
                            holder.subsidiaryView4.setVisibility(View.GONE);

                            holder.subsidiaryIcon4.setVisibility(View.GONE);
                        }

                    } else {
                        // With the show flag off, every slot and icon is hidden, even the filled
                        // ones.
                        holder.subsidiaryView1.setVisibility(View.GONE);

                        holder.subsidiaryView2.setVisibility(View.GONE);

                        holder.subsidiaryView3.setVisibility(View.GONE);

                        holder.subsidiaryView4.setVisibility(View.GONE);

                        holder.subsidiaryIcon1.setVisibility(View.GONE);

                        holder.subsidiaryIcon2.setVisibility(View.GONE);

                        holder.subsidiaryIcon3.setVisibility(View.GONE);

                        holder.subsidiaryIcon4.setVisibility(View.GONE);

                    }

                } else {
                    // With no subsidiaries, every slot and icon is hidden.
                    holder.subsidiaryView1.setVisibility(View.GONE);

                    holder.subsidiaryView2.setVisibility(View.GONE);

                    holder.subsidiaryView3.setVisibility(View.GONE);

                    holder.subsidiaryView4.setVisibility(View.GONE);

                    holder.subsidiaryIcon1.setVisibility(View.GONE);

                    holder.subsidiaryIcon2.setVisibility(View.GONE);

                    holder.subsidiaryIcon3.setVisibility(View.GONE);

                    holder.subsidiaryIcon4.setVisibility(View.GONE);
                }
            }
            // Listeners are recreated on each bind so they capture the current investor; a
            // related-party click passes the shown text, the investor type and 6.
            holder.relatedPartyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView tv = (TextView) view;
                    String text = tv.getText().toString();
                    NewStockHistorySponsorProjectActivity.launchWithInvestorType(context,"mkt_hk", text, investor.getInverstorType(),6);
                }
            });

            // A click on any subsidiary slot opens the sponsor history for that view's own text
            // with 4.
            holder.subsidiaryView1.setOnClickListener(new ChildClickListener(groupPosition));
            holder.subsidiaryView2.setOnClickListener(new ChildClickListener(groupPosition));
            holder.subsidiaryView3.setOnClickListener(new ChildClickListener(groupPosition));
            holder.subsidiaryView4.setOnClickListener(new ChildClickListener(groupPosition));

            // If the manager list or its data is null, the synopsis text is cleared.
            holder.synopsisView.setText("");
            List<ResponseNewStockDetailsManager> responseNewStockDetailsManager = investor.getResponseNewStockDetailsManager();
            if (responseNewStockDetailsManager != null) {
                // Since the only child position is 0, the profile comes from the first manager
                // entry.
                ResponseNewStockDetailsManager.DataBean dataBean = responseNewStockDetailsManager.get(childPosition).getData();
                if (!"".equals(responseNewStockDetailsManager.get(childPosition)) && dataBean != null) {
                    holder.synopsisView.setText(dataBean.getProfile());

                }
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 返回 1 一个Group下面就一个Item
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return investorList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group per investor, so the group count follows the list size.
        return investorList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds the summary row of one investor, reusing the holder pattern of getChildView.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newstock_details_brief_admin_introduce_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The unlock date is formatted by JDate.getBackslashedDate before it is shown.
        holder.binding.unlockDateView.setText(JDate.getBackslashedDate(((ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investorList.get(groupPosition)).getUnlockDate()));

        // The percentage is shown as given with a sign added, so "12.5" becomes "12.5%".
        holder.binding.percentageView.setText(((ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investorList.get(groupPosition)).getPercentage() + "%");
        // Thousands separators are removed before formatting, so "1,200,000" is passed on as
        // "1200000"; a non-null shareholding is required here.
        holder.binding.shareholdingView.setText(ReportBase.warrantCbbcFormatBigNum(((ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investorList.get(groupPosition)).getShareholding().replace(",", ""), false, "", context));

        // 最后一项底部不显示分割线
        if (groupPosition == investorList.size() - 1) {
            // For three investors, only group 2 hides its divider; visibility is set in both
            // branches because rows are recycled.
            holder.binding.dividerLine.setVisibility(View.GONE);
        } else {
            holder.binding.dividerLine.setVisibility(View.VISIBLE);
        }
        // Held in a final local so the click listener below uses the name bound at this moment.
        final String institutionName = ((ResponseNewStockDetailsBrief.DataBean.InvestorinfoBean) investorList.get(groupPosition)).getInstitutionname();
        // For a null or empty name, the text is cleared and 14sp is used. Names longer than ten
        // characters use 12sp, so an 11-character name is 12sp and a 10-character one is 14sp.
        if (!"".equals(institutionName) && institutionName != null) {
            if (institutionName.length() > 10) {
                holder.binding.institutionNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                holder.binding.institutionNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            holder.binding.institutionNameView.setText(institutionName);
        } else {
            holder.binding.institutionNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.binding.institutionNameView.setText("");
        }
        // Opens the sponsor history for the institution with the show flag false and 4, then
        // notifies the listener, which may be null.
        holder.binding.institutionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStockHistorySponsorProjectActivity.launchWithShowFlag(context,"mkt_hk",institutionName,false, 4);
                if(listener != null) {
                    listener.onAction();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows accept selection and clicks from the list view.
        return true;
    }

    /**
     * The binding is made once per inflated group view, and AppConfig.isNightSkin is read only at
     * that moment, so a reused view keeps the value read when it was built.
     */
    public class GroupViewHolder {
        public NewstockDetailsBriefAdminIntroduceItemBinding binding;
        public GroupViewHolder(View v) {
            binding = DataBindingUtil.bind(v);
            binding.setIsNight(AppConfig.isNightSkin);
        }
    }

    /**
     * Holds both the data binding and the direct view references that getChildView looks up by id;
     * the night flag is set the same way as in GroupViewHolder.
     */
    public class ChildViewHolder {
        public TextView synopsisView;
        public TextView relatedPartyView;
        public TextView subsidiaryView1;
        public TextView subsidiaryView2;
        public TextView subsidiaryView3;
        public TextView subsidiaryView4;
        public ImageView subsidiaryIcon1;
        public ImageView subsidiaryIcon2;
        public ImageView subsidiaryIcon3;
        public ImageView subsidiaryIcon4;
        public RelativeLayout relatedLayout;
        public NewstockDetailsBriefAdminIntroduceChilderItemBinding binding;
        public ChildViewHolder(View v){
            binding = DataBindingUtil.bind(v);
            binding.setIsNight(AppConfig.isNightSkin);
        }
    }

    /**
     * Called after an institution click has launched its activity.
     */
    public interface OnActionListener {
        void onAction();
    }

    /**
     * Opens the sponsor history for the clicked view's text; index keeps the group position given
     * at construction.
     */
    public class ChildClickListener implements View.OnClickListener {
        public int index;
        public ChildClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            NewStockHistorySponsorProjectActivity.launch(context,"mkt_hk",text,4);
        }
    }
}
