/*
 * Shows the user's broker-seat reminders as a list, in browse mode or, when launched with the
 * isEditCheckBox extra, in an edit mode with checkboxes and a bottom delete bar. initData
 * registers with EventBus, applies night or day styling, wires the listeners and observers, then
 * asks the view model for the list. The mySearReminderBean observer fills the list, and the
 * deleteCallBack observer applies the result of a delete. Checked rows are tracked in codeMap by
 * stock code, and list, remainList and codeMap are shared between the click handlers and the
 * observers. onResume and BrokerSeatUploadEvent work together to re-request the list after the
 * screen comes back to the front.
 */
package com.ixnelia.personalandmessage.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.MyReminderItemLayoutBinding
import com.example.personalandmessage.databinding.MyReminderLayoutActivityBinding
import com.evdevan.comm.event.BrokerSeatUploadEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.service.stockSocket.request.RequestMySearReminderBean
import com.velverio.market.util.gone
import com.velverio.market.util.setLeftDrawableRes
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.personalandmessage.bean.MySeatReminderBean
import com.ixnelia.personalandmessage.mvvm.MySeatReminderViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MarketTabConfig

class MySeatReminderActivity : BaseVMActivity<MySeatReminderViewModel, MyReminderLayoutActivityBinding>(R.layout.my_reminder_layout_activity) {
    /**
     * Read from the launch intent in initView. When true, rows show checkboxes instead of arrows,
     * the bottom bar is visible, and the right title button is hidden once data arrives.
     */
    var isEditCheckBox = false

    // onResume 中重新请求数据时置为 true，收到上传成功事件后再次刷新
    var isResume = false

    // 标记是否第一次请求
    var isFirstRequest = true
    /**
     * Rows currently shown. Each successful load, and each successful delete, replaces it with a
     * whole new list.
     */
    var list = mutableListOf<MySeatReminderBean>()
    /**
     * Rows expected to remain after a delete. It is built when the delete button is tapped and
     * becomes the shown list only when deleteCallBack reports success.
     */
    var remainList = mutableListOf<MySeatReminderBean>()
    /**
     * Checked rows keyed by stock code. Rows sharing a code share one entry, so its size can be
     * smaller than the adapter's checkedCount.
     */
    var codeMap = hashMapOf<String, MySeatReminderBean>()

    private fun showEmptyBlankView(msg:String){
        mBinding.statusLayout.showEmpty(msg)
    }

    private fun showLoad(){
        mBinding.statusLayout.showLoading()
    }

    private fun showSuccess(){
        mBinding.statusLayout.showSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (MarketTabConfig.isNightSkin) {
            mBinding.checkAll.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            mBinding.checkAll.setButtonDrawable(R.drawable.select_my_reminder_icon_check_night);
            setLeftDrawableRes(mBinding.deleteButton, R.drawable.icon_delete_normal_night);
        } else {
            mBinding.checkAll.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            mBinding.checkAll.setButtonDrawable(R.drawable.select_my_reminder_icon_check);
            setLeftDrawableRes(mBinding.deleteButton, R.drawable.icon_delete_normal);
        }
        initListener()
        initObserver()
        requestMyBrokerSeatDataList()
    }

    /**
     * Opens another instance of this screen on top of the current one. The right title button
     * calls it with isEdit true to get the edit-mode copy.
     */
    fun intentMe(context: Context, isEdit:Boolean = false) {
        var intent = Intent(context, MySeatReminderActivity::class.java)
        intent.putExtra("isEditCheckBox", isEdit)
        context.startActivity(intent)
    }

