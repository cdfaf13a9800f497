package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Block ranking (/jybapp/price/blocks_rank) and a block's stocks (/jybapp/price/blockItem_rank):
 * the total count and one positional string row per block or stock (code, name, price or change,
 * ...).
 */
public class ResponseTeSeBlockRank extends BaseResponseBean {

    public DataDTO data;

    public static class DataDTO {
        public int total;
        public List<List<String>> list;
    }
}
