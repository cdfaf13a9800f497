/*
 * Shows a searchable list of international dialing codes and returns the picked code to the
 * calling activity. onCreate binds the layout, initView sets up the adapter and search box,
 * initListener hooks up the list, letter index and buttons, and initData seeds six fixed entries
 * before loadNations appends the server list. Each edit of the search box goes through
 * filterNations, which switches the adapter between the full list and a filtered copy and hides
 * the letter index while a keyword is present. The static searchKeyword is shared by the search
 * box and onItemClick, which uses it to choose which list a tapped position indexes into.
 */
package com.ixnelia.personalandmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.databinding.NationcodelistactivityBinding;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil;
import com.evdevan.comm.view.LetterView;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.personalandmessage.bean.ResposeNationCodeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.NationCodeAdapter;
import unnamed.NationCodeService;
import unnamed.TextUtil;

/**
 * 国际电话区号列表
 */
public class NationCodeListActivity extends MarketBaseActivity implements AdapterView.OnItemClickListener {

    public NationcodelistactivityBinding binding;
    /**
     * Rows shown when no keyword is active: the six defaults from initData, followed by the server
     * entries appended in loadNations. A list position p reads index p - 1 here.
     */
    public List nationList = new ArrayList();
    //默认国家地区
    public List<ResposeNationCodeList.DataBean> defaultNations = new ArrayList();
    //搜索前国家地区
    public List<ResposeNationCodeList.DataBean> allNations = new ArrayList();
    //过滤后数据
    public List<ResposeNationCodeList.DataBean> filteredNations = new ArrayList();
    public NationCodeAdapter nationAdapter;
    /**
     * Keeps letters in first-seen order, and initData adds "#" before any server letter, so "#" is
     * always indexWords[0].
     */
    public LinkedHashSet letterSet = new LinkedHashSet();
    public String[] indexWords;// 首字母列表
    public boolean isLoaded = false;
    /**
     * Static, so its value outlives an instance; it is cleared on entry, on back and after a
     * selection so a stale keyword cannot make onItemClick read filteredNations.
     */
    public static String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this reset, a keyword left by an earlier instance would send the first tap to
        // filteredNations instead of nationList.
        searchKeyword = "";
        binding = DataBindingUtil.setContentView(this, com.example.personalandmessage.R.layout.nationcodelistactivity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initView();
        initListener();
        // initData comes last because it starts loadNations, whose callback uses the adapter and
        // letter view created in initView.
        initData();
    }

