/*
 * Concrete binding for cell_post_item_tree. mapBindings walks the view tree once and fills an
 * array of eight views: the root in slot 0 and seven id'd children in slots 1 to 7. The private
 * constructor feeds these, reordered, to the parent's fields. A dirty-flag word drives the base
 * class's rebind cycle. Nothing is bound, so executeBindings just clears the flag and
 * hasPendingBindings reports whether it is still set.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

public class CellPostItemTreeBindingImpl extends CellPostItemTreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each child id a slot, with slot 0 reserved for the root. Worked example:
        // dateTextView goes to slot 7, which becomes the third constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gConstraintLayout, 1);
        sViewsWithIds.put(R.id.avatarImageView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.userNameTextView, 4);
        sViewsWithIds.put(R.id.registerImageView, 5);
        sViewsWithIds.put(R.id.sizeTextView, 6);
        sViewsWithIds.put(R.id.dateTextView, 7);
    }

    public CellPostItemTreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellPostItemTreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 2 for the avatar comes first, then
        // slot 0 for the root, then slot 7 for the date. A swapped index would hand the wrong view
        // to a field, or fail the cast when the types differ.
        super(bindingComponent, root, 0
            , (com.howshea.roundcornerimageview.RoundCornerImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's plain tag, and setRootTag then stores this binding on the root view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark the binding stale; hasPendingBindings treats any
                // nonzero value as pending.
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
        // Reports any variable id as set and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local fields given to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag starts all ones and the constructor narrows it to 0x1. Zeroing it is the
        // complete bind step, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
