/*
 * Binds the people list-cell ad layout. The public constructor walks the view tree once via
 * mapBindings and fills a nine-slot array: the NativeAdView root goes in slot 0 and the eight
 * id-tagged children fill slots 1 to 8. The children are cast and passed to
 * AdmobNativeListCellPeopleBinding, and the root is kept here. No expressions are bound, so
 * mDirtyFlags only moves between pending and clear, always under the instance lock.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

public class AdmobNativeListCellPeopleBindingImpl extends AdmobNativeListCellPeopleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts in the private constructor; for example, ad_icon
        // at slot 1 is cast to RoundCornerImageView and rating_bar at slot 7 to RatingBar, and a
        // mismatch would throw ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_icon, 1);
        sViewsWithIds.put(R.id.ad_headline, 2);
        sViewsWithIds.put(R.id.ad_body, 3);
        sViewsWithIds.put(R.id.ad_media, 4);
        sViewsWithIds.put(R.id.ad_text, 5);
        sViewsWithIds.put(R.id.ad_advertiser, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }
    // views
    @NonNull
    private final NativeAdView nativeAdView;

    public AdmobNativeListCellPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdmobNativeListCellPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RoundCornerImageView) bindings[1]
            , (MediaView) bindings[4]
            , (TextView) bindings[5]
            , (Barrier) bindings[8]
            , (RatingBar) bindings[7]
            );
        this.nativeAdView = (NativeAdView) bindings[0];
        // Clearing the root tag and then calling setRootTag lets a later bind() on this root
        // return this object; invalidateAll runs last so the scheduled pass sees fully set fields.
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it alone marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a pass is still due; executeBindings sets it back to 0.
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
            // Nothing is bound, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
