/*
 * Shows swipeable share cards in a ViewPager, with four type buttons and four dot indicators that
 * follow the selected page. Share sends a bitmap of the current card to the presenter. onCreate
 * inflates the card views before the listeners are set, because the pager adapter returns those
 * same views. The share account bean from the intent is stored in ShareAccountHolder. currentPage
 * is shared state: selectTab writes it and getShareBitMap reads it to choose what to capture.
 */
package com.fennoto.module.tradeassets;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.databinding.TradecommShareTypeProfitandlossBinding;
import com.fennoto.module.tradeassets.databinding.TradecommShareTypeStocklistBinding;
import com.fennoto.module.tradeassets.databinding.TradecommStockShareActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssetsPresenterFactory;
import unnamed.HoldingShareView;
import unnamed.ScreenshotCallback;
import unnamed.ShareAccountHolder;
import unnamed.ShareCardStyle;

/**
 * 仓位页-截图分享页面
 */
public class CommTradeStockShareActivity extends TradeBaseActivity implements HoldingShareView,View.OnClickListener {
    public TradecommStockShareActivityBinding binding;
    public ScreenshotCallback sharer;
    /**
     * Styles per card type. Their bgColor, when non-zero, repaints the root background on page
     * change.
     */
    public ShareCardStyle profitLossStyle;
    public ShareCardStyle stockListStyle;
    public ShareCardStyle totalTradeStyle;

    public View spareProfitLossView;
    public View profitLossView;
    public View stockListView;
    public View thirdProfitLossView;

    public TradecommShareTypeProfitandlossBinding spareProfitLossBinding;
    public TradecommShareTypeProfitandlossBinding profitLossBinding;
    public TradecommShareTypeStocklistBinding stockListBinding;
    public TradecommShareTypeProfitandlossBinding thirdProfitLossBinding;

    /**
     * The dot indicator views, ordered by page index; selectTab relies on that order.
     */
    public List pageViews = new ArrayList<>();

