package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.List;

public class ResponseNewStockDetailsMargin extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String data;
        public MargininfoBean margininfo;
        public String modifytime;
        public String raisemoney;
        public String subscribed;
        public String totalmargin;

        public DataBean() {
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public MargininfoBean getMargininfo() {
            return margininfo;
        }

        public void setMargininfo(MargininfoBean margininfo) {
            this.margininfo = margininfo;
        }

        public String getModifytime() {
            return modifytime;
        }

        public void setModifytime(String modifytime) {
            this.modifytime = modifytime;
        }

        public String getRaisemoney() {
            return raisemoney;
        }

        public void setRaisemoney(String raisemoney) {
            this.raisemoney = raisemoney;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public String getTotalmargin() {
            return totalmargin;
        }

        public void setTotalmargin(String totalmargin) {
            this.totalmargin = totalmargin;
        }

        public static class MargininfoBean {
            public String change;
            public String extend;
            public List<HistoryListBean> historyList;
            public String latedmargin;
            public String list;
            public OtherMargininfoBean otherMargininfo;
            public String rate;
            public String ratingagency;

            public MargininfoBean() {
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public String getExtend() {
                return extend;
            }

            public void setExtend(String extend) {
                this.extend = extend;
            }

            public List<HistoryListBean> getHistoryList() {
                return historyList;
            }

            public void setHistoryList(List<HistoryListBean> historyList) {
                this.historyList = historyList;
            }

            public String getLatedmargin() {
                return latedmargin;
            }

            public void setLatedmargin(String latedmargin) {
                this.latedmargin = latedmargin;
            }

            public String getList() {
                return list;
            }

            public void setList(String list) {
                this.list = list;
            }

            public OtherMargininfoBean getOtherMargininfo() {
                return otherMargininfo;
            }

            public void setOtherMargininfo(OtherMargininfoBean otherMargininfo) {
                this.otherMargininfo = otherMargininfo;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getRatingagency() {
                return ratingagency;
            }

            public void setRatingagency(String ratingagency) {
                this.ratingagency = ratingagency;
            }

            public static class HistoryListBean {
                public String LatedMargin;
                public String ModifyTime;

                public HistoryListBean() {
                }

                public String getLatedMargin() {
                    return LatedMargin;
                }

                public void setLatedMargin(String LatedMargin) {
                    this.LatedMargin = LatedMargin;
                }

                public String getModifyTime() {
                    return ModifyTime;
                }

                public void setModifyTime(String ModifyTime) {
                    this.ModifyTime = ModifyTime;
                }
            }

            public static class OtherMargininfoBean {
                public String changeMargin;

                public OtherMargininfoBean() {
                }

                public String getChangeMargin() {
                    return changeMargin;
                }

                public void setChangeMargin(String changeMargin) {
                    this.changeMargin = changeMargin;
                }
            }
        }
    }
}
