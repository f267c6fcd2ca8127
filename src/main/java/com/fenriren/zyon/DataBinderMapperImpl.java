/*
 * Supplies the app's data binding lookup tables and lists the base adapters mapper as its only
 * dependent mapper. No layout ids are listed as needing binding and no tags are mapped, so both
 * binding methods return null and tag lookups return 0. The only id-to-name entry maps 0 to
 * "_all".
 */
package com.fenriren.zyon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingComponent;
import unnamed.BindingMapper;
import unnamed.ErrorReporter;
import unnamed.LayoutBinding;

public class DataBinderMapperImpl extends BindingMapper {
    private static final SparseIntArray requiredLayoutIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
        super(0);
    }

    public static class TagIdMap {
        static final HashMap<String, Integer> tagToId = new HashMap<>(0);

        private TagIdMap() {
        }
    }

    @Override
    public List<BindingMapper> dependentMappers() {
        ArrayList<BindingMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    public static class LayoutNameMap {
        static final SparseArray<String> idToName = new SparseArray<>(1);

        static {
            idToName.put(0, "_all");
        }

        private LayoutNameMap() {
        }
    }

    @Override
    public String nameForId(int localizedLayoutId) {
        return LayoutNameMap.idToName.get(localizedLayoutId);
    }

    @Override
    public LayoutBinding bindingForView(BindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, so with the empty table this returns
        // null at once. The error is reported only for a listed layout whose view has no tag.
        if (requiredLayoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        ErrorReporter.report("view must have a tag");
        return null;
    }

    @Override
    public LayoutBinding bindingForViews(BindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (requiredLayoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            ErrorReporter.report("view must have a tag");
        }
        return null;
    }

    @Override
    public int layoutIdForTag(String tag) {
        Integer tmpVal;
        // A null tag and an unmapped tag both map to 0.
        if (tag == null) {
            return 0;
        }
        tmpVal = TagIdMap.tagToId.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal;
    }
}
