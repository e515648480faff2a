package com.daldera.weatherradarmaps.ui.widget_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daldera.weatherradarmaps.ui.widgets.WidgetSettings;
import com.weather.strom.radar.tracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsGuideActivityTest {

    private static AppWidgetsGuideActivity start() {
        return Robolectric.buildActivity(AppWidgetsGuideActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View visiblePage(AppWidgetsGuideActivity activity) {
        ViewGroup pager = activity.findViewById(R.id.pager_widget_guide);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsTheGuideAndOpacityRows() {
        AppWidgetsGuideActivity activity = start();
        ViewGroup rows = activity.findViewById(R.id.rv_app_widgets);
        assertEquals(2, rows.getChildCount());
        assertEquals("How to add widgets",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_widget_label)).getText().toString());
        assertEquals("Widget background opacity",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_widget_label)).getText().toString());
    }

    @Test
    public void guideWalksFourStepsAndReturnsToTheList() {
        AppWidgetsGuideActivity activity = start();
        click(((ViewGroup) activity.findViewById(R.id.rv_app_widgets)).getChildAt(0));

        View page = visiblePage(activity);
        assertEquals(activity.getString(R.string.lbl_guide_app_widgets_step_0),
                ((TextView) page.findViewById(R.id.tv_step_description)).getText().toString());
        ImageView image = page.findViewById(R.id.iv_step_of_guide);
        assertEquals(R.drawable.guide_step_0, shadowOf(image.getDrawable()).getCreatedFromResId());
        TextView next = activity.findViewById(R.id.tv_next_guide);
        assertEquals("Next", next.getText().toString());

        for (int step = 1; step <= 3; step++) {
            click(activity.findViewById(R.id.ll_next_page));
        }
        assertEquals(activity.getString(R.string.lbl_guide_app_widgets_step_3),
                ((TextView) visiblePage(activity).findViewById(R.id.tv_step_description)).getText().toString());
        assertEquals("OK, got it", next.getText().toString());

        click(activity.findViewById(R.id.ll_next_page));
        assertNull(activity.findViewById(R.id.pager_widget_guide));
        assertNotNull(activity.findViewById(R.id.rv_app_widgets));
    }

    @Test
    public void opacityPreviewsAndSavesTheSeekBarValue() {
        AppWidgetsGuideActivity activity = start();
        WidgetSettings.setOpacity(activity, 0.4f);
        click(((ViewGroup) activity.findViewById(R.id.rv_app_widgets)).getChildAt(1));

        SeekBar seekBar = activity.findViewById(R.id.seek_bar_opacity);
        ImageView preview = activity.findViewById(R.id.iv_background_preview);
        assertEquals(40, seekBar.getProgress());
        seekBar.setProgress(75);
        assertEquals(0.75f, preview.getAlpha(), 0.001f);

        click(activity.findViewById(R.id.btn_apply));
        assertEquals(activity.getString(R.string.msg_set_opacity_successfully), ShadowToast.getTextOfLatestToast());

        AppWidgetsGuideActivity again = start();
        click(((ViewGroup) again.findViewById(R.id.rv_app_widgets)).getChildAt(1));
        assertEquals(75, ((SeekBar) again.findViewById(R.id.seek_bar_opacity)).getProgress());
    }
}
