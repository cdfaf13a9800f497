/*
 * Handles the server's answer to the subscribe request that TagSubscribeListener sends for a tag
 * row, reaching the adapter, channel and holder through that listener's fields. Success copies the
 * channel into a ChannelInList and adds it to local storage for the current uid. It then posts a
 * SortChannelEvent carrying the adapter's list of collected channels and shows the check icon.
 * Failure closes the loading dialog and may show the server message.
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

public class TagSubscribeCallback implements ReqCallBack {

    public final TagSubscribeListener listener;

    public TagSubscribeCallback(TagSubscribeListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(Response result) {
        // The cast is unchecked; a Response of another type throws ClassCastException before
        // onSubscribed runs.
        onSubscribed((ResponseSubscripeChannel) result);
    }

    public void onSubscribed(ResponseSubscripeChannel responseObj) {
        // Once the page has left the resumed state, this response makes no dialog, storage or view
        // changes.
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
        // Marks the shared channel object as well, though getView takes subscribed state from
        // collectedChannels rather than from this flag.
        listener.channel.isSubscription = true;
    }

    @Override
    public void fail(Response responeseObj) {
        if (!getActivity(listener.adapter).isPageResumed()) return;
        if (responeseObj.m_result == -1)
            JToast.toast(getActivity(listener.adapter), responeseObj.m_msg);

        getLoadingDialog(listener.adapter).dismiss();
    }
}
