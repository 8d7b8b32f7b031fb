/*
 * Callback that receives a clicked item and an int position.
 */
package app.binding.views;

public interface ItemClickCallback {
    void onItemClicked(Object item, int position);
}
