/*
 * Shows a searchable list of sponsors for one market, loaded from the network when no keyword is
 * given and filtered in memory when one is. onCreateView reads the type, keyword and market
 * arguments, builds the adapter over the shared allSponsors list and calls loadSponsors. Network
 * results pass through applySponsorList, which for most types tags each row with its first letter,
 * collects the distinct letters for the side letter index and moves rows without a letter to the
 * end. Scrolling lights the matching letter, and touching a letter jumps to its group; both rely
 * on the currentF and isShowCurrentF tags set during grouping.
 */
package com.ixnelia.module_newstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil;
import com.evdevan.comm.view.LetterView;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.SearchPeopleFragmentBinding;
import com.ixnelia.module_newstock.response.ResponseSearchSponsor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.SponsorSearchAdapter;
import unnamed.TextUtil;

/**
 * 搜索 人
 * 只针对当前所在的市场
 */


public class SearchPeopleFragment extends BaseNewLazyFragment implements AdapterView.OnItemClickListener{

    private SearchPeopleFragmentBinding binding;

    private SponsorSearchAdapter adapter;
    /**
     * Compared against 1000 to pick a separate endpoint, and against 4, 9, 10 and 1000 to skip
     * letter grouping.
     */
    private int type ;//必传
    private String keyword;//必传
    private String marketNo;//必传
    /**
     * One-based page number; page 1 makes applySponsorList discard the rows and letters gathered
     * so far, while later pages append.
     */
    private int pageIndex = 1 ;
    private int pageSize = 20 ;

    //listview 点击先根据中文首字母排序 letterMode =1,
    //如果根据英文首字母排序  letterMode =2
    private int letterMode = 2 ;
    //listview 根据点击首字母排序后 ，滑动改变 当前正在显示的 首字母
    private LinkedHashSet letterSet = new LinkedHashSet<String>();
    /**
     * Array form of letterSet pushed to the letter view; it stays null for types that skip
     * grouping, so no default letter is then selected.
     */
    private String[] letterWords;

    /**
     * Accumulates every loaded page plus the letterless rows at the end; the adapter is built over
     * it, and the scroll and index handlers read rows from it by position.
     */
    private List allSponsors = new ArrayList<>();
    /**
     * Reused buffer for whatever the adapter shows after a keyword filter or a plain copy of
     * allSponsors.
     */
    private List filteredSponsors = new ArrayList<>();
    private View rootView = null;
    /**
     * 没有首字母的条目，排在列表最后
     */
    private List nonLetterSponsors = new ArrayList();

    /**
     * Android recreates fragments through a public no-argument constructor, which is why
     * newInstance passes its values as arguments instead of constructor parameters.
     */
    public SearchPeopleFragment(){

    }

    /**
     * The keys written here ("type", "name", "marketNo") must match the ones onCreateView reads
     * back; the name becomes the initial search keyword.
     */
    public static SearchPeopleFragment newInstance(String name , int type , String market) {
        Bundle args = new Bundle();
        SearchPeopleFragment fragment = new SearchPeopleFragment();
        args.putInt("type", type);
        args.putString("name" , name);
        args.putString("marketNo" , market);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be read before initView because the adapter is built with marketNo and
        // type, and listeners are attached before the first load so its callbacks find them in
        // place.
        rootView  = inflater.inflate(R.layout.search_people_fragment, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        keyword = bundle.getString("name");
        marketNo = bundle.getString("marketNo");
        initView();
        initListener();
        loadSponsors(keyword,1);
        return rootView ;
    }

    /**
     * 控件初始化
     */
    private void initView(){
        binding.letterView.setTipTv(binding.tipView);
        binding.letterView.setShowTouchView(true);
        binding.letterView.setisCenter(true);
        // The adapter receives letterMode so its letter lookups use the same field (Chinese or
        // English first letter) as the grouping in applySponsorList.
        adapter = new SponsorSearchAdapter(context,marketNo,allSponsors,type,letterMode) ;
        binding.refreshView.j_2.setAdapter(adapter);
    }

    private void initListener(){

        //监听滑动时
        binding.refreshView.j_2.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard only while the user is dragging the list; the null check
                // covers the fragment being detached from its activity.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && getActivity() != null) {
                    SoftKeyboardUtil.hideSoftKeyboard(getActivity());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Rows are read at position minus one, so position 0 is skipped; for example a
                // first visible position of 5 reads allSponsors[4].
                int firstVisibleListItem = binding.refreshView.j_2.getFirstVisiblePosition();

                //列表为空不处理
                if (allSponsors == null || allSponsors.size() <= 0 || firstVisibleListItem <= 0) {
                    return;
                }
                //当前listview最上端的item
                String currentF = ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(firstVisibleListItem - 1)).currentF;

                boolean isShowCurrentF = ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(firstVisibleListItem - 1)).isShowCurrentF;

