/*
 * Declares the views and the night flag for a screen with btStartCcy, a date picker view, its date
 * bar, a list, a title bar and two side text views. A subclass fills these fields from its
 * constructor and implements setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.HVListView;
import com.fennoto.module.tradecomm.view.TradeDatePickerView;

public abstract class CssMoreInoutActivityBinding extends ViewDataBinding {
  public final Button btStartCcy;

  public final TradeDatePickerView dateSelcetView;

  public final LinearLayout llDateBar;

  public final HVListView lvTransfer;

  public final View rlTitleBar;

  public final TextView tvLeft;

  public final TextView tvRight;

  /**
   * A plain field that defaults to false. The subclass's setIsNight writes it, and its binding
   * pass reads it.
   */
  public boolean mIsNight;

  public CssMoreInoutActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btStartCcy, TradeDatePickerView dateSelcetView,
      LinearLayout llDateBar, HVListView lvTransfer, View rlTitleBar, TextView tvLeft,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStartCcy = btStartCcy;
    this.dateSelcetView = dateSelcetView;
    this.llDateBar = llDateBar;
    this.lvTransfer = lvTransfer;
    this.rlTitleBar = rlTitleBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setIsNight(boolean isNight);
}
