package app.di2;

/**
 * Uses the same layout as the other holders: package byte 0x7f, type byte 0x0d for every field,
 * and a 16-bit entry index below. The class is abstract and static-only. The fields are not final,
 * so they cannot be switch case labels.
 */
public abstract class LayoutResources
{
    /**
     * The first blocks write the values in decimal while the names give hex, and both are the same
     * number. Worked example: 0x7f0d0000 is 2131558400, and adding 0x1c (28) gives 2131558428.
     * When adding or editing an entry, convert the same way and keep the hex in the name equal to
     * the value.
     */
    public static int LAYOUT_7F0D001C = 2131558428;
    public static int LAYOUT_7F0D0053 = 2131558483;
    public static int LAYOUT_7F0D0555 = 2131559765;
    public static int LAYOUT_7F0D056F = 2131559791;
    public static int LAYOUT_7F0D058A = 2131559818;

    public static int LAYOUT_7F0D001D = 2131558429;
    public static int LAYOUT_7F0D0054 = 2131558484;
    public static int LAYOUT_7F0D0556 = 2131559766;
    public static int LAYOUT_7F0D0570 = 2131559792;
    public static int LAYOUT_7F0D058B = 2131559819;

    public static int LAYOUT_7F0D001E = 2131558430;
    public static int LAYOUT_7F0D0055 = 2131558485;
    public static int LAYOUT_7F0D0557 = 2131559767;
    public static int LAYOUT_7F0D0571 = 2131559793;
    public static int LAYOUT_7F0D058C = 2131559820;

    public static int LAYOUT_7F0D001F = 2131558431;
    public static int LAYOUT_7F0D0056 = 2131558486;
    public static int LAYOUT_7F0D0558 = 2131559768;
    public static int LAYOUT_7F0D0572 = 2131559794;
    public static int LAYOUT_7F0D058D = 2131559821;

    public static int LAYOUT_7F0D0020 = 2131558432;
    public static int LAYOUT_7F0D0057 = 2131558487;
    public static int LAYOUT_7F0D0559 = 2131559769;
    public static int LAYOUT_7F0D0573 = 2131559795;
    public static int LAYOUT_7F0D058E = 2131559822;

    public static int LAYOUT_7F0D0021 = 2131558433;
    public static int LAYOUT_7F0D0058 = 2131558488;
    public static int LAYOUT_7F0D055A = 2131559770;
    public static int LAYOUT_7F0D0574 = 2131559796;
    public static int LAYOUT_7F0D058F = 2131559823;

    public static int LAYOUT_7F0D0022 = 2131558434;
    public static int LAYOUT_7F0D0059 = 2131558489;
    public static int LAYOUT_7F0D055B = 2131559771;
    public static int LAYOUT_7F0D0575 = 2131559797;
    public static int LAYOUT_7F0D0590 = 2131559824;

    public static int LAYOUT_7F0D0023 = 2131558435;
    public static int LAYOUT_7F0D005A = 2131558490;
    public static int LAYOUT_7F0D055C = 2131559772;
    public static int LAYOUT_7F0D0576 = 2131559798;
    public static int LAYOUT_7F0D0591 = 2131559825;

    public static int LAYOUT_7F0D0024 = 2131558436;
    public static int LAYOUT_7F0D005B = 2131558491;
    public static int LAYOUT_7F0D055D = 2131559773;
    public static int LAYOUT_7F0D0577 = 2131559799;
    public static int LAYOUT_7F0D0592 = 2131559826;

    public static int LAYOUT_7F0D0025 = 2131558437;
    public static int LAYOUT_7F0D005C = 2131558492;
    public static int LAYOUT_7F0D055E = 2131559774;
    public static int LAYOUT_7F0D0579 = 2131559801;
    public static int LAYOUT_7F0D0593 = 2131559827;

    public static int LAYOUT_7F0D0026 = 2131558438;
    /**
     * The second column jumps here from 0x005c to 0x0190 (2131558800). Nothing in this class
     * requires entry indices to be contiguous.
     */
    public static int LAYOUT_7F0D0190 = 2131558800;
    public static int LAYOUT_7F0D055F = 2131559775;
    public static int LAYOUT_7F0D057A = 2131559802;
    public static int LAYOUT_7F0D0594 = 2131559828;

    public static int LAYOUT_7F0D0027 = 2131558439;
    public static int LAYOUT_7F0D0191 = 2131558801;
    public static int LAYOUT_7F0D0560 = 2131559776;
    public static int LAYOUT_7F0D057B = 2131559803;
    public static int LAYOUT_7F0D0595 = 2131559829;

    public static int LAYOUT_7F0D0028 = 2131558440;
    public static int LAYOUT_7F0D0192 = 2131558802;
    public static int LAYOUT_7F0D0561 = 2131559777;
    public static int LAYOUT_7F0D057C = 2131559804;
    public static int LAYOUT_7F0D0596 = 2131559830;

    public static int LAYOUT_7F0D0029 = 2131558441;
    public static int LAYOUT_7F0D0193 = 2131558803;
    public static int LAYOUT_7F0D0562 = 2131559778;
    public static int LAYOUT_7F0D057D = 2131559805;
    public static int LAYOUT_7F0D0597 = 2131559831;

    public static int LAYOUT_7F0D002A = 2131558442;
    public static int LAYOUT_7F0D0194 = 2131558804;
    public static int LAYOUT_7F0D0563 = 2131559779;
    public static int LAYOUT_7F0D057E = 2131559806;
    public static int LAYOUT_7F0D0598 = 2131559832;

