package app.store;

/**
 * Declares a source getter and a read call that takes a kl.e_2 request.
 */
public interface Reader {
    public jl.e_2 getSource();

    public Object read(kl.e_2 request);
}
