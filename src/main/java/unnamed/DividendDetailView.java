package unnamed;

import com.fennoto.module.tradefunction.databinding.BtradeScripDividendDetailActivityBinding;

/**
 * 分红详情
 */
public interface DividendDetailView extends LoadingToast {
    /**
     * 显示详情
     */
    void showDividendInfo(String title, String content, String yesText, CommonDialog.ConfirmListener listener);

    /**
     * 显示列表
     */
    void showDividendList(String title, String content, CommonDialog.ConfirmCancelListener listener);
     /**刷新分红*/
     void refreshDividend();
    /**
     * 获取布局
     */
    BtradeScripDividendDetailActivityBinding getBinding();
}
