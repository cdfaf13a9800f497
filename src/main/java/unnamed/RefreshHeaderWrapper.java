/*
 * Adapts any View into a SmartRefreshLayout header. When the wrapped view is itself a
 * RefreshHeader, every callback and query is forwarded to it. Otherwise the callbacks do nothing,
 * horizontal drag is off, onFinish returns 0, and getSpinnerStyle infers a style from the view's
 * layout params and caches it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshHeaderWrapper
        implements RefreshHeader
{
    /**
     * {@link #wrappedView} 的样式
     */
    public SpinnerStyle spinnerStyle;
    /**
     * 被包裹的视图
     */
    public View wrappedView;

    /**
     * 包裹一个 Header 视图
     */
    public RefreshHeaderWrapper(View wrapperView)
    {
        this.wrappedView = wrapperView;
    }

    @Override
    public View getView()
    {
        return wrappedView;
    }

    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        // A wrapped header always decides its own style, and that answer is not cached.
        if(wrappedView instanceof RefreshHeader)
        {
            return ((RefreshHeader) wrappedView).getSpinnerStyle();
        }
        // A style stored by an earlier call or set on the field is reused without inspecting
        // layout params again.
        if(null != spinnerStyle)
        {
            return spinnerStyle;
        }
        ViewGroup.LayoutParams lpv = wrappedView.getLayoutParams();
        if(lpv instanceof SmartRefreshLayout.LayoutParams)
        {
            // SmartRefreshLayout params are converted to the legacy style type; if that yields
            // null, resolution falls through to the height rule.
            spinnerStyle = com.scwang.smartrefresh.layout.LegacyHeader.toLegacySpinnerStyle(((SmartRefreshLayout.LayoutParams) lpv).spinnerStyle);
            if(null != spinnerStyle)
            {
                return spinnerStyle;
            }
        }
        // A height of 0 or MATCH_PARENT picks Scale; anything else, such as WRAP_CONTENT (-2), a
        // fixed height or missing params, picks Translate.
        if(null != lpv && (lpv.height == 0 || lpv.height == ViewGroup.LayoutParams.MATCH_PARENT))
        {
            return spinnerStyle = SpinnerStyle.Scale;
        }
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag()
    {
        return wrappedView instanceof RefreshHeader && ((RefreshHeader) wrappedView).isSupportHorizontalDrag();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).onPulling(percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).onReleased(layout, height, extendHeight);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).onReleasing(percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            return ((RefreshHeader) wrappedView).onFinish(layout, success);
        }
        // Returns 0 when the wrapped view is not a RefreshHeader.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void setPrimaryColors(int... colors)
    {
        if(wrappedView instanceof RefreshHeader)
        {
            ((RefreshHeader) wrappedView).setPrimaryColors(colors);
        }
    }
}
