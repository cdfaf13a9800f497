/*
 * Loads and shows north/south pool history from NorthSouthService in two ranges, ALL and PAST,
 * each with its own refreshable list, and lets the user change the pool, the range and the sort
 * column. onCreateView wires the views and the default sort, and onFirstUserVisible sends the
 * first request. Each tap on a pool, range tab or sort header resets paging and calls getHttpData,
 * whose callback fills firstList or secondList and advances the page counters. The page field
 * belongs to the range on screen, while the hidden range's page is parked in firstPage or
 * secondPage. A share button renders the header and up to ten visible rows into one image.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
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

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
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
import com.ixnelia.quotes.databinding.FragmentCallInCallOutHistoryBinding;
import com.ixnelia.quotes.quotes.adapter.MarketCallInCallOutAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.NorthSouthService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @描述 南北向资金历史记录
 **/
public class MarketCallInCallOutHistoryFragment extends BaseAndroidXLazyFragment {
    /**
     * Next page to request for the range on screen. A pull-to-refresh resets it to 1, and each
     * non-empty reply for that range increments it.
     */
    private int page = 1;
    /**
     * Holds the ALL range's page while PAST is shown. The range radio listener swaps it with page.
     */
    private int firstPage = 1;
    /**
     * Holds the PAST range's page while ALL is shown, swapped with page the same way as firstPage.
     */
    private int secondPage = 1;
    private final int pageSize = 20;
    /**
     * This default stays only when type is neither 0 nor 1, because initData overwrites it for
     * those two values.
     */
    private String poolCode = "2";
    /**
     * Selects which list, refresh layout and page counter the UI and paging refer to: ALL means
     * the first set, and anything else the second.
     */
    private int rangeType;
    private int type;
    private int sortType;
    private int sortColumn;
    private int filterIndex = 0;
    /**
     * One entry per sortable column 0..2. The value -1 means inactive, and 0 and 1 are the two
     * directions. The entry at sortColumn is sent as the sort order.
     */
    private int[] sortStates = new int[3];
    /**
     * Rows for the ALL range, shown by recycler E. secondList holds the PAST rows for recycler F.
     */
    private List firstList = new ArrayList<>();
    private List secondList = new ArrayList<>();
    private MarketCallInCallOutAdapter firstAdapter;
    private LinearLayoutManager firstLayoutManager;
    private MarketCallInCallOutAdapter secondAdapter;
    private LinearLayoutManager secondLayoutManager;
    private FragmentCallInCallOutHistoryBinding binding;

