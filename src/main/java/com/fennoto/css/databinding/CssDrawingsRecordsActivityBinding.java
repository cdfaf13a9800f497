/*
 * Declares the view fields and the night flag for the drawings records screen layout. A subclass
 * receives the views through its constructor and implements setIsNight to store the flag and
 * restyle the views.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.HVListView;

public abstract class CssDrawingsRecordsActivityBinding extends ViewDataBinding {
  public final HVListView lvTransfer;

  public final View rlTitleBar;

  public final TextView tvLeft;

  public final TextView tvRight;

  public boolean mIsNight;

  public CssDrawingsRecordsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HVListView lvTransfer, View rlTitleBar, TextView tvLeft,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvTransfer = lvTransfer;
    this.rlTitleBar = rlTitleBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setIsNight(boolean isNight);
}
