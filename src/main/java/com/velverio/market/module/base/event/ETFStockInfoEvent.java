package com.velverio.market.module.base.event;

/**
 * A US ETF block picked in the all-ETF list (HeaderNumberedAdapter): its block id and name.
 */
public class ETFStockInfoEvent {
    private final String blockId;
    private final String name;

    public ETFStockInfoEvent(String blockId, String name) {
        this.blockId = blockId;
        this.name = name;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getName() {
        return name;
    }
}
