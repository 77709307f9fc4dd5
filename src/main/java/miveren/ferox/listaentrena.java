/*
 * Holds one training-schedule entry as eight strings set only by the constructor; seven of them
 * have getters for filling a list row, while the id has none and nothing here reads it.
 */
package miveren.ferox;

/**
 * One entry of the training schedule, as Horaentrena shows it.
 */
public class listaentrena {
    private String id, tipoentreno, hora, fecha, entrenador, edad, lugar, recomendaciones;

    /**
     * Arguments are positional and unchecked: swapping two strings puts them under the wrong
     * getters, and nulls are kept as passed.
     */
    public listaentrena(String id, String tipoentreno, String hora, String fecha, String entrenador, String edad, String lugar, String recomendaciones) {
        this.id = id;
        this.tipoentreno = tipoentreno;
        this.hora = hora;
        this.fecha = fecha;
        this.entrenador = entrenador;
        this.edad = edad;
        this.lugar = lugar;
        this.recomendaciones = recomendaciones;
    }

    public String getTipoentreno() {
        return tipoentreno;
    }

    public String getHora() {
        return hora;
    }

    public String getFecha() {
        return fecha;
    }

    public String getEntrenador() {
        return entrenador;
    }

    public String getEdad() {
        return edad;
    }

    public String getLugar() {
        return lugar;
    }

    public String getRecomendaciones() {
        return recomendaciones;
    }
}
