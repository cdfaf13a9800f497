/*
 * Shows a stock's discussion comments in a ListView and lets a logged-in user praise or unpraise
 * each one. setComments replaces the list and appendComments extends it; both build a new Vector,
 * fill each comment's mTimeCache and notify the view. bindCommentView fills a row with avatar,
 * name, time, @-highlighted text and like count. It picks the praise icon from the hosting
 * StockDiscussActivity's praisedComments set, which togglePraise updates through the activity
 * after each successful StockReportManager request. The holder field refers to the most recently
 * bound row, and applySkinColors, showPraisedIcon and showUnpraisedIcon act on it, so they must
 * run after bindCommentView assigns it.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.request.RequestStockPraise;
import com.evdevan.comm.service.reportService.response.ResponseCommentList;
import com.evdevan.comm.service.reportService.response.ResponseStockPraise;
import com.evdevan.comm.service.reportService.stockdata.StockComment;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockDiscussActivity;

import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockDiscussAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Obtained from StockReportManager.initialize with the activity; it sends the praise and
     * unpraise requests.
     */
    public StockReportManager presenter;
    /**
     * Must be a StockDiscussActivity at run time, because binding and the praise callbacks cast it
     * to read and update the praised set.
     */
    public BaseActivity activity;
    public String stockCode;
    public int defaultAvatarRes;
    /**
     * Holds StockComment objects; every update swaps in a new Vector instead of changing this one
     * in place.
     */
    public Vector comments = new Vector();
    public HashSet praisedIds = new HashSet();
    /**
     * Shared by all rows and reassigned on each bind to the holder of the row being bound.
     */
    public ViewHolder holder;
    public OnCommentActionListener listener;

    public StockDiscussAdapter(BaseActivity activity) {
        super();
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        presenter = StockReportManager.initialize(activity);


        // The default avatar follows the night flag as read once here, so a later skin change
        // keeps the old placeholder.
        if (BaseConfig.IS_NIGHT_SKIN) {
            defaultAvatarRes = R.drawable.base_person_icon_night;
        } else {
            defaultAvatarRes = R.drawable.base_person_icon_normal;
        }
    }

    /**
     * Null data leaves the list untouched. Otherwise old comments come first and new ones after,
     * and every time is formatted again.
     */
    public void appendComments(ResponseCommentList data) {
        if (data == null) return;
        Vector all = new Vector();
        all.addAll(comments);
        all.addAll(data.m_list);
        formatCommentTimes(all);
        comments = all;
        notifyDataSetChanged();
    }

    /**
     * Styles the row through the shared holder field and uses view only for its background. View
     * and holder must therefore belong to the same row, as they do when called from
     * bindCommentView.
     */
    public final void applySkinColors(View view) {
        ChangeSkinUtils.getInstance().setBase666Color(holder.timeView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(holder.praiseCountView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(holder.nameView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(holder.contentView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(holder.dividerView, BaseConfig.IS_NIGHT_SKIN);


        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(view, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Sends a praise request (to true) or an unpraise request for one comment. The holder
     * parameter is the one captured when the row was bound, not the shared field, so the callbacks
     * update the clicked row even after other rows bind.
     */
    public void togglePraise(boolean to, final StockComment comment, final ViewHolder holder) {

        // A missing login state counts as not logged in, and only US_NON_ANONYMOUS users get a
        // request. Others return at once, and the login screen opens only when isTradeBook is
        // true.
        final int loginstateni = activity.mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
        if (loginstateni != JYB_AccountBase.US_NON_ANONYMOUS) {
            if (MarketApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity(4);
            }


            return;
        }

        // The request names the stock and the comment by its mid, and goes through
        // activity.putSession before it is sent.
        final RequestStockPraise request = new RequestStockPraise();
        request.m_code = stockCode;
        request.m_mid = comment.m_mid;
        activity.putSession(request);

        StockReportManager manager = presenter;
        if (to) {
            manager.praiseStock(request, new ReqCallBack() {

                @Override
                public void fail(Response response) {
                    JToast.toast(activity, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ZAN_FAIL + response.m_result + response.m_msg);

                }

                @Override
                public void success(Response response) {

                    this.onPraised((ResponseStockPraise) response);

                }

                // Records the mid in the activity's praised set first, so later binds and clicks
                // treat the comment as praised. It then shows the filled icon and the server's
                // like count.
                public void onPraised(ResponseStockPraise data) {
                    ((StockDiscussActivity) activity).addPraiseComment(request.m_mid);

                    if (BaseConfig.IS_NIGHT_SKIN) {
                        holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise_ok_night);
                    } else {
                        holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise_ok);
                    }

                    // The count comes from the response instead of being incremented locally,
                    // which keeps the model and the text in line with the server.
                    comment.m_likes = data.m_likes;
                    holder.praiseCountView.setText("" + data.m_likes);
                }
            });
        } else {
            manager.unpraiseStock(request, new ReqCallBack() {

                @Override
                public void success(Response data) {
                    this.onUnpraised((ResponseStockPraise) data);

                }

                @Override
                public void fail(Response data) {
                    JToast.toast(activity, activity.getResources().getString(R.string.base_not_zan_fail) + data.m_result + data.m_msg);
                }

                // Mirror of onPraised: removes the mid from the praised set, then restores the
                // empty icon and the server's count.
                public void onUnpraised(ResponseStockPraise data) {

                    ((StockDiscussActivity) activity).delPraiseComment(request.m_mid);

                    if (BaseConfig.IS_NIGHT_SKIN) {
                        holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise_night);
                    } else {
                        holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise);
                    }

                    comment.m_likes = data.m_likes;
                    holder.praiseCountView.setText("" + data.m_likes);
                }
            });
        }

    }

    /**
     * Creates or reuses the row, then binds every field each time, since a recycled row still
     * shows its previous comment.
     */
    public View bindCommentView(final StockComment comment, View view, ViewGroup parent) {
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.market_item_stock_discuss, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.contentView = (TextView) view.findViewById(R.id.tv_content);
            holder.praiseCountView = (TextView) view.findViewById(R.id.tv_praise);
            holder.avatarView = (ImageView) view.findViewById(R.id.iv_head);
            holder.praiseButton = (ImageButton) view.findViewById(R.id.ib_praise);
            holder.dividerView = (TextView) view.findViewById(R.id.tv_divide_b);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The avatar URL is built from the server host, a fixed path and a session request whose
        // user id is the comment's author; defaultAvatarRes is passed as the placeholder resource.
        RequestSmart reqSmart = new RequestSmart();
        activity.putSession(reqSmart).m_userId = comment.m_uid;
        final String apiurl = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer()).setPath("/jybapp/user-settings/headimg").append(reqSmart).build();
        ImageLoaderUtil.displayImage(activity, apiurl, holder.avatarView, defaultAvatarRes);

        holder.nameView.setText(comment.m_unm);
        holder.timeView.setText(comment.mTimeCache);

        SpannableStringBuilder content;
        // A non-empty m_mid2 marks a reply. The text becomes the reply prefix + @ + name + space +
        // body, so for a name Tom the mention pattern below highlights "@Tom ".
        if (comment.m_mid2 != null && !comment.m_mid2.equals("")) {
            content = buildLinkedText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY + "@" + comment.m_unm2 + " " + comment.m_dstr);
        } else {
            content = buildLinkedText(comment.m_dstr);
        }
        holder.contentView.setText(content);
        holder.praiseCountView.setText(String.valueOf(comment.m_likes));

        final String mid = comment.m_mid;

        // The praised state comes from the activity's set, not from the praisedIds field.
        HashSet praisedIds = ((StockDiscussActivity) activity).praisedComments;
        LogUtils.d(praisedIds);
        if (praisedIds.contains(comment.m_mid)) {
            showPraisedIcon();
        } else {
            showUnpraisedIcon();
        }

        // Captured so the click listener below acts on this row's holder even after the shared
        // field moves on.
        final ViewHolder currentHolder = holder;

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentAction(activity, comment, 1, stockCode);
                }
            }
        });

        holder.praiseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The set is checked at click time, so a successful praise earlier in this row
                // turns the next click into an unpraise.
                if (((StockDiscussActivity) activity).praisedComments.contains(mid)) {
                    togglePraise(false, comment, currentHolder);

                } else {
                    togglePraise(true, comment, currentHolder);
                }
            }
        });
        // Runs last, while holder still points at this row.
        applySkinColors(view);

        return view;
    }

    /**
     * Casts every element to StockComment and gives it a freshly formatted mTimeCache, so earlier
     * comments are reformatted on each append.
     */
    public final void formatCommentTimes(Vector comments) {
        for (StockComment comment : (Vector<StockComment>) comments) {
            comment.mTimeCache = JDate.setTime(comment.m_time);
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockComment comment = (StockComment) comments.get(position);
        return bindCommentView(comment, convertView, parent);
    }

    public final SpannableStringBuilder linkifyMentions(SpannableStringBuilder builder) {
        String text = builder.toString();
        // Matches @, then 1 to 15 non-space characters, then one whitespace. In "@Tom hi" the span
        // covers "@Tom ", while a name of 16 or more non-space characters gets no link.
        String regex = "@{1}\\S{1,15}\\s{1}"; // @开头，中间无空格，长度不超过15的字符串
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it, but not text
        // inserted at its end.
        int flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            // The click handler does nothing; the span only restyles the mention, without
            // underline and in a fixed color.
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(0xff3d76b8);
                    ds.linkColor = 0xff3d76b8;
                }
            };
            // Spans are added to the builder passed in, which is also what is returned.
            builder.setSpan(clickable, start, end, flags);
        }
        return builder;
    }

    public final SpannableStringBuilder buildLinkedText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        return linkifyMentions(builder);
    }

    public final void showUnpraisedIcon() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise_night);
        } else {
            holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise);
        }
    }

    public void setItemListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public final void showPraisedIcon() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise_ok_night);
        } else {
            holder.praiseButton.setImageResource(R.drawable.market_icon_stock_discuss_praise_ok);
        }
    }

    public void setStockCode(String code) {
        stockCode = code;
    }

    /**
     * Null data keeps the current list; otherwise the new comments replace it wholesale.
     */
    public void setComments(ResponseCommentList data) {


        if (data == null) return;
        Vector all = new Vector();
        all.addAll(data.m_list);
        formatCommentTimes(all);
        comments = all;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView nameView, timeView, contentView, praiseCountView;
        public ImageView avatarView;
        public ImageButton praiseButton;
        public TextView dividerView;
    }

    /**
     * Receives row taps; bindCommentView passes action 1 together with the adapter's stock code.
     */
    public interface OnCommentActionListener {

        public abstract void onCommentAction(BaseActivity activity, StockComment comment, int action, String stockCode);
    }
}
