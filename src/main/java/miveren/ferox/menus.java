/*
 * Screen that lists four fixed news items through CustomListView. The three arrays are parallel:
 * index i of titulo, subtitulo and imgid together make row i.
 */
package miveren.ferox;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

public class menus extends AppCompatActivity {
    ListView lst;
    /**
     * The number of titles sets the number of rows shown.
     */
    String[] titulo={"Evita el dolor de espalda naturalmente","Participa en un entrenamiento de alta","Ferox Proximamente en Melgar","¿Con qué deporte encuentras el..."};
    String[] subtitulo={"Plan de nueve puntos para acabar con el dolor...","Entrenamiento en Madrid el 1 de febrero...","el 28 de febrero la marca Ferox vendra a Melgar asi ayudando a todos...","Mireia Belmonte y Miguel Ángel Muñoz nos cuentan cómo consiguen encontrar el "};
    /**
     * Must have as many entries as titulo, since CustomListView reads an image id for every title
     * position; the last two rows share one drawable.
     */
    Integer[] imgid={R.drawable.promowomen,R.drawable.promoplato,R.drawable.ic_menu_camera,R.drawable.ic_menu_camera};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menus);
        lst=findViewById(R.id.listnews);
        CustomListView customListView=new CustomListView(this,titulo,subtitulo,imgid);
        lst.setAdapter(customListView);
    }
}
