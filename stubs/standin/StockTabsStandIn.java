package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stock page's tabs part of the HTTP stand-in (MarketStandInServer asks it first; it answers
 * only for the stocks it holds rows of, company events for every stock): a stock's announcements (/jybapp/news/stock/StockNotice),
 * research reports (/jybapp/news/stock/StockReport) and financial reports
 * (/jybapp/news/stock/StockFinancial), its company profile (/jybapp/F10Service/GetBriefCompanyIntroduction)
 * and dividends (/jybapp/F10Service/GetBriefDividend), its company events (the newest held dividend,
 * /ushkcomprehensive/companyevents/getEventCarouselByStock), and a US stock's institutions (the 13F
 * service's /individualstocks/institutionList, sorted as asked, and /individualstocks/starAgency, the
 * star institutions' stakes and their total). All of it is what a run holds here, newest first as held.
 */
public final class StockTabsStandIn {

    /** Per kind ("notice", "report", "financial") and stock code: its items, newest first. */
    private final Map<String, List<JsonObject>> items = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> companies = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> dividends = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> institutions = new ConcurrentHashMap<>();

    /** An announcement of the stock; attaUrl is its file (a PDF when it ends so) or web page. */
    public void holdAnnouncement(String code, String nid, String title, String time, String attaUrl) {
        JsonObject item = item(nid, title, time, "");
        item.addProperty("newsType", 1);
        item.addProperty("atta", attaUrl.substring(attaUrl.lastIndexOf('.') + 1));
        item.addProperty("atta_url", attaUrl);
        add(items, "notice" + code, item);
    }

    public void holdReport(String code, String nid, String title, String time, String source) {
        add(items, "report" + code, item(nid, title, time, source));
    }

    public void holdFinancialReport(String code, String nid, String title, String time) {
        add(items, "financial" + code, item(nid, title, time, ""));
    }

