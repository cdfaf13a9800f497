package com.evdevan.comm.service.response;

import java.util.List;

/** News items wrapped as a response; data stays null when there are none. */
public class ResponseSearchNews {
    public DataDTO data;

    public static class DataDTO {
        public List<SearchNewsList.ListDTO> list;
    }
}
