/*
 * Declares typed references to the views of the stock_adapter_chart_detail layout, plus two
 * nullable Boolean variables, isTradingDay and isNight, that a subclass binds to those views. A
 * concrete subclass supplies every view through the single constructor and implements the two
 * setters. The inflate methods pass the layout id to ViewDataBinding.inflateInternal, which builds
 * that subclass. The included MarketViewStockChartZhibiaoButtonBinding and the ViewStubProxy are
 * held as binding objects rather than plain views.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixnelia.quotes.R;

public abstract class StockAdapterChartDetailBinding extends ViewDataBinding {
  public final ImageView anpanImage;

  public final TextView anpanText;

  public final View bottomLine;

  public final ImageView bbiReddot;

  public final View arrowDownButton;

  public final ImageView dotArrowRightButton;

  public final View includeDetail;

  public final ImageView klineLoading;

  public final LinearLayout klineContentLayout;

  /**
   * Assigned from the constructor's mentionLayout parameter, not from the parameter with the same
   * name.
   */
  public final RelativeLayout olkpiMentionLayout;

  /**
   * Assigned from the constructor's olkpiMentionLayout parameter; field and parameter names are
   * crossed here, so trace assignments by position.
   */
  public final RelativeLayout klineMinuteLayout;

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButton4;

  public final RadioButton radioButton5;

  public final RadioButton radioButton6;

  public final RadioButton radioButton7;

  public final RadioButton radioButton8;

  public final RadioButton radioButton9;

  public final TextView klineErrorText;

  public final RadioButton radioButton10;

  /**
   * bjRadioGroup, indexRadioGroup and klineRadioGroup receive the radioGroup, indexGroup and
   * radioGroup1 parameters, in that order.
   */
  public final RadioGroup bjRadioGroup;

  public final RadioGroup indexRadioGroup;

  public final RadioGroup klineRadioGroup;

  public final RadioButton rbIndexKdj;

  public final RadioButton rbIndexMacd;

  public final RadioButton rbIndexRsi;

  public final RelativeLayout baseLayout1;

  public final LinearLayout updateNumLayout;

  public final RelativeLayout baseLayout2;

  public final RelativeLayout baseLayout3;

  /**
   * Receives the frameLayout parameter.
   */
  public final RelativeLayout klineFrame;

  public final TextView stockTabDivideLine;

  public final View threeKlineDataLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView updateNumText;

  public final ImageView vcmIcon;

  public final ImageView vcmIconOpen;

  public final ImageView usPanhouMoreIcon;

  /**
   * Binding of an included layout; the subclass registers it as a contained binding so it is
   * invalidated and rebound along with this one.
   */
  public final MarketViewStockChartZhibiaoButtonBinding zhibiaoButtonBinding;

  /**
   * Wraps a ViewStub; the real view and its binding exist only after the stub is inflated, so
   * getBinding returns null until then.
   */
  public final ViewStubProxy klineStub;

  /**
   * May be null; the subclass unboxes it with safeUnbox, which turns null into false.
   */
  public Boolean isTradingDay;

  public final ImageView panhouReddot;

  public final ImageView tabIndicator;

  public final ImageView klineMinuteAngle;

  /**
   * Written by setIsNight in the subclass, which also marks it dirty; null is bound as false.
   */
  public Boolean isNight;

  /**
   * Arguments are positional: the subclass passes binding slots in exactly this order, and several
   * parameter names differ from the fields they fill, so any reordering here must be matched in
   * the subclass call.
   */
  public StockAdapterChartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anpanImage, TextView anpanText, View bottomLine, RelativeLayout frameLayout,
      View arrowDownButton, ImageView dotArrowRightButton, View includeDetail,
      MarketViewStockChartZhibiaoButtonBinding zhibiaoButtonBinding, ImageView bbiReddot,
      ImageView klineLoading, ImageView panhouReddot, ImageView tabIndicator,
      LinearLayout klineContentLayout, RelativeLayout olkpiMentionLayout, ImageView klineMinuteAngle,
      ViewStubProxy klineMinuteLayout, LinearLayout updateNumLayout,
      RelativeLayout mentionLayout, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioButton rbIndexKdj,
      RadioButton rbIndexMacd, RadioButton rbIndexRsi, RadioButton radioButton5,
      RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8,
      RadioButton radioButton9, RadioButton radioButton10, RadioGroup radioGroup,
      RadioGroup indexGroup, RadioGroup radioGroup1, RelativeLayout baseLayout1,
      RelativeLayout baseLayout2, RelativeLayout baseLayout3, TextView stockTabDivideLine,
      View threeKlineDataLayout, TextView textView1, TextView klineErrorText, TextView textView2,
      TextView textView3, TextView textView4, TextView updateNumText,
      ImageView usPanhouMoreIcon, ImageView vcmIcon, ImageView vcmIconOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anpanImage = anpanImage;
    this.anpanText = anpanText;
    this.bottomLine = bottomLine;
    this.klineFrame = frameLayout;
    this.arrowDownButton = arrowDownButton;
    this.dotArrowRightButton = dotArrowRightButton;
    this.includeDetail = includeDetail;
    this.zhibiaoButtonBinding = zhibiaoButtonBinding;
    this.bbiReddot = bbiReddot;
    this.klineLoading = klineLoading;
    this.panhouReddot = panhouReddot;
    this.tabIndicator = tabIndicator;
    this.klineContentLayout = klineContentLayout;
    this.klineMinuteLayout = olkpiMentionLayout;
    this.klineMinuteAngle = klineMinuteAngle;
    this.klineStub = klineMinuteLayout;
    this.updateNumLayout = updateNumLayout;
    this.olkpiMentionLayout = mentionLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.rbIndexKdj = rbIndexKdj;
    this.rbIndexMacd = rbIndexMacd;
    this.rbIndexRsi = rbIndexRsi;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.radioButton10 = radioButton10;
    this.bjRadioGroup = radioGroup;
    this.indexRadioGroup = indexGroup;
    this.klineRadioGroup = radioGroup1;
    this.baseLayout1 = baseLayout1;
    this.baseLayout2 = baseLayout2;
    this.baseLayout3 = baseLayout3;
    this.stockTabDivideLine = stockTabDivideLine;
    this.threeKlineDataLayout = threeKlineDataLayout;
    this.textView1 = textView1;
    this.klineErrorText = klineErrorText;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.updateNumText = updateNumText;
    this.usPanhouMoreIcon = usPanhouMoreIcon;
    this.vcmIcon = vcmIcon;
    this.vcmIconOpen = vcmIconOpen;
  }

  public abstract void setIsTradingDay(Boolean isTradingDay);

  public abstract void setIsNight(Boolean isNight);

  public static StockAdapterChartDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil; the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StockAdapterChartDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; root and
    // attachToRoot mean the same as in LayoutInflater.inflate.
    return ViewDataBinding.<StockAdapterChartDetailBinding>inflateInternal(inflater, R.layout.stock_adapter_chart_detail, root, attachToRoot, component);
  }
}
