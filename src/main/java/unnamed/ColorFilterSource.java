/*
 * Extends ItemSource with one step that maps a Lottie ShapeData to another.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeData;

public interface ColorFilterSource extends ItemSource {
	ShapeData transform(ShapeData value);
}
