/*
 * Holds one sj.c_2 built from the name java.lang.Class, created once and returned by
 * getJavaClassId.
 */
package app.typeinfo;

public abstract class JavaClassIds {
   private static final sj.c_2 JAVA_CLASS_ID;

   static {
      JAVA_CLASS_ID = new sj.c_2("java.lang.Class");
   }

   public static final sj.c_2 getJavaClassId() {
      return JAVA_CLASS_ID;
   }
}
