/*
 * Collects trim-path operations and applies them to a path in reverse insertion order, so the most
 * recently added trim runs first.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PathOpStack {
  public final List<TrimPathContent> ops = new ArrayList<>();

  public void addOp(TrimPathContent op) {
    ops.add(op);
  }

  /** Applies the ops to the path, last added first. */
  public void applyAll(Path path) {
    for (int i = ops.size() - 1; i >= 0; i--) {
      TrimPathContent op = ops.get(i);
      Utils.applyTrimPathIfNeeded(path, op);
    }
  }
}
