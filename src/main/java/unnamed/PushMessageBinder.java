/*
 * Renders one push message row through data binding, for the single viewType chosen at
 * construction, and handles taps on it. bind hands off to bindPushMessage, which applies skin
 * backgrounds first. A per-type branch then decides which of the item, plain and subscription
 * layouts and which text views show, and read or unread text colours come last. A tap records the
 * message as read in PushMessageDataService and routes its extra and message through
 * BaseRouteService. It also adds the pushid to the caller's readIds set and asks the adapter to
 * rebind the row.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalPushListItemBinding;
import com.evdevan.comm.db.service.PushMessageDataService;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.ixnelia.personalandmessage.bean.PushMessageBean;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one push message row. viewType is fixed per binder and selects which parts of the shared
 * item layout are shown. The row's views are called as the binding names them (its text primaryText,
 * the plain row's secondaryText, the subscription block's title stockNameTitle, the tag seeDetailLayout).
 */
public class PushMessageBinder extends MultiTypeItemBinder<PushMessageBean, BaseBindingViewHolder<PersonalPushListItemBinding>> {

    private int            viewType;
    private Context        context;
    // 记录已读信息
    private Set<String> readIds     = null;

    /**
     * readIds comes from the caller and may be null, in which case taps skip adding ids to it.
     */
    public PushMessageBinder(int viewType, Context context , Set<String> readIds) {
        this.viewType = viewType;
        this.context = context;
        this.readIds = readIds;
    }

    @Override
    public void bind(BaseBindingViewHolder<PersonalPushListItemBinding> holder, PushMessageBean pushMessageBean) {
        bindPushMessage(holder,pushMessageBean);
    }

