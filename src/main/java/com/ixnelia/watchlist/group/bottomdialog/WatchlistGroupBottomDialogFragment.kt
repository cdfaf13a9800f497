/*
 * Shows a bottom-sheet dialog that hosts a Compose screen for adding stocks to a watchlist group.
 * Arguments arrive as a nested bundle. When the view is created they are read into fields, and
 * each stock is cached in WatchListStockAddToGroupIntentCache by code; that cache is cleared on
 * dismiss. The sheet is set up when the dialog is shown, with dismiss listeners, a full-window
 * peek height and a background with rounded top corners. The Compose content is wrapped in
 * AppTheme and a Koin context, and it closes the fragment through a callback.
 */
package com.ixnelia.watchlist.group.bottomdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.apkfuns.logutils.LogUtils
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.evdevan.comm.base.config.BaseAppThemeConfig
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DensityUtil
import com.ixnelia.compose.ui.comm.toPx
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.data.WatchListStockAddToGroupIntentCache
import com.ixnelia.watchlist.group.model.WatchListStockAddToGroupIntentModel

import org.koin.androidx.compose.KoinAndroidContext

/**
 * 自选分组底部弹窗
 */
class WatchlistGroupBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Wraps the caller's bundle under ARG_BUNDLE, and getIntentData unwraps it, so the keys
         * myStockList, expirationTime, from and selectGroupCode belong to the inner bundle.
         */
        fun newInstance(argBundle: Bundle): WatchlistGroupBottomDialogFragment {
            val fragment = WatchlistGroupBottomDialogFragment()
            val bundle = Bundle()
            bundle.putBundle(ARG_BUNDLE, argBundle)
            fragment.apply {
                arguments = bundle
            }
            return fragment
        }

        private const val ARG_BUNDLE = "stock_list"
    }

    /**
     * 需要加入自选到分组的股票
     */
    private var stockList: ArrayList<StockInList>? = null

    /**
     * 选中的分组code
     */
    private var selectGroupCode: String? = null

    /**
     * 美股期权到期日
     */
    private var expirationTimeList: ArrayList<String>? = null

    /**
     * 来源
     */
    private var fromType: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Setup waits for the show event and runs on every show; if the design_bottom_sheet
            // view is not found, nothing is configured.
            setOnShowListener { di ->
                configureBottomSheet(this, this@WatchlistGroupBottomDialogFragment, di)
            }
        }
    }

    private fun configureBottomSheet(
        dialog: Dialog, fragment: WatchlistGroupBottomDialogFragment,
        di: DialogInterface,
    ) {
        val bottomSheet =
            dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let { view ->
            val behavior = BottomSheetBehavior.from(view)
            fragment.initListeners(behavior)
            // Peek height equals the window height, so even the collapsed state shows the sheet at
            // full window height.
            behavior.peekHeight = DensityUtil.getWindowsHeight(fragment.context)
            fragment.setShapeBg(view)
        }

    }


    @Composable
    private fun appContent(fragment: WatchlistGroupBottomDialogFragment, view: ComposeView) {
        AppTheme {
            koinContent(fragment, view)
        }
    }

    @Composable
    private fun koinContent(fragment: WatchlistGroupBottomDialogFragment, view: ComposeView) {
        KoinAndroidContext {
            groupScreen(fragment, view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_dialog_view, container, false).apply {
            // Night skin gets its base background here; setShapeBg later sets the sheet
            // container's background for both skins.
            if (BaseAppThemeConfig.IS_NIGHT_SKIN) {
                ChangeSkinUtils.getInstance().setBaseBackgroudColor(this, true)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("onDismiss")
        // Clears the shared add-to-group cache that getIntentData filled.
        WatchListStockAddToGroupIntentCache.cleanGroupIntentModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the content is set, since groupScreen reads stockList, fromType and
        // selectGroupCode from these fields.
        getIntentData()

        val composeView: ComposeView = view.findViewById<ComposeView>(R.id.compose_view)!!
        composeView.setContentWithLife {
            appContent(this@WatchlistGroupBottomDialogFragment, composeView)
        }
    }

    private fun getIntentData() {
        val bundle = arguments?.getBundle(ARG_BUNDLE)
        stockList = bundle?.getSerializable("myStockList") as? ArrayList<StockInList>

        expirationTimeList = bundle?.getStringArrayList("expirationTime")
        // getInt yields 0 when the key is missing, so fromType is null only when the inner bundle
        // itself is absent.
        fromType = bundle?.getInt("from")
        selectGroupCode = bundle?.getString("selectGroupCode")
        stockList?.forEach {
            val bundle = WatchListStockAddToGroupIntentModel(
                stockCode = it.m_code,
                fromType = fromType,
                expirationTime = it.option_expiration,
                stockName = it.m_name,
                stockInList = it
            )
            LogUtils.d("bundle: $bundle")
            // One cache entry per stock, keyed by m_code, carrying the shared fromType and that
            // stock's own option expiration.
            WatchListStockAddToGroupIntentCache.putGroupIntentModel(
                it.m_code, bundle
            )
        }

    }

    private fun initListeners(behavior: BottomSheetBehavior<View>) {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //隐藏时关闭弹窗
                when (newState) {
                    // A fully hidden sheet closes the dialog.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //下滑超过一半时关闭弹窗
                LogUtils.d("onSlide: $slideOffset")
                // slideOffset runs from 0 when collapsed to -1 when hidden, so a value below -0.5
                // means the sheet was dragged more than halfway toward hidden; for example, -0.6
                // dismisses.
                if (slideOffset < -0.5f) {
                    dismiss()
                }
            }
        })
    }

    private fun dismissFragment(fragment: WatchlistGroupBottomDialogFragment) {
        fragment.dismiss()
    }

    private fun setShapeBg(view: View) {
        // 10 dp is converted to pixels and applied only to the two top corners.
        val cornerSize = 10.dp.toPx
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerSize) // 左上角圆角
            .setTopRightCorner(CornerFamily.ROUNDED, cornerSize) // 右上角圆角
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.fillColor = ContextCompat.getColorStateList(
            requireContext(),
            if (BaseAppThemeConfig.IS_NIGHT_SKIN) R.color.color_141A26_or_161616 else R.color.white
        )
        view.background = shapeDrawable
    }

    @Composable
    private fun groupScreen(fragment: WatchlistGroupBottomDialogFragment, view: ComposeView) {
        // groupType falls back to 4 when fromType is null, and the callback lets the screen close
        // this dialog.
        WatchlistGroupBottomDialogScreenRoute(
            groupType = fragment.fromType ?: 4,
            stockList = fragment.stockList,
            source = fragment.selectGroupCode,
            context = view.context,
            function = {
                dismissFragment(fragment)
            }
        )
    }
}
