/*
 * Holds twenty text fields for one crypto trading pair. A caller can fill them one by one through
 * setters, all at once through the twenty-argument constructor, or leave them null with the empty
 * constructor. Nothing is parsed or checked, so prices, sizes, decimals and flags must be
 * converted by the caller, which also meets any null or malformed text. The fields are public and
 * their getters and setters only read or write them, so both ways of access see the same value.
 */
package com.evdevan.comm.db.bean;

/**
 * A crypto trading pair of the CDS symbol table (one row per pair of the shared table), as the
 * symbols reply gives it (Gson) and greenDAO stores it. All values are kept as text.
 */
public class CryptoBean {

    /**
     * Sizes such as tickSize and stepSize stay strings here; any arithmetic on them happens
     * outside this class after parsing.
     */
    public String tickSize;
    public String stepSize;
    /**
     * Two decimals values are kept side by side, priceDecimals and priceDecimalsOSL; nothing here
     * chooses between them or derives one from the other.
     */
    public String priceDecimals;
    public String priceDecimalsOSL;
    public String quantityDecimals;
    public String quantityDecimalsOSL;
    public String minTradePrice;
    public String minTradeQuantity;
    /**
     * chartEnabled and simpleTradeEnabled are stored as strings; nothing here turns them into
     * booleans, so the text a caller compares against decides their meaning.
     */
    public String chartEnabled;
    public String displayPriceDecimals;
    /**
     * The order-rate bounds are not checked against each other: a maxOrderRate below minOrderRate
     * is stored as given.
     */
    public String maxOrderRate;
    public String minOrderRate;
    public String preferredMarket;
    public String settlementCcy;
    public String simpleTradeEnabled;
    public String tradedCcy;
    public String cryName;
    public String domainimages;
    public String assetIcon;
    public String engineId;

    /**
     * Leaves every field null until it is set.
     */
    public CryptoBean() {
    }

    /**
     * Arguments follow the field order exactly. All twenty are String, so a swapped pair still
     * compiles and stores values in the wrong fields; for example, giving stepSize first puts it
     * in tickSize.
     */
    public CryptoBean(String tickSize, String stepSize, String priceDecimals, String priceDecimalsOSL, String quantityDecimals, String quantityDecimalsOSL, String minTradePrice, String minTradeQuantity, String chartEnabled, String displayPriceDecimals, String maxOrderRate, String minOrderRate, String preferredMarket, String settlementCcy, String simpleTradeEnabled, String tradedCcy, String cryName, String domainimages, String assetIcon, String engineId) {
        this.tickSize = tickSize;
        this.stepSize = stepSize;
        this.priceDecimals = priceDecimals;
        this.priceDecimalsOSL = priceDecimalsOSL;
        this.quantityDecimals = quantityDecimals;
        this.quantityDecimalsOSL = quantityDecimalsOSL;
        this.minTradePrice = minTradePrice;
        this.minTradeQuantity = minTradeQuantity;
        this.chartEnabled = chartEnabled;
        this.displayPriceDecimals = displayPriceDecimals;
        this.maxOrderRate = maxOrderRate;
        this.minOrderRate = minOrderRate;
        this.preferredMarket = preferredMarket;
        this.settlementCcy = settlementCcy;
        this.simpleTradeEnabled = simpleTradeEnabled;
        this.tradedCcy = tradedCcy;
        this.cryName = cryName;
        this.domainimages = domainimages;
        this.assetIcon = assetIcon;
        this.engineId = engineId;
    }

    /**
     * Like every accessor below, this only reads or writes the public field, with no copy, default
     * or check.
     */
    public String getTickSize() {
        return tickSize;
    }

    public void setTickSize(String tickSize) {
        this.tickSize = tickSize;
    }

    public String getStepSize() {
        return stepSize;
    }

    public void setStepSize(String stepSize) {
        this.stepSize = stepSize;
    }

    public String getPriceDecimals() {
        return priceDecimals;
    }

    public void setPriceDecimals(String priceDecimals) {
        this.priceDecimals = priceDecimals;
    }

    /**
     * Returns the field exactly as stored; null stays null.
     */
    public String getPriceDecimalsOSL() {
        return priceDecimalsOSL;
    }

    public void setPriceDecimalsOSL(String priceDecimalsOSL) {
        this.priceDecimalsOSL = priceDecimalsOSL;
    }

    public String getQuantityDecimals() {
        return quantityDecimals;
    }

    public void setQuantityDecimals(String quantityDecimals) {
        this.quantityDecimals = quantityDecimals;
    }

    public String getQuantityDecimalsOSL() {
        return quantityDecimalsOSL;
    }

    public void setQuantityDecimalsOSL(String quantityDecimalsOSL) {
        this.quantityDecimalsOSL = quantityDecimalsOSL;
    }

    public String getMinTradePrice() {
        return minTradePrice;
    }

    public void setMinTradePrice(String minTradePrice) {
        this.minTradePrice = minTradePrice;
    }

    public String getMinTradeQuantity() {
        return minTradeQuantity;
    }

    public void setMinTradeQuantity(String minTradeQuantity) {
        this.minTradeQuantity = minTradeQuantity;
    }

    public String getChartEnabled() {
        return chartEnabled;
    }

    public void setChartEnabled(String chartEnabled) {
        this.chartEnabled = chartEnabled;
    }

    /**
     * displayPriceDecimals is independent of priceDecimals; setting one leaves the other as it
     * was.
     */
    public String getDisplayPriceDecimals() {
        return displayPriceDecimals;
    }

    public void setDisplayPriceDecimals(String displayPriceDecimals) {
        this.displayPriceDecimals = displayPriceDecimals;
    }

    public String getMaxOrderRate() {
        return maxOrderRate;
    }

    public void setMaxOrderRate(String maxOrderRate) {
        this.maxOrderRate = maxOrderRate;
    }

    public String getMinOrderRate() {
        return minOrderRate;
    }

    public void setMinOrderRate(String minOrderRate) {
        this.minOrderRate = minOrderRate;
    }

    public String getPreferredMarket() {
        return preferredMarket;
    }

    public void setPreferredMarket(String preferredMarket) {
        this.preferredMarket = preferredMarket;
    }

    public String getSettlementCcy() {
        return settlementCcy;
    }

    public void setSettlementCcy(String settlementCcy) {
        this.settlementCcy = settlementCcy;
    }

    /**
     * Returns the raw text; no conversion to a boolean happens here.
     */
    public String getSimpleTradeEnabled() {
        return simpleTradeEnabled;
    }

    public void setSimpleTradeEnabled(String simpleTradeEnabled) {
        this.simpleTradeEnabled = simpleTradeEnabled;
    }

    public String getTradedCcy() {
        return tradedCcy;
    }

    public void setTradedCcy(String tradedCcy) {
        this.tradedCcy = tradedCcy;
    }

    public String getCryName() {
        return cryName;
    }

    public void setCryName(String cryName) {
        this.cryName = cryName;
    }

    /**
     * Stored and returned as given, with no joining to assetIcon or any other field.
     */
    public String getDomainimages() {
        return domainimages;
    }

    public void setDomainimages(String domainimages) {
        this.domainimages = domainimages;
    }

    public String getAssetIcon() {
        return assetIcon;
    }

    public void setAssetIcon(String assetIcon) {
        this.assetIcon = assetIcon;
    }

    public String getEngineId() {
        return engineId;
    }

    /**
     * Last of the twenty fields; the full constructor takes it as its final argument.
     */
    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }
}
