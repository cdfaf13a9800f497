package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseNewStockSearchBean extends BaseResponseBean {
    public String data;
    public Stock stock;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public static class Stock {
        public String flag1;
        public boolean isdarkpools;
        public String isEiio;
        public String name;
        public String resultdate;
        public String setFlag1;
        public String setIsdarkpools;
        public String setIsEiio;
        public String setResultdate;
        public String stockCode;

        public Stock() {
        }

        public String getFlag1() {
            return flag1;
        }

        public void setFlag1(String flag1) {
            this.flag1 = flag1;
        }

        public boolean isIsdarkpools() {
            return isdarkpools;
        }

        public void setIsdarkpools(boolean isdarkpools) {
            this.isdarkpools = isdarkpools;
        }

        public String getIsEiio() {
            return isEiio;
        }

        public void setIsEiio(String isEiio) {
            this.isEiio = isEiio;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResultdate() {
            return resultdate;
        }

        public void setResultdate(String resultdate) {
            this.resultdate = resultdate;
        }

        public String getSetFlag1() {
            return setFlag1;
        }

        public void setSetFlag1(String setFlag1) {
            this.setFlag1 = setFlag1;
        }

        public String getSetIsdarkpools() {
            return setIsdarkpools;
        }

        public void setSetIsdarkpools(String setIsdarkpools) {
            this.setIsdarkpools = setIsdarkpools;
        }

        public String getSetIsEiio() {
            return setIsEiio;
        }

        public void setSetIsEiio(String setIsEiio) {
            this.setIsEiio = setIsEiio;
        }

        public String getSetResultdate() {
            return setResultdate;
        }

        public void setSetResultdate(String setResultdate) {
            this.setResultdate = setResultdate;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
    }
}
