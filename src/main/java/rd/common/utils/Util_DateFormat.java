/*
 * Formats dates as text in two fixed patterns and parses text back to epoch milliseconds. The
 * China locale supplies the symbols and the default time zone supplies the clock time.
 */
package rd.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. A new SimpleDateFormat is made per call, because SimpleDateFormat is not
 * thread safe and these are called from the UI and upload threads.
 */
public class Util_DateFormat {
    private static Util_DateFormat mInstance;

    public static Util_DateFormat getInstance() {
        if (mInstance == null) {
            mInstance = new Util_DateFormat();
        }
        return mInstance;
    }

    /**
     * 例如 2019-05-03 14:07:09（24 小时制）
     */
    public String dateFormat1(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * 例如 2019-05-03
     */
    public String dateFormat3(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Parses time with pattern in the default time zone and returns milliseconds since 1970. Gives
     * 0 when time is null or does not parse.
     */
    public static long stringToLong(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            // Example: "2019-05-03" with "yyyy-MM-dd" gives midnight of that day in the device's
            // time zone; text after a full match is ignored by parse, while text that does not
            // match from its start gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
