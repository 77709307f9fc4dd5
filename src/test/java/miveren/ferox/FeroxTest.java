/*
 * Robolectric tests that run the app's activities in-process. Some check layouts, menus and
 * outgoing intents locally; others send real login, registration and list requests, poll the main
 * looper until the answers arrive, and compare toasts and rows with the .tsv tables under
 * stubs/server, so they need a server answering from those same files. arrancar starts the
 * launcher screen, esperar does the polling, abierta pops the next started intent and muestraTabla
 * checks a list against a table.
 */
package miveren.ferox;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric resets its shadows between tests, so each test starts with a toast count of zero and
 * an empty queue of started intents, which the exact toast counts below rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class FeroxTest {

    /** Starts the app as its launcher does. */
    static principal arrancar() {
        // Resolving the launch intent from the package manager checks the manifest's launcher
        // entry instead of assuming which screen starts the app.
        Intent inicio = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("miveren.ferox");
        assertEquals(principal.class.getName(), inicio.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist before the helpers touch them.
        return Robolectric.buildActivity(principal.class, inicio).setup().get();
    }

    /** Runs the main looper, where Volley delivers the server's answers, until the condition holds. */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // Runs at most 300 rounds of about 50 ms each, roughly 15 seconds; each round runs pending
        // main-looper work, and the sleep gives answers from a background thread time to post.
        for (int i = 0; i < 300 && !condicion.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Asserting once more after the loop makes a timeout fail the test instead of passing
        // silently.
        assertTrue(condicion.getAsBoolean());
    }

    static String abierta(Activity activity) {
        // Pops the intent, so a second call sees the next start; when nothing was started this
        // returns null and the chained call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void ingresar(principal activity, String usuario, String contrasena) {
        // Writes through principal's static view fields rather than findViewById, so those fields
        // must already point at the views of the activity being clicked.
        principal.usuario.setText(usuario);
        principal.contraseña.setText(contrasena);
        activity.findViewById(R.id.blogin).performClick();
    }

    /** Waits for the list to show each line of the server's table, then checks that each row shows
     * that line's fields after the id, in the order of ids. */
    static void muestraTabla(ListView lista, String archivo, int... ids) throws Exception {
        List<String> lineas = Files.readAllLines(Path.of("stubs/server", archivo));
        // The expected count is lines minus the header: a header and 3 rows waits for 3 items, so
        // the table files must contain no blank lines.
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == lineas.size() - 1);
        for (int i = 1; i < lineas.size(); i++) {
            // Field 0 is the id, which no row shows, so view ids[c] is compared with field c + 1.
            String[] campos = lineas.get(i).split("\t");
            // Asks for a fresh row with no view to reuse; data line i sits at adapter position i -
            // 1 because of the header.
            View fila = lista.getAdapter().getView(i - 1, null, lista);
            for (int c = 0; c < ids.length; c++) {
                assertEquals(campos[c + 1], ((TextView) fila.findViewById(ids[c])).getText().toString());
            }
        }
    }

    // The screens and their local jobs.

    @Test
    public void arrancaEnPrincipalConSusCamposYTarjetas() {
        principal activity = arrancar();
        // The bitwise OR is the exact input type of a text password field, so any other variation
        // fails.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, principal.contraseña.getInputType());
        assertEquals(R.id.etusuario, principal.usuario.getId());
        assertTrue(activity.findViewById(R.id.blogin) instanceof CardView);
        assertTrue(activity.findViewById(R.id.bregistro) instanceof CardView);
    }

    @Test
    public void elMenuDeNoticiasAbreCadaPantalla() {
        newsevents activity = Robolectric.buildActivity(newsevents.class).setup().get();
        // RoboMenu gives a real Menu to inflate into without needing an action bar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        Class<?>[] pantallas = {Horaentrena.class, menus.class, home.class, acercaus.class, contactanos.class};
        // Requiring exactly five items ties the menu resource's order to pantallas: item i must
        // open pantallas[i].
        assertEquals(pantallas.length, menu.size());
        for (int i = 0; i < pantallas.length; i++) {
            shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
            assertEquals(pantallas[i].getName(), abierta(activity));
        }
    }

    @Test
    public void promocionesMuestraCuatroFilasConSuImagen() {
        menus activity = Robolectric.buildActivity(menus.class).setup().get();
        ListView lista = activity.findViewById(R.id.listnews);
        // The promotions list is fixed in the activity, so no server wait is needed here.
        assertEquals(4, lista.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View fila = lista.getAdapter().getView(i, null, lista);
            assertEquals(activity.titulo[i], ((TextView) fila.findViewById(R.id.namenews)).getText().toString());
            assertEquals(activity.subtitulo[i], ((TextView) fila.findViewById(R.id.txtdescribcion)).getText().toString());
            ImageView imagen = fila.findViewById(R.id.imagelist);
            // The int cast makes both sides primitives, so assertEquals compares the resource ids
            // as numbers.
            assertEquals((int) activity.imgid[i], shadowOf(imagen.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void acercaDeMuestraSuTexto() {
        acercaus activity = Robolectric.buildActivity(acercaus.class).setup().get();
        ViewGroup contenido = activity.findViewById(android.R.id.content);
        // Assumes the layout's root is a ViewGroup whose first child is the text view; reordering
        // that layout breaks this check.
        TextView texto = (TextView) ((ViewGroup) contenido.getChildAt(0)).getChildAt(0);
        assertTrue(texto.getText().toString().startsWith("Ferox Fitness Center"));
    }

    @Test
    public void cadaBotonDeContactoAbreSuDireccion() {
        contactanos activity = Robolectric.buildActivity(contactanos.class).setup().get();
        // The three buttons must be the first three children of the root, in the same order as
        // direcciones.
        ViewGroup botones = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[] direcciones = {"https://www.facebook.com/", "https://www.instagram.com/", "https://api.whatsapp.com/send"};
        for (int i = 0; i < direcciones.length; i++) {
            botones.getChildAt(i).performClick();
            // Since each call pops an intent, every loop step sees the intent started by its own
            // click.
            Intent abrir = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, abrir.getAction());
            assertTrue(abrir.getDataString().startsWith(direcciones[i]));
        }
    }

    // The jobs that go through the gym's server (its replacement in stubs/server).

    @Test
    public void ingresoRechazaLaClaveMalaYAceptaLaBuena() throws Exception {
        principal activity = arrancar();
        ingresar(activity, "socio", "otra");
        // Waiting on the toast count ends at the first answer; its text is checked afterwards.
        esperar(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        // A refused login must start no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ingresar(activity, "socio", "ferox2026");
        esperar(() -> ShadowToast.shownToastCount() == 2);
        // The greeting must match exactly, including the trailing space.
        assertEquals("Bienvenido a Ferox ", ShadowToast.getTextOfLatestToast());
        assertEquals(newsevents.class.getName(), abierta(activity));
    }

    @Test
    public void registroAbreNoticiasYLuegoElUsuarioIngresa() throws Exception {
        principal inicio = arrancar();
        inicio.findViewById(R.id.bregistro).performClick();
        registro activity = Robolectric.buildActivity(registro.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
        // nanoTime gives a name that is new on every run, because the server keeps registered
        // users in memory and refuses a name it already has.
        String usuario = "nuevo" + System.nanoTime();
        // Each field gets "Dato ñ " plus its view id, so all values differ and the ñ has to
        // survive form encoding for the later login to match.
        int[] campos = {R.id.etcontrasena, R.id.etnombre, R.id.etcelular, R.id.etedad, R.id.etcorreo, R.id.etdireccion, R.id.etciudad};
        for (int campo : campos) {
            ((TextView) activity.findViewById(campo)).setText("Dato ñ " + campo);
        }
        ((TextView) activity.findViewById(R.id.etusuario)).setText(usuario);
        activity.findViewById(R.id.bregistro).performClick();
        esperar(() -> ShadowToast.shownToastCount() == 1);
        // Registration is only checked by prefix, while the login below requires the exact
        // greeting.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bienvenido a Ferox "));
        assertEquals(newsevents.class.getName(), abierta(activity));
        // Logs in on the first activity, still alive, with the password typed at registration,
        // which passes only if the server stored the new user.
        ingresar(inicio, usuario, "Dato ñ " + R.id.etcontrasena);
        esperar(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Bienvenido a Ferox ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticiasMuestraCadaEvento() throws Exception {
        // The ids must follow the column order of eventos.tsv after the id (title, date, link,
        // author, text, subpromo), not the order in which the adapter fills them.
        muestraTabla(Robolectric.buildActivity(newsevents.class).setup().get().listView, "eventos.tsv",
                R.id.tvtitulo, R.id.tvfechanew, R.id.tvlink, R.id.tvautor, R.id.tvtextonew, R.id.tvsubpromo);
    }

    @Test
    public void horarioMuestraCadaEntrenamiento() throws Exception {
        // Seven ids for the seven columns after the id in entrenos.tsv, in that file's order.
        muestraTabla(Robolectric.buildActivity(Horaentrena.class).setup().get().listView, "entrenos.tsv", R.id.tvtipoentreno, R.id.tvhoras, R.id.tvfecha,
                R.id.tventrenador, R.id.tvedad, R.id.tvlugar, R.id.tvrecomendaciones);
    }

    @Test
    public void productosMuestraElJsonYCadaProducto() throws Exception {
        home activity = Robolectric.buildActivity(home.class).setup().get();
        muestraTabla(activity.findViewById(R.id.listahome), "productos.tsv", R.id.nombre_producto, R.id.valor_producto);
        // Expects the latest toast to start with the product array as JSON, so productos.tsv must
        // begin with the id and nombre columns and a first row whose id is 1.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("[{\"id\":\"1\",\"nombre\":"));
    }
}
