/*
 * Fills the profile binding from an inflated view tree whose root is a ScrollView. mapBindings
 * collects the root and ten views with ids into an eleven-slot array in one pass. The private
 * constructor casts each slot to the type its superclass field needs, clears the root tag, stores
 * this binding on the root and marks everything dirty. The layout has no variables or observable
 * fields, so later rebinds just reset the dirty bit.
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow the order of these puts: seven text fields, then the two buttons,
        // then the image view.
        sViewsWithIds.put(R.id.usernameTextField, 1);
        sViewsWithIds.put(R.id.emailTextField, 2);
        sViewsWithIds.put(R.id.sinceTextField, 3);
        sViewsWithIds.put(R.id.lastLoginTextField, 4);
        sViewsWithIds.put(R.id.noteNumberTextField, 5);
        sViewsWithIds.put(R.id.postNumberTextField, 6);
        sViewsWithIds.put(R.id.spaceTextField, 7);
        sViewsWithIds.put(R.id.changePasswordButton, 8);
        sViewsWithIds.put(R.id.changeEmailButton, 9);
        sViewsWithIds.put(R.id.activityImageView, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its fields in name order, so slots are picked out of sequence:
        // email is slot 2, last login 4, note and post counts 5 and 6, since 3, space 7 and
        // username 1. Swapping two EditText slots would not fail a cast, so the fields would be
        // silently mislabeled.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        // Slot 0 is the root view that was passed in.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; with nothing bound, no view is touched here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
