/*
 * Shows a full-screen pager of three share cards built from a JSON extra and lets the user share a
 * watermarked image of the visible card. onCreate parses the "shareData" extra into shareBean and
 * builds the download QR bitmap before the adapter is attached, so every bind reads finished
 * state. Page changes, whether swiped or picked by tapping one of three selector views, move a
 * single highlight background and the indicator. The share button draws the pager into a bitmap,
 * adds a logo watermark and hands it to BaseRouteService's bottom share dialog with no extra QR
 * code.
 */
package com.fennoto.module.tradeassets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.CreateCodeUtil
import com.evdevan.comm.utils.IBarUtil
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.image.BitmapHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.image.UserIconUtils
import com.evdevan.comm.utils.shareprefe.CommSharedUtil
import com.fennoto.module.tradeassets.bean.XJBShareBean
import com.fennoto.module.tradeassets.databinding.TradecommXjbShareActivityBinding
import com.fennoto.module.tradebase.activity.TradeBaseActivity
import unnamed.DateTimeUtils
import unnamed.JsonUtils
import unnamed.LanguageUtils
import unnamed.TradeNumberFormatUtils
import unnamed.ResourceUtils

class CommXJBShareActivity : TradeBaseActivity() {

    /**
     * Assigned in onCreate by setContentView; every listener and the adapter's callers rely on it
     * being set before they run.
     */
    private lateinit var mBinding: TradecommXjbShareActivityBinding

    /**
     * Parsed from the "shareData" extra; it may be null, and binds then fall back to null-safe
     * reads, with currency shown as an empty string.
     */
    var shareBean: XJBShareBean? = null
    /**
     * Built once in initData and shared by all three cards, so each card shows the same QR image.
     */
    var downloadBitmap: Bitmap? = null

