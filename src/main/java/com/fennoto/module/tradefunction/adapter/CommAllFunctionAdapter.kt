/*
 * Binds a grouped grid of trade function menus in a RecyclerView. View types 3, 4 and 5 are menu
 * entries that wrap a ListBean in a GroupItem, and type 6 is a group header with a title. For each
 * row, convert picks a day or night text colour, then fills in either the entry's icon, localized
 * name and red-dot badge, or the header's title. Taps on an entry go to the TradeIconCallback set
 * through setPersenter, and setData swaps the whole list and redraws every row.
 */
package com.fennoto.module.tradefunction.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.fennoto.module.dataservice.socket.response.TradeIconListResponse.DataBean.ListBean
import com.fennoto.module.tradefunction.R
import unnamed.GroupHeader
import unnamed.GroupItem
import unnamed.ResourceUtils
import unnamed.TradeIconCallback

class CommAllFunctionAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Receives menu taps; while it is null, taps do nothing because the call goes through a safe
     * call.
     */
    var mPersenter: TradeIconCallback? = null

    fun setPersenter(persenter: TradeIconCallback) {
        mPersenter = persenter
    }

    /**
     * Used only to load remote icons, and stays null when the primary constructor is used.
     */
    var context: Context? = null
    /**
     * Types 3, 4 and 5 share one entry layout and type 6 uses the header layout; only this
     * constructor registers these layouts.
     */
    constructor(context: Context, data: List<MultiItemEntity>) : this(data) {
        this.context = context
        addItemType(
            3,
            R.layout.btrade_trade_function_item
        )
        addItemType(
            4,
            R.layout.btrade_trade_function_item
        )
        addItemType(
            5,
            R.layout.btrade_trade_function_item
        )
        addItemType(6, R.layout.btrade_all_operation_head_item)
    }

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        // 菜单点击事件处理
        fun handleMenuClick(bean: ListBean, view: View) {
            mPersenter?.click(view.context, bean)
        }

        // Resolved once per bound row, before the type branch, and applied to both entry names and
        // header titles.
        val color = if (BaseConfig.IS_NIGHT_SKIN) {
            ResourceUtils.getColor2(R.color.jyb_base_color_ccc)  // 夜间模式颜色
        } else {
            ResourceUtils.getColor2(R.color.jyb_base_color_333)  // 日间模式颜色
        }
        when (holder.itemViewType) {
            3, 4, 5 -> {
                // Unchecked cast: an item bound as type 3, 4 or 5 must be a GroupItem, otherwise
                // binding throws ClassCastException.
                item as GroupItem<ListBean>
                val bean = item.bean
                // 多语言处理
                val title = getMenuTitleByLanguageType(bean)
                val ivPic = holder.getView<ImageView>(R.id.imageView)
                // An empty remote icon path falls back to the bundled drawable id in MenuIconNewD;
                // otherwise the path is loaded into the view.
                if (TextUtils.isEmpty(bean.MenuIconNew)) {
                    ivPic.setImageResource(bean.MenuIconNewD)
                } else {
                    ImageLoaderUtil.displayImage(context, bean.MenuIconNew, ivPic)
                }
                holder.setText(R.id.tv_name, title)
                holder.setOnClickListener(R.id.menu_container) { v -> handleMenuClick(bean, v) }
                holder.setTextColor(R.id.tv_name, color)
                // Both branches set visibility and text because rows are recycled; a count of 0 or
                // below hides the badge and clears any number left from an earlier bind, while a
                // count of 3 shows "3".
                if (bean.redDotNum > 0) {
                    holder.setVisible(R.id.tv_redDotNum, true)
                    holder.setText(R.id.tv_redDotNum, bean.redDotNum.toString())
                } else {
                    holder.setVisible(R.id.tv_redDotNum, false)
                    holder.setText(R.id.tv_redDotNum, "")
                }
            }

            6 -> {
                val title = (item as GroupHeader).title
                holder.setText(R.id.tv_grouptitle, item.title)
                holder.setTextColor(R.id.tv_grouptitle, color)
                //其他非第一条数据 显示标题且上边距
                if (!TextUtils.isEmpty(title) && holder.absoluteAdapterPosition != 0) {
                    holder.setGone(R.id.tv_grouptitle, true)
                } else {
                    holder.setGone(R.id.tv_grouptitle, false)
                }
            }
        }
    }


    /**
     * Language type 1 gives EName, 3 gives ChtName, and any other value, such as 0 or 2, gives
     * ChsName.
     */
    fun getMenuTitleByLanguageType(listBean: ListBean): String =
        when (LanguageUtil.getInstance().languageType) {
            1 -> listBean.EName
            3 -> listBean.ChtName
            else -> listBean.ChsName
        }

    /**
     * Replaces the list reference and redraws every row, with no per-item change animations.
     */
    fun setData(data: List<MultiItemEntity>) {
        mData = data
        notifyDataSetChanged()
    }


}
