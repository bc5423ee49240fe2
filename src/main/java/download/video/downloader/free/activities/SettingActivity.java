/*
 * Shows the settings screen as one SettingFragment inside a ViewPager. onCreate builds a one-item
 * fragment list, passes it to SettingPagerAdapter with the support FragmentManager and this
 * activity, and attaches the adapter.
 */
package download.video.downloader.free.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.diwali.photoeditor.photoframe.R;

import downloader.app.core.shared.adapters.SettingPagerAdapter;
import downloader.app.core.shared.fragments.SettingFragment;

import java.util.ArrayList;

public class SettingActivity extends AppCompatActivity {

    SettingPagerAdapter pagerAdapter;
    ViewPager viewPager;
    ArrayList<Fragment> fragments;
    SettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter gets this list in order, so the settings fragment is page 0.
        fragments = new ArrayList<>();
        fragment = new SettingFragment();
        fragments.add(fragment);
        pagerAdapter=new SettingPagerAdapter(getSupportFragmentManager(),this,fragments);

        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }
}
