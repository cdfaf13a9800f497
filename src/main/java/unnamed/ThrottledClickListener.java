/*
 * Passes a click to onSingleClick only if more than debounceClickTime ms have passed since the
 * last accepted click on this listener instance, whatever view it came from.
 */
package unnamed;

import android.view.View;

/**
 * 防抖动点击事件监听类。 如果1秒以内多次点击了同一个view，则响应第一次的点击事件，屏蔽其它点击事件
 */
public abstract class ThrottledClickListener implements
        View.OnClickListener {
    public int debounceClickTime = 1000;// 1秒以内的相同View的点击只有一次有效
    public long lastClickTime = 0;// 最近一次的点击时间

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= debounceClickTime) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
