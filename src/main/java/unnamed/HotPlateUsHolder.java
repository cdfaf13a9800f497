/*
 * Drives a section that lists a few ranked blocks sideways and opens block screens on tap. The
 * constructor sets marketCode and runs init. init creates the RecyclerView adapter, makes this
 * object the click listener for the section's views and applies the current skin. loadData then
 * requests the ranking for EmptyViewHelper.CONCEPT_BLOCK_CODE. Its callback feeds the converted
 * results to that adapter, or hides the list on failure. The adapter has to exist before a
 * response arrives, and running init from the constructor ensures that.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.service.market.response.ResponseTeSeBlockRank;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketViewHotPlateUsBinding;
import com.ixnelia.quotes.quotes.activity.HotBlockActivity;
import com.ixnelia.quotes.quotes.adapter.MarketBlockItemAdapter;

import java.util.ArrayList;

//美股板块
public class HotPlateUsHolder implements View.OnClickListener {
    /**
     * Set to mkt_us in the constructor, and passed as both the type and the code when the industry
     * block screen is opened.
     */
    public String marketCode;
    public Context context;
    public MarketBlockItemAdapter adapter;
    public MarketViewHotPlateUsBinding binding;

    public HotPlateUsHolder(Context context, MarketViewHotPlateUsBinding binding) {
        this.context = context;
        this.binding = binding;
        if (binding != null) binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        marketCode = "mkt_us";
        init();
    }

    public void refreshNightSkin() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The bound layout takes BaseConfig.IS_NIGHT_SKIN, while the two more-buttons below follow
        // MarketTabConfig.isNightSkin; the two flags are read separately.
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
            binding.executePendingBindings();
        }

        if (MarketTabConfig.isNightSkin) {
            binding.ibHybkMore.setImageResource(R.drawable.market_more_bt_night);
            binding.ibGnbkMore.setImageResource(R.drawable.market_more_bt_night);
        } else {
            binding.ibHybkMore.setImageResource(R.drawable.market_more_bt_day);
            binding.ibGnbkMore.setImageResource(R.drawable.market_more_bt_day);
        }

    }

    public final void loadRank(int scopeType) {
        // Requests the ranking for the concept block code with the caller's scope type; loadData
        // always passes scope 2.
        MarketFlowService.getInstance14().getBlocksRank(EmptyViewHelper.CONCEPT_BLOCK_CODE, scopeType, 0, 0, 3, new BaseCacheCallBack<ResponseTeSeBlockRank>() {
            @Override
            public void onFinish(ResponseTeSeBlockRank content, boolean isCache) {
                // A null body or null data leaves the list as it was. Otherwise the container is
                // made visible and the adapter receives the converted blocks. Content flagged by
                // isCache goes through the same path.
                if (content != null && content.data != null) {
                    binding.blockListContainer.setVisibility(View.VISIBLE);
                    ResponseTeSeBlockRank.DataDTO blockData = content.data;
                    ArrayList dList = BlockDataConverter.convert(blockData);
                    adapter.updateData(dList);
                }
            }

            @Override
            public void onFailure(String code) {
                // A failure hides the whole list container; only a later successful response shows
                // it again.
                binding.blockListContainer.setVisibility(View.GONE);
            }
        });
    }
    public final void initAdapter() {
        // A horizontal, non-reversed layout, so the block cards scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MarketBlockItemAdapter(context, EmptyViewHelper.CONCEPT_BLOCK_TYPE, EmptyViewHelper.CONCEPT_BLOCK_CODE);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void bindClicks() {
        binding.rlHybkContent.setOnClickListener(this);
        binding.recyclerView.setOnClickListener(this);
        binding.ibGnbkMore.setOnClickListener(this);
        binding.blockListContainer.setOnClickListener(this);
        binding.rlRmhy.setOnClickListener(this);
        binding.ibHybkMore.setOnClickListener(this);
        binding.rlGnbkTitle.setOnClickListener(this);
        binding.tvGainianBlock.setOnClickListener(this);
    }

    /**
     * Order matters: the adapter must exist before refreshNightSkin notifies it, and before any
     * loadRank callback calls updateData on it.
     */
    public void init() {
        initAdapter();
        bindClicks();
        refreshNightSkin();
    }

    public void loadData() {
        loadRank(2);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The block title text opens an explanatory dialog. The concept
        // title or its more-button opens the concept block screen. Registered views with no
        // matching id, such as the recycler view and the container, do nothing.
        int i = v.getId();
        if (i == R.id.tv_gainian_block) {
            DialogHelper.showMultilineDialog(v.getContext(), context.getString(R.string.gainianbankuai), context.getString(R.string.gainian_block_tip_content)
                    , context.getString(R.string.iamknow));

        } else if (i == R.id.rl_gnbk_title || i == R.id.ib_gnbk_more) {

            HotBlockActivity.intentMe(context, EmptyViewHelper.CONCEPT_BLOCK_TYPE, context.getString(R.string.gainianbankuai), EmptyViewHelper.CONCEPT_BLOCK_CODE);

        } else if (i == R.id.rl_hybkcontent || i == R.id.rl_rmhy || i == R.id.ib_hybk_more) {
            // The industry row, the hot-industry row and their more-button open the screen for
            // marketCode, titled with the industry title view's current text.
            HotBlockActivity.intentMe(context, marketCode, binding.industryTitleView.getText().toString(), marketCode);
        }
    }
}
