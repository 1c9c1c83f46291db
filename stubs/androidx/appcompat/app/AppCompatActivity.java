package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for appcompat's AppCompatActivity (appcompat is left out): utilcode's UtilsTransActivity
 * (behind ToastUtils and PermissionUtils) extends it, so it must load; a FragmentActivity is enough.
 */
public class AppCompatActivity extends FragmentActivity {
}
