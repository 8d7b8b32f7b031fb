package app.di2;

/**
 * Holds one int per resource id. Every value has the form 0x7fTTEEEE: 0x7f is the package byte
 * Android gives an app's own resources, 0x0a is the type byte shared by every field here, and the
 * low 16 bits are the entry index. The class is abstract and declares only static fields, so it is
 * used by name and never instantiated.
 */
public abstract class IdResources {
	/**
	 * Each field name repeats its own value in hex, so ID_7F0A0010 must hold 0x7f0a0010. Code that
	 * picks an id by name relies on the two staying equal, and changing a value without renaming
	 * the field points every caller at a different id. The fields are not final, so they are not
	 * constant expressions. They cannot serve as switch case labels, the compiler does not copy
	 * them into callers, and an assignment anywhere changes the value every later reader sees.
	 */
	public static int ID_7F0A0010 = 0x7f0a0010;
	public static int ID_7F0A012E = 0x7f0a012e;
	public static int ID_7F0A018B = 0x7f0a018b;
	public static int ID_7F0A01EB = 0x7f0a01eb;
	public static int ID_7F0A031D = 0x7f0a031d;
	/**
	 * Worked example: for ID_7F0A041D the entry index is 0x041d, decimal 1053. The full value is
	 * 0x7f0a0000 (2131361792) plus 1053, giving 2131362845. It fits a signed int because the top
	 * byte 0x7f keeps the sign bit clear.
	 */
	public static int ID_7F0A041D = 0x7f0a041d;
	/**
	 * The declarations are not in numeric order. They run in rows of five or six, each row taking
	 * one entry from each of the ranges 0x00xx, 0x012x-0x018x, 0x01xx-0x02xx, 0x03xx and 0x04xx.
	 * Order has no effect at run time because each field is independent. A lookup by value must
	 * scan the whole class, not stop at the first larger value.
	 */
	public static int ID_7F0A0011 = 0x7f0a0011;
	public static int ID_7F0A0130 = 0x7f0a0130;
	public static int ID_7F0A018C = 0x7f0a018c;
	public static int ID_7F0A01EC = 0x7f0a01ec;
	public static int ID_7F0A031E = 0x7f0a031e;
	public static int ID_7F0A041E = 0x7f0a041e;
	public static int ID_7F0A0012 = 0x7f0a0012;
	public static int ID_7F0A0131 = 0x7f0a0131;
	public static int ID_7F0A018D = 0x7f0a018d;
	public static int ID_7F0A01EF = 0x7f0a01ef;
	public static int ID_7F0A031F = 0x7f0a031f;
	public static int ID_7F0A041F = 0x7f0a041f;
	public static int ID_7F0A0036 = 0x7f0a0036;
	public static int ID_7F0A0135 = 0x7f0a0135;
	public static int ID_7F0A018E = 0x7f0a018e;
	public static int ID_7F0A01F0 = 0x7f0a01f0;
	public static int ID_7F0A0320 = 0x7f0a0320;
	public static int ID_7F0A042C = 0x7f0a042c;
	public static int ID_7F0A003E = 0x7f0a003e;
	public static int ID_7F0A0136 = 0x7f0a0136;
	public static int ID_7F0A018F = 0x7f0a018f;
	public static int ID_7F0A01F1 = 0x7f0a01f1;
	public static int ID_7F0A0321 = 0x7f0a0321;
	public static int ID_7F0A042D = 0x7f0a042d;
	public static int ID_7F0A0041 = 0x7f0a0041;
	public static int ID_7F0A013B = 0x7f0a013b;
	public static int ID_7F0A0191 = 0x7f0a0191;
	public static int ID_7F0A01F2 = 0x7f0a01f2;
	public static int ID_7F0A0323 = 0x7f0a0323;
	public static int ID_7F0A042F = 0x7f0a042f;
	public static int ID_7F0A0044 = 0x7f0a0044;
	public static int ID_7F0A013C = 0x7f0a013c;
	public static int ID_7F0A0193 = 0x7f0a0193;
	public static int ID_7F0A01F3 = 0x7f0a01f3;
	public static int ID_7F0A0337 = 0x7f0a0337;
	public static int ID_7F0A0432 = 0x7f0a0432;
	public static int ID_7F0A0045 = 0x7f0a0045;
	public static int ID_7F0A013D = 0x7f0a013d;
	public static int ID_7F0A0195 = 0x7f0a0195;
	public static int ID_7F0A01FB = 0x7f0a01fb;
	public static int ID_7F0A0338 = 0x7f0a0338;
	public static int ID_7F0A0433 = 0x7f0a0433;
	public static int ID_7F0A004B = 0x7f0a004b;
	public static int ID_7F0A0140 = 0x7f0a0140;
	public static int ID_7F0A0196 = 0x7f0a0196;
	public static int ID_7F0A01FE = 0x7f0a01fe;
	public static int ID_7F0A033A = 0x7f0a033a;
	public static int ID_7F0A0435 = 0x7f0a0435;
	public static int ID_7F0A004C = 0x7f0a004c;
	public static int ID_7F0A0143 = 0x7f0a0143;
	public static int ID_7F0A0198 = 0x7f0a0198;
	public static int ID_7F0A0201 = 0x7f0a0201;
	public static int ID_7F0A033F = 0x7f0a033f;
	public static int ID_7F0A0436 = 0x7f0a0436;
	public static int ID_7F0A004D = 0x7f0a004d;
	public static int ID_7F0A0147 = 0x7f0a0147;
	public static int ID_7F0A019B = 0x7f0a019b;
	public static int ID_7F0A0202 = 0x7f0a0202;
	public static int ID_7F0A0349 = 0x7f0a0349;
	public static int ID_7F0A0443 = 0x7f0a0443;
	public static int ID_7F0A004E = 0x7f0a004e;
	public static int ID_7F0A0149 = 0x7f0a0149;
	public static int ID_7F0A019D = 0x7f0a019d;
	public static int ID_7F0A0205 = 0x7f0a0205;
	public static int ID_7F0A034A = 0x7f0a034a;
	public static int ID_7F0A0451 = 0x7f0a0451;
	public static int ID_7F0A004F = 0x7f0a004f;
	public static int ID_7F0A014B = 0x7f0a014b;
	public static int ID_7F0A01A2 = 0x7f0a01a2;
	public static int ID_7F0A0211 = 0x7f0a0211;
	public static int ID_7F0A034D = 0x7f0a034d;
	public static int ID_7F0A0452 = 0x7f0a0452;
	public static int ID_7F0A0053 = 0x7f0a0053;
	public static int ID_7F0A014D = 0x7f0a014d;
	public static int ID_7F0A01A4 = 0x7f0a01a4;
	public static int ID_7F0A0212 = 0x7f0a0212;
	public static int ID_7F0A034F = 0x7f0a034f;
	public static int ID_7F0A0453 = 0x7f0a0453;
	public static int ID_7F0A0056 = 0x7f0a0056;
	public static int ID_7F0A014E = 0x7f0a014e;
	public static int ID_7F0A01A5 = 0x7f0a01a5;
	public static int ID_7F0A0218 = 0x7f0a0218;
	public static int ID_7F0A0350 = 0x7f0a0350;
	public static int ID_7F0A0454 = 0x7f0a0454;
	public static int ID_7F0A0066 = 0x7f0a0066;
	public static int ID_7F0A014F = 0x7f0a014f;
	public static int ID_7F0A01A6 = 0x7f0a01a6;
	public static int ID_7F0A021B = 0x7f0a021b;
	public static int ID_7F0A0353 = 0x7f0a0353;
	public static int ID_7F0A0459 = 0x7f0a0459;
	public static int ID_7F0A0067 = 0x7f0a0067;
	public static int ID_7F0A0150 = 0x7f0a0150;
	public static int ID_7F0A01A7 = 0x7f0a01a7;
	public static int ID_7F0A021D = 0x7f0a021d;
	public static int ID_7F0A035C = 0x7f0a035c;
	public static int ID_7F0A045A = 0x7f0a045a;
	public static int ID_7F0A006F = 0x7f0a006f;
	public static int ID_7F0A0151 = 0x7f0a0151;
	public static int ID_7F0A01A8 = 0x7f0a01a8;
	public static int ID_7F0A0229 = 0x7f0a0229;
	public static int ID_7F0A035D = 0x7f0a035d;
	public static int ID_7F0A045B = 0x7f0a045b;
	public static int ID_7F0A0070 = 0x7f0a0070;
	public static int ID_7F0A0152 = 0x7f0a0152;
	public static int ID_7F0A01A9 = 0x7f0a01a9;
	public static int ID_7F0A0236 = 0x7f0a0236;
	public static int ID_7F0A035E = 0x7f0a035e;
	public static int ID_7F0A045C = 0x7f0a045c;
	public static int ID_7F0A0071 = 0x7f0a0071;
	public static int ID_7F0A0153 = 0x7f0a0153;
	public static int ID_7F0A01AC = 0x7f0a01ac;
	public static int ID_7F0A023C = 0x7f0a023c;
	public static int ID_7F0A035F = 0x7f0a035f;
	public static int ID_7F0A0461 = 0x7f0a0461;
	public static int ID_7F0A0075 = 0x7f0a0075;
	public static int ID_7F0A0154 = 0x7f0a0154;
	public static int ID_7F0A01AE = 0x7f0a01ae;
	public static int ID_7F0A023D = 0x7f0a023d;
	public static int ID_7F0A0360 = 0x7f0a0360;
	public static int ID_7F0A0465 = 0x7f0a0465;
	public static int ID_7F0A0076 = 0x7f0a0076;
	public static int ID_7F0A0157 = 0x7f0a0157;
	public static int ID_7F0A01AF = 0x7f0a01af;
	public static int ID_7F0A0244 = 0x7f0a0244;
	public static int ID_7F0A0362 = 0x7f0a0362;
	/**
	 * The rows shrink to five entries from here because the 0x04xx column ended above at
	 * 0x7f0a0465. The 0x04xx entries resume near the end of the class.
	 */
	public static int ID_7F0A0078 = 0x7f0a0078;
	public static int ID_7F0A0159 = 0x7f0a0159;
	public static int ID_7F0A01B1 = 0x7f0a01b1;
	public static int ID_7F0A024C = 0x7f0a024c;
	public static int ID_7F0A0364 = 0x7f0a0364;
	public static int ID_7F0A007A = 0x7f0a007a;
	public static int ID_7F0A015A = 0x7f0a015a;
	public static int ID_7F0A01B2 = 0x7f0a01b2;
	public static int ID_7F0A0252 = 0x7f0a0252;
	public static int ID_7F0A0366 = 0x7f0a0366;
	public static int ID_7F0A0081 = 0x7f0a0081;
	public static int ID_7F0A015B = 0x7f0a015b;
	public static int ID_7F0A01B3 = 0x7f0a01b3;
	public static int ID_7F0A0253 = 0x7f0a0253;
	public static int ID_7F0A0367 = 0x7f0a0367;
	public static int ID_7F0A0085 = 0x7f0a0085;
	public static int ID_7F0A015C = 0x7f0a015c;
	public static int ID_7F0A01B5 = 0x7f0a01b5;
	public static int ID_7F0A0262 = 0x7f0a0262;
	public static int ID_7F0A0368 = 0x7f0a0368;

