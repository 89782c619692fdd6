/*
 * Round-trips each command-line argument through AESUtil, printing each token beside its decoded
 * text.
 */
import cn.brivenor.aes.AESUtil;

public class Example {
    public static void main(String[] args) {
        for (String text : args) {
            String token = AESUtil.encode(text);
            System.out.println(token + " -> " + AESUtil.decode(token));
        }
    }
}
