/*
 * Joins Writer and Reader, restating the getSource call they both declare.
 */
package app.store;

public interface ReadWriter extends Writer, Reader {
    @Override
    public jl.e_2 getSource();
}
