package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.PlaceHolderRecyclerView;

/**
 * Base binding of the loyalty card invites screen: the list of invites.
 */
public abstract class LoyaltyCardInvitesBinding extends ViewDataBinding {
    public final PlaceHolderRecyclerView invitesList;

    protected LoyaltyCardInvitesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlaceHolderRecyclerView invitesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invitesList = invitesList;
    }
}
