package unnamed;

/**
 * Makes the two-step (verification code) log-in page's presenter; every broker uses the common
 * TwoFactorLoginPresenter.
 */
public class VerificationPresenterFactory {

    public static BaseVerificationLoginPresenter create(String org, String account, TradeCallbackView view) {
        return new TwoFactorLoginPresenter(org, account, view);
    }
}
