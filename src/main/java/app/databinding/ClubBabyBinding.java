/*
 * Declares the views of the club_baby layout and the inflate helpers that build a binding for it,
 * with the ClubBaby value kept in a protected field that concrete subclasses fill through the
 * abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.clubs.ClubBaby;

public abstract class ClubBabyBinding extends ViewDataBinding {

    // bindables
    protected ClubBaby clubBaby;
    // views
    public final ConstraintLayout root;
    public final TextView nameText;
    public final View divider;
    public final TextView pointsText;
    public final TextView dateText;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout detailsLayout;
    public final ImageButton editView;

    protected ClubBabyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , TextView nameText
        , View divider
        , TextView pointsText
        , TextView dateText
        , ConstraintLayout cardLayout
        , ConstraintLayout detailsLayout
        , ImageButton editView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.nameText = nameText;
        this.divider = divider;
        this.pointsText = pointsText;
        this.dateText = dateText;
        this.cardLayout = cardLayout;
        this.detailsLayout = detailsLayout;
        this.editView = editView;
    }
    /**
     * Uses DataBindingUtil's default component, for callers that have no component of their own.
     */
    public static ClubBabyBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates club_baby into root, attaching it only when attachToRoot is true,
     * and the binding it creates is cast to this type.
     */
    public static ClubBabyBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot, Object component) {
        return (ClubBabyBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.club_baby, root, attachToRoot, component);
    }
    /**
     * Returns the protected field, which stays null until something assigns it.
     */
    public ClubBaby getClubBaby() {
        return clubBaby;
    }

    public abstract void setClubBaby(ClubBaby clubBaby);
}
