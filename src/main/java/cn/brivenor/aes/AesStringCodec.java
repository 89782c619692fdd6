package cn.brivenor.aes;

import cn.brivenor.RandomUtil;

public final class AesStringCodec {
    private static final Integer[] keyLengths = {4, 6, 8};

    // Encoded form: first 4 chars of ciphertext, one digit with the password length,
    // the password itself, then the rest of the ciphertext.
    public static String decode(String str) {
        String keyLengthChars = str.substring(4, 5);
        int length = Integer.parseInt(keyLengthChars);
        String password = str.substring(5, length + 5);
        String encryptedMessage = str.substring(0, 4) + str.substring(length + 5);
        return new PasswordAesCipher().decrypt(password, encryptedMessage);
    }

    public static String encode(String value) {
        int length = (Integer) RandomUtil.getRandomArray(keyLengths);
        String password = RandomUtil.getRandomString(length);
        String body = new PasswordAesCipher().encrypt(password, value.getBytes());
        return new StringBuilder(body).insert(4, length + password).toString();
    }
}
