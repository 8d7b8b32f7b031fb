/*
 * Binds one selectable option row, a card holding a checkbox, to a FormFieldOption. Callers create
 * it through the static inflate methods, which inflate the option-item layout and return the
 * binding attached to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.clubs.FormFieldOption;

public abstract class FormFieldOptionItemBinding extends ViewDataBinding {

   public final MaterialCardView cardView;

   public final MaterialCheckBox checkBox;

   /**
    * Protected slot where a subclass keeps the bound option.
    */
   protected FormFieldOption formFieldOption;

   protected FormFieldOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MaterialCardView cardView, MaterialCheckBox checkBox) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
      this.checkBox = checkBox;
   }

   /**
    * Delegates to the four-argument form with a null component, so both overloads end in the same
    * inflateInternal call.
    */
   public static FormFieldOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FormFieldOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      // The cast holds only if the binding created for the inflated layout is of this type.
      return ((FormFieldOptionItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutResources.FORM_FIELD_OPTION_ITEM, root, attachToRoot, component));
   }

}
