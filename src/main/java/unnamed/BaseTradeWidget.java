/*
 * Abstract base for a trade panel built on ResponseHandler. It keeps the ParamSetter passed to its
 * constructor and declares the title, market code, trade type, selection, data binding, refresh
 * and show/hide hooks that each concrete widget implements.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseTradeWidget extends ResponseHandler {
	
	public ParamSetter presenter;
	
	public BaseTradeWidget(ParamSetter presenter) {
		this.presenter = presenter;
	}
	
	public abstract String getTitle();

	public abstract void setTitle(String title);

	public abstract void setSubtitle(String subtitle);
	
	/**
	 * @描述 重刷数据
	 */
	public abstract void refresh();

	/**
	 * @描述 绑定数据
	 */
	public abstract void bindData(OrderTradeInfo tradeInfo);

	public abstract void setMarketCode(String marketCode);

	public abstract void setTradeType(String tradeType);

	public abstract void setSelected(boolean isSelected);

	public abstract String getMarketCode();

	public abstract String getTradeType();

	public abstract void onShow(Context context, View view);

	public abstract void onHide(Context context, View view);
}
