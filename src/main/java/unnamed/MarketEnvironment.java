/*
 * A process-wide environment flag, ONLINE by default; isTestEnv is true for PRE_SANDBOX or SANDBOX
 * and false for ONLINE.
 */
package unnamed;

public abstract class MarketEnvironment {

    /**
     * Public and mutable; every check reads its current value.
     */
    public static Environment2 environment = Environment2.ONLINE;

    /**
     * 沙盒环境
     */
    public static boolean isSandbox() {
        return environment == Environment2.SANDBOX;
    }

    /**
     * 预发布沙盒环境
     */
    public static boolean isPreSandbox() {
        return environment == Environment2.PRE_SANDBOX;
    }

    /**
     * 测试环境(pre/sandbox)
     */
    public static boolean isTestEnv() {
        return isPreSandbox() || isSandbox();
    }

    public enum Environment2 {
        ONLINE,
        PRE_SANDBOX,
        SANDBOX,
    }
}
