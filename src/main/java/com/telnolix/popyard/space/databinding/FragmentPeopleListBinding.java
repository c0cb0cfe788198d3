/*
 * Holds typed references to the image, list and refresh container of the fragment_people_list
 * layout, and gives static factories that inflate that layout or bind to a view already inflated
 * from it. Calls without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overload that takes one. That overload passes R.layout.fragment_people_list to the
 * data binding library, which builds the subclass matching that layout. The view fields are final,
 * so they keep pointing at the tree they were built from.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentPeopleListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Called by a subclass with views already found in the tree; the base class uses
     * _localFieldCount to size its observer bookkeeping.
     */
    protected FragmentPeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView activityImageView, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityImageView = activityImageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the new tree to root at once; with false, root is only
        // used to compute the tree's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPeopleListBinding>inflateInternal(inflater, R.layout.fragment_people_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument deprecated overload with the default component, which leaves
        // the result without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, which the caller must add
        // to a container itself.
        return ViewDataBinding.<FragmentPeopleListBinding>inflateInternal(inflater, R.layout.fragment_people_list, null, false, component);
    }

    public static FragmentPeopleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPeopleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_people_list tree, because the layout id used to
        // pick the binding is fixed here.
        return (FragmentPeopleListBinding)bind(component, view, R.layout.fragment_people_list);
    }
}
