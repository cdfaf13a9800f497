/*
 * Shows one list row that holds a horizontal list of cards, each styled by its type and position.
 * onCreateViewHolder inflates the row, keeps the holder, and wires the inner list through
 * setupCardAdapter, bindCardAdapter and bindCardHolder. Data sent to updateJyqData is stored in
 * mList. If a holder is kept, the data is pushed straight into it; otherwise onBindViewHolder
 * applies it later. The bind steps read BaseConfig.IS_NIGHT_SKIN each time, so a skin switch shows
 * only after the cards are bound again, which changeSkin triggers.
 */
package com.ixnelia.home.newhome.delegateadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.getDp
import com.velverio.market.util.setColor
import com.velverio.market.util.setImageBackgroundWithNightDay
import com.velverio.market.util.setVisible
import com.velverio.market.view.JyQSpaceItemDecoration
import com.ixnelia.home.bean.HomeCardTypeBean
import com.ixnelia.home.newhome.viewholder.HomeCardJYQItemViewHolder
import com.ixnelia.home.newhome.viewholder.HomeCardYanBaoItemViewHolder
import com.ixnelia.home.newhome.viewholder.HomeEnterpriseItemViewHolder
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeCardTypeEnterpriseItemBinding
import com.ixnelia.module_home.databinding.HomeCardTypeJyqItemBinding
import com.ixnelia.module_home.databinding.HomeCardTypeYanbaoActivityItemBinding

class HomeHorizontalCardAdapter : BaseDelegateAdapter<HomeHorizontalCardAdapter.ViewHolder>() {

    /**
     * Last list given to updateJyqData; while it is null, onBindViewHolder leaves visibility and
     * cards as they are.
     */
    private var mList: ArrayList<HomeCardTypeBean>? = null
    /**
     * Only the most recently created row holder; updateJyqData and changeSkin act on it directly.
     */
    var viewHolder: ViewHolder? = null

