package app.util;

import android.content.Context;

import app.device.AppContext;
import app.device.check.RolloutGate;
import app.device.check.SamplingBucket;

/**
 * 检查是否对敏感权限生效检查
 */
public class PermissionChecks {

    /**
     * 检测任务开关
     * @return true 为开启状态
     */
    public static boolean isWorkEnabled() {
        if (AppContext.workFlag())
            return true;
        return SamplingBucket.isInSample(AppContext.getContext(), 1);
    }

    /**
     * 检测消息通知栏开关
     * @param context 应用上下文对象
     * @return true 为开启状态
     */
    public static boolean isNotifyEnabled(Context context) {
        return RolloutGate.isInRollout(context, 1);
    }

    /**
     * 检测地理位置信息采集开关
     * @return true 为开启状态
     */
    public static boolean isLocationEnabled() {
        return SamplingBucket.isInSample(AppContext.getContext(), 10);
    }

    /**
     * 检测相机获取开关
     * @param context 应用上下文对象
     * @return true 为开启状态
     */
    public static boolean isCameraEnabled(Context context) {
        return RolloutGate.isInRollout(context, 1);
    }

    /**
     * 检测录音采集开关
     * @param context 应用上下文对象
     * @return true 为开启状态
     */
    public static boolean isMicEnabled(Context context) {
        return SamplingBucket.isInSample(context, 1);
    }

    /**
     * 检测媒体存储信息读取开关
     * @param context 应用上下文对象
     * @return true 为开启状态
     */
    public static boolean isStorageEnabled(Context context) {
        return RolloutGate.isInRollout(context, 1);
    }

    /**
     * 检测通讯录信息读取开关
     * @param context 应用上下文对象
     * @return true 为开启状态
     */
    public static boolean isContactsEnabled(Context context) {
        return SamplingBucket.isInSample(context, 1);
    }

}
