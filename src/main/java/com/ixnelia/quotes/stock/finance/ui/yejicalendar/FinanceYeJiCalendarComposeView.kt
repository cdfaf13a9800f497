/*
 * Shows an earnings-forecast calendar written in Compose inside a classic FrameLayout. The init
 * block inflates the layout, but Compose content is only attached on the first refreshData call.
 * Each refreshData call raises a state flag. An effect in composeCalendar sees the flag, asks the
 * Koin-resolved view model for hint data and clears the flag. The view model's LiveData is
 * collected as state and passed to FinanceYeJiCalendarScreen. changeSkin keeps the binding and the
 * Compose theme in step.
 */
package com.ixnelia.quotes.stock.finance.ui.yejicalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.evdevan.comm.moduleconfig.BaseConfig
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketYejicalendarComposeLayoutBinding
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuCeCountResponse
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import unnamed.H5UrlBuilder

/** The earnings calendar's hint (companies reporting soon) on the cloud API server. */
private const val EARNING_FORECAST_HINT = "/jybapp/f10/earningForecastHint"

class FinanceYeJiCalendarComposeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only outside edit mode, so changeSkin and refreshData need a non-edit-mode view.
     */
    lateinit var mBinding: MarketYejicalendarComposeLayoutBinding

    /**
     * Snapshot state, so writing it in changeSkin recomposes AppTheme with the new skin.
     */
    private var isNightSkin by mutableStateOf(BaseConfig.IS_NIGHT_SKIN)
    /**
     * Makes sure setCompose runs only once, however many times refreshData is called.
     */
    private var isComposeInitialized = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0) {
    }

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.market_yejicalendar_compose_layout, this, true)
        } else {
            mBinding = MarketYejicalendarComposeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            val binding = mBinding
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /**
     * Acts as a one-shot trigger. Resetting it to false restarts the effect keyed on it, but the
     * guard inside then does nothing.
     */
    private var mIsRefreshData by mutableStateOf(false)
    /**
     * Market code: 1 by default, 2 after refreshData(isUS = true). It is a plain field, so
     * changing it alone causes no recomposition.
     */
    private var mCurrentMarketType: Int = 1

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun composeCalendar() {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The view model is tied to the owner's ViewModelStore, so recompositions reuse the same
        // instance.
        val viewModel = resolveViewModel(
            FinanceYeJiCalendarViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(viewModelStoreOwner),
            null,
            currentKoinScope(),
            null
        )
        // Starts from an empty Data until the LiveData emits.
        val yeJiYuCeCountState = viewModel.yeJiYuCeCountState.asFlow().collectAsStateWithLifecycle(FinanceYeJiYuCeCountResponse.Data())
        // Reload the forecast data once per refreshData() request
        LaunchedEffect(mIsRefreshData) {
            // Example: refreshData(true) sets the flag and type 2, so this fetches hints for
            // market 2 and then clears the flag.
            if (mIsRefreshData) {
                viewModel.getEarningForecastHint(EARNING_FORECAST_HINT, mCurrentMarketType)
                mIsRefreshData = false
            }
        }
        // Clicking the screen opens the forecast page for the same market type that was fetched.
        FinanceYeJiCalendarScreen(
            yeJiYuCeCountState.value.list,
            yeJiYuCeCountState.value.updateNum,
            mCurrentMarketType
        ) { openMarketCalendar() }
    }

    @Composable
    private fun composeWithTheme() {
        AppTheme(isNightSkin) {
            composeCalendar()
        }
    }

    private fun openMarketCalendar() {
        H5UrlBuilder.openForecast(context, mCurrentMarketType)
    }

    private fun setCompose(binding: MarketYejicalendarComposeLayoutBinding) {
        binding.composeView.setContentWithLife {
            composeWithTheme()
        }
    }

    fun changeSkin() {
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        isNightSkin = BaseConfig.IS_NIGHT_SKIN
    }

    fun refreshData(isUS:Boolean=false) {
        mIsRefreshData = true
        mCurrentMarketType = if (isUS) {2} else {1}
        // The first call builds the composition, and the flag already set above triggers the first
        // fetch. Later calls only flip the flag.
        if (!isComposeInitialized) {
            setCompose(mBinding)
            isComposeInitialized = true
        }
    }

    val url: ArrayList<String> =
        arrayListOf<String>(
            "https://dgss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=3980947801,252752070&fm=30&app=106&f=JPEG?w=312&h=208&s=39249F184211B38C2A9015C70300E0A0",
            "https://dgss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=3980947801,252752070&fm=30&app=106&f=JPEG?w=312&h=208&s=39249F184211B38C2A9015C70300E0A0",
            "https://dgss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=3980947801,252752070&fm=30&app=106&f=JPEG?w=312&h=208&s=39249F184211B38C2A9015C70300E0A0"
        )

}
