/*
 * Models the new-stock home page as plain beans. The response's data holds three typed row lists
 * (applystocks, listingstocks and listedstocks) alongside summary strings such as companies,
 * total, rank, darkMarketRise and firsDayRise. All three row types reuse the ipoprice
 * floor/ceiling bean nested in ApplystocksBean, but they differ in field types and accessors. For
 * example, leftdays is a String in ApplystocksBean and an int in the other two, and some fields
 * have only a public field, some only a getter, and some a getter and setter. Values are kept
 * exactly as set, with no conversion, and every list stays null until assigned.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新股首页
 */
public class ResponseNewStockHomePage extends BaseResponseBean {
    /**
     * Holds all of the page content. It stays null until set, so getData can return null and
     * callers must check it before reading any list.
     */
    public DataBean data;
    /**
     * This elapsedMilliseconds is separate from DataBean.elapsedMilliseconds. Both are strings,
     * and neither is filled from the other.
     */
    public String elapsedMilliseconds;

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The page body: a no-argument constructor, public fields and plain accessors. Every String
     * field is null until set.
     */
    public static class DataBean {
        public ArrayList<ApplystocksBean> applystocks;
        public String companies;
        public String darkMarketRise;
        /**
         * data and list are plain strings here. They are unrelated to the typed lists below, and
         * nothing in this class splits or parses them.
         */
        public String data;
        public String elapsedMilliseconds;
        /**
         * The field and its accessors getFirsDayRise and setFirsDayRise all keep this spelling, so
         * callers must use it as it stands.
         */
        public String firsDayRise;
        public String graycount;
        public String list;
        /**
         * listedstocks and listingstocks hold different row types with different accessors, so a
         * row cannot be moved from one list to the other as is.
         */
        public ArrayList<ListedstocksBean> listedstocks;
        public ArrayList<ListingstocksBean> listingstocks;
        public String messageRecord;
        public String modifyTime;
        public String nameCn;
        public String nameEn;
        public String rank;
        public String total;

        public DataBean() {
        }

        public ArrayList<ApplystocksBean> getApplystocks() {
            return applystocks;
        }

        public void setApplystocks(ArrayList<ApplystocksBean> applystocks) {
            this.applystocks = applystocks;
        }

        public String getCompanies() {
            return companies;
        }

        public void setCompanies(String companies) {
            this.companies = companies;
        }

        public String getDarkMarketRise() {
            return darkMarketRise;
        }

