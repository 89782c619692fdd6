package cn.brivenor.aes.codec;

public final class HexCodec {

    // Inverse of HexEncoder.toHex: two hex digits (either case) per byte.
    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
