/*
 * Sets up two horizontal lists, concept and industry, each with a title view, a
 * LinearLayoutManager and its own adapter. bindViews must run first, because it finds the views
 * and builds the adapters. Until then the fields used by applyTheme and updateData are null.
 * applyTheme reads BaseConfig.IS_NIGHT_SKIN to choose night or day colours for both titles.
 * updateData hands the same list to both adapters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.adapter.MarketStockBriefBlockAdapter;

import java.util.ArrayList;

/**
 * 概念和行业 专属ViewHolder
 */
public class StockBriefSectionHolder {

	/**
	 * Used to resolve colours and to build both layout managers.
	 */
	public Context context;
	public final String tag;

	public StockBriefSectionHolder(Context mContext, String tag) {
		this.context = mContext;
		this.tag = tag;
	}

	public RecyclerView recyclerViewConcept;
	public RecyclerView recyclerViewIndustry;
	public LinearLayoutManager conceptLayoutManager;
	public LinearLayoutManager industryLayoutManager;

	public MarketStockBriefBlockAdapter conceptAdapter;
	public MarketStockBriefBlockAdapter industryAdapter;

	public TextView conceptTitle;
	public TextView industryTitle;

	/**
	 * 应用皮肤主题
	 */
	public void applyTheme(){
		// Colours are read from the skin flag at call time, so calling this again after the flag
		// changes re-colours both titles.
		conceptTitle.setBackgroundColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN? R.color.color_1d2331 : R.color.jyb_base_color_eee));
		industryTitle.setBackgroundColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN? R.color.color_1d2331 : R.color.jyb_base_color_eee));
		conceptTitle.setTextColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN?R.color.color_FF88919E:R.color.jyb_base_color_666));
		industryTitle.setTextColor(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN?R.color.color_FF88919E:R.color.jyb_base_color_666));
	}

	public void bindViews(View rootView) {

		conceptTitle = rootView.findViewById(R.id.tv_gainian);
		industryTitle = rootView.findViewById(R.id.tv_hangye);
		recyclerViewConcept = rootView.findViewById(R.id.recycler_view_gainian);
		recyclerViewIndustry = rootView.findViewById(R.id.recycler_view_hangye);

		conceptLayoutManager = new LinearLayoutManager(context);
		industryLayoutManager = new LinearLayoutManager(context);
		// Horizontal orientation makes both lists scroll sideways instead of stacking rows.
		conceptLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
		industryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
		recyclerViewConcept.setLayoutManager(conceptLayoutManager);
		recyclerViewIndustry.setLayoutManager(industryLayoutManager);

		conceptAdapter = new MarketStockBriefBlockAdapter();
		industryAdapter = new MarketStockBriefBlockAdapter();
		recyclerViewConcept.setAdapter(conceptAdapter);
		recyclerViewIndustry.setAdapter(industryAdapter);

		// Colours are set once during binding. A later skin change needs another applyTheme call.
		applyTheme();
	}

	public void updateData(ArrayList list) {
		conceptAdapter.updateData(list);
		industryAdapter.updateData(list);
	}
}
