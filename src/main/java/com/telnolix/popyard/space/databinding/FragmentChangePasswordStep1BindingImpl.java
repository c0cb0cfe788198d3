/*
 * Concrete binding for fragment_change_password_step1. It finds the four id-bearing views in one
 * pass over the inflated tree and hands them to the abstract parent. A static table maps each view
 * id to a slot in the bindings array, and slot 0 is the root ConstraintLayout. There are no
 * variables, observed fields or expressions, so the rebind cycle tracks a single dirty bit:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

public class FragmentChangePasswordStep1BindingImpl extends FragmentChangePasswordStep1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor. For example,
        // R.id.verify_text_field maps to 2, so bindings[2] becomes verifyTextField.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_text_field, 1);
        sViewsWithIds.put(R.id.verify_text_field, 2);
        sViewsWithIds.put(R.id.change_password_tip, 3);
        sViewsWithIds.put(R.id.changePasswordButton, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangePasswordStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 5 covers root slot 0 plus the four mapped slots 1 to 4. A smaller
        // count would put slot 4 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag on the root is cleared. setRootTag then records this binding on the root
        // so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the dirty flag drops from all ones to 1 and a
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock that hasPendingBindings and
        // executeBindings use.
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
        // This stores nothing and returns true for any variable id.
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
            // Clearing the flag is the entire bind step because there are no expressions to
            // evaluate. After this, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
