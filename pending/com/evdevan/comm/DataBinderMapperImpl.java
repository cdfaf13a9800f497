/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for
 * fifteen layouts of this module, and answers the reverse and naming lookups the data binding
 * library asks of a mapper. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into
 * a small local code. The switch in getDataBinder picks its case by that code, and the root view's
 * tag must then equal the exact string for that layout before the binding class is built.
 * InnerLayoutIdLookup holds the same fifteen tag strings keyed the other way, so getLayoutId can
 * map a tag back to a resource id, and InnerBrLookup names the binding variable ids. All tables
 * are filled once in static initializers and only read afterwards.
 */
package com.evdevan.comm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.databinding.AddAssociationBottomDialogBindingImpl;
import com.evdevan.comm.databinding.AppGlobalNotiWindowBindingImpl;
import com.evdevan.comm.databinding.AppNextPreviousWindowBindingImpl;
import com.evdevan.comm.databinding.BaseEmptyTextViewBindingImpl;
import com.evdevan.comm.databinding.BaseEmptyViewBindingImpl;
import com.evdevan.comm.databinding.BaseErrorTipLayoutBindingImpl;
import com.evdevan.comm.databinding.BasePublisherItemBindingImpl;
import com.evdevan.comm.databinding.ClickquestionDialogBindingImpl;
import com.evdevan.comm.databinding.LiveXetShareLayoutBindingImpl;
import com.evdevan.comm.databinding.NewsTelegraphShareLayoutBindingImpl;
import com.evdevan.comm.databinding.SharePicActivityBindingImpl;
import com.evdevan.comm.databinding.SharedDianBaoBottomQcBitmapBindingImpl;
import com.evdevan.comm.databinding.SharedNewBottomQcBitmapBindingImpl;
import com.evdevan.comm.databinding.SubjectBottomSharePopBindingImpl;
import com.evdevan.comm.databinding.SubjectBottomSharePopTg8BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 15 with no gaps and none equal to 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ADDASSOCIATIONBOTTOMDIALOG = 1;

  private static final int LAYOUT_APPGLOBALNOTIWINDOW = 2;

  private static final int LAYOUT_APPNEXTPREVIOUSWINDOW = 3;

  private static final int LAYOUT_BASEEMPTYTEXTVIEW = 4;

  private static final int LAYOUT_BASEEMPTYVIEW = 5;

  private static final int LAYOUT_BASEERRORTIPLAYOUT = 6;

  private static final int LAYOUT_BASEPUBLISHERITEM = 7;

  private static final int LAYOUT_CLICKQUESTIONDIALOG = 8;

  private static final int LAYOUT_LIVEXETSHARELAYOUT = 9;

  private static final int LAYOUT_NEWSTELEGRAPHSHARELAYOUT = 10;

  private static final int LAYOUT_SHAREPICACTIVITY = 11;

  private static final int LAYOUT_SHAREDDIANBAOBOTTOMQCBITMAP = 12;

  private static final int LAYOUT_SHAREDNEWBOTTOMQCBITMAP = 13;

  private static final int LAYOUT_SUBJECTBOTTOMSHAREPOP = 14;

  private static final int LAYOUT_SUBJECTBOTTOMSHAREPOPTG8 = 15;

  /**
   * Keyed by this module's R.layout ids and valued by the local codes above; the initial capacity
   * of 15 matches the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Adding a layout means changing four places that must agree: a new local code constant, an
    // entry here, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_association_bottom_dialog, LAYOUT_ADDASSOCIATIONBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_global_noti_window, LAYOUT_APPGLOBALNOTIWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_next_previous_window, LAYOUT_APPNEXTPREVIOUSWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_empty_text_view, LAYOUT_BASEEMPTYTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_empty_view, LAYOUT_BASEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_error_tip_layout, LAYOUT_BASEERRORTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_publisher_item, LAYOUT_BASEPUBLISHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clickquestion_dialog, LAYOUT_CLICKQUESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_xet_share_layout, LAYOUT_LIVEXETSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_telegraph_share_layout, LAYOUT_NEWSTELEGRAPHSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_pic_activity, LAYOUT_SHAREPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_dian_bao_bottom_qc_bitmap, LAYOUT_SHAREDDIANBAOBOTTOMQCBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_new_bottom_qc_bitmap, LAYOUT_SHAREDNEWBOTTOMQCBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_bottom_share_pop, LAYOUT_SUBJECTBOTTOMSHAREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_bottom_share_pop_tg8, LAYOUT_SUBJECTBOTTOMSHAREPOPTG8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; this mapper itself is not in the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only 0, 1 and 2 give a name; for
    // example 1 yields "isNight" and 3 yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.base_empty_view maps to 5 and reaches the LAYOUT_BASEEMPTYVIEW case, while
    // a layout id from another module maps to 0, skips the whole block and ends at the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        ExceptionUtils.throwRuntime("view must have a tag");
        // The return keeps every path of the method returning a value after the helper call.
        return null;
      }
      // Each case accepts exactly one tag string, built as "layout/" plus the layout name plus
      // "_0"; any other tag, including one from a different layout of this module, goes to the
      // DataBindingErrors call for that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDASSOCIATIONBOTTOMDIALOG: {
          if ("layout/add_association_bottom_dialog_0".equals(tag)) {
            return new AddAssociationBottomDialogBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for add_association_bottom_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_APPGLOBALNOTIWINDOW: {
          if ("layout/app_global_noti_window_0".equals(tag)) {
            return new AppGlobalNotiWindowBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for app_global_noti_window is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_APPNEXTPREVIOUSWINDOW: {
          if ("layout/app_next_previous_window_0".equals(tag)) {
            return new AppNextPreviousWindowBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for app_next_previous_window is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BASEEMPTYTEXTVIEW: {
          if ("layout/base_empty_text_view_0".equals(tag)) {
            return new BaseEmptyTextViewBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for base_empty_text_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BASEEMPTYVIEW: {
          if ("layout/base_empty_view_0".equals(tag)) {
            return new BaseEmptyViewBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for base_empty_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BASEERRORTIPLAYOUT: {
          if ("layout/base_error_tip_layout_0".equals(tag)) {
            return new BaseErrorTipLayoutBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for base_error_tip_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BASEPUBLISHERITEM: {
          if ("layout/base_publisher_item_0".equals(tag)) {
            return new BasePublisherItemBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for base_publisher_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CLICKQUESTIONDIALOG: {
          if ("layout/clickquestion_dialog_0".equals(tag)) {
            return new ClickquestionDialogBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for clickquestion_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_LIVEXETSHARELAYOUT: {
          if ("layout/live_xet_share_layout_0".equals(tag)) {
            return new LiveXetShareLayoutBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for live_xet_share_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSTELEGRAPHSHARELAYOUT: {
          if ("layout/news_telegraph_share_layout_0".equals(tag)) {
            return new NewsTelegraphShareLayoutBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for news_telegraph_share_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SHAREPICACTIVITY: {
          if ("layout/share_pic_activity_0".equals(tag)) {
            return new SharePicActivityBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for share_pic_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SHAREDDIANBAOBOTTOMQCBITMAP: {
          if ("layout/shared_dian_bao_bottom_qc_bitmap_0".equals(tag)) {
            return new SharedDianBaoBottomQcBitmapBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for shared_dian_bao_bottom_qc_bitmap is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SHAREDNEWBOTTOMQCBITMAP: {
          if ("layout/shared_new_bottom_qc_bitmap_0".equals(tag)) {
            return new SharedNewBottomQcBitmapBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for shared_new_bottom_qc_bitmap is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SUBJECTBOTTOMSHAREPOP: {
          if ("layout/subject_bottom_share_pop_0".equals(tag)) {
            return new SubjectBottomSharePopBindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for subject_bottom_share_pop is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SUBJECTBOTTOMSHAREPOPTG8: {
          if ("layout/subject_bottom_share_pop_tg8_0".equals(tag)) {
            return new SubjectBottomSharePopTg8BindingImpl(component, view);
          }
          DataBindingErrors.throwIllegalArgument("The tag for subject_bottom_share_pop_tg8 is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every code stored
    // there has a case that returns.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/clickquestion_dialog_0" yields R.layout.clickquestion_dialog;
    // "layout/clickquestion_dialog_1" is not a key, so the lookup gives null and the method
    // returns 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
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

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all", the variables isNight and isSmall sit at ids 1 and 2, and the capacity of
     * 3 matches the three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isNight");
      sKeys.put(2, "isSmall");
    }

    /**
     * The private constructor leaves the class as a holder of its static table only.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys must match, character for character, the tag strings tested in getDataBinder's
     * cases, and its values the ids in INTERNAL_LAYOUT_ID_LOOKUP, or getLayoutId and getDataBinder
     * disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/add_association_bottom_dialog_0", com.evdevan.comm.R.layout.add_association_bottom_dialog);
      sKeys.put("layout/app_global_noti_window_0", com.evdevan.comm.R.layout.app_global_noti_window);
      sKeys.put("layout/app_next_previous_window_0", com.evdevan.comm.R.layout.app_next_previous_window);
      sKeys.put("layout/base_empty_text_view_0", com.evdevan.comm.R.layout.base_empty_text_view);
      sKeys.put("layout/base_empty_view_0", com.evdevan.comm.R.layout.base_empty_view);
      sKeys.put("layout/base_error_tip_layout_0", com.evdevan.comm.R.layout.base_error_tip_layout);
      sKeys.put("layout/base_publisher_item_0", com.evdevan.comm.R.layout.base_publisher_item);
      sKeys.put("layout/clickquestion_dialog_0", com.evdevan.comm.R.layout.clickquestion_dialog);
      sKeys.put("layout/live_xet_share_layout_0", com.evdevan.comm.R.layout.live_xet_share_layout);
      sKeys.put("layout/news_telegraph_share_layout_0", com.evdevan.comm.R.layout.news_telegraph_share_layout);
      sKeys.put("layout/share_pic_activity_0", com.evdevan.comm.R.layout.share_pic_activity);
      sKeys.put("layout/shared_dian_bao_bottom_qc_bitmap_0", com.evdevan.comm.R.layout.shared_dian_bao_bottom_qc_bitmap);
      sKeys.put("layout/shared_new_bottom_qc_bitmap_0", com.evdevan.comm.R.layout.shared_new_bottom_qc_bitmap);
      sKeys.put("layout/subject_bottom_share_pop_0", com.evdevan.comm.R.layout.subject_bottom_share_pop);
      sKeys.put("layout/subject_bottom_share_pop_tg8_0", com.evdevan.comm.R.layout.subject_bottom_share_pop_tg8);
    }

    /**
     * As with InnerBrLookup, only the static table is meant to be used.
     */
    private InnerLayoutIdLookup() {}
  }
}
