/*
 * Handles a tap on a tag row's subscribe icon. For an anonymous user it updates the locally saved
 * collected-channel map, posts the refreshed list and marks the row subscribed at once. For a
 * logged-in user it disables the check icon, shows the shared loading dialog and sends a
 * RequestSubscripeChannel, leaving the row update to TagSubscribeCallback. The state is read with
 * US_UNLOGIN as the default, and a state matching neither checked value leaves the tap without
 * effect.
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

public class TagSubscribeListener implements View.OnClickListener {

    /**
     * Public, so TagSubscribeCallback can read them after the request returns.
     */
    public final SearchChannelAdapter adapter;
    public final ChannelDetailInList channel;
    public final SearchChannelAdapter.TagViewHolder holder;

    public TagSubscribeListener(SearchChannelAdapter adapter, ChannelDetailInList channel,
                                SearchChannelAdapter.TagViewHolder holder) {
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (JYB_User.getInstance(getActivity(adapter)).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_ANONYMOUS) {
            // 游客模式，读取修改保存本地
            LinkedHashMap optionalStocks = NewsLogic.getInstance(getActivity(adapter)).getChannelCollectedChangedMap();
            // The whole map is read, changed and saved back. The bean copies the same six fields
            // the server path's callback stores.
            ChannelInList updateBean = new ChannelInList();
            updateBean.m_cid = channel.m_cid;
            updateBean.m_img = channel.m_img;
            updateBean.m_keywords = channel.m_keywords;
            updateBean.m_NewsTitle = channel.m_NewsTitle;
            updateBean.m_title = channel.m_title;
            updateBean.m_type = channel.m_type;
            // Putting an m_cid that is already present replaces that entry in place, so repeated
            // taps do not duplicate a channel.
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
            RequestSubscripeChannel rsc = (RequestSubscripeChannel) getActivity(adapter).putSession(bean);
            rsc.m_ischn = channel.m_type;
            rsc.m_key = channel.m_cid;
            // The dialog opens before the request goes out, and TagSubscribeCallback closes it.
            getLoadingDialog(adapter).show();
            NewsLogic.getInstance(getActivity(adapter)).subscripeChannel(rsc, new TagSubscribeCallback(this));
        }
    }


}
