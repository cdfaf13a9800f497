/*
 * Shows an industry detail record passed in through an intent bundle, as three lists (definition
 * texts, category rows and characteristic rows) plus six clickable text views. onCreate reads the
 * record lazily from the bundle and finishes if it is missing. Otherwise it inflates the
 * data-bound layout and calls initView, which wires listeners, fills the lists and applies day or
 * night backgrounds. The optional ad data from the same bundle decides whether the get-it-now row
 * is shown. It also feeds a QR code dialog, opened by any of the six views, whose confirmed bitmap
 * opens a share dialog. The companion launcher builds the exact bundle shape the lazy readers
 * expect.
 */
package com.ixnelia.module_newstock.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.share.NewSharedBottomDialog
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.DialogUtils
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.adapter.NewStockHKSPACTouXiangLookMoreInfoAdapter
import com.ixnelia.module_newstock.databinding.ActivityNewStockHkspacTouxiangLookMoreInfoBinding
import com.ixnelia.module_newstock.databinding.ItemviewCanOpenOnLines2Binding
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean

class NewStockHKSPACTouXiangLookMoreInfoActivity : MarketBaseActivity(), View.OnClickListener{
    private lateinit var binding: ActivityNewStockHkspacTouxiangLookMoreInfoBinding
    /**
     * Both values live inside a Bundle stored under bKey, and the record sits under bKey again
     * inside it; a missing extra or a value of another class yields null through the safe cast
     * instead of throwing.
     */
    private val mData:ResponseNewStockHKSPACTouXiangBean.IndustryDetail? by lazy {
        intent?.getBundleExtra(bKey)?.getSerializable(bKey) as? ResponseNewStockHKSPACTouXiangBean.IndustryDetail
    }

    /**
     * Read from the same inner bundle as mData but under dialogDataKey; it is null when the
     * launcher was given null.
     */
    private val dialogData:ResponseAdlist.DataBean? by lazy {
        intent?.getBundleExtra(bKey)?.getSerializable(dialogDataKey) as? ResponseAdlist.DataBean
    }

    /**
     * Must run only after binding is assigned in onCreate, since every step here goes through the
     * binding.
     */
    fun initView() {
        setTitleBackPress()
        initListenner()
        initList()
        setTextViewBackgroundColor()
        top_titleview.setTitle(mData?.industryName)
        // The row keeps its layout default unless the ad data exists and both its title and
        // resourceurl are non-empty; for example, a title with an empty resourceurl leaves the row
        // unchanged.
        if (dialogData != null) if (!TextUtils.isEmpty(dialogData?.title)) if (!TextUtils.isEmpty(dialogData?.resourceurl)) {
            binding.llGetItNow.visible()
        }
    }

