// Replacement for liuli's TimeSelector (org.feezu.liuli.timeselector, not served by any registry
// here): only what the app calls. show() opens a dialog with a date picker (and, in YMDHM mode, a
// time picker) limited to the start..end range given as "yyyy-MM-dd HH:mm"; 确定 hands the chosen
// time back to the ResultHandler in that format.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public enum MODE {
        YMD, YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        SimpleDateFormat f = new SimpleDateFormat(FORMAT, Locale.US);
        try {
            startCalendar.setTime(f.parse(startDate));
            endCalendar.setTime(f.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The platform pickers here have no wheel looping to switch. */
    public void setIsLoop(boolean isLoop) {
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        if (!startCalendar.before(endCalendar)) {
            Toast.makeText(context, "start>end", Toast.LENGTH_SHORT).show();
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(startCalendar.getTimeInMillis());
        datePicker.setMaxDate(endCalendar.getTimeInMillis());
        datePicker.updateDate(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        final TimePicker timePicker = mode == MODE.YMDHM ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(startCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(startCalendar.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar selected = (Calendar) startCalendar.clone();
                        selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            selected.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            selected.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        if (selected.before(startCalendar)) {
                            selected = startCalendar;
                        } else if (selected.after(endCalendar)) {
                            selected = endCalendar;
                        }
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.US).format(selected.getTime()));
                    }
                })
                .show();
    }
}
