/*
 * Shows a centered dialog that lists tip strings in a RecyclerView, with confirm and cancel
 * buttons and a checkbox. The constructor inflates the layout, sizes and animates the window and
 * attaches the adapter, then wires the click handlers. Callers register an OnDialogClickListener
 * afterwards. Confirm and cancel close the dialog and notify that listener only if one is set.
 * Checking the box turns sound off through a settings provider looked up by route path.
 */
package com.fennoto.module.tradeorder.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.BtradeOrderTipsListDialogBinding;
import com.fennoto.module.tradeorder.databinding.BtradeOrderTipsListItemBinding;

import java.util.List;

import unnamed.RouterUtils;
import unnamed.ThemeManager;
import unnamed.TradeSettingsConfig;

/**
 * 自定义样式弹出框
 */
public class PlaceOrderCheckListDialog extends Dialog{

	public interface OnDialogClickListener{
		void onConfirm();
		void onCancel();
	}

	public List tips;
	public Context context;

	public OnDialogClickListener listener;

	public BtradeOrderTipsListDialogBinding binding;
	/**
	 * 自定义对话框
	 */
	public PlaceOrderCheckListDialog(Context context, List<String> tips){
		super(context, R.style.mydialog);
		this.context = context;
		this.tips = tips;
		// initViews must run before bindListeners, because bindListeners dereferences the binding
		// that initViews creates.
		initViews();
		bindListeners();
	}

	/**
	 * Adapter that renders each tip string as one row inflated from the item layout.
	 */
	public static class CommListAdapter extends  RecyclerView.Adapter<CommListAdapter.ViewHolder> {
		public final Context context;
		public List tips;

		public CommListAdapter(Context context, List<String> tips) {
			this.context = context;
			this.tips = tips;
		}

		@NonNull
		@Override
		public CommListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			BtradeOrderTipsListItemBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(context)
					, R.layout.btrade_order_tips_list_item
					, parent, false);
			binding.setIsNight(ThemeManager.isNightMode());
			return new ViewHolder(binding);
		}

		@Override
		public void onBindViewHolder(@NonNull CommListAdapter.ViewHolder holder, int position) {
			// The list is raw, so every element must be a String or this cast throws
			// ClassCastException.
			holder.bind(position, (String) tips.get(position));
		}

		@Override
		public int getItemCount() {
			// A null tips list shows as an empty list instead of failing.
			return tips != null ? tips.size() : 0;
		}

		public static class ViewHolder extends RecyclerView.ViewHolder {

			public BtradeOrderTipsListItemBinding binding;

			public ViewHolder(@NonNull BtradeOrderTipsListItemBinding binding) {
				super(binding.getRoot());

				this.binding = binding;
			}

			public void bind(int position, String item) {
				binding.tvTip.setText(item);
			}
		}
	}

	public final void onConfirmClick(View view) {
		// With no listener set, the click is ignored and the dialog stays open.
		if(listener != null) {
			// The dialog is dismissed before the callback, so the callback can safely open another
			// dialog or screen.
			dismiss();
			listener.onConfirm();
		}
	}

	public final void onCancelClick(View view){
		if(listener != null) {
			dismiss();
			listener.onCancel();
		}
	}

	public final void bindListeners() {
		binding.btnConfirm.setOnClickListener(v -> {
			onConfirmClick(v);
		});

		binding.btnCancel.setOnClickListener(v -> {
			onCancelClick(v);
		});

		binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The provider is resolved on every toggle rather than cached, and a null result
				// skips the change.
				ISettingsModConfigProvider provider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
				if(provider != null) {
					// The checkbox means "turn sound off", so the stored flag is its inverse:
					// checked gives setSoundEnabled(false).
					provider.setSoundEnabled(!isChecked);
				}
			}
		});
	}

	/**
	 * 初始化界面控件的显示数据
	 */
	public final void initViews(){
		binding =  DataBindingUtil.inflate(LayoutInflater.from(context)
				, R.layout.btrade_order_tips_list_dialog
				, null, false);
		binding.setIsNight(ThemeManager.isNightMode());
		// setContentView runs first so the window exists before its attributes are edited below.
		setContentView(binding.getRoot());
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		// The dialog is 80% of the screen width, so a 1080 px wide screen gives (int)(1080 * 0.8)
		// = 864 px.
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
		getWindow().setAttributes(params);
		getWindow().setWindowAnimations(R.style.main_menu_animstyle);
		CommListAdapter listAdapter = new CommListAdapter(context, tips);
		binding.recyclerView.setAdapter(listAdapter);

		ThemeManager.getInstance().applyCheckBoxDrawable(binding.checkBox);
		ThemeManager.getInstance().applyCheckBoxTextColor(binding.checkBox);
	}

	public void setCheckBoxVisible(boolean isVisible) {
		if(isVisible) {
			binding.checkBox.setVisibility(View.VISIBLE);
		} else {
			// GONE removes the checkbox from layout entirely, so it takes no space.
			binding.checkBox.setVisibility(View.GONE);
		}
	}

	public void setOnDialogCilckListener(OnDialogClickListener listener) {
		this.listener = listener;
	}
}
