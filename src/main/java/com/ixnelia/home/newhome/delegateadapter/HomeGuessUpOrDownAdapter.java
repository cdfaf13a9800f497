/*
 * Shows a home row of stock guess items that scroll in a marquee. Each bind rebuilds one inflated
 * item view per ResponseHomeGuessList.DataBean and fills in the name, content, participant count
 * and the leading guess share with its colour. It also refills the static
 * MarketNewStockService.anPanStocks list with the same stock codes before handing the views to
 * marqueeView. Tapping an item starts the guess flow through NewStockUtils for a logged-in user,
 * or sends the user to login. The caller sets context, views and guessList; IS_NIGHT_SKIN drives
 * both the binding's night flag and the item drawables.
 */
package com.ixnelia.home.newhome.delegateadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.baseadapter.BaseDelegateAdapter;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.service.home.response.ResponseHomeGuessList;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.view.marqueeview.CommMarqueeView;
import com.ixnelia.module_home.R;
import com.ixnelia.module_home.databinding.HomeAdapterLayoutGuessBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;

public class HomeGuessUpOrDownAdapter extends
    BaseDelegateAdapter<BaseBindingViewHolder<HomeAdapterLayoutGuessBinding>> {

  public Context context;
  /**
   * Latest holder created by onCreateViewHolder.
   */
  public BaseBindingViewHolder viewHolder;
  /**
   * Reused across binds and cleared at each non-empty bind, so it must be non-null before binding.
   */
  public ArrayList views;
  public List guessList;

  @Override
  public void onBindViewHolder(BaseBindingViewHolder<HomeAdapterLayoutGuessBinding> holder,
      int position) {
    // Item views and colours are rebuilt first, then the binding's night flag is refreshed for the
    // container.
    bindGuessList(holder, guessList);
    applyNightSkin(holder);
  }


  @Override
  public BaseBindingViewHolder<HomeAdapterLayoutGuessBinding> onCreateViewHolder(
      ViewGroup parent, int viewType) {
    HomeAdapterLayoutGuessBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(parent.getContext()), R.layout.home_adapter_layout_guess,
            parent, false);
    viewHolder = new BaseBindingViewHolder<HomeAdapterLayoutGuessBinding>(binding);
    ((HomeAdapterLayoutGuessBinding) viewHolder.getBinding()).setIsNight(BaseConfig.IS_NIGHT_SKIN);
    return viewHolder;
  }

  @Override
  public int getItemViewType(int position) {
    // Every position reports type 5.
    return 5;
  }

  public void applyNightSkin(BaseBindingViewHolder<HomeAdapterLayoutGuessBinding> holder) {
    HomeAdapterLayoutGuessBinding binding = holder.getBinding();
    binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
  }

  public final void bindGuessList(BaseBindingViewHolder<HomeAdapterLayoutGuessBinding> holder,
      List<ResponseHomeGuessList.DataBean> list) {
    HomeAdapterLayoutGuessBinding binding = holder.getBinding();
    // A null or empty list hides the row and returns before views or anPanStocks are cleared, so
    // both keep their earlier contents.
    if (list == null || list.isEmpty()) {
      binding.guessContainer.setVisibility(View.GONE);
      return;
    }
    binding.guessContainer.setVisibility(View.VISIBLE);
    views.clear();
    // Shared static list: it is cleared here and then gets one code per item in list order.
    MarketNewStockService.anPanStocks.clear();
    for (int i = 0; i < list.size(); i++) {
      final ResponseHomeGuessList.DataBean bean = list.get(i);
      View view = View.inflate(context, R.layout.home_item_newstock_guess, null);
      String code = bean.stockCode;
      TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
      TextView tvState = (TextView) view.findViewById(R.id.tv_zhangdie);
      TextView tvName = (TextView) view.findViewById(R.id.tv_stock_name);
      TextView tvContent = (TextView) view.findViewById(R.id.tv_stock_js);
      TextView tvNum = (TextView) view.findViewById(R.id.tv_canjia_renshu);
      Button btnGo = (Button) view.findViewById(R.id.btn_gotoczd);
      RelativeLayout rlState = (RelativeLayout) view.findViewById(R.id.rl_zhangdie);
      ConstraintLayout allItem = (ConstraintLayout) view.findViewById(R.id.cl_guess_item);
      MarketNewStockService.anPanStocks.add(code);
      // The name line shows the name followed by the converted code in parentheses; the click
      // handler strips the suffix from that converted code again.
      String gCode = StockUtil.getStockCode(code);
      final String name = bean.name;
      final String goCode = name + "(" + gCode + ")";
      String guessContent = bean.content;
      tvName.setText(goCode);   //猜涨跌股票名称
      //猜涨跌内容
      if (!StringHelper.isNullText(guessContent)) {
        tvContent.setText(guessContent);
      } else {
        tvContent.setText("");
      }
      // Stored int, default 0, that picks the colour scheme: 0 shows falling guesses blue and
      // rising red, any other value swaps them.
      int rCode = JPreferences.getInstance(BaseApplication.baseContext).getInt("hzldfg", 0);
      tvNum.setText(bean.participantsNums + context.getString(R.string.home_guess_canyurenshu));
      // The share text picks the state: "-35%" shows the falling label, "0%" exactly shows "--" on
      // gray, "60%" shows the rising label, and an empty value shows "--" twice on gray.
      if (!TextUtils.isEmpty(bean.maxGuessProportion)) {
        tvNumber.setText(bean.maxGuessProportion);
        if (bean.maxGuessProportion.contains("-")) {
          tvState.setText(R.string.home_guess_kandie);
          if (rCode == 0) {
            rlState.setBackground(
                holder.getContext().getResources().getDrawable(R.drawable.oval_home_guess_blue));
          } else {
            rlState.setBackground(
                holder.getContext().getResources().getDrawable(R.drawable.oval_home_guess_red));
          }
        } else {
          // Only the exact string "0%" counts as neutral; "0.0%" would take the rising branch.
          if (TextUtils.equals(bean.maxGuessProportion, "0%")) {
            tvState.setText("--");
            rlState.setBackground(
                holder.getContext().getResources().getDrawable(R.drawable.oval_home_guess_gray));
          } else {
            tvState.setText(R.string.home_guess_kanzhang);
            if (rCode == 0) {
              rlState.setBackground(
                  holder.getContext().getResources().getDrawable(R.drawable.oval_home_guess_red));
            } else {
              rlState.setBackground(
                  holder.getContext().getResources().getDrawable(R.drawable.oval_home_guess_blue));
            }
          }
        }
      } else {
        tvNumber.setText("--");
        tvState.setText("--");
        rlState.setBackground(
            holder.getContext().getResources().getDrawable(R.drawable.oval_home_guess_gray));
      }
      allItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (AccountUtils.isLogin(context)) {
            // isdarkpools is read on the new bean before code and name are set; true gives apType
            // 2, otherwise 1.
            NewStockHomeInfo.DataBean gbean = new NewStockHomeInfo.DataBean();
            boolean isDarkCode = gbean.isdarkpools();
            gbean.setCode(StockUtil.getStockCodeNoSuffix(gCode));
            gbean.setName(name);
            if (isDarkCode) {
              gbean.apType = 2;
            } else {
              gbean.apType = 1;
            }
            NewStockUtils.getGuessChangeGoTokenAndData(context, gbean);
          } else {
            // Login is started with MainTabActivity and the value 4 along with an empty intent.
            Intent intent = new Intent();
            LoginNavigator
                .startLogin(context, MainTabActivity.class, intent, 4);
          }
        }
      });

      // Name and content text follow the day/night title colour.
      ChangeSkinUtils.getInstance()
          .setHomeTitleColor(tvName, BaseConfig.IS_NIGHT_SKIN);

      ChangeSkinUtils.getInstance()
          .setHomeTitleColor(tvContent, BaseConfig.IS_NIGHT_SKIN);
      // Item card and button drawables are picked per skin when each view is built, so a skin
      // change shows only after the next bind.
      allItem.setBackground(BaseConfig.IS_NIGHT_SKIN ? holder.getContext().getResources()
          .getDrawable(R.drawable.home_jyq_item_round_night_bg)
          :holder.getContext().getResources()
              .getDrawable(R.drawable.home_jyq_item_round_day_bg));

      btnGo.setBackground(BaseConfig.IS_NIGHT_SKIN ? holder.getContext().getResources()
          .getDrawable(R.drawable.base_blue_btn_shape_night)
          :holder.getContext().getResources()
              .getDrawable(R.drawable.base_blue_btn_shape));

      views.add(view);
    }
    // The marquee gets every view built above and switches at CommMarqueeView.INTERVAL_TIME.
    binding.marqueeView.setViews(views);
    binding.marqueeView.setIntervalTime(CommMarqueeView.INTERVAL_TIME);
    if (views.size() <= 1) { //仅一条数据时，不需要滚动
      binding.marqueeView.stopFlipping();
    }
  }
}
