/*
 * Shows a stock's daily street-goods figures in two charts, a popup for one touched day and a
 * short list, with radio buttons that choose a 5, 10, 20 or 60 day window. When the fragment first
 * becomes visible it registers on EventBus and asks the socket layer for 60 rows. onReceiver
 * parses the matching reply on whatever thread posted it, cuts the 5, 10 and 20 day windows from
 * the 60-day list and passes the result through handler. handleMessage stores it in streetGoods,
 * fills the list and charts, and replays the checked button. After that, onCheckedChanged and
 * onIndexTouched read the same streetGoods and selectedDays.
 */
package com.ixnelia.quotes.stock.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.databinding.StockStreetgoodsFragmentBinding;
import com.velverio.market.service.newstockService.response.ResponseStreetGoods;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.view.StreetGoodsView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StreetGoodsListActivity;
import com.ixnelia.quotes.quotes.adapter.StreetGoodsFragmentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for the day buttons and as the chart's touch callback; both roles are
 * wired up in onFirstUserVisible, after onCreateView has built binding.
 */
public class StockStreetGoodFragment extends BaseAndroidXLazyFragment implements RadioGroup.OnCheckedChangeListener, StreetGoodsView.TouchCallBack {

    /**
     * Read from the "stockCode" argument set by newInstance, and only when the fragment first
     * becomes visible.
     */
    private String stockCode;
    private StockStreetgoodsFragmentBinding binding;
    private View rootView;
    /**
     * Starts as an empty response so the size checks in the listeners work before any reply
     * arrives. Only a non-null parsed reply in handleMessage replaces it.
     */
    private ResponseStreetGoods streetGoods = new ResponseStreetGoods();
    /**
     * onIndexTouched only recognises 5, 10, 20 and 60; any other value leaves its popup reading
     * the 60-day list.
     */
    private int selectedDays = 20;// 代表是 20日资金的数据