    /**
     * The fragment must be built here, because onCreateView reads "type" from getArguments() with
     * no null check.
     */
    public static MarketCallInCallOutHistoryFragment newInstance(int type) {
        Bundle args = new Bundle();
        MarketCallInCallOutHistoryFragment fragment = new MarketCallInCallOutHistoryFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_call_in_call_out_history, null);
        binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
        // type must be read before initView, which branches on it.
        type = getArguments().getInt("type");
        initView();
        bindListeners();
        initData();
        // Default sort is column 2. setSortState(0, 2) yields sortStates [-1, -1, 0], so column 2
        // shows the down icon and the others the center icon. The scroll inside updateSortIcons
        // does nothing yet, because no layout manager exists.
        sortColumn = 2;
        setSortState(0, 2);
        updateSortIcons();
        VersionConfigUtils.setShareNeedVisibility(binding.e);
        sortType = RequestNorthSouthPool.SORTPRE;
        // rangeType is set only after updateSortIcons. updateListVisibility needs it here to show
        // the ALL list first.
        rangeType = RequestNorthSouthPool.ALL;
        updateListVisibility();
        return rootView;
    }

    @Override
    public void initView() {
        // For type 1 the pool buttons are relabelled and the pool group is shown. Other types hide
        // the group, so the pool chosen by initData stays fixed.
        if (type == 1) {
            binding.p.setText(context.getResources().getString(R.string.hu_gu_tong));
            binding.q.setText(context.getResources().getString(R.string.shen_gu_tong));
            binding.a.setVisibility(View.VISIBLE);
        } else {
            binding.a.setVisibility(View.GONE);
        }
        binding.G.setRefreshHeader(new SmartRefreshHeaderView(context));
        binding.G.setRefreshFooter(new ClassicsFooter(context));
        binding.G.setEnableLoadMore(true);
        binding.G.setEnableRefresh(true);
        // Both refresh layouts share the single page field. Refresh sets page to 1 so the reply
        // replaces the list, and load-more requests the current page so the reply is appended.
        binding.G.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHttpData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHttpData();
            }
        });
        binding.H.setRefreshHeader(new SmartRefreshHeaderView(context));
        binding.H.setRefreshFooter(new ClassicsFooter(context));
        binding.H.setEnableLoadMore(true);
        binding.H.setEnableRefresh(true);
        binding.H.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHttpData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHttpData();
            }
        });
        applySkinColors();
    }

    /**
     * The night branch also restyles the range buttons r and s and the no-data image i. The day
     * branch only sets the p and q backgrounds, so r, s and i keep the layout's own look.
     */
    private void applySkinColors() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.w, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.C, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.B, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.n, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.m, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.A, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.a, AppConfig.isNightSkin);
        if (AppConfig.isNightSkin) {
            binding.p.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            binding.q.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            ColorStateList colorStateList = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            binding.p.setTextColor(colorStateList);
            binding.q.setTextColor(colorStateList);
            binding.r.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.s.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            ColorStateList colorSecondaryStateList = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            binding.r.setTextColor(colorSecondaryStateList);
            binding.s.setTextColor(colorSecondaryStateList);
            binding.i.setImageResource(R.drawable.ic_stock_track_no_data_black);
        } else {
            binding.p.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            binding.q.setBackgroundResource(R.drawable.arkclloement_radio_bg);
        }
    }

    private void bindListeners() {
        // The chosen pool code depends on both the button and type: the HK codes for type 0, the
        // CN codes otherwise.
        binding.a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.p.getId()) {
                    // 选择了显示HU
                    if (type == 0) {
                        poolCode = RequestNorthSouthPool.HKHU;
                    } else {
                        poolCode = RequestNorthSouthPool.CNHU;
                    }
                } else if (checkedId == binding.q.getId()) {
                    // 选择了显示SHEN
                    if (type == 0) {
                        poolCode = RequestNorthSouthPool.HKSHEN;
                    } else {
                        poolCode = RequestNorthSouthPool.CNSHEN;
                    }
                }
                // page 1 makes the reply replace the visible list. The hidden range's list is
                // cleared so that the range listener's empty-list check refetches it under the new
                // pool when the user switches to it.
                page = 1;
                if (rangeType == RequestNorthSouthPool.ALL) {
                    secondList.clear();
                    if (secondAdapter != null) {
                        secondAdapter.updateData(secondList, RequestNorthSouthPool.PAST);
                    }
                } else {
                    firstList.clear();
                    if (firstAdapter != null) {
                        firstAdapter.updateData(firstList, RequestNorthSouthPool.ALL);
                    }
                }
                getHttpData();
            }
        });
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ShareParam shareParam = new ShareParam();
                    List<Bitmap> bitmapList = new ArrayList<>();
                    // The share button is hidden while the header C is captured, so it is not
                    // drawn into the image. It is shown again right after, and the catch below
                    // also restores it if anything throws.
                    binding.e.setVisibility(View.GONE);
                    bitmapList.add(JImageUtil.getCanvasShotView(binding.C));
                    binding.e.setVisibility(View.VISIBLE);
                    if (rangeType == RequestNorthSouthPool.ALL) {
                        if (firstList != null && firstList.size() > 0) {
                            // showCount is min(size, 10): 4 rows give 4, and 25 rows give 10. Only
                            // that many rows of recycler E go into the image.
                            int showCount = 10;
                            if (firstList.size() < 10) {
                                showCount = firstList.size();
                            }
                            Bitmap bitmapTable = JImageUtil.recycler2Bitmap(binding.E,showCount);
                            if (bitmapTable != null) {
                                bitmapList.add(bitmapTable);
                            }
                        } else {
                            // With no rows, the empty view o is captured in place of the table.
                            Bitmap bitmapTable = JImageUtil.getCanvasShotView(binding.o);
                            bitmapList.add(bitmapTable);
                        }

                    } else {
                        if (secondList != null && secondList.size() > 0) {
                            int showCount = 10;
                            if (secondList.size() < 10) {
                                showCount = secondList.size();
                            }
                            Bitmap bitmapTable = JImageUtil.recycler2Bitmap(binding.F,showCount);
                            if (bitmapTable != null) {
                                bitmapList.add(bitmapTable);
                            }
                        } else {
                            Bitmap bitmapTable = JImageUtil.getCanvasShotView(binding.o);
                            bitmapList.add(bitmapTable);
                        }
                    }
                    // getBigBitmap combines the bitmaps in list order: header first, then table or
                    // empty view.
                    Bitmap orgBitmap = JImageUtil.getBigBitmap(bitmapList);
                    shareParam.setOrgBitmap(orgBitmap);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setNeedMZSMInFoot(true);
                    shareParam.setNight(AppConfig.isNightSkin);
                    String titleBaseName = context.getResources().getString(R.string.lishisuoyou) + "-";
                    // The title suffix is chosen by pool code. Both HK pools use market_ggts, CNHU
                    // uses hu_gu_tong, and any other code, including the default "2", falls to
                    // shen_gu_tong.
                    if (poolCode == RequestNorthSouthPool.HKHU) {
                        titleBaseName += context.getResources().getString(R.string.market_ggts);
                    } else if (poolCode == RequestNorthSouthPool.CNHU) {
                        titleBaseName += context.getResources().getString(R.string.hu_gu_tong);
                    } else if (poolCode == RequestNorthSouthPool.HKSHEN) {
                        titleBaseName += context.getResources().getString(R.string.market_ggts);
                    } else {
                        titleBaseName += context.getResources().getString(R.string.shen_gu_tong);
                    }
                    shareParam.setTitleText(titleBaseName);
                    shareParam.setNeedTitleDate(false);
                    BaseRouteService.showTOPQRcodeShareDialog((Activity) context, shareParam, null);
                } catch (Exception e) {
                    binding.e.setVisibility(View.VISIBLE);
                }
            }

        });
        binding.u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentState = sortStates[0];
                // (state + 1) % 2 maps -1 to 0, 0 to 1 and 1 to 0. The first tap on an inactive
                // column therefore picks state 0 (down icon), and later taps alternate.
                int newState = (currentState + 1) % 2; // 切换状态
                setSortState(newState, 0);
                updateSortIcons();
                // Reloading from page 1 makes the reply replace the list in the new order.
                page = 1;
                sortColumn = 0;
                sortType = RequestNorthSouthPool.SORTINDATE;
                getHttpData();
            }
        });
        binding.y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentState = sortStates[1];
                // Same toggle as column 0, for column 1 with SORTOUTDATE.
                int newState = (currentState + 1) % 2; // 切换状态
                setSortState(newState, 1);
                updateSortIcons();
                page = 1;
                sortColumn = 1;
                sortType = RequestNorthSouthPool.SORTOUTDATE;
                getHttpData();
            }
        });
        binding.z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentState = sortStates[2];
                // Same toggle, for column 2 with SORTPRE.
                int newState = (currentState + 1) % 2; // 切换状态

                setSortState(newState, 2);
                updateSortIcons();
                page = 1;
                sortColumn = 2;
                sortType = RequestNorthSouthPool.SORTPRE;
                getHttpData();
            }
        });
        binding.t.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.r.getId()) {
                    // Parks the leaving range's page and restores the other one. For example, with
                    // ALL on page 3, switching to PAST stores 3 in firstPage and loads secondPage
                    // into page; switching back restores 3.
                    secondPage = page;
                    page = firstPage;
                    rangeType = RequestNorthSouthPool.ALL;
                    // A fetch happens only when the target list is empty, using that range's
                    // default sort: column 0 for ALL and column 2 for PAST. If rows exist, no
                    // request is made and sortColumn and sortType carry over unchanged.
                    if (firstList.size() == 0) {
                        sortColumn = 0;
                        sortType = RequestNorthSouthPool.SORTINDATE;
                        setSortState(0, sortColumn);
                        updateSortIcons();
                        page = 1;
                        getHttpData();
                    }
                } else {
                    firstPage = page;
                    page = secondPage;
                    rangeType = RequestNorthSouthPool.PAST;
                    if (secondList.size() == 0) {
                        sortColumn = 2;
                        sortType = RequestNorthSouthPool.SORTPRE;
                        setSortState(0, sortColumn);
                        updateSortIcons();
                        page = 1;
                        getHttpData();
                    }
                }
                updateListVisibility();
            }
        });
    }

    private void initData() {
        // type 0 selects HKHU and type 1 selects CNHU; other types keep the field's default.
        if (type == 0) {
            poolCode = RequestNorthSouthPool.HKHU;
        } else if (type == 1) {
            poolCode = RequestNorthSouthPool.CNHU;
        }
    }

    @Override
    public void onFirstUserVisible() {
        // The lazy base class calls this on first visibility, so no request is sent before the
        // user sees the fragment.
        getHttpData();
    }

    /**
     * @描述 获取历史北上/南下统计数据
     */
    private void getHttpData() {
        // The range and page are captured at send time so the reply is applied to the list and
        // counter that were requested, even if the user switches tabs before it arrives.
        final int requestRange = rangeType;
        final int requestPage = page;
        // The direction sent is sortStates[sortColumn], which is 0 or 1 after any sort tap or
        // default reset.
        NorthSouthService.getInstance().requestPool("", poolCode, rangeType, sortType, sortStates[sortColumn], page, pageSize, new BaseCacheCallBack<ResponseGetNorthSouthPool>() {
            @Override
            public void onFinish(ResponseGetNorthSouthPool data, boolean isCache) {
                // The refresh and load-more animation is stopped on the layout for the requested
                // range before the data is checked. This way the spinner ends whether rows came
                // back or not.
                if (requestRange == RequestNorthSouthPool.ALL) {
                    binding.G.finishRefresh();
                    binding.G.finishLoadMore();
                } else {
                    binding.H.finishRefresh();
                    binding.H.finishLoadMore();
                }
                if (data != null && data.data != null && data.data.northSouthPoolVo3s != null && data.data.northSouthPoolVo3s.size() > 0) {
                    if (requestRange == RequestNorthSouthPool.ALL) {
                        // A page-1 reply replaces the list, and later pages append to it.
                        if (requestPage == 1) {
                            firstList.clear();
                        }
                        firstList.addAll(data.data.northSouthPoolVo3s);
                        if (firstAdapter != null) {
                            firstAdapter.updateData(firstList, requestRange);
                        } else {
                            firstAdapter = new MarketCallInCallOutAdapter(context, firstList, requestRange);
                            firstLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            binding.E.setLayoutManager(firstLayoutManager);
                            binding.E.setAdapter(firstAdapter);
                        }
                    } else {
                        if (requestPage == 1) {
                            secondList.clear();
                        }
                        secondList.addAll(data.data.northSouthPoolVo3s);
                        if (secondAdapter != null) {
                            secondAdapter.updateData(secondList, requestRange);
                        } else {
                            // Same lazy setup for the PAST range, attached to recycler F.
                            secondAdapter = new MarketCallInCallOutAdapter(context, secondList, requestRange);
                            secondLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            binding.F.setLayoutManager(secondLayoutManager);
                            binding.F.setAdapter(secondAdapter);
                        }
                    }
                    // If the requested range is still on screen, page advances. Otherwise the
                    // parked counter for that range advances instead. For example, an ALL page-1
                    // request answered after switching to PAST raises firstPage from 1 to 2, so
                    // returning to ALL continues at page 2.
                    if (requestRange == rangeType) {
                        page++;
                    } else if (requestRange == RequestNorthSouthPool.ALL) {
                        firstPage++;
                    } else {
                        secondPage++;
                    }
                    // If formatting updateDate yields an empty string, "--" is shown in the update
                    // label instead.
                    String time = JDate.getBackslashedDate2(data.data.updateDate);
                    if (TextUtils.isEmpty(time)) {
                        time = "--";
                    }
                    binding.Q.setText(context.getResources().getString(R.string.geng_xin) + time + context.getResources().getString(R.string.jiaoyisuoshujuTrijiesuan));
                    binding.P.setText(data.data.notice);
                    binding.o.setVisibility(View.GONE);
                    binding.Q.setVisibility(View.VISIBLE);
                    binding.B.setVisibility(View.VISIBLE);

                } else {
                    // This checks the current page, not requestPage. On page 1 the empty view o
                    // replaces labels Q and B. On a later page the load-more has simply run past
                    // the end, so existing rows and labels stay visible.
                    if (page == 1) {
                        binding.o.setVisibility(View.VISIBLE);
                        binding.Q.setVisibility(View.GONE);
                        binding.B.setVisibility(View.GONE);
                    } else {
                        binding.o.setVisibility(View.GONE);
                        binding.Q.setVisibility(View.VISIBLE);
                        binding.B.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The spinner is stopped on the layout of the requested range, even if another
                // range is now on screen.
                if (requestRange == RequestNorthSouthPool.ALL) {
                    binding.G.finishRefresh();
                    binding.G.finishLoadMore();
                } else {
                    binding.H.finishRefresh();
                    binding.H.finishLoadMore();
                }
                // On failure the empty view shows only when the visible list holds no rows. A
                // failed refresh or load-more keeps the existing rows.
                if ((rangeType == RequestNorthSouthPool.ALL ? firstList : secondList).size() == 0) {
                    binding.o.setVisibility(View.VISIBLE);
                } else {
                    binding.o.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setSortState(int state, int column) {
        // A column outside 0..2 is ignored, leaving sortStates unchanged. For example,
        // setSortState(1, 0) yields [1, -1, -1].
        if (column > -1 && column < sortStates.length) {
            for (int i = 0; i < sortStates.length; i++) {
                if (i == column) {
                    // 设置点击的列为给定状态
                    sortStates[i] = state;
                } else {
                    // 其他列重置为默认状态
                    sortStates[i] = -1;
                }
            }
        }
    }

    /**
     * 更新排序图标
     */
    private void updateSortIcons() {
        // Java's % keeps the sign, so -1 % 2 is -1. That matches neither 0 nor 1 and selects the
        // center icon. Icon c belongs to column 0, b to column 1 and d to column 2.
        if (sortStates[0] % 2 == 0) {
            if (AppConfig.isNightSkin) {
                binding.c.setBackgroundResource(R.drawable.icon_paixu_down_night);
            } else {
                binding.c.setBackgroundResource(R.drawable.icon_paixu_down);
            }
        } else if (sortStates[0] % 2 == 1) {
            if (AppConfig.isNightSkin) {
                binding.c.setBackgroundResource(R.drawable.icon_paixu_up_night);
            } else {
                binding.c.setBackgroundResource(R.drawable.icon_paixu_up);
            }
        } else {
            if (AppConfig.isNightSkin) {
                binding.c.setBackgroundResource(R.drawable.icon_paixu_center_night);
            } else {
                binding.c.setBackgroundResource(R.drawable.icon_paixu_center);
            }
        }
        if (sortStates[1] % 2 == 0) {
            if (AppConfig.isNightSkin) {
                binding.b.setBackgroundResource(R.drawable.icon_paixu_down_night);
            } else {
                binding.b.setBackgroundResource(R.drawable.icon_paixu_down);
            }
        } else if (sortStates[1] % 2 == 1) {
            if (AppConfig.isNightSkin) {
                binding.b.setBackgroundResource(R.drawable.icon_paixu_up_night);
            } else {
                binding.b.setBackgroundResource(R.drawable.icon_paixu_up);
            }
        } else {
            if (AppConfig.isNightSkin) {
                binding.b.setBackgroundResource(R.drawable.icon_paixu_center_night);
            } else {
                binding.b.setBackgroundResource(R.drawable.icon_paixu_center);
            }
        }
        if (sortStates[2] % 2 == 0) {
            if (AppConfig.isNightSkin) {
                binding.d.setBackgroundResource(R.drawable.icon_paixu_down_night);
            } else {
                binding.d.setBackgroundResource(R.drawable.icon_paixu_down);
            }
        } else if (sortStates[2] % 2 == 1) {
            if (AppConfig.isNightSkin) {
                binding.d.setBackgroundResource(R.drawable.icon_paixu_up_night);
            } else {
                binding.d.setBackgroundResource(R.drawable.icon_paixu_up);
            }
        } else {
            if (AppConfig.isNightSkin) {
                binding.d.setBackgroundResource(R.drawable.icon_paixu_center_night);
            } else {
                binding.d.setBackgroundResource(R.drawable.icon_paixu_center);
            }
        }
        // The visible list scrolls to the top because every sort change reloads from page 1. This
        // does nothing until the first reply has created that list's layout manager.
        if (rangeType == RequestNorthSouthPool.ALL) {
            if (firstLayoutManager != null) {
                firstLayoutManager.scrollToPosition(0);
            }
        } else {
            if (secondLayoutManager != null) {
                secondLayoutManager.scrollToPosition(0);
            }
        }
    }

    /**
     * 更新列表可见性
     */
    public final void updateListVisibility() {
        // ALL shows refresh layout G, views k and n and recycler E, and hides H, l, m and F. Any
        // other range does the reverse.
        if (rangeType == RequestNorthSouthPool.ALL) {
            // 显示第一个列表
            binding.H.setVisibility(View.GONE);
            binding.l.setVisibility(View.GONE);
            binding.m.setVisibility(View.GONE);
            binding.F.setVisibility(View.GONE);
            binding.G.setVisibility(View.VISIBLE);
            binding.k.setVisibility(View.VISIBLE);
            binding.n.setVisibility(View.VISIBLE);
            binding.E.setVisibility(View.VISIBLE);
        } else {
            // 显示第二个列表
            binding.H.setVisibility(View.VISIBLE);
            binding.l.setVisibility(View.VISIBLE);
            binding.m.setVisibility(View.VISIBLE);
            binding.F.setVisibility(View.VISIBLE);
            binding.G.setVisibility(View.GONE);
            binding.k.setVisibility(View.GONE);
            binding.n.setVisibility(View.GONE);
            binding.E.setVisibility(View.GONE);
        }
    }
}
