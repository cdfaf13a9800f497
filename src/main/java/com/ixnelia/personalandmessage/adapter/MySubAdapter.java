/*
 * Shows the users held in a ResponseUserSubscribes response as rows with an avatar, a name, a
 * subscriber count and a user type. The rows come from the bean list under
 * getData().getBigVinfoVos(). Both getItemCount and onBindViewHolder read that list, so rows
 * appear only after subscribes is assigned and the adapter is notified. Tapping a row's info area
 * opens an H5 personal-space page for that user's uid. Tapping its button restyles it through
 * styleButton and posts a MySubscribeTopicalEvent that carries the adapter-wide night flag and the
 * uid.
 */
package com.ixnelia.personalandmessage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.ItemMySubscriptionsBinding;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.event.MySubscribeTopicalEvent;
import com.velverio.market.service.market.response.ResponseUserSubscribes;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import unnamed.MarketTabConfig;

public class MySubAdapter extends RecyclerView.Adapter<MySubAdapter.SubscriptionViewHolder> {
    public ResponseUserSubscribes subscribes;
    public boolean night;
    public Context context;

    public MySubAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_subscriptions, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubscriptionViewHolder holder, int position) {
        // Position indexes the same list whose size getItemCount reports, so it stays in range as
        // long as that list is not changed.
        ResponseUserSubscribes.DataBean.BigVinfoVosBean bean = subscribes.getData().getBigVinfoVos().get(position);
        final String uid = bean.getUid();
        String headUrl = bean.getHeadUrl();
        ImageLoaderUtil.displayCircleCropImage(context, headUrl, holder.getBinding().itemIvAvatar);
        holder.getBinding().itemTvName.setText(bean.getUnn());
        String fansNum = bean.getFansNum();
        // A null or empty count is shown as zero. For example, null becomes "0" followed by the
        // ren_dingyue text.
        if (TextUtils.isEmpty(bean.getFansNum())) {
            fansNum = "0";
        }
        holder.getBinding().itemTvNumber.setText(fansNum + context.getString(R.string.ren_dingyue));

        holder.getBinding().itemTvIntroduce.setText(bean.getUserType());
        // This binding variable comes from MarketTabConfig.isNightSkin. It is separate from the
        // adapter's own night field, which styleButton reads.
        holder.getBinding().setIsNight(MarketTabConfig.isNightSkin);

        styleButton(holder.getBinding().itemIvSubscription);

        holder.getBinding().itemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is the cloud H5 server base, then the personal-space path, with
                // the row's uid passed as bloogerId.
                String url = ServerManager.getInstance().getCouldH5Server() + "/NewSecretary/personalSpace?bloogerId=" + uid;
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, url);
            }
        });

        holder.getBinding().itemIvSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // If the button shows any text other than the dingyue string, a confirmation
                // dialog opens first, and restyling and posting happen only on confirm; cancel
                // does nothing. If it shows dingyue, both happen at once.
                if (!holder.getBinding().itemIvSubscription.getText().toString().equals(context.getString(R.string.dingyue))) {
                    DialogUtils.showPushDialog(view.getContext(), view.getContext().getString(R.string.quren_quxiao_dingyue)
                            , view.getContext().getString(R.string.quxiaohou_shoubudao)
                            , view.getContext().getString(R.string.cancel)
                            , view.getContext().getString(R.string.confirm)
                            , new DialogUtils.OnDialogListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void confirm() {
                                    styleButton((TextView) view);
                                    EventBus.getDefault().post(new MySubscribeTopicalEvent(night, uid));
                                }
                            });
                } else {
                    styleButton((TextView) view);
                    EventBus.getDefault().post(new MySubscribeTopicalEvent(night, uid));
                }
            }
        });
    }


    /**
     * Picks the background, text color and text as resource ids from the night field: true gives
     * the gray cancel-subscription look, false gives the blue subscribe look. The choice depends
     * only on that field, so every button gets the same look until night changes.
     */
    public final void styleButton(TextView textView) {
        int drawable = 0;
        int color = 0;
        int text = 0;
        if (night) {
            drawable = R.drawable.shape_round_gray_bg;
            color = R.color.jyb_base_color_999;
            text = R.string.quxiao_dingyue;
        } else {
            drawable = R.drawable.shape_round_blue_bg;
            color = R.color.jyb_base_color_308;
            text = R.string.dingyue;
        }
        textView.setBackground(context.getResources().getDrawable(drawable));
        textView.setTextColor(context.getResources().getColor(color));
        textView.setText(context.getString(text));
    }

    @Override
    public int getItemCount() {
        // Returns zero while subscribes is null, so the list stays empty until data is assigned.
        return Objects.isNull(subscribes) ? 0 : subscribes.getData().getBigVinfoVos().size();
    }

    public static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemMySubscriptionsBinding binding;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            // Binds to the view inflated from item_my_subscriptions, so that layout must be a data
            // binding layout for the binding to exist.
            binding = DataBindingUtil.bind(itemView);
        }

        public ItemMySubscriptionsBinding getBinding() {
            return binding;
        }
    }
}
