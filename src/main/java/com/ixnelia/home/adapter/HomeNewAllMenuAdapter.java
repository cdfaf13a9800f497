/*
 * Binds the multi-type rows of the all-menus list. Each row's layout comes from its item type, and
 * convert binds it by that type. Titles come from MenuTitleItem and menus from the ListBean inside
 * HomeMenuMultiItemEntity. Text colour and the default icon follow BaseConfig.IS_NIGHT_SKIN as
 * read at bind time, so a skin change shows only once rows are rebound.
 */
package com.ixnelia.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.bean.HomeMenuMultiItemEntity;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.module_home.R;

import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.HomeIconRouter;
import unnamed.HomeMenuHelper;
import unnamed.MenuTitleItem;

/**
 * The all-menus page's grid: the top placeholder row (2), each group's title (6) and its menus
 * (4), and the recently used menus (5). A click on a menu records it as recently used and opens
 * it as the home menu does.
 */
public class HomeNewAllMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final Context context;

    public HomeNewAllMenuAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;
        // Types 4 and 5 share one layout and the same binding in convert.
        addItemType(2, R.layout.home_item_menu_placeholder);
        addItemType(4, R.layout.home_item_allmenu);
        addItemType(5, R.layout.home_item_allmenu);
        addItemType(6, R.layout.home_item_menu_title_group);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        int textColor = context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        switch (holder.getItemViewType()) {
            case 6:
                // Every type-6 item must be a MenuTitleItem; any other item here throws
                // ClassCastException.
                holder.setText(R.id.tv_grouptitle, ((MenuTitleItem) item).title);
                holder.setTextColor(R.id.tv_grouptitle, textColor);
                break;
            case 4:
            case 5:
                // Items of types 4 and 5 must likewise be HomeMenuMultiItemEntity. bean is final
                // so the click listener keeps the bean of this bind.
                final ResponseHomeIconList.DataBean.ListBean bean = ((HomeMenuMultiItemEntity) item).listBean;
                // An entity without a bean leaves the row unbound, so a recycled view keeps the
                // icon, text and click listener of the row it last showed.
                if (bean == null) {
                    break;
                }
                ImageView imageView = holder.getView(R.id.imageView);
                // The night or day default drawable is passed together with the icon address.
                ImageLoaderUtil.displayImage(context, bean.MenuIconNew, imageView,
                        BaseConfig.IS_NIGHT_SKIN ? R.drawable.icon_home_menu_default_night : R.drawable.icon_home_menu_default);
                holder.setText(R.id.tv_name, EmptyViewHelper.getInstance().getDisplayName(bean))
                        .setTextColor(R.id.tv_name, textColor)
                        .setOnClickListener(R.id.menu_container, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeMenuHelper.recordLastClickedMenu(context, bean);
                                // Navigation gets the bean's resource type, link and browser way,
                                // plus the display name worked out again at click time.
                                HomeIconRouter.handleHomeIconClick(context, bean.ResourceType, bean.RedirectLink,
                                        EmptyViewHelper.getInstance().getDisplayName(bean), bean.BrowserWay);
                            }
                        });
                break;
            default:
                break;
        }
    }
}
