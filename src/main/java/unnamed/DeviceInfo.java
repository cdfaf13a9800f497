package unnamed;

/**
 * 设备信息接口。
 */
public interface DeviceInfo {

    /**
     * @return 运营商/SIM卡编号
     */
    String getSubscriberId();

    /**
     * 获取AndroidId信息
     *
     * @return String Android设备ID
     */
    String getAndroidId();

    /**
     * 是否处于后台运行
     *
     * @return 后台运行时为true
     */
    boolean isBackgroundRunning();
}
