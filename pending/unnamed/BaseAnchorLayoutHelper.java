/*
 * Layout helper base that anchors layout at an edge of its own range and chooses the edge by
 * layout direction; it also exposes a reusable Rect and an initially empty float array.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class BaseAnchorLayoutHelper extends LayoutHelperBase {

    public Rect tempRect = new Rect();
    public float[] tempFloats = new float[0];

    /**
     * State and layoutManager are ignored, so the anchor depends only on the range and the
     * direction; for example, a range of 5..9 anchors at 9 from the end and at 5 otherwise.
     */
    @Override
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.AnchorInfoWrapper anchorInfo, LayoutManagerHelper layoutManager) {
        // Both branches only read from getRange(); anchorInfo.layoutFromEnd selects getUpper() or getLower().
        if (anchorInfo.layoutFromEnd) {
            anchorInfo.position = getRange().getUpper();
        } else {
            anchorInfo.position = getRange().getLower();
        }
    }

}
