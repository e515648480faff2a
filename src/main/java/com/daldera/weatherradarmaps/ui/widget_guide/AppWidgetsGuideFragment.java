/*
 * Shows a paged walkthrough of four widget-setup steps, each a text and an image, with a dot
 * indicator and a button. The a(inflater, ...) override inflates and binds the layout. The a(view,
 * ...) override then fills guideSteps, hands that same list to a GuidePagerAdapter, attaches the
 * indicator and listens for page changes. On those changes the button switches from the next text
 * and arrow to the got-it text and check icon on the last page. Pressing the button moves forward
 * one page, or on the last page calls onBackPressed on what n() returns; H_ releases the binder.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldera.weatherradarmaps.ui.customviews.CirclePageIndicatorLockScreen;
import com.weather.strom.radar.tracker.R;

import java.util.ArrayList;
import java.util.List;

public class AppWidgetsGuideFragment extends i {
    @BindView(R.id.pager_widget_guide)
    ViewPager pagerWidgetGuide;
    @BindView(R.id.circle_pager)
    CirclePageIndicatorLockScreen circlePager;
    @BindView(R.id.tv_next_guide)
    TextView tvNextGuide;
    @BindView(R.id.iv_next_guide)
    AppCompatImageView ivNextGuide;

    private Unbinder unbinder;
    /**
     * Shared by reference with pagerAdapter, so it must be filled before the adapter is built and
     * not replaced afterwards.
     */
    private List<GuideStep> guideSteps = new ArrayList<>();
    private GuidePagerAdapter pagerAdapter;

    public static AppWidgetsGuideFragment newInstance() {
        Bundle args = new Bundle();
        AppWidgetsGuideFragment fragment = new AppWidgetsGuideFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widget_guide, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        circlePager.setStrokeColor(Color.BLUE);
        circlePager.setFillColor(Color.BLUE);
        loadGuideSteps();

        pagerAdapter = new GuidePagerAdapter(n().f(), guideSteps);
        pagerWidgetGuide.setAdapter(pagerAdapter);

        circlePager.setViewPager(pagerWidgetGuide);

        // No page change has been reported yet, so the label for the first page is set here by
        // hand.
        updateNextButton(0);

        pagerWidgetGuide.a(new ViewPager.f() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int position) {
                updateNextButton(position);
            }

            @Override
            public void a(int state) {

            }
        });
    }

    private void loadGuideSteps(){

        // Clearing first keeps the list at four steps, instead of doubling it, if the view is
        // created again while the fragment lives.
        guideSteps.clear();
        guideSteps.add(new GuideStep(a(R.string.lbl_guide_app_widgets_step_0), R.drawable.guide_step_0));
        guideSteps.add(new GuideStep(a(R.string.lbl_guide_app_widgets_step_1), R.drawable.guide_step_1));
        guideSteps.add(new GuideStep(a(R.string.lbl_guide_app_widgets_step_2), R.drawable.guide_step_2));
        guideSteps.add(new GuideStep(a(R.string.lbl_guide_app_widgets_step_3), R.drawable.guide_step_3));

    }

    private void updateNextButton(int position) {
        // With four steps the last index is 3: position 3 shows the check icon and got-it text,
        // and positions 0 to 2 show the arrow and next text.
        if (position == guideSteps.size() - 1) {
            tvNextGuide.setText(a(R.string.lbl_ok_got_it));
            ivNextGuide.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            tvNextGuide.setText(a(R.string.lbl_next));
            ivNextGuide.setImageResource(R.drawable.ic_arrow_right_black_24dp);
        }
    }

    @OnClick(R.id.ll_next_page)
    void onNextGuide() {
        // On the last page the button leaves the guide instead of advancing.
        if(pagerWidgetGuide.getCurrentItem() == guideSteps.size() - 1){
            n().onBackPressed();
            return;
        }

        pagerWidgetGuide.setCurrentItem(pagerWidgetGuide.getCurrentItem() + 1);
    }

    @OnClick(R.id.rl_container)
    void fakeClick(){
        // Intentionally empty.
    }

    @Override
    public void H_() {
        super.H_();

        unbinder.unbind();
    }
}
