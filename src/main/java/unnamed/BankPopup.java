/*
 * Shows bank entries in a drop-down popup window and reports the tapped entry to a
 * BankSelectListener. The constructor builds the popup from a layout, wires item clicks, then
 * fills the list with one "bank_id(bank_user_id)" string per entry. show sizes the window to its
 * widest row before displaying it below the given anchor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fennoto.css.R;
import com.fennoto.css.app.dataservice.bean.CSS_BankInfo;

import java.util.ArrayList;
import java.util.List;

public class BankPopup implements View.OnClickListener{
	public PopupWindow popupWindow;
	public ListView listView;
	public View anchorView;
	public LayoutInflater inflater;
	public List<CSS_BankInfo.Records.RowItem> bankList;
	public Context context;
	public BankSelectListener listener;
	
	public BankPopup(Context context, View anchorView, List<CSS_BankInfo.Records.RowItem> bankList, BankSelectListener listener) {
		this.context = context;
		this.anchorView = anchorView;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.bankList = bankList;
		this.listener = listener;
		
		// initPopup must run first, because it assigns listView, which the next two calls use.
		initPopup();
		setupItemClick();

		setupAdapter();
	}

	public final void setupAdapter() {
		List<String> list = new ArrayList<>();
		for (int i=0; i<bankList.size(); i++) {
			// Rows keep bankList order, so a clicked position indexes bankList directly.
			list.add(bankList.get(i).bank_id + "(" + bankList.get(i).bank_user_id + ")");
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.css_transfer_comm_popview_item, R.id.text1, list);
		listView.setAdapter(adapter);
	}
	
	// Width of the widest list item
	public final int measureContentWidth() {
        // Reuses the previous row view as convertView and measures it with spec 0 (unspecified
        // size) to get each row's natural width. An empty adapter yields 0.
        int width = 0;
        View itemView = null;
        for (int index = 0; index < listView.getAdapter().getCount(); index++) {
            itemView = listView.getAdapter().getView(index, itemView, null);
            itemView.measure(0, 0);
            if (itemView.getMeasuredWidth() > width) {
                width = itemView.getMeasuredWidth();
            }
        }

        return width;
	}
	
	public final void setupItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// The popup is dismissed before the listener is notified with the entry at the
				// tapped position.
				popupWindow.dismiss();
				if (listener != null) {
					listener.onBankSelected(position, bankList.get(position));
				}
			}
		});
	}
	
	public final void initPopup() {
		View view = inflater.inflate(R.layout.css_transfer_comm_popview, null);
		
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		// Color 0 gives a transparent background drawable behind the inflated layout.
		popupWindow.setBackgroundDrawable(new PaintDrawable(0));
		popupWindow.setAnimationStyle(R.style.trade_popwin_anim_style);
		
		listView = (ListView) view.findViewById(R.id.lv_comm_list);
	}
	
	/**
	 * The index argument is not used, and the anchor parameter shadows the stored anchorView
	 * field.
	 */
	public void show(View anchorView, int index) {
        // size the popup to its content before showing it
		popupWindow.setWidth(measureContentWidth());
        // An x offset of minus half the content width places the popup's left edge half its width
        // to the left of the anchor's left edge.
        popupWindow.showAsDropDown(anchorView, 0 - measureContentWidth()/2, 0);
	}
	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	public void setOnClickOkListener(BankSelectListener listener) {
		this.listener = listener;
	}
	
	public interface BankSelectListener {
		void onBankSelected(int index, CSS_BankInfo.Records.RowItem item);
	}
}
