/*
 * Turns an ArrayList of FavoriteNews entries into list rows. getView inflates a row on first use
 * and stores its views in a FavoriteNewsHolder kept as the view tag. It fills in the date, the
 * title and a source-plus-time line, and shows the title block only for entries flagged showtitle.
 * applySkin then colors backgrounds, dividers and text for the current skin, working on the shared
 * holder field set by the latest getView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.FavoriteNews;
import com.evdevan.comm.utils.ChangeSkinUtils;

import java.util.ArrayList;

public class FavoriteNewsAdapter extends BaseAdapter {

    public Context context;
    /**
     * Must not be null: getCount and getItem use it directly with no check.
     */
    public ArrayList items;
    /**
     * Reassigned on every getView call; applySkin styles whatever row it points to last.
     */
    public FavoriteNewsHolder holder;

    public FavoriteNewsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replacing the list and notifying makes the list view ask again for the count and the rows.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent view, so layout attributes on the row's root have no parent
            // to be resolved against at this point.
            convertView = inflater.inflate(R.layout.personal_newsalert_item, null);
            holder = new FavoriteNewsHolder();

            holder.setTitleLayout((LinearLayout) convertView.findViewById(R.id.rl_title));

            holder.setTitleView((TextView) convertView.findViewById(R.id.tv_title));

            holder.setDateView((TextView) convertView.findViewById(R.id.tv_date));

            holder.setSourceView((TextView) convertView.findViewById(R.id.tv_source));

            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);

            holder.dividerTop = convertView.findViewById(R.id.divider1);

            holder.dividerBottom = convertView.findViewById(R.id.divider2);

            // Tagging the view lets the else branch recover the same holder when the list hands
            // the row back for reuse.
            convertView.setTag(holder);
        } else {
            holder = (FavoriteNewsHolder) convertView.getTag();
        }
        holder.getDateView().setText(((FavoriteNews)items.get(position)).m_mouth);
        // showtitle decides, for each entry, whether titleLayout is shown or removed from layout
        // with GONE; the date text is set either way.
        if(((FavoriteNews)items.get(position)).showtitle){
            holder.getTitleLayout().setVisibility(View.VISIBLE);
        }else{
            holder.getTitleLayout().setVisibility(View.GONE);
        }
        holder.getTitleView().setText(((FavoriteNews)items.get(position)).m_title);
        // Source and time are joined with one space. A null field appears as the text "null"
        // because of string concatenation.
        holder.getSourceView().setText(((FavoriteNews)items.get(position)).m_source +" "+((FavoriteNews)items.get(position)).m_time);

        // Runs on every bind, so rows recycled under the other skin pick up the current colors.
        applySkin();
        return convertView;
    }

    public final void applySkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.contentLayout, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.dividerTop, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.dividerBottom, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase666Color(holder.getDateView(), BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.getSourceView(), BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(holder.getTitleView(), BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Static holder. Its getters and setters are plain field access, while contentLayout and the
     * two dividers are assigned directly.
     */
    public static class FavoriteNewsHolder{
        public LinearLayout titleLayout;
        public TextView dateView;
        public TextView sourceView;
        public TextView titleView;

        public LinearLayout contentLayout;

        public View dividerTop;
        public View dividerBottom;

        public LinearLayout getTitleLayout() {
            return titleLayout;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getSourceView() {
            return sourceView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleLayout(LinearLayout titleLayout) {
            this.titleLayout = titleLayout;
        }

        public void setDateView(TextView dateView) {
            this.dateView = dateView;
        }

        public void setSourceView(TextView sourceView) {
            this.sourceView = sourceView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }
    }
}
