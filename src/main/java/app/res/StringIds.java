/*
 * Holds five named int values as mutable public static fields, ascending in declaration order.
 */
package app.res;

public abstract class StringIds {
   public static int string_7f140004 = 2132017156;
   public static int string_7f140250 = 2132017744;
   public static int string_7f1402b2 = 2132017842;
   public static int string_7f1402be = 2132017854;
   public static int string_7f1402bf = 2132017855;
}
