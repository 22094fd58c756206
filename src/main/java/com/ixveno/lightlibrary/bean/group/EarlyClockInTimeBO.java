package com.ixveno.lightlibrary.bean.group;

/**
 * A clock-in rule value, shaped like every ClockInTimeBO.
 */
public class EarlyClockInTimeBO extends ClockInTimeBO {
}