    public static int LAYOUT_7F0D002B = 2131558443;
    public static int LAYOUT_7F0D0196 = 2131558806;
    public static int LAYOUT_7F0D0564 = 2131559780;
    public static int LAYOUT_7F0D057F = 2131559807;
    public static int LAYOUT_7F0D0599 = 2131559833;

    public static int LAYOUT_7F0D002C = 2131558444;
    public static int LAYOUT_7F0D0197 = 2131558807;
    public static int LAYOUT_7F0D0565 = 2131559781;
    public static int LAYOUT_7F0D0580 = 2131559808;
    public static int LAYOUT_7F0D059A = 2131559834;

    public static int LAYOUT_7F0D002D = 2131558445;
    public static int LAYOUT_7F0D0198 = 2131558808;
    public static int LAYOUT_7F0D0566 = 2131559782;
    public static int LAYOUT_7F0D0581 = 2131559809;
    public static int LAYOUT_7F0D059B = 2131559835;

    public static int LAYOUT_7F0D002E = 2131558446;
    /**
     * Blocks from here hold four entries because the 0x059x column stopped at 0x059b (2131559835).
     * The second column moves on to 0x054d (2131559757), just below the 0x055x entries of the
     * first blocks.
     */
    public static int LAYOUT_7F0D054D = 2131559757;
    public static int LAYOUT_7F0D0567 = 2131559783;
    public static int LAYOUT_7F0D0582 = 2131559810;

    public static int LAYOUT_7F0D002F = 2131558447;
    public static int LAYOUT_7F0D054E = 2131559758;
    public static int LAYOUT_7F0D0568 = 2131559784;
    public static int LAYOUT_7F0D0583 = 2131559811;

    public static int LAYOUT_7F0D0030 = 2131558448;
    public static int LAYOUT_7F0D054F = 2131559759;
    public static int LAYOUT_7F0D0569 = 2131559785;
    public static int LAYOUT_7F0D0584 = 2131559812;

    public static int LAYOUT_7F0D0031 = 2131558449;
    public static int LAYOUT_7F0D0550 = 2131559760;
    public static int LAYOUT_7F0D056A = 2131559786;
    public static int LAYOUT_7F0D0585 = 2131559813;

    public static int LAYOUT_7F0D0032 = 2131558450;
    public static int LAYOUT_7F0D0551 = 2131559761;
    public static int LAYOUT_7F0D056B = 2131559787;
    public static int LAYOUT_7F0D0586 = 2131559814;

    public static int LAYOUT_7F0D0033 = 2131558451;
    public static int LAYOUT_7F0D0552 = 2131559762;
    public static int LAYOUT_7F0D056C = 2131559788;
    public static int LAYOUT_7F0D0587 = 2131559815;

    public static int LAYOUT_7F0D0034 = 2131558452;
    public static int LAYOUT_7F0D0553 = 2131559763;
    public static int LAYOUT_7F0D056D = 2131559789;
    public static int LAYOUT_7F0D0588 = 2131559816;

    public static int LAYOUT_7F0D0035 = 2131558453;
    public static int LAYOUT_7F0D0554 = 2131559764;
    public static int LAYOUT_7F0D056E = 2131559790;
    public static int LAYOUT_7F0D0589 = 2131559817;

    /**
     * From here the values are written as hex literals. The compiled int is the same either way,
     * so the mix of decimal and hex only affects reading.
     */
    public static int LAYOUT_7F0D0036 = 0x7f0d0036;
    public static int LAYOUT_7F0D0037 = 0x7f0d0037;
    public static int LAYOUT_7F0D0038 = 0x7f0d0038;
    public static int LAYOUT_7F0D0039 = 0x7f0d0039;
    public static int LAYOUT_7F0D003A = 0x7f0d003a;
    public static int LAYOUT_7F0D003B = 0x7f0d003b;
    public static int LAYOUT_7F0D003C = 0x7f0d003c;
    public static int LAYOUT_7F0D003D = 0x7f0d003d;
    public static int LAYOUT_7F0D003E = 0x7f0d003e;
    public static int LAYOUT_7F0D003F = 0x7f0d003f;
    public static int LAYOUT_7F0D0040 = 0x7f0d0040;
    public static int LAYOUT_7F0D0041 = 0x7f0d0041;
    public static int LAYOUT_7F0D0042 = 0x7f0d0042;
    public static int LAYOUT_7F0D0043 = 0x7f0d0043;
    public static int LAYOUT_7F0D0044 = 0x7f0d0044;
    public static int LAYOUT_7F0D0045 = 0x7f0d0045;
    public static int LAYOUT_7F0D0046 = 0x7f0d0046;
    public static int LAYOUT_7F0D0047 = 0x7f0d0047;
    public static int LAYOUT_7F0D0048 = 0x7f0d0048;
    public static int LAYOUT_7F0D0049 = 0x7f0d0049;
    public static int LAYOUT_7F0D004A = 0x7f0d004a;
    public static int LAYOUT_7F0D004B = 0x7f0d004b;
    public static int LAYOUT_7F0D004C = 0x7f0d004c;
    /**
     * Indices 0x004d to 0x004f are not declared, so the run is not continuous across this line.
     */
    public static int LAYOUT_7F0D0050 = 0x7f0d0050;
    public static int LAYOUT_7F0D0051 = 0x7f0d0051;
    public static int LAYOUT_7F0D0052 = 0x7f0d0052;
}
