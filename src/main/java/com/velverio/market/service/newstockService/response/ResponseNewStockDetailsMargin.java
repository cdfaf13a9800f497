/*
 * Holds a new stock's margin data as plain beans. The response's data carries summary strings
 * (raisemoney, subscribed, totalmargin, modifytime) and a margininfo list. Each MargininfoBean
 * holds its own rate, ratingagency and latedmargin, a historyList of earlier latedmargin values
 * with their ModifyTime, and two lists of OtherMargininfoBean rows. Every field is public and most
 * also have a getter and setter, so callers may use either. No accessor validates, converts or
 * copies anything, so numbers and times stay the strings they were set to. Nothing initializes the
 * lists, so each stays null until assigned and readers must check before iterating.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a single DataBean. getData and setData read and replace the same public field, so a null
 * data means there is no margin section and callers must check it before going deeper.
 */
public class ResponseNewStockDetailsMargin extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This inner data string sits beside the typed fields and is read as response.data.data.
         * Nothing here parses it into margininfo or any other field.
         */
        public String data;
        public ArrayList<MargininfoBean> margininfo;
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

        public ArrayList<MargininfoBean> getMargininfo() {
            return margininfo;
        }

        public void setMargininfo(ArrayList<MargininfoBean> margininfo) {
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

        /**
         * One margin entry: the current change, latedmargin, rate and ratingagency, their
         * set-prefixed counterparts, an extend flag, a history of earlier values and two lists of
         * OtherMargininfoBean rows.
         */
        public static class MargininfoBean {
            public String change;
            public boolean extend;
            public ArrayList<HistoryListBean> historyList;
            public String latedmargin;
            /**
             * list and otherMargininfo share a row type but are separate lists, and neither is
             * filled from the other.
             */
            public ArrayList<OtherMargininfoBean> list;
            public ArrayList<OtherMargininfoBean> otherMargininfo;
            public String rate;
            public String ratingagency;
            /**
             * The fields setChange, setLatedmargin and setRatingagency are values of their own,
             * reached through getSetChange/setSetChange and the like. Note that setChange(String)
             * is the setter for change and never writes the setChange field.
             */
            public String setChange;
            public String setLatedmargin;
            public String setRatingagency;

            public MargininfoBean() {
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }

            /**
             * The boolean is read through getExtend rather than an is-prefixed getter, and it
             * reads false when never set.
             */
            public boolean getExtend() {
                return extend;
            }

            public void setExtend(boolean extend) {
                this.extend = extend;
            }

            public ArrayList<HistoryListBean> getHistoryList() {
                return historyList;
            }

            public void setHistoryList(ArrayList<HistoryListBean> historyList) {
                this.historyList = historyList;
            }

            public String getLatedmargin() {
                return latedmargin;
            }

            public void setLatedmargin(String latedmargin) {
                this.latedmargin = latedmargin;
            }

            public ArrayList<OtherMargininfoBean> getList() {
                return list;
            }

            public void setList(ArrayList<OtherMargininfoBean> list) {
                this.list = list;
            }

            public ArrayList<OtherMargininfoBean> getOtherMargininfo() {
                return otherMargininfo;
            }

            public void setOtherMargininfo(ArrayList<OtherMargininfoBean> otherMargininfo) {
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

            public String getSetChange() {
                return setChange;
            }

            public void setSetChange(String setChange) {
                this.setChange = setChange;
            }

            public String getSetLatedmargin() {
                return setLatedmargin;
            }

            public void setSetLatedmargin(String setLatedmargin) {
                this.setLatedmargin = setLatedmargin;
            }

            public String getSetRatingagency() {
                return setRatingagency;
            }

            public void setSetRatingagency(String setRatingagency) {
                this.setRatingagency = setRatingagency;
            }

            /**
             * One earlier latedmargin value and its ModifyTime. Unlike the rest of this file, the
             * fields are capitalized, and the accessors getLatedMargin and getModifyTime follow
             * that spelling.
             */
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

            /**
             * A row of the list and otherMargininfo lists. changeMargin has both a getter and a
             * setter, while rate, latedmargin and ratingagency have getters only, so those three
             * are written through their public fields.
             */
            public static class OtherMargininfoBean {
                public String changeMargin;
                public String rate;
                public String latedmargin;
                public String ratingagency;

                public String getRate() {
                    return rate;
                }

                public String getLatedmargin() {
                    return latedmargin;
                }

                public String getRatingagency() {
                    return ratingagency;
                }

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
