package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.velverio.market.service.market.response.ResponseStockRepurchaseList;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockHkBuyBackActivityItemBinding;
import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

import java.util.List;

/**
 * The buy-back table's rows of StockF10BuyBackAndChangeActivity (the first commit has no copy):
 * per buy-back day the highest price, then in the row's horizontal scroller the amount, the shares
 * bought, the day bought, the day announced, the shares bought back so far and their part of the
 * issued shares, in the order of MarketTitles.getDetailTitles' buy-back titles. Written after its
 * sibling StockHKChangeMoreAdapter.
 */
public class StockBuyBackAdapter extends BaseAdapter {
    public Context context;
    public boolean changeMode;
    public List buyBacks;
    public BuyBackListener buyBackListener;

    public StockBuyBackAdapter(Context context, boolean changeMode, List buyBacks) {
        this.context = context;
        this.changeMode = changeMode;
        this.buyBacks = buyBacks;
    }

    public void setBuyBackListener(BuyBackListener buyBackListener) {
        this.buyBackListener = buyBackListener;
    }

    public void setDataList(List buyBacks) {
        this.buyBacks = buyBacks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buyBacks == null ? 0 : buyBacks.size();
    }

    @Override
    public Object getItem(int position) {
        return buyBacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        StockHkBuyBackActivityItemBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_hk_buy_back_activity_item, parent, false);
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.setChangeMode(BaseConfig.isEn());
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }
        ResponseStockRepurchaseList.StockRepurchaseListRtVOS info = (ResponseStockRepurchaseList.StockRepurchaseListRtVOS) buyBacks.get(position);
        binding.tvName.setText(text(info.highestPrice));
        binding.tvPrice.setText(TextUtils.isEmpty(info.repurchaseAmount) ? "--" : ReportBase.FormatBigNumKeepTwo(info.repurchaseAmount, false, "", context));
        binding.tvChange.setText(TextUtils.isEmpty(info.repurchaseShares) ? "--" : ReportBase.FormatBigNumKeepTwo(info.repurchaseShares, false, "", context));
        binding.tvVolume.setText(date(info.repurchaseDate));
        binding.tvAmount.setText(date(info.announcementDate));
        binding.tvHigh.setText(TextUtils.isEmpty(info.cumulativeShares) ? "--" : ReportBase.FormatBigNumKeepTwo(info.cumulativeShares, false, "", context));
        binding.tvLow.setText(TextUtils.isEmpty(info.cumulativeRatio) ? "--" : info.cumulativeRatio + "%");
        if (buyBackListener != null) {
            buyBackListener.onScrollViewReady(binding.stockhkScrollView);
        }
        return view;
    }

    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    private static String date(String value) {
        return TextUtils.isEmpty(value) ? "--" : value.replace("-", "/");
    }

    public interface BuyBackListener {
        /** A row's horizontal scroller is laid out (the screen keeps it in step with the header). */
        void onScrollViewReady(StockHKMyCHScrollView scrollView);
    }
}
