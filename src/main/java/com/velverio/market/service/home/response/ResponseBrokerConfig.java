/*
 * Response bean for a broker configuration: data holds one nested DataBean of settings, and that
 * bean holds a PhonelistBean with three string entries. The settings mix naming styles
 * (snake_case, camelCase, leading capitals) and types, with three int flags and the rest strings.
 * Each bean offers a no-argument constructor plus a getter and setter per field. None of them
 * validates or converts values.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * 券商配置
 */
public class ResponseBrokerConfig extends BaseResponseBean {
    /**
     * Null until set; readers should check it before touching any setting.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Absent int settings read as 0 and absent string settings as null, so for closureIcon,
     * supportFutures and UseDarkPackage a 0 and a missing key cannot be told apart.
     */
    public static class DataBean {
        /**
         * Field names keep their exact spelling, underscores and capitals included; a reflective
         * JSON mapper matches keys to these names, so renaming one leaves it at its default.
         */
        public String broker_news_channel;
        public int closureIcon;
        /**
         * Starts with a capital, unlike its neighbours; its getter and setter use the usual bean
         * spelling, so only the field name carries that case.
         */
        public String DarkMarketType;
        public String isSubdelMarket;
        public String log_collection;
        public String log_uid;
        /**
         * A nested object rather than a string; null when not supplied.
         */
        public PhonelistBean phonelist;
        public String quote_FTZQ_dark_disk;
        /**
         * The three dark_disk strings are read independently; nothing here links them to
         * DarkMarketType or UseDarkPackage.
         */
        public String quote_PSG_dark_disk;
        public String quote_TGM_dark_disk;
        public String reglinksite;
        public String SharingPictures;
        public String SharingUrl;
        public int supportFutures;
        public String trade_chat;
        public int UseDarkPackage;

        public DataBean() {
        }

        public String getBroker_news_channel() {
            return broker_news_channel;
        }

        public void setBroker_news_channel(String broker_news_channel) {
            this.broker_news_channel = broker_news_channel;
        }

        public int getClosureIcon() {
            return closureIcon;
        }

        public void setClosureIcon(int closureIcon) {
            this.closureIcon = closureIcon;
        }

        public String getDarkMarketType() {
            return DarkMarketType;
        }

        /**
         * The parameter shares the field's capitalized name, so the this qualifier is what keeps
         * the assignment from being a self-assignment.
         */
        public void setDarkMarketType(String DarkMarketType) {
            this.DarkMarketType = DarkMarketType;
        }

        public String getIsSubdelMarket() {
            return isSubdelMarket;
        }

        public void setIsSubdelMarket(String isSubdelMarket) {
            this.isSubdelMarket = isSubdelMarket;
        }

        public String getLog_collection() {
            return log_collection;
        }

        public void setLog_collection(String log_collection) {
            this.log_collection = log_collection;
        }

        public String getLog_uid() {
            return log_uid;
        }

        public void setLog_uid(String log_uid) {
            this.log_uid = log_uid;
        }

        public PhonelistBean getPhonelist() {
            return phonelist;
        }

        public void setPhonelist(PhonelistBean phonelist) {
            this.phonelist = phonelist;
        }

        public String getQuote_FTZQ_dark_disk() {
            return quote_FTZQ_dark_disk;
        }

        public void setQuote_FTZQ_dark_disk(String quote_FTZQ_dark_disk) {
            this.quote_FTZQ_dark_disk = quote_FTZQ_dark_disk;
        }

        public String getQuote_PSG_dark_disk() {
            return quote_PSG_dark_disk;
        }

        public void setQuote_PSG_dark_disk(String quote_PSG_dark_disk) {
            this.quote_PSG_dark_disk = quote_PSG_dark_disk;
        }

        public String getQuote_TGM_dark_disk() {
            return quote_TGM_dark_disk;
        }

        public void setQuote_TGM_dark_disk(String quote_TGM_dark_disk) {
            this.quote_TGM_dark_disk = quote_TGM_dark_disk;
        }

        public String getReglinksite() {
            return reglinksite;
        }

        public void setReglinksite(String reglinksite) {
            this.reglinksite = reglinksite;
        }

        public String getSharingPictures() {
            return SharingPictures;
        }

        public void setSharingPictures(String SharingPictures) {
            this.SharingPictures = SharingPictures;
        }

        public String getSharingUrl() {
            return SharingUrl;
        }

        public void setSharingUrl(String SharingUrl) {
            this.SharingUrl = SharingUrl;
        }

        public int getSupportFutures() {
            return supportFutures;
        }

        public void setSupportFutures(int supportFutures) {
            this.supportFutures = supportFutures;
        }

        public String getTrade_chat() {
            return trade_chat;
        }

        public void setTrade_chat(String trade_chat) {
            this.trade_chat = trade_chat;
        }

        public int getUseDarkPackage() {
            return UseDarkPackage;
        }

        public void setUseDarkPackage(int UseDarkPackage) {
            this.UseDarkPackage = UseDarkPackage;
        }

        /**
         * Three single-letter string fields with plain accessors; each defaults to null.
         */
        public static class PhonelistBean {
            public String A;
            public String E;
            public String N;

            public PhonelistBean() {
            }

            public String getA() {
                return A;
            }

            public void setA(String A) {
                this.A = A;
            }

            public String getE() {
                return E;
            }

            public void setE(String E) {
                this.E = E;
            }

            public String getN() {
                return N;
            }

            public void setN(String N) {
                this.N = N;
            }
        }
    }
}
