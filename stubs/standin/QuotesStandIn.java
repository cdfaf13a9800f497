package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The quotes (market) part of the HTTP stand-in (MarketStandInServer calls it first): the
 * industry research reports it holds, served a page at a time by type, and found by title.
 */
final class QuotesStandIn {

    static final String REPORT_INFO = "/jybapp/industryResearch/getReportInfo";
    static final String SELECT_REPORT = "/jybapp/industryResearch/selectReportByName";

    /** Report list types as the app asks for them (0: the three lists at once). */
    private static final int NEWEST = 1, DEPTH = 2, BRIEFING = 3;

    /** id, list type, briefType (0 short, 2 depth, 3 briefing, 4 white paper), title. */
    private static final String[][] REPORTS = {
            {"r1", "1", "0", "Semiconductor equipment: orders turn up"},
            {"r2", "1", "3", "Consumer electronics weekly"},
            {"r3", "1", "4", "New energy vehicles: battery supply chain"},
            {"r4", "1", "0", "Hong Kong banks: margins after the rate cut"},
            {"r5", "1", "3", "Internet platforms: advertising recovery"},
            {"r6", "2", "2", "Biotech in depth: the licensing wave"},
            {"r7", "2", "2", "Cloud computing in depth: capacity and prices"},
            {"r8", "3", "3", "Property developers briefing"},
            {"r9", "3", "3", "Shipping briefing: freight rates"},
    };

    private QuotesStandIn() {
    }

    /** The answer to a quotes request, or null when the path is not one of them. */
    static String handle(String path, String body) {
        if (path.startsWith("/report/")) return reportPdf(path);
        if (REPORT_INFO.equals(path)) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            int type = req.get("type").getAsInt();
            int page = req.get("page").getAsInt();
            int num = req.get("num").getAsInt();
            JsonObject data = new JsonObject();
            data.add("newReport", page(type == 0 || type == NEWEST ? NEWEST : -1, page, num));
            data.add("depthReport", page(type == 0 || type == DEPTH ? DEPTH : -1, page, num));
            data.add("briefReport", page(type == 0 || type == BRIEFING ? BRIEFING : -1, page, num));
            return ok(data);
        }
        if (SELECT_REPORT.equals(path)) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String name = req.get("name").getAsString().toLowerCase();
            int page = req.get("page").getAsInt();
            int num = req.get("num").getAsInt();
            JsonArray found = new JsonArray();
            int skip = (page - 1) * num;
            for (String[] r : REPORTS) {
                if (!r[3].toLowerCase().contains(name)) continue;
                if (skip-- > 0) continue;
                if (found.size() == num) break;
                JsonObject item = new JsonObject();
                item.addProperty("title", r[3]);
                item.addProperty("pdfUrl", pdfUrl(r[0]));
                item.addProperty("leadleoStockCode", "");
                found.add(item);
            }
            return ok(found);
        }
        return null;
    }

    /** Page `page` (from 1) of `num` reports of the list type; empty for -1. */
    private static JsonArray page(int listType, int page, int num) {
        JsonArray list = new JsonArray();
        int skip = (page - 1) * num;
        for (String[] r : REPORTS) {
            if (Integer.parseInt(r[1]) != listType) continue;
            if (skip-- > 0) continue;
            if (list.size() == num) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", r[0]);
            item.addProperty("briefType", r[2]);
            item.addProperty("title", r[3]);
            item.addProperty("subTitle", "");
            item.addProperty("image", "");
            item.addProperty("isMonopoly", "0");
            item.addProperty("leadleoStockCode", "");
            item.addProperty("price", "0");
            item.addProperty("pdfUrl", pdfUrl(r[0]));
            list.add(item);
        }
        return list;
    }

    /** /report/<id>.pdf: the held report as a one-page PDF that carries its title (null if none). */
    private static String reportPdf(String path) {
        for (String[] r : REPORTS) {
            if (!path.equals("/report/" + r[0] + ".pdf")) continue;
            String text = "BT /F1 18 Tf 40 760 Td (" + r[3] + ") Tj ET";
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                    .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
        }
        return null;
    }

    private static String pdfUrl(String id) {
        return "http://127.0.0.1:" + MarketStandInServer.PORT + "/report/" + id + ".pdf";
    }

    private static String ok(com.google.gson.JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("result", 1);
        frame.addProperty("msg", "");
        frame.add("data", data);
        return frame.toString();
    }
}
