// Stands in for the weather SDK's message event kinds.
package com.jndwork.weathersdk.events;

public enum EventType {
    SHOW_ICON_WARNING, HIDE_ICON_WARNING
}