    /** The stock's company profile: field name and value pairs as the profile bean names them. */
    public void holdCompany(String code, String... fields) {
        JsonObject company = new JsonObject();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            company.addProperty(fields[i], fields[i + 1]);
        }
        companies.put(code, company);
    }

    /** A dividend of the stock (newest held first): announced, details, cash amount, ex-date, payment date. */
    public void holdDividend(String code, String announced, String details, String cashAmount, String exDate, String paymentDate) {
        JsonObject dividend = new JsonObject();
        dividend.addProperty("DateAnnounced", announced);
        dividend.addProperty("Details", details);
        dividend.addProperty("CashAmount", cashAmount);
        dividend.addProperty("Ex_date", exDate);
        dividend.addProperty("PaymentDate", paymentDate);
        add(dividends, code, dividend);
    }

    /**
     * An institution holding the US stock: its id and names, the shares it holds and their change, its
     * part of the shares (%) and that part's change, the move (0 kept, 1 new, 2 sold out, 3 added,
     * 4 reduced), the holding date, and whether it is a star institution.
     */
    public void holdUSInstitution(String code, String id, String nameCn, String nameEn, long volume, long changeVolume,
            double percent, double changePercent, int changeType, String holdDate, boolean star) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("nameCn", nameCn);
        row.addProperty("nameEn", nameEn);
        row.addProperty("volume", String.valueOf(volume));
        row.addProperty("changeVolume", String.valueOf(changeVolume));
        row.addProperty("percentStock", String.valueOf(percent));
        row.addProperty("changePercentStock", String.valueOf(changePercent));
        row.addProperty("changeType", changeType);
        row.addProperty("holdDate", holdDate);
        row.addProperty("star", star);
        institutions.computeIfAbsent(code, c -> Collections.synchronizedList(new ArrayList<>())).add(row);
    }

    /** The answer to one of these requests for a held stock, else null. */
    String handle(String path, String query, String body) {
        switch (path) {
            case "/jybapp/news/stock/StockNotice":
                return page(items.get("notice" + param(query, "code")), param(query, "page"), param(query, "num"));
            case "/jybapp/news/stock/StockReport":
                return page(items.get("report" + param(query, "code")), param(query, "page"), param(query, "num"));
            case "/jybapp/news/stock/StockFinancial":
                return page(items.get("financial" + param(query, "stockcode")), param(query, "page"), param(query, "num"));
            case "/jybapp/F10Service/GetBriefCompanyIntroduction": {
                JsonObject company = companies.get(param(query, "code"));
                return company == null ? null : ok(company.deepCopy());
            }
            case "/jybapp/F10Service/GetBriefDividend":
                return dividends(dividends.get(param(query, "code")), param(query, "pageIndex"), param(query, "pageSize"));
            case "/ushkcomprehensive/companyevents/getEventCarouselByStock":
                return eventCarousel(dividends.get(com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("stockCode").getAsString()));
            case "/us13ftrack/individualstocks/institutionList":
                return institutionList(param(query, "stockCode"), param(query, "sort"), param(query, "sortField"));
            case "/us13ftrack/individualstocks/starAgency":
                return starAgencies(param(query, "stockCode"));
            default:
                return null;
        }
    }

    private static JsonObject item(String nid, String title, String time, String source) {
        JsonObject item = new JsonObject();
        item.addProperty("nid", nid);
        item.addProperty("title", title);
        item.addProperty("time", time);
        item.addProperty("source", source);
        return item;
    }

    private static void add(Map<String, List<JsonObject>> map, String key, JsonObject item) {
        map.computeIfAbsent(key, c -> Collections.synchronizedList(new ArrayList<>())).add(item);
    }

    /** One page (from 1) of the held items as ResponseSearchNews carries them. */
    private static String page(List<JsonObject> held, String page, String size) {
        if (held == null) return null;
        JsonArray list = new JsonArray();
        for (JsonObject item : slice(held, page, size)) list.add(item.deepCopy());
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static String dividends(List<JsonObject> held, String page, String size) {
        if (held == null) return null;
        JsonArray list = new JsonArray();
        for (JsonObject item : slice(held, page, size)) list.add(item.deepCopy());
        return ok(list);
    }

    /** The stock's company events: its newest held dividend as a dividend event (type 2); none without dividends. */
    private static String eventCarousel(List<JsonObject> held) {
        JsonArray list = new JsonArray();
        if (held != null && !held.isEmpty()) {
            JsonObject d = held.get(0);
            String details = d.get("Details").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("eventCarouselContent", (details.isEmpty() ? "Dividend " + d.get("CashAmount").getAsString() : details)
                    + ", ex-date " + d.get("Ex_date").getAsString() + ", payable " + d.get("PaymentDate").getAsString());
            row.addProperty("eventType", 2);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("eventCarouselList", list);
        return ok(data);
    }

    private static List<JsonObject> slice(List<JsonObject> held, String page, String size) {
        int pageSize = Math.max(1, number(size, 20));
        int from = (Math.max(1, number(page, 1)) - 1) * pageSize;
        synchronized (held) {
            return new ArrayList<>(held.subList(Math.min(from, held.size()), Math.min(from + pageSize, held.size())));
        }
    }

    /** The institutions by shares held (sortField 0) or their change (1), largest first unless sort is 1. */
    private String institutionList(String code, String sort, String sortField) {
        List<JsonObject> held = institutions.get(code);
        if (held == null) return null;
        List<JsonObject> rows;
        synchronized (held) {
            rows = new ArrayList<>(held);
        }
        String field = "1".equals(sortField) ? "changeVolume" : "volume";
        Comparator<JsonObject> byField = Comparator.comparingLong(o -> o.get(field).getAsLong());
        rows.sort("1".equals(sort) ? byField : byField.reversed());
        JsonArray list = new JsonArray();
        String date = "";
        for (JsonObject row : rows) {
            list.add(row.deepCopy());
            date = row.get("holdDate").getAsString().compareTo(date) > 0 ? row.get("holdDate").getAsString() : date;
        }
        JsonObject data = new JsonObject();
        data.addProperty("publishDate", date);
        data.add("detailedListOfInstitutionsVoOutList", list);
        return ok(data);
    }

    private String starAgencies(String code) {
        List<JsonObject> held = institutions.get(code);
        if (held == null) return null;
        JsonArray list = new JsonArray();
        double total = 0;
        synchronized (held) {
            for (JsonObject row : held) {
                if (!row.get("star").getAsBoolean()) continue;
                JsonObject agency = new JsonObject();
                agency.add("id", row.get("id"));
                agency.add("nameCn", row.get("nameCn"));
                agency.add("nameEn", row.get("nameEn"));
                agency.add("percentStock", row.get("percentStock"));
                list.add(agency);
                total += row.get("percentStock").getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        data.add("starAgencyVoOuts", list);
        data.addProperty("totalPercent", String.format(java.util.Locale.ROOT, "%.2f", total));
        return ok(data);
    }

    private static String ok(com.google.gson.JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("result", 1);
        out.addProperty("msg", "");
        out.add("data", data);
        return out.toString();
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String param(String query, String name) {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
