/*
 * Builds a black full-screen ViewPager whose adapter creates one ImageView per picture address
 * only when the pager asks for that page, passes it to ImageLoaderUtil to load, and removes it
 * when the pager drops the page. The page count and the URL for each page both come from the
 * dialog's own copy of the list. The start page is chosen before the pager becomes the dialog's
 * content.
 */
package com.evdevan.comm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.utils.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a post's pictures: swipes between them, opens on the tapped one, and a tap
 * on a picture closes it.
 */
public class LookImagesDialog extends Dialog {

    private final List<String> images;
    private final int position;

    public LookImagesDialog(Context context, List<String> images, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The copy keeps getCount and images.get(index) in step even if the caller later changes
        // its own list.
        this.images = new ArrayList<>(images);
        this.position = position;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return LookImagesDialog.this.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so an identity
                // check is enough to match a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Every page closes the whole dialog on a tap.
                imageView.setOnClickListener(v -> dismiss());
                ImageLoaderUtil.displayImage(container.getContext(), LookImagesDialog.this.images.get(index), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // An out-of-range start index, such as -1 or 0 with an empty list, is skipped, and the
        // pager stays on its first page.
        if (position >= 0 && position < this.images.size()) {
            pager.setCurrentItem(position);
        }
        setContentView(pager);
    }
}
