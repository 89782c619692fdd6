package cn.brivenor.aes.codec;

public final class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    // Two lower-case hex digits per byte, high nibble first.
    public static String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            stringBuilder.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return stringBuilder.toString();
    }
}
