/*
 * Binds cash-in/out records to list rows and lets the user change or undo a record whose status is
 * R. Each row shows the serial number, currency, amount grouped to two decimals, a status name
 * looked up in statuses parsed from a string-array resource, the business date and the remark. The
 * change action opens CSS_DepositActivity for the record. The undo action asks for confirmation
 * through CommonDialog, then sends a cancel request on a background executor and, on success,
 * notifies the CancelListener. For other statuses, both actions only show a toast and grey the
 * action.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.CSS_TradeRequestProxy;
import com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo;
import com.fennoto.css.app.dataservice.bean.CSS_CashInOutCancelRequestParams;
import com.fennoto.css.app.dataservice.bean.CSS_DepositEnqCancel;
import com.fennoto.css.app.dataservice.bean.CSS_Status;
import com.fennoto.css.app.more.CSS_DepositActivity;
import com.fennoto.css.databinding.CssDrawingsRecordsItemBinding;

import java.util.List;

public class CashInOutRecordAdapter extends BaseAdapter {

    public Context context;
    public List<CSS_CashIORecordInfo.Records.RowItem> records;
    public List<CSS_Status> statusList;
    public CancelListener listener;
    /**
     * Overwritten on every bind and every action click, so it holds only the record most recently
     * bound or clicked. It starts as an empty item.
     */
    public CSS_CashIORecordInfo.Records.RowItem selectedRecord = new CSS_CashIORecordInfo.Records.RowItem();
    /**
     * Replaced by the result of each cancel request. It holds an empty instance until the first
     * request completes.
     */
    public CSS_DepositEnqCancel cancelResponse = new CSS_DepositEnqCancel();

    public CashInOutRecordAdapter(Context context, List<CSS_CashIORecordInfo.Records.RowItem> data) {
        this.context = context;
        this.records = data;
        statusList = ResourceListParser.parseStatuses(this.context,
                R.array.css_drawings_record_status_list);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different record after setRecords reorders
        // or replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row and caches its TextViews only for a new row. Recycled rows reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            CssDrawingsRecordsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.css_drawings_records_item, parent, false);
            // The night flag is bound only at inflation, so recycled rows keep the value read when
            // they were created.
            binding.setIsNight(ThemeManager.isNight());
            convertView = binding.getRoot();

            holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            holder.currencyView = (TextView) convertView.findViewById(R.id.tv_currency);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.creationTimeView = (TextView) convertView.findViewById(R.id.tv_creation_time);
            holder.remarkView = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.changeView = (TextView) convertView.findViewById(R.id.tv_change);
            holder.undoView = (TextView) convertView.findViewById(R.id.tv_undo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CSS_CashIORecordInfo.Records.RowItem item = records.get(position);
        holder.numberView.setText(item.serial_no);
        holder.currencyView.setText(MarketCodeUtils.getMarketSetting(item.ccy_code));
        holder.amountView.setText(TradeNumberFormatUtils.cutDecimalAndGroup(item.occur_balance, 2, true));
        holder.statusView.setText(getStatusName(item.status));
        holder.creationTimeView.setText(item.business_date);
        holder.remarkView.setText(item.remark);
        selectedRecord = (CSS_CashIORecordInfo.Records.RowItem) getItem(position);
        // Only status R, in any case, colours the two actions as enabled. Every other status greys
        // both.
        final boolean is1 = selectedRecord.status.equalsIgnoreCase("R");
        if (is1) {
            holder.changeView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            holder.undoView.setTextColor(context.getResources().getColor(R.color.c0015));
        } else {
            holder.changeView.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
            holder.undoView.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        }

        final ViewHolder finalHolder = holder;
        // Listeners are replaced on each bind so a recycled row acts on its current position. The
        // click re-reads the record and its status at click time instead of relying on the colour
        // set here.
        holder.changeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedRecord = (CSS_CashIORecordInfo.Records.RowItem) getItem(position);
                final boolean is2 = selectedRecord.status.equalsIgnoreCase("R");
                if (is2) {
                    CSS_CashIORecordInfo.Records.RowItem cancellableItem = (CSS_CashIORecordInfo.Records.RowItem) getItem(position);
                    CSS_DepositActivity.intentMe(context, cancellableItem);
                } else {
                    Toast.makeText(context, context.getString(R.string.css_text_not_change), Toast.LENGTH_SHORT)
                            .show();
                    // Re-greys the tapped action because the record's current status does not
                    // allow it.
                    finalHolder.changeView.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                }
            }
        });
        holder.undoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedRecord = (CSS_CashIORecordInfo.Records.RowItem) getItem(position);
                final boolean is2 = selectedRecord.status.equalsIgnoreCase("R");
                if (is2) {
                    CSS_CashIORecordInfo.Records.RowItem cancellableItem = (CSS_CashIORecordInfo.Records.RowItem) getItem(position);
                    showConfirmDialog(cancellableItem);
                } else {
                    Toast.makeText(context, context.getString(R.string.css_text_not_undo), Toast.LENGTH_SHORT)
                            .show();
                    finalHolder.undoView.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                }
            }
        });

        return convertView;
    }

    /**
     * Sends the cancel request for the given record in the background.
     */
    public final void cancelRecord(final CSS_CashIORecordInfo.Records.RowItem item) {
        // Runs on THREAD_POOL_EXECUTOR, so several cancels can be in flight at once. The request
        // is built and sent in doInBackground, and the result is shown on the main thread in
        // onPostExecute.
        new AsyncTask<Void, Void, CSS_DepositEnqCancel>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected CSS_DepositEnqCancel doInBackground(Void... params) {
                CSS_CashInOutCancelRequestParams input = new CSS_CashInOutCancelRequestParams();
                // The record's serial number serves as the order id of the cancel request.
                input.order_id = item.serial_no;
                input.business = "8";
                cancelResponse = CSS_TradeRequestProxy.getInstance().cashInOutCancel(input);
                return cancelResponse;
            }

            @Override
            protected void onPostExecute(CSS_DepositEnqCancel cancelResponse) {
                super.onPostExecute(cancelResponse);
                // A null response shows no message at all. Success requires both result "1" and
                // is_success "Y". Any other combination shows the failure toast.
                if (cancelResponse != null) {
                    if (cancelResponse.result.equals("1") && cancelResponse.is_success.equals("Y")) {
                        Toast.makeText(context, context.getString(R.string.css_text_undo_success), Toast.LENGTH_LONG).show();
                        if (listener != null) {
                            listener.cancel();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.css_text_undo_fail), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Linear search over the parsed statuses. When no entry's value matches, the raw code is
     * returned so the row still shows something.
     */
    public final String getStatusName(String value) {
        for (CSS_Status status : statusList) {
            if (status.value.equals(value)) {
                return status.name;
            }
        }

        return value;
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public interface CancelListener {
        void cancel();
    }

    public final void showConfirmDialog(final CSS_CashIORecordInfo.Records.RowItem item) {
        // Only the confirm callback sends the cancel request. Dismissing through cancel does
        // nothing.
        CommonDialog dialog = new CommonDialog(context, context.getString(R.string.css_text_isundo),
                "", new CommonDialog.ConfirmCancelListener() {
            @Override
            public void comfirm() {
                cancelRecord(item);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    /**
     * Caches a row's eight TextViews so rebinding a recycled row skips findViewById.
     */
    public class ViewHolder {
        public TextView numberView;
        public TextView currencyView;
        public TextView amountView;
        public TextView statusView;
        public TextView creationTimeView;
        public TextView remarkView;
        public TextView changeView;
        public TextView undoView;
    }

    /**
     * Stores the given list itself rather than a copy, and redraws all rows.
     */
    public void setRecords(List<CSS_CashIORecordInfo.Records.RowItem> data) {
        records = data;
        notifyDataSetChanged();
    }
}
