/*
 * Declares what a selection source exposes: current, focus, start and end SelectionInfo snapshots,
 * the crossing state, the layout, size, text index and previous offset. It also declares an active
 * flag, a sameness check against another provider and a setter for the change callback.
 */
package app.selection;

import ei.l_2;

public interface SelectionProvider {
    public SelectionInfo getCurrentInfo();

    public boolean isSameSelection(SelectionProvider selection);

    public SelectionInfo getFocusInfo();

    public void setOnSelectionChange(l_2 selectionChange);

    public SelectionInfo getStartInfo();

    public SelectionInfo getEndInfo();

    public CrossingState getCrossingState();

    public SelectionLayout getLayout();

    public int getSize();

    public int getTextIndex();

    public int getPreviousOffset();

    public boolean isSelectionActive();
}
