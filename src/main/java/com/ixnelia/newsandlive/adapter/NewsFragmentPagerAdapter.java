/*
 * Feeds a ViewPager with one fragment per news channel, choosing each fragment's kind from the
 * channel's type, its index and its id when setChannels is called. The DIANBAO and WDZX fragments
 * are held in fields and reused across calls, while list and JRGZ fragments are made anew each
 * time. Before instantiating a page, the adapter removes any fragment tagged the way
 * FragmentPagerAdapter names pages. getItemPosition forces every page to be rebuilt after a data
 * change.
 */
package com.ixnelia.newsandlive.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.evdevan.comm.service.newsService.ChannelInList;
import com.ixnelia.newsandlive.fragment.NewsFragment;
import com.ixnelia.newsandlive.fragment.NewsListFragment1;
import com.ixnelia.newsandlive.fragment.NewsListOptionalFragment;
import com.ixnelia.newsandlive.fragment.NewsListTelegraphFragment;
import com.ixnelia.newsandlive.fragment.NewsRecommendFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public FragmentManager fragmentManager;

    public ArrayList<ChannelInList> channels;
    public Fragment telegraphFragment;
    public Fragment optionalFragment;

    public List<Fragment> fragments;
    public NewsFragment.CurrentIndexCallback listener;
    public String currentTitle;

    /**
     * 获取该位置fragment的tag名
     */
    private String getFragmentName(int container,int position) {
        Class<FragmentPagerAdapter> c = FragmentPagerAdapter.class;
        try {
            // makeFragmentName is private and static in FragmentPagerAdapter, so it is reached
            // through reflection with setAccessible, and the receiver given to invoke is ignored.
            Method method = c.getDeclaredMethod("makeFragmentName",int.class,long.class);
            //当方法在类中声明了private、protect、default时，需要使用setAccessible方法能访问，不然回报错误提示：
            //java.lang.IllegalAccessException: Class XXX can not access a member of class
            method.setAccessible(true);

            // The int arguments are widened to long by reflection; any failure prints the
            // exception and yields an empty string, which removeFragment reads as no tag.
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
    private void removeFragment(ViewGroup container,int position) {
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
        // Executing at once makes sure the removal has happened before super.instantiateItem
        // creates or restores the page at this position.
        fragmentManager.executePendingTransactions();
    }



    public NewsFragmentPagerAdapter(FragmentManager fm, NewsFragment.CurrentIndexCallback listener) {
        super(fm);
        this.fragmentManager = fm;
        channels = new ArrayList<>();
        this.listener = listener;
    }

    public void setChannels(ArrayList<ChannelInList> input) {
        this.channels = input;
        // The fragment list is rebuilt on each call and must stay index-aligned with channels,
        // since getItem indexes it by page position.
        fragments = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            // A null m_cid becomes an empty string, so the id comparisons below do not throw.
            String cid = channels.get(i).m_cid == null ? "" : channels.get(i).m_cid;
            // Type 2 takes precedence at any index: the fragment is built from m_keywords with a
            // null title. For example, channels [DIANBAO type 1, any type 2, WDZX type 1] give the
            // telegraph fragment, a keyword list fragment and the WDZX fragment.
            if (channels.get(i).m_type == 2) {
                NewsListFragment1 fragment = NewsListFragment1.Companion.newInstance(channels.get(i).m_keywords, i, channels.get(i).m_type, null);
                fragments.add(fragment);
            } else if (i == 0) {
                if (cid.equals("DIANBAO")){
                    if (telegraphFragment == null){
                        telegraphFragment = NewsListTelegraphFragment.newInstance(cid, i, channels.get(i).m_type, channels.get(i).m_title);
                    }
                    fragments.add(telegraphFragment);
                }else {
                    NewsListFragment1 fragment = NewsListFragment1.Companion.newInstance(cid, i, channels.get(i).m_type, channels.get(i).m_title);
                    fragments.add(fragment);
                }
            } else {
                // WDZX and JRGZ are matched only after index 0; at index 0 they get a plain list
                // fragment.
                if (cid.equals("WDZX")) {
                    if (optionalFragment == null){
                        optionalFragment = NewsListOptionalFragment.newInstance(cid, i, channels.get(i).m_type, channels.get(i).m_title);
                    }
                    fragments.add(optionalFragment);
                } else if(cid.equals("JRGZ")){
                    NewsRecommendFragment fragment = NewsRecommendFragment.Companion.newInstance(cid);
                    fragments.add(fragment);
                }else {
                    NewsListFragment1 fragment = NewsListFragment1.Companion.newInstance(cid, i, channels.get(i).m_type, channels.get(i).m_title);
                    fragments.add(fragment);
                }
            }
        }
        // Because getItemPosition returns POSITION_NONE, every existing page is discarded and
        // built again from the new list.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the parent's transaction commit is swallowed, and the
            // update finishes without rethrowing it.
            super.finishUpdate(container);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public int getCount() {
        // The constructor starts channels as an empty list, so the pager sees zero pages and never
        // calls getItem before setChannels has built fragments.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (listener != null) {
            // The callback is notified every time the pager needs a fresh fragment, before the
            // prepared one for this index is handed back.
            listener.getIndex();
        }
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ChannelInList o = channels.get(position);
        // currentTitle records the title for the last position queried, which is not necessarily
        // the page on screen.
        currentTitle = o.m_title;
        return channels.get(position).m_title;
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
