package com.welnoto.dtcollegestu.weight.verificationcode;

import java.util.Random;

/**
 * Makes the digits of an image code.
 */
public class CodeGenerator {

    private static final int LENGTH = 4;
    private static final Random RANDOM = new Random();

    /** Four random digits, each 0-9. */
    public static int[] generate() {
        int[] digits = new int[LENGTH];
        for (int i = 0; i < LENGTH; i++) {
            digits[i] = RANDOM.nextInt(10);
        }
        return digits;
    }
}
