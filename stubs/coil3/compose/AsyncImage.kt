// Stand-in for coil3.compose.AsyncImage (coil-compose-android 3.0.4 is served but not in the pom
// yet; replace this file with that artifact): loads the model through Coil's singleton image
// loader and draws it once it arrived; nothing is drawn before that or when it fails.
package coil3.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val bitmap by produceState<ImageBitmap?>(null, model) {
        val result = SingletonImageLoader.get(context).execute(ImageRequest.Builder(context).data(model).build())
        value = (result as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
    }
    bitmap?.let {
        Image(bitmap = it, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }
}
