/*
 * Builds and sends HTTP calls for news categories, follows, featured topics, video and live
 * programmes and news comments, plus a stream of multi-stock prices through the RDS socket helper.
 * Each request method assembles a URL from a host chosen by ServerManager, a fixed path and the
 * common parameters of a RequestSmart. It then either issues a GET with query parameters or POSTs
 * a JSON body built by beanToJson, handing the result to the caller's callback. Most calls go
 * through OkGo; the three comment calls use HttpClientManager with a BaseCallBack instead. Callers
 * reach the class through the shared instance from getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.market.request.RequestMyHotChannels;
import com.velverio.market.service.market.request.RequestNewsDiscuss;
import com.velverio.market.service.market.request.RequestNewsDiscussLikes;
import com.velverio.market.service.market.request.RequestNewsReplyComment;
import com.velverio.market.service.newsStockService.request.RequestLiveShareData;
import com.velverio.market.service.newsStockService.request.RequestLiveStatus;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.lzy.okgo.OkGo;
import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ixnelia.newsandlive.bean.RequestDepthMyNews;
import com.ixnelia.newsandlive.bean.RequestDepthTopIcs;

public class NewsRequestService extends BaseService {
    public boolean s_loaded = false;

    /**
     * 接口调用对外的单利
     */
    public static NewsRequestService m_Instance13 = new NewsRequestService();

    /**
     * Returns the eagerly created instance, making a new one only if the public static field has
     * been set to null.
     */
    public static NewsRequestService getInstance() {
        if (null == m_Instance13) {
            m_Instance13 = new NewsRequestService();
        }

        return m_Instance13;
    }

    /**
     * 加载栏目新闻列表
     * @param categoryCode  栏目、频道 id
     * @param lastId        当前列表最后一条id
     * @param pageSize      分页大小
     */
    public void loadCategories02(String categoryCode, String lastId, int pageSize, BaseCacheCallBack resultCallBack) {
        // Category, follow and featured-topic calls append getSmartWithLanguage, so their URLs
        // carry the news language setting; reserveLiveVideo, the video list and preview calls,
        // shareVideoProgram and loadLiveBroadcastDetails append JybApiUtils.getRequestSmart
        // without it.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/news/category/getCategoryNews")
                .append(getSmartWithLanguage())
                .build();
        // Paging values are added as query parameters exactly as the caller passes them.
        GetRequest request = OkGo.get(url).params("categoryId", categoryCode)
                .params("lastId", lastId)
                .params("pageSize", pageSize);

        request.url(url)
                .execute(resultCallBack);
    }

    /**
     * 获取栏目列表
     * @param categoryCode  栏目编码
     * @param parentId      父栏目编码
     */
    public void loadCategories(String categoryCode, String parentId, BaseCacheCallBack resultCallBack) {
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/news/category/getCategorys")
                .append(getSmartWithLanguage())
                .build();
        GetRequest request = OkGo.get(url).params("parentId", parentId)
                .params("code", categoryCode);

        request.url(url)
                .execute(resultCallBack);
    }

    /**
     * 精彩专栏
     */
    public void loadFeaturedTopics(String categoryId, String action, int pageSize, String lastId, BaseCacheCallBack resultCallBack) {
        RequestSmart smart = getSmartWithLanguage() ;
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/news/category/getFeaturedTopics")
                .append(smart)
                .build();
        // The user id in the JSON body comes from the same RequestSmart appended to the URL, so
        // both carry the same user.
        String user = smart.m_userId;
        RequestDepthTopIcs request = new RequestDepthTopIcs(categoryId, action, pageSize, user, lastId);
        OkGo.<String>post(url).upJson(beanToJson(request))
                .url(url)
                .execute(resultCallBack);
    }

    /**
     * 获取频道
     * @param channelId 当前频道ID
     */
    public void loadHotChannels(RequestSmart baseRequest, String channelId, BaseCacheCallBack resultCallBack) {

        // The caller's own RequestSmart goes through setSnpNewsLanguage before being appended,
        // rather than a fresh one from getSmartWithLanguage, and the host is the news server 3
        // entry instead of the cloud server.
        JybApiUtils.setSnpNewsLanguage(baseRequest);
        String urlInfo = new UrlBuilder()
                .setHost(ServerManager.getInstance().getNewsServer3())
                .setPath("/jybapp/news/my_hot_channels")
                .append(baseRequest)
                .build();

        RequestMyHotChannels request = new RequestMyHotChannels(channelId);
        // Logs the full URL and the JSON body under the NewsChannelActivity tag before sending.
        LogUtil.e("NewsChannelActivity","获取更多 频道"+"@url:"+urlInfo);
        LogUtil.e("NewsChannelActivity","获取更多 频道"+"@post:"+beanToJson(request));
        OkGo.<String>post(urlInfo).upJson(beanToJson(request))
                .url(urlInfo)
                .execute(resultCallBack);
    }

    /**
     * 预约接口
     */
    public void reserveLiveVideo(String reserve, String liveId, String msgData, BaseCacheCallBack resultCallBack) {

        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/ReserveLiveVideo")
                .append(JybApiUtils.getRequestSmart())
                .build();
        // The reserve argument is sent as the action query parameter next to the live id.
        GetRequest request = OkGo.get(url)
                .params("action", reserve)
                .params("liveId", liveId)
        ;
        request.url(url)
                .execute(resultCallBack);
    }

    /**
     * 获取视频列表
     */
    public void loadVideoList(String orgCode, int pageSize, int sort, BaseCacheCallBack resultCallBack) {

        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/GetVideoList")
                .append(JybApiUtils.getRequestSmart())
                .build();
        GetRequest request = OkGo.get(url)
                .params("orgCode", orgCode)
                .params("pageSize", pageSize)
                .params("sort", sort)
        ;
        request.url(url)
                .execute(resultCallBack);
    }

    /**
     * 直播预览
     */
    public void loadLivePreviewList(String orgCode, BaseCacheCallBack resultCallBack) {

        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/GetLiveVideoPreviewList")
                .append(JybApiUtils.getRequestSmart())
                .build();
        GetRequest request = OkGo.get(url)
                .params("orgCode", orgCode)
        ;
        request.url(url)
                .execute(resultCallBack);
    }

    /**
     * 分享一条视频记录
     * @param programId 节目id
     */
    public void shareVideoProgram(String isLive, String programId, BaseCacheCallBack resultCallBack) {

        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/ShareVideoProgram")
                .append(JybApiUtils.getRequestSmart())
                .build();
        GetRequest request = OkGo.get(url)
                .params("action", isLive)
                .params("programId", programId)
        ;
        request.url(url)
                .execute(resultCallBack);
    }

    public void postProgramStatus(Context context, RequestLiveStatus requestBase, BaseCacheCallBack resultCallBack) {
        // putSession is applied to requestBase before toParams serializes it and before it is
        // appended to the URL, so anything it sets reaches both the body and the query string.
        JybApiUtils.putSession(context, requestBase);
        String paramsJson = requestBase.toParams();
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/GetProgramStatus")
                .append(requestBase)
                .build();
        OkGo.<String>post(url).upJson(paramsJson)
                .execute(resultCallBack);

    }

    /**
     * 评论列表接口
     */
    public void loadCommentList(RequestSmart baseRequest, String newsId,  int rows, String sort, BaseCallBack resultCallback) {
        String urlInfo = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/NewsService/QueryCommentList")
                .append(baseRequest)
                .build();
        RequestNewsDiscuss request = new RequestNewsDiscuss( rows, newsId, sort);
        // Comment calls target the JYB server and go through HttpClientManager with a plain
        // BaseCallBack, not the OkGo and BaseCacheCallBack path used by the other requests.
        HttpClientManager.postString().content(beanToJson(request)).url(urlInfo).build().execute(resultCallback);
    }

    public void praiseComment(RequestSmart baseRequest, String commentType, String commentId, boolean isCancel, BaseCallBack resultCallback) {
        String urlInfo = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath(isCancel ? "/jybapp/NewsService/UnPraise" : "/jybapp/NewsService/Praise")
                .append(baseRequest)
                .build();
        RequestNewsDiscussLikes request = new RequestNewsDiscussLikes(commentType, commentId);
        HttpClientManager.postString().content(beanToJson(request)).url(urlInfo).build().execute(resultCallback);
    }

    public void replyComment(RequestSmart baseRequest, String commentId, String replycontent, String commentUnique, String replyType, String replyId, BaseCallBack resultCallback) {
        String urlInfo = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/NewsService/ReplyComment")
                .append(baseRequest)
                .build();
        RequestNewsReplyComment request = new RequestNewsReplyComment(commentId, replycontent, commentUnique, replyType, replyId);
        HttpClientManager.postString().content(beanToJson(request)).url(urlInfo).build().execute(resultCallback);
    }


    /**
     * Takes the common RequestSmart and applies the news language setting to it; callers that need
     * one of its fields, such as m_userId, keep the returned object so the URL and body use the
     * same values.
     */
    public final RequestSmart getSmartWithLanguage() {
        RequestSmart smart = JybApiUtils.getRequestSmart();
        JybApiUtils.setSnpNewsLanguage(smart);
        return smart;
    }

    /**
     * When a subscriber attaches, requestMultiPrices is sent for productCodes and each successful
     * response is cast to RDSStockPriceResponse and passed to handle.onNext. Only onSuccess is
     * forwarded, so the shown listener emits no error or completion.
     */
    public Observable<RDSStockPriceResponse> observeMultiPrices(String productCodes) {
        return Observable.create(new Subscribable<RDSStockPriceResponse>() {
            @Override
            public void subscribe(final RequestHandle<RDSStockPriceResponse> handle) {

                RDSRequestUtils.getInstance().requestMultiPrices(productCodes, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        handle.onNext((RDSStockPriceResponse) response);
                    }
                });
            }
        });
    }

    public void loadLiveBroadcastDetails(String liveId, BaseCacheCallBack resultCallback) {
        // The live id travels in a JSON body, unlike reserveLiveVideo and the other smallGoose GET
        // calls that pass their ids as query parameters.
        RequestLiveShareData request = new RequestLiveShareData(liveId);
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/videoColumn/smallGoose/GetLiveBroadcastDetails")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.<String>post(url).upJson(beanToJson(request))
                .url(url)
                .execute(resultCallback);
    }

    /**
     * 获取关注
     */
    public void loadFollowDetails(String lastId, int pageSize, BaseCacheCallBack resultCallback) {
        // Follow details and follow news take the same paging parameters and the same
        // language-tagged URL, differing only in path.
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/news/category/getUserFollowDetails")
                .append(getSmartWithLanguage())
                .build();
        GetRequest request = OkGo.get(url).params("lastId", lastId)
                .params("pageSize", pageSize);
        request.url(url)
                .execute(resultCallback);
    }

    /**
     * 获取关注去重列表
     */
    public void loadFollowNews(String lastId, int pageSize, BaseCacheCallBack resultCallback) {
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/news/category/getUserFollowNews")
                .append(getSmartWithLanguage())
                .build();
        GetRequest request = OkGo.get(url).params("lastId", lastId)
                .params("pageSize", pageSize);
        request.url(url)
                .execute(resultCallback);
    }

    /**
     * 更新关注
     */
    public void updateFollow(String category, int action, BaseCacheCallBack resultCallback) {
        RequestSmart requestSmart = getSmartWithLanguage();
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getCloudServer())
                .setPath("/news/category/updateFollow")
                .append(requestSmart)
                .build();
        String user = requestSmart.m_userId;
        // An empty or null user id becomes 0; otherwise it must be numeric, e.g. "1024" gives
        // 1024, since Integer.parseInt throws NumberFormatException on anything else.
        int userId = TextUtils.isEmpty(user) ? 0 : Integer.parseInt(user);
        // The category and action are sent as given in the JSON body together with the parsed
        // numeric user id.
        RequestDepthMyNews request = new RequestDepthMyNews(category, action, userId);
        OkGo.<String>post(url).upJson(beanToJson(request))
                .url(url)
                .execute(resultCallback);
    }
}
