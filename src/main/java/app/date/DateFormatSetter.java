package app.date;

import java.text.SimpleDateFormat;

/**
 * Sets the date format of a DateFormatHolder.
 */
public abstract class DateFormatSetter {
    /**
     * Sets the date format of the target.
     *
     * @param target     the object receiving the format
     * @param dateFormat format to set
     */
    public static void setDateFormat(DateFormatHolder target, SimpleDateFormat dateFormat) {
        // Stores the same instance, not a copy; SimpleDateFormat is not thread-safe.
        target.dateFormat = dateFormat;
    }
}
