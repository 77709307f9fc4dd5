/*
 * Screen that only shows its layout; it has no logic or data.
 */
package miveren.ferox;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class acercaus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acercaus);
    }
}
