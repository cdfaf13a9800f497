/*
 * Stand-in for the image carousel "Banner" (com.banner), which no registry serves and which is not
 * in the project's sources. The app calls it only by its short (shrunk) method names, so those are
 * kept; what each one does is read from the calls:
 *   u(images)  the images (urls or other paths the loader understands)
 *   t(loader)  the loader that makes and fills each page's image view
 *   v(selected, normal)  drawables of the current and the other indicator dots
 *   w(n)       pages kept alive on each side of the current one
 *   z(px)      gap between pages
 *   q(px)      side padding, so that the neighbouring pages show at the edges
 *   y(l) / x(l)  click listener (several images / a single image)
 *   B()        builds the pages and starts turning them
 * Pages turn every few seconds while there is more than one image and the banner is attached.
 */
package com.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseImageBinder;
import unnamed.OnBannerClickListener;
import unnamed.OnSingleBannerClickListener;
import unnamed.SingleBannerClickListener;

public class Banner extends FrameLayout {

    private static final long DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private BaseImageBinder imageLoader;
    private int selectedDotRes;
    private int normalDotRes;
    private OnBannerClickListener bannerClickListener;
    private OnSingleBannerClickListener onSingleClickListener;
    private SingleBannerClickListener singleClickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Side padding of the pages, in pixels. */
    public Banner q(int padding) {
        viewPager.setPadding(padding, 0, padding, 0);
        return this;
    }

    /** Gap between pages, in pixels. */
    public Banner z(int margin) {
        viewPager.setPageMargin(margin);
        return this;
    }

    /** Pages kept alive on each side of the current one. */
    public Banner w(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** The images to show. */
    public Banner u(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    /** The loader that makes and fills each page's image view. */
    public Banner t(BaseImageBinder loader) {
        this.imageLoader = loader;
        return this;
    }

    /** Drawables of the current and of the other indicator dots. */
    public Banner v(int selectedRes, int normalRes) {
        this.selectedDotRes = selectedRes;
        this.normalDotRes = normalRes;
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    public Banner y(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    public Banner x(OnSingleBannerClickListener listener) {
        this.onSingleClickListener = listener;
        return this;
    }

    public Banner x(SingleBannerClickListener listener) {
        this.singleClickListener = listener;
        return this;
    }

    /** Builds the pages from the images and starts turning them. */
    public Banner B() {
        handler.removeCallbacks(turnPage);
        viewPager.setAdapter(new ImagePagerAdapter());
        buildIndicator();
        if (images.size() > 1) {
            handler.postDelayed(turnPage, DELAY_MS);
        }
        return this;
    }

    private void onPageClick(int position) {
        if (bannerClickListener != null) {
            bannerClickListener.OnBannerClick(position);
        } else if (onSingleClickListener != null) {
            onSingleClickListener.OnBannerClick(position);
        } else if (singleClickListener != null) {
            singleClickListener.OnBannerClick(position);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (images.size() <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView dot = (ImageView) indicator.getChildAt(i);
            boolean selected = i == current;
            int res = selected ? selectedDotRes : normalDotRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
                dot.setImageDrawable(circle);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(turnPage);
        if (images.size() > 1) {
            handler.postDelayed(turnPage, DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = getContext();
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(context) : new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(context, images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
