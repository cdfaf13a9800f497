/*
 * Resolves the data-binding class for each of sixteen layouts in this module, and supplies lookups
 * between binding tags, layout ids and property ids. A layout resource id is first narrowed to a
 * local number from 1 to 16 through LAYOUT_IDS. The view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding is built. Layout ids from
 * elsewhere fall through to null and are left to the mappers listed in collectDependencies.
 * LAYOUT_IDS, the switch in getDataBinder and InnerLayoutIdLookup list the same sixteen layouts,
 * so a new layout needs an entry in all three.
 */
package com.fennoto.module.tradecashio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.databinding.BtradeCashioRecordsHeaderBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCashioRecordsItemLayoutBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstDetailActivityBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstDetailItemBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstIoActivityBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstRecordActivityBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstRecordChildItemBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstRecordGroupItemBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstSubmitDialogBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstSubmitDialogItemBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashinActivityBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashioConfirmDialogBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashioConfirmDialogItemBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashioRecordsActivityBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommCashoutActivityBindingImpl;
import com.fennoto.module.tradecashio.databinding.BtradeCommDialogSelectCameraPhotosBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Extends DataBinderMapper so the data binding runtime can ask this module for bindings by layout
 * id; every lookup table here is static and filled once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each R.layout id of this module to a local number used by the switch in getDataBinder.
     * SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout is not one of
     * these sixteen, and the numbering must therefore start at 1.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(16);

    static {
        // Each number must match its case in getDataBinder, so renumbering an entry means moving
        // the matching case as well.
        LAYOUT_IDS.put(R.layout.btrade_cashio_records_header, 1);
        LAYOUT_IDS.put(R.layout.btrade_cashio_records_item_layout, 2);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_detail_activity, 3);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_detail_item, 4);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_io_activity, 5);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_record_activity, 6);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_record_child_item, 7);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_record_group_item, 8);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_submit_dialog, 9);
        LAYOUT_IDS.put(R.layout.btrade_comm_bst_submit_dialog_item, 10);
        LAYOUT_IDS.put(R.layout.btrade_comm_cashin_activity, 11);
        LAYOUT_IDS.put(R.layout.btrade_comm_cashio_confirm_dialog, 12);
        LAYOUT_IDS.put(R.layout.btrade_comm_cashio_confirm_dialog_item, 13);
        LAYOUT_IDS.put(R.layout.btrade_comm_cashio_records_activity, 14);
        LAYOUT_IDS.put(R.layout.btrade_comm_cashout_activity, 15);
        LAYOUT_IDS.put(R.layout.btrade_comm_dialog_select_camera_photos, 16);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each listed mapper resolves layouts and property ids of its own library or module, and
        // the data binding runtime consults them for any layout id this mapper does not recognise.
        // The capacity of 8 matches the eight entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        result.add(new com.evdevan.comm.DataBinderMapperImpl());
        result.add(new com.velverio.market.DataBinderMapperImpl());
        result.add(new com.ixnelia.quotes.DataBinderMapperImpl());
        result.add(new com.fennoto.module.dataservice.DataBinderMapperImpl());
        result.add(new com.fennoto.module.tradebase.DataBinderMapperImpl());
        result.add(new com.fennoto.module.tradecomm.DataBinderMapperImpl());
        return result;
    }

    /**
     * component is passed unchanged to the binding constructor, and view is the inflated root
     * whose tag identifies which layout it came from.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module yields 0 here and goes straight to the final return
        // null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is reported but not thrown, and the method then returns null.
            if(tag == null) {
                ExceptionUtils.report("view must have a tag");
            } else {
            // Each case accepts only the tag made of the layout name plus "_0". For example,
            // btrade_comm_cashin_activity maps to 11, and a view tagged
            // "layout/btrade_comm_cashin_activity_0" gets a BtradeCommCashinActivityBindingImpl.
            // Any other tag is reported through reportInvalidTag and null is returned.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/btrade_cashio_records_header_0".equals(tag)) {
                        return new BtradeCashioRecordsHeaderBindingImpl(component, view);
                    }
                    // The received tag is passed along so the report shows what the view actually
                    // carried.
                    DataBindingErrors.reportInvalidTag("The tag for btrade_cashio_records_header is invalid. Received: ", tag);
                    return null;
                }
                case  2: {
                    if ("layout/btrade_cashio_records_item_layout_0".equals(tag)) {
                        return new BtradeCashioRecordsItemLayoutBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_cashio_records_item_layout is invalid. Received: ", tag);
                    return null;
                }
                case  3: {
                    if ("layout/btrade_comm_bst_detail_activity_0".equals(tag)) {
                        return new BtradeCommBstDetailActivityBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_detail_activity is invalid. Received: ", tag);
                    return null;
                }
                case  4: {
                    if ("layout/btrade_comm_bst_detail_item_0".equals(tag)) {
                        return new BtradeCommBstDetailItemBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_detail_item is invalid. Received: ", tag);
                    return null;
                }
                case  5: {
                    if ("layout/btrade_comm_bst_io_activity_0".equals(tag)) {
                        return new BtradeCommBstIoActivityBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_io_activity is invalid. Received: ", tag);
                    return null;
                }
                case  6: {
                    if ("layout/btrade_comm_bst_record_activity_0".equals(tag)) {
                        return new BtradeCommBstRecordActivityBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_record_activity is invalid. Received: ", tag);
                    return null;
                }
                case  7: {
                    if ("layout/btrade_comm_bst_record_child_item_0".equals(tag)) {
                        return new BtradeCommBstRecordChildItemBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_record_child_item is invalid. Received: ", tag);
                    return null;
                }
                case  8: {
                    if ("layout/btrade_comm_bst_record_group_item_0".equals(tag)) {
                        return new BtradeCommBstRecordGroupItemBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_record_group_item is invalid. Received: ", tag);
                    return null;
                }
                case  9: {
                    if ("layout/btrade_comm_bst_submit_dialog_0".equals(tag)) {
                        return new BtradeCommBstSubmitDialogBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_submit_dialog is invalid. Received: ", tag);
                    return null;
                }
                case  10: {
                    if ("layout/btrade_comm_bst_submit_dialog_item_0".equals(tag)) {
                        return new BtradeCommBstSubmitDialogItemBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_bst_submit_dialog_item is invalid. Received: ", tag);
                    return null;
                }
                case  11: {
                    if ("layout/btrade_comm_cashin_activity_0".equals(tag)) {
                        return new BtradeCommCashinActivityBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_cashin_activity is invalid. Received: ", tag);
                    return null;
                }
                case  12: {
                    if ("layout/btrade_comm_cashio_confirm_dialog_0".equals(tag)) {
                        return new BtradeCommCashioConfirmDialogBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_cashio_confirm_dialog is invalid. Received: ", tag);
                    return null;
                }
                case  13: {
                    if ("layout/btrade_comm_cashio_confirm_dialog_item_0".equals(tag)) {
                        return new BtradeCommCashioConfirmDialogItemBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_cashio_confirm_dialog_item is invalid. Received: ", tag);
                    return null;
                }
                case  14: {
                    if ("layout/btrade_comm_cashio_records_activity_0".equals(tag)) {
                        return new BtradeCommCashioRecordsActivityBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_cashio_records_activity is invalid. Received: ", tag);
                    return null;
                }
                case  15: {
                    if ("layout/btrade_comm_cashout_activity_0".equals(tag)) {
                        return new BtradeCommCashoutActivityBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_cashout_activity is invalid. Received: ", tag);
                    return null;
                }
                case  16: {
                    if ("layout/btrade_comm_dialog_select_camera_photos_0".equals(tag)) {
                        return new BtradeCommDialogSelectCameraPhotosBindingImpl(component, view);
                    }
                    DataBindingErrors.reportInvalidTag("The tag for btrade_comm_dialog_select_camera_photos is invalid. Received: ", tag);
                    return null;
                }
            }
            }
        }
        // Reached for unknown layout ids and for a null tag.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is never read from
        // an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same narrowing as the single-view overload: an id from another module gives 0 and skips
        // the tag check.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined, and this overload builds no binding for any
            // of the sixteen layouts, so every path ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                ExceptionUtils.report("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the tag check. A tag such as "layout/btrade_comm_cashout_activity_0" returns
        // R.layout.btrade_comm_cashout_activity, while null or an unknown tag returns 0, the same
        // not-found value LAYOUT_IDS uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a missing key would throw, so a null lookup result is turned into 0 here.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 32, so callers receive null rather
        // than an exception for unknown ids.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Maps binding property ids to their variable names, where id 0 is "_all", the id the data
     * binding library uses for a change covering every property. Keys run from 0 to 32 without
     * gaps, giving 33 entries, which matches the initial capacity.
     */
    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(33);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "bean");
            sKeys.put(2, "buyback");
            sKeys.put(3, "cbbc");
            sKeys.put(4, "change");
            sKeys.put(5, "data");
            sKeys.put(6, "fund");
            sKeys.put(7, "gather");
            sKeys.put(8, "handler");
            sKeys.put(9, "hold");
            sKeys.put(10, "isCiTiaoNoData");
            sKeys.put(11, "isEn");
            sKeys.put(12, "isGNNoData");
            sKeys.put(13, "isHYNoData");
            sKeys.put(14, "isHk");
            sKeys.put(15, "isINodata");
            sKeys.put(16, "isIPONoData");
            sKeys.put(17, "isNight");
            sKeys.put(18, "isNoData");
            sKeys.put(19, "isSmall");
            sKeys.put(20, "isTG8");
            sKeys.put(21, "isTNodata");
            sKeys.put(22, "isTg8");
            sKeys.put(23, "isTouBaoNoData");
            sKeys.put(24, "isIxneLia8");
            sKeys.put(25, "itemfragment");
            sKeys.put(26, "main");
            sKeys.put(27, "monetyFlow");
            sKeys.put(28, "share");
            sKeys.put(29, "textSize");
            sKeys.put(30, "theme");
            sKeys.put(31, "upBang");
            sKeys.put(32, "warrant");
        }
    }

    /**
     * Reverse table for getLayoutId, keyed by the exact tag strings the switch in getDataBinder
     * accepts. A tag changed in one place must be changed in the other, or the lookup and the
     * binding check disagree.
     */
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/btrade_cashio_records_header_0", R.layout.btrade_cashio_records_header);
            sKeys.put("layout/btrade_cashio_records_item_layout_0", R.layout.btrade_cashio_records_item_layout);
            sKeys.put("layout/btrade_comm_bst_detail_activity_0", R.layout.btrade_comm_bst_detail_activity);
            sKeys.put("layout/btrade_comm_bst_detail_item_0", R.layout.btrade_comm_bst_detail_item);
            sKeys.put("layout/btrade_comm_bst_io_activity_0", R.layout.btrade_comm_bst_io_activity);
            sKeys.put("layout/btrade_comm_bst_record_activity_0", R.layout.btrade_comm_bst_record_activity);
            sKeys.put("layout/btrade_comm_bst_record_child_item_0", R.layout.btrade_comm_bst_record_child_item);
            sKeys.put("layout/btrade_comm_bst_record_group_item_0", R.layout.btrade_comm_bst_record_group_item);
            sKeys.put("layout/btrade_comm_bst_submit_dialog_0", R.layout.btrade_comm_bst_submit_dialog);
            sKeys.put("layout/btrade_comm_bst_submit_dialog_item_0", R.layout.btrade_comm_bst_submit_dialog_item);
            sKeys.put("layout/btrade_comm_cashin_activity_0", R.layout.btrade_comm_cashin_activity);
            sKeys.put("layout/btrade_comm_cashio_confirm_dialog_0", R.layout.btrade_comm_cashio_confirm_dialog);
            sKeys.put("layout/btrade_comm_cashio_confirm_dialog_item_0", R.layout.btrade_comm_cashio_confirm_dialog_item);
            sKeys.put("layout/btrade_comm_cashio_records_activity_0", R.layout.btrade_comm_cashio_records_activity);
            sKeys.put("layout/btrade_comm_cashout_activity_0", R.layout.btrade_comm_cashout_activity);
            sKeys.put("layout/btrade_comm_dialog_select_camera_photos_0", R.layout.btrade_comm_dialog_select_camera_photos);
        }
    }
}
