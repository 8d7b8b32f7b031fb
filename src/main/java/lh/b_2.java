package lh;

/**
 * Builder that needs no inputs and returns an ih.b_2 from build().
 */
public interface b_2 {
	ih.b_2 build();
}
