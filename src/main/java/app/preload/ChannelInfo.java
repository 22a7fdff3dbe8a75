package app.preload;

import java.util.List;

/**
 * 用来获取渠道及应用相关信息
 */
public interface ChannelInfo {

    /**
     * 发布渠道
     */
    String getChannel();

    /**
     * 应用版本号
     */
    int getVersionCode();
    /**
     * 应用版本名称
     */
    String getVersionName();
    /**
     * 应用程序唯一标识
     */
    String getAppId();

    String getAppKey();

    /**
     * 预留扩展信息
     */
    String getExtraInfo();

    boolean isEnabled();
    /**
     * 设备唯一标识
     */
    String getDeviceId();
    /**
     * 标签列表
     */
    List<String> getTags();
    /**
     * 会话 id
     */
    String getSessionId();
    /**
     * 用户 id
     */
    String getUserId();


}
