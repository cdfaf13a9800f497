/*
 * Runs a list header that shows summary labels from the response data and turns the user's choices
 * of query type, date range and sort column into one OnBrokerHoldListChangeTypeEvent posted on the
 * default EventBus. The query-type popup, the date radio group and the two column titles each
 * update the shared fields (mSelectQueryType, mSelectDayType, isCurrentSelectMiddle, sortMiddle,
 * sortRight) and then call sortList, which works out the sort code and ascending flag and posts
 * the event. The holder only reports the selection and never reorders rows itself.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JNumber
import com.velverio.market.service.market.response.ResponseBrokerHoldStockList
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterFenbuStickTitleBinding
import com.ixnelia.quotes.stock.event.OnBrokerHoldListChangeTypeEvent
import org.greenrobot.eventbus.EventBus
import unnamed.EmptyViewHelper
import unnamed.SelectPopupUtils

class StockBrokerHoldFenBuViewHolder(var mContext: Context, var mBinding: StockBrokerholdAdapterFenbuStickTitleBinding) : View.OnClickListener {

    var sortMiddle = 0 //0 1 2 // 0:不排序 。 不支持优先正序再倒序
    var sortRight = -1 //-1 0 1;
    /**
     * Tells the popup and date listeners which column's direction to reuse, so changing the query
     * type or range keeps the current sort column.
     */
    private var isCurrentSelectMiddle = false //true -left , false -right

    //when sort middle ,if asc
    // 0 // 0:非asc , asc 1
    private var mAsc = 0

    /**
     * The default 6 is the code sortList gives for query type 3 on the right column, which matches
     * the defaults of mSelectQueryType and isCurrentSelectMiddle.
     */
    private var mSortType = 6
    private var mSelectQueryType: Int = 3 //1，持股股数，2，持股市值，3，持股比例  参照图表
    private var mSelectDayType: Int = 1 //1，一天，5一周，20一个月，60一个季度，240一年
    /**
     * With null data only the query type is stored and the labels keep their old text.
     */
    fun updateFenBuData(currentQueryType: Int, data: ResponseBrokerHoldStockList.DataDTO?) {
        mSelectQueryType = currentQueryType
        if (data != null) {
            // A formatting failure is caught here so the broker count and update time below are
            // still filled.
            try {
                var hold = JNumber.volumeFormatChina(data.marketValue, true)
                mBinding.tvMarketValue.text = mContext.getString(R.string.chigushizhi) + ":" + hold
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var jioru = mContext.getString(R.string.canyujaishu) + ":" + data.num + mContext.getString(R.string.jia)
            mBinding.tvBrokerNum.setText(jioru)


            // An empty updateTime leaves just the label prefix.
            mBinding.tvUpdateTime.setText(mContext.getString(R.string.geng_xin) + if (TextUtils.isEmpty(data.updateTime)) "" else data.updateTime.toString())

        }
    }

    /**
     * This block comes after the property initializers, so initView sees their default values, for
     * example sortRight = -1 for the first icon.
     */
    init {
        initView()
    }

    private fun initView() {
        EmptyViewHelper.getInstance().setSortIcon(mBinding.tvTitleRight, sortRight, mContext)
        initListener()
        changeSkin()
    }

    private fun changeSkin() {
        val csl = ContextCompat.getColorStateList(mContext, R.color.street_goods_radio_btn_text_color_night)
        // Only night skin is handled here, and the day look comes from the layout.
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.rbDate1day.setTextColor(csl)
            mBinding.rbDate1week.setTextColor(csl)
            mBinding.rbDate1month.setTextColor(csl)
            mBinding.rbDate1season.setTextColor(csl)
            mBinding.rbDate1year.setTextColor(csl)
            EmptyViewHelper.getInstance().setRightDrawable(mBinding.tvQueryType, ContextCompat.getDrawable(mContext, R.drawable.icon_nx_arro_down_night))
        }
    }

    private fun initListener() {
        mBinding.tvQueryType.setOnClickListener { view: View ->
            SelectPopupUtils.showBrokerHoldPop(mContext, mBinding.tvQueryType, mSelectQueryType){queryType,queryTypeName->
                mSelectQueryType=queryType
                mBinding.tvQueryType.setText(queryTypeName)
                // The query type feeds into the sort code, so a new event is posted with the
                // current column's direction before the column titles are renamed.
                sortList(if (isCurrentSelectMiddle) sortMiddle else sortRight, isCurrentSelectMiddle)
                changTitleValue()
            }

        }
        setCheckListener()
        // English text is stacked vertically, and other languages sit on one row.
        mBinding.llHeader.orientation = if (BaseConfig.isEn()) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }

    /**
     * Any query type other than 1 to 3 leaves the titles unchanged, and the titles change only
     * from the popup callback.
     */
    private fun changTitleValue() {
        when (mSelectQueryType) {
            1 -> {
                mBinding.tvTitleMiddle.setText(mContext.getString(R.string.chigugushu))
                mBinding.tvTitleRight.setText(mContext.getString(R.string.gushubiandong))
            }
            2 -> {
                mBinding.tvTitleMiddle.setText(mContext.getString(R.string.chigushizhi))
                mBinding.tvTitleRight.setText(mContext.getString(R.string.shizhibiandong))
            }
            3 -> {
                mBinding.tvTitleMiddle.setText(mContext.getString(R.string.chigubili))
                mBinding.tvTitleRight.setText(mContext.getString(R.string.ark_bilibiandong))

            }

        }

    }

    private fun setCheckListener() {
        mBinding.tvTitleRight.setOnClickListener(this)
        mBinding.tvTitleMiddle.setOnClickListener(this)
        // Each button maps to a day count, and the selected button is passed first to
        // setRBFirstCheckOtherUncheck so it stays checked while the others are cleared.
        mBinding.rgDate.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.rb_date_1day) {
                mSelectDayType = 1;
                setRBFirstCheckOtherUncheck(
                        mBinding.rbDate1day, mBinding.rbDate1week, mBinding.rbDate1month, mBinding.rbDate1season, mBinding.rbDate1year
                );
            } else if (checkedId == R.id.rb_date_1week) {
                mSelectDayType = 5;
                setRBFirstCheckOtherUncheck(
                        mBinding.rbDate1week, mBinding.rbDate1day, mBinding.rbDate1month, mBinding.rbDate1season, mBinding.rbDate1year
                )
            } else if (checkedId == R.id.rb_date_1month) {
                mSelectDayType = 20;
                setRBFirstCheckOtherUncheck(
                        mBinding.rbDate1month, mBinding.rbDate1day, mBinding.rbDate1week, mBinding.rbDate1season, mBinding.rbDate1year
                )
            } else if (checkedId == R.id.rb_date_1season) {
                mSelectDayType = 60;
                setRBFirstCheckOtherUncheck(
                        mBinding.rbDate1season, mBinding.rbDate1month, mBinding.rbDate1day, mBinding.rbDate1week, mBinding.rbDate1year
                );
            } else if (checkedId == R.id.rb_date_1year) {
                mSelectDayType = 240;
                setRBFirstCheckOtherUncheck(
                        mBinding.rbDate1year, mBinding.rbDate1season, mBinding.rbDate1month, mBinding.rbDate1day, mBinding.rbDate1week
                );
            }
            // This is posted for every check change. An unmatched id keeps the previous
            // mSelectDayType.
            sortList(if (isCurrentSelectMiddle) sortMiddle else sortRight, isCurrentSelectMiddle)
        }

    }

    /**
     * The sort code pairs query type with column: type 1 gives 1 for the middle and 2 for the
     * right, type 2 gives 3 and 4, and type 3 gives 5 and 6. Any other type keeps the previous
     * code.
     */
    private fun sortList(dir: Int, isMiddle: Boolean) {
        //when sort middle ,if asc
        // 0:非asc , asc 1
        when (mSelectQueryType) {
            1 ->         // 0:非asc , asc 1
                mSortType = if (isMiddle) 1 else 2

            2 ->     // 0:非asc , asc 1
                mSortType = if (!isMiddle) 4 else 3

            3 ->   // 0:非asc , asc 1
                mSortType = if (isMiddle) 5 else 6
        }

        // Only -1, 0 and 1 are mapped. Any other dir, such as the 2 that sortMiddle can hold,
        // leaves mAsc at its previous value.
        when (dir) {

            -1, 0   //0:非asc , asc 1
            -> mAsc = 0
            1 -> mAsc = 1   //0:非asc , asc 1

        }

        // Example: query type 2, the 1-week range and a right-column direction of 1 give an event
        // of (2, 5, 1, 4).
        var event: OnBrokerHoldListChangeTypeEvent = OnBrokerHoldListChangeTypeEvent(mSelectQueryType!!, mSelectDayType, mAsc, mSortType);
        EventBus.getDefault().post(event);

    }

    override fun onClick(v: View) {
        // Clicking one title resets the other column's state and redraws both icons, so at most
        // one column shows an active sort, and then the clicked column's new state is posted.
        if (v.id == R.id.tv_title_middle) {
            sortRight = 0
            isCurrentSelectMiddle = true
            sortMiddle = EmptyViewHelper.getInstance().nextSortState(sortMiddle)
            EmptyViewHelper.getInstance().setSortIcon(mBinding.tvTitleMiddle, sortMiddle, mContext)
            EmptyViewHelper.getInstance().setSortIcon(mBinding.tvTitleRight, sortRight, mContext)
            sortList(sortMiddle, isCurrentSelectMiddle)
        } else if (v.id == R.id.tv_title_right) {
            isCurrentSelectMiddle = false
            // The middle column is reset to 0 here, while the right column is reset to 0 in the
            // middle branch, which also differs from sortRight's initial -1.
            sortMiddle = 0
            sortRight = EmptyViewHelper.getInstance().nextSortState(sortRight)
            EmptyViewHelper.getInstance().setSortIcon(mBinding.tvTitleMiddle, sortMiddle, mContext)
            EmptyViewHelper.getInstance().setSortIcon(mBinding.tvTitleRight, sortRight, mContext)
            sortList(sortRight, isCurrentSelectMiddle)
        }
    }

}