    /**
     * Puts the stock code into the arguments bundle, which onFirstUserVisible reads back.
     */
    public static StockStreetGoodFragment newInstance(String stockCode) {
        Bundle bundle = new Bundle();

        StockStreetGoodFragment fragment = new StockStreetGoodFragment();
        bundle.putString("stockCode", stockCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 切换夜间模式
     */
    private void changeSkin() {
        // Only night skin overrides backgrounds and text colors here; in day skin this block is
        // skipped and the views keep what the layout gave them.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.rbFiveDays.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.rbTenDays.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbTwentyDays.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.rbSixtyDays.setBackgroundResource(R.drawable.street_goods_rightnight_bg);
            ColorStateList night = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            binding.rbFiveDays.setTextColor(night);
            binding.rbTenDays.setTextColor(night);
            binding.rbTwentyDays.setTextColor(night);
            binding.rbSixtyDays.setTextColor(night);
            binding.tvTitle.setTextColor(Color.parseColor("#ffcccccc"));
            binding.tvChartTitle.setTextColor(Color.parseColor("#ffcccccc"));
            binding.tvSummaryTitle.setTextColor(Color.parseColor("#ffcccccc"));
            binding.tvMore.setTextColor(Color.parseColor("#ff999999"));
            binding.tvIssueVolume.setTextColor(Color.parseColor("#ff666666"));
            binding.dividerTop.setBackgroundColor(Color.parseColor("#ff040910"));
            binding.dividerChart.setBackgroundColor(Color.parseColor("#ff040910"));
            binding.dividerList.setBackgroundColor(Color.parseColor("#ff040910"));
            binding.dividerBottom.setBackgroundColor(Color.parseColor("#ff040910"));
        }
        // Checked separately from the night flag, so the legend colors follow isIxneLia8 in both
        // skins.
        if (BaseConfig.isIxneLia8()) {
            binding.viewGreenLegend.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_green));
            binding.viewRedLegend.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_red));
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onIndexTouched(int FirstVisiableIndex) {
        // -1 means no point is touched. The upper bound is checked against list60 only. An index
        // that is valid for list60 can still be past the end of a shorter selected window; that
        // lookup throws inside the try below, the throw is caught there, and the popup stays
        // visible with its previous texts.
        if (FirstVisiableIndex == -1 || FirstVisiableIndex >= streetGoods.list60.size()) {
            binding.popupLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.popupLayout.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.popupLayout.getLayoutParams();
        // Fallback size used when selectedDays matches none of the branches below; the bean then
        // stays the 60-day entry.
        int size = 5;
        try {
            //默认60日资金的弹出框
            ResponseStreetGoods.DataBean bean = streetGoods.list60.get(FirstVisiableIndex);
            if (selectedDays == 5) {//根据情况对这两个值进行修改
                size = streetGoods.list5.size();
                bean = streetGoods.list5.get(FirstVisiableIndex);
            }
            if (selectedDays == 10) {
                size = streetGoods.list10.size();
                bean = streetGoods.list10.get(FirstVisiableIndex);
            }
            if (selectedDays == 20) {
                size = streetGoods.list20.size();
                bean = streetGoods.list20.get(FirstVisiableIndex);
            }
            if (selectedDays == 60) {
                size = streetGoods.list60.size();
                bean = streetGoods.list60.get(FirstVisiableIndex);
            }
            // The popup is pinned to the side away from the touched half of the chart. With 20
            // points, index 9 is below 10 and pins it right, while index 10 pins it left. Both
            // rules are removed first so that a rule left from the previous touch does not remain
            // next to the new one.
            if (FirstVisiableIndex < size / 2)//更改绘制位置
            {
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            binding.popupLayout.setLayoutParams(params);
            // onReceiver already divided the volume and amount figures by 1,000,000, hence the "M"
            // suffix; the ratio arrives as a percentage value.
            binding.tvPopupTurnover.setText(bean.chengjiaoe + "M");
            binding.tvPopupVolume.setText(bean.chengjiaoliang + "M");
            binding.tvPopupPrice.setText(bean.jiage + "");
            binding.tvPopupRatio.setText(bean.jiehuobi + "%");
            binding.tvPopupStreetVolume.setText(bean.jiehuoliang + "M");
            binding.tvPopupDate.setText(JDate.getMyMonthTime(bean.date, "yyyymmdd", "yyyy/mm/dd") + JDate.getWeek(bean.date, "yyyyMMdd"));


        } catch (Exception e) {

        }

    }

    /**
     * Each branch draws the chosen window on both charts, or swaps both charts for the no-data
     * views when that window is empty, and then records selectedDays for the popup. handleMessage
     * also calls this with the current checked id so that a new reply redraws the selected window;
     * an id that matches no button changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == binding.rbFiveDays.getId()) {

            int responseSize = streetGoods.list5.size();
            if (responseSize > 0) {
                binding.streetGoodsView.setData(streetGoods.list5);
                binding.streetGoodsBarView.setData(streetGoods.list5);
                binding.streetGoodsView.setVisibility(View.VISIBLE);
                binding.streetGoodsBarView.setVisibility(View.VISIBLE);
                binding.noDataChart.getRoot().setVisibility(View.GONE);
                binding.noDataBar.getRoot().setVisibility(View.GONE);
            } else {
                binding.streetGoodsView.setVisibility(View.GONE);
                binding.streetGoodsBarView.setVisibility(View.GONE);
                binding.noDataChart.getRoot().setVisibility(View.VISIBLE);
                binding.noDataBar.getRoot().setVisibility(View.VISIBLE);
            }
            selectedDays = 5;
        } else if (i == binding.rbTenDays.getId()) {

            int responseSize = streetGoods.list10.size();
            if (responseSize > 0) {
                binding.streetGoodsView.setData(streetGoods.list10);
                binding.streetGoodsBarView.setData(streetGoods.list10);
                binding.streetGoodsView.setVisibility(View.VISIBLE);
                binding.streetGoodsBarView.setVisibility(View.VISIBLE);
                binding.noDataChart.getRoot().setVisibility(View.GONE);
                binding.noDataBar.getRoot().setVisibility(View.GONE);
            } else {
                binding.streetGoodsView.setVisibility(View.GONE);
                binding.streetGoodsBarView.setVisibility(View.GONE);
                binding.noDataChart.getRoot().setVisibility(View.VISIBLE);
                binding.noDataBar.getRoot().setVisibility(View.VISIBLE);
            }
            selectedDays = 10;
        } else if (i == binding.rbTwentyDays.getId()) {
            int responseSize = streetGoods.list20.size();
            if (responseSize > 0) {
                binding.streetGoodsView.setData(streetGoods.list20);
                binding.streetGoodsBarView.setData(streetGoods.list20);
                binding.streetGoodsView.setVisibility(View.VISIBLE);
                binding.streetGoodsBarView.setVisibility(View.VISIBLE);
                binding.noDataChart.getRoot().setVisibility(View.GONE);
                binding.noDataBar.getRoot().setVisibility(View.GONE);
            } else {
                binding.streetGoodsView.setVisibility(View.GONE);
                binding.streetGoodsBarView.setVisibility(View.GONE);
                binding.noDataChart.getRoot().setVisibility(View.VISIBLE);
                binding.noDataBar.getRoot().setVisibility(View.VISIBLE);
            }
            selectedDays = 20;
        } else if (i == binding.rbSixtyDays.getId()) {

            int responseSize = streetGoods.list60.size();
            if (responseSize > 0) {
                binding.streetGoodsView.setData(streetGoods.list60);
                binding.streetGoodsBarView.setData(streetGoods.list60);
                binding.streetGoodsView.setVisibility(View.VISIBLE);
                binding.streetGoodsBarView.setVisibility(View.VISIBLE);
                binding.noDataChart.getRoot().setVisibility(View.GONE);
                binding.noDataBar.getRoot().setVisibility(View.GONE);
            } else {
                binding.streetGoodsView.setVisibility(View.GONE);
                binding.streetGoodsBarView.setVisibility(View.GONE);
                binding.noDataChart.getRoot().setVisibility(View.VISIBLE);
                binding.noDataBar.getRoot().setVisibility(View.VISIBLE);
            }
            selectedDays = 60;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is what the fragment attaches.
        rootView = inflater.inflate(R.layout.stock_streetgoods_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        }
        changeSkin();
        return rootView;
    }

    /**
     * Registration is guarded so that a second call does not register the fragment twice. The
     * request asks for 60 days, the largest window, from which onReceiver cuts the shorter ones;
     * the reply arrives later through onReceiver.
     */
    @Override
    public void onFirstUserVisible() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        stockCode = getArguments().getString("stockCode");
        RDSRequestUtils.getInstance().requestStreetGoods(stockCode, 60);
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), StreetGoodsListActivity.class);
                // Passes the whole current response, all four lists, to the list screen as an
                // extra; before a reply arrives this is the empty initial object.
                intent.putExtra("responseStreetGoods",streetGoods);
                startActivity(intent);
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.streetGoodsView.setTouchCallBack(this);
    }

    /**
     * Unregistering stops socket events from reaching this fragment. Clearing handler drops a
     * parsed reply that is still queued, so handleMessage does not run against views after
     * destroy.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * POSTING delivers the event on the thread that posted it, which need not be the UI thread, so
     * views are only touched later through handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent event) {

        // Every socket event lands here, so the pkgtype check below filters for the street-goods
        // reply.
        String content = BaseRDSConfig.parseRDSToJson(event.receive);
        new IReportServiceParser();

        try {
            JSONObject json = new JSONObject(content);
            String method = json.optString("pkgtype");
            if (method.equals(RDSPkgTypeMethods.RDS_METHOD_ItemHisStreetGoods)) {
                ResponseStreetGoods goods=null;
                JSONObject stext=json.optJSONObject("stext");
                if(stext!=null)
                {
                    // A missing stext or a result other than 1 leaves goods null. The null is
                    // still sent, and the handler then redraws from the data it already holds.
                    if(stext.optInt("result")==1)
                    {
                        JSONObject data=stext.optJSONObject("data");
                        if(data!=null)
                        {
                            // getJSONArray throws when "list" is absent or not an array. The catch
                            // below only logs it, so no message is sent in that case.
                            JSONArray list=data.getJSONArray("list");
                            if(list!=null)
                            {
                                goods=new ResponseStreetGoods();
                                for (int i=0;i<list.length();i++)
                                {
                                    // Each row is a positional array: index 0 is the date string
                                    // and 1 to 10 are the figures read below. The volume and
                                    // amount columns are scaled to millions; the price columns 3,
                                    // 5 and 7 and the ratio in column 10 are kept unscaled.
                                    JSONArray item=list.getJSONArray(i);
                                    ResponseStreetGoods.DataBean bean=new ResponseStreetGoods.DataBean();
                                    bean.date=item.getString(0);
                                    bean.chengjiaoliang= JNumber.keepThreeDecimalF(item.getDouble(1)/1000000);
                                    bean.chengjiaoe= JNumber.keepThreeDecimalF(item.getDouble(2)/1000000);
                                    bean.jiage=(float)item.getDouble(3);
                                    bean.mairuliang=JNumber.keepThreeDecimalF(item.getDouble(4)/1000000);
                                    bean.mairujunjia=JNumber.keepThreeDecimalF(item.getDouble(5));
                                    bean.maichuliang=JNumber.keepThreeDecimalF(item.getDouble(6)/1000000);
                                    bean.maichujunjia=(float)item.getDouble(7);
                                    bean.faxingliang=JNumber.keepThreeDecimalF(item.getDouble(8)/1000000);
                                    bean.jiehuoliang=JNumber.keepThreeDecimalF(item.getDouble(9)/1000000);
                                    bean.jiehuobi=JNumber.keepTwoDecimalF(item.getDouble(10));

                                    goods.list60.add(bean);
                                }
                                // Index of the last row; the shorter windows are built by walking
                                // backwards from it.
                                int count=goods.list60.size()-1;
                                for (int i=0;i<goods.list60.size();i++)
                                {
                                    // Inserting at position 0 while walking backwards keeps the
                                    // original row order. With 30 rows, count is 29: list5 ends up
                                    // as rows 25 to 29, list10 as rows 20 to 29 and list20 as rows
                                    // 10 to 29. With fewer rows than a window size, that window
                                    // simply holds every row.
                                    if (i<5){goods.list5.add(0,goods.list60.get(count-i));}
                                    if (i<10){goods.list10.add(0,goods.list60.get(count-i));}
                                    if (i<20){goods.list20.add(0,goods.list60.get(count-i));}
                                    // By i = 19 all three windows are full, so the loop stops once
                                    // i passes 20 instead of scanning the remaining rows.
                                    if(i>20)break;
                                }
                            }
                        }
                    }
                }

                // what 1 is the only code that handleMessage acts on.
                handler.sendMessage(handler.obtainMessage(1, goods));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructed the fragment. onReceiver relies on this to move view updates off the posting
     * thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null payload keeps the previous streetGoods, so a failed reply does not
                    // blank out data already shown.
                    if (msg.obj != null) {
                        streetGoods = (ResponseStreetGoods) msg.obj;
                    }
                    setupListAdapter();
                    // Draws the 20-day window by default, matching the initial selectedDays.
                    int listSize = streetGoods.list20.size();
                    if (listSize > 0) {
                        binding.streetGoodsView.setData(streetGoods.list20);
                        binding.streetGoodsBarView.setData(streetGoods.list20);
                        binding.streetGoodsView.setVisibility(View.VISIBLE);
                        binding.streetGoodsBarView.setVisibility(View.VISIBLE);
                        binding.noDataChart.getRoot().setVisibility(View.GONE);
                        binding.noDataBar.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.streetGoodsView.setVisibility(View.GONE);
                        binding.streetGoodsBarView.setVisibility(View.GONE);
                        binding.noDataChart.getRoot().setVisibility(View.VISIBLE);
                        binding.noDataBar.getRoot().setVisibility(View.VISIBLE);
                    }
                    // Redraws whichever button is checked, so a window chosen before the reply
                    // arrived is shown with the new data. When the 20-day button is checked, this
                    // repeats the drawing above.
                    onCheckedChanged(binding.radioGroup, binding.radioGroup.getCheckedRadioButtonId());
                    break;
            }
        }

    };

    /**
     * The issue volume and the summary list come from the 5-day window only, and the whole summary
     * block is hidden when that window is empty. A new layout manager and adapter are set on every
     * reply.
     */
    private void setupListAdapter() {
        if (streetGoods != null && streetGoods.list5 != null && streetGoods.list5.size() > 0) {
            // Uses the first entry of list5, which is the oldest of the last five days, already
            // scaled to millions.
            binding.tvIssueVolume.setText(context.getResources().getString(R.string.faxingliangmtinaxie, streetGoods.list5.get(0).faxingliang + ""));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            StreetGoodsFragmentListAdapter adapter = new StreetGoodsFragmentListAdapter(context, streetGoods.list5);
            binding.recyclerView.setAdapter(adapter);
            binding.summaryLayout.setVisibility(View.VISIBLE);
        } else {
            binding.summaryLayout.setVisibility(View.GONE);
        }
    }
}
