/*
 * Binds a LoyaltyCard to a list item: the card's name goes into the title view, which is made
 * visible unless the name is an empty string. The card setter marks bit 2 and requests a rebind.
 * executeBindings swaps the bits out under the lock and applies the name when bit 2 or the
 * full-refresh bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.di2.IdResources;
import pt.bravitra.app.data.remote.models.response.LoyaltyCard;

public class LoyaltyCardItemBinding2 extends LoyaltyCardItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image and detail text are found by id and placed in slots 2 and 3; the title is slot 1
    // and the root is slot 0.
    sViewsWithIds.put(IdResources.card_image, 2);
    sViewsWithIds.put(IdResources.card_detail_text, 3);
  }
  
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  public LoyaltyCardItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
  }
  
  private LoyaltyCardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0,(ImageView)bindings[2],(TextView)bindings[1],(TextView)bindings[3]);
    this.titleView.setTag(null);
    this.rootLayout=(ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    boolean variableSet=true;
    // Id 46 takes the card and id 37 the progress flag; other ids return false.
    if (46==variableId) {
      setLoyaltyCard((LoyaltyCard)variable);
    } else if (37==variableId) {
      setProgressVisible((Boolean)variable);
    } else {
      variableSet=false;
    }
    return variableSet;
  }
  
  @Override
  public void setLoyaltyCard(LoyaltyCard LoyaltyCard) {
    this.loyaltyCard=LoyaltyCard;
    synchronized(this) {
      dirtyFlags|=2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  /**
   * Only stores the flag in the inherited expanded field; it sets no dirty bit, and
   * executeBindings never reads it.
   */
  public void setProgressVisible(Boolean progressVisible) {
    this.expanded=progressVisible;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags=0L;
    synchronized(this) {
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0L;
    }
    LoyaltyCard loyaltyCard=this.loyaltyCard;
    String loyaltyCardCardName=null;
    boolean booleanLoyaltyCardCardNameIsEmptyLoyaltyCardCardNameIsEmpty=false;
    long cardChanged=dirtyFlags&6;
    if (cardChanged!=0L) {
      // A null card or a null name leaves the name null and the empty flag false, so after the
      // inversion the title gets null text and visible true.
      if (loyaltyCard!=null) {
        loyaltyCardCardName=loyaltyCard.getName();
      }
      if (loyaltyCardCardName!=null) {
        booleanLoyaltyCardCardNameIsEmptyLoyaltyCardCardNameIsEmpty=loyaltyCardCardName.isEmpty();
      }
      // The flag now means the name is non-empty or null: it becomes false for an empty name and
      // true for a name like Gold.
      booleanLoyaltyCardCardNameIsEmptyLoyaltyCardCardNameIsEmpty=!booleanLoyaltyCardCardNameIsEmptyLoyaltyCardCardNameIsEmpty;
    }
    if (cardChanged!=0L) {
      TextBindingAdapter.setText(this.titleView,loyaltyCardCardName);
      ViewBindingAdapter.setVisible(this.titleView,booleanLoyaltyCardCardNameIsEmptyLoyaltyCardCardNameIsEmpty,null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags!=0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags=4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object  object,int fieldId) {
    return false;
  }
}
