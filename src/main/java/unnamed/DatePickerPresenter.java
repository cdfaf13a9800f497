/*
 * Turns date-range choices into callbacks to DatePickerCallback. The preset types LastWeek,
 * LastMonth and LastThreeMonth count back from an end date, which is the market date for non-HK
 * markets and now for HK. The end date, start date and a label go to onDateRangeChanged.
 * ShowCalendar opens a calendar dialog whose listener checks each picked date and writes startDate
 * or endDate. Confirming the dialog reports whatever those two fields then hold as a custom range.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.utils.JDate;
import com.fennoto.module.tradecomm.view.MyCalendar;
import com.fennoto.module.tradecomm.view.dialog.CommCalendarDialog;
import com.fennoto.module.tradeorder.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerPresenter extends DateView {

    public DatePickerCallback callback;

    public Date endDate;
    public Date startDate;

    public DatePickerPresenter(DatePickerCallback callback, String TAG) {
        this.callback = callback;
    }


    /**
     * Overwrites the endDate field with the current time on every call.
     */
    @Override
    public Date getEndDate() {
        endDate = Calendar.getInstance().getTime();
        return endDate;
    }

    @Override
    public Date getStartDate() {
        startDate = JDate.getBeforeDate(Calendar.getInstance().getTime(), Calendar.DATE, -7);
        return startDate;
    }

    /**
     * ShowCalendar opens the dialog, and chooseDate is only forwarded to the callback. Any other
     * checkType counts as a preset. A preset type not listed below keeps the week label and the
     * startDate already stored.
     */
    @Override
    public void bindText(View v, String checkType) {
        if (TextUtils.equals(checkType, "ShowCalendar")) {
            showCalendarDialog(v, "");
        } else if (TextUtils.equals(checkType, "chooseDate")) {
            callback.onChooseDate();
        } else {
            if (TradeTypeUtils.isNonHkMarket(BrokerAccountSession.getMarketCode())) {// 非港
                endDate = DateTimeUtils.getMarketDate();
            } else {
                endDate = Calendar.getInstance().getTime();
            }
            String string = ResourceUtils.getString(R.string.btrade_jinyizhou);
            if (TextUtils.equals(checkType, "LastWeek")) {
                startDate = JDate.getBeforeDate(endDate, Calendar.DATE, -7);
                string = ResourceUtils.getString(R.string.btrade_jinyizhou);
            } else if (TextUtils.equals(checkType, "LastMonth")) {
                startDate = JDate.getBeforeDate(endDate, Calendar.MONTH, -1);
                string = ResourceUtils.getString(R.string.btrade_jinyiyue);
            } else if (TextUtils.equals(checkType, "LastThreeMonth")) {
                startDate = JDate.getBeforeDate(endDate, Calendar.MONTH, -3);
                string = ResourceUtils.getString(R.string.btrade_jinsanyue);
            }
            callback.onDateRangeChanged(string, startDate, endDate, checkType);
        }


    }

    public void showCalendarDialog(final View v, final String dateFormat) {
        CommCalendarDialog dialog = new CommCalendarDialog(v.getContext(), new CommCalendarDialog.Listener() {
            @Override
            public void onDateChanged(Date date, boolean isStart) {
                Calendar todayCalendar = Calendar.getInstance();
                todayCalendar.setTime(new Date());  // 大于现在的不能排

                Calendar otherCalendar = Calendar.getInstance();    // 对应所选的日期
                otherCalendar.setTime(date);

                // A start date later than now is refused with a toast and leaves startDate
                // unchanged.
                if (isStart) {    // 开始
                    if (otherCalendar.after(todayCalendar)) { //otherCalendar > todayCalendar
                        // 开始日期不能大于本日日期
                        callback.showToastString(ResourceUtils.getString(R.string.btrade_kaishiriqibunengdayubenririqi));
                        return;
                    }
                    DatePickerPresenter.this.startDate = date;
                } else {
                    if (otherCalendar.after(todayCalendar)) { //otherCalendar > todayCalendar
                        callback.showToastString(ResourceUtils.getString(R.string.btrade_jiesuriqibunengdayubenririqi));
                        return;
                    }

                    // An end date is refused if more than 91 days separate it from startDate or
                    // from today, as DateTimeUtils.daysBetween counts them. Example: a gap of 92
                    // days is refused, and a gap of 91 is accepted.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DatePickerPresenter.this.startDate);
                    long days = DateTimeUtils.daysBetween(calendar, otherCalendar);
                    long days1 = DateTimeUtils.daysBetween(otherCalendar, Calendar.getInstance());
                    if (days > 91 || days1 > 91) {
                        callback.showToastString(ResourceUtils.getString(R.string.btrade_kaishiriqiyujiesuriqibunengchaoguo90));
                        return;
                    }

                    DatePickerPresenter.this.endDate = date;
                }
            }

            @Override
            public void onCalendarReady(MyCalendar calendar) {
            }

            @Override
            public void onDateConfirmed() {
                // Reports the fields as they stand, with the type clickShowCalendar.
                callback.onDateRangeChanged(ResourceUtils.getString(R.string.zidingyishijian), startDate, endDate, "clickShowCalendar");
            }
        });

        // Each opening resets both fields. A range picked earlier is therefore discarded, and the
        // dialog starts from three months before the end date.
        if (TradeTypeUtils.isNonHkMarket(BrokerAccountSession.getMarketCode())) {// 非港
            endDate = DateTimeUtils.getMarketDate();
        } else {
            endDate = Calendar.getInstance().getTime();
        }
        startDate = JDate.getBeforeDate(endDate, Calendar.MONTH, -3);

        dialog.setDateRange(startDate, endDate, ResourceUtils.getString(R.string.btrade_chaxun_fanwei));
        dialog.show();
    }
}
