/*
 * Gives typed access to the views of a club screen: title, subtitle and address texts, join and
 * leave buttons, a logo, cards, containers, date, time and status labels, a badge and an included
 * toolbar-with-image layout whose own binding is exposed as toolbarLayout. A subclass supplies
 * every view to the constructor, which forwards the binding component, root and local field count
 * to ViewDataBinding and stores the views in final fields. The ClubViewModel field is kept for
 * that subclass and has no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pt.bravitra.app.presentation.clubs.ClubViewModel;

public abstract class ClubBinding extends ViewDataBinding {
    /**
     * View model for the subclass's bindings; it stays null unless a subclass assigns it.
     */
    protected ClubViewModel mViewModel;
    // views

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView address;
    @NonNull
    public final MaterialButton joinButton;
    @NonNull
    public final MaterialButton leaveButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final ConstraintLayout actionsContainer;
    @NonNull
    public final TextView memberCount;
    @NonNull
    public final TextView ratingLabel;
    /**
     * Binding of a nested layout rather than a view; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarWithImageBinding toolbarLayout;
    @NonNull
    public final MaterialCardView summaryCard;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ImageView badge;

    /**
     * The parameter order must match what the subclass passes, since several parameters share a
     * type and a swap would still compile.
     */
    protected ClubBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , TextView subtitle
        , TextView address
        , MaterialButton joinButton
        , MaterialButton leaveButton
        , ImageView logo
        , MaterialCardView card
        , ConstraintLayout infoContainer
        , ConstraintLayout actionsContainer
        , TextView memberCount
        , TextView ratingLabel
        , ToolbarWithImageBinding toolbarLayout
        , MaterialCardView summaryCard
        , TextView dateLabel
        , TextView timeLabel
        , TextView statusLabel
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , ImageView badge
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.address = address;
        this.joinButton = joinButton;
        this.leaveButton = leaveButton;
        this.logo = logo;
        this.card = card;
        this.infoContainer = infoContainer;
        this.actionsContainer = actionsContainer;
        this.memberCount = memberCount;
        this.ratingLabel = ratingLabel;
        this.toolbarLayout = toolbarLayout;
        this.summaryCard = summaryCard;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.statusLabel = statusLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.badge = badge;
    }
}
