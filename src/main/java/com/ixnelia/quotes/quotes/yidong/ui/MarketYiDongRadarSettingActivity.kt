/*
 * Runs a settings screen for the YiDong radar conditions, shown as toggle buttons, expandable
 * sections and number fields. When isFullTick is true, the values come from
 * MarketYidongRadarViewModel and are uploaded back through it. When it is false, only the toggle
 * states are restored, from a per-user preference entry, and saves go back to that entry followed
 * by a MarketYiDongChangeSetEvent. Typed numbers are range-checked 1500 ms after the last edit, by
 * Handler messages or debounced flows, and out-of-range input is reset. The screen saves its
 * settings whenever it is left through the back button or the title's left button.
 */
package com.ixnelia.quotes.quotes.yidong.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ToggleButton

import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.listener.TextWatcherAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.view.ExpandRelativeLayout
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.service.stockSocket.request.RequestRDSYiDongSetJsonBean
import com.velverio.market.service.stockSocket.response.RDSYiDongJsonSetResponse
import com.velverio.market.service.stockSocket.response.RDSYiDongJsonSetValueBean
import com.velverio.market.util.afterTextChangeFlow
import com.velverio.market.util.getStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketYidongRadarActivitySettingBinding
import com.ixnelia.quotes.quotes.yidong.mvvm.MarketYidongRadarViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ClipHelper
import unnamed.MarketYiDongHelper
import unnamed.MarketYiDongChangeSetEvent

/**
 * The screen keeps its state in the fields isFullTick, conditions and the binding, and refreshes
 * that state in onCreate, in onResume and on a login event.
 */
class MarketYiDongRadarSettingActivity : BaseActivity() {

    /**
     * Quiet period in milliseconds, shared by the Handler messages and the flow debounce, before a
     * typed value is range-checked.
     */
    private val TEXTCHANGE_DelayTime = 1500L

    /**
     * Each watched field has its own message code, so removing a pending check for one field never
     * cancels another field's pending check.
     */
    private val WHAT_MESSAGE_TEXTCHANGE_LXWT = 500
    private val WHAT_MESSAGE_TEXTCHANGE_LXCD = 600
    private val WHAT_MESSAGE_TEXTCHANGE_DSCJ = 800
    private val WHAT_MESSAGE_TEXTCHANGE_MJCJ = 1000
    private val WHAT_MESSAGE_TEXTCHANGE_JSZD = 1200
    private val WHAT_MESSAGE_TEXTCHANGE_LXMM = 1400

    /**
     * Re-read from FullTickConfig in onCreate, onResume and onRDSLoginSuccessEvent. It chooses
     * where settings load from and save to, and whether the four extra sections may be switched
     * on.
     */
    var isFullTick = false
    private lateinit var viewModel: MarketYidongRadarViewModel
    /**
     * Holds the last response delivered by jsonSetLiveData. It is set in initObserver.
     */
    var jsonSetResponse: RDSYiDongJsonSetResponse? = null
    lateinit var mBinding: MarketYidongRadarActivitySettingBinding

    /**
     * Stays null until setViewData receives a response with conditions. While it is null, every
     * Handler check below does nothing.
     */
    var conditions: RDSYiDongJsonSetResponse.DataDTO.ConditionsDTO?=null

    /**
     * Guards setTextChangeListener so that repeated loads do not stack extra watchers and
     * collectors on the same fields.
     */
    private var isTextChangeListenerSet = false

