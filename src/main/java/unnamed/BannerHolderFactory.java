/*
 * Pairs a layout resource id with a method that builds a ConvenientBanner Holder of type T from a
 * view.
 */
package unnamed;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;

public interface BannerHolderFactory<T extends Holder> {
    int getLayoutId();

    T createHolder(View view);
}