    fun initListener() {
        // 标题点击不做处理
        mBinding.titleBar.tv_title.setOnClickListener {
        }
        mBinding.deleteButton.setOnClickListener { v: View ->
            val tempList = arrayListOf<RequestMySearReminderBean>()
            val tempbeanList = arrayListOf<MySeatReminderBean>()
            // A row goes into tempbeanList only when its code has no entry in codeMap, that is,
            // when it is not checked.
            list.forEach {
                if (codeMap.get(it.code) == null) {
                    tempList.add(RequestMySearReminderBean(it.code, it.brokers))
                    tempbeanList.add(it)
                } else {
                    // 如果存在则跳过
                    codeMap.get(it.code)
                }
            }
            // Stored rather than applied now, so a failed delete leaves the shown list untouched.
            remainList = tempbeanList
            mViewModel.requestDeleteMyBorkerSeatList(tempList)
        }

        // checkedAll goes through the adapter's check state, which reports each row to onChecked,
        // so codeMap and the delete button are updated there rather than here.
        mBinding.checkAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.recyclerView.bindingAdapter.checkedAll()
            } else {
                mBinding.recyclerView.bindingAdapter.checkedAll(false)
            }
        }

        mBinding.titleBar.tv_right_title.setOnClickListener { v: View? ->
            if (mBinding.titleBar.tv_right_title != null && list != null && !list.isEmpty()) {
                intentMe(mBinding.titleBar.tv_right_title.context,true)
            }
        }
        mBinding.recyclerView.linear().setup {
            addType<MySeatReminderBean>(R.layout.my_reminder_item_layout)
            onBind {
                var binding = getBinding<MyReminderItemLayoutBinding>()
                var data = getModel<MySeatReminderBean>()
                binding.isNight = MarketTabConfig.isNightSkin
                binding.model =data
                binding.name.text = data.name
                binding.code.text = StockUtil.getStockCode(data.code)
                // isEditCheckBox is fixed for the life of this instance, so every row in one
                // screen uses the same checkbox or arrow layout.
                if (isEditCheckBox){
                    visible(binding.checkBox)
                    gone(binding.arrow)
                }else{
                    gone(binding.checkBox)
                    visible(binding.arrow)
                }


                if (MarketTabConfig.isNightSkin) {
                    binding.checkBox.setButtonDrawable ( R.drawable.select_my_reminder_icon_check_night)
                }else{
                    binding.checkBox.setButtonDrawable ( R.drawable.select_my_reminder_icon_check)
                }
            }
            onChecked { position, isChecked, isAllChecked ->
                val model = getModel<MySeatReminderBean>(position)
                // The model's checked flag is kept in step with the adapter so the onClick handler
                // can read it back when toggling.
                model.checked = isChecked
                model.notifyChange()
                if (isChecked){
                     codeMap.put(model.code, model)
                }else {
                    codeMap.remove(model.code)
                }
                // The label count comes from the adapter, while enabling depends on codeMap. For
                // example, checking two rows with different codes gives codeMap size 2 and the
                // label "(2) " plus the delete text; unchecking both empties codeMap and restores
                // the plain disabled button.
                if (codeMap.size>0){
                    setLeftDrawableRes(mBinding.deleteButton,R.drawable.icon_delete_check )
                    mBinding.deleteButton.isEnabled = true
                    mBinding.deleteButton.text=  "(${checkedCount}) "+ toStr(R.string.delete)
                }else{
                    changeDeleteIcon()
                    mBinding.deleteButton.isEnabled = false
                    mBinding.deleteButton.text=  toStr(R.string.delete)
                }
            }

            //监听click事件
            onClick( R.id.checkbox,R.id.rl_layout) { viewId ->
                if (!toggleMode&&  viewId == R.id.rl_layout && !isEditCheckBox){
                    val itemBaseInfo = ItemBaseInfo()
                    itemBaseInfo.m_itemcode = getModel<MySeatReminderBean>().code
                    itemBaseInfo.m_name = getModel<MySeatReminderBean>().name
                    BaseRouteConfig.startBrokerSeatSubscribeSettingActivity(this.context, itemBaseInfo)
                }else{
                    val checked = getModel<MySeatReminderBean>().checked
                    // Only checkbox and rl_layout are registered for clicks, so both branches of
                    // the condition flip the stored checked value.
                    setChecked(modelPosition, if (viewId == R.id.rl_layout || viewId == R.id.checkbox) !checked else checked)
                }


            }

            onToggle { position, toggle, isEdit ->
                val model = getModel<MySeatReminderBean>(position)
                // The toggle flag is copied into the model so that its binding can show or hide
                // the row's edit controls.
                model.visibility  = toggle
                model.notifyChange()
            }
        }
    }

    /**
     * Resets only the icon. Callers set the text and enabled state themselves.
     */
    fun changeDeleteIcon(){
        if (MarketTabConfig.isNightSkin) {
            setLeftDrawableRes(mBinding.deleteButton,R.drawable.icon_delete_normal_night )
        }else{
            setLeftDrawableRes(mBinding.deleteButton,R.drawable.icon_delete_normal )
        }

    }

    fun initObserver() {
        mViewModel?.run {
            // 获取数据
            mySearReminderBean.observe(this@MySeatReminderActivity) { mydata ->
                isFirstRequest = false;
                // A null result and an empty result both fall through to the empty view below.
                if (mydata != null && !mydata.isEmpty()){
                    if (isEditCheckBox){
                        gone(mBinding.titleBar.tv_right_title)
                    }else{
                        visible(mBinding.titleBar.tv_right_title)
                    }
                    mBinding.titleBar.tv_right_title.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                    list = mydata
                    // Every fresh list drops the previous selection. The label, the check-all box
                    // and the adapter's checks are reset together so they stay consistent with the
                    // empty codeMap.
                    codeMap.clear()
                    mBinding.deleteButton.setText(toStr(R.string.delete));
                    mBinding.checkAll.setChecked(false);
                    mBinding.recyclerView.bindingAdapter?.checkedAll(false)
                    mBinding.recyclerView.models = list
                    showSuccess()
                }else{

                    var textView = mBinding.titleBar.tv_right_title;
                    if (textView != null) {
                        if (isEditCheckBox){
                            gone(textView)
                        }else{
                            visible(textView)
                        }
                        // With no rows, the right title is greyed out, and the click handler
                        // ignores it because the list is empty.
                        textView.setTextColor(ContextCompat.getColor(textView.context,if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_45484E else R.color.jyb_base_color_D0D0D0));
                    }
                    mBinding.recyclerView.models = arrayListOf()
                    showEmptyBlankView(context.resources.getString(R.string.base_load_data_no_data4))
                }
                // Closes the dialog that onEvent opens before its refresh. It runs on both
                // branches.
                closeLoadingDialog()
            }
            // 删除
            deleteCallBack.observe(this@MySeatReminderActivity){
                // first is the success flag and second is the failure message shown in the toast.
                if (it.first){
                    JToast.toastCenter(context,"删除成功",2)
                    codeMap.clear()
                    mBinding.deleteButton.setText(toStr(R.string.delete));
                    mBinding.checkAll.setChecked(false);
                    list = remainList
                    mBinding.recyclerView.models = list
                    // showSuccess runs first, and an empty remaining list then switches the status
                    // layout on to the empty view.
                    showSuccess()
                    if (remainList.isEmpty()){
                        showEmptyBlankView(toStr(R.string.base_load_data_no_data4))
                    }
                }else{
                    JToast.toastCenter(toStr(R.string.delete_fail)+"删除失败 "+it.second)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BrokerSeatUploadEvent) {
        // isResume is set only by the onResume refresh, so at most one extra reload follows each
        // resume, and upload events at other times are ignored.
        if (event.isSuccess && isResume) {
            isResume = false
            showLoadingDialog()
            requestMyBrokerSeatDataList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume because initData already made the initial request, and
        // skipped in edit mode so a refresh does not clear the user's selection.
        if (!isFirstRequest && !isEditCheckBox){
            isResume = true
            requestMyBrokerSeatDataList()
        }
    }

    override fun initView() {
        // Defaults to browse mode when the extra is absent. The title text differs by mode, while
        // the right button keeps the same editor label in both.
        isEditCheckBox =   intent.getBooleanExtra ("isEditCheckBox", false)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        if (!isEditCheckBox){
            gone(mBinding.bottomBar)
            mBinding.titleBar.tv_title.text = toStr(R.string.market_my_remind)
            mBinding.titleBar.tv_right_title.text = toStr(R.string.base_editor)
        }else{
            visible(mBinding.bottomBar)
            mBinding.titleBar.tv_title.text = toStr(R.string.market_edit_remind)
            mBinding.titleBar.tv_right_title.text = toStr(R.string.base_editor)
        }
    }

    fun requestMyBrokerSeatDataList() {
        // The loading state is replaced by the mySearReminderBean observer with either the list or
        // the empty view.
        showLoad()
        mViewModel.requestMyBorkerSeatList()
    }
}
