package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The booking state of the live notices asked for (/videoColumn/smallGoose/GetProgramStatus): per
 * programme its id, whether the user booked it (reserved 1) and how many did. Written from its
 * caller (NewsLiveController.loadLiveStatus).
 */
public class ResponseNewsLiveStatus extends BaseResponseBean {
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        public List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            public int id;
            public int reserved;
            public int totalReserved;

            public int getId() {
                return id;
            }

            public int getReserved() {
                return reserved;
            }

            public int getTotalReserved() {
                return totalReserved;
            }
        }
    }
}
