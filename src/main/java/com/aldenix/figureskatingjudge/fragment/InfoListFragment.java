/*
 * Info screen that lists labels from a string-array resource and performs an action when one is
 * tapped. An action is chosen by comparing the tapped text with individual string resources, so
 * the array entries must match those strings exactly. A label with no match does nothing. Actions
 * either open an in-app dialog (release notes, attributions) or hand off to another app through an
 * intent (store listing, email, browser), and each is preceded by an analytics event.
 */
package com.aldenix.figureskatingjudge.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.adapter.InfoListAdapter;
import com.aldenix.figureskatingjudge.analytics.AnalyticsEvent;
import com.aldenix.figureskatingjudge.analytics.AnalyticsManager;

import java.util.Arrays;

public class InfoListFragment extends Fragment {

    RecyclerView mRecyclerView;
    InfoListAdapter mAdapter;

    public static InfoListFragment newInstance() {
        Bundle args = new Bundle();
        InfoListFragment fragment = new InfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_list, container, false);
        mRecyclerView = view.findViewById(R.id.rv_info);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        String[] infoArray = getResources().getStringArray(R.array.info_array);
        // Items are passed as plain strings, so the click callback gets the label text rather than
        // a position.
        mAdapter = new InfoListAdapter(Arrays.asList(infoArray), new InfoListAdapter.InfoListListener() {
            @Override
            public void onClick(String clicked) {
                if (clicked.equals(getString(R.string.info_app_version))) {
                    AnalyticsManager.getInstance().track(AnalyticsEvent.clickInfoAppReleases());
                    showAppVersionFragment();
                } else if (clicked.equals(getString(R.string.info_play_store))) {
                    AnalyticsManager.getInstance().track(AnalyticsEvent.clickInfoRateApp());
                    // startActivity throws when no app can handle the store link; the exception is
                    // caught and reported with a short toast instead.
                    try {
                        playStoreIntent();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Unable to Connect Try Again...", Toast.LENGTH_SHORT).show();
                    }
                } else if (clicked.equals(getString(R.string.info_give_app_feedback))) {
                    AnalyticsManager.getInstance().track(AnalyticsEvent.clickInfoGiveAppFeedback());
                    feedbackIntent();
                } else if (clicked.equals(getString(R.string.info_attributions))) {
                    AnalyticsManager.getInstance().track(AnalyticsEvent.clickInfoAttributions());
                    showAttributionFragment();
                } else if (clicked.equals(getString(R.string.info_privacy_policy))) {
                    AnalyticsManager.getInstance().track(AnalyticsEvent.clickInfoPrivacyPolicy());
                    privacyPolicyIntent();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    private void showAttributionFragment() {
        AttributionsFragment fragment = AttributionsFragment.newInstance();
        // Uses the platform fragment manager because these dialogs are platform dialog fragments.
        fragment.show(getActivity().getFragmentManager(), "APP_ATTRIBUTION_FRAGMENT");

    }

    private void playStoreIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.aldenix.figureskatingjudge"));
        startActivity(intent);
    }

    private void showAppVersionFragment() {
        AppReleaseFragment fragment = AppReleaseFragment.newInstance();
        fragment.show(getActivity().getFragmentManager(), "APP_RELEASE_FRAGMENT");
    }

    private void feedbackIntent() {
        // SENDTO with a mailto URI limits the chooser to email apps; the recipient and subject are
        // filled in through extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app-support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback of Figure Skating Judge App");
        // Starts the intent only if some app can handle it, so on a device without an email app
        // the tap does nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void privacyPolicyIntent() {
        String url = "https://app-privacy.example/website";
        // Opens the privacy policy in whichever app handles web links.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }
}
