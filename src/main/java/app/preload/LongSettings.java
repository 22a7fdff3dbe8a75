package app.preload;

public class LongSettings {

    public static long readLong(int key){
        return SettingKey.getLongValue(key);
    }

    public static long readSettingValue(SettingKey key){
        try {
            readLong(key.ordinal());
        }catch (Exception ignored){
            //ignore
        }
        return key.getValue();
    }
}
