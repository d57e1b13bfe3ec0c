/*
 * Creates the component registered by g.b() through its factory, using a hand-made
 * ComponentContainer, then calls controller.j().l() and decodes the string from controller.a().l()
 * as the heartbeat header. The container hands out the launcher context, the default app, one
 * anonymous h and a provider that reads agent[0] on each call. Changing that array element
 * therefore changes the agent seen by later calls. The test checks that a header is sent once, and
 * that while the user is locked the header is empty and the stored beat is kept.
 */
package com.google.firebase.m;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.UserManager;

import com.google.firebase.components.ComponentContainer;
import com.jalnetor.game.GameDriver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Firebase heartbeat header, read as the Firebase runtime would read it. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest
{
    /**
     * The provider below reads agent[0] on every call, so setting the element later changes the
     * agent it reports.
     */
    private final String[] agent = {"fire-game/1.0"};

    @Test
    public void headerCarriesTodayOnceAndNothingWhileLocked() throws Exception
    {
        Context context = GameDriver.start().launcher;
        com.google.firebase.h app = com.google.firebase.h.getDefaultApp();
        ComponentContainer container = new ComponentContainer()
        {
            public <T> T a(Class<T> type)
            {
                // Every type except Context gets the default app, cast to the requested type, so
                // any other request throws ClassCastException.
                return type.cast(type == Context.class ? context : app);
            }

            @SuppressWarnings("unchecked")
            public <T> Set<T> b(Class<T> type)
            {
                // The set-valued lookup always returns one anonymous h, whatever type is asked
                // for.
                return (Set<T>) Collections.singleton(new h() {});
            }

            @SuppressWarnings("unchecked")
            public <T> com.google.firebase.n.b_2<T> c(Class<T> type)
            {
                // The returned value is a lambda that reads agent[0] only when it is called.
                return () -> (T) (com.google.firebase.p.i) () -> agent[0];
            }
        };
        g controller = g.b().getFactory().create(container);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Today is formatted in UTC as yyyy-MM-dd, the form expected in the first entry of the
        // dates array.
        String today = day.format(new Date());

        controller.j().l();
        JSONArray beats = heartbeats(controller.a().l());
        assertEquals(1, beats.length());
        assertEquals("fire-game/1.0", beats.getJSONObject(0).getString("agent"));
        assertEquals(today, beats.getJSONObject(0).getJSONArray("dates").getString(0));
        // A second read straight after returns no heartbeats, so reading the header consumes what
        // was stored.
        assertEquals("sent once", 0, heartbeats(controller.a().l()).length());

        // locked: the header is empty and keeps what was stored; nothing new is recorded
        controller.j().l();
        // The call above ran unlocked with the original agent. The final read still finds exactly
        // one fire-game beat, and the locked call with locked/1.0 leaves no trace.
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        agent[0] = "locked/1.0";
        controller.j().l();
        // While locked, the header is the empty string instead of an encoded payload.
        assertEquals("", controller.a().l());
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(true);
        beats = heartbeats(controller.a().l());
        assertEquals(1, beats.length());
        assertEquals("fire-game/1.0", beats.getJSONObject(0).getString("agent"));
    }

    /** Decodes a header: base64 URL-safe of gzip of {"heartbeats":[...],"version":"2"}. */
    private static JSONArray heartbeats(String header) throws Exception
    {
        // The URL-safe decoder rejects the standard alphabet's + and / characters with
        // IllegalArgumentException.
        byte[] zipped = Base64.getUrlDecoder().decode(header);
        String json;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Bad gzip data becomes an assertion failure that shows the header text.
            throw new AssertionError("not gzip: " + header, e);
        }
        JSONObject object = new JSONObject(json);
        // Only a payload whose version is "2" is accepted.
        assertEquals("2", object.getString("version"));
        return object.getJSONArray("heartbeats");
    }
}
