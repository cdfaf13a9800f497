/*
 * Fills the given server with fixed new-stock data in one static call. First come twelve listings
 * across three market keys. Then come rows that point back to those listings by code, along with
 * SPACs, industry notes, lapsed applications and past Hong Kong listings that stand alone. The
 * number of arguments varies between calls to the same hold method; grouped fields are joined with
 * a pipe (for example, name|value).
 */
package standin;

/**
 * The new stocks that the new-stock pages' tests hold at the stand-in: five Hong Kong ones (two
 * subscribing, one waiting to list, two listed), five A shares and two US ones, dated in days
 * from today, with the rows that their pages show besides the lists (issue, listing figures, SPACs,
 * executives, financials, margin, grades) and the lapsed applications and past listings.
 */
public final class HeldNewStocks {

    /**
     * With a private constructor and only a static method, no instances are made.
     */
    private HeldNewStocks() {
    }

    /**
     * Each holdNewStock call passes a market key, a code, a name, a board, three numeric strings,
     * two firms, three whole numbers and two decimals. The whole numbers never decrease within a
     * call, and the last decimal is non-zero exactly where the third whole number is zero or
     * below.
     */
    public static void hold(MarketStandInServer server) {
        // E02501 and E02502 have all three whole numbers positive and both decimals zero.
        server.holdNewStock("mkt_hk", "E02501", "Harbour Robotics", "主板", "8.20", "9.60", "4848.40",
                "Victoria Capital", "Victoria Securities", 2, 5, 6, 0, 0);
        server.holdNewStock("mkt_hk", "E02502", "Jade Tea Group", "主板", "3.10", "3.30", "3333.27",
                "Kowloon Partners", "Kowloon Securities", 4, 7, 8, 0, 0);
        // E02503 is the only call with a non-zero first decimal and a zero last one; its whole
        // numbers straddle zero, from -2 to 2.
        server.holdNewStock("mkt_hk", "E02503", "Lantau Biotech", "主板", "21.00", "21.00", "4242.35",
                "Peak Capital", "Peak Securities", -2, 1, 2, 12.5, 0);
        // E02504 and E02505 have only negative whole numbers and both decimals set; they are also
        // the two codes given holdHkListed rows below.
        server.holdNewStock("mkt_hk", "E02504", "Tsing Yi Logistics", "主板", "5.50", "6.00", "3030.24",
                "Victoria Capital", "Kowloon Securities", -9, -6, -5, 3.2, 6.84);
        server.holdNewStock("mkt_hk", "E02505", "Sai Kung Foods", "主板", "1.80", "1.80", "3636.29",
                "Peak Capital", "Victoria Securities", -20, -17, -16, 48.1, 1.52);
        server.holdNewStock("mkt_hs", "603901", "Yangtze Materials", "主板", "12.36", "12.36", "12360.00",
                "East River Securities", "East River Securities", 1, 3, 9, 0, 0);
        server.holdNewStock("mkt_hs", "301520", "Pearl Microchips", "创业板", "28.40", "28.40", "14200.00",
                "North Star Securities", "North Star Securities", -3, -1, 4, 0, 0);
        // 688630 and 301611 carry a non-zero last decimal and are the two codes that get
        // holdAListed rows.
        server.holdNewStock("mkt_hs", "688630", "Qinling Photonics", "科创板", "35.10", "35.10", "17550.00",
                "North Star Securities", "North Star Securities", -12, -10, -6, 0, 52.70);
        server.holdNewStock("mkt_hs", "001389", "Hanjiang Robotics", "主板", "18.05", "18.05", "9025.00",
                "East River Securities", "East River Securities", 0, 2, 8, 0, 0);
        // 301611 ends its whole numbers at exactly 0, the boundary case where the last decimal is
        // already set.
        server.holdNewStock("mkt_hs", "301611", "Delta Sensors", "创业板", "22.60", "22.60", "11300.00",
                "North Star Securities", "North Star Securities", -7, -5, 0, 0, 41.80);
        // The US calls use letter tickers; NBRKN has negative whole numbers and a set last
        // decimal, while NALUM has positive ones and a zero.
        server.holdNewStock("mkt_us", "NALUM", "Alumen Energy", "NASDAQ", "14.00", "16.00", "1600.00",
                "Hudson Capital", "Hudson Capital", 3, 4, 4, 0, 0);
        server.holdNewStock("mkt_us", "NBRKN", "Brooklyn Health", "NYSE", "18.00", "20.00", "2000.00",
                "Liberty Partners", "Liberty Partners", -8, -7, -7, 0, 23.15);
        // their issue, listing, SPAC, executives, financials, margin and grades, and the other applications and listings
        server.holdLapsedApplication("Tuen Mun Fintech", "主板", "Kowloon Partners, Peak Capital", "-210", "Payment services");
        // Lapsed applications carry no code, so nothing else here points to them. The fourth
        // argument is a negative whole number passed as a string, and the third can list several
        // firms separated by commas.
        server.holdLapsedApplication("Mong Kok Apparel", "主板", "Victoria Capital", "-320", "Clothing retail");
        server.holdLapsedApplication("Shek O Dining", "创业板", "Peak Capital", "-400", "Restaurants");
        // There are six SPAC stage rows, E07801 to E07806, held out of code order. Many fields are
        // empty strings, and which fields are filled differs from row to row.
        server.holdSpacStage("E07803", "Kowloon Growth Acquisition", "20000.00", "Kowloon Partners", "Kowloon Sponsor LP", "", "", "", "", "1", "5", "", "", "");
        server.holdSpacStage("E07804", "Lion Rock SPAC", "20000.00", "Peak Capital", "Lion Rock Holdings", "", "", "", "", "-2", "3", "", "", "");
        // E07801 and E07802 are the only SPACs that also get terms, a holdSpac row and promoters
        // below.
        server.holdSpacStage("E07801", "Harbour Acquisition Corp", "20000.00", "Victoria Capital", "Harbour Sponsor LP", "", "", "", "10.12", "-60", "-55", "", "", "");
        server.holdSpacStage("E07802", "Peak Vision SPAC", "20000.00", "Peak Capital", "Peak Vision Holdings", "Lantau Clinics", "", "", "10.05", "-200", "-195", "-20", "", "");
        // E07805's target name is also one of E07801's targets in holdSpac, so the same name
        // appears under two SPACs.
        server.holdSpacStage("E07805", "Tai Ping Merger Corp", "20000.00", "Victoria Capital", "Tai Ping Sponsor LP", "Solar Harbour Ltd", "8800000000", "12.5", "11.40", "-400", "-395", "-120", "-15", "");
        server.holdSpacStage("E07806", "Sha Tin Capital Acquisition", "20000.00", "Kowloon Partners", "Sha Tin Holdings", "", "", "", "9.98", "-800", "-795", "", "", "-30");
        // Each terms row has eleven fields, and the second is empty in both rows.
        server.holdSpacTerms("E07801", "100000000", "", "50000000", "30000000", "0.5", "10000000", "10.00", "11.50", "12.00", "1.20");
        server.holdSpacTerms("E07802", "100000000", "", "40000000", "16000000", "1", "8000000", "10.00", "11.00", "12.50", "0.95");
        // The fourth argument of each holdSpac row matches the name of an industry note held next.
        // The last arguments are target|description groups, two for E07801 and one for E07802.
        server.holdSpac("E07801", "Harbour Acquisition Corp", "Asia-Pacific technology", "Green energy", "Solar Harbour Ltd|Wind turbines for coastal farms", "Tidal Power Co|Tidal generators");
        server.holdSpac("E07802", "Peak Vision SPAC", "Greater China consumer", "Healthcare", "Lantau Clinics|Private clinic chain");
        // After the description come label|text groups, with '--' placed between two runs of them.
        server.holdIndustryNote("Green energy", "Power generated from renewable sources such as sun, wind and tides.", "Solar|Photovoltaic panels and plants", "Wind|On- and offshore turbines", "--", "Growth|Fast", "Capital needs|High");
        server.holdIndustryNote("Healthcare", "Medical services and the goods they use.", "Clinics|Outpatient care", "--", "Demand|Steady");
        // Issue rows cover all five Hong Kong codes. After the description come zero, one or two
        // investor groups of name|amount|text.
        server.holdHkIssue("E02501", "Harbour Robotics Holdings Limited", "Industrial machinery", "HK_IND_01", "50000000", "400000000", "Service robots for ports and warehouses.", "Victoria Growth Fund|8000000|A Hong Kong fund investing in automation.");
        server.holdHkIssue("E02502", "Jade Tea Group Co., Ltd.", "Food and drink", "HK_IND_02", "120000000", "600000000", "Tea plantations and tea shops in southern China.");
        server.holdHkIssue("E02503", "Lantau Biotech Limited", "Biotechnology", "HK_IND_03", "30000000", "250000000", "Antibody drugs for cancer and immune diseases.", "Peak Healthcare Fund|4500000|A health-care fund of Peak Capital.", "Harbour Life Sciences|3000000|A life-sciences investor based in Hong Kong.");
        server.holdHkIssue("E02504", "Tsing Yi Logistics Holdings Limited", "Logistics", "HK_IND_04", "80000000", "500000000", "Container terminals and cold-chain warehouses.");
        // E02505 uses the same industry name and industry code as E02502.
        server.holdHkIssue("E02505", "Sai Kung Foods Limited", "Food and drink", "HK_IND_02", "200000000", "1000000000", "Seafood processing and restaurants.");
        // Managers come in triples of name, title and biography: two for NALUM and E02501, one for
        // NBRKN.
        server.holdManagers("NALUM", "Maria Chen", "Chief Executive Officer", "Founded Alumen Energy in 2015; earlier led grid storage at a utility.", "David Okafor", "Chief Financial Officer and Treasurer", "Twenty years in energy finance.");
        server.holdManagers("NBRKN", "Samuel Reyes", "Chief Executive Officer", "Physician; ran a hospital group in New York before Brooklyn Health.");
        server.holdManagers("E02501", "Wong Ka Ming", "Chairman and Executive Director", "Founded Harbour Robotics in 2012 after twenty years in port automation.", "Lee Siu Fan", "Chief Financial Officer", "Former audit partner of a Hong Kong accounting firm.");
        // Each US detail row holds twelve values. One of them lists firms separated by semicolons,
        // four for NALUM and one for NBRKN.
        server.holdUsDetails("NALUM", "12.5", "1.875", "14200000", "Ridge & Cole LLP", "24.6", "Hudson Capital;Empire Securities;Westgate Markets;Pine Street Partners", "88 Harbor Drive, Houston, TX", "Maria Chen", "+1 713 555 0142", "www.alumen-energy.example", "640");
        server.holdUsDetails("NBRKN", "8.0", "1.2", "9800000", "Marlow Partners LLP", "31.2", "Liberty Partners", "210 Atlantic Ave, Brooklyn, NY", "Samuel Reyes", "+1 718 555 0190", "www.brooklynhealth.example", "2150");
        // Each US financial row has two blocks, each a year-end date followed by eight figures.
        server.holdUsFinancials("NALUM", "2023-12-31", "182.4", "51.0", "-12.3", "410.2", "265.7", "-8.1", "-64.0", "80.5", "2024-12-31", "268.9", "83.4", "9.6", "532.8", "301.4", "22.7", "-91.3", "55.0");
        server.holdUsFinancials("NBRKN", "2023-12-31", "402.0", "126.5", "18.2", "690.4", "372.9", "41.6", "-30.2", "-6.0", "2024-12-31", "455.7", "148.1", "26.9", "741.3", "389.6", "52.3", "-44.8", "-9.5");
        // Margin is given for all five Hong Kong codes, as whole-number strings.
        server.holdMargin("E02501", "180");
        server.holdMargin("E02502", "12");
        server.holdMargin("E02503", "55");
        server.holdMargin("E02504", "20");
        server.holdMargin("E02505", "96");
        // Promoter rows repeat name, description and amount for each promoter: two for E07801, one
        // for E07802.
        server.holdPromoters("E07801", "Harbour Sponsor LP", "Sponsor vehicle of a Hong Kong private-equity house.", "25000000", "Tidewater Capital", "Family office investing in energy transition.", "15000000");
        server.holdPromoters("E07802", "Peak Vision Holdings", "Healthcare investor group.", "20000000");
        // Grades are source|score pairs for E02501 to E02503 only; scores can be fractional, as
        // 8.5 shows.
        server.holdGrades("E02501", "Harbour Research|8", "Lion Rock Ratings|7", "Peak Insights|8");
        server.holdGrades("E02502", "Harbour Research|6", "Kowloon Analytics|7");
        server.holdGrades("E02503", "Lion Rock Ratings|9", "Peak Insights|8.5");
        // Past listings use five-digit codes that match no new-stock code. Like a lapsed
        // application, each ends with a negative whole number passed as a string.
        server.holdListedHk("02611", "Cheung Chau Ferries", "Logistics", "Victoria Capital", "Victoria Securities", "35.2", "3.20", "3.45", "3.60", "-300");
        server.holdListedHk("02624", "Shek O Dairy", "Food and drink", "Peak Capital", "Kowloon Securities", "2.1", "5.00", "4.80", "4.70", "-240");
        server.holdListedHk("02637", "Mong Kok Retail", "Retail", "Kowloon Partners", "Kowloon Securities", "120.5", "1.50", "1.50", "1.62", "-170");
        server.holdListedHk("02648", "Tai Po Semiconductors", "Industrial machinery", "Victoria Capital", "Peak Securities", "8.7", "12.00", "11.40", "12.00", "-95");
        server.holdListedHk("02655", "Stanley Clinics", "Biotechnology", "Peak Capital", "Peak Securities", "15.0", "18.50", "19.90", "20.30", "-40");
        // Each row gives one figure, then three pipe groups of four figures each. For E02503 the
        // first figure is 0 and every group starts negative.
        server.holdFinancials("E02501", "18.5", "12.1|820000000|35.2|0.081", "13.4|960000000|36.0|0.088", "14.2|1150000000|37.1|0.095");
        server.holdFinancials("E02502", "22.0", "9.5|1500000000|55.4|0.060", "10.2|1620000000|56.1|0.064", "8.8|1710000000|54.9|0.057");
        server.holdFinancials("E02503", "0", "-15.2|120000000|70.3|-0.420", "-9.8|260000000|72.5|-0.210", "-4.1|480000000|73.0|-0.080");
        server.holdFinancials("E02504", "12.3", "11.0|2100000000|22.5|0.070", "11.6|2350000000|23.1|0.074", "12.4|2600000000|23.8|0.079");
        server.holdFinancials("E02505", "15.7", "7.2|3300000000|40.2|0.041", "7.9|3450000000|41.0|0.045", "8.3|3600000000|41.5|0.048");
        // Listing rows exist only for E02504 and E02505, the Hong Kong codes with a set last
        // decimal in holdNewStock.
        server.holdHkListed("E02504", "8.50", "12.33", "35.20", "20", "15.00");
        server.holdHkListed("E02505", "-3.10", "-8.89", "4.15", "300", "50.00");
        // A-share listing rows exist only for 688630 and 301611, the same pattern as the Hong Kong
        // case.
        server.holdAListed("688630", "48.00", "42.35", "0.0371");
        server.holdAListed("301611", "39.50", "28.90", "0.0225");
    }
}
