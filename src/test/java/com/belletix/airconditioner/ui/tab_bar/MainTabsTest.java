/*
 * Drives MainActivity under Robolectric from login to exit. It checks that Home is the first page
 * shown, answers the activity's permission request with a refusal, clicks each of the three bottom
 * tabs and checks which fragment is visible, then presses back twice. The helper finds the one
 * visible page among the fragments tagged with a single digit. The second back press is expected
 * to call System.exit, so a temporary SecurityManager records the exit status and throws, and the
 * previous manager is put back in a finally block.
 */
package com.belletix.airconditioner.ui.tab_bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;
import com.belletix.airconditioner.ui.tab_bar.fragment.HomeFragment;
import com.belletix.airconditioner.ui.tab_bar.fragment.MiddleFragment;
import com.belletix.airconditioner.ui.tab_bar.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Main after login: Home first, the bottom tabs switch pages, the permission refusal hint, back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Returns the one page fragment that is not hidden, or null if there is none. A page is a
     * fragment whose tag is exactly one digit, because String.matches must match the whole tag, so
     * untagged fragments and tags like "10" are skipped. The test fails if two pages are visible
     * at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().matches("\\d") && !f.isHidden()) {
                assertNull("only one page shows", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() throws Exception {
        MainActivity main = TestSupport.loginToMain();
        TestSupport.idle();
        assertTrue(shown(main) instanceof HomeFragment);

        // The permission request is answered with a refusal: the hint shows.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Every requested permission gets PERMISSION_DENIED, so the array has the same length as
        // the request.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The callback is called with the activity's own request code, so the code path for that
        // request runs.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("为了您更好的使用，建议打开定位权限", ShadowToast.getTextOfLatestToast());

        ViewGroup tabs = main.findViewById(R.id.pager_bottom_tab);
        assertEquals(3, tabs.getChildCount());
        // Clicks go in the order 2, 1, 0, so every tab is checked after a real switch and not only
        // in its default state; the assertions show index 0 is Home, 1 Middle and 2 Mine.
        tabs.getChildAt(2).performClick();
        TestSupport.idle();
        assertTrue(shown(main) instanceof MineFragment);
        tabs.getChildAt(1).performClick();
        TestSupport.idle();
        assertTrue(shown(main) instanceof MiddleFragment);
        tabs.getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(shown(main) instanceof HomeFragment);

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press is expected to call System.exit, and without this manager that call
        // would stop the test JVM.
        SecurityManager before = System.getSecurityManager();
        final int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so installing and later restoring the manager
            // is not itself refused.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Records the status and throws so the exit never happens; the exception comes
                // back out of onBackPressed and is swallowed below.
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.onBackPressed();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        // The slot started at -1, so 0 here proves that exit was called, and called with status 0.
        assertEquals(0, exitStatus[0]);
        assertTrue(main.isFinishing());
    }
}
