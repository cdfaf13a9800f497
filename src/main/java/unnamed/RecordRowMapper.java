/*
 * Abstract ResponseHandler holding a DividendDetailView fixed at construction, whose subclasses
 * map QueryExResponse row items to Maps and refresh.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.response.QueryExResponse;

import java.util.Map;

public abstract class RecordRowMapper extends ResponseHandler {
    public abstract Map toMap(QueryExResponse.Records.RowItem rowItem);
    public abstract void refresh();

    public final DividendDetailView dataSource;

    public RecordRowMapper(DividendDetailView dataSource) {
        this.dataSource = dataSource;
    }

}
