/*
 * Fills a list inside an inflated table binding from a ResponseNewStockTable and wires the
 * header's table-open and expand controls. It uses the BRV setup DSL with one row type. Each row's
 * onBind reads the shared mIsExtend flag and BaseConfig.IS_NIGHT_SKIN to choose visibilities and
 * drawables, so toggleExtend has to call notifyDataSetChanged after changing the flag. Sponsor
 * text is split into separate inflated views, and each one opens a sponsor-project screen. Row and
 * header actions live in companion helpers that launch activities or route calls. Opening the
 * table screen and expanding rows both require login when MarketApplication.isTradeBook() is true.
 */
package com.ixnelia.module_newstock.viewholder

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.service.newstockService.response.ResponseNewStockTable
import com.velverio.market.util.dp2px
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.activity.NewStockTableActivity
import com.ixnelia.module_newstock.databinding.NewstockHkDibiaoListItemBinding
import com.ixnelia.module_newstock.databinding.NewstockHkTableViewholderBinding
import unnamed.LoginNavigator

/**
 * A plain wrapper around an already inflated binding, not a RecyclerView holder itself.
 * Constructing it wires the header listeners at once, but the list stays empty until setData is
 * called.
 */
class NewStockHKDiBiaoViewHolder(
    var context: Context,
    var mBinding: NewstockHkTableViewholderBinding
) {

    /**
     * One flag shared by every row. It starts false, so rows first bind collapsed, and only
     * toggleExtend changes it; rows pick up a change only when they are rebound.
     */
    var mIsExtend = false

    init {
        // Runs during construction, so the header clicks work even before any data has been set.
        initView()
    }

    fun initView() {
        // Inside this lambda, this is the enclosing holder instance; the companion helper reads
        // its context to build the intent.
        mBinding.g.setOnClickListener { openNewStockTable(this, it) }

        // Expanding or collapsing changes no row directly; toggleExtend flips the flag and then
        // forces a full rebind.
        mBinding.i.setOnClickListener { toggleExtend() }


    }

    /**
     * Gives mBinding.e a linear layout and a single row type, then assigns tableData.data.list as
     * the models. The onBind block below runs each time a row is bound, so every visibility must
     * be set on both branches to clear state left by a recycled row.
     */
    fun setData(tableData: ResponseNewStockTable) {

        mBinding.e.linear().setup {
            addType<ResponseNewStockTable.DataBean.TableBean>(R.layout.newstock_hk_dibiao_list_item)
            onBind {

                // getModel and getBinding come from the BindingViewHolder receiver of onBind and
                // refer to the row currently being bound.
                val model = getModel<ResponseNewStockTable.DataBean.TableBean>()
                val viewHolder = getBinding<NewstockHkDibiaoListItemBinding>()
                //日夜模式切换
                viewHolder.setIsNight(BaseConfig.IS_NIGHT_SKIN)

                //设置热度
                setFireView(viewHolder, model)

                // Hidden first and shown only when isAHStock is exactly 1, so a recycled row never
                // keeps the previous model's visible state.
                viewHolder.u.gone()
                if (model.isAHStock == 1) {
                    viewHolder.u.visible()
                }

                //设置展开
                if (mIsExtend) {
                    // In the expanded state l stays hidden, and o is shown unless Status equals
                    // the fixed status literal. In the collapsed state both are hidden whatever
                    // the status.
                    viewHolder.l.setVisibility(View.GONE)
                    if (model.Status != "已失效" && model.Status != "已失效") {
                        viewHolder.o.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.o.setVisibility(View.GONE)
                    }
                } else {
                    viewHolder.l.setVisibility(View.GONE)
                    viewHolder.o.setVisibility(View.GONE)
                }

                // Shown only when filingStatus is exactly "1"; an empty or any other value hides
                // it. The background drawable follows the current skin at bind time.
                if (!TextUtils.isEmpty(model.filingStatus) && "1" == model.filingStatus) {
                    viewHolder.k.setVisibility(View.VISIBLE)
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        viewHolder.k.setBackgroundResource(R.drawable.icon_domestic_filing_night)
                    } else {
                        viewHolder.k.setBackgroundResource(R.drawable.icon_domestic_filing_day)
                    }
                } else {
                    viewHolder.k.setVisibility(View.GONE)
                }

                //名称 长度限制
                if (TextUtils.isEmpty(model.videoUrl)) {
                    // With no videoUrl, the icon i is hidden and w may grow to 162dp. With a
                    // video, w is capped at 128dp so it leaves space for i.
                    viewHolder.i.setVisibility(View.GONE)
                    viewHolder.w.setMaxWidth(dp2px(162f))
                } else {
                    viewHolder.i.setVisibility(View.VISIBLE)
                    viewHolder.w.setMaxWidth(dp2px(128f))
                }
                viewHolder.w.setText(model.InstitutionName)

                // Measured in characters: a 17-character name drops to 13dip, while a 16-character
                // name keeps 15dip.
                if (model.InstitutionName.length > 16) {
                    viewHolder.w.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                } else {
                    viewHolder.w.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                }

                //打开vr链接
                viewHolder.j.setOnClickListener { openVrWebView(model, it) }

                //点击名称旁图标
                viewHolder.w.setOnTouchListener { v: View, event: MotionEvent ->
                    onTitleTouch(
                        viewHolder,
                        model,
                        v,
                        event
                    )
                }

                // Clicking i opens the video page; playVideo re-checks videoUrl, so this listener
                // does nothing on a row whose video is missing.
                viewHolder.i.setOnClickListener { playVideo(model, this) }

                // PassDate is preferred. ApplicationDate is used only when PassDate is null or
                // empty, and it is then formatted without its own emptiness check.
                if (!TextUtils.isEmpty(model.PassDate)) {
                    viewHolder.x.setText(JDate.getBackslashedDate(model.PassDate))
                } else {
                    viewHolder.x.setText(JDate.getBackslashedDate(model.ApplicationDate))
                }
                // The Chinese Status is set first and then replaced by StatusEn when
                // BaseConfig.isEn() is true.
                viewHolder.z.setText(model.Status)
                if (BaseConfig.isEn()) {
                    viewHolder.z.setText(model.StatusEn)
                }

                // The sponsor string becomes one clickable view per sponsor inside m; see
                // addDataToUnderGroup for the splitting rules.
                setUnderGroupView(viewHolder.m, model.Sponsors)

                viewHolder.ac.setText(model.MajorBusiness)
                // Opens the stock detail from the row's name and tempCode through the shared start
                // utility.
                viewHolder.q.setOnClickListener { openStockDetail(model, this, it) }
                // s is shown only when there is an ApplicationLink, but the click listener on a is
                // attached either way.
                if (TextUtils.isEmpty(model.ApplicationLink)) {
                    viewHolder.s.setVisibility(View.GONE)
                } else {
                    viewHolder.s.setVisibility(View.VISIBLE)
                }

                viewHolder.a.setOnClickListener { openPdfDownload(model, this, it) }


                // p uses the same status rule as o, but it does not depend on mIsExtend.
                if (model.Status != "已失效" && model.Status != "已失效") {
                    viewHolder.p.setVisibility(View.VISIBLE)
                } else {
                    viewHolder.p.setVisibility(View.GONE)
                }
            }
        }.models = tableData.data.list
    }

    /**
     * Collapsing is always allowed. Expanding needs a logged-in user unless isTradeBook() is
     * false. When login is needed, only the login screen is started and the flag stays false, so
     * the user has to tap again after logging in.
     */
    private fun toggleExtend() {
        if (mIsExtend) {
            // 收起
            mIsExtend = false
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.a.setBackgroundResource(R.drawable.newstock_open_analyse_night)
            } else {
                mBinding.a.setBackgroundResource(R.drawable.newstock_open_analyse)
            }
            mBinding.j.setText(R.string.open_analyse)
        } else {
            // 展开
            if (AccountUtils.isLogin(context) || !MarketApplication.isTradeBook()) {
                mIsExtend = true
                if (BaseConfig.IS_NIGHT_SKIN) {
                    mBinding.a.setBackgroundResource(R.drawable.newstock_close_analyse_night)
                } else {
                    mBinding.a.setBackgroundResource(R.drawable.newstock_close_analyse)
                }
                mBinding.j.setText(R.string.close_analyse)
            } else {
                LoginNavigator.startLogin(context, MainTabActivity::class.java, Intent(), 4)
            }

        }

        // Runs on all three paths, so every row rebinds against the new flag. The safe call does
        // nothing when setData has not yet set an adapter.
        mBinding.e.adapter?.notifyDataSetChanged()
    }

    /**
     * Maps heat 0 to 10 onto five icons b to f. The number of visible icons is heat divided by
     * two, rounded up, and the last one shows a half flame when heat is odd. For example, heat 7
     * gives b, c and d full, e half and f hidden. A value outside 0 to 10 matches no branch, so
     * the icons keep whatever state the row had before.
     */
    private fun setFireView(
        viewHolder: NewstockHkDibiaoListItemBinding,
        tableBean: ResponseNewStockTable.DataBean.TableBean
    ) {
        when (tableBean.heat) {
            0 -> {
                // Heat 0 hides every icon and sets no backgrounds, so a half or full drawable from
                // a recycled row remains but stays invisible.
                viewHolder.b.setVisibility(View.GONE)
                viewHolder.c.setVisibility(View.GONE)
                viewHolder.d.setVisibility(View.GONE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
            }
            1 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.GONE)
                viewHolder.d.setVisibility(View.GONE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire_half)
            }
            2 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.GONE)
                viewHolder.d.setVisibility(View.GONE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
            }
            3 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.GONE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire_half)
            }
            4 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.GONE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
            }
            5 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.VISIBLE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.d.setBackgroundResource(R.drawable.newstocktable_fire_half)
            }
            6 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.VISIBLE)
                viewHolder.e.setVisibility(View.GONE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.d.setBackgroundResource(R.drawable.newstocktable_fire)
            }
            7 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.VISIBLE)
                viewHolder.e.setVisibility(View.VISIBLE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.d.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.e.setBackgroundResource(R.drawable.newstocktable_fire_half)
            }
            8 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.VISIBLE)
                viewHolder.e.setVisibility(View.VISIBLE)
                viewHolder.f.setVisibility(View.GONE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.d.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.e.setBackgroundResource(R.drawable.newstocktable_fire)
            }
            9 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.VISIBLE)
                viewHolder.e.setVisibility(View.VISIBLE)
                viewHolder.f.setVisibility(View.VISIBLE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.d.setBackgroundResource(R.drawable.newstocktable_fire)
                // For 9 and 10, f is the last icon and carries the half or full flame, while e is
                // always full.
                viewHolder.f.setBackgroundResource(R.drawable.newstocktable_fire_half)
                viewHolder.e.setBackgroundResource(R.drawable.newstocktable_fire)
            }
            10 -> {
                viewHolder.b.setVisibility(View.VISIBLE)
                viewHolder.c.setVisibility(View.VISIBLE)
                viewHolder.d.setVisibility(View.VISIBLE)
                viewHolder.e.setVisibility(View.VISIBLE)
                viewHolder.f.setVisibility(View.VISIBLE)
                viewHolder.b.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.c.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.d.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.f.setBackgroundResource(R.drawable.newstocktable_fire)
                viewHolder.e.setBackgroundResource(R.drawable.newstocktable_fire)
            }
        }
    }

    /**
     * Clears the group before adding views, so rebinding a recycled row does not stack sponsors
     * from earlier binds. An empty sponsor string leaves the group empty.
     */
    private fun setUnderGroupView(viewGroup: ViewGroup, leadagent: String) {
        val underGroupText = ArrayList<String>()
        underGroupText.addAll(addDataToUnderGroup(leadagent))

        viewGroup.removeAllViews()
        for (value in underGroupText) {
            viewGroup.addView(addTextView(context, value, View.VISIBLE))
        }
    }

    /**
     * Inflates with no parent, so the layout root's own layout params are dropped and addView
     * supplies the group's defaults. The !! throws if the layout lacks tv_title.
     */
    private fun addTextView(context: Context, value: String, visibility: Int): View {
        val view = View.inflate(context, R.layout.newstock_table_sponsor_textview, null)
        val tvName = view.findViewById<TextView>(R.id.tv_title)!!
        // Captures the trimmed sponsor name, so each view opens the project list for its own
        // sponsor.
        view.setOnClickListener { openSponsorProject(context, value, it) }
        tvName.text = value
        view.visibility = visibility
        return view
    }

    /**
     * Splits on the first separator found, in a fixed priority order. When isIxneLia8() is true,
     * only ASCII and then full-width semicolons are tried. Otherwise the order is ASCII comma,
     * full-width comma, ASCII semicolon, full-width semicolon. A string holding none of these
     * becomes a single entry.
     */
    private fun addDataToUnderGroup(leadagent: String): List<String> {
        val groupText = ArrayList<String>()
        if (!TextUtils.isEmpty(leadagent)) {
            val strArray: Array<String>

            if (BaseConfig.isIxneLia8()) {
                if (leadagent.contains(";")) {
                    // Only one separator kind is used: in the comma branch, "A,B;C" gives "A" and
                    // "B;C". None of these separator characters has a special meaning as a regex.
                    strArray = leadagent.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else if (leadagent.contains("；")) {
                    strArray = leadagent.split("；".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else {
                    strArray = arrayOf(leadagent)
                }
            } else {
                if (leadagent.contains(",")) {
                    strArray = leadagent.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else if (leadagent.contains("，")) {
                    strArray = leadagent.split("，".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else if (leadagent.contains(";")) {
                    strArray = leadagent.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else if (leadagent.contains("；")) {
                    strArray = leadagent.split("；".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else {
                    strArray = arrayOf(leadagent)
                }
            }
            // dropLastWhile removes only trailing empty pieces before trimming, so "A;B;" gives
            // two entries. "A;;B" keeps an empty middle entry, and "A; " keeps a last entry that
            // becomes empty after trim.
            for (str in strArray) {
                // Trims only characters at or below ASCII space; a full-width space around a name
                // stays.
                groupText.add(str.trim { it <= ' ' })
            }
        }
        return groupText
    }

    companion object {
        /**
         * Opens the sponsor's project list with the fixed market key "mkt_hk" and 0; the clicked
         * view is not read.
         */
        private fun openSponsorProject(context: Context, value: String, v: View) {
            NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", value, 0)
        }

        private fun openNewStockTable(
            newStockHKDiBiaoViewHolder: NewStockHKDiBiaoViewHolder,
            view: View
        ) {
            // Login is demanded only when the user is logged out and isTradeBook() is true. After
            // a login, the table screen opens only if the callback reports success; a cancelled or
            // failed login opens nothing.
            if (!AccountUtils.isLogin(newStockHKDiBiaoViewHolder.context) && MarketApplication.isTradeBook()) {
                LoginNavigator.startLoginWithListener(
                    newStockHKDiBiaoViewHolder.context, MainTabActivity::class.java, Intent(), 4
                ) { success: Boolean ->
                    if (success) {
                        val intent = Intent(
                            newStockHKDiBiaoViewHolder.context,
                            NewStockTableActivity::class.java
                        )
                        newStockHKDiBiaoViewHolder.context.startActivity(intent)
                    }
                }
            } else {
                // The holder's context starts the activity directly, so it must be able to start
                // activities, as an Activity context can.
                val intent = Intent(newStockHKDiBiaoViewHolder.context, NewStockTableActivity::class.java)
                newStockHKDiBiaoViewHolder.context.startActivity(intent)
            }
        }

        /**
         * The holder's context comes from the row's BindingViewHolder, not from the outer holder.
         */
        private fun openStockDetail(
            bean: ResponseNewStockTable.DataBean.TableBean,
            holder: BindingAdapter.BindingViewHolder,
            v: View
        ) {
            MarketActivityStartUtils.startStockDetailActivity(
                holder.context,
                bean.InstitutionName,
                bean.tempCode,
                "E",
                false
            )
        }

        /**
         * Handles touches on w, but only ACTION_DOWN inside the end compound drawable opens the VR
         * page; returning true there consumes the event. Any other action, a touch elsewhere, or a
         * missing drawable returns false, so normal text handling continues.
         */
        private fun onTitleTouch(
            viewHolder: NewstockHkDibiaoListItemBinding,
            model: ResponseNewStockTable.DataBean.TableBean,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Index 2 of getCompoundDrawables is the right-side drawable, in left, top, right,
            // bottom order.
            val drawable = viewHolder.w.getCompoundDrawables()[2]
            if (drawable != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Hit area is the drawable's width just inside the right padding. For example,
                    // width 300, paddingRight 10 and a 40px drawable accept any x above 250.
                    if (event.x > viewHolder.w.width
                        - viewHolder.w.paddingRight
                        - drawable.intrinsicWidth
                    ) {
                        BaseRouteConfig.startWebViewActivity(model.vrUrl, model.InstitutionName)
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Guards against an empty videoUrl and opens the live web page with an empty third
         * argument.
         */
        private fun playVideo(
            model: ResponseNewStockTable.DataBean.TableBean,
            holder: BindingAdapter.BindingViewHolder
        ) {
            if (!TextUtils.isEmpty(model.videoUrl)) {
                BaseRouteService.LiveXETWebViewActivityIntentMe(holder.context, model.videoUrl, "")
            }
        }

        /**
         * Uses the localized zhao_gu_shu string as the second argument and ApplicationLink as the
         * document to fetch, whether or not the link is empty.
         */
        private fun openPdfDownload(
            model: ResponseNewStockTable.DataBean.TableBean,
            holder: BindingAdapter.BindingViewHolder,
            v: View
        ) {
            BaseRouteConfig.startPDFDownActivity(
                model.InstitutionName,
                holder.context.getString(R.string.zhao_gu_shu),
                model.ApplicationLink
            )
        }

        /**
         * Same route and arguments as the title-drawable touch in onTitleTouch, so both ways open
         * the same page.
         */
        private fun openVrWebView(model: ResponseNewStockTable.DataBean.TableBean, v: View) {
            BaseRouteConfig.startWebViewActivity(model.vrUrl, model.InstitutionName)
        }
    }
}
