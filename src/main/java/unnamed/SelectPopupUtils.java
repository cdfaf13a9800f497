/*
 * Builds and shows the app's selection popups and picker dialogs. showSortedSelectPop fills in
 * pinyin initials on an IO thread, then sorts and groups the items by initial and updates the
 * shared static categories list. On the UI thread it binds the result through showSelectPopup and
 * bindSelectList. bindSelectList keeps a letter index in step with the list: scrolling lights the
 * first visible item's letter, and tapping a letter jumps the list to that group. The other
 * methods configure OnDateSelectListener pickers with skin-dependent colors, or show a
 * three-option broker-hold dropdown.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.bean.CommListItemSelectBean;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.LetterView;
import com.velverio.market.R;
import com.velverio.market.module.quotes.adapter.BrokerHoldPopSelectItemAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class SelectPopupUtils {
    /**
     * Index letters in group order, written by showSortedSelectPop and read by bindSelectList;
     * being static, it holds whatever the last sort produced for all popups.
     */
    public static final List<String> categories = new ArrayList();

    /**
     * Returns the live list rather than a copy, so clearing or adding through it changes the
     * shared state.
     */
    public static List<String> getCategories() {
        return categories;
    }

    /**
     * 显示选择弹窗
     * */
    public static void showSelectPopup(Context context, int type, SimpleLoginFragment mPopWindow, ArrayList<CommListItemSelectBean> data, String mClickUrl, SelectListener callBack) {
        // Only binds the views and data; showing the window is left to the caller, as handleResult
        // does below.
        bindSelectList(context, type, mPopWindow, data, mClickUrl, callBack);

    }


    /**
     * Maps each character above 128 to the first letter of its first pinyin reading, uppercase and
     * without tone, and copies every other character as it is. Example: "A1" stays "A1", and a
     * character whose first reading is "zhong" adds "Z". A character with no reading is kept
     * unchanged. If the format throws, the character is dropped after the stack trace is printed.
     * chi must not be null.
     */
    public static String toPinyin(String chi) {
        //把字符串转化成字符数组
        char[] input = chi.toCharArray();

        //设置汉字拼音输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 大写
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // 不带声调
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // u:类型
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        String output = "";
        for (int i = 0; i < input.length; i++) {
            //判断能否为汉字字符
            if (input[i] > 128) {
                try {
                    //将汉字的几种全拼都存到t2数组中
                    String[] t2 = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    if (t2 != null && t2.length > 0) {
                        //取出该汉字第一种读音的首字母并连接到output后
                        output += t2[0].charAt(0);
                    } else {
                        //没有拼音的字符，直接连接到output后
                        output += input[i];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            } else {
                //如果不是汉字字符，直接取出字符并连接到output后
                output += input[i];
            }
        }
        return output;
    }

    /**
     * Wires the popup's list, bubble tip, container and letter index. It sets the index words from
     * categories and applies skin colors, then installs the adapter with data and mClickUrl.
     * Finally it links scrolling and letter taps through a shared flag. data must be the same list
     * the adapter shows, because the scroll handler indexes it by list position.
     */
    public static void bindSelectList(Context context, int type, SimpleLoginFragment mPopWindow, final ArrayList<CommListItemSelectBean> data, String mClickUrl, SelectListener callBack) {
        ListView mLv = mPopWindow.findView(R.id.lv_popSelect_stock);
        TextView mTvBubbleTip = mPopWindow.findView(R.id.tv_popSelect_bubbleTip);
        RelativeLayout mRlContainer = mPopWindow.findView(R.id.rl_popSelect_container);

        LetterView letterView =  mPopWindow.findView(R.id.letterView_popSelect_letterList);
        List<String> mCategories =  getCategories();

        // With empty categories setWords is skipped, so the index words are not changed here.
        if (mCategories.size() != 0) {
            letterView.setWords(mCategories.toArray(new String[mCategories.size()]));
        }
        letterView.setTipTv(mTvBubbleTip);
        letterView.setisCenter(true);
        letterView.setVisibility(View.VISIBLE);

        letterView.setNormalTexColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));


        // The bubble and divider colors follow AppConfig.isNightSkin, while the container
        // background below reads BaseConfig.IS_NIGHT_SKIN.
        if (AppConfig.isNightSkin) {
            mTvBubbleTip.setBackgroundResource(R.drawable.bubble_night);
            mTvBubbleTip.setTextColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            mLv.setDivider(new ColorDrawable(context.getResources().getColor(R.color.night_base_item_divide_color)));
        } else {
            mLv.setDivider(new ColorDrawable(context.getResources().getColor(R.color.base_item_divide_color)));
        }

        mRlContainer.setBackgroundResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.stock_anpan_select_bg_night : R.drawable.stock_anpan_select_bg_day);

        BrokerHoldPopSelectItemAdapter adapter = new BrokerHoldPopSelectItemAdapter(context, mPopWindow, type, callBack, data);
        mLv.setAdapter(adapter);

        adapter.updateData(data, mClickUrl);
        // A one-element array, so that both anonymous listeners can read and write the same flag.
        // A letter tap sets it so the scroll caused by setSelection does not relight the first
        // visible item's letter.
        final boolean[] isScrolling = {false};
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int pos = mLv.getFirstVisiblePosition();
                if (data != null && data.size() > 0) {
                    // 这里就不做 getCount() < pos 的判断了
                    String firstWord = data.get(pos).getNameFirstPyWord();
                    if (firstWord != null && firstWord.length() > 0 && letterView != null && !isScrolling[0]) {
                        // A first letter that the index does not contain lights the first of
                        // LetterView's normal-style words instead.
                        if (LetterView.isInLetterView(firstWord)) {
                            letterView.setShowLightingWords(firstWord);
                        } else {
                            letterView.setShowLightingWords(LetterView.LETTER_VIEW_NORMAL_STYLE_WORDS[0]);
                        }
                    }
                }

                // Cleared on every onScroll call, so a letter tap suppresses the automatic
                // highlight for one callback only.
                isScrolling[0] = false;
            }
        });
        letterView.setDelegate(new LetterView.Delegate() {
            @Override
            public void onIndexViewSelectedChanged(LetterView indexView, String season) {


                // -1 means the adapter has no item under that letter; the list position and the
                // highlight are then left as they are.
                int positon = adapter.getPositionForCategory(season);

                if (positon != -1) {
                    mLv.setSelection(positon);
                    //解决滑动ListView中textView显示不正确
                    isScrolling[0] = true;
                    //更新LETTER颜色状态
                    letterView.setShowLightingWords(season);
                }


            }
        });
    }

    /**
     * 展示选择弹窗
     *
     * @param context 上下文（Activity）
     * @param type 类型 {@link OnDateSelectListener.DialogType}
     * @param consumer 确认回调
     * @param dataFirst 数据源1
     * @param dataSecond 数据源2
     * @param title 标题
     * @param divideWidth 分隔线坐标
     * @param distance 偏离中心点的位置
     */
    public static void showListDialog(Context context, OnDateSelectListener.DialogType type, ObjectConsumer consumer, List<String> dataFirst, List<String> dataSecond, String title, int distance,
                                      int divideWidth) {
        // IxneLia8 overrides the background in both skins; the title and the body share the color.
        int selectBgColor = ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_bg : R.color.jyb_base_white);
        if (BaseConfig.isIxneLia8()) {
            selectBgColor = ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.tg8_divide_night : R.color.jyb_base_white);
        }
        OnDateSelectListener dateSelectListener = new OnDateSelectListener.Builder(context, type)
                .setTitleText(title)
                .setDividerColor(ContextCompat.getColor(context, R.color.jyb_base_color_e5e5))
                .setContentTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
                .setContentTextSize(20)
                .setCancelText(context.getString(R.string.base_cancle))
                .setTitleBgColor(selectBgColor)
                .setBgColor(selectBgColor)
                .setTitleColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333))
                .setCancelColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333))
                .setSubmitText(context.getString(R.string.base_ensure))
                .setSubmitColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
                .setDividerColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_item_divide_color : R.color.color_FFECEEF0))
                .setContentTextColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333))
                .setOutSideCancelable(true)
                .setOffsets(distance, divideWidth)
                .build();

        // Empty dataFirst, or a picker that already reports it is showing, returns without
        // showing; dataSecond is not checked.
        if (dataFirst.isEmpty() || dateSelectListener.isShowing()) return;
        // The third picker column is passed as null, so at most two columns of data are supplied.
        dateSelectListener.setPickers(dataFirst, dataSecond, null);
        dateSelectListener.setConsumer(consumer);
        dateSelectListener.show();
    }

    /**
     * 显示券商持仓选择弹窗
     */
    public static void showBrokerHoldPop(Context context, View view, int brokerHoldPopIndex, OptionClickListener optionClickListener) {
        // Builds a focusable, dimmed dropdown with three options. The option codes are not in view
        // order: the first text view reports 3, the second 1 and the third 2.
        SimpleLoginFragment fragment = SimpleLoginFragment.create().setContentView(context, R.layout.stock_brokerhold_select_pop)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBackgroundDimEnabled(true)
                .apply();

        TextView tv_select1 = fragment.findView(R.id.tv_select1);
        TextView tv_select2 = fragment.findView(R.id.tv_select2);
        TextView tv_select3 = fragment.findView(R.id.tv_select3);

        ImageView sjiaoImg = fragment.findView(R.id.sanjiao);
        sjiaoImg.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.night_pie_arrow_top : R.drawable.pie_arrow_top);

        LinearLayout popLayout = fragment.findView(R.id.popLayout);
        popLayout.setBackground(context.getResources().getDrawable(BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_corners_select_baobiao_bg_drak : R.drawable.base_corners_select_baobiao_bg));

        View divier1 = fragment.findView(R.id.item_divier1);
        View divier2 = fragment.findView(R.id.item_divier2);
        View divier3 = fragment.findView(R.id.item_divier3);


        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_select1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_select2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_select3, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divier1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divier2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divier3, BaseConfig.IS_NIGHT_SKIN);

        // Each click reports its option code and the label's current text, then dismisses the
        // popup.
        tv_select1.setOnClickListener(v -> {
            optionClickListener.onClick(3, tv_select1.getText().toString());
            fragment.dismiss();
        });

        tv_select2.setOnClickListener(v -> {
            optionClickListener.onClick(1, tv_select2.getText().toString());
            fragment.dismiss();
        });

        tv_select3.setOnClickListener(v -> {
            optionClickListener.onClick(2, tv_select3.getText().toString());
            fragment.dismiss();
        });


        // Highlights the current choice with the same code mapping as the click handlers. Example:
        // 1 colors the second option; values other than 1 to 3 highlight none.
        switch (brokerHoldPopIndex) {
            case 3:
                tv_select1.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                break;
            case 1:
                tv_select2.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                break;
            case 2:
                tv_select3.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_308));
                break;
        }

        // Anchored directly below view with no x or y offset.
        fragment.showAsDropDown(view, 0, 0);
    }

    /**
     * Does nothing for null or empty data. Otherwise it builds a full-width popup, prepares and
     * groups the items off the UI thread, then binds the popup and anchors it under anchor on the
     * UI thread. title is handed on to showSelectPopup in the mClickUrl position.
     */
    public static void showSortedSelectPop(Context context, int type, View anchor, ArrayList<CommListItemSelectBean> data, String title, SelectListener callBack) {
        if (data != null && data.size() != 0) {

            SimpleLoginFragment fragment = SimpleLoginFragment.create().setContentView(context, R.layout.stock_brokerhold_select_popview)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setWidth(DensityUtil.getWindowsWidth(context))
                    .apply();

            RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ArrayList<CommListItemSelectBean>>() {
                @Override
                public ArrayList<CommListItemSelectBean> doOnIOThread() {
                    String str;
                    CommListItemSelectBean select;
                    // Fills in missing pinyin and first letters on each bean in place, so the
                    // caller's items are changed. The first letter is the first character of the
                    // pinyin: "ZS" gives "Z".
                    Iterator beanIterator = data.iterator();

                    while(beanIterator.hasNext()) {
                        select = (CommListItemSelectBean)beanIterator.next();
                        if (TextUtils.isEmpty(select.getNamePinYin())) {
                            str = SelectPopupUtils.toPinyin(select.name);
                            select.setNamePinYin(str);
                        }

                        if (TextUtils.isEmpty(select.getNameFirstPyWord())) {
                            str = select.getNamePinYin().substring(0, 1);
                            select.setNameFirstPyWord(str);
                        }
                    }

                    // Sorts data in place by first letter only, using an English collator.
                    // Collections.sort is stable, so items with the same letter keep their earlier
                    // order.
                    final Collator instance = Collator.getInstance(Locale.ENGLISH);
                    Collections.sort(data, new Comparator<CommListItemSelectBean>() {
                        public int compareBeans(CommListItemSelectBean select1, CommListItemSelectBean select2) {
                            return instance.compare(select1.getNameFirstPyWord(), select2.getNameFirstPyWord());
                        }

                        public int compare(CommListItemSelectBean select1, CommListItemSelectBean select2) {
                            return this.compareBeans(select1, select2);
                        }
                    });

                    ArrayList<CommListItemSelectBean> selectedList = new ArrayList();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        List temp = new ArrayList();
                        // Grouping into a LinkedHashMap keeps the groups in the sorted order in
                        // which their letters first appear.
                        Map<String, List<CommListItemSelectBean>> map = data.stream().collect(Collectors.groupingBy(CommListItemSelectBean::getNameFirstPyWord, LinkedHashMap::new, Collectors.toList()));
                        map.forEach((k, v) -> {
                            temp.add(v);
                        });

                        ArrayList<CommListItemSelectBean> sortList = new ArrayList();
                        // Categories are cleared before the rebuild only on this API 24+ path.
                        SelectPopupUtils.getCategories().clear();
                        Iterator groupIterator = temp.iterator();

                        boolean flag;
                        while(groupIterator.hasNext()) {
                            List<CommListItemSelectBean> list = (List)groupIterator.next();
                            flag = false;
                            Iterator itemIterator = list.iterator();

                            while(itemIterator.hasNext()) {
                                CommListItemSelectBean select3 = (CommListItemSelectBean)itemIterator.next();
                                // Items whose letter is an English letter go straight into the
                                // result in group order. All others are relabeled "#" and held in
                                // sortList so they can be appended after every letter group.
                                if (StringHelper.isEnglishLetter(select3.getNameFirstPyWord())) {
                                    selectedList.add(select3);
                                    flag = true;
                                } else {
                                    select3.setNameFirstPyWord("#");
                                    sortList.add(select3);
                                }
                            }

                            // Items in a group share one letter, so flag is true only for
                            // English-letter groups, and only their letters are added here; "#" is
                            // handled after the loop.
                            if (!SelectPopupUtils.getCategories().contains(list.get(0).getNameFirstPyWord())) {
                                if (flag) {
                                    SelectPopupUtils.getCategories().add(list.get(0).getNameFirstPyWord());
                                }
                            }
                        }

                        // Example: groups A, B and "1" give the A items, then the B items, then
                        // the "1" items relabeled "#", with categories A, B and #.
                        if (sortList.size() > 0) {
                            selectedList.addAll(sortList);
                            if (!SelectPopupUtils.getCategories().contains("#")) {
                                SelectPopupUtils.getCategories().add("#");
                            }
                        }
                    } else {
                        // Below API 24 the grouping is done by hand with a LinkedHashMap. This
                        // path has no English-letter split, no "#" relabeling and no clearing of
                        // categories first.
                        Map<String, List<CommListItemSelectBean>> map = new LinkedHashMap();
                        Iterator itemIterator = data.iterator();

                        while(itemIterator.hasNext()) {
                            CommListItemSelectBean select4 = (CommListItemSelectBean)itemIterator.next();
                            if (!map.containsKey(select4.getNameFirstPyWord())) {
                                ArrayList<CommListItemSelectBean> list = new ArrayList();
                                list.add(select4);
                                map.put(select4.getNameFirstPyWord(), list);
                            } else {
                                ((List)map.get(select4.getNameFirstPyWord())).add(select4);
                            }
                        }

                        ArrayList mapValueList = new ArrayList(map.values());

                        List list;
                        for(Iterator groupIterator = mapValueList.iterator(); groupIterator.hasNext(); ) {
                            list = (List)groupIterator.next();
                            itemIterator = list.iterator();

                            while(itemIterator.hasNext()) {
                                CommListItemSelectBean selectBean = (CommListItemSelectBean)itemIterator.next();
                                selectedList.add(selectBean);
                            }

                            // Each group's letter is added once, whatever character it is.
                            if (!SelectPopupUtils.getCategories().contains(((CommListItemSelectBean)list.get(0)).getNameFirstPyWord())) {
                                SelectPopupUtils.getCategories().add(((CommListItemSelectBean)list.get(0)).getNameFirstPyWord());
                            }
                        }
                    }

                    return selectedList;
                }
            }, new UITaskCallBack<ArrayList<CommListItemSelectBean>>() {
                @Override
                public void doOnUIThread(ArrayList<CommListItemSelectBean> result) {
                    handleResult(result);
                }

                // Runs on the UI thread: binds the prepared list into the popup, then shows it
                // under anchor.
                private void handleResult(ArrayList<CommListItemSelectBean> result) {
                    showSelectPopup(context, type, fragment, result, title, callBack);
                    fragment.showAsDropDown(anchor, 0, 0);
                }
            });





        }
    }
    /**
     * 显示一行N列的选择弹窗
     * @param context 上下文（Activity）
     * @param type 类型 {@link OnDateSelectListener.DialogType}
     * @param consumer 确认回调
     * @param dataFirst 数据源1
     * @param title 标题
     * @param columnCount 类目列数
     */
    public static void showSimpleListDialog(Context context, OnDateSelectListener.DialogType type, ObjectConsumer consumer, List<String> dataFirst,
                                            String title, int columnCount){

        // Same styling as showListDialog, but the builder gets columnCount instead of offsets, and
        // only one data list is used.
        int selectBgColor = ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_bg : R.color.jyb_base_white);
        if (BaseConfig.isIxneLia8()) {
            selectBgColor = ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.tg8_divide_night : R.color.jyb_base_white);
        }
        OnDateSelectListener dateSelectListener = new OnDateSelectListener.Builder(context, type)
                .setTitleText(title)
                .setDividerColor(ContextCompat.getColor(context, R.color.jyb_base_color_e5e5))
                .setContentTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
                .setContentTextSize(20)
                .setCancelText(context.getString(R.string.base_cancle))
                .setTitleBgColor(selectBgColor)
                .setBgColor(selectBgColor)
                .setTitleColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333))
                .setCancelColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333))
                .setSubmitText(context.getString(R.string.base_ensure))
                .setSubmitColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
                .setDividerColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_item_divide_color : R.color.color_FFECEEF0))
                .setContentTextColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333))
                .setOutSideCancelable(true)
                .setColumnCount(columnCount)
                .build();

        // Returns without showing when dataFirst is empty or the picker already reports it is
        // showing.
        if (dataFirst.isEmpty() || dateSelectListener.isShowing()) return;
        dateSelectListener.setPicker(dataFirst);
        dateSelectListener.setConsumer(consumer);
        dateSelectListener.show();


    }

    /**
     * 显示单列选项弹窗（如报告日期），打开时选中 selectIndex，确认后回调选中位置
     */
    public static void showOptionsPicker(Context context, OnDateSelectListener.DialogType listener, ObjectConsumer consumer, List<String> data,
                                         String title, int selectIndex) {
        // A lighter style: one text color serves the title and cancel, and isIxneLia8 does not
        // change the background here.
        int selectBgColor = ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_bg : R.color.jyb_base_white);
        int textColor = ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
        OnDateSelectListener picker = new OnDateSelectListener.Builder(context, listener)
                .setTitleText(title)
                .setCancelText(context.getString(R.string.base_cancle))
                .setSubmitText(context.getString(R.string.base_ensure))
                .setTitleBgColor(selectBgColor)
                .setBgColor(selectBgColor)
                .setTitleColor(textColor)
                .setCancelColor(textColor)
                .setSubmitColor(ContextCompat.getColor(context, R.color.jyb_base_color_308))
                .setOutSideCancelable(true)
                .build();
        // Empty data shows nothing; otherwise selectIndex is set before the data and consumer are
        // attached and the picker is shown.
        if (data.isEmpty()) return;
        picker.setSelectOptions(selectIndex);
        picker.setPicker(data);
        picker.setConsumer(consumer);
        picker.show();
    }

    /**
     * In showBrokerHoldPop, index is one of the codes 3, 1 or 2 and text is the clicked option's
     * label.
     */
    public interface OptionClickListener {
        void onClick(int index, String text);
    }

    /**
     * Handed to BrokerHoldPopSelectItemAdapter by bindSelectList along with the item list.
     */
    public interface SelectListener {
        void onItemClick(CommListItemSelectBean item);

        void hide();
    }

}
