/*
 * Concrete binding for the author avatar cell. The constructor finds the root and the four
 * id-tagged views in one pass, hands them to the base class and marks the binding dirty. There are
 * no bound variables or observed fields, so a rebind only clears mDirtyFlags. hasPendingBindings
 * therefore reports true from construction until executeBindings runs. Every read and write of the
 * flags is synchronized on the binding.
 */
package com.telnolix.popyard.space.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public class CellAuthorAvatarBindingImpl extends CellAuthorAvatarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root
    // ConstraintLayout, as the constructor reads it, so the ids start at 1 and the array size
    // passed below is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImageView, 1);
    sViewsWithIds.put(R.id.userNameTextView, 2);
    sViewsWithIds.put(R.id.registerImageView, 3);
    sViewsWithIds.put(R.id.dateTextView, 4);
  }

  /**
   * All bits are set, so the binding counts as pending even before the constructor's invalidateAll
   * narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public CellAuthorAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CellAuthorAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots follow sViewsWithIds, not argument order. For example, R.id.dateTextView maps to
    // 4, so bindings[4] is passed as the dateTextView argument.
    super(bindingComponent, root, 0
        , (com.howshea.roundcornerimageview.RoundCornerImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's tag; setRootTag then stores this binding on root so that a later bind of
    // the same view can find it.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Runs outside the lock and schedules executeBindings instead of running it here.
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
   * Stores nothing and reports true for every variableId and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the dirty flags, because there are no expressions to apply to the views.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
