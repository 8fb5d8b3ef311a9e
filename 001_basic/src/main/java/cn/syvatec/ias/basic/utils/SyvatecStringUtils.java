/*
 * Extends Spring's StringUtils with a helper that strips all spaces and a SecureRandom generator
 * for mixed digit and letter strings.
 */
package cn.syvatec.ias.basic.utils;

import java.security.SecureRandom;
import java.util.Random;

import org.springframework.lang.Nullable;
import org.springframework.util.StringUtils;

/**
 * StringUtils
 */
public class SyvatecStringUtils extends StringUtils {

    /**
     * 去除所有空格
     *
     * @param text 文本值
     * @return 处理后的结果
     */
    public static String trimAll(@Nullable String text) {
        // Removes only the ASCII space character; tabs and line breaks stay.
        return text == null ? null : text.replaceAll(" ", "");
    }


    /**
     * 生成字母、数字混合序列
     *
     * @param length 序列长度
     * @return 生成的序列
     */
    public static String random(int length) {
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        if (null != random) {
            int data = 0;
            for (int i = 0; i < length; i++) {
                // Each position first picks one of three groups with equal chance, so digits make
                // up about a third of the output rather than 10 out of 62.
                int index = random.nextInt(3);
                switch (index) {
                    case 0:
                        data = random.nextInt(10);
                        sb.append(data);
                        break;
                    case 1:
                        // 65 is 'A' and 97 is 'a' in ASCII, so adding 0 to 25 gives one uppercase
                        // or lowercase letter.
                        data = random.nextInt(26) + 65;
                        sb.append((char) data);
                        break;
                    case 2:
                        data = random.nextInt(26) + 97;
                        sb.append((char) data);
                        break;
                    default:
                        break;
                }
            }
        }
        return sb.toString();
    }
}
