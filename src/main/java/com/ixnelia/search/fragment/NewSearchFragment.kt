/*
 * Shows stock search results for a key from the host search activity and lets the user add a
 * result to the watch list. setKey builds a RequestSearchStocks and passes it to the view model.
 * The LiveData observed in initObServer then delivers the response to onSearchResult, which
 * adjusts and filters the items and binds them through a BRV BindingAdapter whose onBind reaches
 * setItemData. Tapping a row's add button posts a modify request through WatchListRouterUtils, and
 * onAddStockSuccess or onAddStockFailed then update the button and show a popup, toast or dialog
 * chosen by the result code. The fragment registers on EventBus in initView, unregisters in
 * onDestroyView, and rebinds its rows when a watch list group dialog reports success.
 */
package com.ixnelia.search.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestSearchStocks
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.shareprefe.MyStockPreference
import com.evdevan.comm.view.CleanCacheDialog
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.databinding.PortfolioSearchItemBinding
import com.velverio.market.eventbusevent.OnShowWatchListGroupDialogIntentEvent
import com.velverio.market.eventbusevent.OnWatchListGroupDialogSuccessEvent
import com.velverio.market.eventbusevent.showWatchListGroupDialog
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.setVisible
import com.velverio.market.util.toStr
import com.ixnelia.compose.ui.view.ReportBottomComposeViewHolder
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentSearchBinding
import com.ixnelia.search.activity.NewMainSearchActivity
import com.ixnelia.search.mvvm.MainSearchViewModel
import com.ixnelia.search.mvvm.SarchHistoryBean
import com.ixnelia.search.reponse.ResponseSearchStock
import com.ixnelia.search.utils.handleItemClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MarketSpreadCache
import unnamed.SearchIntentHelper
import unnamed.VipDialogUtils

/**
 * 搜索页面结果页面
 */
class NewSearchFragment : BaseVMFragment<MainSearchViewModel, FragmentSearchBinding>(R.layout.fragment_search) {
    private var	mCleanDialog:CleanCacheDialog? = null
    /**
     * Set in onAttach by casting the attaching context, so the fragment can only be hosted by
     * NewMainSearchActivity; any other host throws ClassCastException there.
     */
    lateinit var mActivity:NewMainSearchActivity
    /**
     * Assigned only in onSearchResult when the response has items; it is the list handed to the
     * adapter as its models.
     */
    private lateinit var mStockDatas :ArrayList<SarchHistoryBean>
    /**
     * The last key sent. setKey compares against it to drop repeated keys, and setItemData
     * highlights this text in each row's name and code.
     */
    var mKey:String =  ""