    @Override
    public BaseBindingViewHolder<PersonalPushListItemBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        PersonalPushListItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.personal_push_list_item, parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    private void bindPushMessage(final BaseBindingViewHolder<PersonalPushListItemBinding> holder, final PushMessageBean pushMessage){
        final PersonalPushListItemBinding binding = holder.getBinding();

        // The night flag and item are set before the view code below, and executePendingBindings
        // at the end applies them at once rather than on the next frame.
        holder.getBinding().setIsNight(BaseConfig.IS_NIGHT_SKIN);

        binding.setItem(pushMessage); // the binding's variable is item

        //背景样式
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.itemLayout, BaseConfig.IS_NIGHT_SKIN);
        // Both layouts get the click drawable, but itemLayout's is replaced just below by the day
        // or night list background.
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.plainItemLayout, BaseConfig.IS_NIGHT_SKIN);

        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.itemLayout.setBackgroundResource(R.drawable.push_list_item_bg_night);
        } else {
            binding.itemLayout.setBackgroundResource(R.drawable.push_list_item_bg_day);
        }

        // The three full-message types hide primaryText and show the whole message in the title
        // over at most two lines.
        if (viewType == MessageBadgeManager.TYPE_FULL_MESSAGE
                || viewType == MessageBadgeManager.TYPE_FULL_MESSAGE_SECOND
                || viewType == MessageBadgeManager.TYPE_FULL_MESSAGE_THIRD) {
            binding.primaryText.setVisibility(View.GONE);
            binding.titleText.setSingleLine(false);
            binding.titleText.setMaxLines(2);
            binding.titleText.setText("" + pushMessage.message);
        } else if (viewType == MessageBadgeManager.TYPE_PUSH_MSG) {
            binding.titleText.setText(context.getString(R.string.push_msg));
        } else if (viewType == MessageBadgeManager.TYPE_ONE_GO_SUBSCRIPTION) {
            binding.itemLayout.setVisibility(View.GONE);
            binding.subscriptionLayout.setVisibility(View.VISIBLE);
            // VIP accounts see no prompt. Other accounts see the VIP centre button when
            // isVIPOneGoo is true, and the one-buy block otherwise.
            if (AccountUtils.isVIP(context)) {
                binding.vipPromptLayout.setVisibility(View.GONE);
            } else {
                binding.vipPromptLayout.setVisibility(View.VISIBLE);

                if(AccountUtils.isVIPOneGoo(context)){
                    binding.vipCenterButton.setVisibility(View.VISIBLE);
                    binding.oneBuyLayout.setVisibility(View.GONE);
                }else{
                    binding.vipCenterButton.setVisibility(View.GONE);
                    binding.oneBuyLayout.setVisibility(View.VISIBLE);
                }
            }
            // Both buttons get listeners whatever is visible, so each opens its own VIP page
            // whenever it is shown.
            binding.oneBuyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                }
            });
            binding.vipCenterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                }
            });
            try {
                // Missing keys come back as "" from optString. Malformed JSON logs and clears the
                // subscription fields.
                JSONObject obj = new JSONObject(pushMessage.extra);
                String stockCode = obj.optString("code");
                String stockName = obj.optString("name");
                String listedDate = obj.optString("listeddate");
                String releasedate = obj.optString("releasedate");
                String applynum = obj.optString("number");
                // For extra {"name":"N","code":"C"} the text reads N, then
                // StockUtil.getStockCode("C") in brackets.
                binding.stockNameText.setText(stockName + "(" + StockUtil.getStockCode(stockCode) + ")");
                binding.releaseDateText.setText(releasedate);
                binding.listedDateText.setText(listedDate);
                // The count gets 股 appended, so "number":"500" shows as 500股.
                binding.applyNumberText.setText(applynum + "股");
            } catch (JSONException e) {
                e.printStackTrace();
                binding.stockNameText.setText("");
                binding.releaseDateText.setText("");
                binding.listedDateText.setText("");
                binding.applyNumberText.setText("");
            }

            // Only the night skin overrides the five text colours; the day skin keeps the layout's
            // colours.
            if (BaseConfig.IS_NIGHT_SKIN) {
                binding.applyNumberText.setTextColor(Color.parseColor("#202634"));
                binding.stockNameText.setTextColor(Color.parseColor("#202634"));
                binding.releaseDateText.setTextColor(Color.parseColor("#202634"));
                binding.listedDateText.setTextColor(Color.parseColor("#202634"));
                binding.stockNameTitle.setTextColor(Color.parseColor("#202634"));
            }
        }else if(viewType == MessageBadgeManager.TYPE_UNTITLED){
            binding.titleText.setVisibility(View.GONE);
        } else if (viewType == MessageBadgeManager.TYPE_URL_MESSAGE
                || viewType == MessageBadgeManager.TYPE_URL_MESSAGE_SECOND) {
            // An empty or missing "url" switches to the plain layout. Otherwise the item layout
            // shows without a title. Both cases set both layouts, so a recycled row doesn't keep
            // the other state, while malformed JSON only logs and leaves visibility as it was.
            try {
                JSONObject obj = new JSONObject(pushMessage.extra);
                String h5Url = obj.optString("url");
                if (TextUtils.isEmpty(h5Url)) {
                    binding.itemLayout.setVisibility(View.GONE);
                    binding.plainItemLayout.setVisibility(View.VISIBLE);

                    final Resources resources = context.getResources();
                    binding.secondaryText.setTextColor(resources.getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.list_item_content_night : R.color.list_item_content_day));
                } else {
                    binding.itemLayout.setVisibility(View.VISIBLE);
                    binding.plainItemLayout.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (viewType == MessageBadgeManager.TYPE_DATA_NOTICE
                || viewType == MessageBadgeManager.TYPE_DATA_NOTICE_SECOND) {

            // Tag and title are hidden first so a recycled row can't keep them visible from an
            // earlier message.
            binding.seeDetailLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            String title = pushMessage.title;
            if (!TextUtils.isEmpty(title)) {
                binding.titleText.setText("" + title);
            } else {
                binding.titleText.setText("");
            }

            // Only these three tp values show the detail tag and the title.
            if (pushMessage.tp.equals("ShareholderEquityChange") || pushMessage.tp.equals("ShortSellingHKStocks")
                    || pushMessage.tp.equals("ShortSellingUSStocks")) {
                binding.seeDetailLayout.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }

        } else {
            // All other types show the title only when it is non-empty, setting visibility both
            // ways for recycled rows.
            String title = pushMessage.title;
            if (!TextUtils.isEmpty(title)) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText("" + title);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        }

        // Read colours run after every branch and apply to titleText and primaryText for all
        // types.
        final Resources resources = context.getResources();
        boolean isReaded = pushMessage.isReaded;
        if (isReaded) {
            binding.titleText.setTextColor(resources.getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_gray_color : R.color.jyb_base_color_999));
            binding.primaryText.setTextColor(resources.getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_gray_color : R.color.jyb_base_color_999));
        } else {
            binding.titleText.setTextColor(resources.getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_CCCCCC : R.color.jyb_base_color_333));
            binding.primaryText.setTextColor(resources.getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.color_FF858B96 : R.color.jyb_base_color_777));
        }

        // The read record is saved before routing, and isReaded is set before notifyItemChanged so
        // the rebind picks up the read colours.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(pushMessage.extra);
                final String msgId = pushMessage.pushid;

                PushMessageDataService.getInstance().addReadedMessage(context, pushMessage.tp,pushMessage.pushid,pushMessage.time);
                BaseRouteService.dealWithPushMessage(context, false, pushMessage.extra,pushMessage.message);
                if (readIds != null) {
                    readIds.add(msgId);
                }
                pushMessage.isReaded = true;
                getAdapter().notifyItemChanged(getPosition(holder));
            }
        });

        // A tap on the plain layout does the same as a tap on the item layout, so both layouts
        // mark the message read and route it in the same way.
        binding.plainItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(pushMessage.extra);
                final String msgId = pushMessage.pushid;

                PushMessageDataService.getInstance().addReadedMessage(context, pushMessage.tp, pushMessage.pushid, pushMessage.time);
                BaseRouteService.dealWithPushMessage(context,false,pushMessage.extra,pushMessage.message);
                if (readIds != null) {
                    readIds.add(msgId);
                }
                pushMessage.isReaded = true;
                getAdapter().notifyItemChanged(getPosition(holder));
            }
        });
        binding.executePendingBindings();
    }
}
