/*
 * Pairs a page-loading request with its account currency info in two public fields. The
 * constructor sets both, and callers can change them later.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;

/**
 * PageAccountPair 封装页面请求和账户信息的对象
 */
public class PageAccountPair {

    public PageAccountPair(PageLoadingBean pageLoadingBean,
                           AccountCurrencyInfo accountCurrencyInfo) {
        this.pageLoadingBean = pageLoadingBean;
        this.accountCurrencyInfo = accountCurrencyInfo;
    }

    public PageLoadingBean pageLoadingBean;          // 页面请求信息
    public AccountCurrencyInfo accountCurrencyInfo;  // 账户货币信息
}
