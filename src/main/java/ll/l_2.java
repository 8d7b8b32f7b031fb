package ll;

import java.util.Set;

/**
 * Single-method contract whose b() returns a raw Set.
 */
public interface l_2 {
    Set b();
}
