package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Date arithmetic with java.util.Date's conventions: year since 1900, month from 0, day of the month. */
public class CalendarHelper {
    private final Calendar calendar = Calendar.getInstance();

    public CalendarHelper(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
