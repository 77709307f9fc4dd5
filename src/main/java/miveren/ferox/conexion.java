/*
 * Sends a Volley POST to a given URL and acts on the reply according to the etiqueta label. A
 * progress dialog that cannot be cancelled stays up until either listener dismisses it. login
 * compares the reply text, registro opens newsevents, and horario and listar parse a "mensaje"
 * JSON array into the caller's list before attaching that activity's adapter. The label and the
 * activity must match, because horario casts to Horaentrena and listar to newsevents. The request
 * queue is created on the first call and kept in this instance.
 */
package miveren.ferox;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class conexion {
    RequestQueue requestQueue;
    /**
     * Starts the given activity class from the given activity, with no extras.
     */
    public void intent(Activity activity,Class destino){
        Intent intent = new Intent(activity, destino);
        activity.startActivity(intent);
    }
    public void conexion(final String Url, final String[][] parametros, final String etiqueta, final Activity activity, final List list){
        final ProgressDialog loading = ProgressDialog.show(activity,"Cargando...","Espere por favor...",false,false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String respuesta) {
                        loading.dismiss();
                        try {
                            // Labels are tested one after another; a label that matches none of
                            // them only dismisses the dialog.
                            if (etiqueta.equals("login")){
                                // Login succeeds only on this exact reply text; any other reply,
                                // such as an error message, is shown to the user as it is.
                                if(respuesta.equals("usuario encontrado")){
                                    Toast.makeText(activity,"Bienvenido a Ferox ", Toast.LENGTH_LONG).show();
                                    intent(activity,newsevents.class);
                                }else{
                                    Toast.makeText(activity, respuesta, Toast.LENGTH_LONG).show();
                                }
                            }
                            // Any successful reply counts and its body is not inspected;
                            // parametros must be non-null with at least one pair, because the
                            // greeting reads parametros[0][1].
                            if (etiqueta.equals("registro")){
                                intent(activity,newsevents.class);
                                // Greets with the username sent, the first {key, value} pair.
                                Toast.makeText(activity,"Bienvenido a Ferox "+parametros[0][1], Toast.LENGTH_LONG).show();
                            }
                            if (etiqueta.equals("horario")){
                                // Expects a JSON object whose "mensaje" key holds an array; a
                                // missing key or field throws JSONException, which is reported to
                                // the user and leaves the list as filled so far.
                                JSONArray listaentreno=new JSONObject(respuesta).getJSONArray("mensaje");
                                for(int i=0;i<listaentreno.length();i++){
                                    // Each array element is cast to JSONObject, and getString
                                    // throws JSONException for any of the eight keys that is
                                    // missing.
                                    JSONObject item = (JSONObject)listaentreno.get(i);
                                    list.add(new listaentrena(item.getString("id"),item.getString("tipoentreno"),item.getString("hora"),item.getString("fecha"),item.getString("entrenador"),item.getString("edad"),item.getString("lugar"),item.getString("recomendaciones")));
                                    // The list view and adapter are those of the schedule screen
                                    // that made this request.
                                    ((Horaentrena)activity).listView.setAdapter(((Horaentrena)activity).adapter);

                                }
                            }
                            // Expects the list to take listaEventos objects and the activity to be
                            // a newsevents with listView and adapter fields.
                            if (etiqueta.equals("listar")){
                                JSONArray lista=new JSONObject(respuesta).getJSONArray("mensaje");
                                for(int i=0;i<lista.length();i++){
                                    JSONObject item = (JSONObject)lista.get(i);
                                    list.add(new listaEventos(item.getString("id"),item.getString("titulo"),item.getString("fechanew"),item.getString("link"),item.getString("autor"),item.getString("textonew"),item.getString("subpromo")));
                                }
                                ((newsevents)activity).listView.setAdapter(((newsevents)activity).adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity,"conexion fallida",Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        // A network or HTTP error shows the same message as a parse failure and
                        // leaves the list untouched.
                        Toast.makeText(activity,"conexion fallida",Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws on a null key or value, and a repeated key keeps only its last
                // value.
                Map<String,String> params = new Hashtable<String, String>();
                // null parametros sends an empty form, as the schedule request does.
                if(parametros!=null){
                    for (int i=0;i<parametros.length;i++){
                        params.put(parametros[i][0],parametros[i][1]);
                    }
                }
                return params;
            }
        };
        // One queue is built on the first call and reused by every later one.
        if (requestQueue==null) requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        // The request runs in the background; Volley delivers both listeners on the main thread,
        // so they can update views.
        requestQueue.add(stringRequest);
    }

}
