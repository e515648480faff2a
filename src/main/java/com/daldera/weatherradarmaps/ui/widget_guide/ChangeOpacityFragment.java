/*
 * Lets the user pick a widget background opacity with a seek bar, previewing it live on an image
 * and saving it only when apply is pressed. The alpha is the seek bar's progress divided by 100.
 * On apply the value is stored through WidgetSettings, AppUtils.updateAppWidgets runs, and a
 * confirmation message is shown. context comes from l() in a(Bundle) and is used by every later
 * call, so a(Bundle) must run first.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.ui.widgets.WidgetSettings;
import com.toolkit.NetworkUtils;
import com.weather.strom.radar.tracker.R;

public class ChangeOpacityFragment extends i {
    @BindView(R.id.iv_background_preview)
    ImageView ivBackgroundPreview;
    @BindView(R.id.seek_bar_opacity)
    AppCompatSeekBar seekBarOpacity;
    Unbinder unbinder;
    private Context context;

    public static ChangeOpacityFragment newInstance() {
        ChangeOpacityFragment fragment = new ChangeOpacityFragment();

        Bundle args = new Bundle();

        fragment.g(args);

        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        context = l();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_widget_opacity, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Stored opacity is a fraction, so 0.75 becomes progress 75; the cast truncates, so 0.755
        // also gives 75.
        seekBarOpacity.setProgress((int) (WidgetSettings.getOpacity(context) * 100));
        ivBackgroundPreview.setAlpha(WidgetSettings.getOpacity(context));

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Preview only: moving the bar saves nothing until apply is pressed.
                ivBackgroundPreview.setAlpha(seekBarOpacity.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.btn_apply)
    void onApply() {
        // Progress 40 is saved as 0.4f, and the save happens before updateAppWidgets so that call
        // sees the new value.
        WidgetSettings.setOpacity(context, seekBarOpacity.getProgress() / 100f);
        AppUtils.updateAppWidgets(context);

        NetworkUtils.showMessage(context, context.getString(R.string.msg_set_opacity_successfully));
    }


    @Override
    public void H_() {
        super.H_();

        unbinder.unbind();
    }

    @OnClick(R.id.rl_container)
    void fakeClick(){
        // Intentionally empty.
    }

}
