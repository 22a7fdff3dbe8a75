/*
 * Reads system properties in two ways. One runs a command with the key appended and keeps the
 * first output line. The other loads a properties file under the system root directory once, into
 * a singleton created on first use. getPropertyOrDefault prefers the command output, then the
 * file, then the default.
 */
package app.device.check;

import android.os.Environment;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 实现过程：读取默认 properties 配置文件内容，如果使用shell获取属性值为空时，
 * 还可以使用 properties 中相同 key 的值。
 */
public class SystemPropertyReader {
    public static SystemPropertyReader instance;

    public final Properties properties = new Properties();

    /**
     * A missing or unreadable file leaves properties empty, so getProperty then returns null for
     * every key.
     */
    public SystemPropertyReader() {
        InputStream is = null;
        try {
            is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
            properties.load(is);
        } catch (Exception e) {
            // 忽略...不处理
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // 忽略...不处理
                }
            }
        }
    }

    /**
     * Double-checked creation: the file is read on the first call only, and later calls reuse the
     * loaded Properties.
     */
    public static SystemPropertyReader getInstance() {
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        return instance;
    }

    public static String readCommandOutput(String key) {
        String result = null;
        BufferedReader inputReader = null;
        try {
            // The key is appended straight to the command string. Only the first line of output is
            // kept, and any failure leaves result null.
            final Process proc = Runtime.getRuntime().exec(StringDecoder.decode("") + key);
            inputReader = new BufferedReader(new InputStreamReader(proc.getInputStream()), 1024);
            String line = inputReader.readLine();
            if (line != null) {
                result = line;
            }
        } catch (Exception e) {
            // 忽略...不处理
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    // 忽略...不处理
                }
            }
        }
        return result;
    }

    public String getProperty(String key) {
        // Reads only the file snapshot and does not run the command.
        return properties.getProperty(key);
    }


    public String getPropertyOrDefault(String key, String defValue) {
        String out = readCommandOutput(key);
        // Null or empty command output falls back to the file value and then to defValue. For
        // example, no output and no file entry returns defValue.
        return TextUtils.isEmpty(out) ? properties.getProperty(key, defValue) : out;
    }
}
