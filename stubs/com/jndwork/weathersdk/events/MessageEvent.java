// Stands in for the weather SDK's message event posted on EventBus.
package com.jndwork.weathersdk.events;

public class MessageEvent {
    private final EventType type;

    public MessageEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
