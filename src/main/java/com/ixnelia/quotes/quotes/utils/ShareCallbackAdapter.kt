/*
 * Implements ShareCallback by sending every terminal event to one lambda while onStart does
 * nothing. Platform, error and result arguments are ignored, so onFinish cannot tell which outcome
 * happened.
 */
package com.ixnelia.quotes.quotes.utils

import unnamed.ShareCallback
import unnamed.SharePlatform

/**
 *  ShareCallback适配器：分享取消、出错或完成后都调用onFinish
 */
class ShareCallbackAdapter(private val onFinish: () -> Unit) : ShareCallback {
    override fun onStart(platform: SharePlatform) {

    }

    override fun onCancel(platform: SharePlatform?) {
        onFinish.invoke()
    }

    override fun onError(platform: SharePlatform?, throwable: Throwable?) {
        onFinish.invoke()
    }

    override fun onResult(platform: SharePlatform?, result: Any?) {
        onFinish.invoke()
    }
}