    /**
     * Night mode recolours the search box, icons and the index bubble. Day mode only sets the
     * clear-button icon, and the other views keep what the layout gives them.
     */
    private void changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.searchBackground.setBackgroundResource(com.example.personalandmessage.R.drawable.base_search_institution_round_bg_night);
            binding.searchEdit.setHintTextColor(context.getResources().getColor(com.example.personalandmessage.R.color.color_666B74));
            binding.searchEdit.setTextColor(context.getResources().getColor(com.example.personalandmessage.R.color.jyb_base_color_ccc));
            binding.searchIcon.setImageResource(com.example.personalandmessage.R.drawable.search_new_icon_night);
            binding.clearButton.setImageDrawable(getResources().getDrawable(com.example.personalandmessage.R.drawable.base_edit_right_delete_dark));
            binding.bubbleText.setBackgroundResource(com.example.personalandmessage.R.drawable.bubble_night);
            binding.bubbleText.setTextColor(context.getResources().getColor(com.example.personalandmessage.R.color.night_base_item_divide_color));
        } else {
            binding.clearButton.setImageDrawable(getResources().getDrawable(com.example.personalandmessage.R.drawable.base_edit_right_delete));
        }
    }

    private void initView() {
        IBarUtil.changeStatusBarTheme(this, binding.statusBarView);
        // The adapter starts with nationList, which is still empty at this point; initData fills
        // it and loadNations calls setData once the request ends.
        nationAdapter = new NationCodeAdapter(context, nationList);
        binding.pullToRefreshList.setAdapter(nationAdapter);
        binding.letterView.setTipTv(binding.bubbleText);
        binding.letterView.setisCenter(true);
        binding.letterView.setNormalTexColor(
                context.getResources()
                        .getColor(com.example.personalandmessage.R.color.jyb_base_color_night_858B96));
        // Pull gestures are disabled, so the list refreshes only through onRefreshComplete calls
        // posted by completeRefreshDelayed.
        binding.pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every edit, including setText("") from the clear button, which
                // passes an empty key and restores the unfiltered list.
                searchKeyword = binding.searchEdit.getText().toString().trim();
                String key = searchKeyword;
                filterNations(key);
            }
        });
        changeSkin();
    }

    private void initListener() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = "";
                finish();
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchEdit.setText("");
            }
        });


        binding.pullToRefreshList.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // The keyboard is hidden only when the user starts dragging the list, not
                        // during flings or when scrolling stops.
                        SoftKeyboardUtil.hideSoftKeyboard(NationCodeListActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The row at position - 1 of nationList is read. Only when that row starts a
                // letter group (isShowCurrentF) are the index bar and adapter highlight moved to
                // its letter. So scrolling inside a group keeps the group's letter, and position 0
                // changes nothing.
                int position = binding.pullToRefreshList.getRefreshableView().getFirstVisiblePosition();

                if (nationList != null && nationList.size() > 0) {
                    if (position > 0) {
                        String currentLetter = ((ResposeNationCodeList.DataBean) nationList.get(position - 1)).currentF;
                        boolean isShowCurrentF = ((ResposeNationCodeList.DataBean) nationList.get(position - 1)).isShowCurrentF;
                        if (currentLetter != null && currentLetter.length() > 0 && isShowCurrentF) {
                            binding.letterView.setShowLightingWords(currentLetter);
                            nationAdapter.setSelectedLetter(currentLetter);
                        }
                    }


                }

            }
        });

        binding.pullToRefreshList.getRefreshableView().setOnItemClickListener(this);
        binding.letterView.setDelegate(new LetterView.Delegate() {
            @Override
            public void onIndexViewSelectedChanged(LetterView indexView, String str) {
                // 字母选择改变时，查找程序对应项目的条目选中
                int position = nationAdapter.findPositionOfLetter(str);
                // A -1 result, meaning no row for that letter, leaves the scroll position
                // unchanged.
                if (position != -1) {
                    binding.pullToRefreshList.getRefreshableView().setSelection(position);
                }

                if (nationList != null && nationList.size() > 0) {
                    // Only lists under 12 rows with a found position take this path. The adapter's
                    // selected letter becomes the first character of the row's pinyin. For
                    // example, position 3 reads nationList index 2 and, with pinyin "xinjiapo",
                    // selects "x".
                    if (nationList.size() < 12 && position > 0) {
                        String code = ((ResposeNationCodeList.DataBean) nationList.get(position - 1)).pinyin;
                        if (code != null && code.length() > 0) {
                            char firstCharacter = code.charAt(0);
                            String pinyinCode = firstCharacter + "";
                            nationAdapter.setSelectedLetter(pinyinCode);
                        }
                    }

                }
            }
        });

        binding.pullToRefreshList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

            }
        });

        binding.pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {

            }

        });
    }

    /**
     * Request code 1 pairs with the result code 1 set in onItemClick. The caller reads the chosen
     * code from the "nation" extra.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, NationCodeListActivity.class);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {

        // An empty keyword means the adapter shows nationList or its copy in filteredNations, so
        // nationList is indexed. Otherwise the filtered results are indexed.
        if (TextUtil.isEmpty(searchKeyword)) {
            // Position 0 and positions beyond the data are ignored without closing. Position 1
            // maps to index 0, so tapping it returns the first default entry's code.
            if (position < 1 || position > nationList.size())
                return;
            searchKeyword = "";
            Intent intent = new Intent();
            intent.putExtra("nation", ((ResposeNationCodeList.DataBean) nationList.get(position - 1)).nationCode);
            // The result is set before finish() so the caller receives it through
            // onActivityResult.
            setResult(1, intent);
        } else {
            if (position < 1 || position > filteredNations.size())
                return;
            searchKeyword = "";
            Intent intent = new Intent();
            intent.putExtra("nation", filteredNations.get(position - 1).nationCode);
            setResult(1, intent);
        }
        finish();
    }

    private void initData() {
        defaultNations.clear();
        // Both branches add the same six regions with "#" headers and differ only in order. This
        // branch puts "1" first, and the other branch puts "86" first and "1" last.
        if (BaseConfig.isIxneLia8()) {
            ResposeNationCodeList.DataBean nation1 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation2 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation3 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation4 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation5 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation6 = new ResposeNationCodeList.DataBean();

            // Every default row uses "#" as its group letter, and only the first has
            // isShowCurrentF set, so the six form one "#" group at the top of the list.
            nation1.currentF = "#";
            nation1.nationCode = "1";
            nation1.isShowCurrentF = true;
            nation1.nameEn = "United States";
            nation1.nameCn = "美国";
            nation1.nameTc = "美國";
            nation1.pinyin = "meiguo";
            nation1.nameShort = "US";

            nation2.currentF = "#";
            nation2.nationCode = "86";
            nation2.isShowCurrentF = false;
            nation2.nameEn = "China";
            nation2.nameCn = "中国内地";
            nation2.nameTc = "中國內地";
            nation2.pinyin = "zhongguoneidi";
            nation2.nameShort = "CN";

            nation3.currentF = "#";
            nation3.nationCode = "852";
            nation3.isShowCurrentF = false;
            nation3.nameEn = "HongKong";
            nation3.nameCn = "中国香港";
            nation3.nameTc = "中國香港";
            nation3.pinyin = "zhongguoxianggang";
            nation3.nameShort = "HK";

            nation4.currentF = "#";
            nation4.nationCode = "65";
            nation4.isShowCurrentF = false;
            nation4.nameEn = "Singapore";
            nation4.nameCn = "新加坡";
            nation4.nameTc = "新加坡";
            nation4.pinyin = "xinjiapo";
            nation4.nameShort = "SG";

            nation5.currentF = "#";
            nation5.nationCode = "853";
            nation5.isShowCurrentF = false;
            nation5.nameEn = "Macao";
            nation5.nameCn = "中国澳门";
            nation5.nameTc = "中國澳門";
            nation5.pinyin = "zhongguoaomen";
            nation5.nameShort = "MC";

            nation6.currentF = "#";
            nation6.nationCode = "886";
            nation6.isShowCurrentF = false;
            nation6.nameEn = "Taiwan";
            nation6.nameCn = "中国台湾";
            nation6.nameTc = "中國臺灣";
            nation6.pinyin = "zhongguotaiwan";
            nation6.nameShort = "TW";

            defaultNations.add(nation1);
            defaultNations.add(nation2);
            defaultNations.add(nation3);
            defaultNations.add(nation4);
            defaultNations.add(nation5);
            defaultNations.add(nation6);
        } else {
            ResposeNationCodeList.DataBean nation1 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation2 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation3 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation4 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation5 = new ResposeNationCodeList.DataBean();
            ResposeNationCodeList.DataBean nation6 = new ResposeNationCodeList.DataBean();
            nation1.currentF = "#";
            nation1.nationCode = "86";
            nation1.isShowCurrentF = true;
            nation1.nameEn = "China";
            nation1.nameCn = "中国内地";
            nation1.nameTc = "中國內地";
            nation1.pinyin = "zhongguoneidi";
            nation1.nameShort = "CN";

            nation2.currentF = "#";
            nation2.nationCode = "852";
            nation2.isShowCurrentF = false;
            nation2.nameEn = "HongKong";
            nation2.nameCn = "中国香港";
            nation2.nameTc = "中國香港";
            nation2.pinyin = "zhongguoxianggang";
            nation2.nameShort = "HK";

            nation3.currentF = "#";
            nation3.nationCode = "853";
            nation3.isShowCurrentF = false;
            nation3.nameEn = "Macao";
            nation3.nameCn = "中国澳门";
            nation3.nameTc = "中國澳門";
            nation3.pinyin = "zhongguoaomen";
            nation3.nameShort = "MC";

            nation4.currentF = "#";
            nation4.nationCode = "886";
            nation4.isShowCurrentF = false;
            nation4.nameEn = "Taiwan";
            nation4.nameCn = "中国台湾";
            nation4.nameTc = "中國臺灣";
            nation4.pinyin = "zhongguotaiwan";
            nation4.nameShort = "TW";

            nation5.currentF = "#";
            nation5.nationCode = "65";
            nation5.isShowCurrentF = false;
            nation5.nameEn = "Singapore";
            nation5.nameCn = "新加坡";
            nation5.nameTc = "新加坡";
            nation5.pinyin = "xinjiapo";
            nation5.nameShort = "SG";

            nation6.currentF = "#";
            nation6.nationCode = "1";
            nation6.isShowCurrentF = false;
            nation6.nameEn = "America";
            nation6.nameCn = "美国";
            nation6.nameTc = "美國";
            nation6.pinyin = "meiguo";
            nation6.nameShort = "USA";

            defaultNations.add(nation1);
            defaultNations.add(nation2);
            defaultNations.add(nation3);
            defaultNations.add(nation4);
            defaultNations.add(nation5);
            defaultNations.add(nation6);
        }

        nationList.addAll(defaultNations);
        // Registers the "#" group of the defaults before any server letters, so it leads the index
        // bar.
        letterSet.add("#");
        loadNations();
    }

    /**
     * On success the server list is sorted, given group letters and appended to nationList and
     * allNations. On failure only the defaults stay visible. Both paths close the loading dialog.
     */
    private void loadNations() {
        NationCodeService.getInstance().requestNationCodeList(JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResposeNationCodeList>() {
            @Override
            public void onFinish(ResposeNationCodeList nationListRespose, boolean resultFromCache) {
                hideLoadingOnFinish();
                if (nationListRespose != null && nationListRespose.data != null) {
                    allNations.clear();
                    List<ResposeNationCodeList.DataBean> list = nationListRespose.data;
                    // English builds sort by nameEn and others by pinyin. The same key is used for
                    // the group letters below, so rows sharing a first letter are adjacent.
                    if (BaseConfig.isEn()) {
                        Collections.sort(list, new Comparator<ResposeNationCodeList.DataBean>() {
                            @Override
                            public int compare(ResposeNationCodeList.DataBean t1, ResposeNationCodeList.DataBean t2) {
                                return t1.nameEn.compareTo(t2.nameEn);
                            }
                        });
                    } else {
                        Collections.sort(list, new Comparator<ResposeNationCodeList.DataBean>() {
                            @Override
                            public int compare(ResposeNationCodeList.DataBean t1, ResposeNationCodeList.DataBean t2) {
                                return t1.pinyin.compareTo(t2.pinyin);

                            }
                        });
                    }

                    String temp = "";
                    for (int i = 0; i < list.size(); i++) {
                        // substring(0) is the whole string, and the group letter is its
                        // upper-cased first character. For example, the sorted keys "aiji",
                        // "aodaliya", "baxi" give "A" (header, letter added), "A" (no header) and
                        // "B" (header, letter added), and letterSet becomes "#", "A", "B".
                        String index = list.get(i).pinyin.substring(0).toUpperCase();
                        if (BaseConfig.isEn()) {
                            index = list.get(i).nameEn.substring(0).toUpperCase();
                        }
                        // Rows with an empty key keep their existing currentF and isShowCurrentF
                        // values and add no letter.
                        if (TextUtil.isEmpty(index)) {
                            continue;
                        }
                        String currentF = String.valueOf(index.charAt(0));
                        if (!temp.equals(currentF)) {
                            list.get(i).isShowCurrentF = true;
                            letterSet.add(currentF);
                            temp = currentF;
                        } else {
                            list.get(i).isShowCurrentF = false;
                        }
                        list.get(i).currentF = currentF;
                    }
                    // Built from the whole letterSet, so it always includes the "#" of the
                    // defaults.
                    indexWords = (String[]) letterSet.toArray(new String[letterSet.size()]);
                    if (indexWords != null) {
                        binding.letterView.setWords(indexWords);
                    }
                    if (indexWords != null) {
                        // Selects "#", the first index letter, because "#" was added to letterSet
                        // before any server letter.
                        nationAdapter.setSelectedLetter(indexWords[0]);
                    }

                    // The fetched rows go into both lists: allNations for searching and nationList
                    // for display after the defaults.
                    allNations.addAll(list);
                    nationList.addAll(list);
                }
                // This runs even when the response or its data is null, so the adapter still shows
                // the defaults.
                nationAdapter.setData(nationList);
            }

            @Override
            public void onFailure(String msg) {
                hideLoadingOnFailure();
                // Nothing is appended on failure, so the list holds only the six default entries.
                nationAdapter.setData(nationList);
            }
        });
    }

    /**
     * With an empty key, the full list is shown again (or reloaded if nationList is empty) and the
     * letter index is shown. With a key, the index is hidden and only matching server entries are
     * shown. Either way the list then scrolls to the top.
     */
    public void filterNations(String key) {
        if (TextUtil.isEmpty(key)) {
            // nationList is empty only before initData has run. The loading dialog shown here is
            // closed by the callbacks in loadNations.
            if (nationList.size() == 0) {
                showLoadingDialog();
                loadNations();
            } else {
                filteredNations.clear();
                // A copy is used so the adapter and onItemClick index the same rows as nationList.
                filteredNations.addAll(nationList);
                nationAdapter.setData(filteredNations);
                completeRefreshDelayed();
            }
            binding.letterView.setVisibility(View.VISIBLE);
        } else {
            filteredNations.clear();
            for (int i = 0; i < allNations.size(); i++) {
                // A row matches if any non-empty name, short name, code or pinyin contains the
                // key, ignoring case. For example, "85" matches codes "852" and "853", and "hk"
                // matches a nameShort of "HK".
                if ((!TextUtil.isEmpty(allNations.get(i).nameCn) && allNations.get(i).nameCn.toLowerCase().contains(key.toLowerCase())) ||
                        (!TextUtil.isEmpty(allNations.get(i).nameTc) && allNations.get(i).nameTc.toLowerCase().contains(key.toLowerCase())) ||
                        (!TextUtil.isEmpty(allNations.get(i).nameEn) && allNations.get(i).nameEn.toLowerCase().contains(key.toLowerCase())) ||
                        (!TextUtil.isEmpty(allNations.get(i).nameShort) && allNations.get(i).nameShort.toLowerCase().contains(key.toLowerCase())) ||
                        (!TextUtil.isEmpty(allNations.get(i).nationCode) && allNations.get(i).nationCode.toLowerCase().contains(key.toLowerCase())) ||
                        (!TextUtil.isEmpty(allNations.get(i).pinyin) && allNations.get(i).pinyin.toLowerCase().contains(key.toLowerCase()))) {
                    filteredNations.add(allNations.get(i));
                }
            }
            nationAdapter.setData(filteredNations);
            binding.letterView.setVisibility(View.GONE);
            completeRefreshDelayed();
        }
        // Resets to the top so a new result set is not shown at the old offset.
        binding.pullToRefreshList.getRefreshableView().setSelection(0);
    }

    /**
     * Waits 1000 ms before calling onRefreshComplete on the list. It uses postDelayed on the list
     * view, so the call runs on the UI thread.
     */
    public final void completeRefreshDelayed() {
        binding.pullToRefreshList.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.pullToRefreshList.onRefreshComplete();
            }
        }, 1000);
    }

    /**
     * Called after every completed request, cached or not, to close the dialog opened by
     * filterNations.
     */
    public void hideLoadingOnFinish() {
        closeLoadingDialog();
    }

    /**
     * The failure path also closes the dialog, so it cannot stay open after a failed reload.
     */
    public void hideLoadingOnFailure() {
        closeLoadingDialog();
    }
}
