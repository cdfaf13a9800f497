/*
 * Models the SPAC page as a DataBean of six lists, one per stage, each holding small beans of
 * code, name and stage-specific text. Beside data, the same object carries two more lists. The
 * latest listing-application rows reuse ResponseNewStockTable's TableBean, so changing that class
 * also changes what this page holds. A stage list that is never assigned is null, and the stage
 * beans have getters only, so their fields are set by direct assignment.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The Hong Kong SPAC page (F10Service/NewStocksHomeSpac): SPACs subscribing and waiting to list,
 * and those listed, after a de-SPAC announcement, after the merger and after liquidation. The page
 * keeps its sections (mRecylVItemData) and the latest listing applications
 * (mExpandZuiXingDiBiaoData) on the same object.
 */
public class ResponseNewStockSPACHomePage extends BaseResponseBean {
    public DataBean data;
    /**
     * Both lists keep the m prefix in their accessor names (getmRecylVItemData,
     * setmExpandZuiXingDiBiaoData) and stay null until set.
     */
    public List<RecylVItemBean> mRecylVItemData;
    /**
     * Rows share ResponseNewStockTable's TableBean type, including its isShowExtend flag, which
     * starts false on each new row.
     */
    public List<ResponseNewStockTable.DataBean.TableBean> mExpandZuiXingDiBiaoData;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RecylVItemBean> getmRecylVItemData() {
        return mRecylVItemData;
    }

    public void setmRecylVItemData(List<RecylVItemBean> mRecylVItemData) {
        this.mRecylVItemData = mRecylVItemData;
    }

    public List<ResponseNewStockTable.DataBean.TableBean> getmExpandZuiXingDiBiaoData() {
        return mExpandZuiXingDiBiaoData;
    }

    public void setmExpandZuiXingDiBiaoData(List<ResponseNewStockTable.DataBean.TableBean> mExpandZuiXingDiBiaoData) {
        this.mExpandZuiXingDiBiaoData = mExpandZuiXingDiBiaoData;
    }

    /** A section of the page: its title, its kind (1 the pre-listing block) and whether it is open. */
    public static class RecylVItemBean {
        public String name;
        public int itemType;
        public boolean showGoMaoIcon;
        /**
         * open starts true, so each new section shows expanded until setOpen(false) is called.
         * showGoMaoIcon starts false, and itemType starts 0, which is not the pre-listing kind 1.
         */
        public boolean open = true;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isShowGoMaoIcon() {
            return showGoMaoIcon;
        }

        public void setShowGoMaoIcon(boolean showGoMaoIcon) {
            this.showGoMaoIcon = showGoMaoIcon;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }

    /**
     * Has getters but no setters. Each list stays null until assigned, so a stage that was not
     * sent reads as null while a stage sent with no rows is an empty list.
     */
    public static class DataBean {
        public List<ApplystocksBean> applystocks;
        public List<ListingstocksBean> listingstocks;
        /**
         * Holds ListedstocksBean rows, the same element type a listed-stock list would use, so the
         * field's name and its element type's name differ.
         */
        public List<ListedstocksBean> aftlistedstocks;
        public List<AftAnnouncementBean> aftannouncement;
        public List<AftMergerBean> aftmerger;
        public List<AftLiquidationBean> aftliquidation;

        public List<ApplystocksBean> getApplystocks() {
            return applystocks;
        }

        public List<ListingstocksBean> getListingstocks() {
            return listingstocks;
        }

        public List<ListedstocksBean> getAftlistedstocks() {
            return aftlistedstocks;
        }

        public List<AftAnnouncementBean> getAftannouncement() {
            return aftannouncement;
        }

        /**
         * A second getter for aftannouncement, spelled with a capital A; both return the same
         * list, so code may use either spelling.
         */
        public List<AftAnnouncementBean> getAftAnnouncement() {
            return aftannouncement;
        }

        public List<AftMergerBean> getAftmerger() {
            return aftmerger;
        }

        public List<AftLiquidationBean> getAftliquidation() {
            return aftliquidation;
        }

        /** A SPAC subscribing: lot money, subscription end, sponsors and promoters. */
        public static class ApplystocksBean {
            public String code;
            public String name;
            public String minimumcapital;
            /**
             * enddate and minimumcapital are text, so a countdown to the subscription end or a
             * comparison of lot money must parse them first.
             */
            public String enddate;
            public String sponsors;
            public String promoter;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getMinimumcapital() {
                return minimumcapital;
            }

            public String getEnddate() {
                return enddate;
            }

            public String getSponsors() {
                return sponsors;
            }

            public String getPromoter() {
                return promoter;
            }
        }

        /** A SPAC waiting to list: lot money and result date. */
        public static class ListingstocksBean {
            public String code;
            public String name;
            public String minimumcapital;
            public String resultdate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getMinimumcapital() {
                return minimumcapital;
            }

            public String getResultdate() {
                return resultdate;
            }
        }

        /** A listed SPAC: last and previous price, change since listing, listing date. */
        public static class ListedstocksBean {
            public String code;
            public String name;
            /**
             * The last price is named prices, not price. It, prevclose and cumulativechg are all
             * text, so any change computed from them needs parsing.
             */
            public String prices;
            public String prevclose;
            public String cumulativechg;
            public String listeddate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getPrices() {
                return prices;
            }

            public String getPrevclose() {
                return prevclose;
            }

            public String getCumulativechg() {
                return cumulativechg;
            }

            public String getListeddate() {
                return listeddate;
            }
        }

        /** A SPAC that announced its merger target, and when. */
        public static class AftAnnouncementBean {
            public String code;
            public String name;
            public String acquisitionTarget;
            public String acquisitionAnnounceDate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getAcquisitionTarget() {
                return acquisitionTarget;
            }

            public String getAcquisitionAnnounceDate() {
                return acquisitionAnnounceDate;
            }
        }

        /** A SPAC merged: the target's valuation, the PIPE part (%), the merger's date. */
        public static class AftMergerBean {
            public String code;
            public String name;
            public String targetValuation;
            /**
             * pipePercent and targetValuation are text and are not parsed or range-checked here.
             */
            public String pipePercent;
            public String acquisitionFinishDate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getTargetValuation() {
                return targetValuation;
            }

            public String getPipePercent() {
                return pipePercent;
            }

            public String getAcquisitionFinishDate() {
                return acquisitionFinishDate;
            }
        }

        /** A SPAC liquidated: its listing and liquidation dates. */
        public static class AftLiquidationBean {
            public String code;
            public String name;
            public String listeddate;
            /**
             * Both liquidationDate and listeddate are text, so the time between them needs both
             * parsed.
             */
            public String liquidationDate;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getListeddate() {
                return listeddate;
            }

            public String getLiquidationDate() {
                return liquidationDate;
            }
        }
    }
}
