/*
 * Binds an OrderDetail to a deal-detail panel: up to four title rows and a RecyclerView of deal
 * records, with a no-data text shown in place of the list when there is nothing to show. The
 * constructor looks up every view at once, and bind then sets the titles before the list. A null
 * detail, or a detail with no records, shows the no-data text and hides the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.adapter.CommOrderDealDetailAdapter;

public class OrderDealDetailHolder {
	public View rootView;
	public RecyclerView dealList;
	public CommOrderDealDetailAdapter dealAdapter;
	public TextView firstTitle, secondTitle, thirdTitle, fourthTitle;
	public Context context;
	public TextView noDataView;

	/**
	 * rootView must already contain every id used in initViews; otherwise findViewById leaves a
	 * field null and later calls fail on it.
	 */
	public OrderDealDetailHolder(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		initViews();
	}

	public void initViews() {
		noDataView = rootView.findViewById(R.id.tvdealnodata);
		firstTitle = rootView.findViewById(R.id.title1);
		secondTitle = rootView.findViewById(R.id.title2);
		thirdTitle = rootView.findViewById(R.id.title3);
		fourthTitle = rootView.findViewById(R.id.title4);
		dealList = rootView.findViewById(R.id.rv_order_deal_detail_value);
		dealAdapter = new CommOrderDealDetailAdapter(context);
		dealList.setAdapter(dealAdapter);
	}

	/**
	 * A null detail only swaps visibility, so the titles keep whatever text they last had.
	 */
	public void bind(OrderDetail orderDetail) {
		if (orderDetail != null)
		{
			noDataView.setVisibility(View.GONE);
			dealList.setVisibility(View.VISIBLE);
			updateTitles(orderDetail);
			// This runs last, so when there are no records its visibility choice overrides the one
			// just set above.
			updateDealList(orderDetail);
		} else {
			noDataView.setVisibility(View.VISIBLE);
			dealList.setVisibility(View.GONE);
		}
	}

	public final void updateTitles(OrderDetail orderDetail) {
		// A title row is shown only when its text is non-empty; null or empty text hides it.
		if (!TextUtils.isEmpty(orderDetail.rowOne))
		{
			firstTitle.setVisibility(View.VISIBLE);
			firstTitle.setText(StringBundleUtils.orDefaultDash(orderDetail.rowOne));
		} else {
			firstTitle.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(orderDetail.rowTwo))
		{
			secondTitle.setVisibility(View.VISIBLE);
			secondTitle.setText(StringBundleUtils.orDefaultDash(orderDetail.rowTwo));
		} else {
			secondTitle.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(orderDetail.rowThree))
		{
			thirdTitle.setVisibility(View.VISIBLE);
			thirdTitle.setText(StringBundleUtils.orDefaultDash(orderDetail.rowThree));
		} else {
			thirdTitle.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(orderDetail.rowFour))
		{
			fourthTitle.setVisibility(View.VISIBLE);
			fourthTitle.setText(StringBundleUtils.orDefaultDash(orderDetail.rowFour));
		} else {
			fourthTitle.setVisibility(View.GONE);
		}
	}

	public final void updateDealList(OrderDetail orderDetail) {
		// Rebuilds the adapter if the field was set to null after initViews.
		if (dealAdapter == null) {
			dealAdapter = new CommOrderDealDetailAdapter(context);
			dealList.setAdapter(dealAdapter);
		}
		// When records are null or empty, setData is skipped, so the adapter keeps its earlier
		// data while the list is hidden.
		if (orderDetail.records != null && orderDetail.records.size() > 0) {
			dealAdapter.setData(orderDetail);
			noDataView.setVisibility(View.GONE);
			dealList.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
			dealList.setVisibility(View.GONE);
		}
	}
}
