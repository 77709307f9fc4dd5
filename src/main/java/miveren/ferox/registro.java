/*
 * Registration form that reads eight text fields when its card is pressed and posts them to
 * REGISTRO through newsevents.conexion with the label registro. Each field becomes one POST
 * parameter named by its key. After a successful reply the helper opens newsevents and greets the
 * user by the first pair's value.
 */
package miveren.ferox;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

public class registro extends AppCompatActivity implements View.OnClickListener {
    /**
     * These views are read only inside onClick, so they must be set in onCreate before the card
     * can be pressed.
     */
    TextView usuario,contraseña,nombre,celular,edad,correo,direccion,ciudad;
    CardView registro;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);
        usuario=findViewById(R.id.etusuario);
        contraseña=findViewById(R.id.etcontrasena);
        nombre=findViewById(R.id.etnombre);
        celular=findViewById(R.id.etcelular);
        edad=findViewById(R.id.etedad);
        correo=findViewById(R.id.etcorreo);
        direccion=findViewById(R.id.etdireccion);
        ciudad=findViewById(R.id.etciudad);

        registro=findViewById(R.id.bregistro);
        registro.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // registro is the only view given this listener, so any other view leads to no action.
        if (view==registro){
            // usuario must stay the first pair, since the helper greets with parametros[0][1]; the
            // order of the other pairs does not matter, because they end up in a map.
            String[][] parametros={{"usuario",usuario.getText().toString()},{"contrasena",contraseña.getText().toString()}
                    ,{"nombre",nombre.getText().toString()},{"celular",celular.getText().toString()},{"edad",edad.getText().toString()}
                    ,{"correo",correo.getText().toString()},{"ciudad",ciudad.getText().toString()},{"direccion",direccion.getText().toString()}};
            // On success the helper opens the next screen and greets with this form's username.
            newsevents.conexion.conexion(Rutas.REGISTRO, parametros, "registro", this, null);

        }
    }


}
