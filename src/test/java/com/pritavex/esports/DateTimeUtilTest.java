/*
 * Checks DateTimeUtil's parsing and printing against GregorianCalendar values built in the
 * device's default zone.
 */
package com.pritavex.esports;

import com.pritavex.esports.utils.DateTimeUtil;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class DateTimeUtilTest {

    @Test
    public void daysParseAndPrintAsYearMonthDayInTheLocalZone() throws ParseException {
        Calendar day = new GregorianCalendar(2027, Calendar.MARCH, 5);
        // The expected value is local midnight of that day, as parseStringToDate returns it.
        assertEquals(day.getTime(), DateTimeUtil.parseStringToDate("2027-03-05"));
        // A dotted day-first form does not fit yyyy-MM-dd and must throw.
        assertThrows(ParseException.class, () -> DateTimeUtil.parseStringToDate("05.03.2027"));
        assertEquals("星期五", DateTimeUtil.getEEEE("2027-03-05"));
        assertEquals("星期日", DateTimeUtil.getEEEE("2027-03-07"));
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        // The expected week-ago day is computed the same way, a week back from now.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(weekAgo.getTime()), DateTimeUtil.getOldDate(7));
    }

    @Test
    public void unixSecondsPrintAsLocalMinutes() {
        // The 59 seconds are dropped, since the printed form stops at minutes.
        long seconds = new GregorianCalendar(2027, Calendar.MARCH, 5, 9, 7, 59).getTimeInMillis() / 1000;
        assertEquals("2027-03-05 09:07", DateTimeUtil.getStrTime(String.valueOf(seconds)));
    }
}
