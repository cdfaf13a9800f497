/*
 * Builds one shared Coil image loader lazily and uses it to load a URL into an ImageView as a
 * circle-cropped, crossfaded image. loadImage obtains the loader through getImageLoader, so
 * whichever context arrives first builds the loader for all later calls.
 */
package com.solvanix.crypto.core.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

object CoilKt {

    private lateinit var imageLoader: ImageLoader

    fun getImageLoader(context: Context): ImageLoader {
        // Only the first call builds the loader; contexts passed on later calls are ignored.
        if (!::imageLoader.isInitialized) {
            imageLoader = ImageLoader.Builder(context)
                .components(
                    ComponentRegistry.Builder().build())
                .build()
        }
        return imageLoader
    }

    fun loadImage(context: Context, url: String, imageView: ImageView, @DrawableRes error: Int) {
        val imageLoader = getImageLoader(context)
        // The request takes its context from the view, not from the context argument.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .placeholder(error)
            .error(error)
            .crossfade(true)
            .transformations(CircleCropTransformation())
            .build()
        // enqueue returns at once; the image reaches the view asynchronously.
        imageLoader.enqueue(request)
    }
}
