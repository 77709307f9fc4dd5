package miveren.ferox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads name/value rows from the server and shows them in a list.
 */
public class home extends AppCompatActivity {
    List<lista> list = new ArrayList<>();
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        conexion();
    }

    /* se hace la conexion con el url para traer lo datos de la consulta
       este metodo se encarga de hacer la consulta e insertar los datos en un list        */
    public void conexion() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://staging.gym-app.example/listar.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respuesta) {
                        try {
                            // The first response is shown in a toast as raw JSON before the list
                            // is built.
                            JSONArray productos=new JSONObject(respuesta).getJSONArray("mensaje");
                            Toast.makeText(getApplication(),""+productos,Toast.LENGTH_SHORT).show();
                            // Same bound as i < length(); with an empty array length()-1 is -1 and
                            // the loop does not run.
                            for (int i=0; i<=productos.length()-1;i++){
                                JSONObject producto= (JSONObject)productos.get(i);
                                list.add(new lista(producto.getString("id"),producto.getString("nombre"),producto.getString("valor")));
                            }
                            // The adapter is created only after all rows are added, so the list
                            // appears in one step; a JSONException skips this, is reported to the
                            // user, and the list stays empty.
                            insertar();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(),"conexion fallida",Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplication(),"conexion fallida",Toast.LENGTH_LONG).show();
                    }
                })
        {@Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // No fields are sent; the POST body is empty.
            Map<String,String> params = new Hashtable<String, String>();
            return params;
        }
        };
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    /* detiene la cola de este activity y sus hilos */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
    /* asigna el adaptador con los datos a la lista   */
    public void insertar(){
        // A new adapter is made on each call, wrapping the same shared list.
        ArrayAdapter<lista> adapter = new Mylistadapter();
        ListView listView= findViewById(R.id.listahome);
        listView.setAdapter(adapter);
    }
    /* aqui el adaptador posiciona los datos en cada fila de la lista*/
    private class Mylistadapter extends ArrayAdapter<lista> {
        public Mylistadapter() {
            super(home.this,R.layout.vistaitem,list);
        }
        @SuppressLint("NewApi")
        @Override
        public View getView(int posicion, View convert, ViewGroup parent){
            View itemview= convert;
            if (itemview==null){
                itemview=getLayoutInflater().inflate(R.layout.vistaitem,parent, false);
            }
            lista currentItem=list.get(posicion);
            TextView nombre= itemview.findViewById(R.id.nombre_producto);
            nombre.setText(currentItem.getNombre());
            TextView valor= itemview.findViewById(R.id.valor_producto);
            valor.setText(currentItem.getValor());
            return itemview;
        }
    }
}
