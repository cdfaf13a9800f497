/*
 * List adapter that renders each MyPoint in items as a comment row. A row shows the user name, the
 * reply text with a grey, non-underlined name prefix, the time, a category tag and a 100×100
 * avatar loaded through ImageLoader. getView inflates or recycles a row, stores its ViewHolder in
 * the shared holder field and binds the item. It then calls applySkin, which restyles whichever
 * row holder points at. The night or day skin is read from BaseConfig.IS_NIGHT_SKIN in the
 * constructor, for the placeholder avatar, and again on every applySkin call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.MyPoint;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.CircleImageView;
import com.velverio.market.applaction.MarketApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * @ClassName: PersonalReplyAdapter
 * @Description: 我的评论
 */
public class PersonalReplyAdapter extends BaseAdapter {

    public ArrayList items;
    public Context context;
    /**
     * The row most recently bound by getView. applySkin reads it, so it only matches a row right
     * after getView assigns it.
     */
    public ViewHolder holder;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public Drawable drawable;
    public DisplayImageOptions options ;

    public PersonalReplyAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

        // The skin is sampled only here, so a later skin switch keeps the old placeholder until a
        // new adapter is built.
        if (BaseConfig.IS_NIGHT_SKIN) {
            drawable=context.getResources().getDrawable(R.drawable.base_person_icon_night);
        } else{
            drawable=context.getResources().getDrawable(R.drawable.base_person_icon_normal);
        }

        // The skin-specific placeholder is shown while loading, for an empty URI and on failure.
        // Images are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * Views of one row, looked up once when the row is inflated and reused through the view tag.
     */
    public static class ViewHolder{

        public TextView tagView;
        public CircleImageView avatarView;
        public RelativeLayout itemLayout;
        public TextView line2View;
        public TextView bottomView;
        public TextView dateView;
        public TextView nameView;
        public TextView replyView;

    }

    // 夜间模式
    public final void applySkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(holder.itemLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.replyView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.dateView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.line2View, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.bottomView, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Marks characters [0, len) of textSpan, in place, with a ClickableSpan that draws grey
     * 0xff999999 text without an underline, and returns the same builder.
     */
    public final SpannableStringBuilder addLinkSpan(SpannableStringBuilder textSpan, int len) {

        if(len == 0)
            len = 0;

        textSpan.setSpan(new ClickableSpan(){

            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xff999999);
                ds.linkColor = 0xff999999;
            }
        }, 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return textSpan;
    }

    /**
     * Wraps sourceText in a new builder and colours its first len characters. For example, name
     * "Tom" with len 3 greys only "Tom", leaving the reply word and body unchanged.
     */
    public final SpannableStringBuilder createLinkText(String sourceText, int len) {

        // 将字符串锁定给SpanableStringBuilder
        SpannableStringBuilder textSpan = new SpannableStringBuilder(sourceText);

        addLinkSpan(textSpan, len);
        return textSpan;

    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged so the list view rebinds its rows.
     */
    public void setItems(ArrayList items){
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int pos) {
        return items.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    public View getView(final int pos, View currentView, ViewGroup parent) {

        // A null currentView means there is no recycled row, so the layout is inflated and its
        // views are cached in a new ViewHolder set as the tag. Otherwise the tag is reused and the
        // lookups are skipped.
        if (currentView == null) {
            LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = factory.inflate(R.layout.personal_writeback_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) currentView.findViewById(R.id.tv_name); 		// 用户名
            holder.tagView = (TextView) currentView.findViewById(R.id.tv_bq); 			// 评论标签
            holder.replyView = (TextView) currentView.findViewById(R.id.tv_hf1);			// 评论文字
            holder.dateView = (TextView) currentView.findViewById(R.id.tv_date); 		// 评论时间
            holder.avatarView = (CircleImageView) currentView.findViewById(R.id.ci_pic); // 用户头像
            holder.itemLayout = (RelativeLayout) currentView.findViewById(R.id.rl_item);	
            holder.line2View = (TextView) currentView.findViewById(R.id.tv_line2); 		// 分隔线
            holder.bottomView = (TextView) currentView.findViewById(R.id.tv_bottom);		// 底部灰色条
            currentView.setTag(holder);
        } else{
            holder = (ViewHolder)currentView.getTag();
        }
        holder.nameView.setText(((MyPoint)items.get(pos)).m_sub_name);

        String dtype = ((MyPoint)items.get(pos)).m_dtype;
        // m_dtype must not be null. An empty type counts as text; image and audio clear the reply
        // text.
        if (dtype.equals("text") || dtype.equals("")) {// 文字评论
            // 回复人用户名
            if(((MyPoint)items.get(pos)).m_unm.equals("")){
                // With no replier name, the span length is 0, so the body is shown without a grey
                // prefix.
                holder.replyView.setText(createLinkText(((MyPoint)items.get(pos)).m_dstr,0));
            }else{
                // The text is the replier name, then the localized BASE_REPLY4, then the body. The
                // span length equals the name length, so only the name is greyed.
                holder.replyView.
                        setText(createLinkText(((MyPoint)items.get(pos)).m_unm
                                                + LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY4
                                                + ((MyPoint)items.get(pos)).m_dstr
                                ,((MyPoint)items.get(pos)).m_unm.length()));
            }

        } else if (dtype.equals("image")) { // 图片评论
            holder.replyView.setText("");
            
        } else if (dtype.equals("audio")) { // 语音评论
            holder.replyView.setText("");
            
        }
        
        holder.dateView.setText(((MyPoint)items.get(pos)).m_time);

        // Only "3", "2" and "stock" set the tag; any other sub type clears tagView.
        if (((MyPoint)items.get(pos)).m_sub_type.equals("3")){ // 提财
            holder.tagView.setBackgroundResource(R.drawable.personal_writeback_tc_bg);
            holder.tagView.setText(context.getString(R.string.ticai));
        }else if(((MyPoint)items.get(pos)).m_sub_type.equals("2")){ // 资讯
            holder.tagView.setBackgroundResource(R.drawable.personal_writeback_zx_bg);
            holder.tagView.setText(context.getResources().getString(R.string.tab_news));
        }else if(((MyPoint)items.get(pos)).m_sub_type.equals("stock")){ //个股
            holder.tagView.setBackgroundResource(R.drawable.personal_writeback_gp_bg);
            holder.tagView.setText(context.getString(R.string.base_stock));
        }else{
            holder.tagView.setBackgroundResource(0);
            holder.tagView.setText("");
        }

        int size = 100;
        // The avatar URL points to the price server's head image path, with the uid, width and
        // height of 100, the user's session and the language string resource.
        String photoUrl = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user-settings/headimg")
                .append("uid", String.valueOf(((MyPoint)items.get(pos)).m_uid))
                .append("w", String.valueOf(size))
                .append("h", String.valueOf(size))
                        //session
                .append("session", JYB_User.getInstance(context).getSession())
                        //当前语言
                .append("lang", context.getString(R.string.base_language_type))
                .build();
        // Exceptions from displayImage are printed rather than rethrown, so a failed avatar load
        // still lets the row render.
        try {
            imageLoader.displayImage(photoUrl,holder.avatarView,options);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after binding so the skin colours apply to the row just bound through holder.
        applySkin();
        return currentView;
    }

}
