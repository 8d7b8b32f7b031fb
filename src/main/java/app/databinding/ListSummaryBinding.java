/*
 * Binds a summary block: a formatted subtitle, option items in a given column count, and margins
 * and visibility that depend on whether the list is empty and on an expanded flag. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings swaps the bits out under the lock,
 * derives values for the set bits and then applies them. The full-refresh bit 32 is part of every
 * mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding.views.ViewBindingAdapter;
import app.res.DimenResources;
import app.di2.LayoutResources;
import app.di2.StringRes;

import java.util.List;

public class ListSummaryBinding extends ListSummaryBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits: 1 subtitle, 2 editable, 4 options, 8 columns, 16 expanded, 32 full refresh.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout container;
  private final LinearLayout optionsContainer;
  private final TextView subtitleView;
  public ListSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent,root,mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
  }
  
  private ListSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent,root,0);
    this.container=(LinearLayout)bindings[0];
    this.container.setTag(null);
    this.optionsContainer=(LinearLayout)bindings[1];
    this.optionsContainer.setTag(null);
    this.subtitleView=(TextView)bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId,Object  variable) {
    boolean variableSet=true;
    // Ids 66 and 74 are unboxed into boolean setters, so a null for either throws. A null Integer
    // for id 26 is stored and later read as 0.
    if (43==variableId) {
      setSubtitle((String)variable);
    } else if (66==variableId) {
      setEditable((Boolean)variable);
    } else if (27==variableId) {
      setOptions((List)variable);
    } else if (26==variableId) {
      setColumns((Integer)variable);
    } else if (74==variableId) {
      setExpanded((Boolean)variable);
    } else {
      variableSet=false;
    }
    return variableSet;
  }
  
  @Override
  public void setColumns(Integer columns) {
    this.columns=columns;
    synchronized(this) {
      dirtyFlags|=8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setOptions(List  options) {
    this.options=options;
    synchronized(this) {
      dirtyFlags|=4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle=subtitle;
    synchronized(this) {
      dirtyFlags|=1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setEditable(boolean editable) {
    this.editable=editable;
    synchronized(this) {
      dirtyFlags|=2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean expanded) {
    this.expanded=expanded;
    synchronized(this) {
      dirtyFlags|=16L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags=0L;
    synchronized(this) {
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0L;
    }
    String subtitle=this.subtitle;
    boolean editable=this.editable;
    List options=this.options;
    Integer columns=this.columns;
    boolean expanded=this.expanded;
    int columnsSum=0;
    float optionsMargin=0;
    float subtitleMargin=0;
    String subtitleFormat=null;
    boolean vEmpty=false;
    // Mask 33 means the subtitle bit or a full refresh. The string resource is used as a format,
    // with the subtitle as its argument.
    if ((dirtyFlags&33)!=0L) {
      subtitleFormat=String.format(this.subtitleView.getResources().getString(StringRes.summary_subtitle_format),subtitle);
    }
    if ((dirtyFlags&44)!=0L) {
      if ((dirtyFlags&36)!=0L) {
        // A null list leaves vEmpty false, so after the inversion below it is handled like a
        // non-empty list: setVisible gets true and the subtitle gets the default margin. An empty
        // list instead gives setVisible false and the empty margin.
        if (options!=null) {
          vEmpty=options.isEmpty();
        }
        if ((dirtyFlags&36)!=0L) {
          if (vEmpty) {
            dirtyFlags|=512;
          } else {
            dirtyFlags|=256;
          }
        }
        // from here on vEmpty is true when the list has items
        vEmpty=!vEmpty;
        if (!vEmpty) {
          subtitleMargin=this.subtitleView.getResources().getDimension(DimenResources.summary_empty_margin);
        } else {
          subtitleMargin=this.subtitleView.getResources().getDimension(DimenResources.summary_default_margin);
        }
      }
      // Columns are read whenever options or columns change, because setItems needs both; a null
      // columns value becomes 0.
      columnsSum+=ViewDataBinding.safeUnbox(columns);
    }
    if ((dirtyFlags&48)!=0L) {
      if ((dirtyFlags&48)!=0L) {
        if (expanded) {
          dirtyFlags|=128;
        } else {
          dirtyFlags|=64;
        }
      }
      // Expanded picks the expanded dimension, otherwise the default one; the result is passed as
      // the first margin argument for the options container.
      if (expanded) {
        optionsMargin=this.optionsContainer.getResources().getDimension(DimenResources.summary_expanded_margin);
      } else {
        optionsMargin=this.optionsContainer.getResources().getDimension(DimenResources.summary_default_margin);
      }
    }
    if ((dirtyFlags&44)!=0L) {
      // Rebuilds the options from the item_summary_option layout with the column count. This runs
      // on an options change, a columns change or a full refresh (mask 44).
      ViewBindingAdapter.setItems(this.optionsContainer,options,columnsSum,LayoutResources.item_summary_option,null,null,null);
    }
    // Only the options bit or a full refresh reapplies visibility and the subtitle margin, so
    // changing columns alone leaves them as they were.
    if ((dirtyFlags&36)!=0L) {
      ViewBindingAdapter.setVisible(this.optionsContainer,vEmpty,true);
      ViewBindingAdapter.setMargins(this.subtitleView,0,subtitleMargin,0,0);
    }
    if ((dirtyFlags&48)!=0L) {
      ViewBindingAdapter.setMargins(this.optionsContainer,optionsMargin,0,0,0);
    }
    if ((dirtyFlags&33)!=0L) {
      TextBindingAdapter.setText(this.subtitleView,subtitleFormat);
    }
    // Mask 34 ties the subtitle's visibility to editable. For example, setEditable(false) sets
    // only bit 2, so this is the only call that runs.
    if ((dirtyFlags&34)!=0L) {
      ViewBindingAdapter.setVisible(this.subtitleView,editable,true);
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
      dirtyFlags=32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object  object,int fieldId) {
    return false;
  }
}
