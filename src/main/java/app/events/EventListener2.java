package app.events;

import app.annotation.KeepAnnotation;

/**
 * 接收 EventBus 分发事件的监听器
 */
@KeepAnnotation
public interface EventListener2 {
    /**
     * @param event 事件类型
     * @param info  事件附带信息
     */
    void onEvent(String event, String info);
}
