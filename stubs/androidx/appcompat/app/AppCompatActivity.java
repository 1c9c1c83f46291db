package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for appcompat's AppCompatActivity (appcompat is left out): utilcode's
 * UtilsTransActivity extends it, so ToastUtils and PermissionUtils load.
 */
public class AppCompatActivity extends FragmentActivity {
}
