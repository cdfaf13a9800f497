/*
 * Parses the reply with Gson's tree API, takes its stext object, copies total as text and turns
 * each element of list into a MarketStockList with Gson. Blank number fields are removed from each
 * row first, so Gson leaves those bean fields at their defaults instead of reading empty text as a
 * number.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.velverio.market.module.quotes.bean.ResponseMarketStockList;

import java.util.ArrayList;

/**
 * Reads a market socket Rank reply ({"pkgtype":"Rank","verify":..,"stext":{"total":..,"list":[..]}})
 * into a rank list. Numbers that come as empty text are read as 0.
 */
public class RankJsonParser {

    public ResponseMarketStockList parse(String json) {
        // A reply without stext gives an empty result, with total and list left unset. A reply
        // that is not a JSON object throws from getAsJsonObject.
        JsonObject stext = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("stext");
        ResponseMarketStockList result = new ResponseMarketStockList();
        if (stext == null) {
            return result;
        }
        // A missing total is reported as "0".
        result.total = stext.has("total") ? stext.get("total").getAsString() : "0";
        if (stext.has("list") && stext.get("list").isJsonArray()) {
            Gson gson = new Gson();
            // The list is created only when list is a JSON array; otherwise it stays as the bean's
            // default.
            result.list = new ArrayList<>();
            for (JsonElement item : stext.getAsJsonArray("list")) {
                JsonObject row = item.getAsJsonObject();
                for (String number : new String[]{"xj", "zd", "zdf", "zl", "ze", "zf", "hs", "sy", "sz"}) {
                    // For example, a row {"xj":"","zd":"1.2"} loses xj and keeps zd.
                    if (row.has(number) && row.get(number).getAsString().isEmpty()) {
                        row.remove(number);
                    }
                }
                result.list.add(gson.fromJson(row, MarketStockList.class));
            }
        }
        return result;
    }
}
