/*
 * Holds the two views of an electronic invoice layout, a message text and a Lottie loading
 * animation, both fixed when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel;

public abstract class EletronicInvoiceBinding extends ViewDataBinding {

   public final TextView message;

   public final LottieAnimationView loadingAnimation;

   /**
    * Protected so that a subclass can keep the bound EletronicInvoiceViewModel here.
    */
   protected EletronicInvoiceViewModel viewModel;

   protected EletronicInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView message, LottieAnimationView loadingAnimation) {
      super(_bindingComponent, _root, _localFieldCount);
      this.message = message;
      this.loadingAnimation = loadingAnimation;
   }

}
