/*
 * Handles a tap on a comment's like area. Logged-out users are stopped, and are sent to login only
 * in trade-book mode. Logged-in users send a like request for the comment, and a successful reply
 * flips the like flag, icon and count. The positions and holder are captured when
 * DiscussAdapter.getChildView binds the row. The response updates both the adapter's item at those
 * positions and the bean captured then; these are the same object unless the groups list has been
 * replaced since.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;
import com.velverio.market.service.market.response.ResponseNewsDiscussLikeBean;

public class ChildLikeClickListener implements View.OnClickListener {

    private final DiscussAdapter adapter;
    private final ResponseNewsDiscussBean.DataBean.NewsDiscussBean bean;
    private final int groupPosition;
    private final int childPosition;
    private final DiscussAdapter.ChildHolder holder;

    public ChildLikeClickListener(DiscussAdapter adapter, ResponseNewsDiscussBean.DataBean.NewsDiscussBean bean, int groupPosition, int childPosition, DiscussAdapter.ChildHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!AccountUtils.isLogin(adapter.context)) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }
        // The flag is saved before the request so the success handler can ignore a response if the
        // flag has changed while the request was pending.
        final boolean wasLiked = bean.isIslike();
        NewsRequestService.getInstance().praiseComment(
                AccountUtils.getRequestSmart(adapter.context)
                , adapter.news.m_nid, bean.getMid(),
                bean.isIslike(), new BaseCallBack<ResponseNewsDiscussLikeBean>() {
                    @Override
                    public void onSuccess(ResponseNewsDiscussLikeBean response) {
                        if (bean.isIslike() != wasLiked) {
                            return;
                        }
                        // An empty count is treated as zero; for example "12" on a liked comment
                        // becomes 11 with the plain icon, and on an unliked one becomes 13 with
                        // the chosen icon.
                        int likeNum = TextUtils.isEmpty(bean.getLikes()) ? 0 : Integer.parseInt(bean.getLikes());
                        if (bean.isIslike()) {
                            adapter.groups.get(groupPosition).items.get(childPosition).setIslike(false);
                            bean.setIslike(false);
                            holder.likeIconView.setImageResource(R.drawable.click_like);
                            likeNum--;
                        } else {
                            adapter.groups.get(groupPosition).items.get(childPosition).setIslike(true);
                            bean.setIslike(true);
                            holder.likeIconView.setImageResource(R.drawable.click_like_choose);
                            likeNum++;
                        }
                        adapter.groups.get(groupPosition).items.get(childPosition).setLikes("" + likeNum);
                        bean.setLikes("" + likeNum);
                        holder.likeNumView.setText("" + likeNum);
                    }

                    @Override
                    public void onFailure(int error, String errorMsg, String desc) {
                        // Failures only log the message, leaving the flag, icon and count
                        // unchanged.
                        LogUtil.i("Like", errorMsg);
                    }
                });
    }
}
