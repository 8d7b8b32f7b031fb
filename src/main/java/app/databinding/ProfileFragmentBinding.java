/*
 * Base binding for a profile layout, holding fifteen views (text views, image views and three
 * constraint layouts) plus the ProfileViewModel slot a subclass binds. It stores only what the
 * subclass passes in after inflation and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding  {

  public final TextView titleText;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final ImageView editIcon;

  public final ImageView logoutIcon;

  public final TextView emailText;

  public final TextView phoneText;

  public final ImageView cardImage;

  public final TextView pointsText;

  public final TextView levelText;

  public final ImageView badgeImage;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView arrowImage;

  public final ConstraintLayout footerLayout;

  /**
   * No accessor for it is declared in this class.
   */
  protected ProfileViewModel viewModel;

  /**
   * Six TextViews and six ImageViews share types, so swapping two arguments would compile yet wire
   * the wrong view.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleText
    , ImageView avatarImage
    , TextView nameText
    , ImageView editIcon
    , ImageView logoutIcon
    , TextView emailText
    , TextView phoneText
    , ImageView cardImage
    , TextView pointsText
    , TextView levelText
    , ImageView badgeImage
    , ConstraintLayout headerLayout
    , ConstraintLayout contentLayout
    , ImageView arrowImage
    , ConstraintLayout footerLayout
  ) {
    // The local field count sizes the superclass's tracking of observable fields before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.editIcon = editIcon;
    this.logoutIcon = logoutIcon;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.cardImage = cardImage;
    this.pointsText = pointsText;
    this.levelText = levelText;
    this.badgeImage = badgeImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
  }
}
