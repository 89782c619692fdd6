package cn.brivenor.aes;

/**
 * AES字符串工具类
 */
public class AESUtil {


    /**
     * AES 解码
     *
     * @param str 解码信息
     * @return 原始信息
     */
    public static String decode(String str) {
        return AesStringCodec.decode(str);
    }


    /**
     * AES编码
     *
     * @param value 编码信息
     * @return 编码之后信息
     */
    public static String encode(String value) {
        return AesStringCodec.encode(value);
    }
}
