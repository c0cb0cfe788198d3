/*
 * Collects the eight views of cell_list_myportal for CellListMyportalBinding. The root is a
 * SwipeItemLayout in slot 0, which is passed to the base class and reached afterwards as
 * swipeLayout, so no separate root field is kept. The seven id-mapped children fill slots 1 to 7.
 * The private constructor hands all eight to the base class, clears the root's layout tag, records
 * the binding on it and queues a first rebind through the shared dirty flag.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

/**
 * Concrete binding for cell_list_myportal; the layout declares no variables, so binding only
 * caches its views.
 */
public class CellListMyportalBindingImpl extends CellListMyportalBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editIV, 1);
        sViewsWithIds.put(R.id.showIV, 2);
        sViewsWithIds.put(R.id.trashIV, 3);
        sViewsWithIds.put(R.id.tvDay, 4);
        sViewsWithIds.put(R.id.tvMonth, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvAbstract, 7);
    }

    public CellListMyportalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven mapped ids plus the root's slot 0. Adding an id to the map above means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellListMyportalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the base constructor's order: editIV (slot 1), showIV (2), the root
        // (0), trashIV (3), then tvAbstract (7), tvDay (4), tvMonth (5) and tvTitle (6).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.aitsuki.swipe.SwipeItemLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // swipeLayout is the slot-0 root, so this is where its layout tag is cleared before
        // setRootTag stores the binding on it.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
