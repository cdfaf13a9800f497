/*
 * Maps data binding layouts and binding-variable ids for this module. collectDependencies lists
 * four other mappers for the data binding framework to consult. Neither getDataBinder overload
 * returns a binding of its own: each only checks the view tag and then returns null. Tag and
 * variable-id lookups read the static tables declared below, so they act only on the entries those
 * tables hold.
 */
package com.ixnelia.compose.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to flag, where a value above zero means the root view must carry a tag.
     * SparseIntArray.get returns 0 for keys it lacks, so unlisted layouts skip the tag check.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        result.add(new com.evdevan.comm.DataBinderMapperImpl());
        result.add(new com.velverio.market.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                ExceptionUtils.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come first so that views[0] is only read when the array has
        // an element. Only the first view's tag is checked.
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                ExceptionUtils.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both yield 0. The null check keeps a null key out of the map
        // lookup.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
            // The map returns null for unknown tags, so the result is tested before unboxing it to
            // int.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids missing from brIdNames, for example 6, so callers
        // can receive null.
        String tmpVal = BrIds.brIdNames.get(id);
        return tmpVal;
    }

    public abstract static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap(0);
    }

    public abstract static class BrIds {
        /**
         * Ids 0 to 5 map to binding-variable names. The capacity of 6 matches the six entries put
         * below.
         */
        public static final SparseArray<String> brIdNames = new SparseArray(6);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "data");
            brIdNames.put(2, "isEn");
            brIdNames.put(3, "isNight");
            brIdNames.put(4, "isSmall");
            brIdNames.put(5, "theme");
        }
    }
}
