package com.daldera.weatherradarmaps.ui.home.tabhourly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.weather.strom.radar.tracker.R;

import java.util.ArrayList;
import java.util.List;

/** One row per hour at the location's time; the row at the set position stands out. */
public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HourHolder> {
    private final Context context;
    private final List<DataHour> hours = new ArrayList<>();
    private final WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
    private int position;
    private double moonPhase;
    private String timezone;

    public HourlyAdapter(Context context, List<DataHour> hours) {
        this.context = context;
        setData(hours);
    }

    public void setData(List<DataHour> data) {
        hours.clear();
        if (data != null) {
            hours.addAll(data);
        }
        e();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMoonPhase(double moonPhase) {
        this.moonPhase = moonPhase;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public int a() {
        return hours.size();
    }

    @Override
    public HourHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HourHolder(LayoutInflater.from(context).inflate(R.layout.item_list_hourly, parent, false));
    }

    @Override
    public void onBindViewHolder(HourHolder holder, int index) {
        DataHour hour = hours.get(index);
        boolean fahrenheit = AppSettings.getInstance().isFahrenheit();
        String pattern = AppSettings.getInstance().is12HourFormat() ? "hh:mm a" : "HH:mm";
        holder.tvTime.setText(DateFormatter.formatTimeWithPattern(hour.getTime() * 1000L,
                AppUtils.getTimezoneOffset(timezone), pattern));
        holder.ivIcon.setImageResource(AppUtils.getIconResId(hour.getIcon(), hour.getSummary()));
        holder.tvTemperature.setText(AppUtils.formatTemperature(hour.getTemperature()) + (fahrenheit ? "\u00B0F" : "\u00B0C"));
        holder.tvSummary.setText(AppUtils.translateSummary(hour.getSummary(), context));
        holder.tvRain.setText(AppUtils.formatPercent(hour.getPrecipProbability()));
        holder.itemView.setBackgroundResource(index == position ? R.color.hourly_selected : 0);
        holder.itemView.setOnClickListener(v -> dialogs.showHourlyDialog(context, null, hour, timezone, moonPhase));
    }

    static class HourHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final ImageView ivIcon;
        final TextView tvTemperature;
        final TextView tvSummary;
        final TextView tvRain;

        HourHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_hour_time);
            ivIcon = view.findViewById(R.id.iv_hour_icon);
            tvTemperature = view.findViewById(R.id.tv_hour_temperature);
            tvSummary = view.findViewById(R.id.tv_hour_summary);
            tvRain = view.findViewById(R.id.tv_hour_rain);
        }
    }
}
