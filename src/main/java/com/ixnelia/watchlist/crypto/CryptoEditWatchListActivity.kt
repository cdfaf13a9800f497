/*
 * Shows the user's crypto watchlist as a sectioned list the user can edit: rows can be dragged
 * within their group, moved to the top of it, selected and deleted, and the result is then
 * submitted. On create, the intent's group type decides whether entries are loaded from
 * CryptoWatchListUtils. Each entry becomes a MyStockEditItem in mItems, which backs the
 * FlexibleItemEditAdapter, under a binance or OSL header chosen by server type. Ids in the OSL
 * section carry a prefix so they stay distinct from the same code elsewhere, and removeFakeOslCode
 * strips it before codes are sent out or saved. Pressing done rebuilds coverCodes from the adapter
 * order, saves the OSL order and sends a cover request; deleting sends a delete request, and any
 * non-null view model result closes the screen.
 */
package com.ixnelia.watchlist.crypto

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.view.TopTitleView
import com.velverio.market.module.base.event.EditStockFinishEvent
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.portfolio.adapter.FlexibleItemEditAdapter
import com.velverio.market.util.observeWithLifecycle
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.MystockEditCryptoActivityBinding
import com.ixnelia.watchlist.crypto.viewmodel.CryptoWatchlistEditViewModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FlexibleEditItem
import unnamed.FlexibleSectionHeader
import unnamed.MarketType
import unnamed.MarketTabConfig
import unnamed.MyStockEditItem
import unnamed.OnItemActionListener
import unnamed.StockGroupHeader

/**
 * Serves as the adapter's move, swipe, action-state and item-action listener and as the click
 * handler for select-all and delete, so every edit to mItems passes through this class.
 */
