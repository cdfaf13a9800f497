/*
 * Top-level composable lambdas, each wrapping a private composable that shows fixed sample
 * content: a two-choice confirm dialog, a button label, a button, a multi-line description,
 * centered text and a single confirm dialog. Each lambda is a top-level val, so it is created once
 * when the file is first loaded, and every caller receives that same instance. The confirm button
 * links two of them: confirmButton passes confirmButtonLabelLambda as Button's content. All click
 * handlers here are empty lambdas.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixnelia.compose.ui.R

internal val composeTwoSelectLambda: @Composable () -> Unit = {
    // 温馨提示
    composeTwoSelectDialog()
}

/**
 * 温馨提示
 */
@Composable
private fun composeTwoSelectDialog() {
    // Both callbacks are empty, so neither button runs code from this call. The title and left
    // label are inline literals, while the content and right label come from string resources.
    AppTwoSelectConfirmDialog(
        title = "温馨提示",
        content = stringResource(id = R.string.subscribe_seat_tip),
        rightText = stringResource(id = R.string.add_stock),
        leftText = "取消",
        onRightClick = {},
        onLeftClick = {}
    )
}

internal val confirmButtonLabelLambda: @Composable RowScope.() -> Unit = {
    confirmButtonLabel()
}

/**
 * 确认按钮文本
 */
@Composable
private fun RowScope.confirmButtonLabel() {
    Text("我知道了")
}

internal val confirmButtonLambda: @Composable () -> Unit = {
    confirmButton()
}

/**
 * 确认按钮
 */
@Composable
private fun confirmButton() {
    // The shared label lambda is passed as content instead of an inline block.
    Button(onClick = { }, content = confirmButtonLabelLambda)
}

internal val stockClassificationLambda: @Composable () -> Unit = {
    stockClassificationDescription()
}

/**
 * 股票分类说明
 */
@Composable
private fun stockClassificationDescription() {
    // Each line is a separate Text stacked top to bottom, so the wrapping is fixed by these three
    // calls and does not depend on available width.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("根据股票特点，如主营业务构成、")
        Text("业务占比划分、公司从属地域等特性，")
        Text("形成的股票分类合计。")
    }
}

internal val claimSuccessTextLambda: @Composable () -> Unit = {
    claimSuccessText()
}

/**
 * 领取成功文本
 */
@Composable
private fun claimSuccessText() {
    Text(text = "领取成功", textAlign = TextAlign.Center)
}

internal val cryptoDiscountLambda: @Composable () -> Unit = {
    cryptoDiscountDialog()
}

/**
 * 领取成功弹窗（加密货币优惠提示）
 */
@Composable
private fun cryptoDiscountDialog() {
    // Only the title and content are given; every other AppConfirmDialog parameter keeps its
    // default.
    AppConfirmDialog(
        title = "领取成功",
        content = stringResource(id = R.string.crypto_discount_tip)
    )
}
