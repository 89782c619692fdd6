/*
 * Checks the token layout that AESUtil.encode produces and that decode reverses it, including for
 * a fixed token.
 */
package cn.brivenor.aes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AESUtilTest {

    @Test
    void encodeSetsLengthAndPasswordInsideHexAndDecodesBack() {
        String text = "你好, world";
        String token = AESUtil.encode(text);
        // The fifth character is read as a one-digit password length.
        int length = token.charAt(4) - '0';
        assertTrue(length == 4 || length == 6 || length == 8, token);
        assertTrue(token.substring(5, 5 + length).matches("[A-Za-z0-9]+"), token);
        // The first four characters and the tail after the password must be lower-case hex.
        assertTrue((token.substring(0, 4) + token.substring(5 + length)).matches("[0-9a-f]+"), token);
        assertEquals(text, AESUtil.decode(token));
        // Encoding must not be deterministic.
        assertNotEquals(token, AESUtil.encode(text));
    }

    @Test
    void decodeReadsTokenMadeElsewhere() {
        // This is the hex from PasswordAesCipherTest with length digit 4 and password abcd
        // inserted after its first four characters.
        assertEquals("hello", AESUtil.decode("70234abcd9e1d6bb3740a5708123b8cc84943"));
    }
}
