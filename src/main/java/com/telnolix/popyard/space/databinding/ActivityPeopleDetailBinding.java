/*
 * Gives typed, non-null access to the seventeen views of the activity_people_detail layout. These
 * are header views, a pull-to-refresh list with a footer, and the child views of a Google Mobile
 * Ads native ad. The static inflate and bind overloads all reduce to two base-class calls:
 * inflateInternal for new views and bind for existing ones. They use DataBindingUtil's default
 * component unless a component is supplied.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class ActivityPeopleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  /**
   * The native ad container. adIcon, adHeadline, adAdvertiser, ratingBar, adBody and adMedia are
   * plain view references, and this class does not register them with it.
   */
  @NonNull
  public final NativeAdView admobNative;

  @NonNull
  public final ClassicsFooter anchor;

  @NonNull
  public final TextView cookieTextView;

  @NonNull
  public final ImageView gohome;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View headline;

  @NonNull
  public final Toolbar infoToolbar;

  /**
   * Typed as the library's RoundCornerImageView, so code using this field depends on that
   * library's class.
   */
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSlogan;

  /**
   * Views arrive in alphabetical order of field name and each is stored as given. The subclass
   * casts array slots to these types in this same order, so any reordering here must be matched
   * there.
   */
  protected ActivityPeopleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, TextView adAdvertiser, TextView adBody, TextView adHeadline,
      ImageView adIcon, MediaView adMedia, NativeAdView admobNative, ClassicsFooter anchor,
      TextView cookieTextView, ImageView gohome, View headline, Toolbar infoToolbar,
      RoundCornerImageView ivAvatar, RatingBar ratingBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.admobNative = admobNative;
    this.anchor = anchor;
    this.cookieTextView = cookieTextView;
    this.gohome = gohome;
    this.headline = headline;
    this.infoToolbar = infoToolbar;
    this.ivAvatar = ivAvatar;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSlogan = tvSlogan;
  }

  @NonNull
  public static ActivityPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_people_detail and returns the binding created for
    // it. With attachToRoot true, the new view is added to root at once.
    return ViewDataBinding.<ActivityPeopleDetailBinding>inflateInternal(inflater, R.layout.activity_people_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPeopleDetailBinding>inflateInternal(inflater, R.layout.activity_people_detail, null, false, component);
  }

  public static ActivityPeopleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeopleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_people_detail, and the base call's result is
    // cast down to this type.
    return (ActivityPeopleDetailBinding)bind(component, view, R.layout.activity_people_detail);
  }
}
