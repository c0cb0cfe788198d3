/*
 * Provides typed fields for the fragment_post_bar layout: a count label, a home image, a guideline
 * and two linear containers inside a ConstraintLayout. It also gives the usual inflate and bind
 * factories for that layout. The non-deprecated factories take DataBindingUtil's default component
 * and delegate to deprecated versions that take a component explicitly. Those versions pass
 * R.layout.fragment_post_bar to ViewDataBinding, which creates the concrete binding. Fields are
 * final and set only by the protected constructor.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.popyard.space.R;

public abstract class FragmentPostBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView descendantCount;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final ImageView gohome;

    /**
     * A Guideline only positions siblings within the ConstraintLayout, so callers usually read or
     * move it rather than show content in it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout leftBrowseView;

    @NonNull
    public final LinearLayout rightEditView;

    /**
     * The view arguments arrive in field order; a subclass is responsible for matching each to the
     * right view in the tree.
     */
    protected FragmentPostBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descendantCount, ConstraintLayout frameLayout, ImageView gohome,
            Guideline guideline, LinearLayout leftBrowseView, LinearLayout rightEditView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descendantCount = descendantCount;
        this.frameLayout = frameLayout;
        this.gohome = gohome;
        this.guideline = guideline;
        this.leftBrowseView = leftBrowseView;
        this.rightEditView = rightEditView;
    }

    @NonNull
    public static FragmentPostBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false returns a tree not yet added to root, while root still guides its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates fragment_post_bar and returns the binding subclass registered for
        // it.
        return ViewDataBinding.<FragmentPostBarBinding>inflateInternal(inflater, R.layout.fragment_post_bar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the tree is returned detached for the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the top view's layout parameters are not derived from any
        // container.
        return ViewDataBinding.<FragmentPostBarBinding>inflateInternal(inflater, R.layout.fragment_post_bar, null, false, component);
    }

    public static FragmentPostBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Fixed to the fragment_post_bar id, so the view must be the root of that layout for the
        // cast to succeed.
        return (FragmentPostBarBinding)bind(component, view, R.layout.fragment_post_bar);
    }
}
