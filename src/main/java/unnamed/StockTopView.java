package unnamed;

/**
 * 标的顶部view接口
 */
public interface StockTopView extends LoadingToast {
    /**
     * 获取标的代码
     */
    String getStockCode();
    
    /**
     * 获取标的名称
     */
    String getStockName();
    
    /**
     * 刷新标的顶部view
     */
    void refresh();
    
    /**
     * 隐藏标的顶部view
     */
    void hideView();
    
    /**
     * 获取标的类型
     */
    String getStockType();

    /**
     * 设置是否显示
     */
    void setVisible(boolean isVisible);
    
    /**
     * 设置文本
     */
    void setText(CharSequence text);

}
