/*
 * Collects the eight views of cell_list_people_follow for CellListPeopleFollowBinding: a
 * ConstraintLayout root in slot 0 and seven children found by id, including a RoundCornerImageView
 * avatar and a TableLayout. The private constructor gives the children to the base class, keeps
 * the root as mboundView0, drops its layout tag, stores the binding on the root and queues a first
 * rebind. After that, the only state is one dirty flag, guarded by the instance lock.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolix.popyard.space.R;

/**
 * Concrete binding for cell_list_people_follow; the layout declares no variables, so binding only
 * caches its views.
 */
public class CellListPeopleFollowBindingImpl extends CellListPeopleFollowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map uses slots 1 to 7. mapBindings is asked for 8 below, so slot 7, tlContainer,
        // still fits.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivDirty, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvAbstract, 6);
        sViewsWithIds.put(R.id.tlContainer, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellListPeopleFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellListPeopleFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read against the map: ivAvatar is slot 1, ivDirty 3, tlContainer 7, tvAbstract 6, tvName
        // 2, tvTime 4 and tvTitle 5. A cast fails at construction if a slot holds a view of
        // another type.
        super(bindingComponent, root, 0
            , (com.howshea.roundcornerimageview.RoundCornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Resetting to 0 is all a rebind does, since no variable or observable field feeds any
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
