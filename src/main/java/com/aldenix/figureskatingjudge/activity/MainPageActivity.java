/*
 * Hosts the main screen: a toolbar showing the styled app title with its logo hidden, and a bottom
 * navigation bar whose tabs swap fragments in the frame_layout container. onCreate registers the
 * bar's listener first and then selects the home tab, so the first fragment is loaded through that
 * same listener. removeShiftMode reaches into the bar's inner views by reflection to turn off
 * shifting and set label fonts before any tab is selected.
 */
package com.aldenix.figureskatingjudge.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.fragment.EventListFragment;
import com.aldenix.figureskatingjudge.fragment.HomeFragment;
import com.aldenix.figureskatingjudge.fragment.InfoListFragment;
import com.aldenix.figureskatingjudge.fragment.SkaterListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;

import java.lang.reflect.Field;

public class MainPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        final ImageView img = (ImageView)toolbar.findViewById(R.id.toolbar_logo);
        // GONE removes the logo from layout entirely, so it takes no space beside the title.
        img.setVisibility(View.GONE);

        toolbarTitle.setText(R.string.app_title);
        MyApplication.setFontToBebasBold(toolbarTitle);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // Runs before any tab is selected, so the label fonts are already in place when the home
        // tab is first checked.
        removeShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Fragment frag = null;
                        switch (item.getItemId()) {
                            case R.id.tab_menu_skater: {
                                frag = SkaterListFragment.newInstance();
                                break;
                            }
                            case R.id.tab_menu_event: {
                                frag = EventListFragment.newInstance();
                                break;
                            }
                            case R.id.tab_menu_info: {
                                frag = InfoListFragment.newInstance();
                                break;
                            }
                            case R.id.tab_menu_home: {
                                frag = HomeFragment.newInstance();
                                break;
                            }
                            default: {
                                frag = null;
                                break;
                            }
                        }
                        // adClick is called on every tab selection, before the fragment swap.
                        MyApplication.adClick();
                        // replace removes whatever fragment is in frame_layout and adds the new
                        // one, so only one tab fragment is shown at a time.
                        transaction.replace(R.id.frame_layout, frag);
                        transaction.commit();

                        return true;
                    }
                });


        // Selecting home after the listener is registered makes the bar call
        // onNavigationItemSelected, which loads HomeFragment as the first screen.
        navigation.setSelectedItemId(R.id.tab_menu_home);

    }


    /**
     * Disables the bar's shifting behaviour by writing false into the menu view's private
     * mShiftingMode field, then touches each tab item to refresh it and restyle its two label
     * TextViews.
     */
    private static void removeShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);

            shiftingMode.setAccessible(false);
            // The loop only runs if the field was found and written; on either reflection failure
            // the exception is logged and the tab labels keep their default fonts.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                // Child 1 of each item view is cast to a BaselineLayout whose first two children
                // are cast to TextView; a different inner layout in the library would make these
                // casts fail.
                View labelGroup = item.getChildAt(1);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
                MyApplication.setFontToRalewayBold((TextView) ((BaselineLayout) labelGroup).getChildAt(0));
                MyApplication.setFontToRalewayExtraBold((TextView) ((BaselineLayout) labelGroup).getChildAt(1));

            }

        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }
    }
}
