/*
 * Holds the checkbox and its container for a layout whose night flag is a nullable Boolean. A
 * subclass's setIsNight stores the flag and applies it.
 */
package com.fennoto.css.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CssLijiShengxiaoLayoutBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final LinearLayout llSxlx;

  public Boolean mIsNight;

  public CssLijiShengxiaoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, LinearLayout llSxlx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.llSxlx = llSxlx;
  }

  public abstract void setIsNight(Boolean IsNight);
}
