/*
 * Maps the single dialog_keyboard layout of this module to its binding class. The layout id is
 * translated to local code 1, the root view's tag must equal "layout/dialog_keyboard_0", and only
 * then is the binding built. getLayoutId and convertBrIdToString answer the reverse tag and
 * variable-name lookups from the two nested tables.
 */
package com.gs.keyboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gs.keyboard.databinding.DialogKeyboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Code 1 rather than 0, because SparseIntArray.get returns 0 for any layout id not put in the
   * table below.
   */
  private static final int LAYOUT_DIALOGKEYBOARD = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gs.keyboard.R.layout.dialog_keyboard, LAYOUT_DIALOGKEYBOARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed, with capacity 1 to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from any other module maps to 0, and the method returns null without reading the
    // view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        ExceptionUtils.throwRuntime("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGKEYBOARD: {
          // This is an exact string match; a tag belonging to another layout goes to the
          // DataBindingErrors call.
          if ("layout/dialog_keyboard_0".equals(tag)) {
            return new DialogKeyboardBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for dialog_keyboard is invalid. Received: ", tag);
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give a null lookup and therefore 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.throwRuntime("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_keyboard_0", com.gs.keyboard.R.layout.dialog_keyboard);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only "_all" at id 0 exists, so any other id makes convertBrIdToString return null.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }
}
