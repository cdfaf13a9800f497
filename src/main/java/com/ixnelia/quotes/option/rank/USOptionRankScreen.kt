/*
 * Renders a ranked list of US option items in Compose: a segmented header picks a rank type, and
 * the body lists rows from the view model's latest successful response. Choosing a segment writes
 * the type into the shared MarketOptionConfig.currentRankTitleType. It also shows the segment's
 * value as the middle column title and asks the view model for a new request, using the sort type
 * that MarketOptionUSRankDataUtils maps from that type. Each row then reads the same shared type
 * to pick its middle value. The view model re-requests when refreshKey changes, refreshes on
 * resume and cancels its timed task on pause.
 */
package com.ixnelia.quotes.option.rank

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.compose.ui.comm.ComposeLifecycleListener
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.components.SegmentedValue
import com.ixnelia.compose.ui.components.StateLayout
import com.ixnelia.compose.ui.preview.PreviewLight
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.getColorByPrice
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.option.core.utils.OptionUnitUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.option.config.MarketOptionConfig
import com.ixnelia.quotes.option.mvvm.OptionUSRankViewModelFactory
import com.ixnelia.quotes.option.rank.data.MarketOptionUSRankDataUtils

@Composable
fun MarketOptionRankListView(refreshKey: Int = 0) {
    // viewModel() returns the instance already stored for the current owner, so the factory built
    // here matters only on first creation, and recomposition keeps the same view model and its
    // state.
    val viewModel: OptionUSRankViewModel = viewModel(factory = OptionUSRankViewModelFactory(null))
    // Collection runs only while the lifecycle is at least STARTED; each new emission recomposes
    // the when block below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Runs on first composition and again each time the caller passes a different refreshKey;
    // recomposing with an unchanged key does not re-request.
    LaunchedEffect(refreshKey) {
        viewModel.reRequestDataForSimpleRank()
    }
    // Resume and pause are paired: refreshData(5) runs each time the screen resumes, and
    // cancelTimeTask runs when it pauses, so the timed task does not outlive the visible period.
    ComposeLifecycleListener(onResume = {
        viewModel.refreshData(5)
    },
        onPause = {
            viewModel.cancelTimeTask()
        })

    val ctx = LocalContext.current

    Column(
        modifier = Modifier.background(appThemeColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header stores the segment type in MarketOptionConfig before this callback runs, so
        // rows built from the resulting response read the matching type.
        OptionRankListHeader {
            viewModel.updateSimpleRankRequest(
                it.type, MarketOptionUSRankDataUtils.getSortTypeByTitleType(it.type)
            )
        }
        // The 12.dp horizontal padding matches the header row's padding so body cells line up
        // under their titles.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            // Any state other than Success falls through to StateLayout.
            when (uiState) {
                is BaseViewModelUiState.Success<*> -> {
                    // A Success whose data is not an ODSOptionItemRankResponse casts to null and
                    // draws no rows.
                    val bean = (uiState as BaseViewModelUiState.Success<*>).data as? ODSOptionItemRankResponse
                    bean?.data?.let {
                        it.list?.let { list ->
                            for (item in list) {
                                RankItemRow(item, MarketOptionConfig.currentRankTitleType) {
                                    MarketActivityStartUtils.startStockDetailActivity(
                                        ctx, item.name, item.code, item.type
                                    )

                                }
                                AppHorizontalDivider()
                            }
                        }
                    }
                    // StateLayout appears here only for an empty list; when data or list is null,
                    // neither rows nor StateLayout are drawn.
                    if (bean?.data?.list?.isEmpty() == true) {
                        StateLayout()
                    }
                }

                else -> {
                    StateLayout()
                }
            }

        }

    }
}

@Composable
private fun OptionRankListHeader(onSegmentSelected: (SegmentedValue) -> Unit) {
    // Starts as null, so the middle title shows its default text until a segment is chosen;
    // remember keeps the value across recompositions of this header.
    val selectHeader = remember {
        mutableStateOf<String?>(null)
    }
    TopSegmentedView(onSelected = {
        MarketOptionConfig.currentRankTitleType = it.type
        selectHeader.value = it.value
        onSegmentSelected.invoke(it)
    })
    HeaderItemRow(selectHeader.value)
}


/**
 * Shows only the segmented control under AppTheme; unlike OptionRankListHeader it neither writes
 * MarketOptionConfig nor changes any header text, so onSegmentSelected must handle both.
 */
@Composable
fun OptionRankTopActivityTitleView(
    selectedIndex: Int = 0, onSegmentSelected: (SegmentedValue) -> Unit = {}
) {
    AppTheme {
        TopSegmentedView(onSelected = onSegmentSelected, selectedIndex = selectedIndex)
    }
}

@PreviewLight
@Composable
private fun PreTabListView() {
    var bean = ODSOptionItemRankResponse.Data.RankItem()
    RankItemRow(bean, MarketOptionConfig.currentRankTitleType, {

    })
}

@Composable
fun RankItemRow(
    bean: ODSOptionItemRankResponse.Data.RankItem,
    titleType: Int,
    onClick: (ODSOptionItemRankResponse.Data.RankItem) -> Unit
) {
    // MarketOptionUSRankDataUtils picks this text from the item using titleType and the fixed
    // argument 1, so the middle cell follows whichever rank type is current.
    val value = MarketOptionUSRankDataUtils.getMiddleValueBySortId(bean, titleType, 1)
    ItemRow(55.dp, modifier = Modifier.clickableNoRipple {
        onClick.invoke(bean)
    }) {
        ItemContentText(bean.name)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ItemContentText(value)

            // The fixed 80.dp width and right alignment match the last header cell; the colour
            // comes from getColorByPrice on bean.zdf, not from the displayed xj value.
            ItemContentText(
                OptionUnitUtils.getOptionXj(bean.xj),
                modifier = Modifier.width(80.dp),
                color = getColorByPrice(bean.zdf),
                textAlign = TextAlign.Right
            )
        }

    }
}

@Composable
fun ItemRow(
    height: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // SpaceBetween pins the first child to the start and the last child to the end, so callers
    // pass the name text and then one Row holding the remaining cells.
    Row(
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content.invoke()

    }
}


@Composable
private fun HeaderItemRow(title: String?) {
    ItemRow(35.dp, Modifier.padding(horizontal = 12.dp)) {
        HeaderTitleText(text = stringResource(id = R.string.mingcheng))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // A null title, which is the case before any segment is chosen, falls back to the
            // stock_cjl string.
            HeaderTitleText(text = title ?: stringResource(id = R.string.stock_cjl))

            HeaderTitleText(
                text = stringResource(id = R.string.zui_xin_jia),
                Modifier.width(80.dp),
                textAlign = TextAlign.Right
            )
        }

    }
}

@Composable
private fun HeaderTitleText(
    text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = text,
        modifier = modifier,
        color = appThemeColors.textColorA6A9B6To666B74,
        fontSize = 12.sp,
        textAlign = textAlign
    )
}

@Composable
private fun ItemContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = appThemeColors.textColor333CCC,
    textAlign: TextAlign = TextAlign.Left
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 15.sp,
        textAlign = textAlign
    )
}

@PreviewLightAndNight
@Composable
private fun PreTabView() {
    PreviewAppTheme {
        // Renders the whole screen, including its view model and lifecycle hooks, inside the
        // preview theme.
        MarketOptionRankListView()
    }
}