    private fun initListener() {
        // The callback keeps the three selector views and the indicator in sync with the page,
        // whether it changed by swipe or by setCurrentItem.
        mBinding.n.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.i.changeIndicator(position)
                // Exactly one of d, e and f carries the chosen background and the other two are
                // cleared. For example, position 1 sets it on e and nulls d and f. Any position
                // other than 0, 1 or 2 changes nothing.
                when (position) {
                    0 -> {
                        mBinding.d.setBackgroundResource(R.drawable.tradecomm_share_change_type_choose_bg)
                        mBinding.e.background = null
                        mBinding.f.background = null
                    }

                    1 -> {
                        mBinding.d.background = null
                        mBinding.e.setBackgroundResource(R.drawable.tradecomm_share_change_type_choose_bg)
                        mBinding.f.background = null
                    }

                    2 -> {
                        mBinding.d.background = null
                        mBinding.e.background = null
                        mBinding.f.setBackgroundResource(R.drawable.tradecomm_share_change_type_choose_bg)
                    }
                }
            }
        })
        // Taps only move the pager; the highlight itself is then updated by onPageSelected above.
        mBinding.d.setOnClickListener {
            mBinding.n.setCurrentItem(0)
        }
        mBinding.e.setOnClickListener {
            mBinding.n.setCurrentItem(1)
        }
        mBinding.f.setOnClickListener {
            mBinding.n.setCurrentItem(2)
        }
        mBinding.a.setOnClickListener {
            finish()
        }
        mBinding.b.setOnClickListener {
            //屏幕截图
            var param = ShareParam()
            // The default watermark is used unless BaseConfig.isIxneLia8() is true; in that case
            // IS_NIGHT_SKIN picks the night or day variant.
            var draw = R.drawable.icon_logo_watermark_trade
            if (BaseConfig.isIxneLia8()) {
                draw = if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_logo_watermark_tg8_night else R.drawable.icon_logo_watermark_tg8
            }
            var logoBitmap = BitmapHelper.getBitmapFormDrawable(getDrawable(draw))
            // The screenshot covers only the pager, and the logo bitmap is passed with offsets 0
            // and 0.
            param.orgBitmap = JImageUtil.createWaterMaskBitmap(getViewPagerScreenshot(mBinding.n), logoBitmap, 0, 0)
            // The captured card already contains its own QR image, so the dialog is told not to
            // add another.
            param.setIsneedQRCode(false)
            BaseRouteService.showBottomQRcodeShareDialog(this, param, null)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches mBinding, because the lateinit field would throw if
        // read first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.tradecomm_xjb_share_activity)
        IBarUtil.setStatusBarOnlyDayTheme(this, mBinding.k);
        // initData runs before the adapter is created, so shareBean and downloadBitmap are ready
        // when the first card binds.
        initData()
        initListener()

        var adapter = ShareViewPage(this)
        mBinding.n.adapter = adapter
        // The count of 3 matches getItemCount, so indicator positions line up with page positions.
        mBinding.i.initIndicatorCount(3)
    }

    fun initData() {
        var dataStr: String? = intent?.getStringExtra("shareData")
        // A missing extra gives a null string; the cast is to the nullable type so that a null
        // result stays allowed.
        shareBean = JsonUtils.fromJson2(dataStr, XJBShareBean::class.java) as XJBShareBean?
        val logo = BitmapHelper.getBitmapFormDrawable(getDrawable(R.drawable.sharelogo_deep))
        // The QR encodes the "app_download_url" value from shared preferences, drawn at 50dp
        // converted to pixels, with the sharelogo_deep drawable as its logo.
        downloadBitmap = CreateCodeUtil.createQRLogoImage(
            CommSharedUtil.getInstance(BaseApplication.baseContext).getString("app_download_url"),
            ScreenUtils.dip2px(50F), logo
        )
    }


    inner class ShareViewPage(private val context: Context) :
        RecyclerView.Adapter<XJBShareViewHolder>() {
        override fun getItemCount(): Int {
            return 3
        }

        /**
         * Positions 0 and 1 return type 1 and share one layout; position 2 returns type 2 and gets
         * the layout that also holds tvSevenDay.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 2) {
                2
            } else 1
        }

        /**
         * Title, QR, avatar, user name and share date are bound the same way for every page; only
         * the value, its label, the date line and the extra seven-day field depend on position.
         */
        override fun onBindViewHolder(holder: XJBShareViewHolder, position: Int) {
            holder.tvTitle.text = shareBean?.title
            holder.imgQrcode.setImageBitmap(downloadBitmap)

            UserIconUtils.showUserIcon(context, holder.imgHead)
            holder.userName.text = AccountUtils.getUserName(context)

            // The date is the current day at bind time, formatted yyyy/MM/dd, not a date taken
            // from shareBean.
            holder.shareTime.text = DateTimeUtils.formatCalendar(java.util.Calendar.getInstance(), "yyyy/MM/dd")
            var shareValue = ""
            when (position) {
                0 -> {
                    holder.shareValueTitle.text = ResourceUtils.getString2(R.string.btrade_zuixinshouyi)
                    // Position 0 shows todayIncome, position 1 shows totalIncome and position 2
                    // shows dailyAverageIncome, each formatted to 2 places, and each page uses its
                    // own date field in the update line.
                    shareValue = TradeNumberFormatUtils.formatNumber(shareBean?.todayIncome, 2, true)
                    holder.shareValue.text = JNumber.changTVsize(shareValue)
                    holder.updateTime.text =
                        String.format(
                            ResourceUtils.getString2(R.string.btrade_shouyigengxinshijian),
                            shareBean?.earningUpdateDate
                        )
                    holder.currencyName.text = shareBean?.currency ?: ""
                }
                1 -> {
                    holder.shareValueTitle.text = ResourceUtils.getString2(R.string.btrade_leijishouyi)
                    shareValue = TradeNumberFormatUtils.formatNumber(shareBean?.totalIncome, 2, true)
                    holder.shareValue.text = JNumber.changTVsize(shareValue)
                    holder.updateTime.text =
                        String.format(
                            ResourceUtils.getString2(R.string.btrade_shouyijisuanjiezhiriqi),
                            shareBean?.earningDuration
                        )
                    holder.currencyName.text = shareBean?.currency ?: ""
                }
                2 -> {
                    holder.shareValueTitle.text = ResourceUtils.getString2(R.string.btrade_rijunwanyuanshouyi)
                    shareValue = TradeNumberFormatUtils.formatNumber(shareBean?.dailyAverageIncome, 2, true)
                    holder.shareValue.text = JNumber.changTVsize(shareValue)
                    holder.updateTime.text =
                        String.format(
                            ResourceUtils.getString2(R.string.btrade_shujujisuanjiezhiriqi),
                            shareBean?.earningEndDate
                        )
                    // This lookup happens only on position 2, whose type-2 layout is inflated for
                    // it; the !! would throw if the view were absent. sevenDayAnnualization is
                    // formatted to 4 places with a "%" appended.
                    holder.root.findViewById<TextView>(R.id.tvSevenDay)!!.text =
                        JNumber.changTVsize(TradeNumberFormatUtils.formatNumber(shareBean?.sevenDayAnnualization, 4, false) + "%")
                    holder.currencyName.text = shareBean?.currency ?: ""
                }
            }
        }

        /**
         * Views are inflated with a null parent, so the MATCH_PARENT params set below are what
         * size each card to fill the pager page.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XJBShareViewHolder {
            var view: View
            view = if (viewType == 2) {
                LayoutInflater.from(parent.context).inflate(R.layout.tradecomm_xjb_share_type_profitandloss, null)
            } else {
                LayoutInflater.from(parent.context).inflate(R.layout.tradecomm_xjb_share_type_profit, null)
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return XJBShareViewHolder(view)
        }

    }

    /**
     * All lookups use !!, so both card layouts must contain every one of these ids or holder
     * creation throws.
     */
    inner class XJBShareViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var root:View = view
        var tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        var imgQrcode: ImageView = view.findViewById<ImageView>(R.id.img_qrcode)!!

        var shareValueTitle: TextView = view.findViewById<TextView>(R.id.share_value_title)!!
        var currencyName: TextView = view.findViewById<TextView>(R.id.currencyName)!!
        var shareValue: TextView = view.findViewById<TextView>(R.id.share_value)!!
        var updateTime: TextView = view.findViewById<TextView>(R.id.tvUpdateTime)!!

        var imgHead: ImageView = view.findViewById<ImageView>(R.id.img_head)!!
        var userName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        var shareTime: TextView = view.findViewById<TextView>(R.id.tv_shareTime)!!
    }

    /**
     * 分享截图，这里只截一个 viewpager 的画面
     */
   fun getViewPagerScreenshot(viewPager: ViewPager2): Bitmap {
        //创建图片
        val dest = Bitmap.createBitmap(
            viewPager.width,
            viewPager.height,
            Bitmap.Config.ARGB_8888
        )
        // The bitmap has the pager's current width and height; createBitmap throws if either is 0,
        // so this should only run after layout, as it does from the click listener.
        val canvas = Canvas(dest)
        // draw renders the pager as it currently appears, so the result is the visible card, or a
        // blend of two cards if the user taps mid-swipe.
        viewPager.draw(canvas)
        return dest
    }

}
