/*
 * Loads a news item's comments into a LoadCallback view and opens the comment screen for writing
 * or replying. Both load methods signal the view with onLoadFailed before sending the request and
 * with onLoadStart once the callback arrives, then pass the comments through groupByHotspot, which
 * splits them into a hot group and an ordinary group. The context field is used both for the
 * failure Toast and for starting NewsDiscussActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;
import com.ixnelia.newsandlive.activity.NewsDiscussActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsDiscussPresenter {
    /**
     * 上下文
     */
    public Context context;

    public LoadCallback view;


    public NewsDiscussPresenter(LoadCallback view, Context context) {
        this.context = context;
        this.view = view;
    }

    public void loadGroupedDiscuss(final NewsInList news){
        view.onLoadFailed();
        NewsRequestService.getInstance().loadCommentList(AccountUtils.getRequestSmart(BaseApplication.baseContext), news.m_nid, 999, "", new BaseCallBack<ResponseNewsDiscussBean>() {
            @Override
            public void onSuccess(ResponseNewsDiscussBean responseNewsDiscussBean) {
                view.onLoadStart();
                // Only a response with data and a non-null list reaches the view; otherwise this
                // path sends nothing beyond onLoadStart, unlike loadDiscuss, which sends null.
                if (responseNewsDiscussBean != null && responseNewsDiscussBean.getData() != null && responseNewsDiscussBean.getData().getList() != null) {
                    view.onDataRefreshed(groupByHotspot(responseNewsDiscussBean));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String responseString) {
                view.onLoadStart();
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
    public void openNewsDiscuss(NewsInList news){
        // When signed out, the login screen opens only if isTradeBook is true; in every signed-out
        // case the method then returns without opening the comment screen.
        if (!AccountUtils.isLogin(context)) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }

        Intent intent = new Intent(context, NewsDiscussActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        // isReplyOther false marks a fresh comment; replyToDiscuss sends true together with the
        // target comment under the discuss key.
        bundle.putBoolean("isReplyOther",false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void replyToDiscuss(NewsInList news, ResponseNewsDiscussBean.DataBean.NewsDiscussBean newsDiscuss){
        if (!AccountUtils.isLogin(context)) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }

        Intent intent = new Intent(context, NewsDiscussActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        bundle.putSerializable("discuss", newsDiscuss);
        bundle.putBoolean("isReplyOther",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void loadDiscuss(final NewsInList news){
        view.onLoadFailed();
        NewsRequestService.getInstance().loadCommentList(AccountUtils.getRequestSmart(BaseApplication.baseContext), news.m_nid, 999, "", new BaseCallBack<ResponseNewsDiscussBean>() {
            @Override
            public void onSuccess(ResponseNewsDiscussBean discussBean) {
                view.onLoadStart();
                if (discussBean != null && discussBean.getData() != null && discussBean.getData().getList() != null) {
                    view.onDataLoaded(groupByHotspot(discussBean));
                    return;
                }
                // A success response without data or list still yields onDataLoaded(null), so the
                // view always receives a result on this path.
                view.onDataLoaded(null);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String responseString) {
                // On failure the null result is delivered before onLoadStart, the reverse of the
                // success path's order.
                view.onDataLoaded(null);
                view.onLoadStart();
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * 按是否热门评论分组
     */
    public final List<NewsGroup> groupByHotspot(ResponseNewsDiscussBean responseNewsDiscussBean) {
        // Requires non-null data and list, which both callers check, and non-null hotspots and mid
        // on each comment, since equals is called on them. Comments marked "1" go to the hot group
        // with duplicates by mid dropped through a linear scan; all others go to the ordinary
        // group unchecked. Empty groups are left out and the hot group comes first. Example:
        // A(hot, mid 7), B(hot, mid 7), C(not hot) gives [hot{A}, ordinary{C}].
        List<NewsGroup> list = new ArrayList<>();
        NewsGroup group1 = new NewsGroup();
        group1.hotspot = true;
        NewsGroup group2 = new NewsGroup();
        group2.hotspot = false;
        for (int i = 0; i < responseNewsDiscussBean.getData().getList().size(); i++) {
            ResponseNewsDiscussBean.DataBean.NewsDiscussBean newsDiscussBean = responseNewsDiscussBean.getData().getList().get(i);
            if (newsDiscussBean.getHotspots().equals("1")) {
                boolean isReaded = false;
                for (int j = 0; j < group1.items.size(); j++) {
                    if (newsDiscussBean.getMid().equals(group1.items.get(j).getMid())) {
                        isReaded = true;
                        break;
                    }
                }
                if (!isReaded) {
                    group1.items.add(newsDiscussBean);
                }
            } else {
                group2.items.add(newsDiscussBean);
            }
        }

        if (group1.items.size() > 0) {
            list.add(group1);
        }

        if (group2.items.size() > 0) {
            list.add(group2);
        }
        return list;
    }

    /**
     * One section of the grouped list: hotspot tells which section, and items starts as an empty
     * list so it is never null.
     */
    public static class NewsGroup{
        public boolean hotspot;
        public List<ResponseNewsDiscussBean.DataBean.NewsDiscussBean> items = new ArrayList<>();
    }
}
