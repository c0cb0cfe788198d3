/*
 * Concrete fragment_myard binding. It finds twelve id-bearing views plus the ScrollView root,
 * casts them and hands them to the FragmentMyardBinding constructor. The dirty-flag methods form a
 * minimal cycle with nothing to evaluate. invalidateAll sets one bit and requests a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears the bits.
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class FragmentMyardBindingImpl extends FragmentMyardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so ids are numbered 1 to 12 and mapBindings gets an array
        // size of 13. A new id needs a new slot and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memo_button, 1);
        sViewsWithIds.put(R.id.portal_button, 2);
        sViewsWithIds.put(R.id.follow_button, 3);
        sViewsWithIds.put(R.id.collect_button, 4);
        sViewsWithIds.put(R.id.profile_button, 5);
        sViewsWithIds.put(R.id.trash_button, 6);
        sViewsWithIds.put(R.id.logout_button, 7);
        sViewsWithIds.put(R.id.about_button, 8);
        sViewsWithIds.put(R.id.privacy_button, 9);
        sViewsWithIds.put(R.id.service_button, 10);
        sViewsWithIds.put(R.id.contact_button, 11);
        sViewsWithIds.put(R.id.editText3, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMyardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, aboutButton, is slot 8, from about_button above. The sixth,
        // logoutButton, is slot 7 and is the only CircularProgressButton cast. If the table and
        // this order disagree, a cast here fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[3]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapBindings has read it, before setRootTag records this
        // binding on the root.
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

    /**
     * Always reports success and stores nothing, since no variable field exists here.
     */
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
        // With no expressions to evaluate, the only work is resetting the flags so no rebind stays
        // pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
