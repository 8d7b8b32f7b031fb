/*
 * Immutable snapshot of one selection: an id, a start index, start, end and previous offsets, and
 * a text layout result. The crossing state comes only from comparing the start and end offsets.
 * isChangedFrom looks at the id and the start and end offsets, so a change only in startIndex,
 * prevOffset or the layout counts as unchanged. Handle positions and CharInfo come from
 * HandlePositionUtils applied to the stored layout.
 */
package app.selection;

public final class SelectionInfo {
   private final long selectionId;
   private final int startIndex;
   private final int startOffset;
   private final int endOffset;
   private final int prevOffset;
   private final b2.b0_2 text;
   public static final int DEFAULT_FLAGS;

   public SelectionInfo(long selectionId, int startIndex, int startOffset, int endOffset, int prevOffset, b2.b0_2 text) {
      super();
      this.selectionId = selectionId;
      this.startIndex = startIndex;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.prevOffset = prevOffset;
      this.text = text;
   }

   private final m2.i_2 getEndHandlePosition() {
      return HandlePositionUtils.getHandlePosition(this.text, this.endOffset);
   }

   private final m2.i_2 getStartHandlePosition() {
      return HandlePositionUtils.getHandlePosition(this.text, this.startOffset);
   }

   public final SelectionLayout.CharInfo getCharInfo(int index) {
      // The CharInfo carries the handle position at index, the index itself and this selection's
      // id.
      return new SelectionLayout.CharInfo(HandlePositionUtils.getHandlePosition(this.text, index), index, this.selectionId);
   }

   public final String getText() {
      // Text is read through the layout result on each call rather than being stored.
      return this.text.l().j().j();
   }

   /**
    * Example: start 5 and end 2 give CROSSED, 3 and 3 give COLLAPSED, and 2 and 5 give
    * NOT_CROSSED.
    */
   public final CrossingState getCrossingState() {
      return this.startOffset < this.endOffset
         ? CrossingState.NOT_CROSSED
         : (this.startOffset > this.endOffset ? CrossingState.CROSSED : CrossingState.COLLAPSED);
   }

   public final int getEndOffset() {
      return this.endOffset;
   }

   public final int getPrevOffset() {
      return this.prevOffset;
   }

   public final int getStartOffset() {
      return this.startOffset;
   }

   public final long getSelectionId() {
      return this.selectionId;
   }

   public final int getStartIndex() {
      return this.startIndex;
   }

   public final b2.b0_2 getLayoutResult() {
      return this.text;
   }

   public final int getLength() {
      // Length counts the characters of getText, so each call walks the layout chain again.
      return this.getText().length();
   }

   public final boolean isChangedFrom(SelectionInfo other) {
      return this.selectionId != other.selectionId || this.startOffset != other.startOffset || this.endOffset != other.endOffset;
   }

   @Override
   public String toString() {
      // Building this string calls HandlePositionUtils once per offset, so toString does layout
      // lookups.
      return "SelectionInfo(id=" + this.selectionId + ", range=(" + this.startOffset + "-" + this.getStartHandlePosition() + "," + this.endOffset
         + "-" + this.getEndHandlePosition() + "), prevOffset=" + this.prevOffset + ")";
   }

   static {
      DEFAULT_FLAGS = b2.b0_2.f;
   }
}
