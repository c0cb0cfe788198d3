/*
 * Concrete binding for fragment_forum_tab. Its root FrameLayout is exposed directly as
 * fragmentForumTab instead of being kept in a private field. The other three views are found by id
 * and placed in slots 1 to 3 of the bindings array. With no variables or observed fields,
 * rebinding only sets and clears one dirty bit.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.telnolix.popyard.space.R;

public class FragmentForumTabBindingImpl extends FragmentForumTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to a slot index. For example, R.id.view_pager maps to 2, which the constructor
   * casts to ViewPager.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.flb, 3);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentForumTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 covers root slot 0 plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentForumTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root and is passed as fragmentForumTab, so the parent's field and the root
    // view are the same object.
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[3]
        , (FrameLayout) bindings[0]
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    // The root's plain tag is cleared through the public field because no separate root field
    // exists.
    this.fragmentForumTab.setTag(null);
    setRootTag(root);
    // Called last, after the field initializer has set every bit. This sets the flag to 1 and
    // schedules a rebind.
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
    // Pending bindings remain until executeBindings resets the flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored, and true is returned whatever the id.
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
      // There are no bound expressions, so marking the flag clean is the only work done.
      mDirtyFlags = 0;
    }
  }
}