class CryptoEditWatchListActivity : MarketBaseActivity(), FlexibleAdapter.OnItemMoveListener, OnItemActionListener,
    FlexibleAdapter.OnItemSwipeListener, FlexibleAdapter.OnActionStateListener ,View.OnClickListener {

    private lateinit var mBinding: MystockEditCryptoActivityBinding

    /**
     * Set once a delete is confirmed, so that sendCoverRequest still issues a request when
     * coverCodes ends up empty.
     */
    private var hasDeleteStock = false

    private lateinit var mystock_edit_layout: RelativeLayout
    private lateinit var mystock_edit_bottom_divider: TextView
    private lateinit var mystock_head_rl: RelativeLayout

    private lateinit var tv_all: TextView
    private lateinit var tv_mingcheng: TextView
    private lateinit var tv_dzf: TextView
    private lateinit var tv_xj: TextView

    private lateinit var mystock_head: LinearLayout
    private lateinit var mystock_edit_head_divider1: TextView
    private lateinit var mystock_edit_head_divider2: TextView
    private var isSelectAll = false

    private lateinit var mAdapter: FlexibleItemEditAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Entries whose codes seed coverCodes in sortStocksList; filled only for the crypto group
     * type.
     */
    private val beans = ArrayList<StockInList>()
    /**
     * Every loaded entry whose m_code passes ReportBase.isCrypto; addCryptoStocks groups these by
     * server type.
     */
    private val Crypto_stocks = ArrayList<StockInList>()

    /**
     * Codes sent by the cover request. They are seeded from beans, then rebuilt from the adapter
     * order without duplicates when done is pressed.
     */
    private val coverCodes = ArrayList<String>()
    /**
     * Raw m_code of each crypto entry, cleared and refilled in initData.
     */
    private val coverCodesCrypto = ArrayList<String>()
    /**
     * Prefixed ids of rows placed under the OSL header, in list order. onToTopClick moves an id to
     * the front, and confirmEditFinish saves the list without the prefix.
     */
    private val coverCodesCrypto_OSL_FakeCode = ArrayList<String>()

    /**
     * Backing list of the adapter. It holds only MyStockEditItem rows, and headers are reached
     * through each row's header, so the loops in this class cast every element.
     */
    private val mItems: MutableList<FlexibleEditItem> = arrayListOf()
    /**
     * Codes passed to deleteStockSingle, already stripped of the OSL prefix. The list is not
     * cleared between confirms, so each request carries every id deleted on this screen so far.
     */
    private var deleteCodes: ArrayList<String> = arrayListOf()

    private lateinit var topTitleView: TopTitleView

    /**
     * Ordered ids mirrored by onToTopClick and swapStick. Both touch it only while it is
     * non-empty, and swapStick swaps rows only in that case.
     */
    private var myStockCopy: ArrayList<String> = arrayListOf()

    companion object {
        // Header ids. addStockByGroup uses them to decide whether a row's id gets the OSL prefix.
        const val Crypto = "Crypto"
        const val Crypto_OSL = "Crypto_OSL"


        // Extra key shared by intentMe and resolveGroupType.
        private const val IntentType = "groupType"


        // Falls back to MarketType.Crypto.code when the extra is absent or null, as happens when
        // intentMe is given a null groupType.
        private fun CryptoEditWatchListActivity.resolveGroupType(): String {
            return intent.getStringExtra(IntentType) ?: MarketType.Crypto.code
        }

        // Starts the screen with groupType stored under the extra key. Only the crypto market code
        // leads initData to load entries.
        @JvmStatic
        fun intentMe(context: Context, groupType: String?) {
            val intent = Intent(context, CryptoEditWatchListActivity::class.java)
            intent.putExtra(IntentType, groupType)
            context.startActivity(intent)
        }

        // Strips the OSL prefix from an id. When the id starts with the prefix, replace removes
        // every occurrence of it; other ids come back unchanged, so it can be applied to any row
        // id.
        private fun removeFakeOslCode(fromItem1Id: String): String {
            var fromItem1 = fromItem1Id
            if (fromItem1Id.startsWith(CryptoWatchListUtils.OSL_Code_Pre)) {
                fromItem1 = fromItem1Id.replace(CryptoWatchListUtils.OSL_Code_Pre, "")
            }
            return fromItem1
        }
    }

    /**
     * The order of these calls matters. The binding must exist before initViews wires listeners on
     * its views, the views must be bound before changeViewSkin colors them, and the adapter
     * created in initViews must exist before initData fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<MystockEditCryptoActivityBinding>(
            this,
            R.layout.mystock_edit_crypto_activity
        )
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        setTopTitleViewStatusBar()
        initViews()
        changeViewSkin()
        initData()
    }


    /**
     * Applies day or night colors from MarketTabConfig.isNightSkin to the layout, the header
     * labels and dividers, and the title bar's done label. It relies on the lateinit views
     * assigned in initViews.
     */
    private fun changeViewSkin() {
        ChangeSkinUtils.getInstance(context)
            .setBaseBackgroudColor(mystock_edit_layout, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(mystock_edit_head_divider1, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(mystock_edit_head_divider2, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBaseDividerColor(mystock_edit_bottom_divider, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBaseBackgroudColor(mystock_head_rl, MarketTabConfig.isNightSkin)

        ChangeSkinUtils.getInstance(context).setBase666Color(tv_all, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBase666Color(tv_mingcheng, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_dzf, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_xj, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context)
            .setBase333Color(topTitleView.tv_right_title, MarketTabConfig.isNightSkin)

    }

    /**
     * The title view and the recycler are set up first, because initListener registers on mAdapter
     * and changeViewSkin later reads topTitleView.
     */
    private fun initViews() {
        setTopView()
        initRecycleView()
        mystock_edit_layout = requireViewById(R.id.mystock_edit_layout)
        mystock_edit_bottom_divider = requireViewById(R.id.mystock_edit_bottom_divider)


        // The header labels and dividers are looked up inside mystock_head rather than across the
        // whole window.
        mystock_head = requireViewById(R.id.mystock_head)
        mystock_edit_head_divider2 = mystock_head.requireViewById(R.id.mystock_edit_head_divider2)
        mystock_edit_head_divider1 = mystock_head.requireViewById(R.id.mystock_edit_head_divider1)
        mystock_head_rl = mystock_head.requireViewById(R.id.mystock_head_rl)

        tv_all = mystock_head.requireViewById(R.id.tv_all)
        tv_mingcheng = mystock_head.requireViewById(R.id.tv_mingcheng)
        tv_dzf = mystock_head.requireViewById(R.id.tv_dzf)
        tv_xj = mystock_head.requireViewById(R.id.tv_xj)

        initListener()

    }

    /**
     * Resolved on first access, which happens in initData once the intent is available.
     */
    private val groupType:String by lazy {
        resolveGroupType()
    }

    /**
     * Loads entries only when groupType is the crypto market code. For any other type the source
     * list stays empty, so Crypto_stocks, beans and the adapter stay empty. The observer is
     * attached first so that results of later requests are seen.
     */
    private fun initData() {
        initObserver()
        coverCodesCrypto.clear()                              //股票转码集合
        var groupMyStockList = arrayListOf<StockInList>()
        val isCrypto = TextUtils.equals(groupType, MarketType.Crypto.code)
        if (isCrypto) {
            //加密货币分类
            groupMyStockList = CryptoWatchListUtils.myNewStockListCrypto
            LogUtils.d("groupMyStockList  分组自选$groupMyStockList")
        }


        // Non-crypto codes are dropped here, so only entries that pass ReportBase.isCrypto get
        // rows.
        for (stockInList in groupMyStockList) {
            val m_code1 = stockInList.m_code
            if (ReportBase.isCrypto(m_code1)) {
                Crypto_stocks.add(stockInList)
                coverCodesCrypto.add(m_code1)
            }
        }

        if (TextUtils.equals(groupType, MarketType.Crypto.code)) {
            beans.addAll(Crypto_stocks)
        }
        // Builds the rows from Crypto_stocks and pushes them to the adapter.
        sortStocksList()
    }

    private fun initListener() {
        mBinding.llSelect.setOnClickListener(this)
        mBinding.textDelete.setOnClickListener(this)
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {})

    }

    /**
     * Any non-null result closes the screen. Success also posts EditStockFinishEvent; failure only
     * closes the dialog and finishes. Null results are ignored.
     */
    private fun initObserver() {
        viewModel.myStockApiResultState.observeWithLifecycle(this){ result ->
            if (result != null) {
                if (result.isSuccess) {
                    callBackFinishActivity()
                } else {
                    justFinishActivity()

                }
            }

        }
    }

    /**
     * Long-press and handle drags are on and swipe is off; headers are sticky and shown from the
     * start. shouldMoveItem vets each move, and onItemMove applies it.
     */
    private fun initRecycleView() {
        mRecyclerView = requireViewById(R.id.recycler_view)
        // The adapter receives mItems itself, the same list this class later mutates and passes to
        // updateDataSet.
        mAdapter = FlexibleItemEditAdapter(mItems, this)
        with(mRecyclerView) {
            layoutManager = createNewLinearLayoutManager()
            adapter = mAdapter
            setHasFixedSize(true)
        }
        with(mAdapter) {
            setLongPressDragEnabled(true)
            setHandleDragEnabled(true)
            setSwipeEnabled(false) //是否支持侧滑
            setStickyHeaders(true)
            setUnlinkAllItemsOnRemoveHeaders(true)

            //强制显示所有分组标题
            setDisplayHeadersAtStartUp(true)

            setDisplayHeadersAtStartUp(true)
            showAllHeaders()
        }
    }

    private val viewModel: CryptoWatchlistEditViewModel by viewModel()

    fun createNewLinearLayoutManager(): LinearLayoutManager {
        // Uses the FlexibleAdapter library's smooth-scrolling linear layout manager for the list.
        return SmoothScrollLinearLayoutManager(this)
    }

    /**
     * 自选 处理分组
     */
    private fun sortStocksList() {

        //创建修改后的股票代码集合
        for (i in beans.indices) {
            // Appends rather than replaces: coverCodes holds the codes from beans before any edit
            // and is rebuilt from the adapter when done is pressed.
            coverCodes.add(beans[i].m_code)
        }
        mItems.clear()

        // addStockByGroup refills the OSL id list while the rows are rebuilt, so the list is
        // cleared first to avoid duplicates.
        coverCodesCrypto_OSL_FakeCode.clear()

        addCryptoStocks()
        mAdapter.updateDataSet(mItems)
    }


    /**
     * Groups entries by getmCDSServerType. If any entry has server type 50, two sections are
     * built: type 51 entries under header id Crypto titled biance, then type 50 entries under id
     * Crypto_OSL titled osl. Otherwise only type 51 entries are shown, under a header with an
     * empty id. Entries of any other type get no row. Example: types [51, 50, 51] give two binance
     * rows followed by one OSL row.
     */
    private fun addCryptoStocks() {
        if (!Crypto_stocks.isEmpty()) {
            val oslStockInLists: ArrayList<StockInList>
            var biance = ArrayList<StockInList>()
            val list = ArrayList<StockInList>(Crypto_stocks)

            val listMaps = list.groupBy { it.getmCDSServerType() }

            // A missing group, or one that is not an ArrayList, becomes an empty list.
            val ccidStockList = (listMaps[50] as? ArrayList) ?: arrayListOf()
            val cridStockList = (listMaps[51] as? ArrayList) ?: arrayListOf()

            if (!ccidStockList.isEmpty()) {
                val mystock_HK_Star_Header =
                    StockGroupHeader(Crypto)
                mystock_HK_Star_Header.title = context.getString(R.string.biance)
                biance = cridStockList
                addStockToItemList(
                    mystock_HK_Star_Header,
                    biance, Crypto
                )


                val mystock_HK_Star_Header1 =
                    StockGroupHeader(Crypto_OSL)
                mystock_HK_Star_Header1.title = context.getString(R.string.osl)
                oslStockInLists = ccidStockList
                addStockToItemList(
                    mystock_HK_Star_Header1,
                    oslStockInLists, Crypto_OSL
                )
            } else {
                //没有 OSL 时只显示 binance 一个分组
                val mystock_HK_Star_Header =
                    StockGroupHeader("")
                mystock_HK_Star_Header.title = context.getString(R.string.biance)
                addStockToItemList(
                    mystock_HK_Star_Header,
                    cridStockList, Crypto
                )
            }
        }
    }


    /**
     * Creates one row and appends it to mItems. Under a Crypto_OSL header the id is prefixed and
     * recorded in coverCodesCrypto_OSL_FakeCode; under a Crypto header the code is used as is; any
     * other header id gives a row with no header. No row is made when the group type is not
     * crypto.
     */
    private fun addStockByGroup(
        m_codeCopy: String,
        code_name: String,
        isStickTop: Boolean,
        isCanShowMoveToTop: Boolean,
        itemHeader: StockGroupHeader
    ) {
        val stockCode = StockUtil.getStockCode(m_codeCopy)
        var item: MyStockEditItem? = null
        if (TextUtils.equals(groupType, MarketType.Crypto.code)) {
            when {
                TextUtils.equals(itemHeader.id, Crypto) -> { //binance
                    item = MyStockEditItem(m_codeCopy, itemHeader)
                }

                TextUtils.equals(itemHeader.id, Crypto_OSL) -> { //OSL
                    val m_codeLast =
                        CryptoWatchListUtils.OSL_Code_Pre + m_codeCopy  //构造假数据
                    coverCodesCrypto_OSL_FakeCode.add(m_codeLast)
                    item = MyStockEditItem(m_codeLast, itemHeader)
                }

                else -> {
                    item = MyStockEditItem(m_codeCopy)
                }
            }

        }

        // Each row gets this activity as its delete listener. In the crypto group the title is
        // cleared and the name goes into the subtitle; otherwise the code from StockUtil becomes
        // the title.
        item?.let {

            it.setDeleteListener(this)
            if (TextUtils.equals(groupType, MarketType.Crypto.code)){
                it.title = null
            }else {
                it.title = stockCode
            }
            it.subtitle = code_name
            it.setIsStickTop(isStickTop)
            it.isCanShowMoveToTopFlag = isCanShowMoveToTop
            mItems.add(it)
        }
    }

    private fun addStockToItemList(
        itemHeader: StockGroupHeader,
        realData: ArrayList<StockInList>,
        marketType: String
    ) {
        // Adds one row per entry, in realData's order.
        for (index in realData.indices) {
            val stockInList = realData[index]
            val m_code = stockInList.m_code


            // Both branches yield the same value, so the move-to-top action is hidden only on the
            // first entry of each group: index 0 gives false, and index 2 gives true.
            val isCanShowMoveToTop = when (stockInList.isStickTop) {
                true -> {
                    !(index == 0)
                }
                false -> {
                    !(index == 0)
                }
            }

            addStockByGroup(
                m_code,
                stockInList.m_name,
                stockInList.isStickTop,
                isCanShowMoveToTop, itemHeader
            )
        }
    }
    private fun getStickCountByMarket(@Suppress("UNUSED_PARAMETER") m_code: String): Int {
        return 0
    }

    private fun isHasStickCodeByMarket(@Suppress("UNUSED_PARAMETER") m_code: String): Boolean {
        return false
    }

    /**
     * Moves the tapped row to the first slot of its section. topPosition is the mItems index of
     * the section's first row, found before the removal; the tapped row comes from below it, so
     * inserting at that index after the removal puts it first. Example: the section starts at
     * index 4 and the tapped row is at 6; afterwards it sits at 4 and the old first row shifts to
     * 5. If the section has no items, topPosition stays 0.
     */
    override fun onToTopClick(position: Int) {
        val header = mAdapter.getSectionHeader(position)
        val sectionItemList = mAdapter.getSectionItemPositions(header)
        var topPosition = 0
        //弹出position
        val remove = mAdapter.getItem(position) as FlexibleEditItem

        val removeStockCode = (remove as MyStockEditItem).id
        if (sectionItemList.isNotEmpty()) {
            val sectionInItem = mAdapter.getItem(sectionItemList[0]) as FlexibleEditItem
            topPosition = mItems.indexOf(sectionInItem)
        }

        (mItems[topPosition] as MyStockEditItem).isCanShowMoveToTopFlag = true
        remove.isCanShowMoveToTopFlag = false

        mAdapter.removeItem(position)
        mItems.remove(remove)
        mItems.add(topPosition, remove)


        //管理分组代码置顶
        if (myStockCopy.isEmpty()) {


        } else {
            // The id moves to the front of myStockCopy. An OSL id also moves to the front of the
            // OSL list, so the saved OSL order follows the new top row.
            val oslRemove = removeStockCode
            /* fake OSL Code 移到首位*/
            if (oslRemove.startsWith(CryptoWatchListUtils.OSL_Code_Pre)) {
                coverCodesCrypto_OSL_FakeCode.remove(oslRemove)
                coverCodesCrypto_OSL_FakeCode.add(0, oslRemove)
            }
            myStockCopy.remove(oslRemove)
            myStockCopy.add(0, oslRemove)

        }
        // Pushes the reordered list so the adapter shows the new positions.
        mAdapter.updateDataSet(mItems)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_select -> {
                selectAllLightTag()
            }

            R.id.text_delete -> {
                // Nothing is removed until the dialog's confirm callback runs.
                val id = context.resources.getString(
                        R.string.cry_delete_watchlist_tip
                )
                DialogUtils.showTwoSelectSetShowLinesDialog(
                        context,
                        id,
                        2,
                        object :
                                DialogUtils.OnConfirmDialogListener {
                            override fun confirm() {
                                // An explicit iterator is used so rows can be removed from mItems
                                // while walking it.
                                val iterator = mItems.iterator()
                                while (iterator.hasNext()) {
                                    val sectionInItem = iterator.next()

                                    // Header entries are skipped, and only items with
                                    // selectedState 1 are removed. Each removed id also leaves
                                    // coverCodes and myStockCopy and is queued in deleteCodes
                                    // without the OSL prefix.
                                    if (!mAdapter.isHeader(sectionInItem)) {
                                        val itemInSection = sectionInItem as MyStockEditItem
                                        val id = itemInSection.id
                                        if (itemInSection.selectedState == 1) {
                                           val header = itemInSection.header
                                            iterator.remove()
                                            coverCodes.remove(id)
                                            deleteCodes.add(removeFakeOslCode(id))
                                            //删除操作同时从管理分组删除数据
                                            myStockCopy.remove(id)
                                        }
                                    }
                                }
                                // The label loses its count because the selected rows are gone.
                                mBinding.textDelete.text =
                                        context.resources.getString(R.string.base_delete)
                                mAdapter.updateDataSet(mItems, false)
                                closeLoadingDialog()
                                viewModel.deleteStockSingle(deleteCodes)
                                // Makes a later press of done send a cover request even if
                                // coverCodes is empty.
                                hasDeleteStock = true
                            }
                        })
            }
        }
    }

    /**
     * Flips select-all and applies state 1 or 0 to every row, then refreshes the delete label and
     * the select icon.
     */
    private fun selectAllLightTag() {
        isSelectAll = !isSelectAll
        val state =
                if (isSelectAll) 1 else 0
        for (i in mItems.indices) {
            val sectionInItem = mItems[i]
            if (!mAdapter.isHeader(sectionInItem)) {
                val itemInSection =
                    sectionInItem as MyStockEditItem
                itemInSection.selectedState = state
            }
        }
        mAdapter.updateDataSet(mItems, false)
        setBottomData()
    }

    /**
     * Counts rows with selectedState 1, sets isSelectAll when every row is selected, and shows the
     * count in the delete label. Example: 3 of 5 selected puts 3 in brackets and leaves
     * isSelectAll false; 5 of 5 turns it on; an empty list keeps it off.
     */
    private fun getLightTagNum() {
        var lightTagNum = 0
        for (i in mItems.indices) {
            val sectionInItem = mItems[i]
            if (!mAdapter.isHeader(sectionInItem)) {
                val itemInSection =
                    sectionInItem as MyStockEditItem
                val selectedState = itemInSection.selectedState
                if (selectedState == 1) {
                    lightTagNum++
                }
            }
        }
        isSelectAll = (lightTagNum == mItems.size && mItems.isNotEmpty())
        if (lightTagNum > 0) {
            mBinding.textDelete.text =
                context.resources.getString(R.string.base_delete) + "(" + lightTagNum + ")"
        } else {
            mBinding.textDelete.text = context.resources.getString(R.string.base_delete)
        }
    }


    /**
     * The label is refreshed first because setTextViewDrawableLeft reads the isSelectAll value
     * that getLightTagNum sets.
     */
    private fun setBottomData() {
        getLightTagNum()
        setTextViewDrawableLeft()
    }

    /**
     * Shows the selected icon when every row is selected; otherwise shows the day or night empty
     * icon, chosen by BaseConfig.IS_NIGHT_SKIN.
     */
    private fun setTextViewDrawableLeft() {

        if (isSelectAll) {
            mBinding.ivSelect.setImageResource(R.drawable.oval_mystock_edit_select_icon)
        } else {
            //默认背景
            mBinding.ivSelect.setImageResource(
                if (BaseConfig.IS_NIGHT_SKIN)
                    R.drawable.oval_mystock_edit_night
                else
                    R.drawable.oval_mystock_edit_day
            )
        }
    }

    /**
     * Swipe is disabled in initRecycleView, so this only logs.
     */
    override fun onItemSwipe(position: Int, direction: Int) {
        LogUtils.e("bbbbbefore  position = " + position + "\r\ndirection = " + direction)
    }

    /**
     * Allows a drag step only inside one section: either both items are headerless or the item
     * being moved shares the target's header. Rows therefore never cross between the binance and
     * OSL groups.
     */
    override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
        LogUtils.d(" shouldMoveItem  fromPosition  $fromPosition  toPosition $toPosition")
        val itemTo = mAdapter.getItem(toPosition)
        val itemFrom = mAdapter.getItem(fromPosition)
        val headerFrom = mAdapter.getHeaderOf(itemFrom)
        val headerTo = mAdapter.getHeaderOf(itemTo)
        LogUtils.d(headerFrom)
        LogUtils.d(headerTo)
        return if (headerTo == null && headerFrom == null) {
            true
        } else mAdapter.hasSameHeader(itemFrom, headerTo)

    }


    /**
     * 去掉 OSL 假代码，保存 OSL 排序后提交修改
     */
    private fun confirmEditFinish() {

        // OSL ids are removed from myStockCopy; their order is saved separately below.
        val iterator = myStockCopy.iterator()
        while (iterator.hasNext()){
            val codeInSet = iterator.next()
            if (coverCodesCrypto_OSL_FakeCode.contains(codeInSet)) {
                iterator.remove()
            }
        }

        // The OSL order is saved only on API 24 and later, and only when OSL rows exist. The
        // prefix is stripped first, so the stored codes are the raw ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (coverCodesCrypto_OSL_FakeCode.isNotEmpty()){
                CryptoWatchListUtils.saveToOSLSortCodeList(
                    coverCodesCrypto_OSL_FakeCode.map {
                        it.replace(CryptoWatchListUtils.OSL_Code_Pre, "")
                    }
                )
            }

        }


        // coverCodes must already be rebuilt by onFinishReGetCoverCode, which the done handler
        // calls first.
        sendCoverRequest(coverCodes)
    }

    private fun finishNoAnim() {
        finish()
        // Zero transition resources turn off the closing animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Runs for each drag step. It swaps the two rows in mItems by their mItems indexes and swaps
     * the matching stripped codes in myStockCopy, and it sets move-to-top flags from positions
     * within the section. It does nothing while myStockCopy is empty or when the item at
     * fromPosition is not a MyStockEditItem.
     */
    private fun swapStick(fromPosition: Int, toPosition: Int) {
        val item = mAdapter.getItem(fromPosition) as FlexibleEditItem
        val stickItemInSection2 = mAdapter.getItem(toPosition) as FlexibleEditItem
        val stickItemInSection2Index = mItems.indexOf(stickItemInSection2)
        val stickItemInSectionIndex = mItems.indexOf(item)
        val header = mAdapter.getSectionHeader(toPosition)
        val sectionItemList = mAdapter.getSectionItemPositions(header)
        //判断拖动
        if ((item) is MyStockEditItem) {
            val itemInSection = item

            if (myStockCopy.isEmpty()) {
            } else {
                val itemInSectionNew = stickItemInSection2 as MyStockEditItem
                val stockCode = itemInSectionNew.id
                val hasStickCodeByMarket = isHasStickCodeByMarket(stockCode)
                val stickCountByMarket = getStickCountByMarket(stockCode)
                var topPosition = 0
                if (sectionItemList.isNotEmpty()) {
                    topPosition = sectionItemList[0]
                }
                // Boundary between stick-top rows and ordinary rows, in adapter positions: the
                // section start plus the stick count.
                val stickTopDividePosition = topPosition + stickCountByMarket
                if (hasStickCodeByMarket) {

                    if ((itemInSectionNew).isStickTop) {
                        LogUtils.d(
                                "固顶对象+" + "topPosition " + topPosition + " toPosition  " + toPosition + "  fromPosition  " + fromPosition + " stickTopDividePosition " + stickTopDividePosition
                        )
                        // A stick-top row at or past the boundary loses its stick state and can
                        // again be moved to top.
                        if (toPosition >= stickTopDividePosition) {
                            //拖到普通区域去
                            itemInSectionNew.setIsStickTop(false)
                            itemInSectionNew.isCanShowMoveToTopFlag = true
                        } else {
                            //固顶区域
                            itemInSectionNew.isCanShowMoveToTopFlag =
                                    (toPosition > topPosition)

                            val itemInSection1 =
                                item
                            itemInSection1.isCanShowMoveToTopFlag =
                                    fromPosition > topPosition
                        }
                    } else {
                        LogUtils.d(
                                "普通对象" + "topPosition" + topPosition + " toPosition  " + toPosition + "  fromPosition  " + fromPosition + " stickTopDividePosition " + stickTopDividePosition
                        )
                        // A non-stick row placed above the boundary becomes stick-top, and the
                        // rows right after both positions have their flags adjusted; as? skips
                        // anything that is not a row.
                        if (toPosition < stickTopDividePosition) {
                            //拖到固顶区域
                            itemInSectionNew.setIsStickTop(true)
                            if (!itemInSectionNew.isCanShowMoveToTopFlag) {
                                (mAdapter.getItem(fromPosition + 1) as? MyStockEditItem)?.isCanShowMoveToTopFlag =
                                    false
                            }
                            (mAdapter.getItem(toPosition + 1) as? MyStockEditItem)?.isCanShowMoveToTopFlag =
                                true
                            itemInSectionNew.isCanShowMoveToTopFlag =
                                    (toPosition > topPosition)
                        } else {
                            //还在普通区域
                            itemInSectionNew.isCanShowMoveToTopFlag =
                                    (toPosition > stickTopDividePosition)
                            itemInSection.isCanShowMoveToTopFlag =
                                    (fromPosition > stickTopDividePosition)
                        }
                    }
                } else {
                    // Example: with the section starting at 3 and a step from 4 to 3, the row at
                    // toPosition gets false and the row at fromPosition gets true.
                    itemInSectionNew.isCanShowMoveToTopFlag =
                            (toPosition > topPosition)
                    itemInSection.isCanShowMoveToTopFlag =
                            ((fromPosition > topPosition))
                }
                //交换
                Collections.swap(
                        mItems,
                        stickItemInSectionIndex,
                        stickItemInSection2Index
                )

                // Both ids are stripped of the OSL prefix before being looked up in myStockCopy.
                val oslMoveCode1Copy = removeFakeOslCode(
                    item.id)
                val oslMoveCode2Copy = removeFakeOslCode(itemInSectionNew.id)
                val indexFrom = myStockCopy.indexOf(oslMoveCode1Copy)
                val indexTo = myStockCopy.indexOf(oslMoveCode2Copy)
                Collections.swap(myStockCopy, indexFrom, indexTo)
                // Redraws item decorations after a 100 ms delay so the dividers follow the swapped
                // rows.
                mAdapter.invalidateItemDecorations(100L)
            }
        }
    }

    /**
     * When a drag or other action ends in the idle state, the whole list is pushed back with
     * animation so the rows rebind with their updated flags.
     */
    override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            LogUtils.e("onActionStateChanged.............." + actionState + " AdapterPos " + viewHolder.bindingAdapterPosition)
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            LogUtils.e("ACTION_STATE_IDLE..............")
            mAdapter.updateDataSet(mItems, true)
        }
    }


    /**
     * Rebuilds coverCodes from the adapter's current order, section by section, so drags and
     * deletions are reflected. OSL ids go in without their prefix, each code once. When there are
     * no headers, it falls back to every adapter item in position order.
     */
    private fun onFinishReGetCoverCode() {
        val headers = mAdapter.headerItems
        coverCodes.clear()
        if (headers.isNotEmpty()) {
            for (i in headers.indices) {

                val itemHeader = headers[i] as FlexibleSectionHeader
                val sectionItems = mAdapter.getSectionItems(itemHeader)
                val size = sectionItems.size
                for (k in 0 until size) {
                    val sectionInItem =
                        sectionItems[k]
                    val itemInSection = sectionInItem as MyStockEditItem
                    val code = removeFakeOslCode(itemInSection.id)
                    if (!coverCodes.contains(code)) coverCodes.add(code)
                }
            }
        } else {
            // Without headers, ids are added as they are, with no stripping or deduplication.
            for (m in 0 until mAdapter.itemCount) {
                val item = mAdapter.getItem(m) as MyStockEditItem?
                if (item != null) {
                    coverCodes.add(item.id)
                }
            }
        }
    }

    /**
     * 设置顶部标题View
     */
    private fun setTopView() {
        // The right title becomes the done action. Tapping it rebuilds coverCodes from the adapter
        // and then submits, in that order, so the submitted codes match the current order.
        setTitleBackPress()
        setTopTitle(
            context.resources.getString(R.string.base_editor_mystock)
        )

        topTitleView= requireViewById<TopTitleView>(R.id.top_titleview)
        topTitleView.tv_right_title.visibility = View.VISIBLE
        topTitleView.tv_right_title.text = context.getString(R.string.action_done)
        topTitleView.tv_right_title.setOnClickListener {
            onFinishReGetCoverCode()
            confirmEditFinish()
        }
    }


    /**
     * Finishes without a request when there is nothing to send and nothing was deleted. Otherwise
     * it shows the loading dialog before calling doCoverRequest, and initObserver closes the
     * dialog on a non-null result.
     */
    private fun sendCoverRequest(coverCode: ArrayList<String>) {

        if (coverCode.isEmpty() && !hasDeleteStock) {
            finish()
            overridePendingTransition(0, 0)
        } else {
            showLoadingDialog()
            viewModel.doCoverRequest(coverCode)
        }
    }

    /**
     * Closes the loading dialog, posts EditStockFinishEvent on the default EventBus, then finishes
     * without animation.
     */
    private fun callBackFinishActivity(){
        closeLoadingDialog()
        EventBus.getDefault().post(EditStockFinishEvent())
        finishNoAnim()

    }

    private fun justFinishActivity(){
        closeLoadingDialog()
        finishNoAnim()
    }

    /**
     * Each move the adapter reports is mirrored into mItems and myStockCopy by swapStick.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        swapStick(fromPosition, toPosition)
    }

    /**
     * Toggles the tapped row between 0 and 1 and copies the new state to every row whose id
     * matches once the OSL prefix is stripped, so a code listed under both headers is selected or
     * cleared in both. Taps on headers are ignored. The list is then pushed and the delete label
     * and icon refreshed.
     */
    override fun onSelectItem(position: Int) {
        val itemNeedDelete = mAdapter.getItem(position)
        LogUtils.e("before  position = $position")
        val isHeaderFlag = mAdapter.isHeader(itemNeedDelete)
        val headerItems = mAdapter.headerItems
        //切换删除选中状态
        if (!isHeaderFlag) {
            val item = (itemNeedDelete as MyStockEditItem?)
            if (item != null) {
                val stockCode = item.id
                LogUtils.e("delete  stockCode = $stockCode")
                item.selectedState =
                                if (item.selectedState == 0) 1 else 0
                val oslMoveCode = removeFakeOslCode(item.id)
                for (i in mItems.indices) {
                    // Every element of mItems is cast, which relies on mItems holding only rows.
                    val sectionInItem = mItems[i] as MyStockEditItem
                    val itemInSectionId = sectionInItem.id
                    val itemInSectionIdRealCode = removeFakeOslCode(itemInSectionId)
                    if (TextUtils.equals(itemInSectionIdRealCode, oslMoveCode)) {
                        sectionInItem.selectedState = item.selectedState
                    }
                }
                val header = item.header
                if (header != null) {
                    headerItems.indexOf(header)
                }
                mAdapter.updateDataSet(mItems, false)
                setBottomData()
            }
        }
    }
}