	public static int ID_7F0A0088 = 0x7f0a0088;
	public static int ID_7F0A015D = 0x7f0a015d;
	public static int ID_7F0A01B7 = 0x7f0a01b7;
	public static int ID_7F0A0266 = 0x7f0a0266;
	public static int ID_7F0A0369 = 0x7f0a0369;
	public static int ID_7F0A008B = 0x7f0a008b;
	public static int ID_7F0A015E = 0x7f0a015e;
	public static int ID_7F0A01B8 = 0x7f0a01b8;
	public static int ID_7F0A0273 = 0x7f0a0273;
	public static int ID_7F0A037C = 0x7f0a037c;
	public static int ID_7F0A008D = 0x7f0a008d;
	public static int ID_7F0A0160 = 0x7f0a0160;
	public static int ID_7F0A01B9 = 0x7f0a01b9;
	public static int ID_7F0A0275 = 0x7f0a0275;
	public static int ID_7F0A037E = 0x7f0a037e;
	public static int ID_7F0A0095 = 0x7f0a0095;
	public static int ID_7F0A0161 = 0x7f0a0161;
	public static int ID_7F0A01BA = 0x7f0a01ba;
	public static int ID_7F0A0276 = 0x7f0a0276;
	public static int ID_7F0A038E = 0x7f0a038e;
	public static int ID_7F0A0096 = 0x7f0a0096;
	public static int ID_7F0A0164 = 0x7f0a0164;
	public static int ID_7F0A01BB = 0x7f0a01bb;
	public static int ID_7F0A0277 = 0x7f0a0277;
	public static int ID_7F0A03A6 = 0x7f0a03a6;
	public static int ID_7F0A0097 = 0x7f0a0097;
	public static int ID_7F0A0165 = 0x7f0a0165;
	public static int ID_7F0A01C2 = 0x7f0a01c2;
	public static int ID_7F0A027C = 0x7f0a027c;
	public static int ID_7F0A03A7 = 0x7f0a03a7;
	public static int ID_7F0A009C = 0x7f0a009c;
	public static int ID_7F0A016A = 0x7f0a016a;
	public static int ID_7F0A01C3 = 0x7f0a01c3;
	public static int ID_7F0A0284 = 0x7f0a0284;
	public static int ID_7F0A03A8 = 0x7f0a03a8;
	public static int ID_7F0A009D = 0x7f0a009d;
	public static int ID_7F0A016B = 0x7f0a016b;
	public static int ID_7F0A01C5 = 0x7f0a01c5;
	public static int ID_7F0A0288 = 0x7f0a0288;
	public static int ID_7F0A03A9 = 0x7f0a03a9;
	public static int ID_7F0A009E = 0x7f0a009e;
	public static int ID_7F0A016C = 0x7f0a016c;
	public static int ID_7F0A01C8 = 0x7f0a01c8;
	public static int ID_7F0A0289 = 0x7f0a0289;
	public static int ID_7F0A03AA = 0x7f0a03aa;
	public static int ID_7F0A009F = 0x7f0a009f;
	public static int ID_7F0A016D = 0x7f0a016d;
	public static int ID_7F0A01C9 = 0x7f0a01c9;
	public static int ID_7F0A028D = 0x7f0a028d;
	public static int ID_7F0A03AB = 0x7f0a03ab;
	public static int ID_7F0A00A0 = 0x7f0a00a0;
	public static int ID_7F0A016F = 0x7f0a016f;
	public static int ID_7F0A01CB = 0x7f0a01cb;
	public static int ID_7F0A0293 = 0x7f0a0293;
	public static int ID_7F0A03C3 = 0x7f0a03c3;
	public static int ID_7F0A00A3 = 0x7f0a00a3;
	public static int ID_7F0A0170 = 0x7f0a0170;
	public static int ID_7F0A01CE = 0x7f0a01ce;
	public static int ID_7F0A0295 = 0x7f0a0295;
	public static int ID_7F0A03C4 = 0x7f0a03c4;
	public static int ID_7F0A00A5 = 0x7f0a00a5;
	public static int ID_7F0A0171 = 0x7f0a0171;
	public static int ID_7F0A01CF = 0x7f0a01cf;
	public static int ID_7F0A0296 = 0x7f0a0296;
	public static int ID_7F0A03C7 = 0x7f0a03c7;
	public static int ID_7F0A00A6 = 0x7f0a00a6;
	public static int ID_7F0A0172 = 0x7f0a0172;
	public static int ID_7F0A01D0 = 0x7f0a01d0;
	public static int ID_7F0A0297 = 0x7f0a0297;
	public static int ID_7F0A03D9 = 0x7f0a03d9;
	public static int ID_7F0A00A7 = 0x7f0a00a7;
	public static int ID_7F0A0173 = 0x7f0a0173;
	public static int ID_7F0A01D2 = 0x7f0a01d2;
	public static int ID_7F0A0299 = 0x7f0a0299;
	public static int ID_7F0A03DA = 0x7f0a03da;
	public static int ID_7F0A00A9 = 0x7f0a00a9;
	public static int ID_7F0A0175 = 0x7f0a0175;
	public static int ID_7F0A01D5 = 0x7f0a01d5;
	public static int ID_7F0A029D = 0x7f0a029d;
	public static int ID_7F0A03DB = 0x7f0a03db;
	public static int ID_7F0A00AD = 0x7f0a00ad;
	public static int ID_7F0A0176 = 0x7f0a0176;
	public static int ID_7F0A01D6 = 0x7f0a01d6;
	public static int ID_7F0A02A1 = 0x7f0a02a1;
	public static int ID_7F0A03DC = 0x7f0a03dc;
	public static int ID_7F0A00AE = 0x7f0a00ae;
	public static int ID_7F0A017C = 0x7f0a017c;
	public static int ID_7F0A01D7 = 0x7f0a01d7;
	public static int ID_7F0A02A2 = 0x7f0a02a2;
	public static int ID_7F0A03DE = 0x7f0a03de;
	public static int ID_7F0A00B1 = 0x7f0a00b1;
	public static int ID_7F0A017D = 0x7f0a017d;
	public static int ID_7F0A01D9 = 0x7f0a01d9;
	public static int ID_7F0A02B3 = 0x7f0a02b3;
	public static int ID_7F0A03DF = 0x7f0a03df;
	public static int ID_7F0A00B2 = 0x7f0a00b2;
	public static int ID_7F0A017E = 0x7f0a017e;
	public static int ID_7F0A01DC = 0x7f0a01dc;
	public static int ID_7F0A02B4 = 0x7f0a02b4;
	public static int ID_7F0A03E0 = 0x7f0a03e0;
	public static int ID_7F0A00B6 = 0x7f0a00b6;
	public static int ID_7F0A017F = 0x7f0a017f;
	public static int ID_7F0A01DD = 0x7f0a01dd;
	public static int ID_7F0A02B5 = 0x7f0a02b5;
	public static int ID_7F0A03E6 = 0x7f0a03e6;
	public static int ID_7F0A00B9 = 0x7f0a00b9;
	public static int ID_7F0A0180 = 0x7f0a0180;
	public static int ID_7F0A01E0 = 0x7f0a01e0;
	public static int ID_7F0A02B9 = 0x7f0a02b9;
	public static int ID_7F0A03E7 = 0x7f0a03e7;
	public static int ID_7F0A00BA = 0x7f0a00ba;
	public static int ID_7F0A0181 = 0x7f0a0181;
	public static int ID_7F0A01E5 = 0x7f0a01e5;
	public static int ID_7F0A02DB = 0x7f0a02db;
	public static int ID_7F0A03FC = 0x7f0a03fc;
	public static int ID_7F0A00BF = 0x7f0a00bf;
	public static int ID_7F0A0182 = 0x7f0a0182;
	public static int ID_7F0A01E7 = 0x7f0a01e7;
	public static int ID_7F0A02E5 = 0x7f0a02e5;
	public static int ID_7F0A03FD = 0x7f0a03fd;
	public static int ID_7F0A00CE = 0x7f0a00ce;
	public static int ID_7F0A0183 = 0x7f0a0183;
	public static int ID_7F0A01E8 = 0x7f0a01e8;
	public static int ID_7F0A0314 = 0x7f0a0314;
	public static int ID_7F0A0416 = 0x7f0a0416;
	/**
	 * These last rows hold 0x012d and 0x018a, which sort before entries listed much earlier. This
	 * is another case where position in the file says nothing about the value.
	 */
	public static int ID_7F0A012D = 0x7f0a012d;
	public static int ID_7F0A018A = 0x7f0a018a;
	public static int ID_7F0A01E9 = 0x7f0a01e9;
	public static int ID_7F0A0319 = 0x7f0a0319;
	public static int ID_7F0A041A = 0x7f0a041a;
}
