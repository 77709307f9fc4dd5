/*
 * Training schedule screen that fills a list from the server. onCreate builds the adapter over the
 * still-empty list, then hands the HORARIO request to newsevents.conexion with the label horario
 * and this list. The request callback adds one listaentrena per JSON entry to that same list and
 * then attaches adapter to listView. Because the adapter wraps the list object itself, the rows it
 * added are what it shows.
 */
package miveren.ferox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Horaentrena extends AppCompatActivity {
    /**
     * Filled by the request callback through the reference passed in onCreate, so it must not be
     * replaced by a new list.
     */
    List<listaentrena> list = new ArrayList<>();
    /**
     * Reached by the request callback through this activity once the response arrives.
     */
    ArrayAdapter<listaentrena> adapter;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horaentrena);
        listView=findViewById(R.id.listhorario);
        // Created before the request is sent, because the callback reads this field when it
        // attaches the adapter.
        adapter = new Mylistadapter();
        // null sends no form fields; the callback needs this activity to be a Horaentrena, since
        // it casts to reach listView and adapter.
        newsevents.conexion.conexion(Rutas.HORARIO, null,"horario",this,list);

    }
    class Mylistadapter extends ArrayAdapter<listaentrena>{
        public Mylistadapter() {
            super(Horaentrena.this,R.layout.list_entreno, list);
        }
        @SuppressLint("NewApi")
        @Override
        public View getView(int posicion, View convert, ViewGroup parent){
            View itemview= convert;
            // A recycled row is reused, but its text views are still looked up again on every
            // call.
            if (itemview==null){
                itemview=getLayoutInflater().inflate(R.layout.list_entreno,parent, false);
            }
            // Reads the list directly; it is the same list passed to super, so position matches
            // the adapter's own items.
            listaentrena currentItem= list.get(posicion);
            TextView tipoentreno = itemview.findViewById(R.id.tvtipoentreno);
            tipoentreno.setText(currentItem.getTipoentreno());
            TextView hora = itemview.findViewById(R.id.tvhoras);
            hora.setText(currentItem.getHora());
            TextView fecha = itemview.findViewById(R.id.tvfecha);
            fecha.setText(currentItem.getFecha());
            TextView entrenador = itemview.findViewById(R.id.tventrenador);
            entrenador.setText(currentItem.getEntrenador());
            TextView edad = itemview.findViewById(R.id.tvedad);
            edad.setText(currentItem.getEdad());
            TextView lugar = itemview.findViewById(R.id.tvlugar);
            lugar.setText(currentItem.getLugar());
            TextView recomendaciones = itemview.findViewById(R.id.tvrecomendaciones);
            recomendaciones.setText(currentItem.getRecomendaciones());
            return itemview;
        }
    }
}
