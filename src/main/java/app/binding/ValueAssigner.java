/*
 * Stores a RemoteConfigConnector directly into a BaseConfigApi's remoteConfigConnector field.
 */
package app.binding;

public abstract class ValueAssigner {
    public static void setListener(BaseConfigApi target, RemoteConfigConnector connector) {
        target.remoteConfigConnector = connector;
    }
}
