/*
 * Builds the portal-settings binding from an inflated tree: mapBindings fills a 17-slot array, and
 * the constructor hands 16 of the slots to the base fields. The root ScrollView in slot 0 is kept
 * in a private field and has no public one. The constructor then clears the root's tag, registers
 * the binding on the root and calls invalidateAll, which sets a dirty bit and asks for a rebind.
 * The class has no variables or observed fields, so executeBindings does nothing but clear the
 * flag, and hasPendingBindings reports true only between an invalidateAll and that clear.
 */
package com.telnolix.popyard.space.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class FragmentPortalSettingsBindingImpl extends FragmentPortalSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; slot 0 is reserved for the root, so the sixteen ids take
        // slots 1 to 16 and the array needs 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headLine, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.slogan_text_field, 3);
        sViewsWithIds.put(R.id.color_picker, 4);
        sViewsWithIds.put(R.id.color_btn_red, 5);
        sViewsWithIds.put(R.id.color_btn_orange, 6);
        sViewsWithIds.put(R.id.color_btn_yellow, 7);
        sViewsWithIds.put(R.id.color_btn_green, 8);
        sViewsWithIds.put(R.id.color_btn_black, 9);
        sViewsWithIds.put(R.id.color_btn_blue, 10);
        sViewsWithIds.put(R.id.color_btn_purple, 11);
        sViewsWithIds.put(R.id.name_filter, 12);
        sViewsWithIds.put(R.id.type_filter, 13);
        sViewsWithIds.put(R.id.language_filter, 14);
        sViewsWithIds.put(R.id.date_filter, 15);
        sViewsWithIds.put(R.id.save_button, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPortalSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 here must equal one more than the highest slot in sViewsWithIds, or mapBindings
        // would have no room for save_button in slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPortalSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: colorBtnBlack comes from slot 9,
        // because color_btn_black was mapped to 9, and typeFilter comes from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.Spinner) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.howshea.roundcornerimageview.RoundCornerImageView) bindings[2]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[12]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Spinner) bindings[13]
            );
        // The root sits in slot 0 as a ScrollView, and the cast fails if the layout's top element
        // is a different type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that the mapping step read on the root; setRootTag then stores this
        // binding there so a later bind reuses it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer, which executes before the constructor body, so
                // the all-ones start value is replaced by a single bit.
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
            // With nothing to push into views, clearing the flag is the whole rebind, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
