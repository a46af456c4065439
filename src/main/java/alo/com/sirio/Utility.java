package alo.com.sirio;

import alo.com.sirio.models.Globals;
import alo.com.sirio.models.Veicolo;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers shared by the search screens: date arithmetic, the vehicle spinner, the date and time
 * pickers and the detail dialog.
 */
public class Utility {

    /**
     * Reads the date with the pattern, adds amount to calendarField and writes it back with the
     * same pattern. Text that does not match the pattern gives null.
     */
    public static String addToDate(String date, String pattern, int calendarField, int amount) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ITALY);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return null;
        }
        calendar.add(calendarField, amount);
        return format.format(calendar.getTime());
    }

    /**
     * Lists the plates in the order of Globals.mParser.getVeicoliList(), so a spinner position is
     * also an index into that list.
     */
    public void fillTargheSpinner(Spinner spinner, Context context) {
        ArrayList<String> targhe = new ArrayList<>();
        for (Veicolo veicolo : Globals.mParser.getVeicoliList())
            targhe.add(veicolo.getTarga());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, targhe);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /* tapping the field opens a date picker that writes yyyy-MM-dd */
    public void getDatePicker(final EditText editText, final Context context) {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        editText.setText(String.format(Locale.ITALY, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /* tapping the field opens a 24-hour time picker that writes HH:mm */
    public void getTimePicker(final EditText editText, final Context context) {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        editText.setText(String.format(Locale.ITALY, "%02d:%02d", hourOfDay, minute));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /* dialogo con il titolo e una riga per elemento */
    public static void showDtlAlert(Context context, String title, ArrayList<String> lines) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(TextUtils.join("\n", lines));
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }
}
