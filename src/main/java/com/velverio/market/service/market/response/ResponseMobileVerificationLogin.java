/*
 * Describes the reply to a phone-and-code log-in as public fields under data: uid, session,
 * profile, passport with its bound accounts, package data and un_selector. Nothing here checks or
 * fills them; callers read them directly.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of /jybapp/login/mobilelogin (log-in with a phone number and its SMS code): the same data
 * as a password log-in (uid, session, service package, passport with the bound accounts, profile)
 * and the markets the user left unselected.
 */
public class ResponseMobileVerificationLogin extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        public String uid;
        public String session;
        public ProfileBean profile;
        public PassportBean passport;
        /**
         * PkgData and MarketPowerList keep their capitalized spelling; keep it when editing, as an
         * unannotated field's name is what the reply's key is matched against.
         */
        public PkgDataBean PkgData;
        public List<String> un_selector;

        public static class ProfileBean {
            public String unn;
            public String head_url;
            public String lang;
        }

        public static class PkgDataBean {
            public int pl;
            public int pt;
            public int ggt;
            public String country_id;
            public List<String> mk;
            /**
             * Reuses the market power item type of ResponseUserServicePkgs, so a change there
             * changes this reply too.
             */
            public java.util.ArrayList<ResponseUserServicePkgs.MarketPowerListBean> MarketPowerList;
        }

        public static class PassportBean {
            public String ph;
            /**
             * The flags here are ints, not booleans, and read 0 when absent.
             */
            public int ph_verified;
            public String mail;
            public int mail_verified;
            public String un;
            public int has_pass;
            /**
             * The reply's key 3rd_bind starts with a digit and cannot be a Java field name, so
             * this annotation binds it to _3rd_bind; without it the bound accounts stay null.
             */
            @SerializedName("3rd_bind")
            public _$3rdBindBean _3rd_bind;

            /** The accounts of other platforms bound to this one: each one's uid and nickname. */
            public static class _$3rdBindBean {
                public FbBean fb;
                public HqBean hq;
                public QqBean qq;
                public SimulatetradeBean simulatetrade;
                public TradeBean trade;
                public TXZBean txz;
                public WbBean wb;
                public WxBean wx;

                /**
                 * Each platform class below extends Bound and adds nothing, so every bound account
                 * carries only uid and unn; a new platform needs a subclass and a field named as
                 * its key.
                 */
                public static class Bound {
                    public String uid;
                    public String unn;
                }

                public static class FbBean extends Bound {
                }

                public static class HqBean extends Bound {
                }

                public static class QqBean extends Bound {
                }

                public static class SimulatetradeBean extends Bound {
                }

                public static class TradeBean extends Bound {
                }

                public static class TXZBean extends Bound {
                }

                public static class WbBean extends Bound {
                }

                public static class WxBean extends Bound {
                }
            }
        }
    }
}
