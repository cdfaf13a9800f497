package unnamed;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The trade answers by msgnum tag: the receive thread puts them, the waiting request takes its own.
 */
public class MsgNumResponseMap extends ConcurrentHashMap<String, BaseResponse> {
}
