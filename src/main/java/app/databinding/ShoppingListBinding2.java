/*
 * Holds the views of a shopping-list layout: an included ListSummaryBase toolbar, title and
 * subtitle texts, and an enabled switch. It also has protected slots for a list, a ShoppingList
 * and a selected count. Values arrive through three abstract setters that a concrete subclass
 * supplies, and instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import app.di2.LayoutResources;
import pt.bravitra.app.data.remote.models.response.ShoppingList;

public abstract class ShoppingListBinding2 extends ViewDataBinding {

   public final ListSummaryBase toolbar;

   public final TextView title;

   public final SwitchMaterial enabledSwitch;

   public final TextView subtitle;

   /**
    * This is a raw List, so its element type is not checked at compile time.
    */
   protected List items;

   protected ShoppingList shoppingList;

   /**
    * Boxed, so the count can also be null.
    */
   protected Integer selectedCount;

   protected ShoppingListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       ListSummaryBase toolbar, TextView title, SwitchMaterial enabledSwitch, TextView subtitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.title = title;
      this.enabledSwitch = enabledSwitch;
      this.subtitle = subtitle;
   }

   public abstract void setSharedUsers(List items);

   public abstract void setShoppingList(ShoppingList shoppingList);

   public abstract void setSelectedCount(Integer selectedCount);

   /**
    * Passes a null component to the overload below, which inflates the shopping-list layout and
    * casts its binding to this type.
    */
   public static ShoppingListBinding2 inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static ShoppingListBinding2 inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      return ((ShoppingListBinding2)ViewDataBinding.inflateInternal(inflater, LayoutResources.SHOPPING_LIST, root, attachToRoot, component));
   }

}
