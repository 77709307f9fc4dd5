/*
 * Holds one news or event record as seven strings set only by the constructor; newsevents' adapter
 * reads every field except the id, which has no getter, to fill one row.
 */
package miveren.ferox;

/**
 * One news item or event, as newsevents shows it.
 */
public class listaEventos {
    private String id, titulo, fechanew, link, autor, textonew, subpromo;

    /**
     * Arguments are positional and unchecked, so every value, null included, is kept exactly as
     * passed.
     */
    public listaEventos(String id, String titulo, String fechanew, String link, String autor, String textonew, String subpromo) {
        this.id = id;
        this.titulo = titulo;
        this.fechanew = fechanew;
        this.link = link;
        this.autor = autor;
        this.textonew = textonew;
        this.subpromo = subpromo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getFechanew() {
        return fechanew;
    }

    public String getLink() {
        return link;
    }

    public String getAutor() {
        return autor;
    }

    public String getTextonew() {
        return textonew;
    }

    public String getSubpromo() {
        return subpromo;
    }
}
