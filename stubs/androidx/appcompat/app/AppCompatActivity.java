package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for appcompat's AppCompatActivity (appcompat is left out of the build): the base of
 * utilcode's UtilsTransActivity, which PermissionUtils names, so that class loads. It adds nothing
 * to FragmentActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}
