/*
 * Contract for a platform TLS helper: whether it is available, whether it handles a socket, TLS
 * setup with hostname and protocols, and reading the selected protocol.
 */
package net.selladex.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslPlatformAdapter {

    boolean isAvailable();

    boolean supportsSocket(SSLSocket socket);

    void configureTls(SSLSocket socket, String hostname, List<String> protocols);

    String getSelectedProtocol(SSLSocket socket);
}
