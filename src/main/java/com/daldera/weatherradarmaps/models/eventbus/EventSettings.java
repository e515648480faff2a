/*
 * Posted on EventBus: the first on a repeated tab tap, the second by drawer toggles.
 */
package com.daldera.weatherradarmaps.models.eventbus;

public enum EventSettings {
    SCROLL_TAB_NOW_TO_TOP, SETTINGS_CHANGED
}
