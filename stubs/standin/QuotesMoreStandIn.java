package standin;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The quotes-more part of the HTTP stand-in (ARK funds, institutions, 13F): MarketStandInServer
 * asks it before its own paths. It holds the ARK funds' closes and answers the fund list's
 * closing-price changes (/arkTracking/ark/getUpsAndDowns) computed from them.
 */
final class QuotesMoreStandIn {

    static final String UPS_AND_DOWNS = "/arkTracking/ark/getUpsAndDowns";

    /** The day spans of the answer's changes, in the order of the CLOSES columns after the first. */
    private static final String[] SPANS = {"closingPriceOne", "closingPriceFive", "closingPriceTen",
            "closingPriceTwenty", "closingPriceSixty"};

    /** jybcode (market N + code), then its close today and 1, 5, 10, 20 and 60 trading days ago. */
    private static final Object[][] CLOSES = {
            {"NARKK", 48.20, 47.50, 46.10, 49.00, 45.30, 41.80},
            {"NARKW", 71.40, 71.90, 69.80, 68.20, 66.00, 60.10},
            {"NARKG", 27.65, 27.10, 28.40, 29.90, 30.20, 31.50},
    };

    private QuotesMoreStandIn() {
    }

    /** Answers a quotes-more request; false when the path is not one of them. */
    static boolean handle(HttpExchange exchange, String path) throws IOException {
        if (UPS_AND_DOWNS.equals(path)) {
            JsonArray data = new JsonArray();
            for (Object[] fund : CLOSES) {
                double today = (Double) fund[1];
                JsonObject row = new JsonObject();
                row.addProperty("jybcode", (String) fund[0]);
                for (int i = 0; i < SPANS.length; i++) {
                    double before = (Double) fund[2 + i];
                    row.addProperty(SPANS[i], String.format(java.util.Locale.ROOT, "%.2f", (today - before) / before * 100));
                }
                data.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("msg", "");
            answer.add("data", data);
            MarketStandInServer.reply(exchange, 200, answer.toString());
            return true;
        }
        return false;
    }
}
