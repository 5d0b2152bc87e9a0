package com.talvalix.djxxsingsong.bean;

/** Response type of a callback that nothing starts; no member is read. */
public class WeatherDay {
}