    companion object{
        /**
         * The returned layout id also serves as the BRV view type: type 1 gives jyq, 2 gives
         * yanbao activity, 3 gives enterprise, and any other value falls back to the jyq layout.
         */
        private fun getCardLayoutId(bean: HomeCardTypeBean, position: Int): Int {

            return when (bean.type) {
                1 -> {
                    R.layout.home_card_type_jyq_item
                }
                2 -> {
                    R.layout.home_card_type_yanbao_activity_item
                }
                3 -> {
                    R.layout.home_card_type_enterprise_item
                }
                else -> {
                    R.layout.home_card_type_jyq_item
                }
            }
        }

        /**
         * The outer adapter is passed in because companion functions have no instance, yet
         * setItemState is reachable from here.
         */
        private fun bindCardAdapter(
            adapter: HomeHorizontalCardAdapter,
            adapter1: BindingAdapter,
            view: RecyclerView
        ) {
            adapter1.addType<HomeCardTypeBean>(::getCardLayoutId)
            adapter1.onBind { bindCardHolder(adapter, adapter1, this) }
        }

        private fun bindCardHolder(
            adapter: HomeHorizontalCardAdapter,
            adapter1: BindingAdapter,
            holder: BindingAdapter.BindingViewHolder
        ){
            val model = holder.getModel<HomeCardTypeBean>()
            // Branching on the layout id tells each branch which binding class the recycled card
            // view holds.
            when (holder.itemViewType) {
                R.layout.home_card_type_jyq_item -> {

                    // The first bind stores the binding in holder.viewBinding, and later binds of
                    // the same view cast and reuse it. The cast holds because a view is only
                    // recycled within its own view type.
                    val viewBinding =
                        if (holder.viewBinding == null) HomeCardTypeJyqItemBinding.c(holder.itemView)
                            .also { holder.viewBinding = it } else holder.viewBinding as HomeCardTypeJyqItemBinding
                    // Set on every bind, so rebinding after a skin switch restyles the card.
                    viewBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                    HomeCardJYQItemViewHolder(
                        viewBinding,
                        model
                    ).setBackgroundState(holder.bindingAdapterPosition)
                    // itemCount here is the inner list's count, which lets a single card stretch
                    // to full width.
                    adapter.setItemState(
                        holder.bindingAdapterPosition,
                        adapter1.itemCount,
                        viewBinding.clCard,
                        viewBinding.tvTitle
                    )
                }
                R.layout.home_card_type_yanbao_activity_item -> {

                    val viewBinding =
                        if (holder.viewBinding == null) HomeCardTypeYanbaoActivityItemBinding.c(
                            holder.itemView
                        )
                            .also { holder.viewBinding = it } else holder.viewBinding as HomeCardTypeYanbaoActivityItemBinding
                    viewBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                    viewBinding.tvContent.apply {
                        text =
                            model.content
                    }
                    HomeCardYanBaoItemViewHolder(
                        viewBinding,
                        model
                    ).setBackgroundState(holder.bindingAdapterPosition)
                    adapter.setItemState(
                        holder.bindingAdapterPosition,
                        adapter1.itemCount,
                        viewBinding.clCard,
                        viewBinding.tvTitle
                    )
                }
                R.layout.home_card_type_enterprise_item -> {

                    val viewBinding =
                        if (holder.viewBinding == null) HomeCardTypeEnterpriseItemBinding.c(
                            holder.itemView
                        )
                            .also { holder.viewBinding = it } else holder.viewBinding as HomeCardTypeEnterpriseItemBinding
                    viewBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                    // The helper is only constructed, and the object it returns is not kept.
                    HomeEnterpriseItemViewHolder(viewBinding, model)
                    adapter.setItemState(
                        holder.bindingAdapterPosition,
                        adapter1.itemCount,
                        viewBinding.clCard,
                        viewBinding.tvTitle
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun setCardData(viewHolder: ViewHolder, list: ArrayList<HomeCardTypeBean>){
        viewHolder.recyclerViewNew.bindingAdapter.models = list
    }

    private fun setupCardAdapter(
    ): BindingAdapter.(view: RecyclerView) -> Unit {
        return {
            bindCardAdapter(this@HomeHorizontalCardAdapter, this, it)
        }

    }

    /**
     * For a lone card, the original width is saved once in a tag keyed by R.id.ll_newstock_jyq,
     * and the width is set to MATCH_PARENT. With two or more cards, any saved width is restored.
     * This matters because a stretched card view can be recycled into a longer list.
     */
    private fun setItemState(position: Int, itemCount: Int, rlNewstockJyq: ConstraintLayout, tvTitle: TextView) {
        if (itemCount == 1 ) {
            val paramsb = rlNewstockJyq.layoutParams
            if (rlNewstockJyq.getTag(R.id.ll_newstock_jyq) == null) rlNewstockJyq.setTag(R.id.ll_newstock_jyq, paramsb.width)
            paramsb.width = ViewGroup.LayoutParams.MATCH_PARENT
            rlNewstockJyq.layoutParams = paramsb
        } else {
            (rlNewstockJyq.getTag(R.id.ll_newstock_jyq) as? Int)?.let { width ->
                val paramsb = rlNewstockJyq.layoutParams
                paramsb.width = width
                rlNewstockJyq.layoutParams = paramsb
            }
        }

        // Looks alternate by position: positions 0 and 2 get the yanbao background and the
        // color_97761E title, while 1 and 3 get the jyq background and a skin-dependent title
        // colour.
        if (position % 2 == 0) {
            rlNewstockJyq.setImageBackgroundWithNightDay(R.drawable.home_card_yanbao_bg_night, R.drawable.home_card_yanbao_bg_day)
            tvTitle.setColor(R.color.color_97761E)
        } else {
            rlNewstockJyq.setImageBackgroundWithNightDay(R.drawable.home_card_jyq_bg_night, R.drawable.home_card_jyq_bg_day)
            ChangeSkinUtils.getInstance().set233a68To308Color(tvTitle, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /**
     * The header layout and the card list are always shown or hidden together.
     */
    private fun setJyQVisible(viewHolder: ViewHolder, isVisible: Boolean){
        viewHolder.ll_newstock_jyq.setVisible(isVisible)
        viewHolder.recyclerViewNew.setVisible(isVisible)
    }

    //切换主题
    fun changeSkin() {
        // Nothing happens until a row holder exists; assigning the stored list again rebinds the
        // cards under the current skin flag.
        viewHolder?.let {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(it.ll_newstock_jyq, BaseConfig.IS_NIGHT_SKIN)
            mList?.let {list->
                setCardData(it, list)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 203
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.home_adapter_layout_horizontal_card_type, parent, false)
        val holder = ViewHolder(view)
        // Keeping the holder lets updateJyqData push data without a row rebind; each later create
        // replaces it.
        viewHolder = holder
        val decoration = JyQSpaceItemDecoration(10.getDp(), 12.getDp())
        holder.recyclerViewNew.addItemDecoration(decoration)
        // The setup block runs with the new BindingAdapter as its receiver, which is how
        // bindCardAdapter gets adapter1.
        viewHolder?.recyclerViewNew?.linear(RecyclerView.HORIZONTAL)?.setup(setupCardAdapter())

        return holder
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Card data is pushed through updateJyqData into the kept holder; any stored list is applied here too.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(holder.ll_newstock_jyq, BaseConfig.IS_NIGHT_SKIN)
        // An empty list hides the section but leaves the previous card models in place.
        mList?.let { list ->
            setJyQVisible(holder, list.isNotEmpty())
            if (list.isNotEmpty()) setCardData(holder, list)
        }
    }

    /**
     * With a kept holder, a non-empty list shows the section and replaces the cards, while a null
     * or empty list hides it. With no holder, position 0 is rebound so that onBindViewHolder
     * applies mList.
     */
    fun updateJyqData(carList: ArrayList<HomeCardTypeBean>?){
        mList = carList
        viewHolder?.let {
            if (carList!=null&&!carList.isEmpty()) {
                setJyQVisible(it, true)
                setCardData(it, carList)
            }else{
                setJyQVisible(it, false)
            }
        }?:notifyItemChanged(0)
    }

     /**
      * Both views are looked up once per row view, and the !! assertions throw at creation if
      * either id is absent from the layout.
      */
     class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ll_newstock_jyq: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_newstock_jyq)!!
        var recyclerViewNew: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_new)!!
    }
}
