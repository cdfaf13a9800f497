/*
 * Stand-in for Coil 3 (io.coil-kt.coil3:coil-android), which Maven Central serves but this
 * build's pom does not have yet (asked for); to be removed when it comes in. Only the members the
 * app calls: an ImageRequest for an ImageView target with placeholder, error, crossfade and a
 * circle crop, enqueued on an ImageLoader, which loads it through Glide.
 */
package coil3

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import coil3.request.ImageRequest
import coil3.transform.CircleCropTransformation

class ComponentRegistry private constructor() {
    class Builder {
        fun build(): ComponentRegistry = ComponentRegistry()
    }
}

class ImageLoader private constructor(private val context: Context) {

    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        fun components(registry: ComponentRegistry): Builder = this
        fun build(): ImageLoader = ImageLoader(context)
    }

    fun enqueue(request: ImageRequest) {
        val view: ImageView = request.target ?: return
        var options = RequestOptions()
        request.placeholder?.let { options = options.placeholder(it) }
        request.error?.let { options = options.error(it) }
        if (request.transformations.any { it is CircleCropTransformation }) {
            options = options.circleCrop()
        }
        Glide.with(view.context).load(request.data).apply(options).into(view)
    }
}

