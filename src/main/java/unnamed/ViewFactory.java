/*
 * Single-method factory that builds an ItemSource from a LottieDrawable and a BaseLayer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ViewFactory {
    ItemSource create(LottieDrawable drawContext, BaseLayer renderOptions);
}
