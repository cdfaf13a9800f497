package unnamed;

import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The trade API's debug mocks: answer bodies put in by api name replace the server's body, push
 * notices can be swallowed, and with the offline mode on, requests get the mocked answer without a
 * server. Nothing is mocked until a body is put in.
 */
public class MockResponseDispatcher {
    public final AbstractTradeApi api;
    public final HashMap<String, String> mockBodies = new HashMap<>();
    public final HashSet<String> blockedNotifies = new HashSet<>();
    public boolean offlineMode = false;

    public MockResponseDispatcher(AbstractTradeApi api) {
        this.api = api;
    }

    public synchronized boolean isMockEnabled() {
        return !mockBodies.isEmpty() || !blockedNotifies.isEmpty();
    }

    public synchronized boolean isOfflineMockEnabled() {
        return offlineMode;
    }

    /** True when the push notice of this name is to be dropped. */
    public synchronized boolean handlePushNotify(String notifyName) {
        return blockedNotifies.contains(notifyName);
    }

    /** The mocked body for this answer tag, or null to keep the server's. */
    public synchronized String handleResponse(String apiName, String msgnum, String content) {
        return mockBodies.get(apiName);
    }

    /** Offline mode: the mocked answer read into the request's answer type, marked as received. */
    public synchronized BaseResponse handleServerOfflineResponse(String apiName, BaseRequestParams params,
                                                                 DataReceiveConfig.Data_IsReceiveOver isReceiveOver) {
        BaseResponse response;
        String body = mockBodies.get(apiName);
        try {
            response = body == null ? null : XmlHelper.fromXml(body, BaseResponse.class);
        } catch (Exception e) {
            response = null;
        }
        if (response == null) {
            response = new BaseResponse();
            response.result = "local_error_9";
        }
        response.msgnum = params.msgnum;
        response.brokerKey = api.mBrokerKey;
        if (isReceiveOver != null) {
            isReceiveOver.isReceiveOver = true;
        }
        return response;
    }

    /** Logs each answer handed back while mocks are on. */
    public synchronized void dispatch(String apiName, BaseResponse response) {
        if (isMockEnabled() && response != null) {
            AppLogger.tag(AbstractTradeApi.TAG).d("mock " + apiName + " result=" + response.result);
        }
    }
}
