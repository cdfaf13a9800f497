/*
 * Serializable holder pairing a raw list with one QueryExResponse row item; both references are
 * stored as passed.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.response.QueryExResponse;

import java.io.Serializable;
import java.util.List;

public class RowItemSnapshot implements Serializable {
    public List items;
    public QueryExResponse.Records.RowItem item;

    public RowItemSnapshot(List items, QueryExResponse.Records.RowItem item) {
        this.items = items;
        this.item = item;
    }
}
