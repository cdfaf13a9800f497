package unnamed;

import android.content.Context;

import android.app.Activity;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.LoginUpdateFaviconSuccessEvent;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.utils.JYBActivityManager;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.reportService.stockdata.StockInList;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自选股同步：把未登录时加入的自选股并入当前账户的自选列表
 */
public class StockWatchListHelper {
    private static StockWatchListHelper instance;
    private final Context context;

    private StockWatchListHelper(Context context) {
        this.context = context != null ? context.getApplicationContext() : BaseApplication.baseContext;
    }

    public static synchronized StockWatchListHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StockWatchListHelper(context);
        }
        return instance;
    }

    /**
     * Stocks not yet in the list go to its front, in the given order; ones already there stay
     * where they are.
     */
    public void addStockList(List<StockInList> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }
        PortfolioLogic portfolioLogic = PortfolioLogic.getInstance(context);
        int position = 0;
        for (StockInList stock : stocks) {
            if (stock == null || stock.m_code == null || portfolioLogic.myStock.contains(stock.m_code)) {
                continue;
            }
            portfolioLogic.myStock.add(position, stock.m_code);
            portfolioLogic.beans.add(position, stock);
            position++;
        }
    }

    /**
     * After a log-in: the stocks collected while logged out go into the account's list, then the
     * log-in pages are told to finish (LoginUpdateFaviconSuccessEvent), with the account's
     * language when it differs from the app's and whether a phone must be bound first.
     */
    public void onLoginSuccess(List<StockInList> unLoginStocks, String lang, boolean needBindPhone) {
        addStockList(unLoginStocks);
        String destLang = !TextUtils.isEmpty(lang) && !lang.equals(LanguageUtil.getLang()) ? lang : "";
        EventBus.getDefault().post(new LoginUpdateFaviconSuccessEvent(needBindPhone, destLang));
    }

    /**
     * After the log-in that follows a registration: the stocks collected while logged out go into
     * the new account's list.
     */
    public void syncStocks(List<StockInList> unLoginStocks) {
        addStockList(unLoginStocks);
    }

    /**
     * After a log-in by SMS code: the stocks collected while logged out go into the account's
     * list; when the account still has to set its password (passwordNext) the log-in pages are
     * not told to finish yet, else as onLoginSuccess.
     */
    public void syncWatchList(List<StockInList> unLoginStocks, String lang, boolean needBindPhone, boolean passwordNext) {
        if (passwordNext) {
            addStockList(unLoginStocks);
        } else {
            onLoginSuccess(unLoginStocks, lang, needBindPhone);
        }
    }

    /**
     * Log-in through a third-party platform: the platform's authorization runs in the share
     * module (on the screen on top); without that module the log-in fails at once.
     */
    public void authLogin(final SharePlatform platform, final BindAuthCallback callback) {
        Activity activity = JYBActivityManager.getInstance().getTopActivity();
        callback.onStart(platform);
        if (activity == null || ServiceLocator.getInstance().getService(IShareRouter.class) == null) {
            callback.onError(platform, "log-in through " + platform + " is not available");
            return;
        }
        BaseRouteService.doOauthVerify(activity, platform, new OauthListener() {
            @Override
            public void onComplete(SharePlatform p, Map<String, String> data) {
                callback.onComplete(p);
            }

            @Override
            public void onError(SharePlatform p, Throwable error) {
                callback.onError(p, error == null ? "" : error.getMessage());
            }

            @Override
            public void onCancel(SharePlatform p) {
                callback.onError(p, "");
            }
        });
    }

    /**
     * Binding a third-party platform to the account: the platform's authorization runs in the
     * share module, as for a log-in through it; without that module the binding fails at once.
     */
    public void bindPlatform(SharePlatform platform, BindAuthCallback callback) {
        authLogin(platform, callback);
    }
}
