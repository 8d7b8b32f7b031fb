/*
 * Holds typed references to a dialog's two buttons, message text and divider; a subclass supplies
 * them after inflation and this class binds no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogActionsBinding extends ViewDataBinding  {

  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final TextView messageText;

  public final View divider;

  /**
   * The local field count sizes the superclass's tracking of observable fields.
   */
  protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialButton positiveButton
    , MaterialButton negativeButton
    , TextView messageText
    , View divider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.divider = divider;
  }

}
