/*
 * Base binding holding two buttons, an icon, three texts and a radio group, plus one
 * OnboardingResumeInfoRow that a subclass binds through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow;

public abstract class OnboardingResumeBinding extends ViewDataBinding  {

  public final MaterialButton primaryButton;

  public final ImageView iconImage;

  public final MaterialButton secondaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final RadioGroup optionsGroup;

  /**
   * getResumeInfoRow returns this field as is, so it stays null until something assigns it.
   */
  protected OnboardingResumeInfoRow resumeInfoRow;

  protected OnboardingResumeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialButton primaryButton
    , ImageView iconImage
    , MaterialButton secondaryButton
    , TextView titleText
    , TextView subtitleText
    , TextView descriptionText
    , RadioGroup optionsGroup
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.optionsGroup = optionsGroup;
  }

  public OnboardingResumeInfoRow getResumeInfoRow() {
    return resumeInfoRow;
  }

  /**
   * getResumeInfoRow reads only the field, so an implementation must assign resumeInfoRow for the
   * getter to see the new row.
   */
  public abstract void setResumeInfoRow(OnboardingResumeInfoRow resumeInfoRow);
}
