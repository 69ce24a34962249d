/*
 * Robolectric tests for three pieces. GsonRequest parses a body into its declared type and
 * delivers either the result or a parse error. SingleModFragmentArgs rejects a bundle without a
 * mod. LifecycleRegisterCoroutine cancels a job when its lifecycle is destroyed, including a
 * lifecycle that is already destroyed at registration.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvolor.eightythree.remote.data.ModList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lifecycle.LifecycleRegisterCoroutine;
import app.ui.gallery.SingleModFragmentArgs;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Both listeners add to this list, so it records successes and errors in the order they were
     * delivered.
     */
    private final List<Object> delivered = new ArrayList<>();

    /**
     * Parses the body as a network response and hands the outcome to the matching listener, so no
     * server is needed.
     */
    private Response<ModList> parse(String body) {
        GsonRequest<ModList> request = new GsonRequest<>("http://localhost:8089/mods.json", ModList.class, null,
                delivered::add, delivered::add);
        Response<ModList> response = request.parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
        if (response.isSuccess()) request.deliverResponse(response.result);
        else request.deliverError(response.error);
        return response;
    }

    @Test
    public void gsonRequestParsesItsTypeAndReportsParseErrors() {
        // Two objects parse to a ModList of size 2, which is delivered first. The HTML body then
        // fails as a ParseError, and that same error object is delivered second.
        assertEquals(2, parse("[{\"id\":1},{\"id\":2}]").result.size());
        assertTrue(delivered.get(0) instanceof ModList);
        VolleyError error = parse("<html>not json</html>").error;
        assertTrue(error instanceof ParseError);
        assertSame(error, delivered.get(1));
        // Headers passed to the constructor must come back unchanged from getHeaders.
        Map<String, String> accept = Map.of("Accept", "application/json");
        assertEquals(accept, new GsonRequest<>("http://localhost:8089/mods.json", ModList.class, accept,
                delivered::add, delivered::add).getHeaders());
    }

    @Test(expected = IllegalArgumentException.class)
    public void argsFromBundleWithoutModThrows() {
        // A bundle with no "mod" entry must throw IllegalArgumentException.
        SingleModFragmentArgs.fromBundle(new Bundle());
    }

    private static final class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks, so the test can set states directly.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private static CompletableJob register(Owner owner) {
        // The job has no parent and backs both scopes, so the test reads cancellation from it.
        CompletableJob job = JobKt.Job(null);
        new LifecycleRegisterCoroutine(CoroutineScopeKt.CoroutineScope(job),
                new LifecycleCoroutineScopeImpl(owner.registry, job)).register();
        return job;
    }

    @Test
    public void registerCancelsTheScopeWhenTheLifecycleIsDestroyed() {
        Owner live = new Owner();
        // CREATED is a live state, so registration must leave the job running until DESTROYED is
        // reached.
        live.registry.setCurrentState(Lifecycle.State.CREATED);
        CompletableJob job = register(live);
        assertFalse(job.isCancelled());
        live.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(job.isCancelled());

        // This lifecycle is already DESTROYED before registration, which must cancel the job at
        // once.
        Owner destroyed = new Owner();
        destroyed.registry.setCurrentState(Lifecycle.State.CREATED);
        destroyed.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(register(destroyed).isCancelled());
    }
}
