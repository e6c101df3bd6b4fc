/*
 * Process-wide event dispatcher. A single instance is built lazily through a holder class, picks
 * its listener from the service locator, and forwards each event name and info string pair to that
 * listener.
 */
package app.events;

import java.util.Iterator;

import app.service.ServiceLocator;

/**
 * 分发事件公共工具类
 * 使用方式 EventBus.getInstance().postEvent(event: String, value: String);
 */
public class EventBus {

    // 通过服务发现取到的监听器，有多个时保留最后一个
    public EventListener2 listener;

    public static final class EventBusHolder {
        public static EventBus instance;

        static {
            // Runs when EventBusHolder is first initialized, so the constructor and its service
            // lookup happen on first use, not at app start.
            instance = new EventBus();
        }

        public static EventBus getInstance() {
            return instance;
        }
    }

    public EventBus() {
        Iterator iterator = ServiceLocator.getServices(EventListener2.class).iterator();

        while (iterator.hasNext()) {
            EventListener2 l = (EventListener2) iterator.next();
            this.listener = l;
        }

    }

    public static EventBus getInstance() {
        return EventBusHolder.getInstance();
    }

    public void postEvent(String event, String info) {
        // With no listener found, the event is dropped without any error.
        if (listener != null) {
            listener.onEvent(event, info);
        }
    }
}
