/*
 * Carries one EventSettings value through EventBus; subscribers compare its event field.
 */
package com.daldera.weatherradarmaps.models.eventbus;

public class MessageEventSettings {
    public final EventSettings event;

    public MessageEventSettings(EventSettings event) {
        this.event = event;
    }
}