    companion object {
        /**
         * Stores fromType in the arguments under "fromType"; initView reads it back and falls back
         * to 2 when it is absent.
         */
        fun getInstance(fromType: Int): NewSearchFragment {
            val fragment = NewSearchFragment()
            val bundle = Bundle()
            bundle.putInt("fromType", fromType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read by onSearchResult (3 keeps only HK codes), initView (anything but 1 calls changeSkin),
     * setKey (market page types restrict the request) and handleItemClick on row taps.
     */
    var fromType = 2
    private var reportBottomComposeViewHolder: ReportBottomComposeViewHolder?=null

    fun changeSkin(){

    }
    override fun initData(savedInstanceState: Bundle?) {

    }


    fun initListener(){
        // Hides the soft keyboard as soon as the user starts dragging the result list; other
        // scroll states do nothing.
        mBinding .recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> //滑动时关闭软键盘
                        mActivity.hindSoftInput()
                    else -> {}
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }
    override fun initView() {
        arguments?.let {
            fromType = it.getInt("fromType", 2)
        }
        if (fromType != 1) {
            changeSkin()
        }
        // The isRegistered guard keeps EventBus from being asked to register this instance twice;
        // onDestroyView undoes it.
        EventBus.getDefault().run { if (!isRegistered(this@NewSearchFragment)) register(this@NewSearchFragment) }
        // Binding the status layout to the list lets showSuccess and showEmpty in onSearchResult
        // switch between the list and the empty message.
        mBinding.statusLayout.bindView(mBinding.recyclerView)
        reportBottomComposeViewHolder = ReportBottomComposeViewHolder(context, mBinding.reportContainer)
        initObServer()
        initListener()
    }

    private fun initObServer() {
        // The `!!` requires the view model to expose this LiveData before initView runs. Observing
        // with viewLifecycleOwner stops result delivery once the view is destroyed.
        mViewModel.getStockDataList()!!.observe(viewLifecycleOwner) { t ->
            onSearchResult(t)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as NewMainSearchActivity
    }

    private fun onSearchResult(stock: ResponseSearchStock?) {
        // A null response, a null item list or an empty list all fall through to the empty state
        // in the else branch.
        if (stock != null && stock.m_items != null && !stock.m_items.isEmpty()) {
            mStockDatas = stock.m_items
            //如果是英文模式的话 设置临时股票的名字
            if (BaseConfig.isEn()) {
                // In English mode each temporary code takes its English name from
                // MarketSpreadCache; when that name is empty the server name is kept.
                for (i in mStockDatas.indices) {
                    if (mStockDatas[i].isTempCode) {
                        if (!TextUtils.isEmpty(MarketSpreadCache.getStockEnglishName(mStockDatas[i].code))) {
                            mStockDatas[i].name =
                                MarketSpreadCache.getStockEnglishName(mStockDatas!![i].code)
                        }
                    }
                }
            }
            // With fromType 3 only HK codes survive. For example, 5 results of which 2 are HK
            // leave 2 rows. If none are HK, the list is empty but showSuccess still runs.
            if (fromType == 3) {
                val list: ArrayList<SarchHistoryBean> = ArrayList<SarchHistoryBean>()
                for (i in mStockDatas.indices) {
                    if (ReportBase.isHK(mStockDatas!![i].code)) {
                        list.add(mStockDatas!![i])
                    }
                }
                mStockDatas = list
            }
            mBinding.statusLayout.showSuccess()
            setVisible(mBinding.hintView,true)
            // Each result sets up the adapter again and replaces its models with the current
            // mStockDatas.
            mBinding.recyclerView.linear().setup {
                setupRecyclerAdapter(this, it)
            }.let {
                it.models = mStockDatas
            }
        } else {
            // Hides the hint view and shows the no-related-stocks message in the status layout.
            setVisible(mBinding.hintView,false)
            mBinding.statusLayout.showEmpty(getStr(R.string.muqianzanwuxiangguangupiao))
        }
    }

    fun requestSearchData(req: RequestSearchStocks, onlySearchHKTemp: Boolean) {
        // The `!!` means this must be called while the fragment is attached to a context.
        mViewModel.requestSearchDataList(context!!, onlySearchHKTemp, req)
    }

    fun setKey(key: String) {
        // Repeating the current key sends no request, so the shown results stay as they are.
        if (mKey  ==  key ) {
            return
        }
        mKey = key
        var req  =  RequestSearchStocks()
        // putSession returns the request with session data added, which is cast back to
        // RequestSearchStocks.
        req = JybApiUtils.putSession(context,req) as RequestSearchStocks
        req.m_key = mKey
        // Asks for at most 30 results; outTime is set to 3000 for this request.
        req.m_size = 30
        req.outTime = 3000
        var isNeedSearchEnglishStock: Boolean = false
        // For market page types the request is limited with m_markets "E", and true is passed on
        // to the view model as onlySearchHKTemp.
        if (SearchIntentHelper.isMarketPageType(fromType)) {
            req.m_markets = "E"
            isNeedSearchEnglishStock = true
        }
        requestSearchData(req, isNeedSearchEnglishStock)
    }

    override fun onFirstUserVisible() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowWatchlistGroupDialogEvent(event: OnShowWatchListGroupDialogIntentEvent) {
        // Runs on the main thread and opens the watch list group dialog under the tag
        // "WatchListGroupDialog", passing 3 along with the event.
        showWatchListGroupDialog(context!!,
            viewLifecycleOwner,
            childFragmentManager,event, 3, "WatchListGroupDialog")
    }

    /**
     * 刷新当前股票标的的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveWatchListGroupDialogSuccessEvent(event: OnWatchListGroupDialogSuccessEvent) {
        // Only a successful group result rebinds the rows, so each add button picks up the new
        // watch list membership.
        if (event.isGroupResultSuccessCallBack) {
            updateAdapter()
        }
    }

    override fun onResume() {
        super.onResume()
    }
    fun setItemData(binding: PortfolioSearchItemBinding, bean: SarchHistoryBean, position: Int) {
        // Holds the code with its market prefix stripped; it is the fallback code text when no
        // market check below matches.
        val mPrice:String = StockUtil.getStockCodeNoPrefix(bean.code)
        binding.codeText.text = mPrice
        if (bean.isTempCode) {
            // Temporary codes get the temporary suffix string after the name, and both the code
            // text and the add button are hidden.
            binding.nameText.text = StringHelper.highlight(
                bean.name + context!!.resources.getString(R.string.linshi),
                mKey,
                "#308fff"
            )
            //临时代码不显示代码
            binding.codeText.visibility = View.GONE
            binding.addButton.visibility = View.GONE
        } else {
            binding.nameText.text = StringHelper.highlight(
                bean.name,
                mKey,
                "#308fff"
            )
            binding.codeText.visibility = View.VISIBLE
            binding.addButton.visibility = View.VISIBLE
        }
        // The first matching market check sets the highlighted code with its suffix; for example,
        // an SZ code shows the stripped code followed by ".SZ".
        try {
            if (ReportBase.isSZ(bean.code)) {
                binding.codeText.text = StringHelper.highlight(mPrice + ".SZ", mKey, "#308fff")
            } else if (ReportBase.isSH(bean.code)) {
                binding.codeText.text = StringHelper.highlight(mPrice + ".SH", mKey, "#308fff")
            } else if (ReportBase.isHK(bean.code)) {
                binding.codeText.text = StringHelper.highlight(mPrice + ".HK", mKey, "#308fff")
            } else if (ReportBase.isUS(bean.code)) {
                binding.codeText.text = StringHelper.highlight(mPrice + ".US", mKey, "#308fff")
            } else if (ReportBase.isSB(bean.code)) {
                binding.codeText.text = StringHelper.highlight(mPrice + ".SB", mKey, "#308fff")
            }
        } catch (e: Exception) {
        }
        // Codes already in the watch list show the added icon with a disabled button, so a rebind
        // after an add reflects it.
        val myStockList = WatchListBaseUtils.getMyStockListByStockType(false)
        if (myStockList.contains(bean.code)) {
            binding.addButton.setImageResource(R.drawable.night_portfolio_search_added)
            binding.addButton.isEnabled = false
        } else {
            binding.addButton.setImageResource(R.drawable.night_portfolio_search_add)
            binding.addButton.isEnabled = true
        }
        // The button is disabled right after the tap so it cannot be pressed again while the
        // request runs; onAddStockFailed enables it again.
        binding.addButton.setOnClickListener { v: View? ->
            add(
                binding.addButton,
                bean,
                position
            )
            binding.addButton.isEnabled = false
        }
        binding.root.setOnClickListener { v: View? -> onItemClick(bean, v!!) }
    }
    private fun setupRecyclerAdapter(adapter:BindingAdapter, view: RecyclerView) {
        // One item type, laid out with portfolio_search_item, for every SarchHistoryBean model.
        adapter.addType<SarchHistoryBean>(R.layout.portfolio_search_item)
        adapter.onBind { onBindItemHolder(this) }
    }
    private fun onBindItemHolder(holder: BindingAdapter.BindingViewHolder){
        val binding: PortfolioSearchItemBinding
        // On the first bind of a holder, the item binding is created by calling the generated
        // static bind method by reflection and cached on the holder; later binds reuse it.
        if (holder.viewBinding == null) {
            val method = PortfolioSearchItemBinding::class.java.getMethod("bind", View::class.java)
            val invoke = method.invoke(null, holder.itemView)
            binding = invoke as PortfolioSearchItemBinding
            holder.viewBinding = binding
        } else {
            binding = holder.viewBinding as PortfolioSearchItemBinding
        }
        val bean = holder.getModel<SarchHistoryBean>()
        // Passes the current night-skin flag to the item binding on every bind.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        setItemData(binding, bean, holder.modelPosition)
    }
    private fun updateAdapter() {
        // Rebinds only when an adapter exists and holds models, so nothing happens before the
        // first successful search.
        if (mBinding.recyclerView.adapter != null && mBinding.recyclerView.getBindingAdapter().modelCount > 0) {
            mBinding.recyclerView.getBindingAdapter().notifyDataSetChanged()
        }
    }
    private fun add(ib_add: ImageView, beans: SarchHistoryBean, position: Int) {
        // Temporary codes are refused with a toast before any request is sent.
        if (beans.isTempCode) {
            //临时股票不支持添加
            JToast.toast(R.string.linshigupiaobuzhichitianjiadaozixuan)
            return
        }

        val addCodes:MutableList<String> = mutableListOf<String>()
        addCodes.add(beans.code)
        val list: ArrayList<StockInList> = ArrayList()
        val stockInList = StockInList()
        stockInList.m_code = beans.code
        stockInList.m_name = beans.name
        list.add(stockInList)
        showLoadingDialog(context)
        // Sends a one-item list holding the code and name; the callbacks route the response to the
        // success or failure handler, each of which closes the loading dialog.
        WatchListRouterUtils.modifyMyStocksPost("a", list, "", ArrayList(), { response ->
            onAddStockSuccess(list, ib_add, response)
        }, { response ->
            onAddStockFailed(ib_add, response)
        })
    }
    private fun putHasDoneStock() {
        MyStockPreference.getInstance(context).putBoolean("has_done_stock", true)
    }
    private fun onAddStockSuccess(
        list: ArrayList<StockInList>,
        ib_add: ImageView,
        responseInfo: Response?
    ) {
        // Records has_done_stock in MyStockPreference, hides the keyboard, shows the bottom popup
        // with the added stock as JSON and switches the icon to added; the button stays disabled.
        putHasDoneStock()
        closeLoadingDialog()
        mActivity!!.hindSoftInput()
        val toJson = Gson().toJson(list)
        reportBottomComposeViewHolder?.showAddSuccessPop(toJson)//底部弹窗
        ib_add.setImageResource(R.drawable.night_portfolio_search_added)
    }

    private fun onAddStockFailed(ib_add: ImageView, responseInfo: Response?) {
        closeLoadingDialog()
        ib_add.isEnabled = true
        // The `!!` requires a non-null response. -177 opens the confirm dialog in clickChoose, -30
        // is the watch list limit path, -666 shows the server message, and any other code shows
        // m_msg as a centered toast.
        if (responseInfo!!.m_result == -177) {
            clickChoose()
        } else if (responseInfo.m_result == -30) {
            // A non-VIP account gets the VIP dialog with empty callbacks. A VIP account gets the
            // limit toast when logged in, or the not-logged-in limit dialog otherwise.
            if (AccountUtils.isVIP(context) == false) {
                VipDialogUtils.showCleanCacheDialog(context, object : VipDialogUtils.VipDialogListener {
                    override fun Close() {
                    }

                    override fun BackKeyDown() {
                    }

                    override fun Comfin() {
                    }

                    override fun Cancel() {
                    }
                })
            } else {
                if (AccountUtils.isLogin()) {
                    JToast.toast(
                        context,
                        context!!.resources.getString(R.string.zi_xuan_gu_yi_da_dao_zui_da_xian_zhi)
                    )
                } else {
                    DialogUtils.clickQuestion(
                        context,
                        toStr(R.string.weidenglutianjiagupiaoxianzhi)
                    )
                }
            }
        } else if (responseInfo.m_result == -666) {
            // When logged in, the server message is shown only if it is not empty; when logged
            // out, the not-logged-in limit text is shown instead.
            if (AccountUtils.isLogin()) {
                if (!TextUtils.isEmpty(responseInfo.m_msg)) {
                    DialogUtils.clickQuestion(context, responseInfo.m_msg)
                }
            } else {
                DialogUtils.clickQuestion(
                    context,
                    toStr(R.string.weidenglutianjiagupiaoxianzhi)
                )
            }
        } else {
            JToast.toastCenter(responseInfo.m_msg)
        }
    }
    private fun clickChoose() {
        // Builds the dialog from personal_dialog_cleancache, wraps it to its content size, allows
        // closing by an outside touch and fills the content text with add_stock_25_rules.
        val view: View =
            View.inflate(context, R.layout.personal_dialog_cleancache, null)
        mCleanDialog =
            CleanCacheDialog(context, view, R.style.mydialog)
        mCleanDialog!!.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val window = mCleanDialog?.window
        window?.setWindowAnimations(R.style.main_menu_animstyle)
        mCleanDialog?.setCanceledOnTouchOutside(true)
        mCleanDialog?.show()
        val tvCancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        val tvComfin = view.findViewById<View>(R.id.tv_comfin) as TextView
        val tv_content = view.findViewById<TextView>(R.id.tv_content)
        tv_content?.text = context!!.getString(R.string.add_stock_25_rules)
        tvComfin.setOnClickListener { v: View? ->
            onCleanDialogConfirm(
                v!!
            )
        }
        tvCancel.setOnClickListener { v: View -> onCleanDialogCancel(v) }
    }
    private fun onCleanDialogConfirm(view: View) {
        // Dismisses the dialog, opens login with 4 only when MarketApplication.isTradeBook() is
        // true, and finishes the search activity in both cases.
        mCleanDialog?.dismiss()
        if (MarketApplication.isTradeBook()) {
            BaseRouteConfig.startLoginActivity(4)
        }
        (context as NewMainSearchActivity).finish()
    }

    private fun onCleanDialogCancel(view: View) {
        mCleanDialog?.dismiss()
    }

    private fun onItemClick(bean: SarchHistoryBean, view: View) {
        // Hands the tapped row's bean to handleItemClick together with the host activity and
        // fromType.
        handleItemClick(mActivity, fromType, bean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration in initView, so events are not delivered to this fragment
        // after its view is gone.
        EventBus.getDefault().run { if (isRegistered(this@NewSearchFragment)) unregister(this@NewSearchFragment) }
    }
}
