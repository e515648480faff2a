/*
 * Drives the widget guide screen through TestApp's helpers and checks its two list rows, the
 * four-page guide and the opacity setting. The guide test relies on the pager keeping every page
 * as a child and showing only the current one, which is how visiblePage finds the page on screen.
 * The opacity test seeds the stored opacity, moves the seek bar and applies it, then opens the row
 * again to read the value back.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.daldera.weatherradarmaps.TestApp;
import com.daldera.weatherradarmaps.ui.widgets.WidgetSettings;
import com.weather.strom.radar.tracker.R;

import org.junit.Test;

public class AppWidgetsGuideActivityTest extends TestApp {

    /** Starts the screen; returns its list. */
    private ViewGroup startList() {
        return start(AppWidgetsGuideActivity.class, null).findViewById(R.id.rv_app_widgets);
    }

    /**
     * Finds the current guide page: the pager holds every page as a child and shows only the
     * current one. If none is visible, getChildAt runs past the end and returns null, and the test
     * stops with a NullPointerException.
     */
    private View visiblePage() {
        ViewGroup pager = view(R.id.pager_widget_guide);
        int i = 0;
        while (pager.getChildAt(i).getVisibility() != View.VISIBLE) {
            i++;
        }
        return pager.getChildAt(i);
    }

    @Test
    public void listsTheGuideAndOpacityRows() {
        ViewGroup rows = startList();
        // Row order matters: the guide is row 0 and the opacity setting is row 1, which the other
        // tests click by index.
        assertEquals("How to add widgets", cell(rows, 0, R.id.tv_widget_label));
        assertEquals("Widget background opacity", cell(rows, 1, R.id.tv_widget_label));
    }

    @Test
    public void guideWalksFourStepsAndReturnsToTheList() {
        click(startList().getChildAt(0));
        View page = visiblePage();
        assertEquals(activity.getString(R.string.lbl_guide_app_widgets_step_0), texts(page, R.id.tv_step_description));
        assertEquals(R.drawable.guide_step_0, image(page.findViewById(R.id.iv_step_of_guide)));
        // The first page shows step 0, and its button reads Next on every page until the last.
        assertEquals("Next", text(R.id.tv_next_guide));

        // Three taps move from step 0 to step 3, the last page, where the button label changes to
        // OK, got it.
        for (int step = 1; step <= 3; step++) {
            click(R.id.ll_next_page);
        }
        assertEquals(activity.getString(R.string.lbl_guide_app_widgets_step_3), texts(visiblePage(), R.id.tv_step_description));
        assertEquals("OK, got it", text(R.id.tv_next_guide));

        // A tap on the last page leaves the guide: the pager is gone and the list is shown again.
        click(R.id.ll_next_page);
        assertNull(view(R.id.pager_widget_guide));
        assertNotNull(view(R.id.rv_app_widgets));
    }

    @Test
    public void opacityPreviewsAndSavesTheSeekBarValue() {
        ViewGroup rows = startList();
        // Seeds 0.4 before opening the row; the seek bar shows opacity times 100, so it starts at
        // 40, and progress 75 later gives alpha 0.75.
        WidgetSettings.setOpacity(activity, 0.4f);
        click(rows.getChildAt(1));
        SeekBar seekBar = view(R.id.seek_bar_opacity);
        assertEquals(40, seekBar.getProgress());
        seekBar.setProgress(75);
        // The preview follows the seek bar before anything is applied; the 0.001 delta allows for
        // float rounding.
        assertEquals(0.75f, view(R.id.iv_background_preview).getAlpha(), 0.001f);

        click(R.id.btn_apply);
        assertToast(R.string.msg_set_opacity_successfully);
        // Opening the row again after apply must show 75, so the applied value, not the 40 seeded
        // earlier, is what the screen reads back.
        click(startList().getChildAt(1));
        assertEquals(75, ((SeekBar) view(R.id.seek_bar_opacity)).getProgress());
    }
}
