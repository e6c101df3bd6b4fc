/*
 * Public retry settings defaulting to a limit of 10 and mode 1, read back through getters.
 */
package app.transfer;

/**
 * 重试配置类
 */
public class RetryConfig {

    /**
     * 最大重试次数
     */
    public int retryLimit = 10;
    /**
     * 重试模式
     */
    public int mode = 1;

    public int getMode() {
        return mode;
    }

    public int getRetryLimit() {
        return retryLimit;
    }
}
