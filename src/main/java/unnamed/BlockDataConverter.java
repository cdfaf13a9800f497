package unnamed;

import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;
import com.velverio.market.service.market.response.ResponseTeSeBlockRank;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a block ranking answer (/jybapp/price/blocks_rank) into the sector cards' beans. Each row
 * is [block code, block name, block change %, leading stock code, leading stock name, its price,
 * its change %]; a row too short for the leading stock gets the block alone.
 */
public final class BlockDataConverter {

    private BlockDataConverter() {
    }

    public static ArrayList<MarketBlockItemBean> convert(ResponseTeSeBlockRank.DataDTO data) {
        ArrayList<MarketBlockItemBean> beans = new ArrayList<>();
        if (data == null || data.list == null) {
            return beans;
        }
        for (List<String> row : data.list) {
            if (row == null || row.size() < 3) {
                continue;
            }
            MarketBlockItemBean bean = new MarketBlockItemBean();
            bean.blockID = row.get(0);
            bean.blockName = row.get(1);
            bean.blockZDF = (float) JNumber.getDouble(row.get(2));
            if (row.size() >= 7) {
                bean.stockCode = row.get(3);
                bean.stockName = row.get(4);
                bean.stockXJ = (float) JNumber.getDouble(row.get(5));
                bean.stockZDF = (float) JNumber.getDouble(row.get(6));
            }
            beans.add(bean);
        }
        return beans;
    }

    /** The big chart's K-line tab for a chart type ("ol", "5_ol", "day", "week", "month", "minute"); others the time-sharing tab. */
    public static int getKLineCheckedId(String kLineType) {
        if ("5_ol".equals(kLineType)) {
            return com.ixnelia.quotes.R.id.rb_5fs;
        } else if ("day".equals(kLineType)) {
            return com.ixnelia.quotes.R.id.rb_rk;
        } else if ("week".equals(kLineType)) {
            return com.ixnelia.quotes.R.id.rb_zk;
        } else if ("month".equals(kLineType)) {
            return com.ixnelia.quotes.R.id.rb_yk;
        } else if ("minute".equals(kLineType)) {
            return com.ixnelia.quotes.R.id.rb_minute;
        }
        return com.ixnelia.quotes.R.id.rb_fs;
    }

    /** The chart type of a K-line tab (the reverse of getKLineCheckedId); other ids the time-sharing "ol". */
    public static String toKlineType(int checkedId) {
        if (checkedId == com.ixnelia.quotes.R.id.rb_5fs) {
            return "5_ol";
        } else if (checkedId == com.ixnelia.quotes.R.id.rb_rk) {
            return "day";
        } else if (checkedId == com.ixnelia.quotes.R.id.rb_zk) {
            return "week";
        } else if (checkedId == com.ixnelia.quotes.R.id.rb_yk) {
            return "month";
        } else if (checkedId == com.ixnelia.quotes.R.id.rb_minute) {
            return "minute";
        }
        return "ol";
    }
}
