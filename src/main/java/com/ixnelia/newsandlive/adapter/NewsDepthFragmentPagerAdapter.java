/*
 * Supplies a ViewPager with one fragment per depth-news category, built from the list passed to
 * setCategories. When the first category's name matches a string resource, it gets a followed-news
 * fragment that is kept and reused; every other entry gets a new list fragment on each call.
 * Before a page is instantiated, any fragment found under a tag built the way FragmentPagerAdapter
 * names pages is removed at once. getItemPosition reports every page as changed, so a new category
 * list replaces all pages.
 */
package com.ixnelia.newsandlive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.velverio.market.R;
import com.velverio.market.module.news.bean.ResponseDepthParentList;
import com.ixnelia.newsandlive.fragment.NewsDepthFragment;
import com.ixnelia.newsandlive.fragment.NewsDepthListFragment;
import com.ixnelia.newsandlive.fragment.NewsMyNewsFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NewsDepthFragmentPagerAdapter
    extends FragmentStatePagerAdapter {
    public FragmentManager fragmentManager;
    public List<ResponseDepthParentList.Databean.CategoryListbean> categories;
    public List<Fragment> fragments;
    public Context context;
    public Fragment myNewsFragment;
    public NewsDepthFragment.IndexCallback listener;
    public Fragment listFragment;
    public String currentTitle;

    /**
     * 获取该位置fragment的tag名
     */
    public final String getFragmentName(int container,int position) {
        Class<FragmentPagerAdapter> c = FragmentPagerAdapter.class;
        try {
            // makeFragmentName is a private static method of FragmentPagerAdapter, so it is looked
            // up by name and opened with setAccessible; for a static method the receiver passed to
            // invoke is ignored.
            Method method = c.getDeclaredMethod("makeFragmentName",int.class,long.class);
            //当方法在类中声明了private、protect、default时，需要使用setAccessible方法能访问，不然回报错误提示：
            //java.lang.IllegalAccessException: Class XXX can not access a member of class
            method.setAccessible(true);

            // Reflection widens the int arguments to the long parameter; on any failure the
            // exception is printed and an empty string is returned, which removeFragment treats as
            // nothing to remove.
            Object resultObj =method.invoke(this,container,position);
            return (String)resultObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 移除缓存Fragment
     */
    public final void removeFragment(ViewGroup container,int position) {
        String retId = getFragmentName(container.getId(), position);
        if (TextUtils.isEmpty(retId)) {
            return;
        }

        Fragment retFragment = fragmentManager.findFragmentByTag(retId);
        if (retFragment == null) {
            return;
        }

        FragmentTransaction transaction =fragmentManager.beginTransaction();
        transaction.remove(retFragment);

        transaction.commit();
        // Running the removal now, instead of on a later frame, makes sure the old fragment is
        // gone before super.instantiateItem adds the page for this position.
        fragmentManager.executePendingTransactions();
    }


    public NewsDepthFragmentPagerAdapter(Context context, FragmentManager fm, NewsDepthFragment.IndexCallback listener) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        categories = new ArrayList<>();
        this.listener = listener;
    }

    public void setCategories(List<ResponseDepthParentList.Databean.CategoryListbean> categories) {
        this.categories = categories;
        // The fragment list is rebuilt on every call and kept index-aligned with categories, which
        // getItem depends on; a null list leaves it empty and getCount at zero.
        fragments = new ArrayList<Fragment>();
        if (categories == null){
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            ResponseDepthParentList.Databean.CategoryListbean bean = categories.get(i);
            if (i == 0) {
                // Only index 0 is compared with the followed-news title, and myNewsFragment is
                // created once and reused by later calls.
                if (bean.name.equals(context.getResources().getString(R.string.guanzhu))) {
                    if (myNewsFragment == null) {
                        myNewsFragment = NewsMyNewsFragment.newInstance(bean.newsCode, bean.id);
                    }
                    fragments.add(myNewsFragment);
                } else {
                    listFragment = NewsDepthListFragment.newInstance(bean.newsCode,bean.id);
                    fragments.add(listFragment);
                }
            }else {
                listFragment = NewsDepthListFragment.newInstance(bean.newsCode,bean.id);
                fragments.add(listFragment);
            }

        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-create
        // every page.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException thrown while the parent commits its pending transaction is caught
        // and dropped, so the update ends without it.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (listener != null) {
            // The callback runs each time the pager asks for a new fragment, before the prepared
            // fragment for this index is returned.
            listener.getIndex();
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ResponseDepthParentList.Databean.CategoryListbean o = categories.get(position);
        // currentTitle holds the name for the last position a caller asked about, which need not
        // be the selected page.
        currentTitle = o.name;
        return o.name;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        removeFragment(container, position);
        return super.instantiateItem(container, position);
    }
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