    /**
     * All three lists take their models from mData; only the category list substitutes an empty
     * list for null.
     */
    fun initList() {
        //New stock industry definition
        binding.rv1.linear().setup {
            addType<String>(R.layout.itemview_can_open_on_lines2)
            onBind {
                val binding = getBinding<ItemviewCanOpenOnLines2Binding>()
                val data = getModel<String>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                binding.tvDesc.text = data
                // Reset to unlimited before measuring so a recycled row that was clamped to 4
                // lines reports its full line count again.
                binding.tvDesc.maxLines = Int.MAX_VALUE
                // lineCount is only known after layout, so the check runs in a posted task rather
                // than right after setting the text.
                // The toggle is shown for a text longer than 4 lines (the first commit turned the
                // text itself visible/gone here, so a short definition disappeared).
                binding.tvDesc.post {
                    if (binding.tvDesc.lineCount > 4) {
                        binding.tvDesc.maxLines = 4
                        binding.toggle.visibility = View.VISIBLE
                    } else {
                        binding.toggle.visibility = View.GONE
                    }
                }
                // Checked expands to all lines and unchecked clamps back to 4; the listener is set
                // again on each bind, so it always acts on this row's views.
                binding.toggle.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        binding.tvDesc.maxLines = Int.MAX_VALUE
                    } else {
                        binding.tvDesc.maxLines = 4
                    }
                }
            }
        }.models = mData?.industryDefinitionList
        //New stock industry categories
        val categoryAdapter = NewStockHKSPACTouXiangLookMoreInfoAdapter()
        binding.rv2.apply {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            adapter = categoryAdapter
        }
        // The elvis fallback hands the adapter an empty list rather than null when mData or its
        // categories are missing.
        categoryAdapter.dataSetChanged(mData?.industryCategoryList?: arrayListOf())
        //New stock industry characteristics
        binding.rv3.linear().setup {
            addType<ResponseNewStockHKSPACTouXiangBean.IndustryCharacteristics>(R.layout.itemview_can_open_on_lines2)
            onBind {
                val binding = getBinding<ItemviewCanOpenOnLines2Binding>()
                val data = getModel<ResponseNewStockHKSPACTouXiangBean.IndustryCharacteristics>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                // Characteristic rows reuse the definition row layout but never show the expand
                // toggle and keep the layout's own maxLines.
                binding.toggle.visibility = View.GONE
                // Joins title and desc with a colon, so title "A" and desc "B" give "A:B"; a null
                // part is appended by StringBuilder as the text "null".
                binding.tvDesc.text = StringBuilder().apply {
                    append(data.title)
                    append(":")
                    append(data.desc)
                }.toString()
            }
        }.models = mData?.industryCharacteristicsList
    }

    fun initListenner() {
        binding.tvGetItNow.setOnClickListener(this)
        binding.tvNewStockHkspacTouXiangLookMoreInfoFzlc.setOnClickListener(this)
        binding.tvNewStockHkspacTouXiangLookMoreInfoCylfx.setOnClickListener(this)
        binding.tvNewStockHkspacTouXiangLookMoreInfoHygm.setOnClickListener(this)
        binding.tvNewStockHkspacTouXiangLookMoreInfoZcsl.setOnClickListener(this)
        binding.tvNewStockHkspacTouXiangLookMoreInfoJzgj.setOnClickListener(this)
    }

    fun setTextViewBackgroundColor() {
        binding.tvNewStockHkspacTouXiangLookMoreInfoFzlc.mSetBackgroundColor()
        binding.tvNewStockHkspacTouXiangLookMoreInfoCylfx.mSetBackgroundColor()
        binding.tvNewStockHkspacTouXiangLookMoreInfoHygm.mSetBackgroundColor()
        binding.tvNewStockHkspacTouXiangLookMoreInfoZcsl.mSetBackgroundColor()
        binding.tvNewStockHkspacTouXiangLookMoreInfoJzgj.mSetBackgroundColor()
    }

    /**
     * Sets the background twice; the colour that remains is night_base_bg when IS_NIGHT_SKIN is
     * true and skin_base_bg otherwise.
     */
    fun TextView.mSetBackgroundColor() {
        this.setBackgroundColor(
            this.context.resources.getColor(
                com.evdevan.comm.R.color.night_base_bg
            )
        )
        if (BaseConfig.IS_NIGHT_SKIN) {
            this.setBackgroundColor(this.context.resources.getColor(com.evdevan.comm.R.color.night_base_bg))
        } else {
            this.setBackgroundColor(this.context.resources.getColor(com.evdevan.comm.R.color.skin_base_bg))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaves before setContentView, so binding is never initialised when there is no record
        // and nothing after this may touch it.
        if (mData == null) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_stock_hkspac_touxiang_look_more_info)
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        setStatusBarTheme(binding.statusBarView.tvStatusBar)
        // Gives the record to the layout's binding expressions, alongside isNight set just above.
        binding.thisData = mData
        initView()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // All six ids lead to the same share flow; when there is no ad data a click does
            // nothing.
            R.id.tv_getItNow, R.id.tv_newStockHkspacTouXiangLookMoreInfo_jzgj, R.id.tv_newStockHkspacTouXiangLookMoreInfo_zcsl, R.id.tv_newStockHkspacTouXiangLookMoreInfo_hygm, R.id.tv_newStockHkspacTouXiangLookMoreInfo_fzlc, R.id.tv_newStockHkspacTouXiangLookMoreInfo_cylfx -> {
                // Declared outside the callback and assigned inside confirm, so the anonymous
                // listener captures and updates this local.
                var dialog: NewSharedBottomDialog? = null
                if (dialogData != null) {
                    DialogUtils.showShareQRcodeDialog(context, dialogData, object : DialogUtils.OnDialogListener2 {
                        override fun confirm(bitmap: Bitmap) {
                            val sharePrams = ShareParam()
                            sharePrams.showTradeRing = (false)
                            sharePrams.orgBitmap = (bitmap)
                            sharePrams.isTopHeadView = (false)
                            val activity = this@NewStockHKSPACTouXiangLookMoreInfoActivity
                            // The lambda receives the chosen platform, stores it on the same
                            // ShareParam and forwards those parameters, bitmap included, to
                            // dealQRcodeBitmapShareTop.
                            dialog = BaseRouteService.showShareDialog(activity, sharePrams) { platform ->
                                sharePrams.platformType = (platform)
                                BaseRouteService.dealQRcodeBitmapShareTop(activity, sharePrams, null)
                            }
                            // pick the WeChat option of the share dialog right away
                            val wechatView = dialog?.findViewById<LinearLayout>(R.id.ll_wechat)
                            // Skipped when the dialog is null or has no such view, so the share
                            // dialog then just waits for a manual choice.
                            if (wechatView != null) {
                                wechatView.callOnClick()
                            }
                        }

                        // Closing the QR dialog without confirming takes no further action.
                        override fun cancel() {
                        }
                    })
                }
            }
        }
    }

    companion object {
        val bKey: String = "data"
        val dialogDataKey: String = "dialogdata"

        /**
         * data must be non-null while dialogData may be null; bKey serves as both the outer extra
         * key and the inner record key, matching the readers of mData and dialogData.
         */
        fun startNewStockHKSPACTouXiangLookMoreInfoActivity(
            context: Context,
            data: ResponseNewStockHKSPACTouXiangBean.IndustryDetail,
            dialogData: ResponseAdlist.DataBean?
        ) {
            val intent = Intent(context, NewStockHKSPACTouXiangLookMoreInfoActivity::class.java)
            val mBKey = bKey
            val bundle = Bundle()
            bundle.putSerializable(mBKey, data)
            bundle.putSerializable(dialogDataKey,dialogData)
            intent.putExtra(mBKey, bundle)
            context.startActivity(intent)
        }
    }
}
