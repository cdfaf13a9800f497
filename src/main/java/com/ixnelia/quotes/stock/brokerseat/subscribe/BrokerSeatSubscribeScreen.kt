/*
 * Builds the broker seat subscription screen for one stock. It reads two state flows from the view
 * model and shows a stock header, a tap-only search bar, either the seat rank lists or a loading
 * state, a bottom edit bar, and two confirmation dialogs. The top bar's right action and the
 * search bar both open activities through one shared result launcher. Every OK result goes through
 * handleSearchResult, which either swaps the shown stock and refetches, or passes the result back
 * to the view model. The current stock is kept in a remembered MutableState seeded from the info
 * argument.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.ixnelia.compose.ui.comm.ComposeLifecycleListener
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.comm.safeLeftRightPadding
import com.ixnelia.compose.ui.components.AppScreen
import com.ixnelia.compose.ui.components.AppTwoSelectConfirmDialog
import com.ixnelia.compose.ui.components.DividerSpacer
import com.ixnelia.compose.ui.components.SearchTextBar
import com.ixnelia.compose.ui.components.StateLayout
import com.ixnelia.compose.ui.components.StateType
import com.ixnelia.compose.ui.components.VerticalSpacer
import com.ixnelia.compose.ui.components.rememberTopBarConfigState
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.brokerseat.viewmodel.BrokerSeatSubscribeResultUiState
import com.ixnelia.quotes.stock.brokerseat.viewmodel.BrokerSeatSubscribeViewModelFactory
import unnamed.SearchIntentHelper

@Composable
fun BrokerSeatScreen(
    info: ItemBaseInfo?,
    model: BrokerSeatSubscribeViewModel = viewModel(factory = BrokerSeatSubscribeViewModelFactory(info)),
    onBackPress: () -> Unit = {},
    onItemClick: (item: ItemBaseInfo?) -> Unit = {},
){
    // Whenever the screen pauses, the seat list is saved through the view model, so pending
    // subscription edits are written out without any explicit save button.
    ComposeLifecycleListener(onPause = model::saveBrokerSeatList)

    // viewState holds the dialog flags and the selection counts for the bottom bar, while uiState
    // below decides what the list area shows.
    val viewState by model.seatViewState.collectAsStateWithLifecycle()

    val uiState by model.brokerSeatUiState.collectAsStateWithLifecycle()

    // The two strings are joined directly with no separator between them.
    val title = stringResource(R.string.subscribe_seat) + stringResource(R.string.stock_f10_zz)

    // remember has no key, so only the first info value seeds this state. Later stock changes come
    // only from search results, not from a new info argument.
    val searchStockInfo = remember {
        mutableStateOf<ItemBaseInfo?>(info)
    }

    val context = LocalContext.current

    // This one launcher serves both the search intent and the seat-select intent. The callback
    // cannot tell which one returned, so both results are handled the same way.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleSearchResult(model, searchStockInfo, result)
    }

    AppScreen(
        state = rememberTopBarConfigState(
            title = title,
            onBackPressed = onBackPress,
            onRightPressed = {
                launcher.launch(
                    SearchIntentHelper.createSearchIntent()
                )
            }
        )
    ) {
        buildScreenContent(
            model,
            context,
            launcher,
            onItemClick,
            searchStockInfo,
            uiState,
            viewState
        )
    }

   // Cancel shows a failure toast and clears the dialog flag through updateSeatViewState(false).
   // OK hands control to addMyStock.
   ShowAddStockDialog(
       viewState.isShowAddStockDialog,
       onClickCancel = {
           JToast.toastCenter(R.string.subscribe_failed)
           model.updateSeatViewState(false)
       },
       onClickOk = model::addMyStock
   )

    // 删除dialog
    ShowConfirmDeleteDialog(viewState.isShowDeleteDialog, onClickCancel = { model.showDeleteDialog(false) }, onClickOk = model::onDelete)
}

/**
 * Results that are not RESULT_OK are ignored. If an OK result parses to an item, the state is set
 * first so the header recomposes with the new stock, and then that same value is passed in for the
 * refetch. If it parses to null, the result is handed to dealWithSearchResultOK.
 */
private fun handleSearchResult(
    model: BrokerSeatSubscribeViewModel,
    searchStockInfo: MutableState<ItemBaseInfo?>,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val item = SearchIntentHelper.parseSearchResult(result.data)
        if (item != null) {
            searchStockInfo.value = item
            model.changeItemInfoAndReGetData(searchStockInfo.value)
        } else {
            model.dealWithSearchResultOK()
        }
    }
}

/**
 * The inner column has weight(1f), so it fills all height left after BottomEditView. This keeps
 * the edit bar pinned to the bottom however long the list is.
 */
