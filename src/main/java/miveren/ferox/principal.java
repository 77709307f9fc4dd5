/*
 * Login screen with two card buttons handled by a single onClick. The register card opens
 * registro, and the login card sends the typed user name and password to LOGIN through
 * newsevents.conexion with the label login. The helper then shows the reply and opens newsevents
 * when it succeeds.
 */
package miveren.ferox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

public class principal extends AppCompatActivity implements View.OnClickListener{
    CardView blogin,bregis;
    /**
     * Static; holds the views of the latest instance.
     */
    static TextView usuario, contraseña;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        usuario=findViewById(R.id.etusuario);
        contraseña=findViewById(R.id.etcontra);
        blogin=findViewById(R.id.blogin);
        blogin.setOnClickListener(this);
        bregis=findViewById(R.id.bregistro);
        bregis.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by comparing identity with the stored views.
        if (view==bregis){
            Intent intent = new Intent(principal.this, registro.class);
            startActivity(intent);
        }else
            if (view==blogin){
                // The keys are the POST field names the login endpoint receives.
                String parametros[][]={{"usuario",usuario.getText().toString()},{"contrasena",contraseña.getText().toString()}};
                // null list is fine here, because the login branch of the helper never touches the
                // list.
                newsevents.conexion.conexion(Rutas.LOGIN,parametros,"login",this,null);
            }
    }
}
