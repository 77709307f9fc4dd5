/*
 * Endpoint URLs that screens pass to conexion, which sends each one as a Volley POST request.
 */
package miveren.ferox;

public class Rutas {
    static final String HORARIO="https://api.gym-app.example/listentrenos.php",EVENTOS="https://api.gym-app.example/listeventos.php"
            ,LOGIN="https://api.gym-app.example/login.php"
            ,REGISTRO="https://api.gym-app.example/registroapp.php"
            ,SLIDER="https://api.gym-app.example/slider.php"
            ,HOME="https://api.gym-app.example/listar.php";
}
