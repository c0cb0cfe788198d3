/*
 * Binds the list-cell native ad layout rooted at a NativeAdView, caching advertiser, body,
 * headline and text TextViews, a MediaView and a Barrier for the parent. Unlike the grid cell and
 * the full ad layout, its table has no adIcon entry. After the one-time lookup in the constructor,
 * the binding holds no variables and only flips a dirty bit under synchronized(this).
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class AdmobNativeListCellNewsBindingImpl extends AdmobNativeListCellNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // adText is slot 1 and barrier is slot 6; index 0 is the root NativeAdView.
        sViewsWithIds.put(R.id.adText, 1);
        sViewsWithIds.put(R.id.adHeadline, 2);
        sViewsWithIds.put(R.id.adMedia, 3);
        sViewsWithIds.put(R.id.adBody, 4);
        sViewsWithIds.put(R.id.adAdvertiser, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final com.google.android.gms.ads.nativead.NativeAdView mboundView0;

    public AdmobNativeListCellNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdmobNativeListCellNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the table, slots 5, 4, 2 and 1 hold adAdvertiser, adBody, adHeadline and adText, and
        // all are cast to TextView. The MediaView comes from slot 3 and the Barrier from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            );
        this.mboundView0 = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
