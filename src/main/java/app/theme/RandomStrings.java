/*
 * Builds random strings of a given length from character codes drawn in a range, or used as
 * indexes into a supplied array, optionally keeping only letters and/or digits. Every overload
 * funnels into the seven-argument method with the shared Random.
 */
package app.theme;

import java.util.Random;

import app.strings.StringDecoder;

public class RandomStrings {
    public static final Random random = new Random();

    public static String randomString(int count) {
        return randomString(count, false, false);
    }

    public static String randomAlphanumeric(int count) {
        return randomString(count, true, true);
    }

    public static String randomString(int count, boolean letters, boolean numbers) {
        return randomString(count, 0, 0, letters, numbers);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers) {
        return randomString(count, start, end, letters, numbers, null, random);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers, char[] chars, Random source) {
        if (count == 0) {
            return "";
        }
        if (count < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("") + count + StringDecoder.decode(""));
        }
        // Start and end both zero mean no range was given. With a filter, nextInt(91) plus 32
        // gives codes 32 to 122. With no filter any non-negative int is drawn, and the cast to
        // char keeps its low 16 bits.
        if (start == 0 && end == 0) {
            end = 123;
            start = 32;
            if (!letters && !numbers) {
                start = 0;
                end = Integer.MAX_VALUE;
            }
        }
        char[] buffer = new char[count];
        int gap = end - start;
        // 从末尾向前填充，代理对字符成对写入
        while (true) {
            int index = count - 1;
            if (count == 0) {
                return new String(buffer);
            }
            int code = source.nextInt(gap) + start;
            char c = chars == null ? (char) code : chars[code];
            if ((letters && Character.isLetter(c)) || ((numbers && Character.isDigit(c)) || (!letters && !numbers))) {
                if (c < 56320 || c > 57343) {
                    // A high surrogate needs the slot after it. It is placed only when index is
                    // above 0, with a random low surrogate written at index first; at index 0 it
                    // is redrawn.
                    if (c >= 55296 && c <= 56191) {
                        if (index != 0) {
                            buffer[index] = (char) (source.nextInt(128) + 56320);
                            index--;
                            buffer[index] = c;
                            count = index;
                            continue;
                        }
                    } else if (c < 56192 || c > 56319) {
                        buffer[index] = c;
                        count = index;
                        continue;
                    }
                } else if (index != 0) {
                    buffer[index] = c;
                    count = index - 1;
                    buffer[count] = (char) (source.nextInt(128) + 55296);
                    continue;
                }
            }
            // 字符不可用，重新生成当前位置
            count = index + 1;
        }
    }
}
