/*
 * Abstract contract for the top text-indicator controller: subclasses bind data, attach a view,
 * set values and labels with a hex color, and refresh. No call order is enforced here.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 *  顶部文本指标信息控制器抽象类
 */
public abstract class ChartIndicatorController extends ResponseHandler {

    // 绑定K线数据
    public abstract void bindData(OrderDetailData data);

    //刷新
    public abstract void refresh();

    public abstract void attachView(View ma);

    // 设置指标的值
    public abstract void setIndicatorValues(List<Float> list, String mHexStringColor, float textSize);

    // 设置指标的标签
    public abstract void setIndicatorLabels(List<String> list, String mHexStringColor);
}
