/*
 * Drives the trading-ring section of a new-stock detail view. Construction binds the ring's entry
 * views, sets up a seven-span status grid, and starts two requests: one for the stock's status
 * steps and one for recent ring messages. The status response fills the grid adapter and posts the
 * current step index on the default EventBus. The message response is kept in tradeRingEnter and
 * drawn by showMessageFlipper, either as marquee items or as the default entry. Responses that
 * arrive while visible is false hide the section. setTradeRingVisible(true) shows it again and
 * redraws the kept response, and a stock whose tip was closed stays hidden through the static
 * closedTips map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.db.utils.NativeDatabaseManger;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.velverio.market.R;
import com.velverio.market.module.quotes.adapter.StockStatusAdapter;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean;
import com.velverio.market.service.newstockService.response.ResponseTradeRingEnter;
import com.velverio.market.view.marqueeview.CommMarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NewStockTradeRingHolder{
    private View  rootView;

    private RelativeLayout tradeRingLayout;
    private RecyclerView   recyclerView;
    private TextView                  titleText;
    private StockStatusAdapter        adapter;
    private String                    stockCode;
    private Context                   context;
    /**
     * Set only by setTradeRingVisible and false until then, so a message response that arrives
     * before the first call hides the section.
     */
    private boolean                   visible;

    private RelativeLayout            msgLayout;
    private RelativeLayout            defaultEnterLayout;
    private CommMarqueeView           marqueeView;
    /**
     * Holds one inflated item per message. It is cleared on each draw so repeated calls don't pile
     * up items.
     */
    private ArrayList<View>           flipViews   = new ArrayList<View>();
    private TextView                  enterText;
    /**
     * Latest message response, kept so setTradeRingVisible can redraw without asking the server
     * again.
     */
    private ResponseTradeRingEnter    tradeRingEnter;
    private ImageView                 closeButton;

    /**
     * Static, so closing the tip on one holder applies to every holder of that stock code for the
     * life of the process; nothing here removes entries.
     */
    private static HashMap<String, Boolean> closedTips = new HashMap<>();

    /**
     * The passed detail view is made visible and initViews runs at once, starting both requests,
     * so callbacks may arrive any time after construction.
     */
    public NewStockTradeRingHolder(Context context, View newStockDetailView, String stockCode) {
        this.context = context;
        this.rootView = newStockDetailView;
        this.stockCode = stockCode;
        rootView.setVisibility(View.VISIBLE);
        initViews();
    }

    /**
     * tradeRingLayout must be found before initEnterView searches inside it. initRecyclerView must
     * run before requestStockStatus because the status callback calls adapter.update.
     */
    private void initViews(){
        tradeRingLayout = (RelativeLayout)rootView.findViewById(R.id.traderingview);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerstep);
        initEnterView();
        initRecyclerView();
        requestStockStatus();
    }

    private void initRecyclerView(){
        // Seven spans across, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                7, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with null data and is filled later by update.
        if (adapter == null) {
            adapter = new StockStatusAdapter(context, null);
        }
        recyclerView.setAdapter(adapter);
    }

    private void requestStockStatus(){
        String type;
        // The third argument is "0" for a stock MarketSpreadCache reports as pending listing, and
        // "1" otherwise.
        if (MarketSpreadCache.isPendingListing(stockCode)) {
            type = "0";
        } else {
            type = "1";
        }
        MarketBaseService.getInstance().getStockInfo(stockCode, "", type, new BaseCacheCallBack<ResponseStockStatusBean>() {

            // isCache is not read, so cached and fresh responses are handled alike.
            @Override
            public void onFinish(ResponseStockStatusBean responseBean, boolean isCache) {
                LogUtil.i("getChatroomStockInfo", "onSuccess");
                // Any missing level of the response hides the grid instead of showing it empty.
                if (responseBean == null || responseBean.data == null
                        || responseBean.data.stockStatus == null) {
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                recyclerView.setVisibility(View.VISIBLE);
                adapter.update(responseBean);

                if(responseBean.data.stockStatus != null){
                    // Sends the current step index to other subscribers of StockStatusIndexEvent.
                    EventBus.getDefault().post(new StockStatusIndexEvent(responseBean.data.stockStatus.nowIndex));
                }
            }

            @Override
            public void onFailure(String suc) {
                LogUtil.i("getChatroomStockInfo", "onFailure:");
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On either early return, closeButton, enterText and marqueeView stay unset and no message
     * request is made.
     */
    private void initEnterView(){
        msgLayout = (RelativeLayout) tradeRingLayout.findViewById(R.id.jyqMsgLayout);
        defaultEnterLayout = (RelativeLayout) tradeRingLayout.findViewById(R.id.rl_default_enter);
        titleText = (TextView)tradeRingLayout.findViewById(R.id.newstocktradering);
        ChangeSkinUtils.getInstance().setBase999666Color(titleText, MarketTabConfig.isNightSkin);

        if(isTipClosed(stockCode)) {
            tradeRingLayout.setVisibility(View.GONE);
            return;
        }

        if(!TradeSupport.isTradeRingNeeded(context)){
            tradeRingLayout.setVisibility(View.GONE);
            return;
        }
        closeButton = (ImageView)tradeRingLayout.findViewById(R.id.img_close);
        // The close icon follows the night skin flag as read at setup; later skin changes don't
        // update it.
        if (MarketTabConfig.isNightSkin){
            closeButton.setImageResource(R.drawable.icon_baojia_close_night);
        }else {
            closeButton.setImageResource(R.drawable.icon_baojia_close_white);
        }
        enterText = (TextView)tradeRingLayout.findViewById(R.id.canyu);
        tradeRingLayout.setVisibility(View.VISIBLE);
        defaultEnterLayout.setVisibility(View.VISIBLE);
        marqueeView = (CommMarqueeView)tradeRingLayout.findViewById(R.id.queeView_trade_ring);

        // A tap anywhere on the section opens the trading ring for this stock and records an
        // analytics event.
        tradeRingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMenuHelper.openTradingRing(context, stockCode);
                AnalyticSDKUtils.getInstance().traceEvent(
                        "clickAipo_TradingCircle", "clickWhich", "\u65b0\u80a1\u901a\u8be6\u60c5");
            }
        });

        // Closing hides the section and stores the code, so later draws and new holders for the
        // same stock stay hidden.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeRingLayout.setVisibility(View.GONE);
                closedTips.put(stockCode, true);
            }
        });

        marqueeView.removeAllViews();
        // Old marquee items are cleared before the request so stale messages don't show while it
        // runs.
        MarketNewStockService.getInstance().getTradeRingEnter(stockCode, new MyBaseCallBack<ResponseTradeRingEnter>() {

            @Override
            public void onDataSuccess(ResponseTradeRingEnter tradeRingEnterResponse) {
                tradeRingEnter = tradeRingEnterResponse;
                showMessageFlipper();
            }

            // On failure there are no messages, so only the default entry shows, and only when the
            // section is visible and not closed.
            @Override
            public void onFailure(String msg) {
                if (!visible || isTipClosed(stockCode)) {
                    tradeRingLayout.setVisibility(View.GONE);
                    return;
                }
                tradeRingLayout.setVisibility(View.VISIBLE);
                msgLayout.setVisibility(View.GONE);
                defaultEnterLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Scans every entry and compares keys with equals, returning the stored flag for the first
     * match, else false. Example: after closing on stock "A", isTipClosed("A") is true and
     * isTipClosed("B") is false.
     */
    public static boolean isTipClosed(String stockCode){
        if(closedTips != null){
            Set<Map.Entry<String, Boolean>> entries = closedTips.entrySet();
            for(Map.Entry<String, Boolean> entry : entries){
                String key = entry.getKey();
                if(key.equals(stockCode)){
                    return entry.getValue();
                }
            }
        }
        return false;
    }

    /**
     * Showing also redraws from the kept response, so a response that arrived while hidden is
     * displayed now.
     */
    public void setTradeRingVisible(boolean show) {
        visible = show;
        if (show) {
            tradeRingLayout.setVisibility(View.VISIBLE);
            showMessageFlipper();
        } else {
            tradeRingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The closed check comes first, so no call can bring back a closed tip. Otherwise it shows
     * either the message marquee or the default entry, depending on the kept response and visible.
     */
    private void showMessageFlipper() {
        if (isTipClosed(stockCode)) {
            tradeRingLayout.setVisibility(View.GONE);
            return;
        }
        tradeRingLayout.setVisibility(View.VISIBLE);
        try {
            // Any missing level, an empty list, or visible being false leads to the fallback. When
            // visible is false the whole section is hidden.
            if (tradeRingEnter == null || tradeRingEnter.data == null
                    || tradeRingEnter.data.messageRecord == null
                    || tradeRingEnter.data.messageRecord.size() <= 0 || !visible) {
                if (visible) {
                    msgLayout.setVisibility(View.GONE);
                    defaultEnterLayout.setVisibility(View.VISIBLE);
                } else {
                    tradeRingLayout.setVisibility(View.GONE);
                    return;
                }

            } else {
                flipViews.clear();
                msgLayout.setVisibility(View.VISIBLE);
                defaultEnterLayout.setVisibility(View.GONE);
                // An empty or null roomNum shows as "0"; for example, roomNum "12" is formatted
                // into canyu_taolun as "12".
                String unreadCount = tradeRingEnter.data.roomNum;
                String unreadMsgCount = TextUtils.isEmpty(unreadCount) ? "0" : unreadCount;
                enterText.setText(String.format(context.getResources().getString(R.string.canyu_taolun),unreadMsgCount));
                NativeDatabaseManger.getChatRoomExitTime(null, stockCode);
                for (int i = 0; i < tradeRingEnter.data.messageRecord.size(); i++) {
                    ResponseTradeRingEnter.DataBean.MessageRecord msg = tradeRingEnter.data.messageRecord
                            .get(i);
                    View flipperItemView = LayoutInflater.from(context).inflate(
                            R.layout.newstock_jyq_flipper_item, null);
                    TextView content = (TextView) flipperItemView.findViewById(R.id.tv_content);
                    ImageView userPic = (ImageView) flipperItemView.findViewById(R.id.img_user_pic);
                    // Only the first element's text is used, and only when non-empty; otherwise
                    // the item keeps its layout text.
                    if (msg.elems != null && msg.elems.size() > 0) {
                        if (msg.elems != null && msg.elems.size() > 0
                                && msg.elems.get(0).content != null) {
                            if (!TextUtils.isEmpty(msg.elems.get(0).content.text)) {
                                content.setText(msg.elems.get(0).content.text);
                            }
                        }
                    }
                    // The sender's avatar is loaded into the round image view, cropped to a
                    // circle.
                    ImageLoaderUtil.displayCircleCropImage(context, msg.fromAccountHeadurl, userPic);
                    flipViews.add(flipperItemView);
                }
                // The marquee is reset before the new items are set, so it never holds items from
                // an earlier draw.
                marqueeView.setIntervalTime(4000);
                marqueeView.removeAllViews();
                marqueeView.setViews(flipViews);
                // With a single message there is nothing to cycle through, so flipping is stopped.
                if (flipViews.size() == 1) {
                    marqueeView.stopFlipping();
                }
            }
        } catch (Exception e) {
            msgLayout.setVisibility(View.GONE);
            defaultEnterLayout.setVisibility(View.VISIBLE);
        }
    }

}
