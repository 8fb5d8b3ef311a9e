/*
 * Static helpers for splitting file names, random lowercase tokens, sorting MIME types into
 * FileType groups, reading streams fully, and format checks on integers and mobile numbers; each
 * method is independent and keeps no state.
 */
package cn.syvatec.ias.basic.utils;

import cn.syvatec.ias.basic.domain.enums.FileType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

public class BaseUtils {
    /**
     * Splits at the last dot, so "a.tar.gz" gives ["a.tar", "gz"] and ".bashrc" gives ["",
     * "bashrc"]; a name with no dot gives the whole name and an empty extension.
     */
    public static String[] parseExtension(String fileName) {
        if (fileName.indexOf(".") > -1) {
            String[] array = new String[2];
            int dotIndex = fileName.lastIndexOf(".");
            array[0] = fileName.substring(0, dotIndex);
            array[1] = fileName.substring(dotIndex + 1);
            return array;
        } else {
            return new String[]{fileName, ""};
        }
    }

    public static String getRandomLower(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer sb = new StringBuffer();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            // The bound 36 matches the length of chars, so every index from 0 to 35 is valid; a
            // length of zero or less returns an empty string.
            int number = random.nextInt(36);
            sb.append(chars.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Checks run in order and the first match wins, so "video/ogg" becomes MUSIC because "ogg" is
     * tested before "video", and "application/vnd.ms-excel" becomes DOC.
     */
    public static FileType getFileType(String mime) {
        if (StringUtils.isEmpty(mime)) {
            return FileType.OTHER;
        }
        String lower = mime.toLowerCase();
        if (lower.contains("image")) {
            return FileType.PICTURE;
        } else if (lower.contains("audio") || lower.contains("ogg")) {
            return FileType.MUSIC;
        } else if (lower.contains("video")) {
            return FileType.VIDEO;
        } else if (lower.contains("text") || lower.contains("pdf") || lower.contains("powerpoint")
                || lower.contains("msword") || lower.contains("excel")
                || lower.contains("rtf") || lower.contains("sheet")
                || lower.contains("document") || lower.contains("ms-visio")) {
            return FileType.DOC;
        } else {
            return FileType.OTHER;
        }
    }

    /**
     * Accepts only positive whole numbers without a leading zero or sign: "12" matches, while "0",
     * "012" and "-5" do not.
     */
    public static boolean isInteger(String text) {
        String regExp = "^[1-9][0-9]*$";
        Pattern pattern = Pattern.compile(regExp);
        return pattern.matcher(text).matches();
    }

    /**
     * Reads in 4096-byte chunks until read returns -1; the input stream is left open for the
     * caller to close.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        try {
            return output.toByteArray();
        } finally {
            output.close();
        }
    }

    /**
     * Requires exactly 11 digits starting with 1, with the second digit taken from the bracketed
     * set.
     */
    public static boolean isMobile(String phone) {
        Pattern p = null;
        Matcher m = null;
        boolean isMatch = false;
        String regex = "^[1][3,4,5,7,8][0-9]{9}$"; // 验证手机号
        p = Pattern.compile(regex);
        m = p.matcher(phone);
        isMatch = m.matches();
        return isMatch;
    }


}
