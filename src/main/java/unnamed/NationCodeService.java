/*
 * Singleton service that fetches the nation code list with an OkGo GET request to the configured
 * server, passing on the caller's request parameters and callback.
 */
package unnamed;

import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

public class NationCodeService extends BaseService {

    public static NationCodeService instance = new NationCodeService();

    public static NationCodeService getInstance() {
        // The instance is created eagerly, so this branch runs only if the public field has been
        // set to null.
        if (instance == null) {
            instance = new NationCodeService();
        }
        return instance;
    }

    /**
     * 获取国家编码列表
     */
    public void requestNationCodeList(RequestSmart smart, AbsCallback callback){
        // The URL combines the server host, the fixed path and the parameters from smart. OkGo's
        // execute is asynchronous, so the callback receives the result.
        OkGo.get(new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/Config/NationCodeList")
                .append(smart).build())
                .execute(callback);
    }

}
