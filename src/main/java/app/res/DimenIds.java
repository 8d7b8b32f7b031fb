/*
 * Holds named int values as mutable public static fields, ascending in declaration order. Because
 * they are not final, they are read at run time and cannot be used as switch case labels.
 */
package app.res;

public abstract class DimenIds {
   public static int dimen_7f070016 = 2131165206;
   public static int dimen_7f070017 = 2131165207;
   public static int dimen_7f070029 = 2131165225;
   public static int dimen_7f07002a = 2131165226;
   public static int dimen_7f070036 = 2131165238;
   public static int dimen_7f070037 = 2131165239;
   public static int dimen_7f07003b = 2131165243;
   public static int dimen_7f07003c = 2131165244;
   public static int dimen_7f07003d = 2131165245;
   public static int dimen_7f070320 = 2131165984;
   public static int dimen_7f070321 = 2131165985;
   public static int dimen_7f070323 = 2131165987;
   public static int dimen_7f070324 = 2131165988;
}
