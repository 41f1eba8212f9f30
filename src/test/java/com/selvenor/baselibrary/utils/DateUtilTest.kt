/*
 * Pins the text the DateUtil helpers produce: audio durations, a running recording count, a time
 * balance written in words, and a fourteen-digit timestamp used as a recording name.
 */
package com.selvenor.baselibrary.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilTest {

    @Test
    fun audioDurationsShowHoursOnlyFromOneHour() {
        assertEquals("00:00", DateUtil.getDuration(0))
        assertEquals("01:05", DateUtil.getDuration(65))
        // 3599 s is the largest value still shown as minutes and seconds only.
        assertEquals("59:59", DateUtil.getDuration(3599))
        // 3725 s is 1 h, 2 min and 5 s, so from one hour on an hours field is added in front.
        assertEquals("01:02:05", DateUtil.getDuration(3725))
    }

    @Test
    fun recordingCountStartsAtZeroBeforeTheFirstTick() {
        // RecordActivity shows the count for -1 before its ticker first adds one.
        assertEquals("00:00:00", DateUtil.getTimeCount(-1))
        assertEquals("00:00:00", DateUtil.getTimeCount(0))
        assertEquals("01:01:01", DateUtil.getTimeCount(3661))
    }

    @Test
    fun timeBalanceInWordsAcceptsNumbersAndText() {
        assertEquals("1小时5分钟", DateUtil.cal(3930))
        assertEquals("2小时", DateUtil.cal(7200L))
        assertEquals("1分钟30秒", DateUtil.cal("90"))
        // A null text is accepted and counts as zero seconds.
        assertEquals("0秒", DateUtil.cal(null as String?))
    }

    @Test
    fun recordingNameIsAFileSafeTimestamp() {
        assertTrue(DateUtil.getCurrentDateYMDHMS().matches(Regex("\\d{14}")))
    }
}
