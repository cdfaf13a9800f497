package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathOpStack {
  public final List<tc6> ops = new ArrayList<>();

  public void addOp(tc6 op) {
    ops.add(op);
  }

  /** Applies the ops to the path, last added first. */
  public void applyAll(Path path) {
    // Walks from size()-1 down to 0. An empty list leaves the path untouched.
    for (int i = ops.size() - 1; i >= 0; i--) {
      tc6 op = ops.get(i);
      CanvasUtils.applyToPath(path, op);
    }
  }
}
