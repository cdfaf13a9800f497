package com.evdevan.comm.service.response;

import java.util.List;

/** News items wrapped as a response; data stays null when there are none. */
public class ResponseSearchNews {
    public DataDTO data;

    public static class DataDTO {
        public List<SearchNewsList.ListDTO> list;
        /** The news search's cursor: the last item's id, sent back for the next page. */
        public String lastId;
    }
}
