/*
 * Builds and sends HTTP requests for institution holding data through OkGo, and each method hands
 * the response to the caller's BaseCacheCallBack. Each request joins a host from ServerManager
 * with a fixed path: us13f paths go to the cloud server and shareholder paths go to the
 * shareholder server. Methods that take quoteInt choose between the two at call time.
 * Request13FPageData supplies the JSON body through its to...Params methods and is also appended
 * to the URL; the other requests are GETs with URL parameters. OkGo's execute with a callback runs
 * asynchronously, so each method returns at once and results arrive only through the callback.
 */
package unnamed;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.ixnelia.quotes.institution.service.request.Request13FPageData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机构服务
 */
public class InstitutionHoldingService extends BaseService {
    /**
     * The shared instance is created eagerly when the class loads; the field is public and not
     * final, so other code can replace it.
     */
    public static InstitutionHoldingService instance = new InstitutionHoldingService();

    /**
     * Returns the shared instance, creating a new one only if the field has been set to null.
     */
    public static InstitutionHoldingService getInstance11() {
        if (instance == null) {
            instance = new InstitutionHoldingService();
        }
        return instance;
    }

    /**
     * 判断用户有没有关注当前的机构
     */
    public void existsUserSubscribe(int institutionId, String uid, int quoteInt, BaseCacheCallBack callBack) {
        // The body is built by hand. If put throws JSONException, the stack trace is printed and
        // the request still goes out with whichever fields were already set.
        JSONObject params = new JSONObject();
        try {
            params.put("institutionId", institutionId);
            params.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a quoteInt of 1 selects the us13f path and the cloud host. Any other value, such as
        // 0 or 2, sends the call to "/shareholder/exsitUserSubscribe" on the shareholder server.
        String path = (quoteInt == 1) ? "/us13ftrack/us13f/exsitUserSubscribe" : "/shareholder/exsitUserSubscribe";
        // The default request-smart values from JybApiUtils go on the URL, while institutionId and
        // uid travel only in the JSON body.
        OkGo.post(
                new UrlBuilder()
                        .setHost(quoteInt == 1 ? ServerManager.getInstance().getCloudServer() : ServerManager.getInstance().getCouldApiShareHolderServer())
                        .setPath(path)
                        .append(JybApiUtils.getRequestSmart())
                        .build()
        ).upJson(params.toString())
                .execute(callBack);
    }

    /**
     * 获取变动列表
     */
    public void getChanging(Request13FPageData request13FPageData, BaseCacheCallBack callBack) {
        // The body comes from toChangeParams, and the same request object is also passed to
        // UrlBuilder.append for the URL.
        String json = request13FPageData.toChangeParams();
        OkGo.post(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/getChanging")
                        .append(request13FPageData)
                        .build()
        ).upJson(json)
                .execute(callBack);
    }

    /**
     * 获取持仓列表
     */
    public void getHolding(Request13FPageData request13FPageData, BaseCacheCallBack callBack) {
        // Follows the same pattern as getChanging on the cloud server, with the body built by
        // toHoldParams.
        String json = request13FPageData.toHoldParams();
        OkGo.post(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/getHolding")
                        .append(request13FPageData)
                        .build()
        ).upJson(json)
                .execute(callBack);
    }

    /**
     * 机構動態
     *
     * @param institutionId - 機構ID
     */
    public void getPositionChanges(RequestSmart requestSmart, int institutionId, BaseCacheCallBack callBack) {
        // A GET request: institutionId is added through OkGo's params rather than UrlBuilder, and
        // the caller's RequestSmart is used instead of the JybApiUtils default.
        OkGo.get(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/positionChanges")
                        .append(requestSmart)
                        .build()
        ).params("institutionId", institutionId)
                .execute(callBack);
    }

    /**
     * 机构首页信息.
     */
    public void getStarHomePage(int institutionId, BaseCacheCallBack callBack) {
        // institutionId is appended to the URL before the default request-smart values, and no
        // caller-supplied RequestSmart is taken.
        OkGo.get(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/getStarHomePageInfo")
                        .append("institutionId", institutionId)
                        .append(JybApiUtils.getRequestSmart())
                        .build()
        ).execute(callBack);

    }

    /**
     * 持股个股行业列表
     */
    public void getIndustryList(int institutionId, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        // A GET with institutionId and the caller's RequestSmart on the URL, and no request body.
        OkGo.get(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/getIndustryList")
                        .append("institutionId", institutionId)
                        .append(requestSmart)
                        .build()
        ).execute(callBack);
    }

    /**
     * 全仓建仓接口
     */

    public void getBuildingClearing(Request13FPageData request13FPageData, BaseCacheCallBack callBack) {
        // The body comes from toQCJCParams on the cloud server; the HK variant below differs in
        // its body builder, host and path.
        String json = request13FPageData.toQCJCParams();
        OkGo.post(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/getBuildingClearing")
                        .append(request13FPageData)
                        .build()
        ).upJson(json)
                .execute(callBack);
    }

    /**
     * hk全仓建仓接口
     */
    public void getBuildingClearingHK(Request13FPageData request13FPageData, BaseCacheCallBack callBack) {
        // This call always goes to the shareholder server, whatever the request object holds, with
        // the body built by toQCJCParamsHK.
        String json = request13FPageData.toQCJCParamsHK();
        OkGo.post(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCouldApiShareHolderServer())
                        .setPath("/shareholder/institutionBuildClean")
                        .append(request13FPageData)
                        .build()
        ).upJson(json)
                .execute(callBack);
    }

