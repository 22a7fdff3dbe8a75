package app.preload;

import java.util.List;

import app.device.AppContext;

/**
 * 本地应用相关信息的默认实现，包括
 * 1. 渠道
 * 2. 版本号
 */
public abstract class BaseChannelInfo implements ChannelInfo {

    /**
     * 渠道
     */
    @Override
    public String getChannel() {
        return AppContext.channel();
    }

    /**
     * 应用版本号
     */
    @Override
    public final int getVersionCode() {
        return AppContext.versionCode();
    }

    /**
     * 应用版本名称
     */
    @Override
    public final String getVersionName() {
        return AppContext.versionName();
    }

    @Override
    public String getAppId() {
        return AppContext.appId();
    }

    @Override
    public String getExtraInfo(){
        return "";
    }

    @Override
    public final boolean isEnabled() {
        return AppContext.enabled();
    }

    @Override
    public List<String> getTags() {
        return AppContext.tags();
    }

    @Override
    public String getUserId() {
        return AppContext.userId();
    }
}
