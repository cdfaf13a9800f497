package unnamed;

import android.view.View;

/**
 * 刷新头部接口
 */
public interface RefreshHeader extends RefreshViewComponent {

    /**
     * 返回真实视图
     */

    View getView();

    /**
     * 获取头部联动和变换的样式
     */

    SpinnerStyle getSpinnerStyle();

    /**
     * 刚刚初始化
     */
    void onInitialized(RefreshController kernel, int height, int maxDragHeight);

    /**
     * 手指拖动下拉
     */
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    /**
     * 手指释放
     */

    void onReleasing(float percent, int offset, int height, int maxDragHeight);

    /**
     * 开始动画
     */

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /**
     * 结束刷新动作
     *@param layout     RefreshLayout
     * @param success    数据是否成功刷新 或者 加载
     */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * 设置主题颜色
     */
    void setPrimaryColors(int... colors);

    /**
     *水平拖动
     */

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平拖动
     */

    boolean isSupportHorizontalDrag();

    /**
     * 手指抬起时回调
     */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);
}
