// Stand-in for EaseUI, the Hyphenate chat UI library (not served as a jar): base of its activities, a support activity.
package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Adds nothing; EaseUI's base activity also resets its notifier on resume.
 */
public class EaseBaseActivity extends AppCompatActivity {
}
