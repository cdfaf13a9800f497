package unnamed;

/**
 * Makes the reset-password page's presenter (the same for every broker).
 */
public class ResetPwdPresenterFactory {

    public static BaseLayoutController create(StockTopView view) {
        return new ResetPwdPresenter(view);
    }
}
