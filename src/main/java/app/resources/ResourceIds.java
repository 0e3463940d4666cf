/*
 * Holds two kinds of fixed data and no logic: int constants that serve as positions, and int
 * arrays of ids that those positions are read against. Every member is a public static final
 * field, and the class is abstract, so callers reach the data only through static access such as
 * ResourceIds.styleableSetLowerA[ResourceIds.attrIdA1]. A position is valid for an array only
 * while it is at least 0 and below that array's length. Because each constant reads by position,
 * the order of elements in each array matters as much as the ids themselves.
 */
package app.resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public abstract class ResourceIds {

    /**
     * Each int constant here is a compile-time constant, so the compiler copies its value into
     * every class that reads it; changing a value here does not reach other compiled classes until
     * they are recompiled as well. Read as a position, attrIdA0 at 33 needs an array of at least
     * 34 elements, or the read throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIdA0 = 33;
    public static final int attrIdA1 = 11;
    public static final int attrIdA2 = 20;
    /**
     * attrIdA4 holds 20, the same value as attrIdA2, so the two read the same slot of any given
     * array; editing one leaves the other where it was.
     */
    public static final int attrIdA4 = 20;
    public static final int attrIdA5 = 29;
    public static final int attrIdB0 = 34;
    public static final int attrIdB1 = 12;
    /**
     * Many constants share 0 (attrIdB3, attrIdC2, attrIdE, attrIdF1, attrIdJ0 and others). That
     * first slot exists in every array here except the empty styleableSetLowerD.
     */
    public static final int attrIdB3 = 0;
    public static final int attrIdB4 = 21;
    public static final int attrIdB5 = 30;
    public static final int attrIdC0 = 35;
    public static final int attrIdC1 = 15;
    public static final int attrIdC2 = 0;
    public static final int attrIdC3 = 1;
    public static final int attrIdC4 = 22;
    public static final int attrIdC5 = 31;
    public static final int attrIdD0 = 36;
    public static final int attrIdD1 = 16;
    public static final int attrIdD2 = 1;
    public static final int attrIdD3 = 2;
    public static final int attrIdD4 = 23;
    public static final int attrIdD5 = 32;
    /**
     * attrIdE through attrIdP count from 0 to 11 with no gaps. An array read with attrIdP
     * therefore needs at least 12 elements; styleableSetC and styleableSetV1 hold exactly 12.
     */
    public static final int attrIdE = 0;
    public static final int attrIdE0 = 37;
    public static final int attrIdE2 = 2;
    public static final int attrIdE3 = 3;
    public static final int attrIdE4 = 24;
    public static final int attrIdE5 = 33;
    public static final int attrIdF = 1;
    /**
     * attrIdF0 is 39 while attrIdE0 is 37. Taken together, attrIdJ0 through attrIdP0 (0 to 6),
     * attrIdLowerA0 through attrIdLowerZ0 (7 to 32) and attrIdA0 through attrIdH0 (33 to 41) count
     * up one at a time with 38 the only value skipped, so no constant in that run reads slot 38.
     */
    public static final int attrIdF0 = 39;
    public static final int attrIdF1 = 0;
    public static final int attrIdF3 = 4;
    public static final int attrIdF4 = 25;
    public static final int attrIdF5 = 34;
    public static final int attrIdG = 2;
    public static final int attrIdG0 = 40;
    public static final int attrIdG3 = 5;
    public static final int attrIdG5 = 35;
    public static final int attrIdH = 3;
    /**
     * attrIdH0 at 41 is the top of that run, so an array read with it needs at least 42 elements;
     * styleableSetS holds exactly 42.
     */
    public static final int attrIdH0 = 41;
    /**
     * attrIdH1 and attrIdF1 are both 0 and attrIdI1 is 1. The same small values recur under many
     * names, so a value by itself does not tell which array a constant is read against.
     */
    public static final int attrIdH1 = 0;
    public static final int attrIdH3 = 6;
    public static final int attrIdH4 = 0;
    public static final int attrIdH5 = 36;
    public static final int attrIdI = 4;
    public static final int attrIdI1 = 1;
    public static final int attrIdI3 = 7;
    public static final int attrIdI4 = 1;
    public static final int attrIdI5 = 37;
    public static final int attrIdJ = 5;
    public static final int attrIdJ0 = 0;
    public static final int attrIdJ2 = 0;
    public static final int attrIdJ3 = 8;
    public static final int attrIdJ4 = 2;
    public static final int attrIdJ5 = 38;
    public static final int attrIdK = 6;
    public static final int attrIdK0 = 1;
    public static final int attrIdK2 = 1;
    public static final int attrIdK3 = 9;
    public static final int attrIdK4 = 3;
    public static final int attrIdK5 = 39;
    public static final int attrIdL = 7;
    public static final int attrIdL0 = 2;
    public static final int attrIdL4 = 4;
    public static final int attrIdL5 = 40;
    public static final int attrIdM = 8;
    public static final int attrIdM0 = 3;
    public static final int attrIdM1 = 0;
    public static final int attrIdM2 = 0;
    public static final int attrIdM4 = 5;
    public static final int attrIdM5 = 41;
    public static final int attrIdN = 9;
    public static final int attrIdN0 = 4;
    public static final int attrIdN1 = 1;
    public static final int attrIdN2 = 1;
    public static final int attrIdN4 = 6;
    public static final int attrIdN5 = 42;
    public static final int attrIdO = 10;
    public static final int attrIdO0 = 5;
    public static final int attrIdO1 = 2;
    public static final int attrIdO4 = 7;
    public static final int attrIdO5 = 43;
    public static final int attrIdP = 11;
    public static final int attrIdP0 = 6;
    public static final int attrIdP2 = 0;
    public static final int attrIdP3 = 0;
    public static final int attrIdP4 = 8;
    public static final int attrIdP5 = 44;
    public static final int attrIdQ2 = 1;
    public static final int attrIdQ3 = 1;
    public static final int attrIdQ4 = 9;
    public static final int attrIdQ5 = 45;
    public static final int attrIdR3 = 2;
    /**
     * The run from attrIdH4 (0) to attrIdR4 (10) continues with attrIdS4 at 12 and attrIdT4 at 14,
     * stepping over 11 and 13. attrIdLowerR4 and attrIdLowerT4 hold those two values instead.
     */
    public static final int attrIdR4 = 10;
    public static final int attrIdR5 = 46;
    public static final int attrIdS0 = 0;
    public static final int attrIdS2 = 0;
    public static final int attrIdS3 = 3;
    /**
     * attrIdS4 and attrIdLowerS4 both hold 12, another pair that reads the same slot of any array.
     */
    public static final int attrIdS4 = 12;
    public static final int attrIdS5 = 47;
    public static final int attrIdT = 0;
    public static final int attrIdT0 = 1;
    public static final int attrIdT2 = 1;
    public static final int attrIdT3 = 4;
    public static final int attrIdT4 = 14;
    public static final int attrIdT5 = 48;
    public static final int attrIdU = 1;
    public static final int attrIdU2 = 2;
    public static final int attrIdU3 = 5;
    public static final int attrIdU5 = 49;
    public static final int attrIdV = 2;
    public static final int attrIdV0 = 0;
    public static final int attrIdV3 = 6;
    public static final int attrIdV4 = 0;
    public static final int attrIdV5 = 50;
    public static final int attrIdW = 3;
    public static final int attrIdW0 = 1;
    public static final int attrIdW2 = 0;
    public static final int attrIdW3 = 7;
    public static final int attrIdW5 = 51;
    public static final int attrIdX = 4;
    public static final int attrIdX0 = 2;
    public static final int attrIdX2 = 1;
    public static final int attrIdX4 = 0;
    public static final int attrIdX5 = 52;
    public static final int attrIdY = 5;
    public static final int attrIdY2 = 2;
    public static final int attrIdY4 = 1;
    /**
     * attrIdY5 jumps to 55 from attrIdX5 at 52, so no constant in this file reads 53 or 54. An
     * array used with attrIdY5 still needs at least 56 elements.
     */
    public static final int attrIdY5 = 55;
    public static final int attrIdZ = 6;
    public static final int attrIdZ4 = 2;
    public static final int attrIdZ5 = 56;
    public static final int attrIdLowerA0 = 7;
    public static final int attrIdLowerA5 = 3;
    /**
     * attrIdLowerA6 through attrIdLowerF6 run from 57 to 62, the largest values in the file. With
     * attrIdLowerA5 through attrIdLowerZ5 (3 to 28) and attrIdA5 through attrIdZ5 (29 to 56), they
     * fill every slot from 3 to 62 except 53 and 54. An array read with attrIdLowerF6 needs at
     * least 63 elements, which only a few arrays here, such as styleableSetLowerR, have.
     */
    public static final int attrIdLowerA6 = 57;
    public static final int attrIdLowerB0 = 8;
    public static final int attrIdLowerB3 = 0;
    public static final int attrIdLowerB5 = 4;
    public static final int attrIdLowerB6 = 58;
    public static final int attrIdLowerC0 = 9;
    public static final int attrIdLowerC5 = 5;
    public static final int attrIdLowerC6 = 59;
    public static final int attrIdLowerD0 = 10;
    public static final int attrIdLowerD5 = 6;
    public static final int attrIdLowerD6 = 60;
    public static final int attrIdLowerE0 = 11;
    public static final int attrIdLowerE5 = 7;
    public static final int attrIdLowerE6 = 61;
    public static final int attrIdLowerF0 = 12;
    public static final int attrIdLowerF5 = 8;
    public static final int attrIdLowerF6 = 62;
    public static final int attrIdLowerG0 = 13;
    public static final int attrIdLowerG2 = 0;
    public static final int attrIdLowerG4 = 0;
    public static final int attrIdLowerG5 = 9;
    public static final int attrIdLowerH0 = 14;
    public static final int attrIdLowerH4 = 1;
    public static final int attrIdLowerH5 = 10;
    /**
     * attrIdLowerH6, attrIdLowerI6 and attrIdLowerJ6 hold 0, 1 and 2, the three slots just below
     * the 3 of attrIdLowerA5. A shared suffix says nothing of range: attrIdLowerF6 is 62 while
     * attrIdLowerH6 is 0.
     */
    public static final int attrIdLowerH6 = 0;
    public static final int attrIdLowerI0 = 15;
    public static final int attrIdLowerI2 = 0;
    public static final int attrIdLowerI4 = 2;
    public static final int attrIdLowerI5 = 11;
    public static final int attrIdLowerI6 = 1;
    public static final int attrIdLowerJ0 = 16;
    public static final int attrIdLowerJ2 = 1;
    public static final int attrIdLowerJ4 = 3;
    public static final int attrIdLowerJ5 = 12;
    public static final int attrIdLowerJ6 = 2;
    public static final int attrIdLowerK0 = 17;
    public static final int attrIdLowerK2 = 2;
    public static final int attrIdLowerK4 = 4;
    public static final int attrIdLowerK5 = 13;
    public static final int attrIdLowerL0 = 18;
    public static final int attrIdLowerL2 = 3;
    public static final int attrIdLowerL4 = 5;
    public static final int attrIdLowerL5 = 14;
    public static final int attrIdLowerM0 = 19;
    /**
     * attrIdLowerM1 and attrIdLowerN1 restart at 0 and 1, while attrIdLowerP1 through
     * attrIdLowerZ1 run from 0 to 10 and attrIdA1, attrIdB1, attrIdC1 and attrIdD1 continue with
     * 11, 12, 15 and 16. An array read with attrIdD1 needs at least 17 elements.
     */
    public static final int attrIdLowerM1 = 0;
    public static final int attrIdLowerM2 = 4;
    public static final int attrIdLowerM4 = 6;
    public static final int attrIdLowerM5 = 15;
    public static final int attrIdLowerN0 = 20;
    public static final int attrIdLowerN1 = 1;
    public static final int attrIdLowerN2 = 5;
    public static final int attrIdLowerN4 = 7;
    public static final int attrIdLowerN5 = 16;
    public static final int attrIdLowerO0 = 21;
    public static final int attrIdLowerO2 = 6;
    public static final int attrIdLowerO4 = 8;
    public static final int attrIdLowerO5 = 17;
    public static final int attrIdLowerP0 = 22;
    public static final int attrIdLowerP1 = 0;
    public static final int attrIdLowerP2 = 7;
    public static final int attrIdLowerP4 = 9;
    public static final int attrIdLowerP5 = 18;
    public static final int attrIdLowerQ0 = 23;
    public static final int attrIdLowerQ1 = 1;
    public static final int attrIdLowerQ2 = 8;
    public static final int attrIdLowerQ4 = 10;
    public static final int attrIdLowerQ5 = 19;
    public static final int attrIdLowerR0 = 24;
    public static final int attrIdLowerR1 = 2;
    public static final int attrIdLowerR2 = 9;
    public static final int attrIdLowerR4 = 11;
    public static final int attrIdLowerR5 = 20;
    public static final int attrIdLowerS0 = 25;
    public static final int attrIdLowerS1 = 3;
    public static final int attrIdLowerS2 = 10;
    public static final int attrIdLowerS3 = 0;
    public static final int attrIdLowerS4 = 12;
    public static final int attrIdLowerS5 = 21;
    /**
     * attrIdLowerT through attrIdLowerZ repeat the values of attrIdT through attrIdZ, 0 to 6. An
     * array read with either of the last two needs at least 7 elements, as styleableSetLowerP,
     * styleableSetLowerS and styleableSetI0 have.
     */
    public static final int attrIdLowerT = 0;
    public static final int attrIdLowerT0 = 26;
    public static final int attrIdLowerT1 = 4;
    public static final int attrIdLowerT2 = 11;
    public static final int attrIdLowerT4 = 13;
    public static final int attrIdLowerT5 = 22;
    public static final int attrIdLowerU = 1;
    public static final int attrIdLowerU0 = 27;
    public static final int attrIdLowerU1 = 5;
    public static final int attrIdLowerU2 = 12;
    public static final int attrIdLowerU4 = 14;
    public static final int attrIdLowerU5 = 23;
    public static final int attrIdLowerV = 2;
    public static final int attrIdLowerV0 = 28;
    public static final int attrIdLowerV1 = 6;
    public static final int attrIdLowerV2 = 13;
    public static final int attrIdLowerV4 = 15;
    public static final int attrIdLowerV5 = 24;
    public static final int attrIdLowerW = 3;
    public static final int attrIdLowerW0 = 29;
    public static final int attrIdLowerW1 = 7;
    public static final int attrIdLowerW2 = 14;
    public static final int attrIdLowerW4 = 16;
    public static final int attrIdLowerW5 = 25;
    public static final int attrIdLowerX = 4;
    public static final int attrIdLowerX0 = 30;
    public static final int attrIdLowerX1 = 8;
    public static final int attrIdLowerX2 = 15;
    public static final int attrIdLowerX4 = 17;
    public static final int attrIdLowerX5 = 26;
    public static final int attrIdLowerY = 5;
    public static final int attrIdLowerY0 = 31;
    public static final int attrIdLowerY1 = 9;
    public static final int attrIdLowerY2 = 16;
    public static final int attrIdLowerY3 = 0;
    public static final int attrIdLowerY4 = 18;
    public static final int attrIdLowerY5 = 27;
    public static final int attrIdLowerZ = 6;
    public static final int attrIdLowerZ0 = 32;
    public static final int attrIdLowerZ1 = 10;
    /**
     * attrIdLowerY2 is 16 and attrIdLowerZ2 is 19, so 17 and 18 are skipped in the run that starts
     * at attrIdLowerI2; attrIdA2 then goes on at 20.
     */
    public static final int attrIdLowerZ2 = 19;
    /**
     * attrIdLowerZ4 equals attrIdLowerZ2 at 19. The run from attrIdLowerG4 at 0 ends here, and
     * attrIdA4 through attrIdF4 carry it on from 20 to 25, so the largest needs 26 elements;
     * styleableSetLowerF4 has exactly 26.
     */
    public static final int attrIdLowerZ4 = 19;
    public static final int attrIdLowerZ5 = 28;
    /**
     * Each array's list order fixes the position of each id, so inserting, removing or reordering
     * an element shifts every later position and silently changes what each affected constant
     * reads. styleableSetLowerA has 29 elements, so positions 0 to 28 are valid; position 29
     * throws ArrayIndexOutOfBoundsException. Its ids rise steadily from 2130903105 to 2130903988.
     */
    public static final int[] styleableSetLowerA = {
            2130903105, 2130903112, 2130903113, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287,
            2130903288, 2130903341, 2130903358, 2130903359, 2130903383, 2130903468, 2130903475, 2130903481,
            2130903482, 2130903485, 2130903504, 2130903522, 2130903638, 2130903712, 2130903759, 2130903766,
            2130903767, 2130903871, 2130903874, 2130903978, 2130903988 };
    /**
     * styleableSetLowerB holds one id, so only position 0 is valid. The same 16842931 also opens
     * styleableSetLowerH1 and styleableSetLowerA2.
     */
    public static final int[] styleableSetLowerB = {16842931};
    /**
     * styleableSetLowerC likewise allows only position 0. Its single id, 16843071, is also the
     * first element of styleableSetR.
     */
    public static final int[] styleableSetLowerC = {16843071};
    /**
     * styleableSetLowerD is empty, with length 0. Reading any position from it throws
     * ArrayIndexOutOfBoundsException, including 0, and a loop over it runs no times.
     */
    public static final int[] styleableSetLowerD = {};
    /**
     * styleableSetLowerE shares 2130903105, 2130903112, 2130903468, 2130903874 and 2130903988 with
     * styleableSetLowerA, but most of them sit at other positions. For example, 2130903468 is at
     * position 3 here and at position 13 there, so one constant cannot pick the same id from both.
     */
    public static final int[] styleableSetLowerE = {
            2130903105, 2130903112, 2130903242, 2130903468, 2130903874, 2130903988 };
    /**
     * styleableSetLowerF has two ids, so only positions 0 and 1 are valid.
     */
    public static final int[] styleableSetLowerF = {2130903402, 2130903510};
    /**
     * styleableSetLowerG puts its one smaller id, 16842994, first and its seven larger ids after
     * it in rising order, giving 8 positions, 0 to 7.
     */
    public static final int[] styleableSetLowerG = {16842994, 2130903165, 2130903166, 2130903627, 2130903628, 2130903708,
            2130903824, 2130903826 };
    /**
     * styleableSetLowerH holds the same six ids in the same order as styleableSetZ3, but they are
     * separate array objects. == between them is false, and assigning an element of one leaves the
     * other unchanged.
     */
    public static final int[] styleableSetLowerH = {
            16843036, 16843156, 16843157, 16843158,
            16843532, 16843533 };
    /**
     * 16843161 sits at position 1 in styleableSetLowerI, at position 0 in styleableSetLowerJ and
     * alone in styleableSetLowerA4, so the same id needs a different position in each.
     */
    public static final int[] styleableSetLowerI = {16842960, 16843161};
    public static final int[] styleableSetLowerJ = {16843161, 16843849, 16843850,
            16843851 };
    /**
     * styleableSetLowerK has 8 elements: three smaller ids, then five larger ones. 2130903383, at
     * position 3, also appears in styleableSetLowerA, styleableSetB, styleableSetC and other
     * arrays, each time at its own position.
     */
    public static final int[] styleableSetLowerK = {16842964, 16843919, 16844096,
            2130903383, 2130903403, 2130903617, 2130903618,
            2130903865 };
    /**
     * styleableSetLowerL skips 2130903861 between its second and third ids. Its four positions
     * still run 0 to 3 with no gap, because position depends on list order, not on the id values;
     * styleableSetH2 is where 2130903861 appears.
     */
    public static final int[] styleableSetLowerL = {
            2130903859, 2130903860, 2130903862, 2130903863 };
    public static final int[] styleableSetLowerM = {2130903614, 2130903615};
    /**
     * styleableSetLowerN and styleableSetLowerO hold four ids each, so 3 is their last valid
     * position. A constant such as attrIdH3 at 6 is out of range for both.
     */
    public static final int[] styleableSetLowerN = {16843033, 2130903850, 2130903976, 2130903977 };
    public static final int[] styleableSetLowerO = {16843074, 2130903972, 2130903973, 2130903974};
    /**
     * styleableSetLowerP holds 7 ids, all in the smaller range. Like styleableSetLowerQ,
     * styleableSetS, styleableSetV2, styleableSetLowerG6 and styleableSetLowerL6, it starts with
     * 16842804, so position 0 reads that same id in each of them.
     */
    public static final int[] styleableSetLowerP = {16842804, 16843117, 16843118,
            16843119, 16843120, 16843666,
            16843667 };
    /**
     * styleableSetLowerQ has 21 elements, positions 0 to 20. It holds 2130903448, 2130903457,
     * 2130903914 and 2130903948, as styleableSetG4 does, but at positions 15, 16, 19 and 20 here
     * against 12, 13, 14 and 15 there.
     */
    public static final int[] styleableSetLowerQ = {16842804, 2130903099, 2130903100,
            2130903101, 2130903102, 2130903103, 2130903367, 2130903368,
            2130903369, 2130903370, 2130903372, 2130903373,
            2130903374, 2130903375, 2130903426, 2130903448,
            2130903457, 2130903544, 2130903620, 2130903914,
            2130903948 };
    /**
     * styleableSetLowerR has 125 elements, positions 0 to 124. That makes it one of the few arrays
     * long enough for the constants above 60, such as attrIdLowerF6 at 62.
     */
    public static final int[] styleableSetLowerR = {
            16842839, 16842926, 2130903042, 2130903043,
            2130903044, 2130903045, 2130903046, 2130903047,
            2130903048, 2130903049, 2130903050, 2130903051,
            2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060,
            2130903061, 2130903062, 2130903063, 2130903064,
            2130903065, 2130903066, 2130903067, 2130903068,
            2130903069, 2130903070, 2130903071, 2130903072,
            2130903076, 2130903080, 2130903081, 2130903082,
            2130903083, 2130903098, 2130903140, 2130903158,
            2130903159, 2130903160, 2130903161, 2130903162,
            2130903168, 2130903169, 2130903191, 2130903200,
            2130903250, 2130903251, 2130903252, 2130903253,
            2130903254, 2130903255, 2130903256, 2130903263,
            2130903264, 2130903271, 2130903298, 2130903355,
            2130903356, 2130903357, 2130903360, 2130903362,
            2130903377, 2130903378, 2130903380, 2130903381,
            2130903382, 2130903481, 2130903498, 2130903623,
            2130903624, 2130903625, 2130903626, 2130903629,
            2130903630, 2130903631, 2130903632, 2130903633,
            2130903634, 2130903635, 2130903636, 2130903637,
            2130903736, 2130903737, 2130903738, 2130903758,
            2130903760, 2130903774, 2130903776, 2130903777,
            2130903778, 2130903801, 2130903802, 2130903803,
            2130903804, 2130903842, 2130903843, 2130903881,
            2130903925, 2130903927, 2130903928, 2130903929,
            2130903931, 2130903932, 2130903933, 2130903934,
            2130903942, 2130903943, 2130903990, 2130903991,
            2130903992, 2130903993, 2130904023, 2130904037,
            2130904038, 2130904039, 2130904040, 2130904041,
            2130904042, 2130904043, 2130904044, 2130904045,
            2130904046 };
    public static final int[] styleableSetLowerS = {
            2130903106, 2130903116, 2130903118, 2130903483,
            2130903671, 2130903717, 2130904022 };
    /**
     * styleableSetA has 9 elements, so positions 0 to 8 are valid and attrIdJ3 at 8 is the largest
     * three-suffixed constant it can take.
     */
    public static final int[] styleableSetA = {
            16843065, 2130903473, 2130903505, 2130903681, 2130903815, 2130903818,
            2130904000, 2130904003, 2130904005 };
    /**
     * styleableSetB ends with 2130903730, 2130903732 and 2130903733 at positions 8 to 10.
     * styleableSetS1 holds those three alone at positions 0 to 2, so reading the same id from both
     * arrays takes positions that differ by 8.
     */
    public static final int[] styleableSetB = {
            2130903114, 2130903383, 2130903414, 2130903415, 2130903416, 2130903417,
            2130903418, 2130903476, 2130903730, 2130903732,
            2130903733 };
    public static final int[] styleableSetC = {
            2130903114, 2130903383, 2130903514, 2130903517, 2130903519,
            2130903520, 2130903523, 2130903535, 2130903536, 2130903537,
            2130903543, 2130903678 };
    /**
     * 2130903809 and 2130903812 sit side by side at positions 11 and 12 of styleableSetD's 13
     * elements. The same pair appears in styleableSetS, styleableSetH2, styleableSetL3,
     * styleableSetW4 and others, and it makes up the whole of styleableSetO2.
     */
    public static final int[] styleableSetD = {
            16843840, 2130903114, 2130903125, 2130903126, 2130903127,
            2130903128, 2130903129, 2130903131, 2130903132, 2130903133,
            2130903462, 2130903809, 2130903812 };
    public static final int[] styleableSetQ = {2130903084};
    /**
     * styleableSetR and styleableSetL3 share 2130903289, 2130903290, 2130903292, 2130903293 and
     * 2130903295. styleableSetL3 also holds 2130903291 and 2130903294 between them, so 2130903292
     * is at position 10 here and at position 3 there.
     */
    public static final int[] styleableSetR = {
            16843071, 16843072, 2130903172, 2130903173, 2130903174, 2130903176,
            2130903177, 2130903178, 2130903289, 2130903290, 2130903292, 2130903293,
            2130903295 };
    /**
     * styleableSetS has 42 elements, positions 0 to 41, exactly enough for attrIdH0 at 41.
     */
    public static final int[] styleableSetS = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130903194, 2130903195, 2130903198, 2130903199, 2130903201,
            2130903202, 2130903203, 2130903205, 2130903206, 2130903207, 2130903208,
            2130903209, 2130903210, 2130903211, 2130903216, 2130903217, 2130903218,
            2130903220, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239,
            2130903240, 2130903241, 2130903394, 2130903474, 2130903486, 2130903490,
            2130903789, 2130903809, 2130903812, 2130903821, 2130903944, 2130903953 };
    public static final int[] styleableSetI0 = {2130903193, 2130903212, 2130903213, 2130903214, 2130903806, 2130903827, 2130903828};
    public static final int[] styleableSetQ0 = {2130903506, 2130903508, 2130903509};
    public static final int[] styleableSetR0 = {2130903231, 2130903234};
    public static final int[] styleableSetU0 = {2130903232, 2130903663, 2130903807};
    /**
     * styleableSetY0 holds 17 ids, positions 0 to 16. It shares 2130903978 with
     * styleableSetLowerA, where that id is at position 27 rather than 13.
     */
    public static final int[] styleableSetY0 = {2130903246, 2130903247, 2130903296, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903674, 2130903796, 2130903798, 2130903866, 2130903978, 2130903979, 2130903989};
    public static final int[] styleableSetZ0 = {2130903552, 2130903553};
    public static final int[] styleableSetLowerA1 = {16843173, 16843551, 2130903085};
    public static final int[] styleableSetLowerB1 = {16843015, 2130903163, 2130903170, 2130903171};
    /**
     * styleableSetLowerC1, styleableSetLowerD1, styleableSetLowerF1 and styleableSetY1 share long
     * stretches of the ids from 2130903554 onward. Small differences before or inside those
     * stretches shift every later position, so a constant valid for one of them cannot be assumed
     * to read the same id, or even to be in range, for another.
     */
    public static final int[] styleableSetLowerC1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843701, 16843702, 16843770, 16843840,
            2130903088, 2130903089, 2130903120, 2130903121, 2130903122, 2130903190,
            2130903278, 2130903279, 2130903366, 2130903428, 2130903429,
            2130903430, 2130903431, 2130903432, 2130903433, 2130903434,
            2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
            2130903440, 2130903442, 2130903443, 2130903444, 2130903445,
            2130903446, 2130903464, 2130903554, 2130903555, 2130903556, 2130903557,
            2130903558, 2130903559, 2130903560, 2130903561, 2130903562,
            2130903563, 2130903564, 2130903565, 2130903566, 2130903567,
            2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
            2130903573, 2130903574, 2130903575, 2130903576, 2130903577,
            2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
            2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
            2130903588, 2130903589, 2130903590, 2130903591, 2130903592,
            2130903593, 2130903594, 2130903595, 2130903596, 2130903597,
            2130903598, 2130903599, 2130903601, 2130903602, 2130903603,
            2130903604, 2130903605, 2130903606, 2130903607, 2130903608,
            2130903609, 2130903612, 2130903616, 2130903702, 2130903703, 2130903744,
            2130903751, 2130903756, 2130903768, 2130903769, 2130903770, 2130904008,
            2130904010, 2130904012, 2130904028 };
    /**
     * The front of styleableSetLowerD1 differs from that of styleableSetLowerC1. For example, it
     * holds 16842965 to 16842969, which styleableSetLowerC1 does not, so the shared ids that
     * follow land at different positions in the two.
     */
    public static final int[] styleableSetLowerD1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
            2130903120, 2130903121, 2130903122, 2130903190, 2130903224, 2130903225,
            2130903226, 2130903227, 2130903228, 2130903275, 2130903278, 2130903279,
            2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433,
            2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
            2130903440, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446,
            2130903464, 2130903546, 2130903554, 2130903555, 2130903556, 2130903557,
            2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
            2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
            2130903575, 2130903576, 2130903577, 2130903578,
            2130903579, 2130903580, 2130903581, 2130903582, 2130903583,
            2130903584, 2130903585, 2130903586, 2130903587, 2130903588,
            2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
            2130903594, 2130903595, 2130903596, 2130903597, 2130903598,
            2130903599, 2130903601, 2130903602, 2130903603,
            2130903604, 2130903605, 2130903606, 2130903607, 2130903608,
            2130903609, 2130903612, 2130903613, 2130903616 };
    public static final int[] styleableSetLowerE1 = {2130903281, 2130903755};
    /**
     * styleableSetLowerF1 leaves out 2130903572 and 2130903595, which styleableSetLowerC1 holds.
     * From each of those points on, its positions fall one further behind those of
     * styleableSetLowerC1.
     */
    public static final int[] styleableSetLowerF1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130903088, 2130903089, 2130903120, 2130903121, 2130903122,
            2130903190, 2130903274, 2130903278, 2130903279, 2130903354, 2130903366,
            2130903428, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433,
            2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
            2130903440, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446,
            2130903464, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558,
            2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564,
            2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570,
            2130903571, 2130903573, 2130903574, 2130903575, 2130903576,
            2130903577, 2130903578, 2130903579, 2130903580,
            2130903581, 2130903582, 2130903583, 2130903584,
            2130903585, 2130903586, 2130903587, 2130903588,
            2130903589, 2130903590, 2130903591, 2130903592,
            2130903593, 2130903594, 2130903596, 2130903597,
            2130903598, 2130903599, 2130903601, 2130903602,
            2130903603, 2130903604, 2130903605, 2130903606,
            2130903607, 2130903608, 2130903609, 2130903612, 2130903616, 2130903702,
            2130903703, 2130903744, 2130903751, 2130903756, 2130903770, 2130904010,
            2130904012 };
    public static final int[] styleableSetLowerG1 = {2130903540, 2130903864};
    public static final int[] styleableSetLowerH1 = {16842931, 2130903549, 2130903550, 2130903551, 2130903600, 2130903610, 2130903611};
    public static final int[] styleableSetLowerI1 = {2130903096, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903342, 2130903343, 2130903344, 2130903679};
    public static final int[] styleableSetLowerJ1 = {2130903094, 2130903095, 2130903119, 2130903249, 2130903371, 2130903461, 2130903841, 2130903960};
    public static final int[] styleableSetLowerK1 = {2130903245, 2130903383, 2130903412, 2130903474, 2130903821, 2130903825};
    public static final int[] styleableSetLowerL1 = {2130903123, 2130903124};
    /**
     * styleableSetLowerO1 holds 17 ids, positions 0 to 16, and includes the 2130903809 and
     * 2130903812 pair at positions 13 and 14.
     */
    public static final int[] styleableSetLowerO1 = {16842766, 2130903114, 2130903115, 2130903139, 2130903383, 2130903394, 2130903419, 2130903420, 2130903474, 2130903484, 2130903673, 2130903765, 2130903789, 2130903809, 2130903812, 2130903821, 2130904019};
    public static final int[] styleableSetE1 = {2130903123};
    public static final int[] styleableSetG1 = {2130903531, 2130903621};
    /**
     * styleableSetJ1 holds seven consecutive ids, so position p reads 2130903449 plus p: position
     * 4 gives 2130903453. This holds only while no id is added or removed.
     */
    public static final int[] styleableSetJ1 = {2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455};
    public static final int[] styleableSetK1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903447, 2130903456, 2130903457, 2130903458, 2130904017};
    public static final int[] styleableSetL1 = {16843017, 16843264, 2130903459};
    public static final int[] styleableSetP1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableSetQ1 = {16843173, 16844052};
    public static final int[] styleableSetR1 = {2130903087, 2130903134, 2130903156, 2130903297, 2130903332, 2130903499, 2130903500, 2130903501, 2130903502, 2130903728, 2130903791, 2130903792, 2130903793, 2130904030};
    public static final int[] styleableSetS1 = {2130903730, 2130903732, 2130903733};
    public static final int[] styleableSetT1 = {
            16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130903334, 2130903460, 2130903702, 2130903704,
            2130904008, 2130904010, 2130904012 };
    /**
     * styleableSetU1 and styleableSetW1 both hold 21 ids, and their first 16 match. At position
     * 16, styleableSetU1 reads 2130904032 while styleableSetW1 reads 2130904031, so the last five
     * positions differ between them.
     */
    public static final int[] styleableSetU1 = {
            16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130903334,
            2130903460, 2130903702, 2130903704, 2130904010, 2130904012, 2130904032,
            2130904033, 2130904034, 2130904035, 2130904036 };
    public static final int[] styleableSetV1 = {
            2130903334, 2130903366, 2130903460, 2130903538, 2130903704, 2130903744,
            2130903746, 2130903747, 2130903748, 2130903749, 2130903829, 2130904010 };
    public static final int[] styleableSetW1 = {
            16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840,
            2130903334, 2130903460, 2130903702, 2130903704, 2130904010, 2130904012,
            2130904031, 2130904032, 2130904033, 2130904034, 2130904035 };
    /**
     * styleableSetX1 has 13 elements, all in the larger range, so positions 0 to 12 are valid.
     */
    public static final int[] styleableSetX1 = {
            2130903460, 2130903704, 2130903705, 2130903706, 2130903719, 2130903721, 2130903722,
            2130904014, 2130904015, 2130904016, 2130904025, 2130904026, 2130904027 };
    /**
     * styleableSetY1 leaves out 2130903588, which styleableSetLowerC1 and styleableSetLowerQ3
     * hold. Its positions after that point fall one behind those of a list that keeps it.
     */
    public static final int[] styleableSetY1 = {
            16842948, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843701,
            16843702, 2130903120, 2130903121, 2130903122, 2130903190,
            2130903278, 2130903279, 2130903464, 2130903554, 2130903555,
            2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
            2130903561, 2130903562, 2130903563, 2130903564, 2130903565,
            2130903566, 2130903567, 2130903568, 2130903569, 2130903570,
            2130903571, 2130903572, 2130903573, 2130903574, 2130903575,
            2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
            2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
            2130903586, 2130903587, 2130903589, 2130903590, 2130903591,
            2130903592, 2130903593, 2130903594, 2130903595, 2130903596,
            2130903597, 2130903598, 2130903599, 2130903601, 2130903602,
            2130903603, 2130903604, 2130903605, 2130903606, 2130903607,
            2130903608, 2130903609, 2130903612, 2130903616, 2130903672,
            2130903676, 2130903680, 2130903684 };
    public static final int[] styleableSetZ1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903359, 2130903361, 2130903677, 2130903819};
    public static final int[] styleableSetLowerA2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableSetLowerB2 = {2130903503, 2130903507};
    public static final int[] styleableSetLowerC2 = {16843436, 16843437};
    /**
     * styleableSetLowerD2 and styleableSetLowerE2 each hold consecutive ids: position p reads
     * 2130903107 plus p in the first and 2130903640 plus p in the second.
     */
    public static final int[] styleableSetLowerD2 = {2130903107, 2130903108, 2130903109, 2130903110};
    public static final int[] styleableSetLowerE2 = {2130903640, 2130903641, 2130903642, 2130903643, 2130903644};
    public static final int[] styleableSetLowerF2 = {16843296};
    /**
     * styleableSetLowerH2 has 21 elements, and its four ids from 16843191 to 16843194 also open
     * styleableSetG2, at positions 1 to 4 here and 0 to 3 there.
     */
    public static final int[] styleableSetLowerH2 = {
            16842964, 16843191, 16843192, 16843193,
            16843194, 16843237, 2130903114, 2130903115, 2130903305,
            2130903383, 2130903485, 2130903487, 2130903488, 2130903489,
            2130903491, 2130903492, 2130903789, 2130903809,
            2130903812, 2130903867, 2130903868 };
    public static final int[] styleableSetB2 = {2130903192, 2130903806, 2130903828};
    public static final int[] styleableSetF2 = {
            16843277, 2130903345, 2130903346, 2130903347, 2130903348,
            2130903716, 2130903775, 2130904047, 2130904048, 2130904049 };
    public static final int[] styleableSetG2 = {
            16843191, 16843192, 16843193, 16843194, 2130903515,
            2130903524, 2130903525, 2130903532, 2130903533, 2130903537 };
    public static final int[] styleableSetH2 = {
            16843237, 2130903175, 2130903194, 2130903196,
            2130903197, 2130903198, 2130903789, 2130903809,
            2130903812, 2130903861, 2130903867, 2130903868 };
    /**
     * styleableSetI2 and styleableSetL2 hold identical contents as two distinct arrays.
     * 2130904020, at position 1 in each, is also the only element of styleableSetLowerD4.
     */
    public static final int[] styleableSetI2 = {2130903170, 2130904020};
    public static final int[] styleableSetL2 = {2130903170, 2130904020};
    public static final int[] styleableSetO2 = {2130903809, 2130903812};
    /**
     * styleableSetR2 and styleableSetV2 differ only at position 0; positions 1 and 2 read 16844159
     * and 2130903620 in both.
     */
    public static final int[] styleableSetR2 = {
            16843958, 16844159, 2130903620 };
    public static final int[] styleableSetV2 = {16842804, 16844159, 2130903620};
    public static final int[] styleableSetZ2 = {2130903233, 2130903539};
    public static final int[] styleableSetLowerA3 = {2130903711};
    public static final int[] styleableSetLowerC3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * styleableSetLowerD3 has 23 elements, positions 0 to 22, and begins with 16842754, as
     * styleableSetLowerE4 does.
     */
    public static final int[] styleableSetLowerD3 = {
            16842754, 16842766, 16842960, 16843014,
            16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903055,
            2130903073, 2130903075, 2130903086, 2130903282, 2130903491, 2130903492,
            2130903718, 2130903816, 2130903995 };
    /**
     * styleableSetLowerE3 holds the six consecutive ids 16843052 to 16843057 at positions 1 to 6,
     * so position p there reads 16843051 plus p.
     */
    public static final int[] styleableSetLowerE3 = {
            16842926, 16843052, 16843053, 16843054,
            16843055, 16843056, 16843057, 2130903764, 2130903869 };
    /**
     * styleableSetLowerF3 holds six consecutive ids, so position p reads 2130903685 plus p, up to
     * position 5.
     */
    public static final int[] styleableSetLowerF3 = {2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690};
    public static final int[] styleableSetLowerG3 = {2130903088, 2130903089, 2130903366, 2130903701, 2130903703, 2130903744, 2130903768, 2130903769, 2130903770, 2130904010};
    public static final int[] styleableSetLowerH3 = {2130903720, 2130903723};
    public static final int[] styleableSetLowerI3 = {2130903092, 2130903333, 2130903546, 2130903691, 2130903702, 2130903822};
    public static final int[] styleableSetLowerJ3 = {2130903349, 2130903547};
    public static final int[] styleableSetLowerK3 = {2130903911, 2130903912, 2130903913};
    /**
     * styleableSetLowerL3 has 23 elements and, like styleableSetD, ends with the 2130903809 and
     * 2130903812 pair, here at positions 21 and 22.
     */
    public static final int[] styleableSetLowerL3 = {
            16842964, 16842973, 16843039, 2130903383, 2130903467,
            2130903514, 2130903516, 2130903518, 2130903519, 2130903520, 2130903521, 2130903524,
            2130903525, 2130903526, 2130903527, 2130903528, 2130903529,
            2130903530, 2130903534, 2130903537, 2130903678, 2130903809, 2130903812 };
    public static final int[] styleableSetLowerM3 = {2130903230, 2130903910};
    /**
     * styleableSetLowerN3 holds 19 ids, positions 0 to 18; its last three, 2130903996 to
     * 2130903998, are consecutive.
     */
    public static final int[] styleableSetLowerN3 = {
            2130903097, 2130903363, 2130903364, 2130903365, 2130903619, 2130903668,
            2130903675, 2130903707, 2130903714, 2130903725, 2130903790, 2130903845,
            2130903846, 2130903847, 2130903848, 2130903849, 2130903996, 2130903997,
            2130903998 };
    public static final int[] styleableSetLowerO3 = {16843126, 16843465, 2130903727};
    public static final int[] styleableSetLowerP3 = {2130903858};
    public static final int[] styleableSetLowerQ3 = {16842972, 16843551, 2130903588, 2130903702, 2130904028};
    public static final int[] styleableSetLowerR3 = {2130903663};
    public static final int[] styleableSetLowerT3 = {2130903682, 2130904021};
    public static final int[] styleableSetLowerU3 = {2130903729, 2130903735};
    public static final int[] styleableSetLowerV3 = {
            16842948, 16842987, 16842993, 2130903421, 2130903422,
            2130903423, 2130903424, 2130903425, 2130903548, 2130903788, 2130903840, 2130903851 };
    public static final int[] styleableSetLowerW3 = {2130903511};
    public static final int[] styleableSetLowerX3 = {2130903130};
    /**
     * styleableSetLowerZ3 has 17 elements. It includes 16843296 at position 2, the only id of
     * styleableSetLowerF2.
     */
    public static final int[] styleableSetLowerZ3 = {
            16842970, 16843039, 16843296, 16843364, 2130903235,
            2130903273, 2130903350, 2130903463, 2130903493, 2130903545, 2130903771, 2130903772,
            2130903799, 2130903800, 2130903870, 2130903878, 2130904029 };
    /**
     * styleableSetA3 skips 2130903305. Positions 0 to 4 read 2130903300 to 2130903304, and
     * positions 5 to 9 read 2130903306 to 2130903310, one more than 2130903300 plus the position.
     */
    public static final int[] styleableSetA3 = {
            2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903306, 2130903307,
            2130903308, 2130903309, 2130903310 };
    public static final int[] styleableSetL3 = {2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903809, 2130903812, 2130903867, 2130903868};
    /**
     * styleableSetM3 has 22 elements, with five smaller ids first and seventeen larger ones after.
     */
    public static final int[] styleableSetM3 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903465, 2130903466, 2130903541, 2130903542, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965, 2130903969, 2130903970, 2130903971, 2130903975, 2130904000, 2130904001, 2130904002, 2130904004};
    public static final int[] styleableSetN3 = {2130903837, 2130903838, 2130903839};
    public static final int[] styleableSetO3 = {16843039, 2130903074, 2130903090, 2130903111, 2130903114, 2130903115, 2130903383, 2130903669};
    public static final int[] styleableSetX3 = {16842930, 16843126, 16843131, 16843362, 2130903759};
    public static final int[] styleableSetY3 = {16842960, 2130903280};
    /**
     * styleableSetZ3 matches styleableSetLowerH element for element; a change to either list has
     * to be made to the other by hand if they are meant to stay the same.
     */
    public static final int[] styleableSetZ3 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableSetLowerA4 = {16843161};
    public static final int[] styleableSetLowerB4 = {2130903351};
    /**
     * styleableSetLowerC4 has 14 elements, three smaller ids followed by eleven larger ones, so
     * positions 0 to 13 are valid.
     */
    public static final int[] styleableSetLowerC4 = {16843044, 16843045, 16843074, 2130903823, 2130903844, 2130903879, 2130903880, 2130903882, 2130903966, 2130903967, 2130903968, 2130903999, 2130904006, 2130904007};
    public static final int[] styleableSetLowerD4 = {2130904020};
    public static final int[] styleableSetLowerE4 = {16842754, 16842994, 16843087};
    /**
     * styleableSetLowerF4 has 26 elements. Positions 0 to 22 read 2130903883 plus the position,
     * but 2130903906 is skipped, so positions 23 to 25 read 2130903907 to 2130903909, one more
     * than that sum.
     */
    public static final int[] styleableSetLowerF4 = {
            2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888,
            2130903889, 2130903890, 2130903891, 2130903892, 2130903893, 2130903894,
            2130903895, 2130903896, 2130903897, 2130903898,
            2130903899, 2130903900, 2130903901, 2130903902, 2130903903,
            2130903904, 2130903905, 2130903907, 2130903908, 2130903909 };
    /**
     * styleableSetG4 has 16 elements; its twelve smaller ids fill positions 0 to 11 and its four
     * larger ones fill 12 to 15.
     */
    public static final int[] styleableSetG4 = {
            16842901, 16842902, 16842903, 16842904, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108,
            16843692, 16844165, 2130903448, 2130903457, 2130903914, 2130903948 };
    public static final int[] styleableSetU4 = {2130903946};
    /**
     * styleableSetW4 is one of the longer arrays and also holds the 2130903809 and 2130903812
     * pair; its order must be kept as is for any constant read against it.
     */
    public static final int[] styleableSetW4 = {
            16842766, 16842906, 16843088, 2130903145,
            2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151,
            2130903152, 2130903153, 2130903154, 2130903155, 2130903311,
            2130903312, 2130903313, 2130903314, 2130903315, 2130903316,
            2130903386, 2130903387, 2130903388, 2130903389, 2130903390,
            2130903391, 2130903395, 2130903396, 2130903397,
            2130903398, 2130903399, 2130903400, 2130903401, 2130903404,
            2130903469, 2130903470, 2130903471, 2130903472, 2130903477,
            2130903478, 2130903479, 2130903480, 2130903739, 2130903740,
            2130903741, 2130903742, 2130903743, 2130903752, 2130903753,
            2130903754, 2130903761, 2130903762, 2130903763, 2130903809,
            2130903812, 2130903853, 2130903854, 2130903855, 2130903856,
            2130903857, 2130903875, 2130903876, 2130903877 };
    public static final int[] styleableSetLowerG6 = {16842804, 2130903392, 2130903393};
    /**
     * styleableSetLowerK6 has 30 elements and holds 2130903283 to 2130903288 at positions 5 to 10.
     * styleableSetLowerA has the same six ids at positions 3 to 8, two positions earlier.
     */
    public static final int[] styleableSetLowerK6 = {
            16842927, 16843072, 2130903164, 2130903243, 2130903244,
            2130903283, 2130903284, 2130903285, 2130903286, 2130903287,
            2130903288, 2130903638, 2130903639, 2130903670, 2130903678, 2130903709,
            2130903710, 2130903759, 2130903871, 2130903872, 2130903873, 2130903978,
            2130903980, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985,
            2130903986, 2130903987 };
    public static final int[] styleableSetLowerL6 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903114};
    /**
     * styleableSetLowerM6 matches styleableSetT1 shifted by one: its position p equals
     * styleableSetT1's position p plus 1 for p from 0 to 10. At position 11, styleableSetLowerM6
     * reads 2130904008, while styleableSetT1 has other ids there.
     */
    public static final int[] styleableSetLowerM6 = {
            16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130904008 };
    public static final int[] styleableSetLowerN6 = {
            16842960, 2130903104, 2130903276, 2130903277, 2130903379, 2130903547,
            2130903700, 2130903744, 2130903852, 2130904009, 2130904011 };
    /**
     * styleableSetLowerO6 holds 2130903280 at position 0, and styleableSetY3 holds the same id at
     * position 1.
     */
    public static final int[] styleableSetLowerO6 = {2130903280, 2130903784, 2130903785, 2130903786, 2130903787};
    public static final int[] styleableSetLowerP6 = {16842752, 16842970, 2130903731, 2130903734, 2130903958};
    public static final int[] styleableSetLowerQ6 = {16842964, 2130903114, 2130903115};
    /**
     * styleableSetLowerR6 holds only 16842948, the id that opens styleableSetLowerC1,
     * styleableSetLowerD1, styleableSetLowerF1, styleableSetY1 and styleableSetLowerV3.
     */
    public static final int[] styleableSetLowerR6 = {16842948};
    /**
     * styleableSetLowerS6 holds three smaller ids, and 16842960 at its position 0 also opens
     * styleableSetLowerI, styleableSetY3 and styleableSetLowerN6.
     */
    public static final int[] styleableSetLowerS6 = {16842960, 16842994, 16842995};
}