        public void setDarkMarketRise(String darkMarketRise) {
            this.darkMarketRise = darkMarketRise;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getElapsedMilliseconds() {
            return elapsedMilliseconds;
        }

        public void setElapsedMilliseconds(String elapsedMilliseconds) {
            this.elapsedMilliseconds = elapsedMilliseconds;
        }

        public String getFirsDayRise() {
            return firsDayRise;
        }

        public void setFirsDayRise(String firsDayRise) {
            this.firsDayRise = firsDayRise;
        }

        public String getGraycount() {
            return graycount;
        }

        public void setGraycount(String graycount) {
            this.graycount = graycount;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public ArrayList<ListedstocksBean> getListedstocks() {
            return listedstocks;
        }

        public void setListedstocks(ArrayList<ListedstocksBean> listedstocks) {
            this.listedstocks = listedstocks;
        }

        public ArrayList<ListingstocksBean> getListingstocks() {
            return listingstocks;
        }

        public void setListingstocks(ArrayList<ListingstocksBean> listingstocks) {
            this.listingstocks = listingstocks;
        }

        public String getMessageRecord() {
            return messageRecord;
        }

        public void setMessageRecord(String messageRecord) {
            this.messageRecord = messageRecord;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * A subscription-list row. Because it implements Serializable, its non-transient ipoprice
         * field must stay Serializable too. Otherwise Java serialization of a row throws
         * NotSerializableException whenever ipoprice is non-null.
         */
        public static class ApplystocksBean implements Serializable {
            /**
             * minimumcapital, leftdays and ipopricing have getters only, so they are set through
             * their public fields. leftdays is a String here, so an unset value reads null rather
             * than 0.
             */
            public String getMinimumcapital() {
                return minimumcapital;
            }

            public String getLeftdays() {
                return leftdays;
            }

            public String getIpopricing() {
                return ipopricing;
            }

            public String code;
            public String currency;
            public IpopriceBean ipoprice;
            /** 1: an IPO, 0: a follow-on offering. */
            public int is_ipo;
            /** 1: subscribable through the broker's e-IPO. */
            public int isEiio;
            /** 1: also listed as an A share; 1: traded in the grey market; 1: a re-listing. */
            public int isAHStock;
            public int is_pink;
            public int relisted;
            /** Times subscribed so far, sponsors and bookrunners (separated by commas). */
            public String subscribedActual;
            public String sponsors;
            public String bookrunners;
            public String name;
            public String resultdate;
            public String minimumcapital;
            /**
             * isdarkpools is read through isIsdarkpools (the "is" prefix is added to the field
             * name) and has no setter in this class.
             */
            public boolean isdarkpools;
            public String leftdays;
            public String ipopricing;

            public boolean isIsdarkpools() {
                return isdarkpools;
            }

            public ApplystocksBean() {
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public IpopriceBean getIpoprice() {
                return ipoprice;
            }

            public void setIpoprice(IpopriceBean ipoprice) {
                this.ipoprice = ipoprice;
            }

            /**
             * Returns the raw int. The field comments give the meaning of 1 and 0, but any other
             * value passes through unchecked, and an unset field reads 0.
             */
            public int getIs_ipo() {
                return is_ipo;
            }

            public void setIs_ipo(int is_ipo) {
                this.is_ipo = is_ipo;
            }

            public int getIsEiio() {
                return isEiio;
            }

            public void setIsEiio(int isEiio) {
                this.isEiio = isEiio;
            }

            /**
             * Getters only. The comma-separated sponsors and bookrunners come back as one unsplit
             * string, so callers must split them themselves.
             */
            public String getSubscribedActual() {
                return subscribedActual;
            }

            public String getSponsors() {
                return sponsors;
            }

            public String getBookrunners() {
                return bookrunners;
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

            /**
             * The IPO price range as ceiling and floor strings. ListedstocksBean and
             * ListingstocksBean use this same type for their ipoprice, so changing it affects all
             * three lists.
             */
            public static class IpopriceBean implements Serializable {
                public String ceiling;
                public String floor;

                public IpopriceBean() {
                }

                public String getCeiling() {
                    return ceiling;
                }

                public void setCeiling(String ceiling) {
                    this.ceiling = ceiling;
                }

                public String getFloor() {
                    return floor;
                }

                public void setFloor(String floor) {
                    this.floor = floor;
                }
            }
        }

        /**
         * A listed-stock row. Unlike ApplystocksBean, it is not Serializable. Its leftdays and
         * isEiio are ints, so a row whose values were never set reads 0 for both, where the
         * subscription row's String leftdays would read null.
         */
        public static class ListedstocksBean {
            public String minimumcapital;
            public boolean isdarkpools;
            public int leftdays;
            public ApplystocksBean.IpopriceBean ipoprice;
            public String subscribed;
            public int isEiio;

            public String getMinimumcapital() {
                return minimumcapital;
            }

            public boolean isIsdarkpools() {
                return isdarkpools;
            }

            public int getLeftdays() {
                return leftdays;
            }

            /**
             * cumulativechg and ipopricing have getters but no setters, so they are written only
             * through their public fields.
             */
            public String getCumulativechg() {
                return cumulativechg;
            }

            public ApplystocksBean.IpopriceBean getIpoprice() {
                return ipoprice;
            }

            public String getIpopricing() {
                return ipopricing;
            }

            public int getIsEiio() {
                return isEiio;
            }

            /**
             * code, name and resultdate are the only fields of this row with setters as well as
             * getters.
             */
            public String code;
            public String name;
            public String resultdate;
            public String listeddate;
            /** Last price, its cumulative change (%) from the IPO price, the IPO price, previous close. */
            public String prices;
            public String cumulativechg;
            public String ipopricing;
            public String prevclose;
            /** 1: also listed as an A share; 1: traded in the grey market. */
            public int isAHStock;
            public int is_pink;

            public ListedstocksBean() {
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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
        }

        /**
         * A row of the listings list, with the same ipoprice type as the other rows and an int
         * leftdays that reads 0 when unset.
         */
        public static class ListingstocksBean {
            public String minimumcapital;
            public int leftdays;
            public String listeddate;
            public int isEiio;

            public String getMinimumcapital() {
                return minimumcapital;
            }

            public int getLeftdays() {
                return leftdays;
            }

            public String getListeddate() {
                return listeddate;
            }

            public ApplystocksBean.IpopriceBean getIpoprice() {
                return ipoprice;
            }

            public String getIpopricing() {
                return ipopricing;
            }

            public int getIsEiio() {
                return isEiio;
            }

            public String code;
            public boolean isdarkpools;
            /** 1: also listed as an A share; 1: traded in the grey market. */
            public int isAHStock;
            public int is_pink;
            /** The allotment status text, when results are out. */
            public String IPO_Status;
            /** Final offer price, or the price range while it is not fixed; shares per lot. */
            public String ipopricing;
            public ApplystocksBean.IpopriceBean ipoprice;
            /**
             * lotsize and IPO_Status have no accessors, so only direct field access reads or
             * writes them. lotsize reads 0 when never set, and IPO_Status reads null.
             */
            public int lotsize;
            public String name;
            public String resultdate;

            public ListingstocksBean() {
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Unlike the other two row types, isdarkpools here has a setter as well as the
             * isIsdarkpools getter.
             */
            public boolean isIsdarkpools() {
                return isdarkpools;
            }

            public void setIsdarkpools(boolean isdarkpools) {
                this.isdarkpools = isdarkpools;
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
        }
    }
}
