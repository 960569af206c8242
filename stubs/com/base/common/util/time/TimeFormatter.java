// Stand-in for the common base library's TimeFormatter (no registry serves it): formats seconds as hours, minutes, seconds.
package com.base.common.util.time;

import java.util.Locale;

public class TimeFormatter {
    public static String formatDuration(int seconds, String format) {
        return String.format(Locale.US, format, seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
