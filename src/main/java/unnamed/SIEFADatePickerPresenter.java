package unnamed;

/**
 * The SIEFA broker's date range picker of the order queries (SIEFAOrderQueryPresenterProvider):
 * the common picker of DatePickerPresenter.
 */
public class SIEFADatePickerPresenter extends DatePickerPresenter {

    public SIEFADatePickerPresenter(DatePickerCallback callback, String pageName) {
        super(callback, pageName);
    }
}
