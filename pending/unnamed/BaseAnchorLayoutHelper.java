package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class BaseAnchorLayoutHelper extends LayoutHelperBase {

    /**
     * Scratch objects kept on the helper. tempFloats starts with zero length.
     */
    public Rect tempRect = new Rect();
    public float[] tempFloats = new float[0];

    @Override
    public void c(RecyclerView.State state, VirtualLayoutManager.d anchorInfo, com.alibaba.android.vlayout.c layoutManager) {
        // Both branches only read from h(); anchorInfo.c selects e() or d().
        if (anchorInfo.c) {
            anchorInfo.a = h().e();
        } else {
            anchorInfo.a = h().d();
        }
    }

}
