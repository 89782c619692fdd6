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
        PasswordAesCipher cipher;
        return (cipher = new PasswordAesCipher()).decrypt(password, encryptedMessage);
    }

    public static String encode(String value) {
        int length = (Integer) RandomUtil.getRandomArray(keyLengths);
        String[] tmpHead = new String[]{length + "", RandomUtil.getRandomString(length)};
        PasswordAesCipher cipher;
        String body = (cipher = new PasswordAesCipher()).encrypt(tmpHead[1], value.getBytes());
        StringBuilder stringBuilder;
        (stringBuilder = new StringBuilder(body)).insert(4, tmpHead[0] + tmpHead[1]);
        body = stringBuilder.toString();
        return body;
    }
}
