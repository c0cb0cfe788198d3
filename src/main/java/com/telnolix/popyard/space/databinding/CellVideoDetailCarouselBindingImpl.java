/*
 * Concrete binding for a cell_video_detail_carousel item, a FrameLayout root holding a cover image
 * and rankTV. The public constructor maps the views into a three-slot array through sViewsWithIds.
 * The private constructor casts slot 1 to ImageView and slot 2 to TextView for the superclass,
 * keeps the root and tags it with this binding. A dirty flag under the instance lock is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

/**
 * Concrete binding for cell_video_detail_carousel; the layout declares no variables, so binding
 * only caches its views.
 */
public class CellVideoDetailCarouselBindingImpl extends CellVideoDetailCarouselBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so two ids need the three-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.coverImageView, 1);
        sViewsWithIds.put(R.id.rankTV, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CellVideoDetailCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellVideoDetailCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // If the layout's root were not a FrameLayout, this cast would throw a ClassCastException
        // during construction.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
