package unnamed;

import java.util.Date;

/**
 * Written (stood nowhere): what the date filter's presenter (DatePickerPresenter) reports to its
 * holder (TradeChooseTimeHolder): the confirm button, a new range with its label and the control
 * that set it, and a message.
 */
public interface DatePickerCallback {
    void onChooseDate();

    void onDateRangeChanged(String rangeText, Date startDate, Date endDate, String senderId);

    void showToastString(String msg);
}
