/*
 * Holds named integer values as public static int fields for lookup by name elsewhere. The fields
 * are not final, so they are not compile-time constants: readers load the current value at run
 * time, the values cannot serve as switch case labels, and any code may reassign them. The class
 * is abstract with only static members, so nothing instantiates it.
 */
package app.res;

public abstract class AttrIds {
   /**
    * Values rise with declaration order but are not contiguous; for example, the first two differ
    * by one and the third is two above the second.
    */
   public static int attr_7f040002 = 2130968578;
   public static int attr_7f040003 = 2130968579;
   public static int attr_7f040005 = 2130968581;
   public static int attr_7f040009 = 2130968585;
   public static int attr_7f04000a = 2130968586;
   public static int attr_7f040018 = 2130968600;
   public static int attr_7f04001c = 2130968604;
   public static int attr_7f04001f = 2130968607;
   public static int attr_7f040020 = 2130968608;
   public static int attr_7f040027 = 2130968615;
   public static int attr_7f040028 = 2130968616;
   public static int attr_7f040029 = 2130968617;
   public static int attr_7f04003a = 2130968634;
   public static int attr_7f040092 = 2130968722;
   public static int attr_7f0400ae = 2130968750;
   public static int attr_7f0400b9 = 2130968761;
   public static int attr_7f0400ed = 2130968813;
   public static int attr_7f0400ef = 2130968815;
   public static int attr_7f0400f1 = 2130968817;
   public static int attr_7f0400f2 = 2130968818;
   public static int attr_7f0400f3 = 2130968819;
   public static int attr_7f040125 = 2130968869;
   public static int attr_7f040171 = 2130968945;
   public static int attr_7f04018b = 2130968971;
   public static int attr_7f040191 = 2130968977;
   public static int attr_7f04022e = 2130969134;
   public static int attr_7f0402b6 = 2130969270;
   public static int attr_7f0402b7 = 2130969271;
   public static int attr_7f04036a = 2130969450;
   public static int attr_7f040395 = 2130969493;
   public static int attr_7f040397 = 2130969495;
   public static int attr_7f0403b0 = 2130969520;
   public static int attr_7f0403b1 = 2130969521;
   public static int attr_7f0403f3 = 2130969587;
   public static int attr_7f04041e = 2130969630;
   public static int attr_7f040468 = 2130969704;
   public static int attr_7f0404a3 = 2130969763;
   public static int attr_7f0404a4 = 2130969764;
}
