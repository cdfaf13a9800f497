package standin;

/**
 * The new stocks that the new-stock pages' tests hold at the stand-in: five Hong Kong ones (two
 * subscribing, one waiting to list, two listed), five A shares and two US ones, dated in days
 * from today.
 */
public final class HeldNewStocks {

    private HeldNewStocks() {
    }

    public static void hold(MarketStandInServer server) {
        server.holdNewStock("mkt_hk", "E02501", "Harbour Robotics", "主板", "8.20", "9.60", "4848.40",
                "Victoria Capital", "Victoria Securities", 2, 5, 6, 0, 0);
        server.holdNewStock("mkt_hk", "E02502", "Jade Tea Group", "主板", "3.10", "3.30", "3333.27",
                "Kowloon Partners", "Kowloon Securities", 4, 7, 8, 0, 0);
        server.holdNewStock("mkt_hk", "E02503", "Lantau Biotech", "主板", "21.00", "21.00", "4242.35",
                "Peak Capital", "Peak Securities", -2, 1, 2, 12.5, 0);
        server.holdNewStock("mkt_hk", "E02504", "Tsing Yi Logistics", "主板", "5.50", "6.00", "3030.24",
                "Victoria Capital", "Kowloon Securities", -9, -6, -5, 3.2, 6.84);
        server.holdNewStock("mkt_hk", "E02505", "Sai Kung Foods", "主板", "1.80", "1.80", "3636.29",
                "Peak Capital", "Victoria Securities", -20, -17, -16, 48.1, 1.52);
        server.holdNewStock("mkt_hs", "603901", "Yangtze Materials", "主板", "12.36", "12.36", "12360.00",
                "East River Securities", "East River Securities", 1, 3, 9, 0, 0);
        server.holdNewStock("mkt_hs", "301520", "Pearl Microchips", "创业板", "28.40", "28.40", "14200.00",
                "North Star Securities", "North Star Securities", -3, -1, 4, 0, 0);
        server.holdNewStock("mkt_hs", "688630", "Qinling Photonics", "科创板", "35.10", "35.10", "17550.00",
                "North Star Securities", "North Star Securities", -12, -10, -6, 0, 52.70);
        server.holdNewStock("mkt_hs", "001389", "Hanjiang Robotics", "主板", "18.05", "18.05", "9025.00",
                "East River Securities", "East River Securities", 0, 2, 8, 0, 0);
        server.holdNewStock("mkt_hs", "301611", "Delta Sensors", "创业板", "22.60", "22.60", "11300.00",
                "North Star Securities", "North Star Securities", -7, -5, 0, 0, 41.80);
        server.holdNewStock("mkt_us", "NALUM", "Alumen Energy", "NASDAQ", "14.00", "16.00", "1600.00",
                "Hudson Capital", "Hudson Capital", 3, 4, 4, 0, 0);
        server.holdNewStock("mkt_us", "NBRKN", "Brooklyn Health", "NYSE", "18.00", "20.00", "2000.00",
                "Liberty Partners", "Liberty Partners", -8, -7, -7, 0, 23.15);
    }
}
