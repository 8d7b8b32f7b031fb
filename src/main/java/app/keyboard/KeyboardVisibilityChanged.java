/*
 * Immutable value describing a keyboard visibility change: whether the keyboard is shown, the
 * content height now, and the height before the resize; equality, hashing and the text form all
 * use these three fields, so events with equal values compare equal.
 */
package app.keyboard;

public final class KeyboardVisibilityChanged {
    private final int contentHeight;
    private final int contentHeightBeforeResize;
    private final boolean visible;

    /**
     * Parameter order is visible, contentHeight, contentHeightBeforeResize, which differs from the
     * field declaration order.
     */
    public KeyboardVisibilityChanged(boolean visible, int contentHeight, int contentHeightBeforeResize) {
        this.visible = visible;
        this.contentHeight = contentHeight;
        this.contentHeightBeforeResize = contentHeightBeforeResize;
    }

    public final int getContentHeight() {
        return this.contentHeight;
    }

    public final int getContentHeightBeforeResize() {
        return this.contentHeightBeforeResize;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardVisibilityChanged)) {
            return false;
        }
        KeyboardVisibilityChanged keyboardVisibilityChanged = (KeyboardVisibilityChanged) obj;
        return this.visible == keyboardVisibilityChanged.visible && this.contentHeight == keyboardVisibilityChanged.contentHeight && this.contentHeightBeforeResize == keyboardVisibilityChanged.contentHeightBeforeResize;
    }

    /**
     * Example: visible true with heights 10 and 20 gives ((1*31)+10)*31+20 = 1291.
     */
    public int hashCode() {
        return ((((this.visible ? 1 : 0) * 31) + Integer.hashCode(this.contentHeight)) * 31) + Integer.hashCode(this.contentHeightBeforeResize);
    }

    public String toString() {
        return "KeyboardVisibilityChanged(visible=" + this.visible + ", contentHeight=" + this.contentHeight + ", contentHeightBeforeResize=" + this.contentHeightBeforeResize + ")";
    }
}
