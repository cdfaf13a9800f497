/*
 * Shows a paged, sortable list of north/south pool rows for one market, chosen by the "type"
 * argument, with two radio buttons that switch between two market codes. onCreateView reads the
 * argument, sets the market code, labels, refresh listeners and sort state, then requests page 1;
 * every later request also goes through loadNorthSouthPool. Radio changes, column taps,
 * pull-to-refresh and load-more all update the shared fields marketCode, sortType, sortColumn,
 * sortStates and pageIndex before calling it. Its callback appends rows to items, advances
 * pageIndex and toggles the header and empty views. The share button stitches screenshots of the
 * header and up to ten rows into one image for a QR-code share dialog.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.service.market.request.RequestNorthSouthPool;
import com.velverio.market.service.market.response.ResponseGetNorthSouthPool;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.FragmentCallInCallOutNowBinding;
import com.ixnelia.quotes.quotes.adapter.MarketCallInCallOutAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NorthSouthService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MarketCallInCallOutNowFragment extends BaseNewLazyFragment {

	public int marketType;//默认是港股沪
	public FragmentCallInCallOutNowBinding binding;
	/**
	 * Rows requested per page; every loadNorthSouthPool call in this class passes this value.
	 */
	public final int pageSize = 20;
	/**
	 * Next page to request, counting from 1. It is reset to 1 before any reload and set to page +
	 * 1 after a non-empty response, so load-more asks for the page after the last one loaded.
	 */
	public int pageIndex = 1;
	/**
	 * Kept only when the type argument is neither 0 nor 1, since initData overwrites it otherwise.
	 */
	public String marketCode = "2";
	/**
	 * Sort field sent with every request; SORTINDATE goes with column 0 and SORTPRE with column 1.
	 */
	public int sortType;
	/**
	 * Index into sortStates of the active sort column; requests send sortStates[sortColumn] as the
	 * sort state.
	 */
	public int sortColumn;
	public LinearLayoutManager layoutManager;
	public String title;
	public int flag = 0;
	/**
	 * Per-column sort state: 0 or 1 for the active column and -1 for the other, as written by
	 * setSortState.
	 */
	public int[] sortStates = new int[2];

	/**
	 * The type is stored under "type" and read back in onCreateView; 0 and 1 select the two market
	 * branches used by initView, initData and the radio listener.
	 */
	public static MarketCallInCallOutNowFragment newInstance(int type) {
		Bundle bundle = new Bundle();
		MarketCallInCallOutNowFragment fragment = new MarketCallInCallOutNowFragment();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_call_in_call_out_now, null);
		binding = DataBindingUtil.bind(view);
		binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
		// Must be read before initView and initData, which both branch on marketType.
		marketType = getArguments().getInt("type");
		initView();
		initData();
		bindListeners();

		VersionConfigUtils.setShareNeedVisibility(binding.imgShare);
		// Starts with column 0 at state 0 and column 1 at -1, matching sortColumn's default of 0.
		setSortState(0, 0);
		updateSortIcons();

		sortType = RequestNorthSouthPool.SORTINDATE;
		// First load; marketCode was already set by initData.
		loadNorthSouthPool(RequestNorthSouthPool.NOW, sortStates[sortColumn], pageIndex, pageSize);
		return view;
	}

	private void bindListeners() {
		binding.commonRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button picks a market code and title from marketType; any other checked id
                // keeps the current code and title.
                if(checkedId == binding.rbGanggutonghu.getId()) {
                    if(marketType == 0) {
                        marketCode = RequestNorthSouthPool.HKHU;
                        title = context.getResources().getString(R.string.hu_gu_tong_hu2);
                    } else{
                        marketCode = RequestNorthSouthPool.CNHU;
                        title = context.getResources().getString(R.string.hu_gu_tong);
                    }
                }else if(checkedId == binding.rbGanggutongshen.getId()) {
                    if(marketType == 0) {
                        title = context.getResources().getString(R.string.hu_gu_tong_sheng2);
                        marketCode = RequestNorthSouthPool.HKSHEN;
                    }else{
                        marketCode = RequestNorthSouthPool.CNSHEN;
                        title = context.getResources().getString(R.string.shen_gu_tong);
                    }
                }
                // Reset to page 1 so the response replaces the list instead of appending to it;
                // the current sort column and state are kept.
                pageIndex = 1;
                loadNorthSouthPool(RequestNorthSouthPool.NOW, sortStates[sortColumn], pageIndex, pageSize);
            }
		});
		binding.imgShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					ShareParam param = new ShareParam();
					List<Bitmap> bitmaps = new ArrayList<>();
					// The share button is hidden while the header is captured so it does not
					// appear in the image, then shown again.
					binding.imgShare.setVisibility(View.GONE);
					bitmaps.add(JImageUtil.getCanvasShotView(binding.rlTop));
					binding.imgShare.setVisibility(View.VISIBLE);

					if (items != null && items.size() > 0) {
						// At most ten rows are rendered; with 4 loaded rows the count is 4, and
						// with 35 it is 10.
						int currentMaxRcvSize = 0;
						if (items.size() < 10) {
							currentMaxRcvSize = items.size();
						} else {
							currentMaxRcvSize = 10;
						}
						Bitmap bitmap = JImageUtil.recycler2Bitmap(binding.rvList, currentMaxRcvSize);
						if (bitmap != null)
							bitmaps.add(bitmap);
					} else {
						// With no rows, the empty-state view is captured instead of the list.
						Bitmap shareBitmap = JImageUtil.getCanvasShotView(binding.llNoData);
						bitmaps.add(shareBitmap);
					}
					Bitmap cutBitmap = JImageUtil.getBigBitmap(bitmaps);
					param.setOrgBitmap(cutBitmap);
					param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
					param.setNeedMZSMInFoot(true);
					param.setNight(MarketTabConfig.isNightSkin);
					String codeTitle = context.getResources().getString(R.string.dangqianshengxiao) + "-";
					// Uses == against the code constants; any code other than the first three gets
					// the last label.
					if(marketCode == RequestNorthSouthPool.HKHU){
						codeTitle += context.getResources().getString(R.string.hu_gu_tong_hu2);
					}else if(marketCode == RequestNorthSouthPool.CNHU){
						codeTitle += context.getResources().getString(R.string.hu_gu_tong);
					}else if(marketCode == RequestNorthSouthPool.HKSHEN){
						codeTitle += context.getResources().getString(R.string.hu_gu_tong_sheng2);
					}else {
						codeTitle += context.getResources().getString(R.string.shen_gu_tong);
					}
					param.setTitleText(codeTitle);
					param.setNeedTitleDate(false);

					BaseRouteService.showTOPQRcodeShareDialog((Activity) context, param, null);
				} catch (Exception e) {
					binding.imgShare.setVisibility(View.VISIBLE);
				}
			}
		});
		binding.rlCallintime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between 0 and 1; coming from the other column, state -1 gives (-1 + 1) %
				// 2 = 0, and from 0 it gives 1.
				setSortState((sortStates[0] + 1) % 2, 0);
				updateSortIcons();
				pageIndex = 1;
				sortColumn = 0;
				sortType = RequestNorthSouthPool.SORTINDATE;
				loadNorthSouthPool(RequestNorthSouthPool.NOW, sortStates[sortColumn], pageIndex, pageSize);
			}
		});
		binding.rlLeijizhangdiefu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle for column 1, which sorts by SORTPRE.
				setSortState((sortStates[1] + 1) % 2, 1);
				updateSortIcons();
				pageIndex = 1;
				sortColumn = 1;
				sortType = RequestNorthSouthPool.SORTPRE;
				loadNorthSouthPool(RequestNorthSouthPool.NOW, sortStates[sortColumn], pageIndex, pageSize);
			}
		});
	}

	private void initData() {
		// Types other than 0 and 1 leave marketCode unchanged.
		if (marketType == 0) {//港股
			marketCode = RequestNorthSouthPool.HKHU;
			return;
		}
		if (marketType == 1) {//A股
			marketCode = RequestNorthSouthPool.CNHU;
			return;
		}
	}

	private void initView() {
		// Only type 1 relabels the radio buttons; other types keep the layout's labels.
		if (marketType == 1) {//A股
			binding.rbGanggutonghu.setText(context.getResources().getString(R.string.hu_gu_tong));
			binding.rbGanggutongshen.setText(context.getResources().getString(R.string.shen_gu_tong));
			title = context.getResources().getString(R.string.hu_gu_tong);
		} else {//港股
			title = context.getResources().getString(R.string.hu_gu_tong_hu2);
		}
		SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
		binding.smartRefreshLayout.setRefreshHeader(headerView);
		binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
		binding.smartRefreshLayout.setEnableLoadMore(true);
		binding.smartRefreshLayout.setEnableRefresh(true);
		// Load more asks for pageIndex, which already points past the last loaded page; refresh
		// starts over at page 1.
		binding.smartRefreshLayout.U(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				loadNorthSouthPool(RequestNorthSouthPool.NOW, sortStates[sortColumn], pageIndex, pageSize);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				pageIndex = 1;
				loadNorthSouthPool(RequestNorthSouthPool.NOW, sortStates[sortColumn], pageIndex, pageSize);
			}
		});
		updateSkinColors();

	}

	private void updateSkinColors(){
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rlRoot, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rlTop, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rlTip, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.llListTitle, MarketTabConfig.isNightSkin);
		ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.commonRadioGroup, MarketTabConfig.isNightSkin);
		if(MarketTabConfig.isNightSkin){
			binding.rbGanggutonghu.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
			binding.rbGanggutongshen.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
			// The day skin sets only backgrounds; text colors and the empty image stay as the
			// layout defines them.
			ColorStateList textColor = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
			binding.rbGanggutonghu.setTextColor(textColor);
			binding.rbGanggutongshen.setTextColor(textColor);
			binding.ivEmpty1.setImageResource(R.drawable.ic_stock_track_no_data_black);
		}else{
			binding.rbGanggutonghu.setBackgroundResource(R.drawable.arkclloement_radio_bg);
			binding.rbGanggutongshen.setBackgroundResource(R.drawable.arkclloement_radio_bg);
		}
	}

	/**
	 * Rows from every loaded page are kept here in order. The list is cleared whenever a
	 * response for page 1 arrives.
	 */
	public List<ResponseGetNorthSouthPool.NorthSouthPoolVo3sBean> items = new ArrayList<>();
	/**
	 * Incremented by each load, so only the most recent request's onFinish is applied.
	 */
	private int requestSeq;
	public final void loadNorthSouthPool(final int period, int sortState, final int page, int pageSize) {
		// A late response from an earlier request, for example one sent before a column tap, is
		// ignored by the check in onFinish.
		final int seq = ++requestSeq;
		NorthSouthService.getInstance().requestPool("", marketCode, period, sortType, sortState, page, pageSize, new BaseCacheCallBack<ResponseGetNorthSouthPool>() {
			@Override
			public void onFinish(ResponseGetNorthSouthPool response, boolean isCache) {
				if (seq != requestSeq) return;
				// Both indicators are stopped, whichever gesture started the load.
				binding.smartRefreshLayout.finishRefresh();
				binding.smartRefreshLayout.finishLoadMore();

				if (response != null && response.data != null && response.data.northSouthPoolVo3s != null && response.data.northSouthPoolVo3s.size() > 0) {
					// This reads the page number the request was sent with.
					if (page == 1) {
						items.clear();
					}

					items.addAll(response.data.northSouthPoolVo3s);
					// The adapter and layout manager are created on the first non-empty response
					// and reused afterwards.
					if (adapter != null) {
						adapter.updateData(items, period);
					} else {
						adapter = new MarketCallInCallOutAdapter(context, items, period);
						layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
						binding.rvList.setLayoutManager(layoutManager);
						binding.rvList.setAdapter(adapter);
					}
					// For example, a loaded page 2 makes the next load-more request page 3.
					pageIndex = page + 1;

					String date = JDate.getBackslashedDate2(response.data.updateDate);
					// An updateDate that formats to an empty string is shown as "--".
					if(TextUtils.isEmpty(date)) date = "--";
					binding.tvTitleThird.setText(context.getResources().getString(R.string.geng_xin)
															  +date+context.getResources().getString(R.string.jiaoyisuoshujuTrijiesuan));
					binding.tvTitleSecond.setText(response.data.notice);
					binding.llNoData.setVisibility(View.GONE);
					binding.tvTitleThird.setVisibility(View.VISIBLE);
					binding.rlTip.setVisibility(View.VISIBLE);
				} else {
					// A null or empty first page clears the list and shows the empty view. An
					// empty later page keeps the loaded rows and pageIndex, so the next load-more
					// asks for the same page again.
					if(page == 1) {
						items.clear();
						if (adapter != null) {
							adapter.updateData(items, period);
						}
						binding.llNoData.setVisibility(View.VISIBLE);
						binding.tvTitleThird.setVisibility(View.GONE);
						binding.rlTip.setVisibility(View.GONE);
					}else {
						binding.llNoData.setVisibility(View.GONE);
						binding.tvTitleThird.setVisibility(View.VISIBLE);
						binding.rlTip.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFailure(String msg) {
				binding.smartRefreshLayout.finishRefresh();
				binding.smartRefreshLayout.finishLoadMore();
				// Checks the field, not the requested page. Reloads set pageIndex to 1 beforehand,
				// while load-more after a loaded page leaves it at 2 or more, so only a failed
				// reload shows the empty view.
				if(pageIndex == 1) {
					binding.llNoData.setVisibility(View.VISIBLE);
				}else {
					binding.llNoData.setVisibility(View.GONE);
				}
			}
		});
	}

	private void updateSortIcons() {
		// Even states show the down icon and odd ones the up icon; -1 % 2 is -1 in Java, so the
		// inactive column falls through to the center icon.
		if (sortStates[0] % 2 == 0) {
			if(MarketTabConfig.isNightSkin)
				binding.imgTimeSort.setBackgroundResource(R.drawable.icon_paixu_down_night);
			else
				binding.imgTimeSort.setBackgroundResource(R.drawable.icon_paixu_down);
		} else if (sortStates[0] % 2 == 1) {
			if(MarketTabConfig.isNightSkin)
				binding.imgTimeSort.setBackgroundResource(R.drawable.icon_paixu_up_night);
			else
				binding.imgTimeSort.setBackgroundResource(R.drawable.icon_paixu_up);
		} else {
			if(MarketTabConfig.isNightSkin)
				binding.imgTimeSort.setBackgroundResource(R.drawable.icon_paixu_center_night);
			else
			binding.imgTimeSort.setBackgroundResource(R.drawable.icon_paixu_center);
		}


		if (sortStates[1] % 2 == 0) {
			if(MarketTabConfig.isNightSkin)
				binding.imgZhangdiefuSort.setBackgroundResource(R.drawable.icon_paixu_down_night);
			else
				binding.imgZhangdiefuSort.setBackgroundResource(R.drawable.icon_paixu_down);
		} else if (sortStates[1] % 2 == 1) {
			if(MarketTabConfig.isNightSkin)
				binding.imgZhangdiefuSort.setBackgroundResource(R.drawable.icon_paixu_up_night);
			else
				binding.imgZhangdiefuSort.setBackgroundResource(R.drawable.icon_paixu_up);
		} else {
			if(MarketTabConfig.isNightSkin)
				binding.imgZhangdiefuSort.setBackgroundResource(R.drawable.icon_paixu_center_night);
			else
				binding.imgZhangdiefuSort.setBackgroundResource(R.drawable.icon_paixu_center);
		}
        // Scrolls to the top after a sort change; layoutManager is null until the first non-empty
        // response.
        if(layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
	}

	// The given column takes the state; every other column is reset to -1.
	private void setSortState(int state, int column) {
		// Out-of-range columns leave every state unchanged.
		if (column > -1 && column < sortStates.length) {
			for (int i = 0; i < sortStates.length; i++) {
				if (i == column) {
					sortStates[i] = state;
				} else {
					sortStates[i] = -1;
				}
			}
		}
	}

	@Override
	public void onFirstUserVisible() {

	}

	/**
	 * Null until loadNorthSouthPool receives its first non-empty page, so callers check it before
	 * calling updateData.
	 */
	public MarketCallInCallOutAdapter adapter;

}
