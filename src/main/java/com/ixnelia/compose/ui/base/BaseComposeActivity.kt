package com.ixnelia.compose.ui.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

/**
 * An Activity whose whole screen is Compose: [initData] runs first, then the screen is set to
 * [ComposeContent].
 */
abstract class BaseComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setContent { ComposeContent() }
    }

    abstract fun initData()

    @Composable
    abstract fun ComposeContent()
}
