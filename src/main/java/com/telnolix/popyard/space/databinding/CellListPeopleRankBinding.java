/*
 * Declares the views of cell_list_people_rank as public final fields and offers static factories
 * that produce the binding. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from it. On both
 * paths the library picks the concrete subclass for the layout id and calls the protected
 * constructor, which stores the views. The overloads without a component pass DataBindingUtil's
 * default component and delegate to the deprecated forms.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

/**
 * Binding for the cell_list_people_rank layout: a ranked author's avatar and name, the post title
 * and abstract, and a table for its pictures.
 */
public abstract class CellListPeopleRankBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final TableLayout tlContainer;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located. _localFieldCount goes through to ViewDataBinding as the
   * number of observable fields the subclass tracks.
   */
  protected CellListPeopleRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView ivAvatar, TableLayout tlContainer, TextView tvAbstract, TextView tvName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tlContainer = tlContainer;
    this.tvAbstract = tvAbstract;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellListPeopleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListPeopleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root given and attachToRoot false, the inflated layout takes its layout parameters
    // from root but is not added to it.
    return ViewDataBinding.<CellListPeopleRankBinding>inflateInternal(inflater, R.layout.cell_list_people_rank, root, attachToRoot, component);
  }

  @NonNull
  public static CellListPeopleRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListPeopleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied, and the caller must add the view
    // itself.
    return ViewDataBinding.<CellListPeopleRankBinding>inflateInternal(inflater, R.layout.cell_list_people_rank, null, false, component);
  }

  public static CellListPeopleRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListPeopleRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellListPeopleRankBinding)bind(component, view, R.layout.cell_list_people_rank);
  }
}
