/*
 * A grid adapter that shows one page of icon menu items out of a shared list. page selects which
 * slice of pageSize items the grid sees. getCount, getItem and getItemId shift positions by page *
 * pageSize. getView sizes each cell by pageSize, binds the text, icon and a red dot, and sends
 * taps to routing. The red dot marks two named resource types until their preference flag is set
 * on the first tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.quotes.R;

import java.util.List;

public class PagedIconGridAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public List items;

    public int pageSize;

    public int page;

    public ItemClickListener clickListener;

    public Context context;

    public String selectedType;


    public PagedIconGridAdapter(Context context, List items, int page,String selectedType,int pageSize) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.page = page;
        this.selectedType = selectedType;
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A full page unless the list ends inside it: with 23 items and pageSize 10, page 0 gets
        // 10 and page 2 gets 23 − 20 = 3.
        return items.size() > (page + 1) * pageSize ? pageSize : items.size()
                - (page * pageSize);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i + page * pageSize);
    }

    @Override
    public long getItemId(int i) {
        return i + page * pageSize;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        final ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.market_comm_menu_item_gridview2, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // pos counts within the page, so it is shifted back to an index in the shared list.
        final int position = pos + page * pageSize;
        final ResponseHomeIconList.DataBean.ListBean item = (ResponseHomeIconList.DataBean.ListBean) items.get(position);
        EmptyViewHelper.getInstance().bindMenuItem(holder.title,item);
        //适配格子的宽高
        int screenWidth = DensityUtil.getWindowsWidth(context);
        int childWidth = 0;//格子的宽
        int childHeight = 0;//格子的高
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        // Height is 80 dp, or 90 dp when BaseConfig.isEn(). pageSize 4 divides the screen width by
        // four, and pageSize 10 uses a fixed 75 dp width with 70 or 80 dp height. Any other size
        // divides by five, so a 1080 px screen gives 270 px or 216 px cells.
        childHeight = CommUtilsKtKt.getDp(BaseConfig.isEn() ? 90 : 80);
        if (pageSize == 4) {
            childWidth = screenWidth / 4;
        } else if (pageSize == 10) {
            childWidth = CommUtilsKtKt.getDp(75);
            childHeight = CommUtilsKtKt.getDp(BaseConfig.isEn()?80:70);
        } else {
            childWidth = screenWidth / 5;
        }
        layoutParams.width = childWidth;
        //格子内部间距调整
        int size = CommUtilsKtKt.getDp(BaseConfig.isEn() ? 5 : 2);
        BindingUtils.setViewPaddingHorizontal(holder.title, size);
        layoutParams.height = childHeight;
        holder.container.setLayoutParams(layoutParams);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickListener fires only when the item's ResourceType equals selectedType, but
                // routing through HomeIconRouter happens on every tap.
                if (clickListener != null && item.ResourceType.equals(selectedType)) {
                    clickListener.onItemClick(item.ResourceType);
                }

                String extra = EmptyViewHelper.getInstance().resolveBuryingPointPlace(item);
                HomeIconRouter.handleHomeIcon(context,item.ResourceType, item.RedirectLink, extra);

                    // The first tap on either flagged resource type stores its flag and redraws,
                    // so the next getView hides that item's red dot.
                    if (item.ResourceType.equals("cryptocurrencyETFHK")&&!JPreferences.getInstance(context).getBoolean("cryptocurrencyETFHK", false)) {
                        JPreferences.getInstance(context).setBoolean("cryptocurrencyETFHK",true);
                        notifyDataSetChanged();
                    }
                if (item.ResourceType.equals("cryptocurrencyETFUS")&&!JPreferences.getInstance(context).getBoolean("cryptocurrencyETFUS", false)) {
                    JPreferences.getInstance(context).setBoolean("cryptocurrencyETFUS",true);
                    notifyDataSetChanged();
                }
            }
        });
        // Visibility is set on every bind, GONE included, because a recycled cell may still show
        // the dot from a previous item.
        if(item.ResourceType.equals("cryptocurrencyETFHK")&&!JPreferences.getInstance(context).getBoolean("cryptocurrencyETFHK", false)){
            holder.redDot.setVisibility(View.VISIBLE);
        }else if(item.ResourceType.equals("cryptocurrencyETFUS")&&!JPreferences.getInstance(context).getBoolean("cryptocurrencyETFUS", false)){
            holder.redDot.setVisibility(View.VISIBLE);
        }else {
            holder.redDot.setVisibility(View.GONE);
        }
        ImageLoaderUtil.displayImage(context, item.MenuIconNew, holder.icon);
        applySkin(holder);
        // The size is chosen from the title's current text, so this runs after bindMenuItem has
        // been given the title.
        updateTextSize(holder);
        return convertView;
    }

    public final void applySkin(ItemViewHolder holder) {
        ChangeSkinUtils.getInstance().setBase333Color(holder.title, BaseConfig.IS_NIGHT_SKIN);
    }

    public final void updateTextSize(ItemViewHolder holder) {
        int size = holder.title.getText().toString().length();
        // Titles of 6 to 8 characters get 11, longer ones 10 and shorter ones 12, in scaled
        // pixels, the default unit of setTextSize.
        if (size >= 6 && size <= 8) {
            holder.title.setTextSize(11f);
        } else if (size > 8) {
            holder.title.setTextSize(10f);
        } else {
            holder.title.setTextSize(12f);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public class ItemViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView recommendIcon;
        public ImageView redDot;
        public View container;

        public ItemViewHolder(View view) {
            container = view.findViewById(R.id.pageview_container);
            title = (TextView) view.findViewById(R.id.textView);
            icon = (ImageView) view.findViewById(R.id.imageView);
            redDot = (ImageView) view.findViewById(R.id.ivredpoint);
            recommendIcon = (ImageView) view.findViewById(R.id.iv_recommendIcon);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }
}
