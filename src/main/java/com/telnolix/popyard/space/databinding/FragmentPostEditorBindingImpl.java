/*
 * Concrete binding for fragment_post_editor. A single mapBindings walk fills ten slots, nine of
 * which go to the abstract parent, and the root ConstraintLayout is kept here. Because there are
 * no variables or expressions, rebinding reduces to a dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

public class FragmentPostEditorBindingImpl extends FragmentPostEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the nine view ids fill slots 1 to 9 and mapBindings is asked for
        // 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.leftEditView, 2);
        sViewsWithIds.put(R.id.rightBrowseView, 3);
        sViewsWithIds.put(R.id.descendantCount, 4);
        sViewsWithIds.put(R.id.editPanel, 5);
        sViewsWithIds.put(R.id.titleEditText, 6);
        sViewsWithIds.put(R.id.contentEditText, 7);
        sViewsWithIds.put(R.id.signatureEditText, 8);
        sViewsWithIds.put(R.id.goButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPostEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, using sViewsWithIds to put each view that
        // has an id into its slot of the returned Object[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPostEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots in sViewsWithIds: slot 7 is contentEditText, slot 9 is goButton
        // and slot 1 is topBar. A changed slot needs both places updated, or a ClassCastException
        // follows.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the library's marker tag from the root once mapping is done. setRootTag then
        // records this binding on root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this leaves it at 1 with a
        // rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that setting the flag cannot interleave with executeBindings clearing
        // it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since both the all-ones
            // initial value and 1 are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no variables, so every id and value is discarded while true is still
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told 0 local fields, so nothing is observed and no field change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate; clearing the flags is the whole rebind, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
