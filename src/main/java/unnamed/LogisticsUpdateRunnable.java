/*
 * Runs on the logistics view's handler with the fetched result. On success it walks the entries in
 * order and gives each one a dateLabel. The first entry of each day gets the month-day part of its
 * time, later entries on the same day get an empty string, and the today or yesterday string
 * replaces the label where it applies. The last seen day is kept in the view's lastYear, lastMonth
 * and lastDay fields. It then hands the entries to the adapter and shows the days and hours since
 * the last entry; on failure it posts LogisticsEmptyRunnable.
 */
package unnamed;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticsUpdateRunnable
        implements Runnable
{

    final LogisticsLoadTask task;
    final LogisticsResult result;

    LogisticsUpdateRunnable(LogisticsLoadTask logisticsloadtask, LogisticsResult logisticsresult)
    {
        task = logisticsloadtask;
        result = logisticsresult;
        
    }

    public final void run()
    {
        if(result.status.success)
        {
            for(int i = 0; i < result.data.entries.size(); i++)
                try
                {
                    LogisticsEntry logisticsentry = (LogisticsEntry)result.data.entries.get(i);
                    // The view's date format must match the entry time. An entry that fails to
                    // parse is skipped by the catch below and keeps whatever dateLabel it had.
                    Date date = WeShopLogisticView.getDateFormat(task.listener.view).parse(logisticsentry.time);
                    if(i == 0)
                    {
                        // The first entry always starts a day, so its day is recorded and it
                        // always gets a label. The today and yesterday checks are in the else
                        // branch only, so this entry keeps the month-day form.
                        WeShopLogisticView.setLastYear(task.listener.view, date.getYear());
                        WeShopLogisticView.setLastMonth(task.listener.view, date.getMonth());
                        WeShopLogisticView.setLastDay(task.listener.view, date.getDate());
                        // Takes the text between the first '-' and the first space, which for a
                        // year-month-day hour:minute:second time is the month-day part.
                        logisticsentry.dateLabel = logisticsentry.time.substring(logisticsentry.time.indexOf("-") + 1, logisticsentry.time.indexOf(" "));
                    } else
                    {
                        // Only the first entry of each day gets a date label.
                        if(WeShopLogisticView.getLastYear(task.listener.view) == date.getYear() && WeShopLogisticView.getLastMonth(task.listener.view) == date.getMonth() && WeShopLogisticView.getLastDay(task.listener.view) == date.getDate())
                        {
                            logisticsentry.dateLabel = "";
                        } else
                        {
                            // The day differs from the last recorded one, so it becomes the new
                            // recorded day and the entry is labelled.
                            WeShopLogisticView.setLastYear(task.listener.view, date.getYear());
                            WeShopLogisticView.setLastMonth(task.listener.view, date.getMonth());
                            WeShopLogisticView.setLastDay(task.listener.view, date.getDate());
                            logisticsentry.dateLabel = logisticsentry.time.substring(logisticsentry.time.indexOf("-") + 1, logisticsentry.time.indexOf(" "));
                        }
                        if(!logisticsentry.dateLabel.equals(""))
                        {
                            Date date1 = new Date();
                            // The entry's date is compared field by field with the device's
                            // current date.
                            if(date.getYear() == date1.getYear() && date.getMonth() == date1.getMonth() && date.getDate() == date1.getDate())
                                logisticsentry.dateLabel = WeShopLogisticView.getActivity(task.listener.view).getString(R.string.logistics_today);
                            // If the entry's date plus one day equals the current date, the entry
                            // is from yesterday, and this label overwrites the month-day form.
                            CalendarHelper calendarhelper = new CalendarHelper(date);
                            calendarhelper.addDays(1);
                            if(calendarhelper.getYear() == date1.getYear() && calendarhelper.getMonth() == date1.getMonth() && calendarhelper.getDay() == date1.getDate())
                                logisticsentry.dateLabel = WeShopLogisticView.getActivity(task.listener.view).getString(R.string.logistics_yesterday);
                        }
                    }
                }
                catch(ParseException parseexception)
                {
                    parseexception.printStackTrace();
                }

            // The adapter receives the same list object, now carrying the labels, and redraws.
            WeShopLogisticView.getAdapter(task.listener.view).setItems(result.data.entries);
            WeShopLogisticView.getAdapter(task.listener.view).notifyDataSetChanged();
            try
            {
                // The elapsed text is set only when there is at least one entry; with none it
                // keeps its previous value.
                if(result.data.entries.size() > 0)
                {
                    Date date2 = new Date();
                    // The last-day fields are overwritten with the current date here, so after the
                    // update they no longer hold the last entry's day.
                    WeShopLogisticView.setLastYear(task.listener.view, date2.getYear());
                    WeShopLogisticView.setLastMonth(task.listener.view, date2.getMonth());
                    WeShopLogisticView.setLastDay(task.listener.view, date2.getDate());
                    Date date3 = WeShopLogisticView.getDateFormat(task.listener.view).parse(((LogisticsEntry)result.data.entries.get(result.data.entries.size() - 1)).time);
                    // Whole days and remaining hours since the last entry.
                    long l = (date2.getTime() - date3.getTime()) / 1000L / 24L / 60L / 60L;
                    // Both values use integer division, so minutes are dropped. For a difference
                    // of 50 hours, l is 2 and l1 is 50 - 48 = 2.
                    long l1 = (date2.getTime() - date3.getTime()) / 1000L / 60L / 60L - l * 24L;
                    // In the string resource, '#' stands for the days and '*' for the hours.
                    WeShopLogisticView.getElapsedText(task.listener.view).setText(WeShopLogisticView.getActivity(task.listener.view).getString(R.string.logistics_elapsed).replace("#", String.valueOf(l)).replace("*", String.valueOf(l1)));
                }
            }
            catch(ParseException parseexception1)
            {
                parseexception1.printStackTrace();
            }
            return;
        } else
        {
            // This runnable is already running on the handler, and it posts one more runnable
            // there to show the failure message.
            WeShopLogisticView.getHandler(task.listener.view).post(new LogisticsEmptyRunnable(this));
            return;
        }
    }
}
