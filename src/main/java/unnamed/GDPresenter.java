package unnamed;

import com.velverio.market.module.base.mvp.BasePresenter;

/** Presenter of the shareholder summary page. */
public interface GDPresenter extends BasePresenter {
}
