package unnamed;

import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;

/**
 * A total-cash answer as the cash LiveData carries it: the page load that asked and the answer.
 */
public class AccountCashBean {
    public PageLoadingBean pageLoadingBean;
    public AccountCash accountCash;

    public AccountCashBean(PageLoadingBean pageLoadingBean, AccountCash accountCash) {
        this.pageLoadingBean = pageLoadingBean;
        this.accountCash = accountCash;
    }
}
