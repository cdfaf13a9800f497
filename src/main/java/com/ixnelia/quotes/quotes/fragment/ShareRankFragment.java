/*
 * Fills a ranking share card from a MarketNewShareBean and a type code, both passed in through the
 * fragment arguments. initView(Bundle) binds the layout, reads the arguments, gives the fourth and
 * later list entries to a ShareRankAdapter, then fills the header in initData. The first three
 * entries go into fixed header views. The switch on type sets labels, a picture and row colors,
 * and BaseConfig.isIxneLia8() swaps in other backgrounds and hides the picture. getShareView later
 * captures the laid-out header and list, plus an extra item for type 8, as one Bitmap for sharing.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ShareRankFragmentBinding;
import com.ixnelia.quotes.quotes.adapter.ShareRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareRankFragment extends BaseLazyLoadFragment {
    public ShareRankFragmentBinding binding;
    public ShareRankAdapter adapter;
    public MarketNewShareBean bean;
    /**
     * Read back from the arguments in initView(Bundle). It picks the branch in initData, is passed
     * to the adapter, and in getShareView decides how many list rows are captured and whether the
     * extra item is added.
     */
    public int type = 0;
    /**
     * Size of the whole bean list, the three header entries included. initView() sets it, and
     * getShareView uses it as the row count for type 8.
     */
    public int itemCount = 0;

    /**
     * The bean goes in as a Serializable and comes back out in initView(Bundle), so a fragment
     * built any other way has no arguments to read there.
     */
    public static ShareRankFragment newInstance(MarketNewShareBean bean, int type) {
        ShareRankFragment shareRankFragment = new ShareRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("type", type);
        shareRankFragment.setArguments(bundle);
        return shareRankFragment;
    }

    @Override
    public void onFirstUserVisible() {

    }


    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void initView(Bundle bundle) {
        // Inflated with no parent and filled completely before setContentView hands it over at the
        // end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.share_rank_fragment, null);
        binding = DataBindingUtil.bind(view);

        bean = (MarketNewShareBean) getArguments().getSerializable("bean");
        type = getArguments().getInt("type");
        // Both helpers use binding, so they must run after the bind above. initView() also sets
        // itemCount, which getShareView reads later.
        initView();
        initData();

        setContentView(view);
    }

    private void initData() {
        binding.x.setVisibility(View.VISIBLE);
        int res = R.drawable.share_rank_kid1;
        int upC = ContextCompat.getColor(context, R.color.color_FA3E3E);
        int downC = ContextCompat.getColor(context, R.color.color_29BF7C);
        int normal = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int color;
        if (bean != null) {
            // These start empty so that case 3's sign checks still work for rows with no entry. A
            // blank text starts with neither sign and keeps the normal color.
            String text1 = "";
            String text2 = "";
            String text3 = "";

            // With a null or empty list no header view is set here, and the header keeps whatever
            // text the layout gives it.
            if (bean.getList() != null && !bean.getList().isEmpty()) {
                List<MarketNewShareBean.MarketNewShareBeanList> list = bean.getList();
                MarketNewShareBean.MarketNewShareBeanList first = list.get(0);
                binding.p.setText(first.getName());
                binding.i.setText(first.getCode());
                text1 = first.getText1();
                binding.s.setText(text1);
                binding.y.setText(first.getText2());

                if (list.size() > 1) {
                    MarketNewShareBean.MarketNewShareBeanList second = list.get(1);
                    binding.q.setText(second.getName());
                    binding.j.setText(second.getCode());
                    text2 = second.getText1();
                    binding.t.setText(text2);
                    binding.z.setText(second.getText2());
                }

                if (list.size() > 2) {
                    MarketNewShareBean.MarketNewShareBeanList third = list.get(2);
                    binding.r.setText(third.getName());
                    binding.k.setText(third.getCode());
                    text3 = third.getText1();
                    binding.u.setText(text3);
                    binding.A.setText(third.getText2());
                }


            }


            Drawable bg;
            // The color chosen here goes to the first row through applyRankTextColors in types 1,
            // 2 and 7. isDown gives upC and a red or cloud background, otherwise downC and the bk
            // background.
            if (bean.isDown()) {
                color = upC;
                bg = ContextCompat.getDrawable(context, BaseConfig.isIxneLia8() ? R.drawable.share_rank_cloud_bg1 : R.drawable.share_rank_red_bg);
            } else {
                bg = ContextCompat.getDrawable(context, BaseConfig.isIxneLia8() ? R.drawable.share_rank_cloud_bk_bg1 : R.drawable.share_rank_bk_bg);
                color = downC;
            }
            binding.g.setBackground(bg);

            // res keeps share_rank_kid1 unless a case replaces it. That is what types 8 and
            // default show outside IxneLia8.
            switch (type) {
                case 1:
                    if (bean.isDown()) {
                        res = R.drawable.share_rank_kid1;
                        binding.n.setText(context.getString(R.string.jing_mai_ru));
                        binding.x.setText(context.getString(R.string.jingmairuzhan));
                    } else {
                        res = R.drawable.share_rank_kid4;
                        binding.n.setText(context.getString(R.string.jing_mai_chu2));
                        binding.x.setText(context.getString(R.string.jingmaichuzhan));
                    }

                    applyRankTextColors(color, normal);
                    // Resource id 0 clears the image under IxneLia8. The view is also hidden at
                    // the end of initData.
                    binding.a.setImageResource(BaseConfig.isIxneLia8() ? 0 : res);
                    break;
                case 2:
                    if (bean.isDown()) {
                        res = R.drawable.share_rank_kid2;
                    } else {
                        res = R.drawable.share_rank_kid4;
                    }
                    binding.n.setText(context.getString(R.string.ark_bilibianhua));
                    binding.x.setText(context.getString(R.string.zhangegu3));
                    applyRankTextColors(color, normal);

                    binding.a.setImageResource(BaseConfig.isIxneLia8() ? 0 : res);
                    break;
                case 3:
                    res = R.drawable.share_rank_kid3;
                    // Sources that equal either market title string get the maimaizonge label and
                    // all others get jing_mai_ru. This call needs getSourceText to be non-null.
                    if (bean.getSourceText().equals(context.getString(R.string.marketlist_tittle_hgt)) || bean.getSourceText().equals(context.getString(R.string.marketlist_tittle_sgt))) {
                        binding.x.setText(context.getString(R.string.maimaizonge));
                    } else {
                        binding.x.setText(context.getString(R.string.jing_mai_ru));
                    }
                    binding.e.setVisibility(View.INVISIBLE);
                    binding.y.setVisibility(View.GONE);
                    binding.z.setVisibility(View.GONE);
                    binding.A.setVisibility(View.GONE);
                    setViewsTextColor(normal, binding.p, binding.q, binding.r);

                    // Each row is colored by the sign of its own text1. For example "+2.31%" gives
                    // upC, "-0.85%" gives downC, and "0.00%" or "" keeps normal.
                    int color1 = normal;
                    if (text1.startsWith("+")) {
                        color1 = upC;
                    } else if (text1.startsWith("-")) {
                        color1 = downC;
                    }
                    binding.s.setTextColor(color1);
                    int color2 = normal;
                    if (text2.startsWith("+")) {
                        color2 = upC;
                    } else if (text2.startsWith("-")) {
                        color2 = downC;
                    }
                    binding.t.setTextColor(color2);
                    int color3 = normal;
                    if (text3.startsWith("+")) {
                        color3 = upC;
                    } else if (text3.startsWith("-")) {
                        color3 = downC;
                    }
                    binding.u.setTextColor(color3);

                    binding.a.setImageResource(BaseConfig.isIxneLia8() ? 0 : res);
                    break;
                case 7:
                    if (bean.isDown()) {
                        res = R.drawable.share_rank_kid2;
                    } else {
                        res = R.drawable.share_rank_kid4;
                    }
                    binding.n.setText(context.getString(R.string.gushu));
                    binding.x.setText(context.getString(R.string.ark_jine));

                    applyRankTextColors(color, normal);

                    binding.a.setImageResource(BaseConfig.isIxneLia8() ? 0 : res);
                    break;
                case 8:
                    // This case never calls applyRankTextColors, so the row text colors stay as
                    // the layout defines them.
                    binding.o.setText(context.getString(R.string.mingcheng));
                    binding.n.setGravity(Gravity.CENTER);
                    binding.n.setText(context.getString(R.string.ma_zhan_jia_shu));
                    binding.x.setText(context.getString(R.string.ma_zhan_jin_e) + "(" + context.getString(R.string.trade_gangyuan) + ")");
                    // Under IxneLia8, type 8 always uses cloud_bg1, whatever isDown is.
                    if (BaseConfig.isIxneLia8()) {
                        binding.g.setBackground(ContextCompat.getDrawable(context, R.drawable.share_rank_cloud_bg1));
                        binding.a.setImageResource(0);
                    } else {
                        binding.a.setImageResource(res);
                    }
                    break;
                default:
                    binding.a.setImageResource(BaseConfig.isIxneLia8() ? 0 : res);
                    break;
            }

            binding.w.setText(bean.getSourceText());
            binding.v.setText(bean.getTitleText());
            // An empty or null date clears the view. Otherwise the geng_xin string is put in
            // front, so a date of "09:30" is shown as that label followed by 09:30.
            if (TextUtils.isEmpty(bean.getDateText())) {
                binding.l.setText("");
            } else {
                binding.l.setText(context.getString(R.string.geng_xin) + bean.getDateText());
            }

            // IxneLia8 replaces the header text colors set above with jyb_base_color_333.
            if (BaseConfig.isIxneLia8()) {
                binding.w.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
                binding.v.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
                binding.l.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
                binding.a.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Colors the first rank row with {@code firstColor} and the second and third rows with {@code otherColor}.
     */
    public final void applyRankTextColors(int firstColor, int otherColor) {
        setViewsTextColor(firstColor, binding.p, binding.s, binding.y);
        setViewsTextColor(otherColor, binding.q, binding.t, binding.z);
        setViewsTextColor(otherColor, binding.r, binding.u, binding.A);
    }

    /**
     * Only indexes 0 to 2 are colored. Views past the third are ignored, and passing fewer than
     * three throws ArrayIndexOutOfBoundsException.
     */
    public final void setViewsTextColor(int color, TextView... textViews) {
        textViews[0].setTextColor(color);
        textViews[1].setTextColor(color);
        textViews[2].setTextColor(color);
    }

    private void initView() {
        List<MarketNewShareBean.MarketNewShareBeanList> list = new ArrayList<>();
        if (bean != null) {
            // A null list counts as empty. For example 12 entries give itemCount 12 and an adapter
            // list of 9, taken from indexes 3 to 11, while 3 or fewer entries leave the adapter
            // empty.
            List<MarketNewShareBean.MarketNewShareBeanList> lists = bean.getList() != null ? bean.getList() : new ArrayList<>();
            itemCount = lists.size();
            // the first three entries are shown in the header, the rest go to the list
            for (int i = 3; i < lists.size(); i++) {
                list.add(lists.get(i));
            }

        }

        binding.h.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShareRankAdapter(context, list, type);
        binding.h.setAdapter(adapter);
    }

    public Bitmap getShareView() {
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(JImageUtil.getCanvasShotView(binding.f));

        // Every type except 8 captures 10 rows. Type 8 asks for itemCount, which counts the three
        // header entries too.
        int count = 10;
        if (type == 8) {
            count = itemCount;
        }
        Bitmap recyclerBitmap = JImageUtil.recycler2Bitmap(binding.h, count);

        // This uses the measured width of binding.f, so it must be called after layout. Before
        // that the width is 0 and Bitmap.createBitmap throws.
        Bitmap leftTop = Bitmap.createBitmap(binding.f.getWidth(), recyclerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas top = new Canvas(leftTop);
        top.drawColor(ContextCompat.getColor(context, R.color.color_F9F9F9));
        // The list image is drawn 12dp in from the left. The strip to its left, and any width past
        // its right edge, shows the F9F9F9 fill.
        top.drawBitmap(recyclerBitmap, DensityUtil.dip2px(context, 12f), 0f, null);

        bitmaps.add(leftTop);
        if (type == 8) {
            // The layout comes from the market module's R class, while the child id is looked up
            // through this module's R. The item is rendered at the header's width so that it lines
            // up with the other pieces.
            View moveItem = View.inflate(context, com.velverio.market.R.layout.margin_mzsm_item, null);
            ((LinearLayout) moveItem.findViewById(R.id.rl_margin_mzsm_layer)).setBackgroundColor(ContextCompat.getColor(context, R.color.color_F9F9F9));
            Bitmap mzsmBitmap = JImageUtil.createView2Bitmap(moveItem, binding.f.getWidth());
            bitmaps.add(mzsmBitmap);
        }

        // The pieces are passed in a fixed order: header first, then the padded list, then the
        // type 8 item if there is one.
        return JImageUtil.getBigBitmap(bitmaps);
    }

}
