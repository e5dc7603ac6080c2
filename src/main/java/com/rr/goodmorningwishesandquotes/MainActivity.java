/*
 * Sets up the launcher screen by giving the pager a two-page FragmentPagerAdapter. Page 0 builds a
 * CollectionOneFragment and page 1 a CollectionTwoFragment. The tab titles come from string
 * resources. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and
 * its neighbour stays started.
 */
package com.rr.goodmorningwishesandquotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The launcher screen: a pager with a tab strip over the two collections.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Package-private so tests can reach the pager and its adapter.
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives collection two.
                return position == 0 ? new CollectionOneFragment() : new CollectionTwoFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.collection_one : R.string.collection_two);
            }
        });
    }
}
