/*
 * Contact screen whose three public methods each take a View and open a fixed address with an
 * ACTION_VIEW intent, letting the system pick the app that shows it. They keep no state and differ
 * only in the address they open.
 */
package miveren.ferox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class contactanos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactanos);
    }

    public void facebook(View view) {
        // startActivity throws ActivityNotFoundException if no installed app can handle the view
        // intent.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegym"));
        startActivity(browser);
    }

    public void instagram(View view) {
        Intent browser= new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplegym/"));
        startActivity(browser);
    }

    public void whatsapp(View view) {
        // The message text is already percent-encoded (%20 for each space) inside the link, so
        // Uri.parse passes it unchanged.
        Intent browser= new Intent(Intent.ACTION_VIEW , Uri.parse("https://api.whatsapp.com/send?phone=570000000000&text=Me%20gustaría%20obtener%20mas%20informacion%20sobre%20Ferox%20Fitness%20Center"));
        startActivity(browser);
    }
}