    /**
     * Bound to the main looper, so checks run on the UI thread after the delay. Each message code
     * picks the matching bound from conditions and the matching tip string. jszd goes through
     * afterTextFloat because its value may be fractional.
     */
    val handler:Handler =  object:Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                WHAT_MESSAGE_TEXTCHANGE_LXWT->{
                    conditions?.lxwt?.let {
                        afterText(mBinding.etLxwt, R.string.yidong_wtgd_range_bi_tip,it)
                    }
                }
                WHAT_MESSAGE_TEXTCHANGE_LXCD->{
                    conditions?.lxcd?.let {
                        afterText(mBinding.etLxcd, R.string.yidong_wtcd_range_bi_tip,it)
                    }
                }
                WHAT_MESSAGE_TEXTCHANGE_DSCJ->{
                    conditions?.dscj?.let {
                        afterText(mBinding.etDscj, R.string.yidong_cjsl_range_shou_tip,it)
                    }
                }
                WHAT_MESSAGE_TEXTCHANGE_MJCJ->{
                    conditions?.mjcj?.let {
                        afterText(mBinding.etMjcj, R.string.yidong_mjcj_range_tip,it)
                    }
                }
                WHAT_MESSAGE_TEXTCHANGE_JSZD->{
                  conditions?.jszd?.let {
                      afterTextFloat(mBinding.etJszd, getString(R.string.yidong_jszd_range_tip),it)
                  }
                }
                WHAT_MESSAGE_TEXTCHANGE_LXMM->{
                    conditions?.lxmm?.let {
                        afterText(mBinding.etLxmm, R.string.yidong_lxmm_range_tip,it)
                    }
                }
            }


        }
    }

    /**
     * An empty field, text that is not an integer, or a number outside low..high is replaced by
     * conditionBean.value. For example, with low 1, high 100 and value 10, typing "150" resets the
     * field to "10" and shows the tip formatted with 1 and 100. An in-range entry is left
     * untouched.
     */
    fun afterText(editText: EditText, toastRes: Int,conditionBean:RDSYiDongJsonSetValueBean){
        val toString = editText.text.toString()
        if (!TextUtils.isEmpty(toString)) {
            val valueResult = toString.toIntOrNull()
            if (valueResult == null || valueResult < conditionBean.low
                || valueResult > conditionBean.high
            ) {
                setConditionValue(
                    editText,
                    conditionBean,toastRes
                )
            }
        } else {
            setConditionValue(editText, conditionBean,toastRes)

        }
    }

    /**
     * Text containing a dot is parsed as Float and any other text as Int. Both are compared
     * against low and high. Text such as "1.2.3" or "abc" parses to null and is reset, as is an
     * empty field.
     */
    private fun afterTextFloat(editText: EditText, toastRes: String, conditionBean: RDSYiDongJsonSetValueBean) {

            val trim = editText.text.toString()
                if (!TextUtils.isEmpty(trim)) {
                    if(trim.contains(".")){
                        val valueResult = trim.toFloatOrNull()
                        if (valueResult == null || valueResult < conditionBean.low
                            || valueResult > conditionBean.high
                        ) {
                            setFloatConditionValue(conditionBean, editText,toastRes)
                        }
                    }else{
                        val valueResult = trim.toIntOrNull()
                        if (valueResult == null || valueResult < conditionBean.low
                            || valueResult > conditionBean.high
                        ) {
                            setFloatConditionValue(conditionBean, editText,toastRes)
                        }
                    }

                } else {
                    setFloatConditionValue(conditionBean, editText,toastRes)
            }

    }


    /**
     * 全市场时由ViewModel加载设置，否则读取本地缓存的开关状态
     */
    private fun getSetJsonData() {
        // When isFullTick is true, the result arrives later through jsonSetLiveData and is handled
        // in initObserver.
        if (FullTickConfig.isFullTick()) {
            viewModel.loadJsonSetForFullMarket()
        } else {
            // Reads the same key that setJsonBean writes. Because the key includes the user id,
            // each account sees its own saved toggles.
            val string = JYB_User.getInstance(context).getString(
                "FLAG_USER_YiDongSet" + AccountUtils.getUserId(context), ""
            )
            if (!TextUtils.isEmpty(string)) {
                try {
                    // A parse failure is swallowed, so the toggles keep whatever state they
                    // already had. Only the four enable flags are restored here; the number fields
                    // keep the defaults written by iniData.
                    val body = Gson().fromJson(string, RequestRDSYiDongSetJsonBean::class.java)
                    if (body != null) {
                        // Setting isChecked fires the listeners from initListener when the state
                        // changes, which expands or collapses the matching sections.
                        mBinding.tbDscj.isChecked = body.conditions.dscj.enable == 1
                        mBinding.tbMjcj.isChecked = body.conditions.mjcj.enable == 1
                        mBinding.tbJszd.isChecked = body.conditions.jszd.enable == 1
                        mBinding.tbLxmm.isChecked = body.conditions.lxmm.enable == 1
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Runs after initView in onCreate, so the toggle listeners are already attached. Switching the
     * four toggles to true therefore also expands their sections through setFullMarketTBState,
     * while setting false on a toggle that is already off does not notify.
     */
    private fun iniData() {
        mBinding.tbDsgd.isChecked = isFullTick
        mBinding.tbDscd.isChecked = isFullTick
        mBinding.tbLxwt.isChecked = isFullTick
        mBinding.tbLxcd.isChecked = isFullTick

        /**
         * 默认值
         */
        mBinding.etDscj.setText(MarketYiDongHelper.getInstance().createDefaultConfig().value.toString())
        // These defaults show until a view-model response or a saved entry overrides the fields.
        // etMjcj and etLxmm share the medium config.
        mBinding.etMjcj.setText(MarketYiDongHelper.getInstance().createMediumConfig().value.toString())
        mBinding.etLxmm.setText(MarketYiDongHelper.getInstance().createMediumConfig().value.toString())
        mBinding.etJszd.setText(MarketYiDongHelper.getInstance().createSmallConfig().value.toString())

    }

    /**
     * Attaches the focus guard only when isFullTick is false at the time this runs. The guard is
     * not removed if the flag later turns true in the same session.
     */
    private fun initListener() {
        if (!isFullTick) {
            mBinding.etDscj.onFocusChangeListener = this.onFocusChangeListener
            mBinding.etMjcj.onFocusChangeListener = this.onFocusChangeListener
            mBinding.etJszd.onFocusChangeListener = this.onFocusChangeListener
            mBinding.etLxmm.onFocusChangeListener = this.onFocusChangeListener
        }
        // These four sections simply follow their toggle, with no purchase check.
        mBinding.tbLxmm.setOnCheckedChangeListener { compoundButton, b ->
            mBinding.expandLxmm.setExpand(b)
        }
        mBinding.tbJszd.setOnCheckedChangeListener { compoundButton, b ->
            mBinding.expandJszd.setExpand(b)
        }

        mBinding.tbMjcj.setOnCheckedChangeListener { compoundButton, b ->
            mBinding.expandMjcj.setExpand(b)
        }

        mBinding.tbDscj.setOnCheckedChangeListener { compoundButton, b ->
            mBinding.expandDscj.setExpand(b)
        }

        // The four sections below go through setFullMarketTBState, which refuses to turn them on
        // when isFullTick is false.
        mBinding.tbLxcd.setOnCheckedChangeListener { compoundButton, b ->
            setFullMarketTBState(b, mBinding.tbLxcd, mBinding.expandLxcd)
        }

        mBinding.tbLxwt.setOnCheckedChangeListener { compoundButton, b ->
            setFullMarketTBState(b, mBinding.tbLxwt, mBinding.expandLxwt)
        }

        mBinding.tbDscd.setOnCheckedChangeListener { compoundButton, b ->
            setFullMarketTBState(b, mBinding.tbDscd, mBinding.expandDscd)
        }

        mBinding.tbDsgd.setOnCheckedChangeListener { compoundButton, b ->
            setFullMarketTBState(b, mBinding.tbDsgd, mBinding.expandDsgd)
        }
    }

    private fun initObserver() {
        // Closes the loading dialog opened by onRDSLoginSuccessEvent, if one is showing, then
        // fills the fields from the new response.
        viewModel.jsonSetLiveData.observe(this){
            closeLoadingDialog()
            jsonSetResponse = it
            setViewData(it)
        }
    }

    private fun initView() {
        setStatusBarTheme(mBinding.titleBar.tvStatusBar)
        // The title's left button saves through setJsonBean before finishing, the same as a back
        // press.
        mBinding.titleBar.ib_title_left.setOnClickListener {
            setJsonBean()
            finish()
        }
        initListener()
        // Run after initListener so that the title suffixes and enabled states reflect isFullTick
        // as read in onCreate.
        setFullMarketSoIconState()
    }


    /**
     * 输入超出范围时恢复为条件值并提示可输入范围
     */
    private fun setConditionValue(editText: EditText,conditionBean: RDSYiDongJsonSetValueBean,toastRes:Int){
           // Writing the text fires the field's own watcher or flow again. The next check then
           // sees value, which passes only if value itself lies within low..high.
           val str = conditionBean.value.toString()
            editText.setText(str)
            editText.setSelection(str.length)
            // The tip resource receives low and high as format arguments.
            ClipHelper.show(
                context, context.getString(
                    toastRes,
                    conditionBean.low, conditionBean.high
                )
            )

    }


    private fun setFloatConditionValue(conditionBean: RDSYiDongJsonSetValueBean, editTextView: EditText, toastRes: String){
        // Unlike setConditionValue, this builds the message by concatenation: the tip text, then
        // low, "%", "-", high and "%".
        val str = conditionBean.value.toString()
        editTextView.setText(str)
        editTextView.setSelection(str.length)
        ClipHelper.show(context, toastRes + conditionBean.low + "%" + "-" + conditionBean.high + "%")
    }


    private fun setFullMarketSoIconState() {
        // The suffix is appended to the four section titles only when isFullTick is false.
        val fullTick = getStr(R.string.fulltick_kuohao)

        // 非全市场用户在标题后追加全市场标记
        mBinding.tvDsgdTitle.text = if (isFullTick) getStr(R.string.market_yidong_dswt_qp) else getStr(R.string.market_yidong_dswt_qp) + fullTick
        mBinding.tvDscdTitle.text = if (isFullTick) getStr(R.string.market_yidong_set_dschedan_full) else getStr(R.string.market_yidong_set_dschedan_full) + fullTick
        mBinding.tvLxwtTitle.text = if (isFullTick) getStr(R.string.market_yidong_lxwt_qp) else getStr(R.string.market_yidong_lxwt_qp) + fullTick
        mBinding.tvLxcdTitle.text = if (isFullTick) getStr(R.string.market_yidong_lxcd_qp) else getStr(R.string.market_yidong_lxcd_qp) + fullTick
        mBinding.ivDscdFullTick.visibility = if (isFullTick) View.GONE else View.VISIBLE
        mBinding.ivDsgdFullTick.visibility = if (isFullTick) View.GONE else View.VISIBLE
        mBinding.ivLxcdFullTick.visibility = if (isFullTick) View.GONE else View.VISIBLE
        mBinding.ivLxwtFullTick.visibility = if (isFullTick) View.GONE else View.VISIBLE
        // The four fields are enabled only when MarketAuthorityUtils.isCanGoToBuyMarket returns
        // true, independently of isFullTick.
        mBinding.etDscj.isEnabled = MarketAuthorityUtils.isCanGoToBuyMarket()
        mBinding.etMjcj.isEnabled = MarketAuthorityUtils.isCanGoToBuyMarket()
        mBinding.etJszd.isEnabled = MarketAuthorityUtils.isCanGoToBuyMarket()
        mBinding.etLxmm.isEnabled = MarketAuthorityUtils.isCanGoToBuyMarket()
    }

    /**
     * Delivered on the main thread, because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        // Shows a loading dialog, refreshes the flag, the expansion state and the titles, then
        // reloads the settings.
        showLoadingDialog()
        isFullTick = FullTickConfig.isFullTick()
        setIsOpenFullMarket()
        setFullMarketSoIconState()
        getSetJsonData()
        // Closes the dialog after 4000 ms even if no response arrives. When a response does
        // arrive, the observer closes it earlier.
        RxJavaUtils.delayTime(4000) { this.closeLoadingDialog() }
    }

    /**
     * 设置条件具体数值
     */
    private fun setViewData(conditionsBean: RDSYiDongJsonSetResponse?) {
        // Any missing level yields null. The views are then left untouched, but this.conditions
        // becomes null, which turns off the Handler checks.
        val conditions = conditionsBean?.data?.conditions
        this.conditions = conditions

        conditions?.apply {

            // The four common conditions are written for every user. Setting the toggles also
            // drives their expand listeners.
            mBinding.etDscj.setText(dscj.value.toString())
            mBinding.etMjcj.setText(mjcj.value.toString())
            mBinding.etJszd.setText(jszd.value.toString())
            mBinding.etLxmm.setText(lxmm.value.toString())

            mBinding.tbDscj.isChecked = dscj.enable == 1
            mBinding.tbMjcj.isChecked = mjcj.enable == 1
            mBinding.tbJszd.isChecked = jszd.enable == 1
            mBinding.tbLxmm.isChecked = lxmm.enable == 1

            // The four extra conditions are shown only when isFullTick is true. Their fields are
            // the ones the watchers below guard.
            if (isFullTick) {
                mBinding.tbDsgd.isChecked = dsgd.enable == 1
                mBinding.tbDscd.isChecked = dscd.enable == 1
                mBinding.tbLxwt.isChecked = lxwt.enable == 1
                mBinding.tbLxcd.isChecked = lxcd.enable == 1

                mBinding.etDsgd.setText(dsgd.value.toString())
                mBinding.etDscd.setText(dscd.value.toString())
                mBinding.etLxwt.setText(lxwt.value.toString())
                mBinding.etLxcd.setText(lxcd.value.toString())
                // The watchers and collectors are attached once, after the first values are
                // written, so only later loads schedule a range check.
                if (!isTextChangeListenerSet) {
                    isTextChangeListenerSet = true
                    setTextChangeListener(this)
                }
            }
        }




    }

    /**
     * 按是否全市场展开全市场相关的设置项
     */
    private fun setIsOpenFullMarket() {
        // Collapses or expands the four extra sections to match the flag. It is only called from
        // onRDSLoginSuccessEvent, so that a login change shows at once.
        mBinding.expandDsgd.setExpand(isFullTick)
        mBinding.expandDscd.setExpand(isFullTick)
        mBinding.expandLxwt.setExpand(isFullTick)
        mBinding.expandLxcd.setExpand(isFullTick)
    }

    private fun setJsonBean() {
        // Each condition gets enable 1 or 0 from its toggle. The four extra conditions take their
        // text only when enabled; otherwise the value stays at what ConditionsDTO was created
        // with.
        val bean = RequestRDSYiDongSetJsonBean.ConditionsDTO()

        bean.dscd.enable = if (mBinding.tbDscd.isChecked()) 1 else 0
        if (bean.dscd.enable == 1) {
            val strdscd = mBinding.etDscd.getText().toString()
            // Text that is empty or not an integer is saved as 0.
            bean.dscd.value = strdscd.toIntOrNull() ?: 0
        }

        bean.dsgd.enable = if (mBinding.tbDsgd.isChecked()) 1 else 0
        if (bean.dsgd.enable == 1) {
            val strdsgd = mBinding.etDsgd.getText().toString()
            bean.dsgd.value = strdsgd.toIntOrNull() ?: 0
        }

        bean.lxwt.enable = if (mBinding.tbLxwt.isChecked()) 1 else 0
        if (bean.lxwt.enable == 1) {
            val strlxwt = mBinding.etLxwt.getText().toString()
            bean.lxwt.value = strlxwt.toIntOrNull() ?: 0
        }

        bean.lxcd.enable = if (mBinding.tbLxcd.isChecked()) 1 else 0
        if (bean.lxcd.enable == 1) {
            val strlxcd = mBinding.etLxcd.getText().toString()
            bean.lxcd.value = strlxcd.toIntOrNull() ?: 0
        }

        bean.dscj.enable = if (mBinding.tbDscj.isChecked()) 1 else 0
        val strdscj = mBinding.etDscj.getText().toString()
        // These four values are always read, whatever the toggle state. jszd is parsed as Float,
        // with 0f as the fallback.
        bean.dscj.value = strdscj.toIntOrNull() ?: 0

        bean.jszd.enable = if (mBinding.tbJszd.isChecked()) 1 else 0
        val strjszd = mBinding.etJszd.getText().toString()
        bean.jszd.value = strjszd.toFloatOrNull() ?: 0f

        bean.lxmm.enable = if (mBinding.tbLxmm.isChecked()) 1 else 0
        val strlxmm = mBinding.etLxmm.getText().toString()
        bean.lxmm.value = strlxmm.toIntOrNull() ?: 0

        bean.mjcj.enable = if (mBinding.tbMjcj.isChecked()) 1 else 0
        val strmjcj = mBinding.etMjcj.getText().toString()
        bean.mjcj.value = strmjcj.toIntOrNull() ?: 0

        val body = RequestRDSYiDongSetJsonBean()
        body.conditions = bean
        // The org code comes from a string resource and is sent with every save.
        body.orgCode = context.getString(R.string.org_broker_key)

        // The JSON is built once and either uploaded or stored. getSetJsonData reads the stored
        // form back as RequestRDSYiDongSetJsonBean.
        val josnsstr = BaseService.getInstance().beanToJson(body)
        LogUtils.d(josnsstr)

        // When isFullTick is true, the view model uploads the JSON. Otherwise the JSON is stored
        // under the per-user key and an event is posted so that other listeners can reload.
        if (isFullTick) {
            viewModel.uploadJsonSet(josnsstr)
        } else {
            JYB_User.getInstance(context).setString(
                "FLAG_USER_YiDongSet" + AccountUtils.getUserId(context), josnsstr
            )
            EventBus.getDefault().post(MarketYiDongChangeSetEvent())
        }
    }


    /**
     * 检测文字变化 - 限制输入的文字大于xxx有小于xxx
     */
    private fun setTextChangeListener(conditions: RDSYiDongJsonSetResponse.DataDTO.ConditionsDTO){
        // repeatOnLifecycle stops collecting when the activity drops below STARTED and restarts on
        // the next start. debounce passes only the text that stays unchanged for 1500 ms.
        lifecycleScope.launch {
            // launch a new coroutine and continuously check for input event by collecting the flow
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mBinding.etDsgd.afterTextChangeFlow().debounce(TEXTCHANGE_DelayTime)
                    .collect(TextValueCollector(conditions,this@MarketYiDongRadarSettingActivity))
            }
        }
        lifecycleScope.launch {
            // launch a new coroutine and continuously check for input event by collecting the flow
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mBinding.etDscd.afterTextChangeFlow().debounce(TEXTCHANGE_DelayTime)
                    .collect(DelayedValueCollector(conditions,this@MarketYiDongRadarSettingActivity))
            }
        }

        // The four remaining fields use the Handler. Every edit removes the pending message and
        // queues a new one, so typing "1", "12", "123" within 1500 ms runs a single check on
        // "123".
        mBinding.etLxwt.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val toString = s.toString()
                if (handler.hasMessages(WHAT_MESSAGE_TEXTCHANGE_LXWT)) {
                    handler.removeMessages(WHAT_MESSAGE_TEXTCHANGE_LXWT)
                }
                handler.sendEmptyMessageDelayed(
                    WHAT_MESSAGE_TEXTCHANGE_LXWT,
                    TEXTCHANGE_DelayTime
                )
            }
        })
        // Same pattern for etLxcd, checked against conditions.lxcd.
        mBinding.etLxcd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val toString = s.toString()
                if (handler.hasMessages(WHAT_MESSAGE_TEXTCHANGE_LXCD)) {
                    handler.removeMessages(WHAT_MESSAGE_TEXTCHANGE_LXCD)
                }
                handler.sendEmptyMessageDelayed(
                    WHAT_MESSAGE_TEXTCHANGE_LXCD,
                    TEXTCHANGE_DelayTime
                )
            }
        })
        // Same pattern for etDscj, checked against conditions.dscj.
        mBinding.etDscj.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val toString = s.toString()
                if (handler.hasMessages(WHAT_MESSAGE_TEXTCHANGE_DSCJ)) {
                    handler.removeMessages(WHAT_MESSAGE_TEXTCHANGE_DSCJ)
                }
                handler.sendEmptyMessageDelayed(
                    WHAT_MESSAGE_TEXTCHANGE_DSCJ,
                    TEXTCHANGE_DelayTime
                )
            }
        })

        // Same pattern for etMjcj, checked against conditions.mjcj.
        mBinding.etMjcj.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val toString = s.toString()

                if (handler.hasMessages(WHAT_MESSAGE_TEXTCHANGE_MJCJ)) {
                    handler.removeMessages(WHAT_MESSAGE_TEXTCHANGE_MJCJ)
                }
                handler.sendEmptyMessageDelayed(
                    WHAT_MESSAGE_TEXTCHANGE_MJCJ,
                    TEXTCHANGE_DelayTime
                )

            }
        })

        // Same pattern for etJszd, routed to afterTextFloat.
        mBinding.etJszd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val toString = s.toString()

                if (handler.hasMessages(WHAT_MESSAGE_TEXTCHANGE_JSZD)) {
                    handler.removeMessages(WHAT_MESSAGE_TEXTCHANGE_JSZD)
                }
                handler.sendEmptyMessageDelayed(
                    WHAT_MESSAGE_TEXTCHANGE_JSZD,
                    TEXTCHANGE_DelayTime
                )
            }
        })

        // Same pattern for etLxmm, checked against conditions.lxmm.
        mBinding.etLxmm.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val toString = s.toString()

                if (handler.hasMessages(WHAT_MESSAGE_TEXTCHANGE_LXMM)) {
                    handler.removeMessages(WHAT_MESSAGE_TEXTCHANGE_LXMM)
                }
                handler.sendEmptyMessageDelayed(
                    WHAT_MESSAGE_TEXTCHANGE_LXMM,
                    TEXTCHANGE_DelayTime
                )
            }
        })
    }

    /**
     * 全市场按钮点击切换事件
     */
    private fun setFullMarketTBState(isChecked: Boolean, tb: ToggleButton, expand: ExpandRelativeLayout) {
        // When isFullTick is false, turning a toggle on opens the purchase path and forces the
        // toggle back off. That forced change calls this method again with false, which collapses
        // the section.
        if (!isFullTick && isChecked) {
            showBuyFullMarketDialog()
            tb.isChecked = false
        } else {
            expand.setExpand(isChecked)
        }
    }

    private fun showBuyFullMarketDialog() {

            // Does nothing when MarketAuthorityUtils.isCanGoToBuyMarket returns false. Otherwise
            // it routes through BaseRouteService to the screen for isFullTick.
            if (!MarketAuthorityUtils.isCanGoToBuyMarket()) {
                return
            }
            BaseRouteService.MyAddValueServiceActivityIntentByFullTick(this, context)
    }


    companion object {
        @JvmStatic
        fun intentMe(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MarketYiDongRadarSettingActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as owner, so a back press saves the settings before
        // finishing, in place of the default back behaviour.
        onBackPressedDispatcher.addCallback(this){
            setJsonBean()
            finish()
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.market_yidong_radar_activity_setting)
        viewModel = ViewModelProvider(this).get(MarketYidongRadarViewModel::class.java)
        mBinding.setActivity(this)

        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setIsEnglish(BaseConfig.isEn())
        // Must be read before initObserver, initView and iniData, because all three depend on it.
        isFullTick = FullTickConfig.isFullTick()
        initObserver()
        initView()
        iniData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after the purchase screen, so that a
        // changed isFullTick re-labels the titles and reloads the settings.
        isFullTick = FullTickConfig.isFullTick()
        setFullMarketSoIconState()
        getSetJsonData()
    }


    /**
     * On gaining focus, it drops the focus, hides the cursor and opens the purchase path, so the
     * field cannot be edited. On losing focus, it restores the cursor.
     */
    val onFocusChangeListener=View.OnFocusChangeListener { v, hasFocus ->
        val editText = v as EditText
        if (hasFocus) {
            editText.clearFocus()
            editText.isCursorVisible = false
            showBuyFullMarketDialog()
        } else {
            editText.isCursorVisible = true
        }
    }

    /**
     * Flow counterpart of afterText for etDsgd. It checks against the dsgd bounds of the
     * conditions given at construction and uses the dswt tip.
     */
    private class TextValueCollector(
        private val conditions: RDSYiDongJsonSetResponse.DataDTO.ConditionsDTO,
        private val activity: MarketYiDongRadarSettingActivity,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // value is already a String, so trim holds the raw text, spaces included.
            val trim = value.toString()
            if (!TextUtils.isEmpty(trim)) {
                val valueResult = trim.toIntOrNull()
                if (valueResult == null || valueResult < conditions.dsgd.low
                    || valueResult > conditions.dsgd.high
                ) {
                    activity.setConditionValue(
                        activity.mBinding.etDsgd,
                        conditions.dsgd,R.string.yidong_dswt_range_tip
                    )
                }
            } else {
                activity.setConditionValue(
                    activity.mBinding.etDsgd,
                    conditions.dsgd,R.string.yidong_dswt_range_tip
                )
            }
        }
    }

    /**
     * Same rule for etDscd, against the dscd bounds and with the dscd tip.
     */
    private class DelayedValueCollector(
        private val conditions: RDSYiDongJsonSetResponse.DataDTO.ConditionsDTO,
        private val activity: MarketYiDongRadarSettingActivity,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val trim = value.toString()
            // An empty, non-integer or out-of-range entry is reset to conditions.dscd.value.
            if (!TextUtils.isEmpty(trim)) {
                val valueResult = trim.toIntOrNull()
                if (valueResult == null || valueResult < conditions.dscd.low
                    || valueResult > conditions.dscd.high
                ) {
                    activity.setConditionValue(
                        activity.mBinding.etDscd,
                        conditions.dscd,R.string.yidong_dscd_range_tip
                    )
                }
            } else {
                activity.setConditionValue(
                    activity.mBinding.etDscd,
                    conditions.dscd,R.string.yidong_dscd_range_tip
                )
            }
        }
    }

}
