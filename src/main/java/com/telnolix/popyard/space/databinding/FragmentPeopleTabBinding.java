/*
 * Exposes the linear container, tab strip and pager of the fragment_people_tab layout as typed
 * fields, and gives inflate and bind factories for that layout. Overloads without a component
 * argument pull DataBindingUtil's default component and forward to the deprecated variants. Those
 * variants name the layout id and hand the work to ViewDataBinding. The three fields are final and
 * filled only through the protected constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnolix.popyard.space.R;

public abstract class FragmentPeopleTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses supply views located in the inflated tree, in the order linearLayout, tabs,
     * viewPager.
     */
    protected FragmentPeopleTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, TabLayout tabs, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentPeopleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still shapes the layout parameters of the returned tree
        // but does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPeopleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPeopleTabBinding>inflateInternal(inflater, R.layout.fragment_people_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPeopleTabBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form gives no parent, so the tree comes back detached and the caller
        // decides where to place it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPeopleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false attach mean no layout parameters are inherited from a container at
        // inflation time.
        return ViewDataBinding.<FragmentPeopleTabBinding>inflateInternal(inflater, R.layout.fragment_people_tab, null, false, component);
    }

    public static FragmentPeopleTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPeopleTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed to fragment_people_tab, so the view passed in has to be the root
        // of that layout for the cast to hold.
        return (FragmentPeopleTabBinding)bind(component, view, R.layout.fragment_people_tab);
    }
}
