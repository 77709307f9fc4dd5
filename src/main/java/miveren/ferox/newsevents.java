/*
 * Shows news and events in a list and routes its options menu to five other screens. onCreate
 * builds the adapter over the list field, then hands the EVENTOS route, the "listar" action, this
 * activity and that same list to conexion.conexion. onCreate never calls setAdapter on listView,
 * so the view shows nothing until the request's callback fills list and attaches adapter. Each
 * menu choice opens its screen through the same shared helper.
 */
package miveren.ferox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the news and events after login or registration, and its menu opens the other screens.
 * The list is filled by the shared request helper, not by this class.
 */
public class newsevents extends AppCompatActivity {
    /**
     * The request helper every screen calls.
     */
    static conexion conexion = new conexion();
    /**
     * The same instance is passed to both Mylistadapter and conexion.conexion, so assigning a new
     * list here would cut the link between the request's result and the rows shown.
     */
    List<listaEventos> list = new ArrayList<>();
    /**
     * Reached by the request callback through this activity once the response arrives.
     */
    ArrayAdapter<listaEventos> adapter;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsevents);
        listView=findViewById(R.id.listeventos);
        // Created before the request is sent, so the adapter field is already set by the time the
        // callback reads it through this activity.
        adapter = new Mylistadapter();
        // No form data is sent; the activity and the list go with the request so that its response
        // can reach list, adapter and listView.
        conexion.conexion(Rutas.EVENTOS, null,"listar",this,list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_newsevents, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched id opens its screen and returns true to consume the selection; any other id
        // falls through to the superclass.
        switch (item.getItemId()){
            case R.id.horario: conexion.intent(this,Horaentrena.class); return true;
            case R.id.promociones: conexion.intent(this,menus.class); return true;
            case R.id.productos: conexion.intent(this,home.class); return true;
            case R.id.acercade: conexion.intent(this,acercaus.class); return true;
            case R.id.contacto: conexion.intent(this,contactanos.class); return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner, non-static class, so it can read the activity's list and call its
     * getLayoutInflater.
     */
    class Mylistadapter extends ArrayAdapter<listaEventos>{
        public Mylistadapter() {
            // ArrayAdapter keeps a reference to list itself rather than a copy, so getCount
            // follows whatever the list holds when the view asks.
            super(newsevents.this,R.layout.list_eventos, list);
        }
        @SuppressLint("NewApi")
        @Override
        public View getView(int posicion, View convert, ViewGroup parent){
            View itemview= convert;
            // Inflates only when the ListView offers no recycled row; attachToRoot is false
            // because the ListView adds the row itself.
            if (itemview==null){
                itemview=getLayoutInflater().inflate(R.layout.list_eventos,parent, false);
            }
            listaEventos currentItem= list.get(posicion);
            ((TextView)itemview.findViewById(R.id.tvtitulo)).setText(currentItem.getTitulo());
            ((TextView)itemview.findViewById(R.id.tvfechanew)).setText(currentItem.getFechanew());
            ((TextView)itemview.findViewById(R.id.tvautor)).setText(currentItem.getAutor());
            ((TextView)itemview.findViewById(R.id.tvtextonew)).setText(currentItem.getTextonew());
            ((TextView)itemview.findViewById(R.id.tvsubpromo)).setText(currentItem.getSubpromo());
            ((TextView)itemview.findViewById(R.id.tvlink)).setText(currentItem.getLink());
            return itemview;
        }
    }
}
