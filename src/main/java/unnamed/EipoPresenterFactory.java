/*
 * Creates presenters for the public-offer subscription pages. Each method looks up the
 * IEIPOAllPresentProvider registered at EipoConfig's eipoModPath through RouterUtils and asks it
 * for one presenter type. Every method follows the same path: a missing provider or a null
 * presenter is reported through ExceptionUtils.fail with a message naming the stage, and null is
 * returned if that call returns. Callers therefore have to handle a null result. The provider is
 * looked up again on every call.
 */
package unnamed;

import com.fennoto.module.tradeeipo.config.IEIPOAllPresentProvider;

/**
 * 公开招股各种Presenter的创建入口
 */
public abstract class EipoPresenterFactory {
    public static BasePresenter createApplyPresenter(OrderView context) {
        // The cast assumes that whatever is registered at eipoModPath implements
        // IEIPOAllPresentProvider; any other object throws ClassCastException here.
        IEIPOAllPresentProvider provider = (IEIPOAllPresentProvider) RouterUtils.getProvider(EipoConfig.getInstance().eipoModPath);
        if (provider == null) {
            ExceptionUtils.fail("公开招股 Provider == null 检测配置");
            return null;
        }
        // The provider chooses the concrete presenter class; the given view becomes its view
        // argument.
        BasePresenter presenter = provider.createOrderPresenter(context);
        if (presenter == null) {
            ExceptionUtils.fail("公开招股 Presenter == null 自定义创建失败 检测配置");
            return null;
        }
        return presenter;
    }

    public static AccountBarPresenter createAllotPresenter(TradeOrderView context) {
        IEIPOAllPresentProvider provider = (IEIPOAllPresentProvider) RouterUtils.getProvider(EipoConfig.getInstance().eipoModPath);
        if (provider == null) {
            ExceptionUtils.fail("公开招股 Provider == null 检测配置");
            return null;
        }
        AccountBarPresenter presenter = provider.createAccountBarPresenter(context);
        if (presenter == null) {
            ExceptionUtils.fail("公开招股 Presenter == null 自定义创建失败 检测配置");
            return null;
        }
        return presenter;
    }

    /**
     * 认购记录页
     */
    public static TradeModuleBase createSubscribeRecordPresenter(StockListener listener) {
        // Uses the same lookup as above; only the failure messages differ, and they name the
        // subscription-record page.
        IEIPOAllPresentProvider provider = (IEIPOAllPresentProvider) RouterUtils.getProvider(EipoConfig.getInstance().eipoModPath);
        if (provider == null) {
            ExceptionUtils.fail("认购记录 Provider == null 检测配置");
            return null;
        }
        TradeModuleBase presenter = provider.createSubscribeRecordPresenter(listener);
        if (presenter == null) {
            ExceptionUtils.fail("认购记录 Presenter == null 自定义创建失败 检测配置");
            return null;
        }
        return presenter;
    }

    public static BaseOpenApplyPresenter createListPresenter(RefreshListView listener) {
        IEIPOAllPresentProvider provider = (IEIPOAllPresentProvider) RouterUtils.getProvider(EipoConfig.getInstance().eipoModPath);
        if (provider == null) {
            ExceptionUtils.fail("公开招股 Provider == null 检测配置");
            return null;
        }
        BaseOpenApplyPresenter presenter = provider.createOpenApplyPresenter(listener);
        if (presenter == null) {
            ExceptionUtils.fail("公开招股 Presenter == null 自定义创建失败 检测配置");
            return null;
        }
        return presenter;
    }
}