@Composable
private fun buildScreenContent(
    model: BrokerSeatSubscribeViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onItemClick: (item: ItemBaseInfo?) -> Unit,
    info: MutableState<ItemBaseInfo?>,
    uiState: BrokerSeatSubscribeResultUiState,
    viewState: BrokerHotRankSeatViewSate
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        /**
         * 主体
         */
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopStockAndSearchView(info.value)

            SearchSubscribeSeatView {
                launchBrokerSeatSelect(context, launcher, info)
            }

            DividerSpacer()

            (uiState as? BrokerSeatSubscribeResultUiState.Success)?.let {
                BrokerSeatRankList(
                    it.subscribeSeatModelList,
                    it.hotRankSeatModelList,
                    onSubscribeChange = model::onItemSelect,
                    onHotRankSubscribeChange = model::judgeIsCanAddToSubscribe,
                    onClickDisclaimerLink = {
                        onItemClick(info.value)
                    }
                )
            } ?: (uiState as? BrokerSeatSubscribeResultUiState.Loading)?.let {
                // The elvis branch runs only when uiState is not Success, so Loading and the lists
                // are never composed together.
                StateLayout(StateType.Loading)
            }
        }

        // The fourth argument is passed by position, so reordering BottomEditView's parameters
        // would silently rewire the delete action.
        BottomEditView(
            viewState.selectedNum,
            viewState.selectedAll,
            onSelectAllChange = model::onSelectAll,
            model::showDeleteDialog,
        )
    }
}

/**
 * Reads info at click time, so the seat picker gets whichever stock is current. With no stock, a
 * null item code is passed through.
 */
private fun launchBrokerSeatSelect(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    info: MutableState<ItemBaseInfo?>
) {
    launcher.launch(
        BrokerSeatSubscribeUtils.getBrokerSeatSelectActivityIntent(context = context, itemCode = info.value?.m_itemcode)
    )
}

/**
 * The dialog is composed only while showDialog is true. Hiding it depends entirely on the
 * callbacks resetting that flag in the view model.
 */
@Composable
fun ShowConfirmDeleteDialog(showDialog: Boolean, onClickCancel: () -> Unit, onClickOk: () -> Unit){
    if (showDialog) {
        AppTwoSelectConfirmDialog(
            title = "",
            content = stringResource(id = R.string.delete_seat_confirm),
            leftText = stringResource(id = R.string.cancel),
            rightText = stringResource(id = R.string.que_ren_shan_chu),
            onLeftClick = onClickCancel,
            onRightClick = onClickOk,
        )
    }
}

/**
 * Renders only the preview theme with empty content, so no part of the screen appears in the
 * preview.
 */
@PreviewLightAndNight
@Composable
private fun BrokerSeatScreenPreview() {
    PreviewAppTheme {
    }
}

// 选择顶部搜索组件
@Composable
private fun SearchSubscribeSeatView(onClick: () -> Unit) {
    // 添加或者搜索席位类型 + 席位:
    val searchHintStr = stringResource(id = R.string.please_search_and) + stringResource(id = R.string.subscribe_seat)
    // 搜索栏
    SearchTextBar(
        modifier = Modifier.safeLeftRightPadding()
                .fillMaxWidth()
                .height(35.dp)
                .clickableNoRipple(onClick),
        hint = searchHintStr,
        enabled = false,
    )
    //间距
    VerticalSpacer(10.dp)
}

// 添加到自选dialog
@Composable
fun ShowAddStockDialog(showDialog: Boolean, onClickCancel: () -> Unit, onClickOk: () -> Unit){
    // Same pattern as the delete dialog: visibility follows the flag passed in, which comes from
    // viewState.isShowAddStockDialog.
    if (showDialog) {
        AppTwoSelectConfirmDialog(
            title = stringResource(id = R.string.wen_xing_ti_shi),
            content = stringResource(id = R.string.subscribe_seat_tip),
            leftText = stringResource(id = R.string.cancel),
            rightText = stringResource(id = R.string.add_stock),
            onLeftClick = onClickCancel,
            onRightClick = onClickOk,
        )
    }
}

@Composable
private fun TopStockAndSearchView(info: ItemBaseInfo?) {

    // A null info falls back to empty name and code, so the header still composes before any stock
    // is known.
    val stockCode = info?.m_itemcode ?: ""

    val stockName = info?.m_name ?: ""

    // The name and the formatted code are joined with no separator. The code's formatting comes
    // from StockUtil.getFormatStockCode.
    val content = stockName + StockUtil.getFormatStockCode(stockCode)

    Row(
        modifier = Modifier.safeLeftRightPadding()
            .fillMaxWidth()
            .height(45.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text (
            // 股票名称 + 股票代码
            text = content,
            color = getAppThemeColors().textColor333CCC,
            fontSize = 15.sp,
        )
    }
}
