/*
 * Shows an account-deactivation screen or, when started with the isCancelLogout extra set, a
 * screen for withdrawing a pending deactivation. onCreate reads that flag and then sets up the
 * view model observers, the views and the data in that order, so the observers exist before any
 * loading starts. Reason items fill a three-column grid, and selecting any item enables the next
 * button. Confirming the dialog submits the selected reasons, or an empty string in cancel mode,
 * with logoutType "1" or "0". On a successful result, cancel mode closes the screen and
 * deactivation mode passes control to mPersonalLogic.logout.
 */
package com.ixnelia.personalandmessage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.PersonalLogoutActivityBinding
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.view.LoadingDialog
import com.ixnelia.personalandmessage.adapter.PersonalLogoutSelectReasonItemAdapter
import com.ixnelia.personalandmessage.mvvm.PersonalLogoutViewModel
import com.ixnelia.personalandmessage.PersonalPageStarter
import unnamed.DialogHelper
import unnamed.ResourceLoader

class PersonalLogoutActivity : BasePersonalActivity(), View.OnClickListener {
    private lateinit var reasonItemAdapter: PersonalLogoutSelectReasonItemAdapter
    private lateinit var viewModel: PersonalLogoutViewModel
    /**
     * Read from the intent in onCreate. It switches the adapter, the button text, logoutType, the
     * submitted reasons and the result handling between the two modes.
     */
    private var isCancelLogout = false
    private lateinit var manager: GridLayoutManager
    /**
     * Passed to submitCancel. It is "1" by default and set to "0" in initView when isCancelLogout
     * is true.
     */
    private var logoutType: String = "1"
    lateinit var mBinding: PersonalLogoutActivityBinding
    var stringsArray: Array<String>? = null
    var stringsArrayHK: Array<String>? = null
    var stringsArray_en: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.personal_logout_activity)
        mBinding.setIsNight(false)
            val msgIn = getIntent()
            if (null != msgIn) {
                isCancelLogout = msgIn.getBooleanExtra("isCancelLogout", false)
        }

        viewModel = ViewModelProvider(this).get(PersonalLogoutViewModel::class.java)
        initObserver()
        initView()
        initData()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The reason list always loads. In cancel mode the cause list and the three localized arrays
     * load as well. The causeList observer reads the array fields at the moment it runs, and the
     * arrays are assigned only after loadCancelCauses has been called.
     */
    private fun getData() {
        viewModel.loadReasons()
        if (isCancelLogout){
            viewModel.loadCancelCauses()
            stringsArrayHK = ResourceLoader.loadStringArray(
                BaseApplication.context_language,
                R.array.personal_logout_reason_list_hk
            )

            stringsArray = ResourceLoader.loadStringArray(
                BaseApplication.context_language,
                R.array.personal_logout_reason_list
            )

            stringsArray_en = ResourceLoader.loadStringArray(
                BaseApplication.context_language,
                R.array.personal_logout_reason_list_en
            )
        }
    }

    private fun initData() {
        // Lays the reason items out three per row.
        manager = GridLayoutManager(this, 3)
        mBinding.b.layoutManager = manager

        reasonItemAdapter = PersonalLogoutSelectReasonItemAdapter(isCancelLogout)
        mBinding.b.adapter = reasonItemAdapter
        getData()
        initListener()
    }

    private fun initListener() {
        mBinding?.a?.setOnClickListener(this)
        mBinding?.e?.setOnClickListener(this)
        // After each item click, the handler scans every adapter item and enables the button only
        // if at least one item is selected. With no items, or none selected, the button is
        // disabled.
        reasonItemAdapter.setOnItemClickListener {
            var hasChooseOne = false
            for (i in reasonItemAdapter.d()){
                if (i.isSelected){
                    hasChooseOne = true
                    break
                }
            }
            setBtnState(hasChooseOne)
        }
    }

    private fun initObserver() {
        viewModel.reasonList.observe(this){
            reasonItemAdapter.updateData(it)
        }
        viewModel.causeList.observe(this){
            reasonItemAdapter.k(it,stringsArray,stringsArrayHK,stringsArray_en)
        }
        // Null results are ignored. An unsuccessful result in either mode leaves the screen
        // unchanged.
        viewModel.resultLiveData.observe(this){
            if (it!=null){
                if (isCancelLogout) {
                    if (it.isCancelLoutSuccess) {
                        finish()
                    }
                }else{
                    if (it.isLogoutSuccess){
                        mPersonalLogic.logout(this,LoadingDialog(this))
                    }
                }
            }
        }
    }

    private fun initView() {
        setStatusBarTheme(mBinding.c.tvStatusBar)
        setTitleBackPress()


        // Cancel mode needs no reason selection, so the button starts enabled.
        if (isCancelLogout){
            logoutType = "0"
            setBtnState(true)
            mBinding.a.text = getString(R.string.logout_cancel)
        }

        // Bolds the first occurrence of the qingzhuyimaohao string inside the disclaimer text. For
        // example, a marker 5 characters long found at index 4 gets a span from 4 to 9. If the
        // marker is absent, indexOf gives -1 and setSpan throws. The catch then leaves the text
        // from the layout in place.
        try {
            val contonts: String = context.getString(R.string.logout_disclaimer)
            val color = context.getString(R.string.qingzhuyimaohao)
            val builder = SpannableString(contonts)
            val start = contonts.indexOf(color)
            val end = color.length + start
            val boldSpan = StyleSpan(Typeface.BOLD)
            builder.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.d.text = builder

        }catch (e:Exception){
        }
    }
    /**
     * An enabled button gets the normal next background and a disabled one gets the gray
     * background.
     */
    private fun  setBtnState(isEnable:Boolean){
        mBinding.a.isEnabled = isEnable
        if (!isEnable){
            mBinding.a.setBackgroundResource(R.drawable.personal_bundle_phone_next_noclick_gray)
        }else{
            mBinding.a.setBackgroundResource(R.drawable.personal_bundle_phone_next)

        }
    }
    /**
     * Cancel mode sends an empty reason string.
     */
    private fun submitCancelLogoutData() {
        viewModel.submitCancel(this,logoutType,"")
    }

    private fun submitLogoutData() {
        // Joins the names of the selected items with commas and then cuts at the last comma. For
        // example, A and B give "A,B," which becomes "A,B". If nothing is selected the string has
        // no comma, lastIndexOf returns -1 and substring throws. This path is reached through the
        // button, which the item listener enables only after a selection.
        var selectReason = ""
        reasonItemAdapter.d().forEach {
            if (it.isSelected) selectReason += "${it.name},"
        }
        selectReason =  selectReason.substring(0,selectReason.lastIndexOf(","))
        LogUtils.d(selectReason)
        viewModel.submitCancel(this,logoutType,selectReason)
    }

    /**
     * In both modes the submit runs only from the dialog's callback, after the user confirms.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_next -> {
                val context = this.context
                if (isCancelLogout) {
                    DialogHelper.showLogoutDialog(
                        context, false, getString(R.string.ti_shi_yu), null,
                        getString(R.string.logout_cancel_tip_content)
                    ) {
                        submitCancelLogoutData()
                    }
                } else {
                    DialogHelper.showLogoutDialog(
                        context,
                        false,
                        getString(R.string.logout_confirm_title),
                        null,
                        getString(R.string.logout_confirm_content)
                    ) {
                        submitLogoutData()
                    }
                }
            }
            R.id.tv_suggest -> {
                // Opens the feedback page through PersonalPageStarter with an empty intent.
                PersonalPageStarter.start(this, Intent(), "FeedBackActivity_Mike", -1)
            }
        }
    }

    companion object {
        /**
         * The isCancelLogout flag decides which of the two modes onCreate sets up.
         */
        fun intentMe(context: Context, isCancelLogout: Boolean,) {
            val intent = Intent(context, PersonalLogoutActivity::class.java)
            intent.putExtra("isCancelLogout", isCancelLogout)
            context.startActivity(intent)
        }
    }
}
