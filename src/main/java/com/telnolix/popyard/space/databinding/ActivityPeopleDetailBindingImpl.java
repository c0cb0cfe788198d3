/*
 * Builds the people detail binding from an inflated tree. A static table assigns seventeen view
 * IDs to slots 1 to 17, and mapBindings collects the views into an eighteen-slot array with the
 * root ConstraintLayout at slot 0. The constructor casts each slot to the superclass's field types
 * and then schedules one binding pass. With no variables or observable fields, that pass only
 * clears the dirty flag.
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class ActivityPeopleDetailBindingImpl extends ActivityPeopleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must line up with the casts in the private constructor. For example,
        // R.id.ratingBar goes to slot 14, which is cast to RatingBar and passed as the fourteenth
        // view. R.id.activityImageView goes to slot 17 but is passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoToolbar, 1);
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvSlogan, 4);
        sViewsWithIds.put(R.id.gohome, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.anchor, 8);
        sViewsWithIds.put(R.id.cookieTextView, 9);
        sViewsWithIds.put(R.id.admobNative, 10);
        sViewsWithIds.put(R.id.adIcon, 11);
        sViewsWithIds.put(R.id.adHeadline, 12);
        sViewsWithIds.put(R.id.adAdvertiser, 13);
        sViewsWithIds.put(R.id.ratingBar, 14);
        sViewsWithIds.put(R.id.adBody, 15);
        sViewsWithIds.put(R.id.adMedia, 16);
        sViewsWithIds.put(R.id.activityImageView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPeopleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the largest slot, 17, with slot 0 left for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPeopleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[16]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[10]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.howshea.roundcornerimageview.RoundCornerImageView) bindings[3]
            , (android.widget.RatingBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clear the root's tag once its view has been found, so the tag is free. setRootTag then
        // stores this binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 1 is enough because this binding uses a single dirty bit.
                // requestRebind then queues executeBindings.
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
            // Every id and value is ignored and true is returned, because no variable is stored.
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
