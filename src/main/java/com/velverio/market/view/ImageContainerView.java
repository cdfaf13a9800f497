/*
 * Shows a list of image URLs as swipeable full-screen pages over a given parent layout. showImages
 * builds the ViewPager once, gives it a fresh adapter for the list, jumps to the start page and
 * adds this view to the parent. hide, or a tap on any picture, removes it again. isShow tracks
 * whether it is attached this way. Glide loads each picture through the activity set by
 * setActivity.
 */
package com.velverio.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a page's pictures (layout image_container): laid over a screen's root
 * layout, one picture a page starting at the one tapped; a tap on a picture closes it.
 */
public class ImageContainerView extends FrameLayout {
    private Activity activity;
    private ViewPager pager;
    private boolean isShow;

    public ImageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void showImages(ViewGroup parent, final List<String> srcList, int index) {
        // The pager is created only on the first call and reused afterwards; each call replaces
        // its adapter.
        if (pager == null) {
            pager = new ViewPager(getContext());
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return srcList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, so this is a plain identity
                // test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> hide());
                // With no activity set, or a destroyed one, no load starts and the page stays
                // blank.
                if (activity != null && !activity.isDestroyed()) {
                    Glide.with(activity).load(srcList.get(position)).into(image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        // A view may have only one parent, so it is detached from any earlier one before being
        // added to the new one.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShow = true;
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        isShow = false;
    }
}
