/*
 * Shows one guide step. newInstance stores the step in a bundle under the widgetGuide key, and
 * a(Bundle) reads it back. After the layout is inflated and bound, the step's text and image are
 * put into the views. Image loading goes through Glide, and any exception it throws is passed to
 * CrashLogger instead of stopping the page.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f.e;
import com.toolkit.CrashLogger;
import com.weather.strom.radar.tracker.R;

public class PagerWidgetGuideItem extends i {
    @BindView(R.id.iv_step_of_guide)
    AppCompatImageView ivStepOfGuide;
    @BindView(R.id.tv_step_description)
    TextView tvStepDescription;
    Unbinder unbinder;
    private GuideStep guide;

    public static PagerWidgetGuideItem newInstance(GuideStep guide) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("widgetGuide", guide);

        PagerWidgetGuideItem fragment = new PagerWidgetGuideItem();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // guide stays null when there is no bundle, so the view setup below depends on the page
        // being made through newInstance.
        if (j() != null) {
            guide = j().getParcelable("widgetGuide");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_widget_guide_item, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        tvStepDescription.setText(guide.description);

        loadImage(l(), guide.imageResId, ivStepOfGuide);
    }

    public void loadImage(Context context, int resId, ImageView view) {
        try {
            // The same resId is given twice to the options and once more to the request, and the
            // load targets the given view.
            e requestOptions = new e().h().a(resId)
                    .b(resId).a(com.bumptech.glide.i.IMMEDIATE);
            e_2.b(context).a(resId).a(requestOptions).a(view);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

    }

    @Override
    public void H_() {
        super.H_();

        unbinder.unbind();
    }
}
