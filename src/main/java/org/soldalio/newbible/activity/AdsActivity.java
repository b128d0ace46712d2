package org.soldalio.newbible.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the app's screens.
 */
public class AdsActivity extends AppCompatActivity {
}
