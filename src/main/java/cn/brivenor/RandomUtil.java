/*
 * Builds random picks and alphanumeric strings from one shared SecureRandom.
 */
package cn.brivenor;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random random = new SecureRandom();

    /**
     * An empty array throws, because nextInt needs a positive bound; otherwise each element is
     * equally likely.
     */
    public static Object getRandomArray(Object[] array) {
        return array[random.nextInt(array.length)];
    }

    // Letters and digits only: the password stands in plain view inside the hex token.
    public static String getRandomString(int length) {
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Draws uniformly from the 62 characters in CHARS; a length of zero gives an empty
            // string.
            stringBuilder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return stringBuilder.toString();
    }
}
