/*
 * Shows home menu entries as icon cells, each with a localized name, an optional recommend badge
 * and a tap that routes to the entry's target. Each bind loads the icon, picks the name for the
 * current language and sizes the text by its length, then sets the badge, skin colour and click
 * handler. The adapter holds whatever list reference it is given and reports its size, or zero
 * when the list is null.
 */
package com.ixnelia.module_newstock.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.view.MaskableImageView;
import com.ixnelia.module_newstock.R;

import java.util.List;

import unnamed.EmptyViewHelper;
import unnamed.HomeIconRouter;

public class NewstockHomeMenuAdapter extends RecyclerView.Adapter<NewstockHomeMenuAdapter.HomeMenuViewHolder> {
    public List<ResponseHomeIconList.DataBean.ListBean> items;
    public Context context;
    public float defaultAlpha = 0.25f;
    /**
     * configuration and screenWidth are filled on the first bind and then kept for the adapter's
     * lifetime.
     */
    public Configuration configuration;
    public int screenWidth;

    public NewstockHomeMenuAdapter(Context context, List<ResponseHomeIconList.DataBean.ListBean> beanList){
        this.context = context;
        // The list may be null; getItemCount then returns 0 and nothing is bound.
        this.items = beanList;
    }

    @NonNull
    @Override
    public HomeMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.newstock_homemenu_item, parent, false);
        return new HomeMenuViewHolder(v);
    }


    @Override
    public void onViewRecycled(@NonNull HomeMenuViewHolder holder) {
        super.onViewRecycled(holder);
    }


    public class HomeMenuViewHolder extends RecyclerView.ViewHolder{
        public MaskableImageView iconImage;
        public RelativeLayout container;
        public TextView nameText;
        public ImageView recommendImage;
        public ImageView recommendGif;

        public HomeMenuViewHolder(View itemView) {
            super(itemView);
            iconImage = (MaskableImageView) itemView.findViewById(R.id.imageView);
            container = (RelativeLayout) itemView.findViewById(R.id.pageview_container);
            nameText = (TextView) itemView.findViewById(R.id.textView);
            recommendImage = (ImageView) itemView.findViewById(R.id.iv_recommendIcon);
            recommendGif = (ImageView) itemView.findViewById(R.id.iv_recommendIcongif);
        }
    }

    /**
     * Delegates to the default, which ignores payloads and does a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeMenuViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuViewHolder viewHolder, int i) {
        // getItemCount is already 0 for a null or empty list, so this guard only matters if the
        // list changes between counting and binding.
        if(items !=null && items.size()>=1){
            final ResponseHomeIconList.DataBean.ListBean item = items.get(i);
            ImageLoaderUtil.displayImage(context, item.MenuIconNew, viewHolder.iconImage);
            // Language type 3 uses ChtName, 1 uses getEName(), and any other value uses ChsName.
            // In this method the chosen name only drives updateTextSize.
            int languageType = LanguageUtil.getInstance().getLanguageType();
            String menuName = item.ChsName;
            if(languageType == 3){
                menuName = item.ChtName;
                updateTextSize(viewHolder, menuName);
            } else if(languageType == 1){
                menuName = item.getEName();
                updateTextSize(viewHolder, menuName);
            } else {
                updateTextSize(viewHolder, menuName);
            }

            EmptyViewHelper.getInstance().bindMenuItem(viewHolder.nameText, item);
            //最新推荐功能
            if(!TextUtils.isEmpty(item.RecommendIcon)){
                // Only a lowercase or uppercase gif suffix counts as animated and loads into the
                // gif view; anything else, including mixed case, loads into the static view. Each
                // branch hides the other view because holders are reused.
                if(item.RecommendIcon.endsWith("gif") || item.RecommendIcon.endsWith("GIF")){
                    viewHolder.recommendGif.setVisibility(View.VISIBLE);
                    viewHolder.recommendImage.setVisibility(View.GONE);
                    ImageLoaderUtil.displayImage(context, item.RecommendIcon, viewHolder.recommendGif);
                } else {
                    viewHolder.recommendGif.setVisibility(View.GONE);
                    viewHolder.recommendImage.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.displayImage(context, item.RecommendIcon, viewHolder.recommendImage);
                }
            } else {
                viewHolder.recommendImage.setVisibility(View.GONE);
                viewHolder.recommendGif.setVisibility(View.GONE);
            }

            ChangeSkinUtils.getInstance().setBase333Color(viewHolder.nameText, BaseConfig.IS_NIGHT_SKIN);


            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The router title is ChtName for language type 3 and ChsName otherwise, so
                    // type 1 also gets ChsName.
                    String title = item.ChsName;
                    if(LanguageUtil.getInstance().getLanguageType() == 3){
                        title = item.ChtName;
                    }
                    HomeIconRouter.handleHomeIcon(context, item.ResourceType, item.RedirectLink,title);
                }
            });

            // Only the night skin sets a background here; in day mode the cell keeps the layout's
            // own.
            if(BaseConfig.IS_NIGHT_SKIN){
                viewHolder.container.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_bg));
            }

            if (configuration == null) {
                configuration = context.getResources().getConfiguration();
            }
            // Read from the cached configuration, so later binds keep the first value even if the
            // configuration changes.
            if (screenWidth == 0) {
                screenWidth = configuration.screenWidthDp;
            }
        }
    }




    @Override
    public int getItemCount() {
        int count = 0;
        if(items!=null && items.size()>0){
            count = items.size();
        }
        return count;
    }

    public void setItems(List<ResponseHomeIconList.DataBean.ListBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /*
     * 菜单名字动态调整字体大小
     * @param menuName
     */
    public final void updateTextSize(HomeMenuViewHolder viewHolder, String menuName){
        // menuName must be non-null because length() is called on it. Names of up to 6 characters
        // get 13dp, 7 or 8 characters get 11dp, and longer names get 10dp, so a 9-character name
        // drops to 10dp.
        int nameLengh = menuName.length();
        if(nameLengh>6 && nameLengh<=8){
            viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        } else if(nameLengh>8){
            viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
    }



}
