/*
 * Declares a source getter and a write call that takes a request and data.
 */
package app.store;

import kl.f_2;

public interface Writer {
    public jl.e_2 getSource();

    public void write(f_2 request, Object data);
}
