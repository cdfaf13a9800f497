/*
 * Holds today's fund flow by order size: MF_IN and MF_OUT are lists whose i-th entry carries only
 * the key "i", so each entry is a FlowBean with four fields, one of them set. For example, the
 * large-order inflow is MF_IN.get(1).get_$1(), and MF_IN.get(1).get_$0() is null.
 */
package com.velverio.market.service.stockSocket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 今日资金流向应答（pkgtype {@code RDSPkgTypeMethods.RDS_FUND_FLOW}）
 * <pre>
 * {"pkgtype":"ItemFundFlow","verify":"..","stext":{"MF_IN":[{"0":".."},{"1":".."},{"2":".."},{"3":".."}],
 *   "MF_OUT":[{"0":".."},{"1":".."},{"2":".."},{"3":".."}]}}
 * </pre>
 * 第 i 项只带键 "i"（0 超大单、1 大单、2 中单、3 小单）。
 */
public class RDSTodayFundFlowResponse extends BaseRDSResponse {

    private StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        private List<MFINBean> MF_IN;
        private List<MFOUTBean> MF_OUT;

        public List<MFINBean> getMF_IN() {
            return MF_IN;
        }

        public List<MFOUTBean> getMF_OUT() {
            return MF_OUT;
        }

        /**
         * MFINBean and MFOUTBean add nothing to FlowBean; they only give the two lists distinct
         * element types.
         */
        public static class MFINBean extends FlowBean {
        }

        public static class MFOUTBean extends FlowBean {
        }

        public static class FlowBean {
            /**
             * Digits cannot name a Java field, so each key "0" to "3" is bound by SerializedName;
             * the three keys an entry lacks leave their fields null.
             */
            @SerializedName("0")
            private String _$0;
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            public String get_$0() {
                return _$0;
            }

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }
        }
    }
}
