/*
 * Checks that WM_DailyWeatherReport turns an API time of the form yyyy-MM-dd HH:mm:ss into
 * day-month-year with a 12-hour clock.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WM_DailyWeatherReportTest {

    @Test
    public void dateStringIsTheApiTimeInTheFormTheScreensParse() {
        assertEquals("05-03-2018 02:00 PM", report("2018-03-05 14:00:00").getDateString());
        // Hour 00 comes out as 12:00 AM, not 00:00.
        assertEquals("06-03-2018 12:00 AM", report("2018-03-06 00:00:00").getDateString());
    }

    private static WM_DailyWeatherReport report(String dtTxt) {
        return new WM_DailyWeatherReport("Naypyitaw", 30, 31, 29, "Clear", "MM", dtTxt);
    }
}
