/*
 * Receiver element that holds an ordered list of further receivers.
 */
package kotlin.metadata.model;

import java.util.List;

public interface ReceiverHolder extends ReceiverLike {
    List getReceivers();
}
