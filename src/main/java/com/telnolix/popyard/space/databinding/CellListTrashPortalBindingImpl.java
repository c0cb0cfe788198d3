/*
 * Concrete binding for cell_list_trash_portal. One tree walk locates the root and its four id'd
 * children, and the private constructor hands them to the parent's final fields. The class keeps a
 * dirty-flag word that drives the base class's rebind cycle. No variables or observed fields
 * exist, so executeBindings only clears the flag, and hasPendingBindings reports whether that
 * clear is still owed.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

public class CellListTrashPortalBindingImpl extends CellListTrashPortalBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to a slot in the bindings array, and slot 0 stays free for the root.
        // Worked example: post_delete maps to slot 3, which the private constructor passes on as
        // postDelete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.dateTextView, 2);
        sViewsWithIds.put(R.id.post_delete, 3);
        sViewsWithIds.put(R.id.post_restore, 4);
    }

    public CellListTrashPortalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellListTrashPortalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent's parameters, not slot numbers. titleTextView sits
        // in slot 1 but is the last argument, and dateTextView in slot 2 comes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the one bit this class sets.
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
        // Accepts any variable id and reports it as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registered zero local fields, so no observed change can
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The field below starts with every bit set, so the binding reads as pending before
            // the constructor's invalidateAll narrows it to 0x1. Clearing it here is the whole
            // bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
