package com.ixnelia.quotes.institution.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of the industries of an institution's 13F holdings (GET /us13ftrack/us13f/getIndustryList
 * ?institutionId=): the holdings page's industry filter.
 */
public class ResponseF13IndustryList extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public List<IndustryListbean> industryList;

        public static class IndustryListbean {
            public String name;
            /** The industry's code (HK /shareholder/institutionIndustryList), sent back as the holdings' filter. */
            public String industryCode;

            public IndustryListbean() {
            }

            /** The HK holdings tab's "all industries" entry (empty code: no filter). */
            public IndustryListbean(String name, String industryCode) {
                this.name = name;
                this.industryCode = industryCode;
            }

            public String getName() {
                return name;
            }
        }
    }
}
