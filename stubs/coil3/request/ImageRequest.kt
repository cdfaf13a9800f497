/*
 * Stand-in for Coil 3's image request (coil3.request), see coil3/Coil3StandIn.kt.
 */
package coil3.request

import android.content.Context
import android.widget.ImageView
import coil3.transform.Transformation

class ImageRequest private constructor(
    val data: Any?,
    val target: ImageView?,
    val placeholder: Int?,
    val error: Int?,
    val crossfade: Boolean,
    val transformations: List<Transformation>,
) {
    class Builder(val context: Context) {
        internal var data: Any? = null
        internal var target: ImageView? = null
        internal var placeholder: Int? = null
        internal var error: Int? = null
        internal var crossfade = false
        internal var transformations: List<Transformation> = emptyList()

        fun data(data: Any?): Builder = apply { this.data = data }

        fun build(): ImageRequest = ImageRequest(data, target, placeholder, error, crossfade, transformations)
    }
}

fun ImageRequest.Builder.target(imageView: ImageView): ImageRequest.Builder = apply { target = imageView }

fun ImageRequest.Builder.placeholder(drawableResId: Int): ImageRequest.Builder = apply { placeholder = drawableResId }

fun ImageRequest.Builder.error(drawableResId: Int): ImageRequest.Builder = apply { error = drawableResId }

fun ImageRequest.Builder.crossfade(enable: Boolean): ImageRequest.Builder = apply { crossfade = enable }

fun ImageRequest.Builder.transformations(vararg transformations: Transformation): ImageRequest.Builder =
    apply { this.transformations = transformations.toList() }
