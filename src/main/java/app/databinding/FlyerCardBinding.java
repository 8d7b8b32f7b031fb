/*
 * Abstract binding that exposes the card view of a flyer layout and holds a bindable Flyer for
 * subclasses to bind; no setter or inflate helper is declared here.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.data.remote.models.response.Flyer;

public abstract class FlyerCardBinding extends ViewDataBinding {

	@NonNull
	public final MaterialCardView cardView;

	@Bindable
	protected Flyer flyer;

	protected FlyerCardBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			MaterialCardView cardView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		// The card is stored once, after the superclass has taken the root and the field count.
		this.cardView = cardView;
	}
}
