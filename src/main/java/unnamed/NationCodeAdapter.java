/*
 * Backs a list of country calling codes built from ResposeNationCodeList.DataBean rows, each
 * showing a "+code" and a localized country name, with a letter header above rows that start a
 * group. The static search keyword of NationCodeListActivity highlights matches in code and name,
 * and hides every letter header while it is non-empty. selectedLetter, set by findPositionOfLetter
 * or setSelectedLetter, colors the matching header; both refresh the list so getView redraws with
 * the new color. setData swaps in a whole new list and redraws.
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

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.NationcodeListItemBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.ixnelia.personalandmessage.activity.NationCodeListActivity;
import com.ixnelia.personalandmessage.bean.ResposeNationCodeList;

import java.util.List;

public class NationCodeAdapter extends BaseAdapter{
    public interface SponsorItemClickListener{
    }

    /**
     * Raw list; getItem and getView cast every element to DataBean, so any other element type
     * fails with ClassCastException.
     */
    public List dataList;
    public Context context;
    /**
     * Starts empty rather than null so setSelectedLetter can call equals on it before any
     * selection has been made.
     */
    public String selectedLetter="";

    public NationCodeAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    @Override
    public ResposeNationCodeList.DataBean getItem(int position) {
        return (ResposeNationCodeList.DataBean) dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Scans rows in order and takes the first whose currentF equals letter. On a match it selects
     * that letter, redraws and returns the index plus one, so a match at index 0 returns 1. An
     * empty list or no match returns -1 and leaves the selection unchanged.
     */
    public int findPositionOfLetter(String letter) {
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                ResposeNationCodeList.DataBean mMarketDtagStocks = getItem(i);
                String currentF = mMarketDtagStocks.currentF;
                if (!TextUtils.isEmpty(currentF) && currentF.equals(letter)) {
                    selectedLetter=letter;
                    notifyDataSetChanged();
                    return i + 1;
                }
            }
        }
        return -1;
    }
    /**
     * Redraws only when the letter differs, so repeated calls with the same letter cause no
     * refresh.
     */
    public void setSelectedLetter(String letter) {
        if(!selectedLetter.equals(letter)){
            selectedLetter=letter;
            notifyDataSetChanged();
        }
    }
    public void setData(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSponsorItemClickCallBack(SponsorItemClickListener sponsorItemClickCallBack) {
    }
    /**
     * A null list counts as zero rows, so the list shows nothing until setData supplies data.
     */
    @Override
    public int getCount() {
        if(dataList != null){
            return dataList.size();
        }else{
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row and its tagged holder when one is given; otherwise inflates the
        // row layout and tags it with a new holder.
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.nationcode_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The header shows only for rows flagged isShowCurrentF with a non-empty currentF, and not
        // while a search keyword is set, so search results appear as a flat list.
        if(((ResposeNationCodeList.DataBean)dataList.get(position)).isShowCurrentF&&TextUtils.isEmpty(NationCodeListActivity.searchKeyword)&&!TextUtils.isEmpty(((ResposeNationCodeList.DataBean)dataList.get(position)).currentF)){
            holder.binding.letterLayout.setVisibility(View.VISIBLE);
        }else{
            holder.binding.letterLayout.setVisibility(View.GONE);
        }

        // With an empty currentF the letter text keeps whatever a recycled row held, but the check
        // above has hidden the header in that case. A currentF of "#" shows a string resource
        // instead of the character.
        if(!TextUtils.isEmpty(((ResposeNationCodeList.DataBean)dataList.get(position)).currentF)){
            if (((ResposeNationCodeList.DataBean)dataList.get(position)).currentF.equals("#")){
                holder.binding.tvLetter.setText(context.getResources().getString(R.string.changyongdiqu));
            }else{
                holder.binding.tvLetter.setText(((ResposeNationCodeList.DataBean)dataList.get(position)).currentF);
            }

        }
        // The code gets a "+" prefix before highlighting, so code 86 is shown as "+86", with any
        // part matching the search keyword drawn in blue.
        holder.binding.tvNationCode.setText(StringHelper.highlight("+"+((ResposeNationCodeList.DataBean)dataList.get(position)).nationCode,NationCodeListActivity.searchKeyword,"#308fff"));
        String name = ((ResposeNationCodeList.DataBean) dataList.get(position)).nameCn;
        // Language type 3 picks nameTc, 1 picks nameEn and anything else nameCn; an empty
        // localized name then falls back to nameCn.
        int type = LanguageUtil.getInstance().getLanguageType();
        if(type == 3){//繁体
            name = ((ResposeNationCodeList.DataBean) dataList.get(position)).nameTc;
        }else if(type == 1){//英语
            name = ((ResposeNationCodeList.DataBean) dataList.get(position)).nameEn;
        }else{//简体
            name = ((ResposeNationCodeList.DataBean) dataList.get(position)).nameCn;
        }
        if (TextUtils.isEmpty(name)) name = ((ResposeNationCodeList.DataBean) dataList.get(position)).nameCn;
        holder.binding.tvNationName.setText(StringHelper.highlight( name,NationCodeListActivity.searchKeyword,"#308fff"));

        ChangeSkinUtils.getInstance().setf9f9f9To1c222eColor(holder.binding.letterLayout, MarketTabConfig.isNightSkin);
        // The row whose currentF equals selectedLetter gets a blue header letter and every other
        // row the skin's gray; both cases set the color because recycled rows carry the previous
        // color.
        if(!TextUtils.isEmpty(((ResposeNationCodeList.DataBean)dataList.get(position)).currentF)&&((ResposeNationCodeList.DataBean)dataList.get(position)).currentF.equals(selectedLetter)){

            holder.binding.tvLetter.setTextColor(Color.parseColor("#308fff"));
        } else {
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(holder.binding.tvLetter, MarketTabConfig.isNightSkin);
        }
        ChangeSkinUtils.getInstance().setFFFFFFTo141A26(holder.binding.contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBigDividerColor(holder.binding.letterLayout, BaseConfig.IS_NIGHT_SKIN);
        return convertView;
    }

    public static class ViewHolder {
        public NationcodeListItemBinding binding;
        /**
         * Binds the inflated row once; the night flag is set only here, while getView reapplies
         * the skin colors on every bind.
         */
        public ViewHolder(View rootView){
            binding= DataBindingUtil.bind(rootView);
            binding.setIsNight(MarketTabConfig.isNightSkin);
        }
    }
}
