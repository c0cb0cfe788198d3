/*
 * Describes the binding for the cell_list_topic_item layout and gives callers direct typed access
 * to its eight child views, one of them a RoundCornerImageView from an outside library. The fields
 * are final and assigned only in the protected constructor, which a concrete subclass calls after
 * locating the views. Static inflate overloads create a new row through inflateInternal, and bind
 * overloads attach the binding to a row that is already inflated. Both use the default component
 * when none is given.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

/**
 * Binding for the cell_list_topic_item layout, a forum topic row: author avatar, name and
 * registered mark, title, size and date, hot mark and reply count.
 */
public abstract class CellListTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView avatarImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView discussionIcon;

  @NonNull
  public final TextView discussionNumber;

  @NonNull
  public final ImageView hotImageView;

  @NonNull
  public final ImageView registerImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Parameters arrive in alphabetical order of the view names, not in layout order; the subclass
   * must pass each cast view in the matching position.
   */
  protected CellListTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView avatarImageView, TextView dateTextView, ImageView discussionIcon,
      TextView discussionNumber, ImageView hotImageView, ImageView registerImageView,
      TextView titleTextView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.dateTextView = dateTextView;
    this.discussionIcon = discussionIcon;
    this.discussionNumber = discussionNumber;
    this.hotImageView = hotImageView;
    this.registerImageView = registerImageView;
    this.titleTextView = titleTextView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static CellListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_list_topic_item; when attachToRoot is true the row is added to root,
    // otherwise root only lends its layout parameters.
    return ViewDataBinding.<CellListTopicItemBinding>inflateInternal(inflater, R.layout.cell_list_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellListTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellListTopicItemBinding>inflateInternal(inflater, R.layout.cell_list_topic_item, null, false, component);
  }

  public static CellListTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellListTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type; the view must be the root of a cell_list_topic_item
    // layout.
    return (CellListTopicItemBinding)bind(component, view, R.layout.cell_list_topic_item);
  }
}
