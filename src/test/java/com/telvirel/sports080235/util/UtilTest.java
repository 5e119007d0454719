/*
 * Checks Util's conversion of feed times from UTC to the device's zone and locale, its Base64 key
 * handling, and how Preferences reads a decimal back. Each time test swaps the JVM default zone,
 * and where needed the locale, then restores them in finally so later tests run under the original
 * settings.
 */
package com.telvirel.sports080235.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telvirel.sports080235.Util.AllConstants;
import com.telvirel.sports080235.Util.Preferences;
import com.telvirel.sports080235.Util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Util and Preferences rules the screens rest on: feed times read as UTC and shown in the
 * device's zone, the key encoding, and decimals read back from preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void feedTimesAreUtcShownInTheLocalZone() {
        TimeZone saved = TimeZone.getDefault();
        // New York is UTC-5 in November, so 02:00 UTC on Nov 20 becomes 21:00 on Nov 19.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // the start time comes first, then the date
            assertEquals("Nov 19, 2014", Util.getDateStringtoLocal("02:00", "Nov 20,2014"));
            assertEquals("09:00 PM", Util.getTimeStringtoLocal("02:00", "Nov 20,2014"));
            // without a start time the date is read at 00:00 UTC; the time has no such pattern
            assertEquals("Nov 19, 2014", Util.getDateStringtoLocal("", "Nov 20,2014"));
            assertEquals("", Util.getTimeStringtoLocal("", "Nov 20,2014"));
            // A start time that can't be parsed gives an empty string rather than an exception.
            assertEquals("", Util.getDateStringtoLocal("soon", "Nov 20,2014"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void feedTimesInEnglishAreReadOnADeviceInAnotherLanguage() {
        TimeZone saved = TimeZone.getDefault();
        Locale language = Locale.getDefault();
        // UTC means no shift, so only the language can change the output.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.GERMANY);
        try {
            // The input month stays English while the output uses German month names; the time
            // below is still expected with "PM".
            assertEquals("Mai 20, 2014", Util.getDateStringtoLocal("14:22", "May 20,2014"));
            assertEquals("Mai 20, 2014", Util.getDateStringtoLocal("", "May 20,2014"));
            assertEquals("02:22 PM", Util.getTimeStringtoLocal("14:22", "May 20,2014"));
        } finally {
            TimeZone.setDefault(saved);
            Locale.setDefault(language);
        }
    }

    @Test
    public void keysAreBase64() throws Exception {
        // The encoded key is expected to end in a newline.
        assertEquals(Base64.getEncoder().encodeToString(AllConstants.API_KEY.getBytes("UTF-8")) + "\n", Util.api_key());
        // A single character is too short to be valid Base64, so the expected result is empty.
        assertEquals("", Util.decode_key("A"));
    }

    @Test
    public void decimalFallsBackToItsDefault() {
        Context c = RuntimeEnvironment.getApplication();
        Preferences.save(c, "amount", new BigDecimal("12.50"));
        // BigDecimal.equals compares scale too, so the stored "12.50" must come back as 12.50, not
        // 12.5.
        assertEquals(new BigDecimal("12.50"), Preferences.loadBigDeciaml(c, "amount", "0"));
        // A non-numeric value under the same key makes the load fall back to the default it is
        // given.
        Preferences.save(c, "amount", "abc");
        assertEquals(new BigDecimal("2.5"), Preferences.loadBigDeciaml(c, "amount", "2.5"));
    }
}
