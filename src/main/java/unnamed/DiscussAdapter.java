/*
 * Feeds an expandable list of news comments. Each group is a NewsDiscussPresenter.NewsGroup with a
 * hotspot flag and a list of comment beans, shown as a titled section whose children are comment
 * rows. Row views are recycled through holders stored as view tags. Each child bind rewrites the
 * text, icons, like click listener and theme colors. Like taps go to ChildLikeClickListener, which
 * reads context, news and groups from this adapter and writes like changes back into groups.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.R;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;

import java.util.ArrayList;
import java.util.List;

public class DiscussAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Replaced wholesale by setGroups; ChildLikeClickListener indexes into whichever list is
     * current when its response arrives.
     */
    public List<NewsDiscussPresenter.NewsGroup> groups = new ArrayList();
    public NewsInList news;

    public DiscussAdapter(Context context, List<NewsDiscussPresenter.NewsGroup> groups, NewsInList news) {
        this.context = context;
        this.groups = groups;
        this.news = news;
    }


    /**
     * The list is used as given, and notifyDataSetChanged makes the list view rebind its visible
     * rows from it.
     */
    public void setGroups(List<NewsDiscussPresenter.NewsGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (groups != null) {
            return groups.size();
        }
        return 0;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A null groups list, a null group entry or a null item list each count as zero children.
        if (groups != null && groups.get(groupPosition) != null && groups.get(groupPosition).items != null)
            return groups.get(groupPosition).items.size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // The holder is created once per inflated view and kept as its tag, so recycled views skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_discuss_list_item, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Hot groups show only a title; latest groups append their comment count, so seven items
        // give the title followed by " 7".
        if (groups.get(groupPosition).hotspot) {
            groupHolder.titleView.setText(context.getString(R.string.re_men_ping_lun));
        } else {
            groupHolder.titleView.setText(context.getString(R.string.zui_xin_ping_lun) + " " + groups.get(groupPosition).items.size());
        }
        // The background layout is hidden for the first group only and shown for every later one.
        if (groupPosition == 0) {
            groupHolder.backgroundLayout.setVisibility(View.GONE);
        } else {
            groupHolder.backgroundLayout.setVisibility(View.VISIBLE);
        }

        applyGroupTheme(groupHolder, BaseConfig.IS_NIGHT_SKIN);

        return convertView;
    }

    public final void applyGroupTheme(GroupHolder holder, boolean isNightSkin) {
        // Only night skin sets colors here; in day skin the layout's own colors are left as they
        // are.
        if (!isNightSkin) {
            return;
        }

        // 列表标题区
        holder.titleLayout.setBackgroundColor(Color.parseColor("#141926"));
        holder.titleView.setTextColor(Color.parseColor("#88919E"));
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_discuss_list_child_item, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Reads the bean straight from groups, so groups, this group and its item list must be
        // non-null for any child shown.
        final ResponseNewsDiscussBean.DataBean.NewsDiscussBean bean = groups.get(groupPosition).items.get(childPosition);
        childHolder.timeView.setText(JDate.setTime(bean.getTime()));
        childHolder.userNameView.setText(bean.getUnm());

        if(TextUtils.isEmpty(bean.getUnm2())){
            childHolder.discussView.setText(bean.getDstr());
        }else{
            String strOn = context.getString(R.string.base_reply);
            // A reply reads label, then @name, then the comment text. The blue span from index 2
            // to name length plus 3 covers "@" and the name only when the reply label is two
            // characters; for example, the name "abc" colors indices 2 to 5.
            String s = strOn+"@"+bean.getUnm2()+bean.getDstr();
            SpannableString ss = new SpannableString(s);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#288CFF")),2,(bean.getUnm2().length())+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            childHolder.discussView.setText(ss);
        }

        // The like count is shown as the raw string from the bean, so an empty value shows an
        // empty label.
        childHolder.likeNumView.setText(bean.getLikes());
        BaseService.getInstance().showUseIcon(AccountUtils.getRequestSmart(context)
                , bean.getUid(), childHolder.userPicView);
        if (bean.isIslike()) {
            childHolder.likeIconView.setImageResource(R.drawable.click_like_choose);
        } else {
            childHolder.likeIconView.setImageResource(R.drawable.click_like);
        }
        // A new listener is created on every bind so it captures this row's bean, positions and
        // holder.
        childHolder.likeLayout.setOnClickListener(new ChildLikeClickListener(this, bean, groupPosition, childPosition, childHolder));


        applyChildTheme(childHolder, BaseConfig.IS_NIGHT_SKIN);
        return convertView;
    }

    public final void applyChildTheme(ChildHolder holder, boolean isNightSkin) {
        // Day colors are set explicitly because a recycled row may still carry night colors from
        // an earlier bind.
        if (!isNightSkin) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_white));
            holder.discussView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
            holder.lineView.setBackgroundColor(Color.parseColor("#dddddd"));
            return;
        }

        // 评论区域
        holder.mainLayout.setBackgroundColor(Color.parseColor("#141926"));
        holder.discussView.setTextColor(Color.parseColor("#8D9094"));

        holder.lineView.setBackgroundColor(Color.parseColor("#0A0F19"));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's title container, spacer background and title text view.
     */
    public class GroupHolder {

        public RelativeLayout titleLayout;
        public RelativeLayout backgroundLayout;
        public TextView titleView;

        public GroupHolder(View v) {
            titleLayout = (RelativeLayout) v.findViewById(R.id.rl_title);
            backgroundLayout = (RelativeLayout) v.findViewById(R.id.rl_backgroud);
            titleView = (TextView) v.findViewById(R.id.tv_list_title);
        }
    }

    /**
     * Caches each child row's views; likeIconView and likeNumView are also updated by
     * ChildLikeClickListener after a like request succeeds.
     */
    public class ChildHolder {
        public RelativeLayout mainLayout;
        public View lineView;

        public ImageView userPicView;
        public TextView userNameView;
        public TextView timeView;
        public ImageView likeIconView;
        public TextView likeNumView;
        public TextView discussView;
        public RelativeLayout likeLayout;

        public ChildHolder(View v) {
            mainLayout = (RelativeLayout) v.findViewById(R.id.rl_main);
            lineView = v.findViewById(R.id.line);

            userPicView = (ImageView) v.findViewById(R.id.img_user_pic);
            userNameView = (TextView) v.findViewById(R.id.tv_user_name);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            likeIconView = (ImageView) v.findViewById(R.id.img_like);
            likeNumView = (TextView) v.findViewById(R.id.tv_like_num);
            discussView = (TextView) v.findViewById(R.id.tv_discuss);
            likeLayout = (RelativeLayout) v.findViewById(R.id.rl_like);
        }
    }

}
