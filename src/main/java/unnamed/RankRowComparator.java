/*
 * Orders ranking rows (CommonRankRowUnit) by one field chosen through sortType, either ascending
 * or descending. Types 0, 1, 4 and 5 compare a float field, type 2 compares the m_ssr string, and
 * type 3 or any other value compares m_xj.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;

import java.util.Comparator;

public class RankRowComparator implements Comparator {
    public boolean ascending = true;
    public int sortType = 0;//0、1、4、5 按对应数值字段排序，2 按 m_ssr 字符串排序，其余按 m_xj 排序


    /**
     * Only 1 means ascending; any other value, such as 0 or -1, gives descending.
     */
    public RankRowComparator(int ascending, int sectionSortType) {
        if (ascending == 1) {
            this.ascending = true;
        } else {
            this.ascending = false;
        }
        sortType = sectionSortType;
    }

    @Override
    public int compare(Object o1, Object o2) {
        float dvalue1 = 0;
        float dvalue2 = 0;
        String str1 = "";
        String str2 = "";
        // These m_xj values are what type 3 and any value outside 0 to 5 end up comparing. Both
        // arguments must be CommonRankRowUnit, or the cast throws ClassCastException.
        dvalue1 = ((CommonRankRowUnit) o1).m_xj;
        dvalue2 = ((CommonRankRowUnit) o2).m_xj;
        str1 = ((CommonRankRowUnit) o1).m_ssr;
        str2 = ((CommonRankRowUnit) o2).m_ssr;

        //整理sort方式
        switch (sortType) {
            case 0:
                dvalue1 = ((CommonRankRowUnit) o1).m_apzf;
                dvalue2 = ((CommonRankRowUnit) o2).m_apzf;
                break;
            case 1:
                dvalue1 = ((CommonRankRowUnit) o1).m_srzf;
                dvalue2 = ((CommonRankRowUnit) o2).m_srzf;
                break;
            case 2:
                // String order is lexicographic by compareTo; descending returns the opposite sign
                // instead of swapping the arguments.
                if (ascending) {
                    if (str1.compareTo(str2) > 0) return 1;
                    if (str1.compareTo(str2) < 0) return -1;
                    return 0;
                } else {
                    if (str1.compareTo(str2) > 0) return -1;
                    if (str1.compareTo(str2) < 0) return 1;
                    return 0;
                }
            case 3:
                break;
            case 4:
                dvalue1 = ((CommonRankRowUnit) o1).m_zdf;
                dvalue2 = ((CommonRankRowUnit) o2).m_zdf;
                break;
            case 5:
                dvalue1 = ((CommonRankRowUnit) o1).m_syl;
                dvalue2 = ((CommonRankRowUnit) o2).m_syl;
                break;
        }

        // Descending swaps the arguments rather than negating the result. For example, 1.5 against
        // 2.0 gives a negative value ascending (1.5 first) and a positive value descending (2.0
        // first). Float.compare also gives NaN a fixed place in the order.
        if (ascending) {
            return Float.compare(dvalue1, dvalue2);
        } else {
            return Float.compare(dvalue2, dvalue1);
        }
    }

}
