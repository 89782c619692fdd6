/*
 * Encrypts and decrypts text under a password-derived AES key, returning the ciphertext as hex.
 * Each public call first runs deriveKey, which turns the password into a 256-bit key with
 * PBKDF2-HMAC-SHA1 over 10000 iterations and stores the key and IV in instance fields. The cipher
 * helpers then read those fields. Because this key state is rewritten on every call, overlapping
 * calls on one instance can interfere with each other.
 */
package cn.brivenor.aes;

import cn.brivenor.aes.codec.HexCodec;
import cn.brivenor.aes.codec.HexEncoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PasswordAesCipher {
    private char[] password;
    private byte[] salt;
    /**
     * Replaced on each call with a non-empty password. Otherwise it keeps its current value, which
     * is either the constructor default or the spec from the previous call on this instance.
     */
    private PBEKeySpec pbeKeySpec;
    private SecretKey secretKey = null;
    private SecretKeySpec aesKey = null;
    private byte[] ivBytes;
    private IvParameterSpec ivSpec;

    public PasswordAesCipher() {
        // placeholder default password and salt
        this.password = new char[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
        this.salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // A 256-bit key length yields a 32-byte key, so the cipher runs as AES-256.
        this.pbeKeySpec = new PBEKeySpec(this.password, this.salt, 10000, 256);
        // These 16 bytes match the AES block size that CBC needs for its IV. Every call on every
        // instance uses this same IV.
        this.ivBytes = new byte[]{10, 1, 11, 5, 4, 15, 7, 9, 23, 3, 1, 6, 8, 12, 13, 91};
    }

    private void deriveKey(String password) {
        try {
            // A null or empty password skips the rebuild and reuses whatever spec the field
            // already holds.
            if (password != null && !password.isEmpty()) {
                this.pbeKeySpec = new PBEKeySpec(password.toCharArray(), this.salt, 10000, 256);
            }

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // Failures here are only printed, so execution continues to the lines below.
            this.secretKey = factory.generateSecret(this.pbeKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }

        byte[] encoded = this.secretKey.getEncoded();
        this.aesKey = new SecretKeySpec(encoded, "AES");
        this.ivSpec = new IvParameterSpec(this.ivBytes);
    }

    public final String encrypt(String password, byte[] encryptMessageBytes) {
        this.deriveKey(password);
        // encryptBytes returns null on any cipher failure, and encrypt then returns null.
        byte[] encryptedBytes = encryptBytes("AES/CBC/PKCS5Padding", this.aesKey, this.ivSpec, encryptMessageBytes);
        if (encryptedBytes != null) {
            return HexEncoder.toHex(encryptedBytes);
        }
        return null;
    }

    public final String decrypt(String password, String hex) {
        this.deriveKey(password);
        // Turns the hex from encrypt back into the raw ciphertext bytes.
        byte[] hexBytes = HexCodec.toBytes(hex);
        byte[] decryptedData = decryptBytes("AES/CBC/PKCS5Padding", this.aesKey, this.ivSpec, hexBytes);
        if (decryptedData == null) {
            return null;
        }
        // Decodes with the platform default charset, the same one String.getBytes() uses on the
        // encode side.
        return new String(decryptedData);
    }

    private static byte[] encryptBytes(String algorithm, SecretKey key, IvParameterSpec IVKey, byte[] rawtext) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key, IVKey);
            // PKCS5 padding rounds up to a whole 16-byte block. For example, 5 bytes become 16,
            // and 16 bytes become 32.
            byte[] encrypted = cipher.doFinal(rawtext);
            return encrypted;
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidAlgorithmParameterException
                | InvalidKeyException
                | BadPaddingException
                | IllegalBlockSizeException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static byte[] decryptBytes(String algorithm, SecretKey key, IvParameterSpec IVKey, byte[] encodedCipherText) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key, IVKey);
            // Padding is checked and stripped here. A wrong password or a damaged message usually
            // fails that check, and the method returns null.
            byte[] decrypted = cipher.doFinal(encodedCipherText);
            return decrypted;
        } catch (NoSuchAlgorithmException
                | BadPaddingException
                | IllegalBlockSizeException
                | InvalidAlgorithmParameterException
                | InvalidKeyException
                | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
