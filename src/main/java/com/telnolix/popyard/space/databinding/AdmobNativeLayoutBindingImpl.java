/*
 * Binds the full native ad layout rooted at a NativeAdView. It finds ten child views once and
 * passes them to the parent: an action Button, an attribution LinearLayout, several TextViews, an
 * icon, a MediaView, a Barrier and a RatingBar. mapBindings fills an eleven-slot array and the
 * private constructor casts each slot. After that only the dirty bit changes, set by invalidateAll
 * and cleared by executeBindings under synchronized(this).
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class AdmobNativeLayoutBindingImpl extends AdmobNativeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots run from adAttribution at 1 to adActionButton at 10, and slot 0 is kept for
        // the root.
        sViewsWithIds.put(R.id.adAttribution, 1);
        sViewsWithIds.put(R.id.adText, 2);
        sViewsWithIds.put(R.id.adIcon, 3);
        sViewsWithIds.put(R.id.adHeadline, 4);
        sViewsWithIds.put(R.id.adAdvertiser, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.adBody, 8);
        sViewsWithIds.put(R.id.adMedia, 9);
        sViewsWithIds.put(R.id.adActionButton, 10);
    }
    // views
    @NonNull
    private final com.google.android.gms.ads.nativead.NativeAdView mboundView0;

    public AdmobNativeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the highest slot, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdmobNativeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: the Button from slot
        // 10 comes first and the RatingBar from slot 6 last. Slots 5, 8, 4 and 2 are all
        // TextViews, so a wrong table entry there would still compile and bind the wrong text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.RatingBar) bindings[6]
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
        // Every id is accepted and true is returned; the value is ignored.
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
