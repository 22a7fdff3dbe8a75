package app.util;

import android.os.Bundle;

import java.util.ArrayList;

import app.bundle2.BundleChecker;
import app.strings.StringDecoder;

/**
 * 用于校验bundle的内容
 **/
public class BundleUtils {
    // 预先解码所用的字符串
    static {
        StringDecoder.decode("NQQ=");
        StringDecoder.decode("NQw=");
        StringDecoder.decode("NQo=");
        StringDecoder.decode("NRs=");
        StringDecoder.decode("NRsU");
    }

    public static void report(int code, String data){
    }

    /**
     * 解析bundle，对其中的参数进行检查并且安全赋值
     * @param safeBundle
     * @param bundle
     */
    public static void copyBundle(Bundle safeBundle, Bundle bundle){
        for(String key : bundle.keySet()){
            BundleChecker.checkParam(key, bundle.get(key), safeBundle, bundle);
        }
    }

    public static boolean isBoolean(Object value){
        return value instanceof Boolean;
    }

    public static boolean isDecimal(Object value){
        return value instanceof Double || value instanceof Float;
    }

    public static boolean isArrayList(Object value){
        return value instanceof ArrayList;
    }

    public static boolean isIntegral(Object value){
        return value instanceof Integer || value instanceof Long;
    }

    public static boolean isString(Object value){
        return value instanceof String;
    }
}
