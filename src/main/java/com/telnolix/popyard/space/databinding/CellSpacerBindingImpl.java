/*
 * Concrete binding for cell_spacer, a layout whose root view is also its only exposed view.
 * mapBindings fills a one-slot array with that root, which the constructor passes to the parent as
 * spacer. A dirty-flag word follows the same rebind cycle as the other bindings. executeBindings
 * just clears the flag because nothing is bound.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellSpacerBindingImpl extends CellSpacerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No child ids need mapping: the root alone lands in slot 0.
        sViewsWithIds = null;
    }

    public CellSpacerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds only the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellSpacerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        // Here spacer and the root are the same view, so this clears the root's tag before
        // setRootTag records this binding on it.
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single stale bit; any nonzero value makes hasPendingBindings return
                // true.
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
        // Accepts any variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base constructor was told zero local fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag starts with every bit set and invalidateAll in the constructor narrows it to
        // 0x1. Clearing it is the entire bind step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