                // Only rows that start a letter group carry isShowCurrentF, so the highlighted
                // letter changes only when a new group reaches the top.
                if (currentF == null || currentF.length() <= 0 || !isShowCurrentF || binding.letterView == null) {
                    return;
                }
                // When letterless rows exist the index also holds "#", so the check that accepts
                // "#" is used; otherwise only A to Z count, and any other letter falls back to the
                // first normal index word.
                if (nonLetterSponsors.size() > 0) {
                    if (LetterView.isInLetterViewWithLastJin(currentF)) {// A - Z, #
                        binding.letterView.setShowLightingWords(currentF);
                        adapter.setSelectedCurrentF(currentF);
                    } else {
                        binding.letterView.setShowLightingWords(LetterView.LETTER_VIEW_NORMAL_STYLE_WORDS[0]);
                    }
                } else {
                    if (LetterView.isInLetterView(currentF)) {//A - Z
                        binding.letterView.setShowLightingWords(currentF);
                        adapter.setSelectedCurrentF(currentF);
                    } else {
                        binding.letterView.setShowLightingWords(LetterView.LETTER_VIEW_NORMAL_STYLE_WORDS[0]);
                    }
                }

            }
        });

        binding.refreshView.j_2.setOnItemClickListener(this);

        /**
         * #字母View， A - Z
         */
        binding.letterView.setDelegate(new LetterView.Delegate() {
            @Override// 当前在index view上显示的字符串
            public void onIndexViewSelectedChanged(LetterView indexView, String indexText) {
                // The adapter maps the touched letter to a list position; -1 means no group has
                // that letter and the list is left where it is.
                int position = adapter.selectByCurrentF(indexText , letterMode);//根据首字母查找对应的位置
                if (position != -1) {
                    binding.refreshView.j_2.setSelection(position);
                }
                // Lists of 12 or more rows return here and leave highlighting to the scroll
                // listener; shorter lists set the highlight directly from the row before the jump
                // position.
                if (allSponsors == null || allSponsors.size() <= 0 || allSponsors.size() >= 12 || position <= 0) {
                    return;
                }
                // Uses the first character of the Chinese name spelling in mode 1 and of the
                // English name in mode 2, matching letterMode.
                String firstChar = ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(position - 1)).namePy;//中文，名称的首字母
                if (letterMode == 2) {//英文，英文名字首字母
                    firstChar = ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(position - 1)).nameEn;
                }
                if (firstChar == null || firstChar.length() <= 0) {
                    return;
                }
                firstChar = firstChar.charAt(0) + "";//取首个字符
                adapter.setSelectedCurrentF(firstChar);
                binding.letterView.setShowLightingWords(firstChar);
            }
        });

        /**
         * ListView 上拉加载数据
         */
        binding.refreshView.setOnLastItemVisibleListener(new PullToRefreshBase.e() {
                    @Override
                    public void onLastItemVisible() {
                        // Since && binds tighter than ||, paging stops when the row count fills
                        // whole pages up to pageIndex or pageIndex already exceeds the full pages.
                        // With pageSize 20: 40 rows at page 2 stops, 35 rows at page 2 stops (2 >
                        // 1), 40 rows at page 1 loads page 2.
                        if (allSponsors.size() % pageSize == 0 && pageIndex == allSponsors.size() / pageSize || pageIndex > allSponsors.size() / pageSize) {
                            postRefreshComplete();
                            return;
                        }
                        pageIndex = pageIndex + 1;
                        loadSponsors(keyword, pageIndex);
                    }
                }
         );

        /**
         * ListView 下拉刷新数据
         */
        binding.refreshView.setOnRefreshListener(new PullToRefreshBase.h() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // Resetting to page 1 makes applySponsorList clear the old rows before adding the
                // new ones.
                pageIndex = 1;
                loadSponsors(keyword, pageIndex);
            }
        });


    }

    /**
     * 延迟一秒结束刷新状态
     */
    private void postRefreshComplete() {
        // Ends the pull-to-refresh indicator one second later; every finishing path of
        // loadSponsors calls this so the indicator does not stay shown.
        binding.refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.refreshView.x();
            }
        }, 1000);
    }

    /**
     * @param keyword  必传
     * @param pageIndex 页码
     */
    public void loadSponsors(String keyword, int pageIndex) {
        // Stored in fields because applySponsorList and the paging listener read pageIndex and
        // keyword from the fragment rather than from parameters.
        this.pageIndex = pageIndex;
        this.keyword = keyword;
        if (TextUtil.isEmpty(keyword)) {//无关键字

            // A network request happens only while allSponsors is empty; otherwise the cached rows
            // are copied into filteredSponsors and shown again.
            if (allSponsors.size() == 0) {//无数据时进行网络请求
                showLoadingDialog(context);
                /**
                 * type=1000 时使用单独的接口
                 */
                if(type ==1000){
                    // This endpoint takes no market, keyword or paging parameters, unlike the
                    // general sponsor list request below.
                    NewStockApi.getInstance12()
                            .getIpoInvestorSearchList(AccountUtils.getRequestSmart(context),new BaseCallBack<ResponseSearchSponsor>(){

                                @Override
                                public void onSuccess(ResponseSearchSponsor response) {
                                    // A null response, data or sponsorList leaves the current rows
                                    // untouched, but the dialog and refresh state are still
                                    // closed.
                                    if (response != null && response.data != null && response.data.sponsorList!= null) {
                                        applySponsorList(response.data.sponsorList);
                                    }
                                    closeLoadingDialog();
                                    postRefreshComplete();
                                }

                                @Override
                                public void onFailure(int code, String msg, String resultDescribe) {
                                    // Failure shows the server message and closes the loading and
                                    // refresh state just as success does.
                                    Toast.makeText(context, msg , Toast.LENGTH_SHORT).show();
                                    closeLoadingDialog();
                                    postRefreshComplete();
                                }
                            })  ;

                }else {

                    // Requests one page of pageSize rows for the current market, keyword and type.
                    NewStockApi.getInstance12()
                            .getSponsorsList(AccountUtils.getRequestSmart(context), marketNo, keyword, pageIndex, pageSize, type, new BaseCallBack<ResponseSearchSponsor>() {

                                @Override
                                public void onSuccess(ResponseSearchSponsor response) {
                                    if (response != null && response.data != null && response.data.sponsorList!= null) {
                                        applySponsorList(response.data.sponsorList);
                                    }
                                    closeLoadingDialog();
                                    postRefreshComplete();
                                }

                                @Override
                                public void onFailure(int code, String msg, String resultDescribe) {
                                    Toast.makeText(context, msg , Toast.LENGTH_SHORT).show();
                                    closeLoadingDialog();
                                    postRefreshComplete();
                                }
                            });
                }

            } else {

                filteredSponsors.clear();
                filteredSponsors.addAll(allSponsors);
                adapter.setItems(filteredSponsors);

                postRefreshComplete();
            }

            // Set at once, before any asynchronous result arrives, so the index shows while
            // loading.
            binding.letterView.setVisibility(View.VISIBLE);

        } else {// 有keyword，本地过滤

            // Case-insensitive substring match over name, nameEn, startLetterCn, startLetterEn and
            // namePy; a row is kept if any non-empty field contains the keyword, in original
            // order. For example "ab" keeps a row whose nameEn is "Abc Capital". The letter index
            // is hidden because filtered rows no longer follow the groups.
            filteredSponsors.clear();
            for (int i = 0; i < allSponsors.size(); i++) {
                if (!TextUtil.isEmpty(((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).name) && ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).name.toLowerCase().contains(keyword.toLowerCase())

                        || !TextUtil.isEmpty(((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).nameEn) && ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).nameEn.toLowerCase().contains(keyword.toLowerCase())

                        || !TextUtil.isEmpty(((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).startLetterCn) && ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).startLetterCn.toLowerCase().contains(keyword.toLowerCase())

                        || !TextUtil.isEmpty(((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).startLetterEn) && ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).startLetterEn.toLowerCase().contains(keyword.toLowerCase())

                        || !TextUtil.isEmpty(((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).namePy) && ((ResponseSearchSponsor.DataBean.ListBean) allSponsors.get(i)).namePy.toLowerCase().contains(keyword.toLowerCase())) {

                    filteredSponsors.add(allSponsors.get(i));
                }
            }
            adapter.setItems(filteredSponsors);
            binding.letterView.setVisibility(View.GONE);
            postRefreshComplete();
        }
    }


    /**
     * 重点过程: 列表根据首字母分组，依次排列
     *
     * 条目中来自网络数据的字段： startLetterCn, startLetterEn
     * 条目中新增标记的字段： currentF, isShowCurrentF
     */
    private void applySponsorList(List list) {
        // Later pages keep letterSet, so letterWords below is rebuilt from the letters of all
        // pages loaded so far.
        if (pageIndex == 1) {

            allSponsors.clear();
            letterSet.clear();
        }

        // 以下类型不做首字母分组处理
        if (type != 4
                && type != 9
                && type != 1000
                && type != 10) {

            // Grouping depends on the server order: a row starts a group when its first letter
            // differs from the previous row's. Letters A, A, B give flags true, false, true.
            String lastSortCode = "";//上一个首字母,初始值为空字符

            for (int i = 0; i < list.size(); i++) {

                String sortCode = "" ;//中文首字母或者英文首字母
                if (letterMode == 1){
                    sortCode = ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).startLetterCn;
                }else {
                    sortCode = ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).startLetterEn;
                }

                if (!TextUtil.isEmpty(sortCode)) {//有首字母的非#
                    String currentF = sortCode.charAt(0) + "";
                    if (!lastSortCode.equals(currentF)) {
                        ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).isShowCurrentF = true;
                        letterSet.add(currentF);//集合
                        lastSortCode = currentF;
                    } else {
                        ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).isShowCurrentF = false;
                    }
                    ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).currentF = currentF;
                } else {//首字母为空,首个条目会显示 '#'
                    // Only the first letterless row ever collected shows the "#" header; all of
                    // them get currentF "#" for the adapter's lookups.
                    if (nonLetterSponsors.size() == 0) {//无首字母设置true
                        ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).isShowCurrentF = true;//显示 '#'
                    } else {
                        ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).isShowCurrentF = false;
                    }
                    ((ResponseSearchSponsor.DataBean.ListBean) list.get(i)).currentF = "#";//排序时候用到的字段
                    nonLetterSponsors.add(list.get(i));//首字母为空的item , 随后加入，排列到最后
                    // The row is moved out of the page into nonLetterSponsors, and i is
                    // decremented so the element that slides into slot i is not skipped.
                    list.remove(i);
                    i--;
                }
            }

            // add '#',linkedhashset 保证唯一性，且有序
            if (nonLetterSponsors.size() != 0) {
                // Adding "#" after the letters places it last in the set's insertion order, and
                // the set ignores it if it is already present.
                letterSet.add("#");
            }

            letterWords = (String[]) letterSet.toArray(new String[letterSet.size()]);
            // 初始化序列
            if (letterWords != null) {
                binding.letterView.setWords(letterWords);
            }
        }
        // Letterless rows are appended after the page's lettered rows, matching "#" being the last
        // index word.
        allSponsors.addAll(list);
        if (nonLetterSponsors.size() != 0) {// 首字母为空的条目追加到最后
            allSponsors.addAll(nonLetterSponsors);
        }

        adapter.setItems(allSponsors);
        // 默认选中第一个字母
        if (letterWords != null && letterWords.length > 0) {
            // Highlights the first index letter by default, which is the first group in list
            // order.
            adapter.setSelectedCurrentF(letterWords[0]);
        }

        // The index is shown only with no keyword and a type other than 4.
        if (TextUtil.isEmpty(keyword) && type != 4) {
            binding.letterView.setVisibility(View.VISIBLE);
        } else {
            binding.letterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
