/*
 * Holds composable lambdas as single object-level values, so each is created once and reused
 * wherever it is invoked. A sample stacks the two search field variants, and two clear-icon
 * lambdas draw the same gray delete drawable.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixnelia.compose.ui.R

// Composable lambdas shared by the search text fields.
object ComposableSingletons {
    object SearchTextFieldKt {

    /**
     * Lays out SearchBar at 50dp height, a 30dp gap, then SearchTextBar at 35dp, both with the
     * same hint; the empty onValueChange handlers discard typed text.
     */
    internal val searchFieldsSample: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                SearchBar(modifier = Modifier
                    .height(50.dp), hint = "搜索并订阅职位",
                    onValueChange = {
                    })
                VerticalSpacer(30.dp)
                SearchTextBar(modifier = Modifier
                    .height(35.dp), hint = "搜索并订阅职位",
                    onValueChange = {
                    })

            })
    }


    internal val searchBarClearIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.base_edit_right_delete),
                contentDescription = "Clear",
                tint = Color.Gray
            )
    }

    /**
     * Uses the same drawable, description and tint as searchBarClearIcon, so changing one leaves
     * the other's icon as it is.
     */
    internal val searchTextBarClearIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.base_edit_right_delete),
                contentDescription = "Clear",
                tint = Color.Gray
            )
    }

    }
}
