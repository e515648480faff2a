/*
 * Shows a two-row list through an inner RowAdapter that binds label and count and wires each row's
 * tap to openSpec: a guide row with a step count of 4 and an opacity row with none. openSpec picks
 * AppWidgetsGuideFragment for TYPE_GUIDE and ChangeOpacityFragment for any other type, and passes
 * it with fr_widget_guide_container through the call chain on f(). The ads container is hidden
 * here.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v4.app.j;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldera.weatherradarmaps.ui.base.adapter.RowAdapter;
import com.weather.strom.radar.tracker.R;

import java.util.Arrays;
import java.util.List;

/** Lists the widget guide rows. A row opens its page over the list, on the back stack. */
public class AppWidgetsGuideActivity extends j {
    static final int TYPE_GUIDE = 0;
    static final int TYPE_OPACITY = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_app_widgets)
    RecyclerView rvAppWidgets;
    @BindView(R.id.fr_ads_container)
    FrameLayout frAdsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_widgets_guide);
        // Must follow setContentView so ButterKnife can find the bound views in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.lbl_widget_guide);
        frAdsContainer.setVisibility(View.GONE);

        List<WidgetGuideSpec> specs = Arrays.asList(
                new WidgetGuideSpec(TYPE_GUIDE, getString(R.string.lbl_widget_guide), 4),
                new WidgetGuideSpec(TYPE_OPACITY, getString(R.string.lbl_widget_opacity), 0));
        rvAppWidgets.setLayoutManager(new LinearLayoutManager(this));
        rvAppWidgets.setAdapter(new SpecAdapter(specs));
    }

    void openSpec(WidgetGuideSpec spec) {
        // Any type other than TYPE_GUIDE, not only TYPE_OPACITY, opens the opacity page.
        i page = spec.typeId == TYPE_GUIDE ? AppWidgetsGuideFragment.newInstance() : ChangeOpacityFragment.newInstance();
        f().a().a(R.id.fr_widget_guide_container, page).a((String) null).b();
    }

    private class SpecAdapter extends RowAdapter<WidgetGuideSpec> {
        SpecAdapter(List<WidgetGuideSpec> specs) {
            super(AppWidgetsGuideActivity.this, specs, R.layout.item_widget_guide);
        }

        @Override
        protected void bind(View row, int position) {
            WidgetGuideSpec spec = items.get(position);
            text(row, R.id.tv_widget_label, spec.label);
            TextView tvCount = row.findViewById(R.id.tv_widget_count);
            // The count is formatted into lbl_steps on every row but shown only when positive: the
            // guide row shows its 4 steps, and the opacity row's 0 is hidden.
            tvCount.setText(getString(R.string.lbl_steps, spec.count));
            tvCount.setVisibility(spec.count > 0 ? View.VISIBLE : View.GONE);
            row.setOnClickListener(v -> openSpec(spec));
        }
    }
}
