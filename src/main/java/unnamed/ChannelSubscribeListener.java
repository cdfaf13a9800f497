/*
 * Click handler for the subscribe icon of a channel-type search row, branching on the stored login
 * state. For an anonymous user the subscription is written straight into the locally saved
 * collected-channel map and shown on the row at once. For a logged-in user it goes to the server
 * through NewsLogic.subscripeChannel, and ChannelSubscribeCallback finishes the row update. The
 * state is read with US_UNLOGIN as the default when nothing is stored, and a state matching
 * neither checked value leaves the click without effect.
 */
package unnamed;

import static unnamed.SearchChannelAdapter.convertCollected;
import static unnamed.SearchChannelAdapter.getActivity;
import static unnamed.SearchChannelAdapter.getLoadingDialog;

import android.view.View;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.service.newsService.ChannelDetailInList;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.RequestSubscripeChannel;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.news.NewsLogic;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class ChannelSubscribeListener implements View.OnClickListener {

    /**
     * Public finals, so that ChannelSubscribeCallback can reach the same adapter, channel and row
     * holder when the response arrives.
     */
    public final SearchChannelAdapter adapter;
    public final ChannelDetailInList channel;
    public final SearchChannelAdapter.ChannelViewHolder holder;

    public ChannelSubscribeListener(SearchChannelAdapter adapter, ChannelDetailInList channel,
                                    SearchChannelAdapter.ChannelViewHolder holder) {
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (JYB_User.getInstance(getActivity(adapter)).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_ANONYMOUS) {
            // 游客模式，读取修改保存本地
            LinkedHashMap optionalStocks = NewsLogic.getInstance(getActivity(adapter)).getChannelCollectedChangedMap();
            ChannelInList updateBean = new ChannelInList();
            updateBean.m_cid = channel.m_cid;
            updateBean.m_img = channel.m_img;
            updateBean.m_keywords = channel.m_keywords;
            updateBean.m_NewsTitle = channel.m_NewsTitle;
            updateBean.m_title = channel.m_title;
            updateBean.m_type = channel.m_type;
            // The map is keyed by m_cid, so subscribing a channel already present replaces its
            // entry instead of adding a second one; LinkedHashMap keeps the entry's original
            // position on such a replace.
            optionalStocks.put(updateBean.m_cid, updateBean);
            NewsLogic.getInstance(getActivity(adapter)).saveChannelCollectedChanged(optionalStocks);
            EventBus.getDefault().post(new SortChannelEvent(-1, convertCollected(adapter, optionalStocks), false));

            holder.subIcon.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.VISIBLE);
            channel.isSubscription = true;
        } else if (JYB_User.getInstance(getActivity(adapter)).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
            // 非游客模式
            holder.checkIcon.setEnabled(false);
            RequestSubscripeChannel bean = new RequestSubscripeChannel();
            // The new request is handed to putSession, and the object returned, cast back, is the
            // one filled and sent: m_ischn carries the channel's m_type and m_key its cid.
            RequestSubscripeChannel rsc = (RequestSubscripeChannel) getActivity(adapter).putSession(bean);
            rsc.m_ischn = channel.m_type;
            rsc.m_key = channel.m_cid;
            getLoadingDialog(adapter).show();
            NewsLogic.getInstance(getActivity(adapter)).subscripeChannel(rsc, new ChannelSubscribeCallback(this));
        }
    }


}
