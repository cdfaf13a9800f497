/*
 * Typed model of the new-stock issue reply. DataBean holds two lists of name/value rows: one for
 * the issue facts and one for the institutions. Each getter returns the stored list itself. Both
 * row classes have the same two string fields, so code that reads only name and value can render
 * either list.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/NewStockBriefNew as the A-share issue page reads it: the issue information
 * and the institutions, each a list of name/value rows.
 */
public class ResponseNewStockIssue extends BaseResponseBean {
    /**
     * Stays null unless set, so callers must check it before reading either list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<IssuanceinfoBean> issuanceinfo;
        public List<InstitutioninfoBean> institutioninfo;

        public List<IssuanceinfoBean> getIssuanceinfo() {
            return issuanceinfo;
        }

        public List<InstitutioninfoBean> getInstitutioninfo() {
            return institutioninfo;
        }

        public static class IssuanceinfoBean {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class InstitutioninfoBean {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
