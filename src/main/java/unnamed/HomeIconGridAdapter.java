/*
 * Shows one page of a shared home-menu icon list in a grid; page and pageSize turn a grid position
 * into a list index. getView inflates a layout chosen by menuType, binds the label, sets the cell
 * width, loads the icon and badges, and wires clicks to handleItemClick. The "moreMenu" entry
 * shows a red dot until its first click sets a preference flag. handleItemClick updates that flag
 * or records the last clicked menu, then opens H5 links in the system browser, through an
 * IBTradeRouter, or through HomeIconRouter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.event.ChangeHomeIconsSuccessEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.MaskableImageView;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.home.utils.HomeViewUtils;
import com.ixnelia.module_home.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeIconGridAdapter extends BaseAdapter {
    public final Context context;
    public List items;
    /**
     * Zero-based page index; every position is offset by page * pageSize.
     */
    public int page;
    public int pageSize;
    /**
     * 0, 2 and any other value choose different layouts and cell widths; 1 also changes text
     * color, text size handling and English label wrapping.
     */
    public final int menuType;
    public LayoutInflater inflater;

    /**
     * The inflater is not created here; getView sets it on each call.
     */
    public HomeIconGridAdapter(Context context, List items, int page, int pageSize, int menuType) {
        this.context = context;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
        this.menuType = menuType;
        notifyDataSetChanged();
    }

    /**
     * menuType 1 uses white text by day, and every other type uses dark text by day; night skin
     * switches both to their night colors.
     */
    public final void applyTextColor(MenuItemHolder holder) {
        if (menuType == 1) {
            holder.label.setTextColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.white));
        } else {
            holder.label.setTextColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_CCCCCC : R.color.jyb_base_color_333));
        }
    }

    /**
     * Must run after the label is bound, because the size depends on the text length. For example,
     * a 5-character label gets 12 and a 6-character label gets 10; menuType 1 keeps its layout
     * size.
     */
    public final void adjustTextSize(MenuItemHolder holder) {
        if (menuType != 1) { // Only for menuType != 1
            int labelLength = holder.label.getText().toString().length();
            if (labelLength >= 6) {
                holder.label.setTextSize(10);
            } else {
                holder.label.setTextSize(12);
            }
        }
    }

    @Override
    public int getCount() {
        // With 10 items and pageSize 8, page 0 gives 8 because 10 > 8, and page 1 gives 10 - 8 = 2
        // because 10 > 16 is false. With exactly 16 items, page 1 takes the else branch and still
        // returns 8.
        if (items.size() > (page + 1) * pageSize) { // Enough items for a full page
            return pageSize;
        } else { // Remaining items only partially fill the page
            return items.size() - page * pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position + (page * pageSize));
    }

    @Override
    public long getItemId(int position) {
        // The absolute list index is used, so ids stay distinct across pages.
        return position + (page * pageSize);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MenuItemHolder holder;
        Context curContext = parent.getContext();
        // Inflation uses the adapter's context, while image loading and clicks use curContext from
        // the parent.
        inflater = LayoutInflater.from(context);

        // Create or recycle the view
        if (convertView == null) {
            // container, label, icon and recommendIcon are later used without null checks, so each
            // chosen layout must define these ids; redDot only goes through the null-tolerant
            // setViewVisibility.
            if (menuType == 0) {
                convertView = inflater.inflate(R.layout.home_gridview_menu_item, parent, false);
            } else if (menuType == 2) {
                convertView = inflater.inflate(R.layout.home_gridview_all_menu_item, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.home_gridview_fourmenu_item, parent, false);
            }
            holder = new MenuItemHolder();
            holder.container = convertView.findViewById(R.id.pageview_container);
            holder.label = convertView.findViewById(R.id.textView);
            holder.icon = convertView.findViewById(R.id.imageView);
            holder.recommendIcon = convertView.findViewById(R.id.iv_recommendIcon);
            holder.redDot = convertView.findViewById(R.id.red_dot_iv);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemHolder) convertView.getTag();
        }

        // Bind data to the view
        int dataPosition = position + (page * pageSize); // Adjust for pagination
        final ResponseHomeIconList.DataBean.ListBean user = (ResponseHomeIconList.DataBean.ListBean) items.get(dataPosition);
        EmptyViewHelper.getInstance().bindLabel(holder.label, user);
        // English labels in menuType 1 may wrap to two centered lines.
        if (BaseConfig.isEn() && menuType == 1) {
            holder.label.setMaxLines(2);
            holder.label.setGravity(Gravity.CENTER);
        }
        int windowwidth = DensityUtil.getWindowsWidth(context);

        // Calculate item width for columns
        switch (menuType) {
        case 0:
            // If dp2px(12f) is 36 and there are 4 columns, a 1080px window gives (1080 - 72) / 4 =
            // 252px per cell.
            int cellWidth = (windowwidth - CommUtilsKtKt.dp2px(12f) * 2) / HomeViewUtils.INSTANCE.getHomeMenuShowColum();
            ViewGroup.LayoutParams lp_0 = holder.container.getLayoutParams();
            lp_0.width = cellWidth;
            holder.container.setLayoutParams(lp_0);
            break;
        case 1:
            // Divides by the size of the whole list, not the page, so 4 items in a 1080px window
            // get 270px each.
            cellWidth = windowwidth / items.size();
            ViewGroup.LayoutParams lp_1 = holder.container.getLayoutParams();
            lp_1.width = cellWidth;
            holder.container.setLayoutParams(lp_1);
            break;
        default:
            // Any other menuType fixes four cells across the window.
            cellWidth = windowwidth / 4;
            ViewGroup.LayoutParams lp_default = holder.container.getLayoutParams();
            lp_default.width = cellWidth;
            holder.container.setLayoutParams(lp_default);
            break;
        }

        // Set click listeners
        bindClickListeners(curContext, holder, user);

        // Load icon images
        if (TextUtils.equals(user.ResourceType, "moreMenu")) {
            // The more entry uses a bundled drawable, and its red dot stays visible until
            // handleItemClick sets FLAG_ISShowHomeMenuRed to true.
            Glide.with(curContext).load(R.drawable.home_memu_more_icon).into(holder.icon);
            final String showRedDotTimeStamp = curContext.getString(R.string.forceShowGuideVersion);
            boolean isNeedShowRedDot = JPreferences.getInstance(curContext).getBoolean("FLAG_ISShowHomeMenuRed", false);
            if (!isNeedShowRedDot) {
                setViewVisibility(holder.redDot, View.VISIBLE);
            } else {
                setViewVisibility(holder.redDot, View.GONE);
            }
        } else {
            // Handle other types of resources
            if (BaseConfig.IS_NIGHT_SKIN) {
                ImageLoaderUtil.displayImage(curContext, user.MenuIconNew, holder.icon, R.drawable.icon_home_menu_default_night);
            } else {
                ImageLoaderUtil.displayImage(curContext, user.MenuIconNew, holder.icon, R.drawable.icon_home_menu_default);
            }
            // Other resources don't need red dot display
            setViewVisibility(holder.redDot, View.GONE);
        }

        // Handle recommendIcon image view
        if (!TextUtils.isEmpty(user.RecommendIcon)) {
            // Visibility is set in both branches so a recycled view does not keep a stale badge.
            holder.recommendIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(curContext, user.RecommendIcon, holder.recommendIcon);
        } else {
            holder.recommendIcon.setVisibility(View.GONE);
        }

        // Adjust text size
        adjustTextSize(holder);
        // Apply text color
        applyTextColor(holder);
        return convertView;
    }

    /**
     * Both the container and the icon get the same debounced handler, so a tap on either one
     * routes the same item.
     */
    public final void bindClickListeners(final Context curContext, MenuItemHolder holder, final ResponseHomeIconList.DataBean.ListBean user) {
        CommViewKtKt.debounceClickListener(holder.container, view -> {
            handleItemClick(user, curContext);
            return null;
        });
        CommViewKtKt.debounceClickListener(holder.icon, view -> {
            handleItemClick(user, curContext);
            return null;
        });
    }

    /**
     * place is resolved before routing and is passed only on the HomeIconRouter paths.
     */
    public final void handleItemClick(ResponseHomeIconList.DataBean.ListBean getdata, Context curContext) {
        String place = EmptyViewHelper.getInstance().resolveBuryingPointPlace(getdata);
        if (TextUtils.equals(getdata.ResourceType, "moreMenu")) {
            // Only the first click changes state: it stores the flag and posts a sticky
            // ChangeHomeIconsSuccessEvent, so subscribers registered later still receive it. Later
            // clicks skip this block.
            boolean isNeedShowRedDot = JPreferences.getInstance(curContext).getBoolean("FLAG_ISShowHomeMenuRed", false);
            if (!isNeedShowRedDot) {
                JPreferences.getInstance(curContext).setBoolean("FLAG_ISShowHomeMenuRed", true);
                EventBus.getDefault().postSticky(new ChangeHomeIconsSuccessEvent());
            }
        } else {
            // Items with IsTop == 1 are not recorded as the last clicked menu.
            if (getdata.IsTop != 1) {
                HomeMenuHelper.recordLastClickedMenu(curContext, getdata);
            }
        }

        // The direct H5 handling applies only outside trade-book mode, with isJointParam "0" and
        // ResourceType "H5"; every other item goes to HomeIconRouter.
        if (!BaseApplication.isTradeBook() && TextUtils.equals(getdata.isJointParam, "0") && TextUtils.equals(getdata.ResourceType, "H5")) {
            // BrowserWay "1" opens RedirectLink in an external viewer through ACTION_VIEW.
            if (TextUtils.equals(getdata.BrowserWay, "1")) {
                Uri contentUrl = Uri.parse(getdata.RedirectLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, contentUrl);
                curContext.startActivity(intent);
            } else {
                // Otherwise the URL goes to the open-account web page through the located router
                // with the current broker key, and HomeIconRouter is the fallback when no router
                // is registered.
                IBTradeRouter iBTradeRouter = ServiceLocator.getInstance().get(IBTradeRouter.class);
                if (iBTradeRouter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getdata.RedirectLink);
                    iBTradeRouter.startOpenAccountWebActivity(AccountUtils.getBrokerKey(), bundle);
                } else {
                    HomeIconRouter.handleHomeIconClick(curContext, getdata.ResourceType, getdata.RedirectLink, place, getdata.BrowserWay);
                }
            }
        } else {
            HomeIconRouter.handleHomeIconClick(curContext, getdata.ResourceType, getdata.RedirectLink, place, getdata.BrowserWay);
        }
    }

    /**
     * A null view is skipped, so layouts without a red-dot view still bind.
     */
    public final void setViewVisibility(ImageView view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Stored in the row view's tag, so recycled rows skip the findViewById lookups.
     */
    public class MenuItemHolder {
        public RelativeLayout container;
        public TextView label;
        public MaskableImageView icon;
        public ImageView recommendIcon;
        public ImageView redDot;
    }
}
