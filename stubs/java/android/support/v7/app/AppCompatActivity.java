// Replacement for the support library's AppCompatActivity (android.support.v7.app, not served by
// any registry here): only what the app calls. It is the support-v4 FragmentActivity, so
// getSupportFragmentManager works.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
