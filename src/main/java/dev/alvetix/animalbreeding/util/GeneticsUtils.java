/*
 * Picks a child's colour value from the two parents' values. Equal parents pass theirs on, two
 * fixed pairs give fixed results, and anything else is a coin flip between the parents.
 */
package dev.alvetix.animalbreeding.util;

import java.util.Random;

public class GeneticsUtils {

    public static int getBabyColor(Random rand, int parentColor1, int parentColor2) {
        if (parentColor1 == parentColor2) {
            return parentColor1;
        }


        // Logic: Mixing specific colors
        // 14 = Red, 4 = Yellow -> Orange (1)
        if (matches(parentColor1, parentColor2, 14, 4)) return 1;

        // 11 = Blue, 13 = Green -> Cyan (9)
        if (matches(parentColor1, parentColor2, 11, 13)) return 9;

        return rand.nextBoolean() ? parentColor1 : parentColor2;
    }

    private static boolean matches(int c1, int c2, int t1, int t2) {
        // Order does not matter, so parents 4 and 14 give 1 just as 14 and 4 do.
        return (c1 == t1 && c2 == t2) || (c1 == t2 && c2 == t1);
    }
}
