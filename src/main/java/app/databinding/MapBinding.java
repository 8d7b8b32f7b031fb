/*
 * Holds a MapView and the binding of an included map container layout for a screen whose
 * ItemListViewModel is kept in mController. The constructor stores both after ViewDataBinding is
 * set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import app.lists.ItemListViewModel;

public abstract class MapBinding extends ViewDataBinding {
    protected ItemListViewModel mController;
    // views

    @NonNull
    public final MapContainerBinding mapContainer;
    @NonNull
    public final MapView mapView;

    protected MapBinding(Object bindingComponent, View root, int localFieldCount
        , MapContainerBinding mapContainer
        , MapView mapView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mapContainer = mapContainer;
        this.mapView = mapView;
    }
}
