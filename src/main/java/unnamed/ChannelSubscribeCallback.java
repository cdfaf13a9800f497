/*
 * Handles the server's answer to the subscribe request that ChannelSubscribeListener sends for a
 * channel row, reading the adapter, channel and holder back through that listener's public fields.
 * On success it stores the channel locally under the current user id, posts the adapter's list of
 * collected channels on the EventBus and switches the row to its check icon. On failure it closes
 * the loading dialog and re-enables the check icon the listener disabled.
 */
package unnamed;

import static unnamed.SearchChannelAdapter.convertCollected;
import static unnamed.SearchChannelAdapter.getActivity;
import static unnamed.SearchChannelAdapter.getLoadingDialog;

import android.view.View;

import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.ChannelInList;
import com.evdevan.comm.service.newsService.ResponseSubscripeChannel;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.news.NewsLogic;

import org.greenrobot.eventbus.EventBus;

public class ChannelSubscribeCallback implements ReqCallBack {

    public final ChannelSubscribeListener listener;

    public ChannelSubscribeCallback(ChannelSubscribeListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(Response result) {
        // The cast expects a ResponseSubscripeChannel for this request; any other Response type
        // throws ClassCastException before onSubscribed runs.
        onSubscribed((ResponseSubscripeChannel) result);
    }

    public void onSubscribed(ResponseSubscripeChannel responseObj) {
        // Every step below needs the page to be resumed; otherwise none of them run.
        if (!getActivity(listener.adapter).isPageResumed()) return;
        getLoadingDialog(listener.adapter).dismiss();

        ChannelInList bean = new ChannelInList();
        bean.m_cid = listener.channel.m_cid;
        bean.m_img = listener.channel.m_img;
        bean.m_keywords = listener.channel.m_keywords;
        bean.m_NewsTitle = listener.channel.m_NewsTitle;
        bean.m_title = listener.channel.m_title;
        bean.m_type = listener.channel.m_type;
        NewsLogic.getInstance(getActivity(listener.adapter)).addOneChannelCollectedDateToLocal(JYB_User.getInstance(getActivity(listener.adapter)).getUid(), bean);
        EventBus.getDefault().post(new SortChannelEvent(-1, convertCollected(listener.adapter, NewsLogic.getInstance(getActivity(listener.adapter)).getChannelCollectedChangedMap()), false));

        listener.holder.subIcon.setVisibility(View.GONE);
        listener.holder.checkIcon.setVisibility(View.VISIBLE);
        // This sets the shared channel object's flag, but getView takes subscribed state from
        // collectedChannels, not from this flag.
        listener.channel.isSubscription = true;
    }

    @Override
    public void fail(Response responeseObj) {
        if (!getActivity(listener.adapter).isPageResumed()) return;
        // Only a result of -1 shows the server message as a toast; other failures just close the
        // dialog.
        if (responeseObj.m_result == -1)
            JToast.toast(getActivity(listener.adapter), responeseObj.m_msg);

        getLoadingDialog(listener.adapter).dismiss();
        listener.holder.checkIcon.setEnabled(true);
    }
}
