package miveren.ferox;

/**
 * One product from the server's list, as home shows it.
 */
public class lista {
    /**
     * Stores the three values as given, without checking null or empty.
     */
    private String id, nombre, valor;

    public lista(String id, String nombre, String valor) {
        this.id = id;
        this.nombre = nombre;
        this.valor = valor;
    }

    public String getNombre() {
        return nombre;
    }

    public String getValor() {
        return valor;
    }
}
