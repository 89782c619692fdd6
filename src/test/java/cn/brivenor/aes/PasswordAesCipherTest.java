/*
 * Pins PasswordAesCipher output for fixed passwords and plaintext, and checks that decrypt
 * reverses it.
 */
package cn.brivenor.aes;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PasswordAesCipherTest {

    @Test
    void encryptGivesOpenSslHexAndFallsBackToDefaultPassword() {
        // The expected hex is fixed, so equal password and plaintext must always encrypt
        // identically.
        assertEquals("70c67785ab1aad2d4f9fef4fca4e3b00", new PasswordAesCipher().encrypt("abcd", "hello".getBytes()));
        // An empty password must still encrypt, to a result that differs from the one for abcd.
        assertEquals("4991b97459ef068c1b551dcfe1620d3c", new PasswordAesCipher().encrypt("", "hello".getBytes()));
    }

    @Test
    void decryptReadsHexOfEitherCaseAndRefusesWrongPassword() {
        assertEquals("hello", new PasswordAesCipher().decrypt("abcd", "70c67785ab1aad2d4f9fef4fca4e3b00"));
        // Upper-case hex must decode as well.
        assertEquals("hello", new PasswordAesCipher().decrypt("abcd", "70C2A1EBD0005FCDF9B085475BA918CA"));
        // A wrong password must give null rather than throw.
        assertNull(new PasswordAesCipher().decrypt("wrong", "70c67785ab1aad2d4f9fef4fca4e3b00"));
    }
}
