/*
 * Lets the user change display units in a dialog. Current values from AppSettings are loaded into
 * three radio groups and a checkbox when the view is built, and only the save button writes them
 * back. After saving, a SETTINGS_CHANGED event goes out on the default EventBus so subscribers can
 * redraw with the new units.
 */
package com.daldera.weatherradarmaps.ui.home.navigation.unitsetting;

import android.os.Bundle;
import android.support.v4.app.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;

/** Temperature unit, 12/24 h, date pattern (each row's text is the pattern) and wide layout. */
public class UnitSettingsDialogFragment extends h {

    public static UnitSettingsDialogFragment newInstance() {
        return new UnitSettingsDialogFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unit_settings, container, false);
        AppSettings settings = AppSettings.getInstance();
        RadioGroup temperature = view.findViewById(R.id.rg_temperature);
        RadioGroup time = view.findViewById(R.id.rg_time);
        RadioGroup date = view.findViewById(R.id.rg_date);
        CheckBox wide = view.findViewById(R.id.cb_wide_layout);
        temperature.check(settings.isFahrenheit() ? R.id.rb_fahrenheit : R.id.rb_celsius);
        time.check(settings.is12HourFormat() ? R.id.rb_12h : R.id.rb_24h);
        // MM/dd/yyyy is the pattern assumed when none is stored. The row whose label text equals
        // the pattern gets checked, so row labels must be the exact pattern strings; if none
        // matches, no date row starts checked.
        String pattern = settings.getDatePattern("MM/dd/yyyy");
        for (int k = 0; k < date.getChildCount(); k++) {
            RadioButton row = (RadioButton) date.getChildAt(k);
            row.setChecked(pattern.equals(row.getText().toString()));
        }
        wide.setChecked(settings.isWideLayout());

        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Each unit is stored as a boolean taken from the checked radio id, so any id other
            // than rb_fahrenheit or rb_12h saves as Celsius or 24-hour.
            settings.setFahrenheit(temperature.getCheckedRadioButtonId() == R.id.rb_fahrenheit);
            settings.set12HourFormat(time.getCheckedRadioButtonId() == R.id.rb_12h);
            RadioButton checked = date.findViewById(date.getCheckedRadioButtonId());
            settings.setDatePattern(checked.getText().toString());
            settings.setWideLayout(wide.isChecked());
            // Posted after all four setters, so subscribers read the complete new state.
            EventBus.getDefault().post(new MessageEventSettings(EventSettings.SETTINGS_CHANGED));
            b();
        });
        return view;
    }
}
