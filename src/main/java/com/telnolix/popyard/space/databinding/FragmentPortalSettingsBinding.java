/*
 * Gives typed access to the controls of the fragment_portal_settings layout: seven radio buttons
 * and their group, four spinners, a text field, an avatar image inside a header, and a progress
 * button. Static factories either inflate the layout or bind to a tree already built from it. Each
 * overload without a component reads DataBindingUtil's default component and forwards to a
 * deprecated overload that passes the layout id to ViewDataBinding. The binding only holds the
 * references. Reading the checked button, the spinner choices or the text, and reacting to the
 * button, are left to whoever holds the binding.
 */
package com.telnolix.popyard.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.telnolix.popyard.space.R;

public abstract class FragmentPortalSettingsBinding extends ViewDataBinding {
    /**
     * The seven colour buttons are separate fields; this class does not record which of them is
     * checked, so callers query colorPicker or the buttons themselves.
     */
    @NonNull
    public final RadioButton colorBtnBlack;

    @NonNull
    public final RadioButton colorBtnBlue;

    @NonNull
    public final RadioButton colorBtnGreen;

    @NonNull
    public final RadioButton colorBtnOrange;

    @NonNull
    public final RadioButton colorBtnPurple;

    @NonNull
    public final RadioButton colorBtnRed;

    @NonNull
    public final RadioButton colorBtnYellow;

    /**
     * Group holding the colour choice; read its checked id to learn which colour button is
     * selected.
     */
    @NonNull
    public final RadioGroup colorPicker;

    /**
     * The four Spinner fields hold no adapter or selection set up here; the caller must supply
     * adapters before they show entries.
     */
    @NonNull
    public final Spinner dateFilter;

    @NonNull
    public final ConstraintLayout headLine;

    /**
     * Sits within the layout next to headLine; this binding assigns it no image.
     */
    @NonNull
    public final RoundCornerImageView ivAvatar;

    @NonNull
    public final Spinner languageFilter;

    @NonNull
    public final Spinner nameFilter;

    /**
     * Button that reports save progress; this binding attaches no click handler, so the caller
     * wires the save action.
     */
    @NonNull
    public final CircularProgressButton saveButton;

    /**
     * Text input whose contents the caller reads and writes directly; there is no two-way binding
     * to a variable.
     */
    @NonNull
    public final TextInputEditText sloganTextField;

    @NonNull
    public final Spinner typeFilter;

    /**
     * Subclasses pass the views in alphabetical field order, which need not match their slot order
     * in the mapped array.
     */
    protected FragmentPortalSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RadioButton colorBtnBlack, RadioButton colorBtnBlue,
            RadioButton colorBtnGreen, RadioButton colorBtnOrange, RadioButton colorBtnPurple,
            RadioButton colorBtnRed, RadioButton colorBtnYellow, RadioGroup colorPicker,
            Spinner dateFilter, ConstraintLayout headLine, RoundCornerImageView ivAvatar,
            Spinner languageFilter, Spinner nameFilter, CircularProgressButton saveButton,
            TextInputEditText sloganTextField, Spinner typeFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBtnBlack = colorBtnBlack;
        this.colorBtnBlue = colorBtnBlue;
        this.colorBtnGreen = colorBtnGreen;
        this.colorBtnOrange = colorBtnOrange;
        this.colorBtnPurple = colorBtnPurple;
        this.colorBtnRed = colorBtnRed;
        this.colorBtnYellow = colorBtnYellow;
        this.colorPicker = colorPicker;
        this.dateFilter = dateFilter;
        this.headLine = headLine;
        this.ivAvatar = ivAvatar;
        this.languageFilter = languageFilter;
        this.nameFilter = nameFilter;
        this.saveButton = saveButton;
        this.sloganTextField = sloganTextField;
        this.typeFilter = typeFilter;
    }

    @NonNull
    public static FragmentPortalSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the returned tree
        // has no parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPortalSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data binding library inflates fragment_portal_settings and returns the binding class
        // created for that layout.
        return ViewDataBinding.<FragmentPortalSettingsBinding>inflateInternal(inflater, R.layout.fragment_portal_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPortalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, which suits callers that insert the tree themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPortalSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false mean the tree's top view gets no container-derived
        // layout parameters.
        return ViewDataBinding.<FragmentPortalSettingsBinding>inflateInternal(inflater, R.layout.fragment_portal_settings, null, false, component);
    }

    public static FragmentPortalSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPortalSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view has to be the root of a fragment_portal_settings tree, since that layout id
        // selects the binding that the cast assumes.
        return (FragmentPortalSettingsBinding)bind(component, view, R.layout.fragment_portal_settings);
    }
}
