/*
 * Holds named int values as public static fields of an abstract, never-instantiated class,
 * ascending in declaration order. Because the fields are not final, callers read them at run time
 * instead of inlining them, any code can reassign them, and they cannot be used as switch case
 * labels.
 */
package app.res;

public abstract class ViewIds {
   /**
    * The first three values run consecutively from 2131361847 to 2131361849, and the next one
    * skips to 2131361852, so no field can be worked out from its neighbour.
    */
   public static int id_7f0a0037 = 2131361847;
   public static int id_7f0a0038 = 2131361848;
   public static int id_7f0a0039 = 2131361849;
   public static int id_7f0a003c = 2131361852;
   public static int id_7f0a003d = 2131361853;
   public static int id_7f0a0040 = 2131361856;
   public static int id_7f0a0047 = 2131361863;
   public static int id_7f0a0049 = 2131361865;
   public static int id_7f0a004a = 2131361866;
   public static int id_7f0a0059 = 2131361881;
   public static int id_7f0a00a8 = 2131361960;
   /**
    * Between this field and the one above, the value jumps from 2131361960 to 2131362303, which
    * again shows that the spacing is irregular.
    */
   public static int id_7f0a01ff = 2131362303;
   public static int id_7f0a0200 = 2131362304;
   public static int id_7f0a020a = 2131362314;
   public static int id_7f0a020b = 2131362315;
   public static int id_7f0a0215 = 2131362325;
   public static int id_7f0a0237 = 2131362359;
   public static int id_7f0a0270 = 2131362416;
   public static int id_7f0a02e2 = 2131362530;
   public static int id_7f0a0329 = 2131362601;
   public static int id_7f0a037f = 2131362687;
   public static int id_7f0a0380 = 2131362688;
   public static int id_7f0a0381 = 2131362689;
   public static int id_7f0a038a = 2131362698;
   public static int id_7f0a038b = 2131362699;
   public static int id_7f0a038c = 2131362700;
   public static int id_7f0a0390 = 2131362704;
   public static int id_7f0a0391 = 2131362705;
   public static int id_7f0a0392 = 2131362706;
   public static int id_7f0a0394 = 2131362708;
   public static int id_7f0a03a2 = 2131362722;
   public static int id_7f0a03ac = 2131362732;
   public static int id_7f0a03c4 = 2131362756;
   public static int id_7f0a03c9 = 2131362761;
   public static int id_7f0a03e2 = 2131362786;
   public static int id_7f0a03e5 = 2131362789;
   public static int id_7f0a0402 = 2131362818;
   public static int id_7f0a0403 = 2131362819;
   public static int id_7f0a0417 = 2131362839;
   public static int id_7f0a0418 = 2131362840;
   public static int id_7f0a041b = 2131362843;
   public static int id_7f0a0421 = 2131362849;
}
