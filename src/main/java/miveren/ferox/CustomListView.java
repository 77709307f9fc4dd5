/*
 * Adapter that draws one row per title, each with an image, a title and a subtitle taken from
 * three parallel arrays at the same index. The row count comes from titulo, which is handed to
 * ArrayAdapter, while subtitulo and imgid are read only inside getView. Each row's ViewHolder is
 * stored in the view's tag, so a recycled row skips the view lookups.
 */
package miveren.ferox;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomListView extends ArrayAdapter<String>{

    private String[] titulo;
    private String[] subtitulo;
    private Integer[] imgid;
    private Activity context;


    /**
     * subtitulo and imgid must each be at least as long as titulo, because getView indexes all
     * three with the same position.
     */
    public CustomListView(Activity context, String[] titulo, String[] subtitulo, Integer[] imgid) {
        super(context,R.layout.list_view,titulo);
        this.context=context;
        this.titulo=titulo;
        this.subtitulo=subtitulo;
        this.imgid=imgid;
    }


    /**
     * Caches the three child views of one row so they are looked up once, when the row is
     * inflated.
     */
    class ViewHolder{

        TextView txttitulo,txtsubtitulo;
        ImageView imageview;

        ViewHolder(View v){

            txttitulo=v.findViewById(R.id.namenews);
            txtsubtitulo=v.findViewById(R.id.txtdescribcion);
            imageview=v.findViewById(R.id.imagelist);
        }

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {

        View r=view;
        ViewHolder viewHolder=null;
        // A new row is inflated and given its holder here; a recycled row reuses the holder in its
        // tag, which is only valid because every row is created in this branch.
        if(r==null){
            LayoutInflater layoutInflater=context.getLayoutInflater();
            r=layoutInflater.inflate(R.layout.list_view,null,true);
            viewHolder=new ViewHolder(r);
            r.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) r.getTag();
        }
        // imgid holds drawable resource ids, so the image is set by resource rather than from a
        // bitmap.
        viewHolder.imageview.setImageResource(imgid[position]);
        viewHolder.txttitulo.setText(titulo[position]);
        viewHolder.txtsubtitulo.setText(subtitulo[position]);
        return r;
    }
}
