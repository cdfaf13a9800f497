package com.ixnelia.quotes.stock.finance.ui.yejicalendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixnelia.quotes.R

/**
 * The results-forecast chart's empty state: a line saying the stock has no forecast and a link
 * whose click (onPlayClick) goes to the disclosure calendar.
 */
@Composable
fun FinanceYeJiYuGaoEmptyView(onPlayClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = stringResource(R.string.finance_yejiyugao_empty))
        Text(
            text = stringResource(R.string.finance_yejiyugao_empty_calendar),
            modifier = Modifier.clickable { onPlayClick() }
        )
    }
}