    /**
     * Written only by selectTab, so it follows both swipes and button taps.
     */
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.tradecomm_stock_share_activity);
        // The activity is passed as the HoldingShareView, so the presenter can call back into it.
        sharer = AssetsPresenterFactory.createHoldingSharePresenter(context, this);
        initView();
        // The intent must carry a "shareData" bundle; otherwise getBundleExtra returns null and
        // this chained call throws.
        ShareAccountHolder.set(getIntent().getBundleExtra("shareData").getSerializable("ShareAccountBean"));
        // Comes after initView, because the adapter set here returns the views inflated there.
        initListeners();
    }

    /**
     * Starts from the whole pager and narrows to the current card's capture area when that card's
     * binding exists. For example, currentPage 2 with a stock list binding captures
     * stockListBinding.shotLayout instead of the pager.
     */
    public Bitmap getShareBitMap() {
        ViewGroup view  = binding.viewpager;
        if(currentPage == 0){
            // no view is created for page 0
            throw new NullPointerException();
        }else if(currentPage == 1){
            if(profitLossBinding != null){
                view = profitLossBinding.rlMainbg;
            }
        }else if(currentPage == 2){
            if(stockListBinding != null){
                view = stockListBinding.shotLayout;
            }
        }else if(currentPage == 3){
            if(thirdProfitLossBinding != null){
                view = thirdProfitLossBinding.rlMainbg;
            }
        }

        return JImageUtil.getShotView(view);
    }

    private void initView() {
        IBarUtil.setStatusBarOnlyDayTheme(this, binding.tvStatusBar);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the adapter attaches the card views to the pager container
        // later.
        spareProfitLossView = inflater.inflate(R.layout.tradecomm_share_type_profitandloss, null);
        spareProfitLossBinding = DataBindingUtil.bind(spareProfitLossView);

        profitLossView = inflater.inflate(R.layout.tradecomm_share_type_profitandloss, null);
        profitLossBinding = DataBindingUtil.bind(profitLossView);

        stockListView = inflater.inflate(R.layout.tradecomm_share_type_stocklist, null);
        stockListBinding = DataBindingUtil.bind(stockListView);

        thirdProfitLossView = inflater.inflate(R.layout.tradecomm_share_type_profitandloss, null);
        thirdProfitLossBinding = DataBindingUtil.bind(thirdProfitLossView);

        // Dot order must match page order, since selectTab colours the dot at the same index as
        // the page.
        pageViews.add(binding.vDot0);
        pageViews.add(binding.vDot1);
        pageViews.add(binding.vDot2);
        pageViews.add(binding.vDot3);

    }

    private void setListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);

        binding.rlYingkuibili.setOnClickListener(this);
        binding.rlYingkuijine.setOnClickListener(this);
        binding.rlChicangliebiao.setOnClickListener(this);
        binding.rlChengjiaozonge.setOnClickListener(this);

        // A fixed count of four pages. Each page is backed by one pre-inflated view that is reused
        // whenever the page is instantiated again.
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as its key.
                return (arg0 == arg1);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if(position == 0){
                    // no view is created for page 0
                    throw new NullPointerException();
                }else if(position == 1){
                    // Detaches the shared view so it can be re-added later; a view cannot be added
                    // to a second parent while it still has one.
                    container.removeView(profitLossView);
                }else if(position == 2){
                    container.removeView(stockListView);
                }else if(position == 3){
                    container.removeView(thirdProfitLossView);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if(position == 1){
                    // Each card view is added to the container and also returned as its own key
                    // object.
                    container.addView(profitLossView, 0);
                    return profitLossView;
                }else if(position == 2){
                    container.addView(stockListView, 0);
                    return stockListView;
                }else if(position == 3 ) {
                    container.addView(thirdProfitLossView, 0);
                    return thirdProfitLossView;
                }
                // no view is created for page 0
                throw new NullPointerException();
            }
        });

        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
                if(i == 0){
                    // no view is created for page 0
                    throw new NullPointerException();
                }else if(i == 1){
                    // A bgColor of 0 is treated as unset, so the root keeps its previous
                    // background.
                    if(profitLossStyle.bgColor != 0){
                        binding.rlRoot.setBackgroundColor(profitLossStyle.bgColor);
                    }
                }else if(i == 2){
                    if(stockListStyle.bgColor != 0){
                        binding.rlRoot.setBackgroundColor(stockListStyle.bgColor);
                    }
                }else if(i == 3){
                    if(totalTradeStyle.bgColor != 0){
                        binding.rlRoot.setBackgroundColor(totalTradeStyle.bgColor);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewpager.setCurrentItem(0);

        selectTab(0);
    }

    /**
     * Records the page, then colours the dots: the matching dot gets the higher alpha (0xAA) and
     * the rest the lower one (0x60). Next it resets all four type buttons to the unselected look
     * and highlights the one for the page.
     */
    public final void selectTab(int i) {
        currentPage = i;

        for (int j = 0; j < pageViews.size(); j++) {
            if (j == i) {
                ((View)pageViews.get(i)).setBackgroundColor(0xAAFFFFFF);
            } else {
                ((View)pageViews.get(j)).setBackgroundColor(0x60FFFFFF);
            }
        }

        // Resetting every button first means only the branch below decides which button ends up
        // highlighted.
        binding.rlYingkuibili.setBackgroundResource(R.drawable.tradecomm_share_change_type_un_choose_bg);
        binding.imgyingkuibili.setBackgroundResource(R.drawable.tradecomm_yingkuibiliweixuanzhong);
        binding.tvYingkuibili.setTextColor(0x50FFFFFF);

        binding.rlYingkuijine.setBackgroundResource(R.drawable.tradecomm_share_change_type_un_choose_bg);
        binding.imgyingkuijine.setBackgroundResource(R.drawable.tradecomm_yingkuijineweixuanzhong);
        binding.tvYingkuijine.setTextColor(0x50FFFFFF);

        binding.rlChicangliebiao.setBackgroundResource(R.drawable.tradecomm_share_change_type_un_choose_bg);
        binding.imgchicangliebiao.setBackgroundResource(R.drawable.tradecomm_position_liebiao_unselect);
        binding.tvChicangliebiao.setTextColor(0x50FFFFFF);

        binding.rlChengjiaozonge.setBackgroundResource(R.drawable.tradecomm_share_change_type_un_choose_bg);
        binding.imgchengjiaozonge.setBackgroundResource(R.drawable.tradecomm_chengjiaozongeweixuanzhong);
        binding.tvChengjiaozonge.setTextColor(0x50FFFFFF);

        if(i == 0){
            // no view is created for page 0
            throw new NullPointerException();
        }else if(i == 1){
            // Page 1 maps to the rlYingkuijine button, page 2 to rlChicangliebiao and page 3 to
            // rlChengjiaozonge.
            binding.rlYingkuijine.setBackgroundResource(R.drawable.tradecomm_share_change_type_choose_bg);
            binding.imgyingkuijine.setBackgroundResource(R.drawable.tradecomm_yingkuijinexuanzhong);
            binding.tvYingkuijine.setTextColor(0xFFD8DDE3);
        }else if(i == 2){
            binding.rlChicangliebiao.setBackgroundResource(R.drawable.tradecomm_share_change_type_choose_bg);
            binding.imgchicangliebiao.setBackgroundResource(R.drawable.tradecomm_position_liebiao_select);
            binding.tvChicangliebiao.setTextColor(0xFFD8DDE3);
        }else if(i ==3){
            binding.rlChengjiaozonge.setBackgroundResource(R.drawable.tradecomm_share_change_type_choose_bg);
            binding.imgchengjiaozonge.setBackgroundResource(R.drawable.tradecomm_chengjiaozongexuanzhong);
            binding.tvChengjiaozonge.setTextColor(0xFFD8DDE3);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.ivBack.getId()) {
            this.finish();
        } else if (id == binding.ivShare.getId()) {
            // Shares only when a presenter was created, passing this activity and the bitmap of
            // the current card.
            if (sharer != null) {
                sharer.onCaptured(this, getShareBitMap());
            }
        } else if (id == binding.rlYingkuibili.getId()) {
            if (sharer != null) {
                // no view is created for page 0
                throw new NullPointerException();
            } else {
                binding.viewpager.setCurrentItem(0);
            }
        } else if (id == binding.rlYingkuijine.getId()) {
            if (sharer != null) {
                // no view is created for page 0
                throw new NullPointerException();
            } else {
                binding.viewpager.setCurrentItem(1);
            }
        } else if (id == binding.rlChicangliebiao.getId()) {
            // These two buttons move the pager directly, and the page-change listener then updates
            // the tabs and background.
            binding.viewpager.setCurrentItem(2);
        } else if (id == binding.rlChengjiaozonge.getId()) {
            binding.viewpager.setCurrentItem(3);
        }
    }

    /**
     * A public entry point that wraps setListener, called once from onCreate after initView.
     */
    public final void initListeners() {
        setListener();
    }
}
