/*
 * Adapter for sponsor search results. Each row shows a primary and a secondary name chosen by the
 * app language, both with the search keyword highlighted. Each row also has an optional label that
 * is highlighted when it equals selectedCurrentF. Tapping a row first informs an optional listener
 * and then opens the sponsor project page, also passing the holder id when type is 1000. The
 * keyword used for highlighting and for the label's visibility is read at bind time from the
 * static SearchHistorySponsorActivity.lastKeyword. The keyword field is only passed on when a row
 * is tapped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.activity.SearchHistorySponsorActivity;
import com.ixnelia.module_newstock.databinding.SponsorSearchItemBinding;
import com.ixnelia.module_newstock.response.ResponseSearchSponsor;

import java.util.List;

public class SponsorSearchAdapter extends BaseAdapter {

    public List<ResponseSearchSponsor.DataBean.ListBean> items;
    public Context context;
    public String keyword;
    public final int type;
    public int extra;
    /**
     * The row whose currentF equals this value is drawn highlighted. It starts empty, so no row is
     * highlighted until one is selected.
     */
    public String selectedCurrentF = "";
    public SponsorItemClickListener itemClickListener;

    public SponsorSearchAdapter(Context context, String keyword, List<ResponseSearchSponsor.DataBean.ListBean> items, int type, int extra) {
        this.context = context;
        this.items = items;
        this.keyword = keyword;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public ResponseSearchSponsor.DataBean.ListBean getItem(int i) {
        return items.get(i);
    }

    /**
     * Scans rows in order and selects the first whose non-empty currentF equals the argument, then
     * refreshes the list. Returns the match's index plus one, so a match at index 2 gives 3.
     * Returns -1 when nothing matches, and the selection and list then stay as they were.
     */
    public int selectByCurrentF(String currentF, int i){
        int selectPosition = -1;
        if(getCount()>0){
            for (int j = 0; j < getCount(); j++) {
                String currentF1 = getItem(j).currentF;
                if(!TextUtils.isEmpty(currentF1)&&currentF1.equals(currentF)){
                    selectedCurrentF = currentF;
                    selectPosition = j + 1;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
        return selectPosition;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SponsorViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sponsor_search_item,viewGroup,false);
            holder = new SponsorViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SponsorViewHolder) view.getTag();
        }
        // The label area is shown only when the item asks for it and the search keyword is empty.
        if(items.get(position).isShowCurrentF && TextUtils.isEmpty(SearchHistorySponsorActivity.lastKeyword)){
            //当前 前面带F
            holder.binding.currentFLayout.setVisibility(View.VISIBLE);
        }else{
            holder.binding.currentFLayout.setVisibility(View.GONE);
        }
        //F标签内容
        holder.binding.currentFText.setText(items.get(position).currentF);

        String textShow = "";
        String textInvale = "";
        // In English, nameEn is primary and name secondary. If nameEn is empty, name is shown
        // alone; if the two are equal, name is shown once. So name "X" with nameEn "Y" shows Y
        // above X. Otherwise name is primary and nameEn secondary.
        if(BaseConfig.isEn()){
            //中英文切换
            String nameEn = items.get(position).nameEn;
            String name = items.get(position).name;
            if(TextUtils.isEmpty(nameEn)){
                textShow = items.get(position).name;
            }else{
                if(nameEn.equals(name)){
                    textShow = name;
                }else{
                    textShow = nameEn;
                    textInvale = name;
                }
            }
        }else{
            String nameEn = items.get(position).nameEn;
            String name = items.get(position).name;
            textShow = name;
            textInvale = nameEn;
        }
        holder.binding.nameText.setText(StringHelper.highlightCaseInsensitive(textShow,SearchHistorySponsorActivity.lastKeyword,"#308fff"));
        // Empty secondary text hides the view and clears it, so a recycled row keeps no text from
        // an earlier item.
        if(!TextUtils.isEmpty(textInvale)){
            holder.binding.otherNameText.setVisibility(View.VISIBLE);
            holder.binding.otherNameText.setText(StringHelper.highlightCaseInsensitive(textInvale,SearchHistorySponsorActivity.lastKeyword,"#308fff"));
        }else{
            holder.binding.otherNameText.setVisibility(View.GONE);
            holder.binding.otherNameText.setText("");
        }
        // Both branches set the same label background. Only the text colour differs: the selected
        // row uses the same fixed colour as the keyword highlight, and other rows use the theme
        // colour.
        if(!TextUtils.isEmpty(items.get(position).currentF)&&items.get(position).currentF.equals(selectedCurrentF)){
            //high light
            ChangeSkinUtils.getInstance().setf9f9f9To1c222eColor(holder.binding.currentFLayout,MarketTabConfig.isNightSkin);
            holder.binding.currentFText.setTextColor(Color.parseColor("#308fff"));
        }else{
            //set default
            ChangeSkinUtils.getInstance().setf9f9f9To1c222eColor(holder.binding.currentFLayout,MarketTabConfig.isNightSkin);
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(holder.binding.currentFText,MarketTabConfig.isNightSkin);

        }

        // A new listener is set on every bind and captures this position, so a recycled view
        // always acts for the item it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onSponsorItemClick(position,items.get(position));
                }
                // Type 1000 launches with the holder id and picks the name this way: nameEn in
                // English when present, else name when present, else nameEn. Other types pass
                // nameEn in English when present and name in every other case.
                if(type == 1000){
                    //sponsor name
                    if(BaseConfig.isEn() && !TextUtils.isEmpty(items.get(position).nameEn)){
                        NewStockHistorySponsorProjectActivity.launchWithHolderId(context,keyword,items.get(position).nameEn,type,items.get(position).holderId);
                    }else{
                        if(!TextUtils.isEmpty(items.get(position).name)){
                            NewStockHistorySponsorProjectActivity.launchWithHolderId(context,keyword,items.get(position).name,type,items.get(position).holderId);
                        }else{
                            NewStockHistorySponsorProjectActivity.launchWithHolderId(context,keyword,items.get(position).nameEn,type,items.get(position).holderId);
                        }
                    }
                }else{
                    if(BaseConfig.isEn() && !TextUtils.isEmpty(items.get(position).nameEn)){
                        NewStockHistorySponsorProjectActivity.launch(context,keyword,items.get(position).nameEn,type);
                    }else{
                        NewStockHistorySponsorProjectActivity.launch(context,keyword,items.get(position).name,type);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Refreshes only when the value actually changes, so repeated calls with the same label do not
     * redraw the list.
     */
    public void setSelectedCurrentF(String selectedCurrentF) {
        if(!this.selectedCurrentF.equals(selectedCurrentF)){
            this.selectedCurrentF = selectedCurrentF;
            notifyDataSetChanged();
        }
    }

    public void setItems(List<ResponseSearchSponsor.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * The night flag is set once, when the holder is created, so a recycled row keeps the value it
     * had then.
     */
    public static class SponsorViewHolder{
        public SponsorSearchItemBinding binding;
        public SponsorViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
    public interface SponsorItemClickListener{
        /**
         * 保荐项目点击监听
         */
        void onSponsorItemClick(int position, ResponseSearchSponsor.DataBean.ListBean listBean);
    }
    public void  setSponsorItemClickCallBack(SponsorItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
