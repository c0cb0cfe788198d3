/*
 * Holds typed references to the views of the fragment_news_tab layout and gives static factories
 * that either inflate that layout or attach to a tree already inflated from it. Each inflate and
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. Only those deprecated overloads name the
 * layout id. The four view fields are final and set once by the constructor, so a binding always
 * points at the tree it was built for.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentNewsTabBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton flb;

    @NonNull
    public final FrameLayout fragmentNewsTab;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses pass in the views they located in the inflated tree, and _localFieldCount tells
     * the base class how many observable fields it must track.
     */
    protected FragmentNewsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton flb, FrameLayout fragmentNewsTab, TabLayout tabs,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flb = flb;
        this.fragmentNewsTab = fragmentNewsTab;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the new tree is not added to root, but root still supplies
        // the layout parameters for the tree's top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflater builds the fragment_news_tab tree, and the binding is created for that
        // layout id, so the result is returned without a cast.
        return ViewDataBinding.<FragmentNewsTabBinding>inflateInternal(inflater, R.layout.fragment_news_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree is returned detached and its top
        // view's layout parameters are not resolved against any parent.
        return ViewDataBinding.<FragmentNewsTabBinding>inflateInternal(inflater, R.layout.fragment_news_tab, null, false, component);
    }

    public static FragmentNewsTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_news_tab tree, because the layout id is fixed
        // here and the returned binding is cast to this type.
        return (FragmentNewsTabBinding)bind(component, view, R.layout.fragment_news_tab);
    }
}