    /**
     * 获取持有日期列表
     */
    public void getHoldDateList(int institutionId, RequestSmart requestSmart, BaseCacheCallBack callBack) {
        // A GET with the same URL pattern as getIndustryList: institutionId first, then the
        // caller's RequestSmart.
        OkGo.get(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCloudServer())
                        .setPath("/us13ftrack/us13f/getHoldDateList")
                        .append("institutionId", institutionId)
                        .append(requestSmart)
                        .build()
        ).execute(callBack);
    }


    /**
     * 机构变动
     */
    public void getHoldingChangeHK(Request13FPageData request13FPageData, BaseCacheCallBack callBack) {
        // Goes to the shareholder server with the body from toHKChangeParams, while the request
        // object is also appended to the URL.
        String json = request13FPageData.toHKChangeParams();

        OkGo.post(
                new UrlBuilder()
                        .setHost(ServerManager.getInstance().getCouldApiShareHolderServer())
                        .setPath("/shareholder/institutionHoldingChange")
                        .append(request13FPageData)
                        .build()
        ).upJson(json)
                .execute(callBack);
    }

    /**
     * 收藏机构
     */
    public void subscribe(int institutionId, int type, String uid, int quoteInt, BaseCacheCallBack callBack) {
        // The body carries institutionId, type and uid, with type passed through unchanged. It
        // uses the same JSONException handling as existsUserSubscribe, so a failed put still sends
        // a partial body.
        JSONObject params = new JSONObject();
        try {
            params.put("institutionId", institutionId);
            params.put("type", type);
            params.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same routing as existsUserSubscribe: a quoteInt of 1 selects the us13f path on
        // the cloud server, and every other value selects the shareholder path and host.
        String path = (quoteInt == 1) ? "/us13ftrack/us13f/subscribe" : "/shareholder/subscribe";
        OkGo.post(
                new UrlBuilder()
                        .setHost(quoteInt == 1 ? ServerManager.getInstance().getCloudServer() : ServerManager.getInstance().getCouldApiShareHolderServer())
                        .setPath(path)
                        .append(JybApiUtils.getRequestSmart())
                        .build()
        ).upJson(params.toString())
                .execute(callBack);
    }

}
