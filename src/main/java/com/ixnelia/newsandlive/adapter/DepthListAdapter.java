/*
 * Lists news articles in a RecyclerView with title, source, formatted time, an optional thumbnail
 * and, on the "yanbao" page type only, up to three industry or concept tags. Data comes in through
 * updata, which replaces the list and redraws all rows. Row taps go to the registered
 * OnConceptNewsClickListener, while tag taps are handled inside the adapter by navigateToBlock,
 * which opens a block list or a stock ranking screen. Day or night colours are chosen from
 * MarketTabConfig.isNightSkin on every bind by applySkin, so changeSkins only has to redraw.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.DepthListFragmentItemBinding;
import com.ixnelia.newsandlive.bean.ResponseDepthCategoryList;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.MarketTabConfig;

public class DepthListAdapter extends RecyclerView.Adapter<DepthListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is zero before the first updata; elements must be
     * NewRtsVObean or the cast in onBindViewHolder throws.
     */
    public List items;
    public Context context;
    public OnConceptNewsClickListener listener;
    /**
     * Decides per bind whether the tag row is filled: only the exact value "yanbao" calls
     * bindConcepts.
     */
    public String pageType;

    public DepthListAdapter(Context context, String pageType) {
        this.items = new ArrayList();
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DepthListFragmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.depth_list_fragment_item, null, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DepthListFragmentItemBinding binding = (DepthListFragmentItemBinding) holder.getBinding();

        final ResponseDepthCategoryList.Databean.NewRtsVObean bean = (ResponseDepthCategoryList.Databean.NewRtsVObean) items.get(position);

        binding.o.setText(bean.title);

        // Read items take the grey colour in its night or day variant, unread ones the base colour
        // from the skin helper; both branches set a colour, so a recycled holder never keeps the
        // colour of its earlier row.
        if (bean.isReaded) {
            binding.o.setTextColor(MarketTabConfig.isNightSkin ?
                    context.getResources().getColor(R.color.night_base_gray_color) :
                    context.getResources().getColor(R.color.jyb_base_color_999));
        } else {
            ChangeSkinUtils.getInstance().setBase333Color(binding.o, MarketTabConfig.isNightSkin);
        }

        binding.m.setText(bean.source);

        String timeStr = JDate.setTime(bean.createTime);
        binding.n.setText(timeStr);

        // A null or empty thumb hides the image view so the row lays out without it; otherwise the
        // view is made visible again before loading, undoing a hide left by an earlier row in a
        // recycled holder.
        if (TextUtils.isEmpty(bean.thumb)) {
            binding.a.setVisibility(View.GONE);
        } else {
            binding.a.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, bean.thumb, binding.a);
        }

        // For any other page type the tag views are left as the layout or an earlier bind set
        // them.
        if ("yanbao".equals(pageType)) {
            bindConcepts(binding, bean.industryVOS, bean.conceptVOS);
        }

        // Runs after the tags are bound, so the tag texts and flags also get the current skin
        // colours.
        applySkin(binding);

        // The listener is read at tap time, so one set after binding still receives clicks.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(bean, view);
                }
            }
        });
    }

    /**
     * Sets the source and time text colours, the three tag text colours and flag drawables, and
     * the item and divider backgrounds; each call reads MarketTabConfig.isNightSkin again, so the
     * result follows the skin at bind time.
     */
    public final void applySkin(DepthListFragmentItemBinding binding) {
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(binding.m, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(binding.n, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(binding.j, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(binding.k, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(binding.l, MarketTabConfig.isNightSkin);

        ChangeSkinUtils.getInstance().setNewsTelegraphFlagDrawable(binding.g, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setNewsTelegraphFlagDrawable(binding.h, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setNewsTelegraphFlagDrawable(binding.i, MarketTabConfig.isNightSkin);

        if (MarketTabConfig.isNightSkin) {
            binding.c.setBackgroundResource(R.drawable.night_listview_item_click_bg);
            binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_item_divide_color));
        } else {
            binding.b.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_F2F9));
            binding.c.setBackgroundResource(R.drawable.base_item_white_bg);
        }
    }

    /**
     * Industry entries go first, then concepts, into a new list; null or empty inputs are skipped.
     * Example: two industries and two concepts give four entries, so the loop puts the industries
     * into j and k, the first concept into l, and breaks at index 3.
     */
    public final void bindConcepts(DepthListFragmentItemBinding binding, List<ResponseDepthCategoryList.Databean.NewRtsVObean.ConceptVOSbean> industryList, List<ResponseDepthCategoryList.Databean.NewRtsVObean.ConceptVOSbean> conceptList) {
        List<ResponseDepthCategoryList.Databean.NewRtsVObean.ConceptVOSbean> totalList = new ArrayList<>();
        if (industryList != null && !industryList.isEmpty()) {
            for (int i = 0; i < industryList.size(); i++) {
                totalList.add(industryList.get(i));
            }
        }
        if (conceptList != null && !conceptList.isEmpty()) {
            for (int i = 0; i < conceptList.size(); i++) {
                totalList.add(conceptList.get(i));
            }
        }
        // With no tags the container d is hidden; the else branch makes it visible again on a
        // later bind that has tags.
        if (totalList.isEmpty()) {
            binding.d.setVisibility(View.GONE);
        } else {
            binding.d.setVisibility(View.VISIBLE);
            // At most three tags are shown
            for (int i = 0; i < totalList.size(); i++) {
                String name = totalList.get(i).name;
                // Index 0 hides the second and third flags first, so a row with one tag does not
                // keep flags from a row bound earlier; each later index reveals only its own flag.
                if (i == 0) {
                    binding.j.setText(name);
                    binding.g.setVisibility(View.VISIBLE);
                    binding.h.setVisibility(View.GONE);
                    binding.i.setVisibility(View.GONE);
                } else if (i == 1) {
                    binding.k.setText(name);
                    binding.h.setVisibility(View.VISIBLE);
                    binding.i.setVisibility(View.GONE);
                } else if (i == 2) {
                    binding.l.setText(name);
                    binding.i.setVisibility(View.VISIBLE);
                } else {
                    break;
                }
            }
        }
        // The same merged list is passed on, so the flag at index n opens entry n of the
        // industries-then-concepts order.
        bindConceptClicks(binding, totalList);
    }

    /**
     * Each of the three flags reads its entry by fixed index 0, 1 or 2 when tapped; the list is
     * captured from this bind, so taps use this row's tags.
     */
    public void bindConceptClicks(DepthListFragmentItemBinding binding, List<ResponseDepthCategoryList.Databean.NewRtsVObean.ConceptVOSbean> conceptList) {
        binding.g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = conceptList.get(0).code;
                String name = conceptList.get(0).name;
                String market = conceptList.get(0).market;
                openMarketDetail(DepthListAdapter.this, code, market, name);
            }
        });
        binding.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = conceptList.get(1).code;
                String name = conceptList.get(1).name;
                String market = conceptList.get(1).market;
                openMarketDetail(DepthListAdapter.this, code, market, name);
            }
        });
        binding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = conceptList.get(2).code;
                String name = conceptList.get(2).name;
                String market = conceptList.get(2).market;
                openMarketDetail(DepthListAdapter.this, code, market, name);
            }
        });
    }

    /**
     * Static bridge that forwards to navigateToBlock on the given adapter with the same arguments.
     */
    public static void openMarketDetail(DepthListAdapter adapter, String code, String market, String name) {
        adapter.navigateToBlock(code, market, name);
    }

    public void setOnItemClickListener(OnConceptNewsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row so applySkin and the title colour are chosen again; the holder's own
     * setIsNight value stays as set at creation.
     */
    public void changeSkins() {
        notifyDataSetChanged();
    }

    /**
     * Builds a block request of type 1 with the given code and market, and takes the source page
     * name from EmptyViewHelper.conceptListSource.
     */
    public final void navigateToBlock(String blockCode, String market, String blockName) {
        RequestBlockSortInfo blockInfo = new RequestBlockSortInfo();
        blockInfo.m_blockType = 1;
        blockInfo.m_code = blockCode;
        blockInfo.m_market = market;
        String pageName = EmptyViewHelper.conceptListSource;

        // Two markets open the block list, all others the HK stock ranking
        if (TextUtils.equals(market, EmptyViewHelper.conceptMarketFirst)) {
            // Both matching markets make the same call, passing the original market and the page
            // name; the request object is not used on these paths.
            BaseRouteService.MarketBlockGaiNianListActivityIntentMe(context, blockName, blockCode, market, pageName);
        } else if (TextUtils.equals(market, EmptyViewHelper.conceptMarketSecond)) {
            BaseRouteService.MarketBlockGaiNianListActivityIntentMe(context, blockName, blockCode, market, pageName);
        } else {
            // For any other market, null included, the request's market is overwritten with
            // "mkt_hk" before the ranking opens, so the caller's market value is not passed on
            // there.
            blockInfo.m_market = "mkt_hk";
            BaseRouteService.StockRankActivityIntentMe(context, blockName, blockInfo, "DepthListAdapter", true, false);
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Keeps the given list reference and redraws all rows; null makes getItemCount report zero.
     */
    public void updata(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public DepthListFragmentItemBinding binding;

        public ViewHolder(DepthListFragmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder at creation; later skin changes reach the row only through the
            // colours chosen on each bind.
            this.binding.setIsNight(MarketTabConfig.isNightSkin);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface OnConceptNewsClickListener {
        void onItemClick(ResponseDepthCategoryList.Databean.NewRtsVObean bean, View view);
    }
}
